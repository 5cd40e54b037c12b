package com.raldarel.gallery.photomanager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * GL renderer of the image editor: draws the loaded image texture through the current
 * {@link GlImageFilter}. Work queued with {@link #runOnDraw} runs on the GL thread before the
 * next frame.
 */
public class FilterPipeline implements GLSurfaceView.Renderer, Camera.PreviewCallback {
    /** Full-screen quad as a triangle strip: four 2D vertices. */
    public static final float[] VERTICES = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};

    /**
     * Filled from any thread and drained on the GL thread in onDrawFrame; both sides lock the
     * list.
     */
    public final LinkedList<Runnable> pendingTasks = new LinkedList<>();
    /** Waited on until the surface size is known. */
    public final Object sizeLock = new Object();
    public final FloatBuffer cubeBuffer;
    public final FloatBuffer textureBuffer;
    public GlImageFilter filter;
    public ScaleType scaleType = ScaleType.CENTER_CROP;
    /** GL name of the image texture, -1 when none is loaded. */
    public int textureId = -1;
    public int outputWidth;
    public int outputHeight;
    public int imageWidth;
    public int imageHeight;
    /** Receives a camera's preview frames (DelayedFocusRunnable kind 19 sets it up). */
    public SurfaceTexture surfaceTexture;

    /** Each NV21 preview frame becomes the image texture before the next draw. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // The NV21 frame goes through a JPEG at quality 90 to become a Bitmap; only the texture
        // upload is left for the GL thread.
        new YuvImage(data, ImageFormat.NV21, size.width, size.height, null).compressToJpeg(new Rect(0, 0, size.width, size.height), 90, jpeg);
        final Bitmap frame = BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size());
        runOnDraw(() -> {
            imageWidth = frame.getWidth();
            imageHeight = frame.getHeight();
            // The returned name replaces textureId, so the next frame's load is handed this one.
            textureId = RadixChecker.loadTexture(frame, textureId, true);
            adjustImageScaling();
        });
    }

    public FilterPipeline(GlImageFilter filter) {
        this.filter = filter;
        // Four bytes per float, in a direct buffer of native byte order, which is what GLES20
        // reads vertex data from.
        cubeBuffer = ByteBuffer.allocateDirect(VERTICES.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Rewound after put so GL reads from the first vertex.
        cubeBuffer.put(VERTICES).position(0);
        float[] tex = TextureCoordinates.DEFAULT;
        textureBuffer = ByteBuffer.allocateDirect(tex.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        textureBuffer.put(tex).position(0);
    }

    public void runOnDraw(Runnable runnable) {
        synchronized (pendingTasks) {
            pendingTasks.addLast(runnable);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        filter.init();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        outputWidth = width;
        outputHeight = height;
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(filter.program);
        filter.setOutputSize(width, height);
        adjustImageScaling();
        // Wakes the threads waiting on sizeLock for the surface size.
        synchronized (sizeLock) {
            sizeLock.notifyAll();
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // Queued work runs before the draw, so a texture or uniform change shows in this same
        // frame. The lock is held while the tasks run, so runOnDraw blocks until they finish.
        synchronized (pendingTasks) {
            while (!pendingTasks.isEmpty()) {
                pendingTasks.removeFirst().run();
            }
        }
        filter.onDraw(textureId, cubeBuffer, textureBuffer);
    }

    /**
     * Shrinks the quad so the image keeps its aspect ratio inside the output (CENTER_CROP fills
     * the output instead and lets the image overflow).
     */
    public void adjustImageScaling() {
        // Until both the surface and an image have a size, the quad is left as it is, which also
        // keeps the divisions below from dividing by zero.
        if (outputWidth == 0 || outputHeight == 0 || imageWidth == 0 || imageHeight == 0) {
            return;
        }
        float ratioW = outputWidth / (float) imageWidth;
        float ratioH = outputHeight / (float) imageHeight;
        // Output 1080x1920 and image 1000x1000 give ratioW 1.08 and ratioH 1.92. CENTER_CROP takes
        // 1.92, so sx is 1.78 and sy is 1; otherwise 1.08, so sx is 1 and sy is 0.5625.
        float ratio = scaleType == ScaleType.CENTER_CROP ? Math.max(ratioW, ratioH) : Math.min(ratioW, ratioH);
        float sx = imageWidth * ratio / outputWidth;
        float sy = imageHeight * ratio / outputHeight;
        float[] cube = new float[VERTICES.length];
        for (int i = 0; i < cube.length; i += 2) {
            cube[i] = VERTICES[i] * sx;
            cube[i + 1] = VERTICES[i + 1] * sy;
        }
        // clear resets position and limit so all eight values are rewritten, and position(0) then
        // rewinds for GL.
        cubeBuffer.clear();
        cubeBuffer.put(cube).position(0);
    }
}
