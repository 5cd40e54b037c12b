/*
 * Describes one shape layer through its colors, transform, index range, width, effects, offset and
 * visibility, and turns that description into a ShapeLayerNode on request.
 */
package com.raldarel.gallery.photomanager;

import java.util.ArrayList;
import java.util.List;

public final class ShapeLayerContent implements ContentFactory {
  public final String name;
  public final int type;
  public final ShapeTransform fillColor;
  public final ShapeTransform shadowColor;
  public final ShapeTransform strokeColor;
  public final ShapeTransform highlightColor;
  public final AnimatableValue transform;
  public final int startIndex, endIndex;
  public final float width;
  public final List effects;
  public final AnimatableValue offset;
  public final boolean visible;

  /**
   * Parameter order differs from field order: the fourth argument is the stroke color and the
   * fifth the shadow color, and the ArrayList named color becomes effects.
   */
  public
  ShapeLayerContent(String name, int type, ShapeTransform fill, ShapeTransform strokeColor,
                    ShapeTransform shadowColor, ShapeTransform highlightColor, AnimatableValue Transform,
                    int startIndex, int endindex, float Width,
                    ArrayList color,
                    AnimatableValue Offset, boolean visible) {
    this.name = name;
    this.type = type;
    this.fillColor = fill;
    this.strokeColor = strokeColor;
    this.shadowColor = shadowColor;
    this.highlightColor = highlightColor;
    this.transform = Transform;
    this.startIndex = startIndex;
    this.endIndex = endindex;
    this.width = Width;
    // The list is stored by reference, so later changes the caller makes to it show through
    // effects.
    this.effects = color;
    this.offset = Offset;
    this.visible = visible;
  }

  /**
   * The source argument is ignored; the node gets only the composition, the layer and this
   * description.
   */
  @Override public ContentNode createContent(AnimationComposition2 composition, AnimationContext source,
                                             AnimatedDrawableHolder layer) {
    return new ShapeLayerNode(composition, layer, this);
  }

}
