package app.animation2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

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
   * Animator calls onAnimationEnd after a cancel as well, so behavior.l is cleared however the
   * animation stops.
   */
  @Override
  public final void onAnimationEnd(Animator animation) {
    behavior.l = null;
  }
}
