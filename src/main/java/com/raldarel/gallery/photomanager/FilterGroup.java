/*
 * Chains a list of GlImageFilter objects into one filter. Nested groups are expanded into
 * flatFilters, which setOutputSize uses to allocate one offscreen framebuffer and texture for each
 * filter except the last; onDraw then runs the flat list so each filter reads the texture the one
 * before it rendered. Call order matters: updateFlatFilters must have filled flatFilters before
 * setOutputSize, and setOutputSize must have created the framebuffers before onDraw draws
 * anything. applyTo instead walks the top-level filters on a Bitmap.
 */
package com.raldarel.gallery.photomanager;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class FilterGroup extends GlImageFilter {
    /**
     * One framebuffer per flat filter except the last, paired by index with textures; null until
     * setOutputSize and again after onDestroy.
     */
    public int[] framebuffers;
    /**
     * Depth-first expansion of filters with nested groups replaced by their members; stays null
     * when the constructor got a null list.
     */
    public ArrayList flatFilters;
    public int[] textures;
    public List filters;
    /**
     * 32 bytes hold eight floats, four x/y pairs, in a direct native-order buffer that GL can
     * read.
     */
    public final FloatBuffer vertexBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
    /**
     * Coordinates from TextureCoordinates.forRotation with its last flag true, used only by the
     * last filter when the offscreen pass count is odd.
     */
    public final FloatBuffer flippedTextureBuffer;
    public final FloatBuffer textureBuffer;

    public FilterGroup(LinkedList linkedList) {
        this.filters = linkedList;
        // A null list gives an empty group and leaves flatFilters null, so setOutputSize allocates
        // nothing and onDraw draws nothing.
        if (linkedList == null) {
            this.filters = new ArrayList();
        } else {
            updateFlatFilters();
        }
        ((Buffer) this.vertexBuffer.put(FilterPipeline.VERTICES)).position(0);
        FloatBuffer floatBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.textureBuffer = floatBuffer;
        ((Buffer) floatBuffer.put(TextureCoordinates.DEFAULT)).position(0);
        float[] flippedCoordinates = TextureCoordinates.forRotation(ImageRotation.NORMAL, false, true);
        // Sized from the returned array, four bytes per float.
        FloatBuffer floatBufferAsFloatBuffer = ByteBuffer.allocateDirect(flippedCoordinates.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.flippedTextureBuffer = floatBufferAsFloatBuffer;
        ((Buffer) floatBufferAsFloatBuffer.put(flippedCoordinates)).position(0);
    }

    /** Applies the filters one after the other, each to the result of the one before. */
    @Override
    public android.graphics.Bitmap applyTo(android.graphics.Bitmap bitmap) {
        // Uses the top-level list, so a nested group applies its own members through its own
        // applyTo.
        for (Object filter : this.filters) {
            bitmap = ((GlImageFilter) filter).applyTo(bitmap);
        }
        return bitmap;
    }

    @Override
    public final void onDestroy() {
        // Deleting GL objects needs this thread's GL context; the arrays are nulled so a second
        // call, or onDraw, skips them.
        int[] iArr = this.textures;
        if (iArr != null) {
            GLES20.glDeleteTextures(iArr.length, iArr, 0);
            this.textures = null;
        }
        int[] iArr2 = this.framebuffers;
        if (iArr2 != null) {
            GLES20.glDeleteFramebuffers(iArr2.length, iArr2, 0);
            this.framebuffers = null;
        }
        Iterator it = this.filters.iterator();
        while (it.hasNext()) {
            ((GlImageFilter) it.next()).destroy();
        }
    }

    @Override
    public final void onDraw(int i, FloatBuffer floatBuffer, FloatBuffer floatBuffer2) {
        // Queued tasks run first, under the queue's own lock, so work posted from other threads
        // takes effect before this frame is drawn.
        synchronized (this.pendingTasks) {
            while (!this.pendingTasks.isEmpty()) {
                ((Runnable) this.pendingTasks.removeFirst()).run();
            }
        }
        // Nothing is drawn until init and setOutputSize have both run.
        if (this.initialized && this.framebuffers != null && this.textures != null) {
            ArrayList arrayList = this.flatFilters;
            if (arrayList == null) {
                return;
            }
            int size = arrayList.size();
            for (int i2 = 0; i2 < size; i2++) {
                GlImageFilter filter = (GlImageFilter) this.flatFilters.get(i2);
                // Every filter but the last renders into an offscreen framebuffer
                boolean z = i2 < size - 1;
                if (z) {
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebuffers[i2]);
                    GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
                }
                // The first filter gets the caller's texture and coordinate buffers; later filters
                // get the group's own full-quad buffers.
                if (i2 == 0) {
                    filter.onDraw(i, floatBuffer, floatBuffer2);
                } else if (i2 == size - 1) {
                    // With size filters there are size-1 offscreen passes; e.g. two filters give
                    // one pass and the flipped coordinates, three give two passes and the default
                    // ones.
                    filter.onDraw(i, this.vertexBuffer, size % 2 == 0 ? this.flippedTextureBuffer : this.textureBuffer);
                } else {
                    filter.onDraw(i, this.vertexBuffer, this.textureBuffer);
                }
                if (z) {
                    // The texture just rendered becomes the next filter's input, and with
                    // framebuffer 0 rebound the last filter draws to the default framebuffer.
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                    i = this.textures[i2];
                }
            }
        }
    }

    @Override
    public void initProgram() {
        // The base program is set up before the children, so every child is initialised once the
        // group is.
        super.initProgram();
        Iterator it = this.filters.iterator();
        while (it.hasNext()) {
            ((GlImageFilter) it.next()).init();
        }
    }

    @Override
    public void setOutputSize(int i, int i2) {
        this.outputWidth = i;
        this.outputHeight = i2;
        // Old textures and framebuffers are freed before new ones of the new size are made.
        if (this.framebuffers != null) {
            int[] iArr = this.textures;
            if (iArr != null) {
                GLES20.glDeleteTextures(iArr.length, iArr, 0);
                this.textures = null;
            }
            int[] iArr2 = this.framebuffers;
            if (iArr2 != null) {
                GLES20.glDeleteFramebuffers(iArr2.length, iArr2, 0);
                this.framebuffers = null;
            }
        }
        List list = this.filters;
        int size = list.size();
        // Only top-level filters get the size here; a nested group forwards it to its own children
        // through this same override.
        for (int i3 = 0; i3 < size; i3++) {
            ((GlImageFilter) list.get(i3)).setOutputSize(i, i2);
        }
        ArrayList arrayList = this.flatFilters;
        // An empty or missing flat list allocates nothing, leaving framebuffers null so onDraw
        // draws nothing.
        if (arrayList == null || arrayList.size() <= 0) {
            return;
        }
        // One pair per filter except the last, e.g. three flat filters give two; a single filter
        // gives empty arrays and is drawn directly.
        int size2 = this.flatFilters.size() - 1;
        this.framebuffers = new int[size2];
        this.textures = new int[size2];
        for (int i4 = 0; i4 < size2; i4++) {
            GLES20.glGenFramebuffers(1, this.framebuffers, i4);
            int[] iArr3 = this.textures;
            GLES20.glGenTextures(1, iArr3, i4);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, iArr3[i4]);
            // Null pixel data allocates an uninitialised RGBA texture of the output size for the
            // framebuffer to render into.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, i, i2, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            // Linear filtering and edge clamping avoid mipmaps; with the default min filter a
            // texture without mipmap levels could not be sampled.
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebuffers[i4]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, this.textures[i4], 0);
            // Unbinding leaves the default framebuffer bound for whatever draws next.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }
    }

    /**
     * Rebuilt recursively; e.g. [A, group[B, C], D] gives [A, B, C, D], and an empty nested group
     * adds nothing. It has to be called again after filters changes, and before setOutputSize.
     */
    public final void updateFlatFilters() {
        List list = this.filters;
        if (list == null) {
            return;
        }
        if (this.flatFilters == null) {
            this.flatFilters = new ArrayList();
        } else {
            this.flatFilters.clear();
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            GlImageFilter filter = (GlImageFilter) it.next();
            if (filter instanceof FilterGroup) {
                FilterGroup filterGroup = (FilterGroup) filter;
                // The nested group's list is refreshed first, so its own nested groups are already
                // expanded.
                filterGroup.updateFlatFilters();
                ArrayList<GlImageFilter> arrayList = filterGroup.flatFilters;
                if (arrayList != null && !arrayList.isEmpty()) {
                    this.flatFilters.addAll(arrayList);
                }
            } else {
                this.flatFilters.add(filter);
            }
        }
    }
}
