/*
 * Holds a text layer's name, layout value, paint transform and editable and multiline flags, and
 * builds a TextLayerNode from them.
 */
package com.raldarel.gallery.photomanager;

public final class TextLayerContent implements ContentFactory {
  public final String name;
  public final AnimatableValue2 layout;
  public final ShapeTransform paint;
  public final boolean editable, multiline;

  public TextLayerContent(String rectangleName, AnimatableValue2 Layout,
                          ShapeTransform Paint, boolean Editable, boolean Multiline) {

    name = rectangleName;
    layout = Layout;
    paint = Paint;
    editable = Editable;
    multiline = Multiline;
  }

  /**
   * The source argument is not passed on; the node receives the composition, the layer and this
   * descriptor.
   */
  @Override public ContentNode createContent(AnimationComposition2 composition, AnimationContext source,
                                             AnimatedDrawableHolder layer) {
    return new TextLayerNode(composition, layer, this);
  }
}
