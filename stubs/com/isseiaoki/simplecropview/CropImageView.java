/*
 * Unlike SimpleCropView, which can animate frame changes and rotations, this stub applies each
 * change to the frame or the image at once, whatever the duration or animation fields hold.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.raldarel.gallery.photomanager.CropMode;

/**
 * Stand-in for isseiaoki SimpleCropView's CropImageView:
 * shows a bitmap fitted to the view with a crop frame over it. The frame follows the crop mode's
 * aspect ratio, can be dragged and resized by its corners, the image can be rotated by quarter
 * turns, and {@link #getCroppedBitmap()} returns the part of the bitmap inside the frame.
 */
public class CropImageView extends ImageView {
    private static final float TOUCH_SLOP_DP = 24f;
    private static final float MIN_FRAME_DP = 50f;

    /** The crop mode. */
    public CropMode mCropMode = CropMode.SQUARE;
    /** The aspect ratio of {@link CropMode#CUSTOM}. */
    public PointF mCustomRatio = new PointF(1, 1);
    /** Duration in ms of frame animations; this stand-in moves the frame at once. */
    public int mAnimationDurationMillis = 100;
    /** The crop frame, in view coordinates. */
    public RectF mFrameRect = new RectF();
    /** True while the frame is animating. */
    public boolean mIsAnimating;

    private Bitmap source;
    private int rotationDegrees;
    private final RectF imageRect = new RectF();
    private final Matrix imageMatrix = new Matrix();
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private int touchArea = NONE;
    private float lastX;
    private float lastY;

    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int LEFT_TOP = 2;
    private static final int RIGHT_TOP = 3;
    private static final int LEFT_BOTTOM = 4;
    private static final int RIGHT_BOTTOM = 5;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        overlayPaint.setColor(0xBB000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        rotationDegrees = 0;
        layoutImage();
        recalculateFrameRect(mAnimationDurationMillis);
    }

    public void setCropMode(CropMode mode) {
        mCropMode = mode;
        recalculateFrameRect(mAnimationDurationMillis);
    }

