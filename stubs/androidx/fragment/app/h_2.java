// Stand-in for AndroidX fragment's DefaultSpecialEffectsController (package-private; obfuscated h_2
// in the app's build): b_2 is the information on one special effect of an operation (c_2 a
// transition), and a() marks that effect complete.
package androidx.fragment.app;

public final class h_2 {
    public static class b_2 {
        private final q0_2.b_2 operation;

        public b_2(q0_2.b_2 operation) {
            this.operation = operation;
        }

        public final void a() {
            operation.completeSpecialEffect();
        }
    }

    public static class c_2 extends b_2 {
        public c_2(q0_2.b_2 operation) {
            super(operation);
        }
    }
}
