/*
 * Forwards each call unchanged to kotlin.jvm.internal.Intrinsics, so Java callers get the same
 * null and initialisation failures Kotlin code throws.
 */
package app.runtime;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin runtime checks under the names the listeners call them by.
 */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * Never returns normally; callers such as NotesObserver still write throw null after it so
     * Java sees the branch end.
     */
    public static void throwUninitializedProperty(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
