/*
 * Holds one EGL10 display, config and context. chooseConfig has to run first because createContext
 * and both surface makers use the mDisplay and mConfig it sets, and createContext has to run
 * before makeCurrent, which binds the stored mContext to the surfaces it is given. Display setup,
 * config choice and creation throw with the EGL error in hex; makeCurrent and swapBuffers report
 * failure by return value instead. destroySurface unbinds before destroying, and destroyContext
 * clears the field so a repeat call does nothing.
 */
package com.fenmemex.app.android.camera.gpuimage;

import android.util.Log;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * One EGL display, config and context (EGL10): chooseConfig opens the display and picks an RGBA8888
 * config for OpenGL ES 2 or 3, then contexts and surfaces are made from it. Objects are handed out
 * as Object (EGLConfig, EGLContext, EGLSurface).
 */
public class EGLWrapper {

    private static final String TAG = "EGLWrapper";
    /**
     * Raw EGL attribute key and renderable-type bits, written into the attribute lists of
     * createContext and findConfig.
     */
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    private static final int EGL_OPENGL_ES2_BIT = 0x0004;
    private static final int EGL_OPENGL_ES3_BIT_KHR = 0x0040;

    private final boolean mLog;
    private final EGL10 mEgl = (EGL10) EGLContext.getEGL();
    private EGLDisplay mDisplay = EGL10.EGL_NO_DISPLAY;
    private EGLConfig mConfig;
    private EGLContext mContext = EGL10.EGL_NO_CONTEXT;
    /**
     * Client version of the chosen config, 2 or 3; chooseConfig can lower a requested 3 to 2, and
     * createContext asks for this value.
     */
    private int mVersion = 2;

    public EGLWrapper(boolean log) {
        this.mLog = log;
    }

    /** Opens the display and picks the config; esVersion 3 falls back to 2 when 3 has none. */
    public Object chooseConfig(int esVersion) {
        // The display is fetched and initialized only on the first call; later calls reuse it and
        // only choose the config again.
        if (mDisplay == EGL10.EGL_NO_DISPLAY) {
            mDisplay = mEgl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            if (!mEgl.eglInitialize(mDisplay, new int[2])) {
                throw new RuntimeException("eglInitialize failed: 0x" + Integer.toHexString(mEgl.eglGetError()));
            }
        }
        // Any esVersion of 3 or more means 3; anything lower, including 0 or negatives, means 2.
        mVersion = esVersion >= 3 ? 3 : 2;
        mConfig = findConfig(mVersion == 3 ? EGL_OPENGL_ES3_BIT_KHR : EGL_OPENGL_ES2_BIT);
        // Example: chooseConfig(3) on a device with no ES3-renderable RGBA8888 config retries with
        // the ES2 bit, mVersion becomes 2, and a later createContext asks for an ES2 context.
        if (mConfig == null && mVersion == 3) {
            mVersion = 2;
            mConfig = findConfig(EGL_OPENGL_ES2_BIT);
        }
        if (mConfig == null) {
            throw new IllegalArgumentException("no EGL config");
        }
        if (mLog) {
            Log.i(TAG, "chooseConfig ES" + mVersion);
        }
        return mConfig;
    }

    private EGLConfig findConfig(int renderableType) {
        // 8 bits per colour channel with no depth or stencil buffer, matching only the given
        // renderable type.
        int[] attributes = {
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_DEPTH_SIZE, 0,
                EGL10.EGL_STENCIL_SIZE, 0,
                EGL10.EGL_RENDERABLE_TYPE, renderableType,
                EGL10.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        // At most one match is taken; a failed call or zero matches gives null so chooseConfig can
        // fall back or throw.
        if (!mEgl.eglChooseConfig(mDisplay, attributes, configs, 1, count) || count[0] == 0) {
            return null;
        }
        return configs[0];
    }

    /** The context for the chosen config, sharing with shareContext (an EGLContext) when given. */
    public Object createContext(Object shareContext) {
        int[] attributes = {EGL_CONTEXT_CLIENT_VERSION, mVersion, EGL10.EGL_NONE};
        // Anything that is not an EGLContext, null included, means no sharing.
        EGLContext share = shareContext instanceof EGLContext ? (EGLContext) shareContext : EGL10.EGL_NO_CONTEXT;
        mContext = mEgl.eglCreateContext(mDisplay, mConfig, share, attributes);
        if (mContext == null || mContext == EGL10.EGL_NO_CONTEXT) {
            throw new RuntimeException("eglCreateContext failed: 0x" + Integer.toHexString(mEgl.eglGetError()));
        }
        return mContext;
    }

    /** A window surface on a Surface, SurfaceHolder or SurfaceTexture. */
    public Object createWindowSurface(Object nativeWindow) {
        EGLSurface surface = mEgl.eglCreateWindowSurface(mDisplay, mConfig, nativeWindow, new int[]{EGL10.EGL_NONE});
        if (surface == null || surface == EGL10.EGL_NO_SURFACE) {
            throw new IllegalArgumentException("eglCreateWindowSurface failed: 0x" + Integer.toHexString(mEgl.eglGetError()));
        }
        return surface;
    }

    public Object createPbufferSurface(int width, int height) {
        int[] attributes = {EGL10.EGL_WIDTH, width, EGL10.EGL_HEIGHT, height, EGL10.EGL_NONE};
        EGLSurface surface = mEgl.eglCreatePbufferSurface(mDisplay, mConfig, attributes);
        if (surface == null || surface == EGL10.EGL_NO_SURFACE) {
            throw new IllegalArgumentException("eglCreatePbufferSurface failed: 0x" + Integer.toHexString(mEgl.eglGetError()));
        }
        return surface;
    }

    public boolean makeCurrent(Object drawSurface, Object readSurface) {
        // Binds whichever context the last createContext stored; both arguments must be EGLSurface
        // objects or the cast throws.
        boolean ok = mEgl.eglMakeCurrent(mDisplay, (EGLSurface) drawSurface, (EGLSurface) readSurface, mContext);
        if (!ok && mLog) {
            Log.w(TAG, "eglMakeCurrent failed: 0x" + Integer.toHexString(mEgl.eglGetError()));
        }
        return ok;
    }

    /** EGL_SUCCESS, or the EGL error of the swap. */
    public int swapBuffers(Object surface) {
        if (!mEgl.eglSwapBuffers(mDisplay, (EGLSurface) surface)) {
            return mEgl.eglGetError();
        }
        return EGL10.EGL_SUCCESS;
    }

    public void destroySurface(Object surface) {
        // Unbinds surfaces and context first, so the surface is no longer current when it is
        // destroyed.
        mEgl.eglMakeCurrent(mDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        mEgl.eglDestroySurface(mDisplay, (EGLSurface) surface);
    }

    public void destroyContext() {
        // The guard plus the reset make a second call a no-op.
        if (mContext != EGL10.EGL_NO_CONTEXT) {
            mEgl.eglDestroyContext(mDisplay, mContext);
            mContext = EGL10.EGL_NO_CONTEXT;
        }
    }
}
