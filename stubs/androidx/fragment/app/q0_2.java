// Stand-in for AndroidX fragment's SpecialEffectsController (package-private; obfuscated q0_2 in the
// app's build): b is the list of pending operations; b_2 is an operation (a_2 one made for a
// fragment's state change) with the state its fragment's view ends in (a: 1 removed, 2 visible,
// 3 gone, 4 invisible) and its fragment (c). Completing its special effects runs its completion
// listeners.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class q0_2 {
    public final List<b_2> b = new ArrayList<>();

    public static class b_2 {
        public final int a;
        public final Fragment c;
        private final List<Runnable> completionListeners = new ArrayList<>();
        private boolean complete;

        public b_2(int finalState, Fragment fragment) {
            this.a = finalState;
            this.c = fragment;
        }

        public final void addCompletionListener(Runnable listener) {
            completionListeners.add(listener);
        }

        public final void completeSpecialEffect() {
            if (!complete) {
                complete = true;
                for (Runnable listener : completionListeners) {
                    listener.run();
                }
            }
        }
    }

    public static class a_2 extends b_2 {
        public a_2(int finalState, Fragment fragment) {
            super(finalState, fragment);
        }
    }
}
