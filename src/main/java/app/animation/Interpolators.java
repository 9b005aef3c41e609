/*
 * Holds shared interpolator instances and two helpers that map a progress value onto a numeric
 * range.
 */
package app.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.google.android.material.animation.AnimationUtils;

public final class Interpolators {
  public static final LinearInterpolator LINEAR = new LinearInterpolator();

  public static final FastOutLinearInInterpolator FAST_OUT_LINEAR_IN = new FastOutLinearInInterpolator();

  public static final FastOutSlowInInterpolator FAST_OUT_SLOW_IN = new FastOutSlowInInterpolator();

  public static final LinearOutSlowInInterpolator LINEAR_OUT_SLOW_IN = new LinearOutSlowInInterpolator();

  public static final DecelerateInterpolator DECELERATE = new DecelerateInterpolator();

  /**
   * Maps where value sits between min and max onto start to end, pinned at both ends. With start
   * 0, end 100, min 0.2 and max 0.6, a value of 0.4 gives 50. When min equals max the two early
   * returns cover every value, so the division is never reached.
   */
  public static float interpolateClamped(
      float start, float end, float min, float max, float value) {
    if (value <= min) return start;
    else if (value >= max) return end;
    else return AnimationUtils.lerp(start, end, (value - min) / (max - min));
  }

  /**
   * Math.round rounds halves upward, so t 0.5 from 10 to 15 gives 13, and from 15 to 10 also gives
   * 13.
   */
  public static int interpolateInt(float t, int start, int end) {
    return start + Math.round(t * (end - start));
  }
}
