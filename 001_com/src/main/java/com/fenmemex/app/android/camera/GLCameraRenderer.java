/*
 * Draws camera textures as full-screen quads through two GLRectProgram instances, one for external
 * OES textures and one for 2D textures. init builds both programs and two offscreen framebuffers
 * at the viewport size. preProcess draws an OES texture into framebuffer 0 with the rotation set
 * by adjustTextureBuffer. saveTextureToFrameBuffer copies a 2D texture into framebuffer 1.
 * onDrawFrame draws to the framebuffer already bound, using the layout set by adjustVertexBuffer.
 * Each draw method throws IllegalStateException until init has run, and destroy releases every GL
 * object.
 */
package com.fenmemex.app.android.camera;

import android.util.Log;

import com.fenmemex.app.android.camera.gpuimage.GLUtility;
import com.fenmemex.app.android.camera.gpuimage.GLVertexUtils;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

public class GLCameraRenderer {
    private static final String TAG = "OpenGLES";
    /**
     * The quad vertices and texture coordinates for the offscreen passes stay fixed; only
     * mTextureBuffer and mVertexBuffer are rewritten, by the adjust methods.
     */
    private FloatBuffer mPosVertexBuffer = GLUtility.createFloatBuffer(GLVertexUtils.POSITION_SQUARE);
    private FloatBuffer mSaveTextureBuffer = GLUtility.createFloatBuffer(GLVertexUtils.TEXTURE_SQUARE);
    private FloatBuffer mTexVertexBuffer = GLUtility.createFloatBuffer(GLVertexUtils.TEXTURE_ROTATION_0);
    private FloatBuffer mTextureBuffer = GLUtility.createFloatBuffer(GLVertexUtils.TEXTURE_SQUARE);
    private FloatBuffer mVertexBuffer = GLUtility.createFloatBuffer(GLVertexUtils.POSITION_SQUARE);
    private int[] mFrameBufferTextures;
    private int[] mFrameBuffers;
    private GLRectProgram mGLProgram2D;
    private GLRectProgram mGLProgramExt;
    private boolean mInited;
    private int mViewPortHeight;
    private int mViewPortWidth;

    /**
     * Rewrites mTextureBuffer in place, so the rotation affects later preProcess calls only.
     */
    public void adjustTextureBuffer(int rotation, boolean needFilpVertical) {
        GLVertexUtils.adjustRotatedTextureVertex(mTextureBuffer, rotation, true, needFilpVertical);
    }

    /**
     * Rewrites mVertexBuffer, which only onDrawFrame reads, to fit the content into the canvas.
     */
    public void adjustVertexBuffer(int canvasWidth, int canvasHeight, int contentWidth, int contentHeight) {
        GLVertexUtils.adjustPositionVertex(mVertexBuffer, canvasWidth, canvasHeight, contentWidth, contentHeight, false);
    }

    /**
     * isOES must match the texture's target. The -1 framebuffer ids make the program draw to the
     * framebuffer already bound and return textureId.
     */
    public int onDrawFrame(int textureId, int width, int height, ByteBuffer buffer, boolean isOES, float[] mvpMatrix, float[] texMatrix) {
        if (isOES) {
            if (mGLProgramExt == null) {
                throw new IllegalStateException("#1 Plz call init(w, h) before draw.");
            }

            return mGLProgramExt.draw(textureId, mVertexBuffer, mTexVertexBuffer, width, height, -1, -1, buffer, mvpMatrix, texMatrix);
        } else {
            if (mGLProgram2D == null) {
                throw new IllegalStateException("#2 Plz call init(w, h) before draw.");
            }

            return mGLProgram2D.draw(textureId, mVertexBuffer, mTexVertexBuffer, width, height, -1, -1, buffer, mvpMatrix, texMatrix);
        }
    }

    public void init(int width, int height) {
        Log.d(TAG, "CameraRenderer init");
        // Calling init again with the same size, e.g. a second init(1080, 1920), keeps the
        // existing programs and framebuffers. Otherwise the GL context must be current on this
        // thread, because shaders are compiled.
        if (mViewPortWidth == width && mViewPortHeight == height) {
            Log.i(TAG, "CameraRenderer init ignored");
            return;
        }

        this.mViewPortWidth = width;
        this.mViewPortHeight = height;

        if (mGLProgramExt != null) {
            mGLProgramExt.release();
        }
        if (mGLProgram2D != null) {
            mGLProgram2D.release();
        }

        this.mGLProgramExt = new GLRectProgram(false, false, false);
        this.mGLProgram2D = new GLRectProgram(true, false, false);

        initFrameBuffers(mViewPortWidth, mViewPortHeight);
        mInited = true;
    }

    public boolean isInited() {
        return mInited;
    }

    public int preProcess(int textureId, ByteBuffer buffer) {
        if (mGLProgramExt == null) {
            throw new IllegalStateException("#0 Plz call init(w, h) before draw.");
        }
        // Renders the rotated image into framebuffer 0 at the viewport size and returns that
        // framebuffer's texture.
        return mGLProgramExt.draw(textureId, mPosVertexBuffer, mTextureBuffer, mViewPortWidth, mViewPortHeight, mFrameBufferTextures[0], mFrameBuffers[0], buffer, null, null);
    }

    public int saveTextureToFrameBuffer(int textureId, ByteBuffer buffer) {
        if (mGLProgram2D == null) {
            throw new IllegalStateException("#3 Plz call init(w, h) before draw.");
        }
        return mGLProgram2D.draw(textureId, mPosVertexBuffer, mSaveTextureBuffer, mViewPortWidth, mViewPortHeight, mFrameBufferTextures[1], mFrameBuffers[1], buffer, null, null);
    }

    private void initFrameBuffers(int width, int height) {
        destroyFrameBuffers();
        if (mFrameBufferTextures == null) {
            mFrameBufferTextures = new int[2];
            mFrameBuffers = new int[2];

            GLUtility.genFrameBuffers(mFrameBufferTextures, mFrameBuffers, width, height);
        }
    }

    private void destroyFrameBuffers() {
        GLUtility.delFrameBuffers(mFrameBufferTextures, mFrameBuffers);
        mFrameBufferTextures = null;
        mFrameBuffers = null;
    }

    public void destroy() {
        // Zeroing the size lets a later init with the same dimensions rebuild instead of returning
        // early.
        this.mViewPortWidth = 0;
        this.mViewPortHeight = 0;

        destroyFrameBuffers();
        if (mGLProgramExt != null) {
            mGLProgramExt.release();
            mGLProgramExt = null;
        }

        if (mGLProgram2D != null) {
            mGLProgram2D.release();
            mGLProgram2D = null;
        }

        mInited = false;
    }
}
