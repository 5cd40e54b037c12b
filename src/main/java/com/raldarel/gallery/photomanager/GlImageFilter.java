/*
 * Wraps a GLES 2.0 shader program that draws one texture onto a full quad, by default passing the
 * texture through unchanged. init compiles and links the shaders once and looks up the position,
 * texture-coordinate and sampler handles; onDraw then activates the program, runs tasks queued by
 * runOnDraw, binds the buffers and texture and draws four vertices. Subclasses customise it
 * through their own shaders and the onInit, onPreDraw and onDestroy hooks. destroy deletes the
 * program and clears the initialized flag so a later init rebuilds it.
 */
package com.raldarel.gallery.photomanager;

import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.LinkedList;

public class GlImageFilter {
    /**
     * Holds Runnables queued by runOnDraw and drained by onDraw; every access synchronizes on the
     * list itself.
     */
    public final LinkedList pendingTasks = new LinkedList();
    public final String fragmentShader;
    public final String vertexShader;
    /**
     * Recorded by setOutputSize; the base class stores these values but does not read them.
     */
    public int outputWidth;
    public int outputHeight;
    /**
     * Attribute and uniform handles looked up by initProgram from the linked program.
     */
    public int texCoordAttrib;
    public int program;
    public int positionAttrib;
    public int uniformTexture;
    /**
     * Set by initProgram and cleared by destroy; init skips work while it is true and onDraw skips
     * drawing while it is false.
     */
    public boolean initialized;

    /**
     * Default pass-through shaders: the vertex stage copies position and texture coordinates, and
     * the fragment stage samples the texture unchanged.
     */
    public GlImageFilter() {
        this(
                "attribute vec4 position;\n"
                        + "attribute vec4 inputTextureCoordinate;\n"
                        + " \n"
                        + "varying vec2 textureCoordinate;\n"
                        + " \n"
                        + "void main()\n"
                        + "{\n"
                        + "    gl_Position = position;\n"
                        + "    textureCoordinate = inputTextureCoordinate.xy;\n"
                        + "}",
                "varying highp vec2 textureCoordinate;\n"
                        + " \n"
                        + "uniform sampler2D inputImageTexture;\n"
                        + " \n"
                        + "void main()\n"
                        + "{\n"
                        + "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
                        + "}");
    }

    /**
     * Custom shaders must use the names position, inputTextureCoordinate and inputImageTexture,
     * because initProgram looks up exactly those.
     */
    public GlImageFilter(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    /**
     * Applies this filter to a bitmap without GL, for hosts that have none; the base filter draws
     * the texture unchanged, so it returns the bitmap as it is.
     */
    public android.graphics.Bitmap applyTo(android.graphics.Bitmap bitmap) {
        return bitmap;
    }

    // Queues a task that is run on the GL thread before the next draw.
    public final void runOnDraw(Runnable runnable) {
        // Uses the same lock onDraw holds while draining, so adding and removing tasks never
        // interleave.
        synchronized (pendingTasks) {
            pendingTasks.addLast(runnable);
        }
    }

    public final void destroy() {
        // The flag is cleared first so a later init call compiles the shaders again.
        initialized = false;
        GLES20.glDeleteProgram(program);
        onDestroy();
    }

    public final void init() {
        // Runs initProgram and then the onInit hook at most once until destroy resets the flag; GL
        // calls need a current context on this thread.
        if (!initialized) {
            initProgram();
            onInit();
        }
    }

    public void onDestroy() {
    }

    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        // Queued tasks run after the program is made current, so uniform setters they hold target
        // this program.
        GLES20.glUseProgram(program);

        synchronized (pendingTasks) {
            while (!pendingTasks.isEmpty()) {
                ((Runnable) pendingTasks.removeFirst()).run();
            }
        }

        // Before init, queued tasks still execute but nothing is drawn.
        if (!initialized) {
            return;
        }

        // Buffers are rewound because GL reads vertex data from each buffer's current position.
        cubeBuffer.position(0);
        // Two floats per vertex, tightly packed, for both positions and texture coordinates.
        GLES20.glVertexAttribPointer(positionAttrib, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
        GLES20.glEnableVertexAttribArray(positionAttrib);

        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(texCoordAttrib, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(texCoordAttrib);

        // A texture id of -1 skips binding and draws with whatever texture is already bound;
        // otherwise the sampler is pointed at unit 0.
        if (textureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glUniform1i(uniformTexture, 0);
        }

        // Subclasses set extra uniforms here, after attributes and texture are bound and just
        // before the draw.
        onPreDraw();
        // Four vertices as a triangle strip cover the whole quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Attributes are disabled and the texture unbound so the next filter starts from a clear
        // state.
        GLES20.glDisableVertexAttribArray(positionAttrib);
        GLES20.glDisableVertexAttribArray(texCoordAttrib);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    // Compiles and links the shaders; the program stays 0 when compiling or linking fails.
    public void initProgram() {
        int program = 0;
        int[] link = new int[1];

        int vertexShader = RadixChecker.loadShader(GLES20.GL_VERTEX_SHADER, this.vertexShader);
        if (vertexShader != 0) {
            int fragmentShader =
                    RadixChecker.loadShader(GLES20.GL_FRAGMENT_SHADER, this.fragmentShader);
            if (fragmentShader != 0) {
                program = GLES20.glCreateProgram();
                GLES20.glAttachShader(program, vertexShader);
                GLES20.glAttachShader(program, fragmentShader);
                GLES20.glLinkProgram(program);

                GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, link, 0);
                // A zero link status marks failure, and the program falls back to 0.
                if (link[0] <= 0) {
                    program = 0;
                } else {
                    // After a successful link the program keeps the compiled code, so the shader
                    // objects can be deleted.
                    GLES20.glDeleteShader(vertexShader);
                    GLES20.glDeleteShader(fragmentShader);
                }
            }
        }

        this.program = program;
        positionAttrib = GLES20.glGetAttribLocation(program, "position");
        uniformTexture = GLES20.glGetUniformLocation(this.program, "inputImageTexture");
        texCoordAttrib = GLES20.glGetAttribLocation(this.program, "inputTextureCoordinate");
        // Set even after a failed build, so init will not retry until destroy is called.
        initialized = true;
    }

    public void onPreDraw() {
    }

    public void onInit() {
    }

    public void setOutputSize(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    /**
     * Defers the uniform write to the next draw through the task queue; the parameters come as
     * value then location, while the task takes location then value.
     */
    public final void setFloatUniform(final float value, final int location) {
        runOnDraw(new FloatUniformTask(this, location, value));
    }
}