    /** Lays the frame out again for the current crop mode (the argument is the animation time). */
    public void recalculateFrameRect(int durationMillis) {
        // The durationMillis argument is ignored here, so the frame jumps straight to its new
        // place instead of animating there as SimpleCropView can.
        if (imageRect.isEmpty()) {
            mFrameRect = new RectF();
            invalidate();
            return;
        }
        float ratioW;
        float ratioH;
        switch (mCropMode) {
            case RATIO_4_3: ratioW = 4; ratioH = 3; break;
            case RATIO_3_4: ratioW = 3; ratioH = 4; break;
            case RATIO_16_9: ratioW = 16; ratioH = 9; break;
            case RATIO_9_16: ratioW = 9; ratioH = 16; break;
            case SQUARE:
            case CIRCLE:
            case CIRCLE_SQUARE: ratioW = 1; ratioH = 1; break;
            case CUSTOM: ratioW = mCustomRatio.x; ratioH = mCustomRatio.y; break;
            default: ratioW = imageRect.width(); ratioH = imageRect.height(); break;
        }
        float w = imageRect.width();
        float h = w * ratioH / ratioW;
        if (h > imageRect.height()) {
            h = imageRect.height();
            w = h * ratioW / ratioH;
        }
        float cx = imageRect.centerX();
        float cy = imageRect.centerY();
        mFrameRect = new RectF(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
        invalidate();
    }

    /**
     * Rotates the image by a quarter or half turn (the argument is the
     * 1-based constant of the angle: 1 = 90, 2 = 180, 3 = 270, 4 = -90, 5 = -180, 6 = -270 degrees).
     */
    public void rotateImage(int degreesConstant) {
        int[] degrees = {90, 180, 270, -90, -180, -270};
        // SimpleCropView takes a RotateDegrees enum value and animates the turn, but this stub
        // takes an index from 1 to 6 and turns the image at once. Any index outside that range is
        // ignored without error.
        if (degreesConstant < 1 || degreesConstant > degrees.length) {
            return;
        }
        rotationDegrees = ((rotationDegrees + degrees[degreesConstant - 1]) % 360 + 360) % 360;
        layoutImage();
        recalculateFrameRect(mAnimationDurationMillis);
    }

    /** The part of the (rotated) bitmap inside the frame; a circle in CIRCLE mode. */
    public Bitmap getCroppedBitmap() {
        if (source == null || imageRect.isEmpty() || mFrameRect.isEmpty()) {
            return null;
        }
        Matrix rotate = new Matrix();
        rotate.setRotate(rotationDegrees);
        Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), rotate, true);
        float scale = rotated.getWidth() / imageRect.width();
        int left = clamp(Math.round((mFrameRect.left - imageRect.left) * scale), 0, rotated.getWidth() - 1);
        int top = clamp(Math.round((mFrameRect.top - imageRect.top) * scale), 0, rotated.getHeight() - 1);
        int right = clamp(Math.round((mFrameRect.right - imageRect.left) * scale), left + 1, rotated.getWidth());
        int bottom = clamp(Math.round((mFrameRect.bottom - imageRect.top) * scale), top + 1, rotated.getHeight());
        Bitmap cropped = Bitmap.createBitmap(rotated, left, top, right - left, bottom - top);
        if (mCropMode != CropMode.CIRCLE) {
            return cropped;
        }
        Bitmap circle = Bitmap.createBitmap(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circle);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, cropped.getWidth(), cropped.getHeight()), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(cropped, 0, 0, paint);
        return circle;
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }

    /** Fits the rotated bitmap centred inside the padded view. */
    private void layoutImage() {
        imageRect.setEmpty();
        imageMatrix.reset();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (source == null || vw <= 0 || vh <= 0) {
            return;
        }
        boolean sideways = rotationDegrees % 180 != 0;
        float bw = sideways ? source.getHeight() : source.getWidth();
        float bh = sideways ? source.getWidth() : source.getHeight();
        float scale = Math.min(vw / bw, vh / bh);
        float w = bw * scale;
        float h = bh * scale;
        float left = getPaddingLeft() + (vw - w) / 2;
        float top = getPaddingTop() + (vh - h) / 2;
        imageRect.set(left, top, left + w, top + h);
        imageMatrix.postTranslate(-source.getWidth() / 2f, -source.getHeight() / 2f);
        imageMatrix.postRotate(rotationDegrees);
        imageMatrix.postScale(scale, scale);
        imageMatrix.postTranslate(imageRect.centerX(), imageRect.centerY());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
        recalculateFrameRect(mAnimationDurationMillis);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (source == null) {
            super.onDraw(canvas);
            return;
        }
        canvas.drawBitmap(source, imageMatrix, bitmapPaint);
        if (mFrameRect.isEmpty()) {
            return;
        }
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(imageRect, Path.Direction.CW);
        if (mCropMode == CropMode.CIRCLE || mCropMode == CropMode.CIRCLE_SQUARE) {
            outside.addOval(mFrameRect, Path.Direction.CCW);
        } else {
            outside.addRect(mFrameRect, Path.Direction.CCW);
        }
        canvas.drawPath(outside, overlayPaint);
        canvas.drawRect(mFrameRect, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (source == null || mFrameRect.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchArea = hitArea(x, y);
                lastX = x;
                lastY = y;
                if (touchArea != NONE && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return touchArea != NONE;
            case MotionEvent.ACTION_MOVE:
                if (touchArea == NONE) {
                    return false;
                }
                dragFrame(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchArea = NONE;
                return true;
            default:
                return false;
        }
    }

    private int hitArea(float x, float y) {
        float slop = TOUCH_SLOP_DP * getResources().getDisplayMetrics().density;
        RectF f = mFrameRect;
        if (near(x, y, f.left, f.top, slop)) return LEFT_TOP;
        if (near(x, y, f.right, f.top, slop)) return RIGHT_TOP;
        if (near(x, y, f.left, f.bottom, slop)) return LEFT_BOTTOM;
        if (near(x, y, f.right, f.bottom, slop)) return RIGHT_BOTTOM;
        return f.contains(x, y) ? MOVE : NONE;
    }

    private static boolean near(float x, float y, float px, float py, float slop) {
        return Math.abs(x - px) <= slop && Math.abs(y - py) <= slop;
    }

    /** Moves the frame, or moves one corner of it, keeping it inside the image. */
    private void dragFrame(float dx, float dy) {
        RectF f = new RectF(mFrameRect);
        if (touchArea == MOVE) {
            dx = Math.max(imageRect.left - f.left, Math.min(imageRect.right - f.right, dx));
            dy = Math.max(imageRect.top - f.top, Math.min(imageRect.bottom - f.bottom, dy));
            f.offset(dx, dy);
            mFrameRect = f;
            return;
        }
        boolean free = mCropMode == CropMode.FREE || mCropMode == CropMode.FIT_IMAGE;
        float ratio = f.height() / f.width();
        boolean left = touchArea == LEFT_TOP || touchArea == LEFT_BOTTOM;
        boolean topSide = touchArea == LEFT_TOP || touchArea == RIGHT_TOP;
        if (left) f.left += dx; else f.right += dx;
        if (free) {
            if (topSide) f.top += dy; else f.bottom += dy;
        } else {
            float h = f.width() * ratio;
            if (topSide) f.top = f.bottom - h; else f.bottom = f.top + h;
        }
        float min = MIN_FRAME_DP * getResources().getDisplayMetrics().density;
        if (f.width() < min || f.height() < min || f.left < imageRect.left || f.top < imageRect.top
                || f.right > imageRect.right || f.bottom > imageRect.bottom) {
            return;
        }
        mFrameRect = f;
    }

    /** True while a rotation animation (CropAnimationCallback) runs. */
    public boolean mIsRotating;
    /** The image angle in degrees while a rotation animates. */
    public float mAngle;
    /** The image scale while a rotation animates. */
    public float mScale = 1f;
    /** The frame scale a rotation started from; cleared when it ends. */
    public Float mInitialFrameScale;
    /** View width and height the animation was laid out for. */
    public int mViewWidth;
    public int mViewHeight;

    /** Sets the image matrix from the animated angle and scale, around the image centre. */
    public void setMatrix() {
        mViewWidth = getWidth();
        mViewHeight = getHeight();
        if (source == null) {
            return;
        }
        imageMatrix.reset();
        imageMatrix.postTranslate(-source.getWidth() / 2f, -source.getHeight() / 2f);
        imageMatrix.postRotate(mAngle);
        imageMatrix.postScale(mScale, mScale);
        imageMatrix.postTranslate(imageRect.centerX(), imageRect.centerY());
    }

    /** Lays image and frame out again for a view of viewWidth x viewHeight at the animated angle. */
    public void setupLayout(int viewWidth, int viewHeight) {
        mViewWidth = viewWidth;
        mViewHeight = viewHeight;
        rotationDegrees = ((Math.round(mAngle) % 360) + 360) % 360;
        layoutImage();
        recalculateFrameRect(mAnimationDurationMillis);
    }
}
