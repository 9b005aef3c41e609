package text;

import kotlin.text.StringsKt;

/**
 * Kotlin's string helpers under the names the list adapters call them by.
 */
public final class Strings {
    private Strings() {
    }

    /** The first n characters of text, or all of it when it is shorter. */
    public static String take(String text, int n) {
        return StringsKt.take(text, n);
    }

    public static boolean endsWith(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }
}
