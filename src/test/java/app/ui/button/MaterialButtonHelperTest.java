/*
 * Builds a MaterialButton under the app theme and checks the background that
 * MaterialButtonHelper.setInsets builds. That background is a RippleDrawable that is also the
 * helper's layerDrawable, and its first layer is an InsetDrawable carrying the top and bottom
 * insets. The material drawables share the given shape, their stroke comes from strokeColor and
 * cornerRadius, and the button's padding shifts with the insets. updateTint later writes changed
 * stroke values into the drawables already built.
 */
package app.ui.button;

import static org.junit.Assert.*;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.ContextThemeWrapper;


import com.drateria.keepass.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.ShapeAppearanceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaterialButtonHelperTest {

  @Test
  public void backgroundLayersInsetsAndStroke() {
    MaterialButton button = new MaterialButton(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    ShapeAppearanceModel shape = ShapeAppearanceModel.builder().setAllCornerSizes(8F).build();
    MaterialButtonHelper helper = new MaterialButtonHelper(button, shape);
    // Before setInsets no layers exist yet, so the material drawable is null.
    assertNull(helper.getMaterialDrawable(false));
    helper.strokeColor = ColorStateList.valueOf(Color.RED);
    helper.cornerRadius = 3; // holds the stroke width
    // Padding starts at top 20 and bottom 30, so setInsets(6, 4) gives 26 and 34.
    button.setPadding(10, 20, 10, 30);

    helper.setInsets(6, 4);

    // A ripple over an inset pair of layers (surface under material), masked by the shape.
    assertTrue(button.getBackground() instanceof RippleDrawable);
    assertSame(button.getBackground(), helper.layerDrawable);
    Rect insets = new Rect();
    ((InsetDrawable) helper.layerDrawable.getDrawable(0)).getPadding(insets);
    assertEquals(6, insets.top);
    assertEquals(4, insets.bottom);
    // The two flag values select two different drawables.
    assertNotSame(helper.getMaterialDrawable(false), helper.getMaterialDrawable(true));
    assertSame(shape, helper.getShapeDrawable().getShapeAppearanceModel());
    assertSame(shape, helper.getMaterialDrawable(false).getShapeAppearanceModel());
    assertEquals(3F, helper.getMaterialDrawable(false).getStrokeWidth(), 0F);
    assertEquals(Color.RED, helper.getMaterialDrawable(false).getStrokeColor().getDefaultColor());
    // Padding moves by the change in inset.
    assertEquals(26, button.getPaddingTop());
    assertEquals(34, button.getPaddingBottom());
    helper.setInsets(10, 4);
    // Going from top inset 6 to 10 adds only the difference of 4, so the top padding moves from 26
    // to 30, not 36.
    assertEquals(30, button.getPaddingTop());

    // updateTint pushes a new stroke into the existing layers.
    helper.strokeColor = ColorStateList.valueOf(Color.BLUE);
    helper.cornerRadius = 5;
    helper.updateTint();
    // The stroke width now follows the new cornerRadius value, 5.
    assertEquals(5F, helper.getMaterialDrawable(false).getStrokeWidth(), 0F);
    assertEquals(Color.BLUE, helper.getMaterialDrawable(false).getStrokeColor().getDefaultColor());
  }
}
