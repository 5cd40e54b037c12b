/*
 * Builds a GL filter that samples up to five extra textures besides the main input, using a fixed
 * vertex shader that passes position and texture coordinates through unchanged and a fragment
 * shader given by the subclass. Callers add texture values with addExtraTexture before initProgram
 * runs; initProgram then looks up the sampler uniforms inputImageTexture2 to inputImageTexture6
 * and queues one TextureBinder per added texture, at most five. Before each draw, onPreDraw binds
 * every extra texture id that is set, and onDestroy deletes them. An id of -1 marks an empty slot.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.opengl.GLES20;

import java.util.ArrayList;

public abstract class MultiTextureFilter extends GlImageFilter {
    public final Context context;
    public int extraTextureId1 = -1;
    public int extraTextureId2 = -1;
    public int extraTextureId3 = -1;
    public int extraTextureId4 = -1;
    public int extraTextureId5 = -1;
    /**
     * Values passed to addExtraTexture, boxed as Integer, in the order added.
     */
    public ArrayList extraTextures;
    public int texture2Location;
    public int texture3Location;
    public int texture4Location;
    public int texture5Location;
    public int texture6Location;

    /**
     * str is the fragment shader source.
     */
    public MultiTextureFilter(Context context, String str) {
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", str);
        this.context = context;
    }

    @Override
    public final void onDestroy() {
        // Each id is reset to -1 after deletion, so a second call deletes nothing.
        if (extraTextureId1 != -1) {
            GLES20.glDeleteTextures(1, new int[]{extraTextureId1}, 0);
            extraTextureId1 = -1;
        }
        if (extraTextureId2 != -1) {
            GLES20.glDeleteTextures(1, new int[]{extraTextureId2}, 0);
            extraTextureId2 = -1;
        }
        if (extraTextureId3 != -1) {
            GLES20.glDeleteTextures(1, new int[]{extraTextureId3}, 0);
            extraTextureId3 = -1;
        }
        if (extraTextureId4 != -1) {
            GLES20.glDeleteTextures(1, new int[]{extraTextureId4}, 0);
            extraTextureId4 = -1;
        }
        if (extraTextureId5 != -1) {
            GLES20.glDeleteTextures(1, new int[]{extraTextureId5}, 0);
            extraTextureId5 = -1;
        }
    }

    @Override
    public final void initProgram() {
        super.initProgram();
        // A name the fragment shader does not declare yields -1, and GL ignores glUniform1i on
        // location -1, so unused slots do no harm.
        texture2Location = GLES20.glGetUniformLocation(program, "inputImageTexture2");
        texture3Location = GLES20.glGetUniformLocation(program, "inputImageTexture3");
        texture4Location = GLES20.glGetUniformLocation(program, "inputImageTexture4");
        texture5Location = GLES20.glGetUniformLocation(program, "inputImageTexture5");
        texture6Location = GLES20.glGetUniformLocation(program, "inputImageTexture6");
        // Reads the list size at this moment, so textures added after initProgram get no binder
        // here, and entries past the fifth are never queued.
        if (extraTextures != null) {
            if (extraTextures.size() > 0) {
                runOnDraw(new TextureBinder(this, 0));
            }
            if (extraTextures.size() > 1) {
                runOnDraw(new TextureBinder(this, 1));
            }
            if (extraTextures.size() > 2) {
                runOnDraw(new TextureBinder(this, 2));
            }
            if (extraTextures.size() > 3) {
                runOnDraw(new TextureBinder(this, 3));
            }
            if (extraTextures.size() > 4) {
                runOnDraw(new TextureBinder(this, 4));
            }
        }
    }

    /**
     * Duplicates are kept; the list is created on first use.
     */
    public final void addExtraTexture(int i) {
        if (extraTextures == null) {
            extraTextures = new ArrayList();
        }
        extraTextures.add(Integer.valueOf(i));
    }

    // Binds the extra textures to texture units 3..7 (GL_TEXTURE3..GL_TEXTURE7, GL_TEXTURE_2D).
    @Override
    public final void onPreDraw() {
        if (extraTextureId1 != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, extraTextureId1);
            // The sampler uniform receives the unit number, not the texture id: extraTextureId1
            // sits on unit 3, so inputImageTexture2 is set to 3.
            GLES20.glUniform1i(texture2Location, 3);
        }
        if (extraTextureId2 != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, extraTextureId2);
            GLES20.glUniform1i(texture3Location, 4);
        }
        if (extraTextureId3 != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE5);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, extraTextureId3);
            GLES20.glUniform1i(texture4Location, 5);
        }
        if (extraTextureId4 != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE6);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, extraTextureId4);
            GLES20.glUniform1i(texture5Location, 6);
        }
        if (extraTextureId5 != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE7);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, extraTextureId5);
            GLES20.glUniform1i(texture6Location, 7);
        }
    }
}
