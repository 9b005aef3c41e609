package app.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * Class wrapping shared interpolator instances and two interpolation helpers.
 */
public final class Interpolators {
  public static final LinearInterpolator LINEAR = new LinearInterpolator();

  public static final a1.b_2 FAST_OUT_LINEAR_IN = new a1.b_2();

  public static final a1.c_2 FAST_OUT_SLOW_IN = new a1.c_2();

  public static final a1.a_2 LINEAR_OUT_SLOW_IN = new a1.a_2();

  public static final DecelerateInterpolator DECELERATE = new DecelerateInterpolator();

  public static float interpolateClamped(
      float start, float end, float min, float max, float value) {
    // At or past min and max the ends are returned, so equal min and max never divide; min 0, max
    // 200, value 50 gives fraction 0.25.
    if (value <= min) return start;
    else if (value >= max) return end;
    else return androidx.activity.h_2.e(end, start, (value - min) / (max - min), start);
  }

  public static int interpolateInt(float t, int start, int end) {
    return start + Math.round(t * (end - start));
  }
}
