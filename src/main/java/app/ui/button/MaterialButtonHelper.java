/*
 * Builds the background of a MaterialButton as nested drawables and keeps references so it can
 * reach them later. updateBackground layers a transparent surface-stroke shape under the tinted
 * main shape inside an InsetDrawable, wraps that in a RippleDrawable, sets it on the button and
 * stores it in layerDrawable. getMaterialDrawable and getShapeDrawable find the shapes again by
 * layer index, so they return null until updateBackground has run. setShapeAppearance and
 * setInsets either rebuild the background or push the change into the existing drawables, while
 * updateTint only refreshes strokes in place.
 */
package app.ui.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import com.google.android.material.button.MaterialButton;
import com.drateria.keepass.R;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.ripple.RippleUtils;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

/** Builds and updates the background drawables of a {@link MaterialButton}. */
public final class MaterialButtonHelper {

  /**
   * Set to true in the static block; updateBackground and getMaterialDrawable choose their layer
   * layout from it.
   */
  public static final boolean supportsRipple;
  public static final boolean isPreLollipop;

  static {
    supportsRipple = true;
    // True on API 22 and below, where setShapeAppearance rebuilds the whole background instead of
    // updating it in place.
    isPreLollipop = Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1;
  }

  /**
   * When true the lower shape's stroke uses the theme's colorSurface; otherwise it uses color 0,
   * which is fully transparent.
   */
  public boolean useSurfaceColor = false;
  /**
   * When true, setInsets keeps the current background and setShapeAppearance updates the existing
   * drawables instead of rebuilding.
   */
  public boolean skipUpdate = false;
  public boolean checkable = false;

  public final MaterialButton button;
  public ShapeAppearanceModel shapeAppearance;
  public int insetLeft;

  public int unusedSize;

  public int insetTop;

  public int insetBottom;

  public int insetRight;
  public ColorStateList rippleColor;

  public ColorStateList backgroundTintList;

  public PorterDuff.Mode backgroundTintMode;

  public ColorStateList strokeColor;

  public int cornerRadius;

  public int tintAlpha;

  public Drawable rippleMask;

  public boolean checked;
  /**
   * Outermost background from the last updateBackground, or null before the first; every layer
   * lookup starts here.
   */
  public LayerDrawable layerDrawable;

  public boolean shouldDrawBackground = true;

