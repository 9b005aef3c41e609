// Stand-in for AndroidX fragment's strictmode.Violation (fragment 1.4, newer than the 1.3.6 this
// build can link): a fragment policy violation, thrown under the death penalty.
package strictmode;

public class PolicyViolation extends RuntimeException {
    public PolicyViolation(String message) {
        super(message);
    }
}
