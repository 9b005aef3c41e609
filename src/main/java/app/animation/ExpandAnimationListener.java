package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.lang.reflect.Field;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

/**
 * Listener to handle end event of animations used for expandable transformations.
 *
 * @see ExpandableTransformationBehavior
 */
public final class ExpandAnimationListener extends AnimatorListenerAdapter {
  public final ExpandableTransformationBehavior behavior;

  public ExpandAnimationListener(ExpandableTransformationBehavior behavior) {
    this.behavior = behavior;
  }

  /**
   * Animator calls onAnimationEnd after a cancel as well, so currentAnimation is cleared however the
   * animation stops.
   */
  @Override
  public final void onAnimationEnd(Animator animation) {
    // currentAnimation is private in Material, so it is cleared through reflection.
    try {
      Field currentAnimation =
          ExpandableTransformationBehavior.class.getDeclaredField("currentAnimation");
      currentAnimation.setAccessible(true);
      currentAnimation.set(behavior, null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
