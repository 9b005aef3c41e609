/*
 * A float property that fades every child of a ViewGroup together, leaving the group's own alpha
 * alone and remembering the last value in a view tag.
 */
package app.animation;

import android.util.Property;
import android.view.ViewGroup;

import com.drateria.keepass.R;

public final class ChildrenAlphaProperty extends Property {
  public static final ChildrenAlphaProperty INSTANCE = new ChildrenAlphaProperty();

  public ChildrenAlphaProperty() {
    super(Float.class, "childrenAlpha");
  }

  @Override
  public final Object get(Object object) {
    // Before any set the tag is absent, so 1 (fully opaque) is reported.
    Float alpha = (Float)((ViewGroup)object).getTag(R.id.mtrl_internal_children_alpha_tag);
    Float result = alpha;
    if (alpha == null) {
      result = Float.valueOf(1.0F);
    }

    return result;
  }

  @Override
  public final void set(Object object, Object value) {
    ViewGroup group = (ViewGroup)object;
    float alpha = ((Float)value).floatValue();
    group.setTag(R.id.mtrl_internal_children_alpha_tag, Float.valueOf(alpha));
    int childCount = group.getChildCount();

    // Only the children present now are updated, so views added later keep their own alpha until
    // the next set.
    for(int index = 0; index < childCount; ++index) {
      group.getChildAt(index).setAlpha(alpha);
    }
  }
}
