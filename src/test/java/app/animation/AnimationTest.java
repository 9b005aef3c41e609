/*
 * Robolectric tests for the animation helpers. They cover ArgbEvaluator's blend, the clamping of
 * Interpolators.interpolateClamped, ChildrenAlphaProperty's writes to and reads from a view
 * group's children, and ExpandAnimationListener clearing a transformation behavior's current
 * animation when that animation ends.
 */
package app.animation;

import static org.junit.Assert.*;

import android.animation.AnimatorSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.transformation.ExpandableTransformationBehavior;
import com.google.android.material.transformation.FabTransformationScrimBehavior;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnimationTest {

  @Test
  public void argbBlendIsInLinearLight() {
    // Halfway from black to white is 186 per channel, not 128; alpha blends directly.
    assertEquals(0xFFBABABA, ArgbEvaluator.INSTANCE.evaluate(0.5F, 0xFF000000, 0xFFFFFFFF));
    // With both colours black, the RGB channels stay 0. Alpha goes from 0 to 0xFF, and 0.5 × 255 =
    // 127.5 lands on 0x80.
    assertEquals(0x80000000, ArgbEvaluator.INSTANCE.evaluate(0.5F, 0x00000000, 0xFF000000));
  }

  @Test
  public void interpolateClampedHoldsTheEnds() {
    // The test maps 0..200 onto 10..30. At 50, a quarter of the way, the result is 10 + 0.25 × 20
    // = 15. Inputs below 0 or above 200 stick to the ends.
    assertEquals(10F, Interpolators.interpolateClamped(10F, 30F, 0F, 200F, 0F), 0F);
    assertEquals(10F, Interpolators.interpolateClamped(10F, 30F, 0F, 200F, -5F), 0F);
    assertEquals(15F, Interpolators.interpolateClamped(10F, 30F, 0F, 200F, 50F), 1e-5F);
    assertEquals(30F, Interpolators.interpolateClamped(10F, 30F, 0F, 200F, 200F), 0F);
    assertEquals(30F, Interpolators.interpolateClamped(10F, 30F, 0F, 200F, 500F), 0F);
    // Equal min and max never divide.
    assertEquals(30F, Interpolators.interpolateClamped(10F, 30F, 5F, 5F, 6F), 0F);
  }

  @Test
  public void childrenAlphaSetsEveryChildAndReadsBack() {
    FrameLayout group = new FrameLayout(RuntimeEnvironment.getApplication());
    View first = new View(group.getContext());
    View second = new View(group.getContext());
    group.addView(first);
    group.addView(second);
    // No alpha has been set, so the children are still at 1, and get reads back 1.
    assertEquals(1F, (Float) ChildrenAlphaProperty.INSTANCE.get(group), 0F);

    // One set on the group must reach every child.
    ChildrenAlphaProperty.INSTANCE.set(group, 0.25F);

    assertEquals(0.25F, first.getAlpha(), 0F);
    assertEquals(0.25F, second.getAlpha(), 0F);
    assertEquals(0.25F, (Float) ChildrenAlphaProperty.INSTANCE.get(group), 0F);
  }

  @Test
  public void animationEndClearsTheBehaviorsCurrentAnimation() throws Exception {
    FabTransformationScrimBehavior behavior = new FabTransformationScrimBehavior();
    // getDeclaredField only finds fields declared on the class it is called on, so it is called on
    // the superclass ExpandableTransformationBehavior rather than on
    // FabTransformationScrimBehavior.
    Field current = ExpandableTransformationBehavior.class.getDeclaredField("currentAnimation");
    current.setAccessible(true);
    AnimatorSet animation = new AnimatorSet();
    current.set(behavior, animation);

    // The listener holds the behavior. Ending the same animation must null the stored field.
    new ExpandAnimationListener(behavior).onAnimationEnd(animation);

    assertNull(current.get(behavior));
  }
}
