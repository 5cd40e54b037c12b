/*
 * Holds a line segment as an origin, an end point, an angle and a length. It converts from the
 * angle and length to the end point, and from the two points back to the length.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.PointF;

public final class PolarVector {
    public float angle;

    public final PointF endpoint;

    public final PointF origin;
    public float length;

    public PolarVector() {
        this.origin = new PointF();
        this.endpoint = new PointF();
    }



    // Places the end point at the current angle and length from the origin.
    public final void computeEndpoint() {
        // The angle is in radians, as Math.cos and Math.sin expect. For example, angle 0 with
        // length 5 puts the end point 5 units to the right of the origin.
        this.endpoint.x = (float) ((Math.cos(this.angle) * this.length) + this.origin.x);
        this.endpoint.y = (float) ((Math.sin(this.angle) * this.length) + this.origin.y);
    }

    /**
     * Stores the Euclidean distance between origin and end point in length and returns it. The
     * angle is not updated. For example, (0,0) to (3,4) gives 5.
     */
    public final float computeLength() {
        PointF pointF = this.origin;
        float f = pointF.x;
        PointF pointF2 = this.endpoint;
        float f2 = f - pointF2.x;
        this.length = (float) Math.sqrt((f2 * f2) + ((pointF.y - pointF2.y) * (pointF.y - pointF2.y)));
        return this.length;
    }



}
