/*
 * Interpolates packed ARGB integers for property animators through one shared instance. evaluate
 * unpacks each channel to a 0–1 float, lerps by the fraction and repacks the result into a single
 * int.
 */
package app.animation;

import android.animation.TypeEvaluator;

import com.google.android.material.animation.AnimationUtils;

public final class ArgbEvaluator implements TypeEvaluator {
  public static final ArgbEvaluator INSTANCE = new ArgbEvaluator();

  // Blends two ARGB colours with the colour channels in linear space (gamma 2.2).
  @Override
  public final Object evaluate(float fraction, Object startValue, Object endValue) {
    // Alpha stays linear. Only red, green and blue are raised to 2.2 before mixing, so a fade in
    // transparency follows a straight line.
    int startInt = ((Integer)startValue).intValue();
    float startA = (float)(startInt >> 24 & 255) / 255.0F;
    float startR = (float)Math.pow((double)((float)(startInt >> 16 & 255) / 255.0F), 2.2D);
    float startG = (float)Math.pow((double)((float)(startInt >> 8 & 255) / 255.0F), 2.2D);
    float startB = (float)Math.pow((double)((float)(startInt & 255) / 255.0F), 2.2D);
    int endInt = ((Integer)endValue).intValue();
    float endR = (float)Math.pow((double)((float)(endInt >> 16 & 255) / 255.0F), 2.2D);
    float endG = (float)Math.pow((double)((float)(endInt >> 8 & 255) / 255.0F), 2.2D);
    float endB = (float)Math.pow((double)((float)(endInt & 255) / 255.0F), 2.2D);
    float alpha = AnimationUtils.lerp(startA, (float)(endInt >> 24 & 255) / 255.0F, fraction);
    float red = AnimationUtils.lerp(startR, endR, fraction);
    float green = AnimationUtils.lerp(startG, endG, fraction);
    float blue = AnimationUtils.lerp(startB, endB, fraction);
    // Raising to 1/2.2 undoes the earlier power of 2.2 and returns to display space. For example,
    // at fraction 0.5 from 0xFF000000 to 0xFFFFFFFF each channel mixes to 0.5, and 0.5^(1/2.2) ≈
    // 0.73, which times 255 rounds to 186. The result is 0xFFBABABA, not 0xFF808080.
    red = (float)Math.pow((double)red, 0.45454545454545453D);
    green = (float)Math.pow((double)green, 0.45454545454545453D);
    blue = (float)Math.pow((double)blue, 0.45454545454545453D);
    return Integer.valueOf(Math.round(alpha * 255.0F) << 24 | Math.round(red * 255.0F) << 16 | Math.round(green * 255.0F) << 8 | Math.round(blue * 255.0F));
  }
}
