/*
 * Compiles one textured-quad shader program and draws a texture through it, either to the
 * framebuffer already bound or into a given framebuffer. The constructor picks the vertex shader
 * from the two matrix flags and the fragment shader from the texture kind, then caches attribute
 * and uniform locations. draw binds these, renders a four-vertex triangle strip, reads pixels back
 * and restores the bindings. release deletes the program, and any later draw throws.
 */
package com.fenmemex.app.android.camera;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.fenmemex.app.android.camera.gpuimage.GLUtility;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

/**
 * 绘制矩形
 */
public class GLRectProgram {
    private static final String FRAGMENT_SHADER_2D = "precision mediump float;\nvarying vec2 v_TextureCoordinates;\nuniform sampler2D uTexture;\nvoid main() {\n    gl_FragColor = texture2D(uTexture, v_TextureCoordinates);\n}";
    /**
     * External OES textures, such as those from a camera SurfaceTexture, can be sampled only
     * through samplerExternalOES with this extension enabled.
     */
    private static final String FRAGMENT_SHADER_EXT = "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nvarying vec2 v_TextureCoordinates;\nuniform samplerExternalOES uTexture;\nvoid main() {\n    gl_FragColor = texture2D(uTexture, v_TextureCoordinates);\n}";
    private static final String VERTEX_SHADER = "attribute vec4 a_Position;\nattribute vec4 a_TextureCoordinates;\nvarying vec2 v_TextureCoordinates;\nvoid main() {\n    v_TextureCoordinates = a_TextureCoordinates.xy;\n    gl_Position = a_Position;\n}";
    private static final String VERTEX_SHADER_WITH_MVP_MATRIX = "attribute vec4 a_Position;\nattribute vec4 a_TextureCoordinates;\nuniform mat4 u_MVPMatrix;\nvarying vec2 v_TextureCoordinates;\nvoid main() {\n    v_TextureCoordinates = a_TextureCoordinates.xy;\n    gl_Position = u_MVPMatrix * a_Position;\n}";
    /**
     * The texture matrix transforms the whole vec4 coordinate before xy is taken, so it can rotate
     * or flip the sampled region.
     */
    private static final String VERTEX_SHADER_WITH_MVP_MATRIX_TEX_MATRIX = "attribute vec4 a_Position;\nattribute vec4 a_TextureCoordinates;\nuniform mat4 u_MVPMatrix;\nuniform mat4 u_TexMatrix;\nvarying vec2 v_TextureCoordinates;\nvoid main() {\n    v_TextureCoordinates = (u_TexMatrix * a_TextureCoordinates).xy;\n    gl_Position = u_MVPMatrix * a_Position;\n}";
    private static final String VERTEX_SHADER_WITH_TEX_MATRIX = "attribute vec4 a_Position;\nattribute vec4 a_TextureCoordinates;\nuniform mat4 u_TexMatrix;\nvarying vec2 v_TextureCoordinates;\nvoid main() {\n    v_TextureCoordinates = (u_TexMatrix * a_TextureCoordinates).xy;\n    gl_Position = a_Position;\n}";
    private final int aPosCoordinatesLoc;
    private final int aTexCoordinatesLoc;
    private final int programId;
    private boolean released; //是否已释放
    /**
     * GL_TEXTURE_2D or GL_TEXTURE_EXTERNAL_OES, matching the chosen fragment shader; draw uses it
     * for every bind.
     */
    private final int texTarget; //纹理目标
    /**
     * Holds -1 when the program was built without this uniform; draw then skips the upload even if
     * a matrix is passed.
     */
    private final int uMVPMatrixLoc;
    private final int uTextureLoc;
    private final int uTexMatrixLoc;

