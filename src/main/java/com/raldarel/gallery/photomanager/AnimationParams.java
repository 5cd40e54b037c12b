/*
 * Groups an animated element's position, rotation, scale, color and opacity values, with shared
 * JSON key option sets used when reading them.
 */
package com.raldarel.gallery.photomanager;

/**
 * Defines animation property
 */
public final class AnimationParams {
  public static final JsonReaderOptions nmVKeys = JsonReaderOptions.of("nm", "v");
  public static final JsonReaderOptions efKeys =  JsonReaderOptions.of("ef");
  public AnimatableValue positionParam;
  public AnimatableValue rotationParam;
  public AnimatableValue scaleParam;
  public ShapeTransform colorParam;
  public AnimatableValue opacityParam;

}
