/*
 * Static OpenGL ES 2 helpers that work on whatever GL context is current on the calling thread.
 * They build direct float buffers, create and fill 2D and external textures, pair textures with
 * framebuffers, and compile and link programs. readPixels copies the bound framebuffer into a
 * ByteBuffer, readFrame turns that into a bitmap, and saveFrame can write it out. loadShader and
 * createProgram return 0 on failure, and delTexture and delProgram skip ids not above 0.
 */
package com.fenmemex.app.android.camera.gpuimage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * OpenGL ES 2 helpers of the camera preview: buffers, textures, framebuffers, shader programs and
 * reading frames back into bitmaps.
 */
public class GLUtility {

    private static final String TAG = "GLUtility";

    /**
     * Four bytes per float, direct and in native order as GL needs for client-side arrays; 8
     * coordinates take 32 bytes. The buffer is rewound after put so GL reads from the first
     * coordinate.
     */
    public static FloatBuffer createFloatBuffer(float[] coords) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(coords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(coords);
        ((Buffer) buffer).position(0);
        return buffer;
    }

    public static Bitmap decodeByteArray(byte[] data) {
        // BitmapFactory returns null for bytes it cannot decode; texImage2D then leaves the
        // texture unchanged.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /** Loads the bitmap into the 2D texture texId (a new texture when texId is 0). */
    public static int texImage2D(int texId, Bitmap bitmap, boolean recycle) {
        // Null bitmap: no GL calls, and texId comes back as given, so 0 stays 0.
        if (bitmap == null) {
            return texId;
        }
        if (texId == 0) {
            int[] tex = new int[1];
            GLES20.glGenTextures(1, tex, 0);
            texId = tex[0];
        }
        // Binds, uploads and unbinds, so GL_TEXTURE_2D ends bound to 0 rather than to the caller's
        // earlier texture.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texId);
        setTextureParams(GLES20.GL_TEXTURE_2D);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        // Recycled only after the upload, which has already copied the pixels into GL.
        if (recycle) {
            bitmap.recycle();
        }
        return texId;
    }

    private static void setTextureParams(int target) {
        // Linear filtering without mipmaps plus edge clamping, which ES 2 requires for
        // non-power-of-two and external textures.
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }

    /** A texture for the camera's external (OES) image stream. */
    public static int genTextureExt() {
        int[] tex = new int[1];
        GLES20.glGenTextures(1, tex, 0);
        // External textures must be bound to the OES target, not GL_TEXTURE_2D.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, tex[0]);
        setTextureParams(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        return tex[0];
    }

    public static void delTexture(int texId) {
        // Ids not above 0 are skipped, so a 0 from a texture never made is harmless.
        if (texId > 0) {
            GLES20.glDeleteTextures(1, new int[]{texId}, 0);
        }
    }

    /** One framebuffer with an RGBA texture of width x height per array element. */
    public static void genFrameBuffers(int[] textures, int[] frameBuffers, int width, int height) {
        // Both arrays get new names; the loop pairs textures[i] with frameBuffers[i], so
        // frameBuffers must be at least as long as textures. Two-element arrays with 720x1280 give
        // two 720x1280 RGBA textures, each attached to its own framebuffer.
        GLES20.glGenFramebuffers(frameBuffers.length, frameBuffers, 0);
        GLES20.glGenTextures(textures.length, textures, 0);
        for (int i = 0; i < textures.length; i++) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
            // Null data only allocates storage of width x height x 4 bytes, with no pixels
            // uploaded.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            setTextureParams(GLES20.GL_TEXTURE_2D);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[i]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, textures[i], 0);
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public static void delFrameBuffers(int[] textures, int[] frameBuffers) {
        if (frameBuffers != null) {
            GLES20.glDeleteFramebuffers(frameBuffers.length, frameBuffers, 0);
        }
        if (textures != null) {
            GLES20.glDeleteTextures(textures.length, textures, 0);
        }
    }

    public static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        // On failure the info log is written, the shader deleted and 0 returned, which
        // createProgram checks.
        if (compiled[0] == 0) {
            Log.e(TAG, "shader: " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    /** The linked program of the two shaders, 0 when compiling or linking fails. */
    public static int createProgram(String vertexSource, String fragmentSource) {
        int vertex = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragment = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        // If either failed, both are deleted; GL silently ignores deleting name 0.
        if (vertex == 0 || fragment == 0) {
            GLES20.glDeleteShader(vertex);
            GLES20.glDeleteShader(fragment);
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        // Shaders can be deleted right after linking; GL keeps them while they are attached to the
        // program.
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        int[] linked = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
        if (linked[0] != GLES20.GL_TRUE) {
            Log.e(TAG, "program: " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    public static void delProgram(int program) {
        if (program > 0) {
            GLES20.glDeleteProgram(program);
        }
    }

    /** Reads the RGBA pixels of the rectangle of the bound framebuffer into buffer. */
    public static void readPixels(int x, int y, int width, int height, ByteBuffer buffer) {
        ((Buffer) buffer).rewind();
        // Writes width x height x 4 bytes from the start of buffer, so it must hold that many;
        // 720x1280 needs 3,686,400 bytes. Rows arrive bottom row first, which readFrame's flip
        // undoes.
        GLES20.glReadPixels(x, y, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
    }

    /** Throws when the shader variable name was not found (location below 0). */
    public static void assertLocation(String name, int location) {
        // glGetAttribLocation and glGetUniformLocation return -1 for a name not found in the
        // program.
        if (location < 0) {
            throw new RuntimeException("Unable to locate '" + name + "' in program");
        }
    }

    /** Throws when the last GL call (op) left an error. */
    public static void assertGLError(String op) {
        // glGetError reports and clears one error flag, so an error left by an earlier call can
        // surface here too.
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new RuntimeException(op + ": glError 0x" + Integer.toHexString(error));
        }
    }

    /** The RGBA pixels in buffer as a width x height bitmap, turned upside down when flip. */
    public static Bitmap readFrame(ByteBuffer buffer, int width, int height, boolean flip) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        ((Buffer) buffer).rewind();
        // Copies raw bytes from the rewound buffer, which must hold width x height x 4 bytes.
        bitmap.copyPixelsFromBuffer(buffer);
        if (!flip) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        // Mirroring vertically puts the bottom GL row on top.
        matrix.preScale(1f, -1f);
        Bitmap flipped = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        bitmap.recycle();
        return flipped;
    }

    public static void saveFrame(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Quality 100, which lossless formats such as PNG ignore; an IOException opening or
            // closing the file is only logged.
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            Log.e(TAG, "saveFrame " + path, e);
        }
    }
}