    //创建一个图形对象
    public GLRectProgram(boolean is2D, boolean hasMVPMatrix, boolean hasTexMatrix) {
        String vsShader; //顶点着色器片段
        // Each of the four flag combinations selects its own vertex shader; e.g. hasMVPMatrix true
        // with hasTexMatrix false gives the MVP-only shader.
        if (hasMVPMatrix && hasTexMatrix) {
            vsShader = VERTEX_SHADER_WITH_MVP_MATRIX_TEX_MATRIX;
        } else if (hasMVPMatrix) {
            vsShader = VERTEX_SHADER_WITH_MVP_MATRIX;
        } else if (hasTexMatrix) {
            vsShader = VERTEX_SHADER_WITH_TEX_MATRIX;
        } else {
            vsShader = VERTEX_SHADER;
        }
        if (is2D) {
            this.texTarget = GLES20.GL_TEXTURE_2D;
            this.programId = GLUtility.createProgram(vsShader, FRAGMENT_SHADER_2D);
        } else {
            this.texTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
            this.programId = GLUtility.createProgram(vsShader, FRAGMENT_SHADER_EXT);
        }
        this.aPosCoordinatesLoc = GLES20.glGetAttribLocation(this.programId, "a_Position");
        GLUtility.assertLocation("a_Position", this.aPosCoordinatesLoc);
        this.aTexCoordinatesLoc = GLES20.glGetAttribLocation(this.programId, "a_TextureCoordinates");
        GLUtility.assertLocation("a_TextureCoordinates", this.aTexCoordinatesLoc);
        this.uTextureLoc = GLES20.glGetUniformLocation(this.programId, "uTexture");
        GLUtility.assertLocation("uTexture", this.uTextureLoc);
        // Matrix uniforms are looked up only when the chosen shader declares them, because
        // assertLocation checks every lookup it is given.
        if (hasMVPMatrix) {
            this.uMVPMatrixLoc = GLES20.glGetUniformLocation(this.programId, "u_MVPMatrix");
            GLUtility.assertLocation("u_MVPMatrix", this.uMVPMatrixLoc);
        } else {
            this.uMVPMatrixLoc = -1;
        }
        if (hasTexMatrix) {
            this.uTexMatrixLoc = GLES20.glGetUniformLocation(this.programId, "u_TexMatrix");
            GLUtility.assertLocation("u_TexMatrix", this.uTexMatrixLoc);
        } else {
            this.uTexMatrixLoc = -1;
        }
    }

    //绘制
    public int draw(int textId, FloatBuffer posBuff, FloatBuffer textBuff, int width, int height, int outTexId, int outFrameId, ByteBuffer pixels, float[] mvpMatrix, float[] texMatrix) {
        if (this.released) {
            throw new IllegalStateException("GL program has been released.");
        } else if (posBuff == null) {
            throw new IllegalArgumentException("GL program position vertex buffer can not be null.");
        } else if (textBuff == null) {
            throw new IllegalArgumentException("GL program texture vertex buffer can not be null.");
        } else {
            boolean useFremeBuffer;
            // Offscreen rendering needs both ids; if either is -1, the draw goes to the
            // framebuffer already bound.
            if (outTexId == -1 || outFrameId == -1)
                useFremeBuffer = false;
             else
                 useFremeBuffer = true;
            // Checks for errors left by earlier GL calls before this draw changes any state.
            GLUtility.assertGLError("draw(" + textId + ")");
            GLES20.glUseProgram(this.programId);
            GLUtility.assertGLError("glUseProgram(" + this.programId + ")");
            if (!(this.uMVPMatrixLoc == -1 || mvpMatrix == null)) {
                GLES20.glUniformMatrix4fv(this.uMVPMatrixLoc, 1, false, mvpMatrix, 0);
            }
            if (!(this.uTexMatrixLoc == -1 || texMatrix == null)) {
                GLES20.glUniformMatrix4fv(this.uTexMatrixLoc, 1, false, texMatrix, 0);
            }
            ((Buffer) posBuff).position(0);
            GLES20.glVertexAttribPointer(this.aPosCoordinatesLoc, 2, GLES20.GL_FLOAT, false, 0, posBuff);
            GLES20.glEnableVertexAttribArray(this.aPosCoordinatesLoc);
            ((Buffer) textBuff).position(0);
            GLES20.glVertexAttribPointer(this.aTexCoordinatesLoc, 2, GLES20.GL_FLOAT, false, 0, textBuff);
            GLES20.glEnableVertexAttribArray(this.aTexCoordinatesLoc);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(this.texTarget, textId);
            // The sampler reads texture unit 0, where textId was just bound.
            GLES20.glUniform1i(this.uTextureLoc, 0);
            //是否绑定渲染到纹理中
            if (useFremeBuffer) {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, outFrameId);
                GLUtility.assertGLError("glBindFramebuffer");
            }

            // A zero or negative size leaves the current viewport in place.
            if (width > 0 && height > 0) {
                GLES20.glViewport(0, 0, width, height);
            }
            //绘制
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            GLUtility.assertGLError("glDrawArrays");
            //读取像素信息到pixels中
            GLUtility.readPixels(0, 0, width, height, pixels);
            GLES20.glDisableVertexAttribArray(this.aPosCoordinatesLoc);
            GLES20.glDisableVertexAttribArray(this.aTexCoordinatesLoc);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(this.texTarget, 0);
            //取消渲染到纹理中
            if (useFremeBuffer) {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            }

            GLES20.glUseProgram(0);
            // For example, preProcess passes framebuffer 0's ids and gets its texture back, while
            // a draw with -1 ids returns textId unchanged.
            return useFremeBuffer ? outTexId : textId;
        }
    }

    public void release() {
        // The flag makes any later draw fail with IllegalStateException instead of using a deleted
        // program id.
        this.released = true;
        GLUtility.delProgram(this.programId);
    }
}