  public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearance) {
    this.button = button;
    this.shapeAppearance = shapeAppearance;
  }

  /**
   * The ripple background has two layers, the inset content at 0 and the mask at 1, so this
   * returns rippleMask; with three layers it takes the third, and with fewer than two it returns
   * null.
   */
  public final Shapeable getShapeDrawable() {
    if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
      if (layerDrawable.getNumberOfLayers() > 2) {
        return (Shapeable) layerDrawable.getDrawable(2);
      }
      return (Shapeable) layerDrawable.getDrawable(1);
    }
    return null;
  }

  /**
   * Layer 0 is the InsetDrawable whose inner LayerDrawable holds the surface-stroke shape at 0 and
   * the tinted main shape at 1. Example: after updateBackground, false returns the shape carrying
   * backgroundTintList.
   */
  public final MaterialShapeDrawable getMaterialDrawable(boolean addSurfaceColor) {
    if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
      LayerDrawable insetDrawable;
      if (supportsRipple) {
        insetDrawable =
            (LayerDrawable) ((InsetDrawable) layerDrawable.getDrawable(0)).getDrawable();
      } else {
        insetDrawable = layerDrawable;
      }
      if (!addSurfaceColor) {
        return (MaterialShapeDrawable) insetDrawable.getDrawable(1);
      }
      return (MaterialShapeDrawable) insetDrawable.getDrawable(0);
    }
    return null;
  }

  public final void setShapeAppearance(ShapeAppearanceModel shapeAppearance) {
    this.shapeAppearance = shapeAppearance;
    if (isPreLollipop && !skipUpdate) {
      // Padding is saved and restored around the rebuild because setBackground can replace the
      // view's padding with the new drawable's padding.
      int paddingStart = ViewCompat.getPaddingStart(button);
      final int paddingTop = button.getPaddingTop();
      int paddingEnd = ViewCompat.getPaddingEnd(button);
      final int paddingBottom = button.getPaddingBottom();
      updateBackground();
      ViewCompat.setPaddingRelative(button, paddingStart, paddingTop, paddingEnd, paddingBottom);
    } else {
      // Each existing shape gets the new model; null lookups are skipped, so before the first
      // updateBackground only the field changes.
      if (getMaterialDrawable(/*addSurfaceColor=*/ false) != null) {
        getMaterialDrawable(/*addSurfaceColor=*/ false).setShapeAppearanceModel(shapeAppearance);
      }
      if (getMaterialDrawable(/*addSurfaceColor=*/ true) != null) {
        getMaterialDrawable(/*addSurfaceColor=*/ true).setShapeAppearanceModel(shapeAppearance);
      }
      if (getShapeDrawable() != null) {
        getShapeDrawable().setShapeAppearanceModel(shapeAppearance);
      }
    }
  }

  public final void setInsets(int insetTop, int insetBottom) {
    int paddingStart = ViewCompat.getPaddingStart(button);
    final int paddingTop = button.getPaddingTop();
    int paddingEnd = ViewCompat.getPaddingEnd(button);
    final int paddingBottom = button.getPaddingBottom();
    // The old insets shift padding by the difference: paddingTop 10 with the inset changed from 4
    // to 6 becomes 12, keeping the content's distance from the visible background.
    int oldInsetTop = this.insetTop;
    int oldInsetBottom = this.insetBottom;
    this.insetBottom = insetBottom;
    this.insetTop = insetTop;
    // With skipUpdate set the drawables keep their old insets, but the padding below still shifts.
    if (!skipUpdate) {
      updateBackground();
    }
    ViewCompat.setPaddingRelative(
        button,
        paddingStart,
        paddingTop + insetTop - oldInsetTop,
        paddingEnd,
        paddingBottom + insetBottom - oldInsetBottom);
  }

  public final void updateBackground() {
    // A fresh set of drawables is built on every call, so changes made directly to the previous
    // ones are lost.
    MaterialShapeDrawable newMaterialDrawable = new MaterialShapeDrawable(shapeAppearance);
    newMaterialDrawable.initializeElevationOverlay(button.getContext());
    DrawableCompat.setTintList(newMaterialDrawable, backgroundTintList);
    if (backgroundTintMode != null) {
      DrawableCompat.setTintMode(newMaterialDrawable, backgroundTintMode);
    }
    newMaterialDrawable.setStrokeWidth(cornerRadius);
    newMaterialDrawable.invalidateSelf();
    if (newMaterialDrawable.getStrokeColor() != strokeColor) {
      newMaterialDrawable.setStrokeColor(strokeColor);
    }

    MaterialShapeDrawable addSurfaceColorDrawable = new MaterialShapeDrawable(shapeAppearance);
    // This lower shape has a transparent fill and draws only a stroke.
    addSurfaceColorDrawable.setTint(Color.TRANSPARENT);
    int addSurfaceColor = useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : 0;
    addSurfaceColorDrawable.setStrokeWidth(cornerRadius);
    addSurfaceColorDrawable.invalidateSelf();
    ColorStateList surfaceColorList = ColorStateList.valueOf(addSurfaceColor);
    if (addSurfaceColorDrawable.getStrokeColor() != surfaceColorList) {
      addSurfaceColorDrawable.setStrokeColor(surfaceColorList);
    }

    Drawable rippleableDrawable;
    if (supportsRipple) {
      rippleMask = new MaterialShapeDrawable(shapeAppearance);
      // Tint -1 is opaque white; a ripple mask counts only for its shape and alpha, so the color
      // never shows.
      DrawableCompat.setTint(rippleMask, -1);

      ColorStateList rippleColorStateList = RippleUtils.sanitizeRippleDrawableColor(rippleColor);

      // The ripple wraps the inset layers and is itself kept as the layer drawable.
      RippleDrawable rippleDrawable =
          new RippleDrawable(
              rippleColorStateList,
              new InsetDrawable(
                  new LayerDrawable(new Drawable[] {addSurfaceColorDrawable, newMaterialDrawable}),
                  insetLeft,
                  insetTop,
                  insetRight,
                  insetBottom),
              rippleMask);
      rippleableDrawable = rippleDrawable;
      layerDrawable = rippleDrawable;
    } else {

      rippleMask = new RippleDrawableCompat(shapeAppearance);

      DrawableCompat.setTintList(rippleMask, RippleUtils.sanitizeRippleDrawableColor(rippleColor));
      layerDrawable = new LayerDrawable(
          new Drawable[] {addSurfaceColorDrawable, newMaterialDrawable, rippleMask});
      rippleableDrawable = new InsetDrawable(layerDrawable, insetLeft, insetTop, insetRight, insetBottom);
    }
    button.setBackground(rippleableDrawable);
    MaterialShapeDrawable materialDrawable = getMaterialDrawable(/*addSurfaceColor=*/ false);
    if (materialDrawable != null) {
      // The main shape takes tintAlpha as elevation and the button's current drawable state, so
      // state-dependent tints show at once.
      materialDrawable.setElevation(tintAlpha);
      materialDrawable.setState(button.getDrawableState());
    }
  }

  /**
   * Refreshes stroke width and colors on the existing shapes without rebuilding. Before
   * updateBackground both lookups are null and nothing happens, and the surface shape is touched
   * only when the main shape exists.
   */
  public final void updateTint() {
    MaterialShapeDrawable materialDrawable = getMaterialDrawable(/*addSurfaceColor=*/ false);
    MaterialShapeDrawable addSurfaceColor =
        getMaterialDrawable(/*addSurfaceColor=*/ true);
    if (materialDrawable != null) {
      materialDrawable.setStrokeWidth(cornerRadius);
      materialDrawable.invalidateSelf();
      if (materialDrawable.getStrokeColor() != strokeColor) {
        materialDrawable.setStrokeColor(strokeColor);
      }
      if (addSurfaceColor != null) {
        int surfaceColor = useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : 0;
        addSurfaceColor.setStrokeWidth(cornerRadius);
        addSurfaceColor.invalidateSelf();
        ColorStateList surfaceColorList = ColorStateList.valueOf(surfaceColor);
        if (addSurfaceColor.getStrokeColor() != surfaceColorList) {
          addSurfaceColor.setStrokeColor(surfaceColorList);
        }
      }
    }
  }
}
