package app.runtime;

/**
 * The result type of a coroutine that returns nothing (Kotlin's Unit).
 */
public final class UnitResult {
    private UnitResult() {
    }
}
