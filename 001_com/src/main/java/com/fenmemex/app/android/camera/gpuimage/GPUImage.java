/*
 * Renders an OpenGL ES frame loop onto one of four targets: a GLSurfaceView, a plain SurfaceView,
 * a TextureView, or an offscreen pbuffer of fixed size. For a GLSurfaceView every call is
 * forwarded to the view, which runs its own render thread, and an adapter passes its callbacks to
 * the wrapped Renderer. For the other three targets a private GLThread owns the EGL context and
 * surface through EglHelper. View callbacks, lifecycle calls and render requests change that
 * thread's flags under the single static sGLThreadManager monitor and usually wait for it to
 * react. Call order matters: setRenderWindow, then the configuration setters, then setRenderer,
 * then onResume/onPause/onDestroy.
 */
package com.fenmemex.app.android.camera.gpuimage;

import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Choreographer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGL11;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

public class GPUImage{

    /**
     * The renderer only renders
     * when the surface is created, or when requestRender is called.
     */
    public static final int RENDERMODE_WHEN_DIRTY = 0;
    /**
     * Continuous mode is paced by the GLThread's Scheduler when the target is not a GLSurfaceView.
     * GLThread.setRenderMode rejects any value outside the range from RENDERMODE_WHEN_DIRTY to
     * this one.
     */
    public static final int RENDERMODE_CONTINUOUSLY = 1;

    private static final String TAG = "GPUImage";

    /**
     * Compile-time constants, so every block guarded by one of these flags is dropped from the
     * build while it stays false.
     */
    private static final boolean LOG_THREADS = false;
    private static final boolean LOG_RENDERER_FPS = false;
    private static final boolean LOG_SURFACE = false;
    private static final boolean LOG_RENDERER = false;
    private static final boolean LOG_RENDERER_DRAW_FRAME = false;
    private static final boolean LOG_RENDERER_DRAW_FRAME_COST = false;
    private static final boolean LOG_CHOREOGRAPHER_DO_FRAME = false;
    private static final boolean LOG_CHOREOGRAPHER = false;
    private static final boolean LOG_EGL = false;
    private static final boolean LOG_SWAP_BUFFER_COST = false;

    /**
     * True once the caller has put its own config chooser or factory on a GLSurfaceView;
     * setRenderer then leaves those hooks alone and installs no EGLFactory. Passing null to the
     * chooser or factory setters resets it to false.
     */
    private boolean mUseGLSurfaceViewFactory;
    private boolean mPreserveEGLContextOnPause;
    /**
     * Zero means unset. setRenderer then gives the GLSurfaceView version 2 and its EGLFactory
     * version 3, and EglHelper.start falls back to 3.
     */
    private int mEGLContextClientVersion;

    /**
     * Both are positive only after setRenderWindow(int, int); setWindow(View) zeroes them, so
     * either mWindow or this size names the target, never both.
     */
    private int mPbufferWidth;
    private int mPbufferHeight;

    /**
     * GLThread and EglHelper reach this instance only through this weak reference, so a running
     * thread alone does not keep the instance reachable, and finalize can still run and stop it.
     */
    private final WeakReference<GPUImage> mThisWeakRef = new WeakReference<GPUImage>(this);
    private GLThread mGLThread;
    private View mWindow;
    private Renderer mRenderer;
    private SurfaceHolder.Callback2 mSurfaceHolderCallback;
    private TextureView.SurfaceTextureListener mSurfaceTextureListener;

    /**
     * Set by onDetachedFromWindow and read by onAttachedToWindow, which starts a fresh GLThread
     * only after a detach.
     */
    private boolean mDetached;
    /**
     * Together with mOnResumed, this makes a repeated onPause or onResume on a non-GLSurfaceView
     * target log a warning and return without changing anything.
     */
    private boolean mOnPaused;
    private boolean mOnResumed;
    /**
     * Volatile because surface callbacks and lifecycle methods write it outside the monitor. The
     * wait methods read it only to choose between the "before created" and "after destroyed" error
     * messages.
     */
    private volatile boolean mSurfaceDestroyed;

    /**
     * No callback is registered here, since a GLSurfaceView drives its own surface lifecycle and
     * render thread.
     */
    public void setRenderWindow(GLSurfaceView glSurfaceView) {
        checkRenderThreadState();
        setWindow(glSurfaceView);
    }

    /**
     * checkRenderThreadState runs before the window is stored, so the target cannot change once
     * setRenderer has started a thread.
     */
    public void setRenderWindow(SurfaceView surfaceView) {
        checkRenderThreadState();
        setWindow(surfaceView);
        if (mSurfaceHolderCallback == null) {
            // The callback is created once per instance and forwards each surface event to
            // mGLThread. setRenderer must therefore have created the thread before the holder
            // reports surfaceCreated.
            mSurfaceHolderCallback = new SurfaceHolder.Callback2() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    mSurfaceDestroyed = false;
                    if (LOG_SURFACE) {
                        Log.d(TAG, "surfaceCreated()+");
                    }
                    
                    // Blocks until the GL thread has noticed the new surface, or has finished
                    // trying to create an EGL surface, or has exited.
                    mGLThread.surfaceCreated();
                    
                    if (LOG_SURFACE) {
                        Log.d(TAG, "surfaceCreated()-");
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    if (LOG_SURFACE) {
                        Log.d(TAG, "surfaceChanged(" + width + "x" + height + ")+");
                    }
                    
                    // Stores the size and, unless the thread has no EGL surface to draw with,
                    // blocks until a frame has been rendered at the new size.
                    mGLThread.onWindowResize(width, height);

                    if (LOG_SURFACE) {
                        Log.d(TAG, "surfaceChanged()-");
                    }
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    if (LOG_SURFACE) {
                        Log.d(TAG, "surfaceDestroyed()+");
                    }
                    
                    // The flag is set first so that a concurrent queueEventAndWait reports "after
                    // surface is destroyed". surfaceDestroyed then blocks until the GL thread has
                    // released its EGL surface, so that surface is not drawn to after this
                    // callback returns.
                    mSurfaceDestroyed = true;
                    mGLThread.surfaceDestroyed();

                    if (LOG_SURFACE) {
                        Log.d(TAG, "surfaceDestroyed()-");
                    }
                }

                @Override
                public void surfaceRedrawNeeded(SurfaceHolder holder) {
                    if (LOG_SURFACE) {
                        Log.d(TAG, "surfaceRedrawNeeded()+");
                    }
                    
                    if (mGLThread != null) {
                        // This is GLThread.requestRenderAndWait, which returns at once when the
                        // thread cannot draw, unlike the public requestRenderAndWait that throws
                        // without a surface.
                        mGLThread.requestRenderAndWait();
                    }
                    
                    if (LOG_SURFACE) {
                        Log.d(TAG, "surfaceRedrawNeeded()-");
                    }
                }
            };
        }
        surfaceView.getHolder().addCallback(mSurfaceHolderCallback);
    }

    public void setRenderWindow(TextureView textureView) {
        checkRenderThreadState();
        setWindow(textureView);
        if (mSurfaceTextureListener == null) {
            // The view's existing listener is captured once, so the wrapper can pass each event on
            // to it after doing its own work.
            final TextureView.SurfaceTextureListener originalListener = textureView.getSurfaceTextureListener();
            mSurfaceTextureListener = new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    mSurfaceDestroyed = false;
                    if (LOG_SURFACE) {
                        Log.d(TAG, "onSurfaceTextureAvailable("
                                + width + "x" + height + ")+");
                    }
                    
                    // A TextureView reports the buffer size only at this point, so the resize is
                    // sent right after surfaceCreated. With a SurfaceHolder the size instead
                    // arrives through surfaceChanged.
                    mGLThread.surfaceCreated();
                    mGLThread.onWindowResize(width, height);
                    if (originalListener != null) {
                        originalListener.onSurfaceTextureAvailable(surface, width, height);
                    }
                    
                    if (LOG_SURFACE) {
                        Log.d(TAG, "onSurfaceTextureAvailable()-");
                    }
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                    if (LOG_SURFACE) {
                        Log.d(TAG, "onSurfaceTextureSizeChanged("
                                + width + "x" + height + ")+");
                    }
                    
                    mGLThread.onWindowResize(width, height);
                    if (originalListener != null) {
                        originalListener.onSurfaceTextureSizeChanged(surface, width, height);
                    }
                    
                    if (LOG_SURFACE) {
                        Log.d(TAG, "onSurfaceTextureSizeChanged()-");
                    }
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    if (LOG_SURFACE) {
                        Log.d(TAG, "onSurfaceTextureDestroyed()+");
                    }
                    
                    mSurfaceDestroyed = true;
                    mGLThread.surfaceDestroyed();
                    if (originalListener != null) {
                        originalListener.onSurfaceTextureDestroyed(surface);
                    }

                    if (LOG_SURFACE) {
                        Log.d(TAG, "onSurfaceTextureDestroyed()-");
                    }
                    
                    // Returning true tells TextureView that it may release the SurfaceTexture
                    // itself, since the GL thread has already dropped its EGL surface.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                    if (originalListener != null) {
                        originalListener.onSurfaceTextureUpdated(surface);
                    }
                }
            };
        }
        textureView.setSurfaceTextureListener(mSurfaceTextureListener);
    }

    /**
     * A pbuffer target gets no view callbacks; onResume creates its surface and onPause destroys
     * it.
     */
    public void setRenderWindow(int width, int height) {
        checkRenderThreadState();
        setWindow(width, height);
    }

    /**
     * Allowed after setRenderer, because the GL thread reads mPreserveEGLContextOnPause only when
     * it processes a pause.
     */
    public void setPreserveEGLContextOnPause(boolean preserveOnPause) {
        checkRenderWindowState();
        mPreserveEGLContextOnPause = preserveOnPause;
        if (mWindow instanceof GLSurfaceView) {
            ((GLSurfaceView) mWindow).setPreserveEGLContextOnPause(preserveOnPause);
        }
    }

    public boolean getPreserveEGLContextOnPause() {
        return mPreserveEGLContextOnPause;
    }

    /**
     * Only client versions 2 and 3 are accepted. The value must be set before setRenderer, because
     * EglHelper.start and the EGLFactory read it when they create the context.
     */
    public void setEGLContextClientVersion(int version) {
        checkRenderWindowState();
        checkRenderThreadState();
        if (version != 2 && version != 3) {
            throw new IllegalArgumentException("EGL context client version: "
                    + version);
        }
        mEGLContextClientVersion = version;
        if (mWindow instanceof GLSurfaceView) {
            ((GLSurfaceView) mWindow).setEGLContextClientVersion(version);
        }
    }

    /**
     * A non-null chooser marks the view as configured by the caller. Null clears the mark, so
     * setRenderer installs its EGLFactory again.
     */
    public void setEGLConfigChooser(GLSurfaceView.EGLConfigChooser configChooser) {
        checkRenderWindowState();
        checkRenderThreadState();
        if (!(mWindow instanceof GLSurfaceView)) {
            throw new IllegalArgumentException("Only GLSurfaceView supports EGLConfigChooser");
        }
        ((GLSurfaceView) mWindow).setEGLConfigChooser(configChooser);
        mUseGLSurfaceViewFactory = configChooser != null;
    }

    public void setEGLConfigChooser(boolean needDepth) {
        checkRenderWindowState();
        checkRenderThreadState();
        if (!(mWindow instanceof GLSurfaceView)) {
            throw new IllegalStateException("Only GLSurfaceView supports EGLConfigChooser");
        }
        ((GLSurfaceView) mWindow).setEGLConfigChooser(needDepth);
        mUseGLSurfaceViewFactory = true;
    }

    public void setEGLConfigChooser(int redSize, int greenSize, int blueSize,
                                    int alphaSize, int depthSize, int stencilSize) {
        checkRenderWindowState();
        checkRenderThreadState();
        if (!(mWindow instanceof GLSurfaceView)) {
            throw new IllegalStateException("Only GLSurfaceView supports EGLConfigChooser");
        }
        ((GLSurfaceView) mWindow).setEGLConfigChooser(
                redSize, greenSize, blueSize, alphaSize, depthSize, stencilSize);
        mUseGLSurfaceViewFactory = true;
    }

    public void setEGLContextFactory(GLSurfaceView.EGLContextFactory factory) {
        checkRenderWindowState();
        checkRenderThreadState();
        if (!(mWindow instanceof GLSurfaceView)) {
            throw new IllegalStateException("Only GLSurfaceView supports EGLContextFactory");
        }
        ((GLSurfaceView) mWindow).setEGLContextFactory(factory);
        mUseGLSurfaceViewFactory = factory != null;
    }

    public void setEGLWindowSurfaceFactory(GLSurfaceView.EGLWindowSurfaceFactory factory) {
        checkRenderWindowState();
        checkRenderThreadState();
        if (!(mWindow instanceof GLSurfaceView)) {
            throw new IllegalStateException("Only GLSurfaceView supports EGLWindowSurfaceFactory");
        }
        ((GLSurfaceView) mWindow).setEGLWindowSurfaceFactory(factory);
        mUseGLSurfaceViewFactory = factory != null;
    }

    /**
     * The wrapper is stored for both kinds of target, so checkRenderThreadState blocks a second
     * call even for a GLSurfaceView, which never gets an mGLThread.
     */
    public void setRenderer(Renderer renderer) {
        checkRenderWindowState();
        checkRenderThreadState();
        mRenderer = new RendererWrapper(renderer);
        if (mWindow instanceof GLSurfaceView) {
            GLSurfaceView glSurfaceView = (GLSurfaceView) mWindow;
            // The default versions differ on purpose. If mEGLContextClientVersion is 0, the view
            // gets 2 and the EGLFactory is built with 3; if it is 3, both get 3.
            int version = mEGLContextClientVersion == 0 ? 2 : mEGLContextClientVersion;
            glSurfaceView.setEGLContextClientVersion(version);
            if (!mUseGLSurfaceViewFactory) {
                version = mEGLContextClientVersion == 0 ? 3 : mEGLContextClientVersion;
                EGLFactory factory = new EGLFactory(version);
                glSurfaceView.setEGLConfigChooser(factory);
                glSurfaceView.setEGLContextFactory(factory);
                glSurfaceView.setEGLWindowSurfaceFactory(factory);
            }
            // The adapter runs on GLSurfaceView's own render thread and calls the RendererWrapper,
            // which drops draws that come before onSurfaceCreated.
            glSurfaceView.setRenderer(new GLSurfaceView.Renderer() {
                @Override
                public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                    if (LOG_RENDERER) {
                        Log.d(TAG, "onSurfaceCreated(GLSurfaceView)");
                    }
                    
                    mRenderer.onSurfaceCreated();
                }

                @Override
                public void onSurfaceChanged(GL10 gl, int width, int height) {
                    if (LOG_RENDERER) {
                        Log.d(TAG, "onSurfaceChanged(" + width + "x" + height + ")");
                    }
                    
                    mRenderer.onSurfaceChanged(width, height);
                }

                @Override
                public void onDrawFrame(GL10 gl) {
                    mRenderer.onDrawFrame();
                }
            });
        } else {
            // The thread starts at once and idles until a surface and a size arrive. Its
            // constructor picks the scheduler from mWindow, which is why the window must already
            // be set.
            mGLThread = new GLThread(mThisWeakRef);
            mGLThread.start();
        }
    }

    /**
     * For a non-GLSurfaceView target this requires that setRenderer has created mGLThread. The
     * mode change also starts or stops the continuous scheduler.
     */
    public void setRenderMode(int renderMode) {
        checkRenderWindowState();
        if (mWindow instanceof GLSurfaceView) {
            ((GLSurfaceView) mWindow).setRenderMode(renderMode);
        } else {
            mGLThread.setRenderMode(renderMode);
        }
    }

    public int getRenderMode() {
        checkRenderWindowState();
        if (mWindow instanceof GLSurfaceView) {
            return ((GLSurfaceView) mWindow).getRenderMode();
        } else {
            return mGLThread.getRenderMode();
        }
    }

    public void queueEvent(Runnable r) {
        checkRenderWindowState();
        if (mWindow instanceof GLSurfaceView) {
            ((GLSurfaceView) mWindow).queueEvent(r);
        } else {
            mGLThread.queueEvent(r);
        }
    }

    public void requestRender() {
        checkRenderWindowState();
        if (mWindow instanceof GLSurfaceView) {
            ((GLSurfaceView) mWindow).requestRender();
        } else {
            mGLThread.requestRender();
        }
    }

    public void queueEventAndWait(Runnable r) {
        checkRenderWindowState();
        if (mWindow instanceof GLSurfaceView) {
            throw new IllegalStateException("GLSurfaceView does not support queueEventAndWait");
        }
        // The caller would wait for an event that only this same thread could run, so the wait
        // could never end.
        if (Thread.currentThread() == mGLThread) {
            throw new IllegalStateException("queueEventAndWait can't be called from GLThread");
        }
        if (r == null) {
            throw new IllegalArgumentException("r must not be null");
        }
        // r is queued first, and the method returns once r has run on the GL thread, or the
        // thread has exited.
        synchronized(sGLThreadManager) {
            // mHasSurface is set only by surfaceCreated, so without a current surface the event
            // might never be picked up and the caller could wait forever.
            if (!mGLThread.mHasSurface) {
                if (mSurfaceDestroyed) {
                    throw new IllegalStateException("queueEventAndWait must not be call "
                                                    + "after surface is destroyed");
                } else {
                    throw new IllegalStateException("queueEventAndWait must not be call "
                                                    + "before surface is created");
                }
            }
            final Runnable event = r;
            // A one-element array lets the anonymous Runnable set a flag that the waiting caller
            // can read. Both sides touch it only while holding sGLThreadManager.
            final boolean[] done = new boolean[1];
            mGLThread.mEventQueue.add(new Runnable() {
                @Override
                public void run() {
                    try {
                        event.run();
                    } finally {
                        // The flag is set in finally so the caller wakes even if the event throws.
                        // Such an exception ends the GL thread, and mExited also ends the wait.
                        synchronized (sGLThreadManager) {
                            done[0] = true;
                            sGLThreadManager.notifyAll();
                        }
                    }
                }
            });
            // Wakes the GL thread if it is blocked in its wait loop, so the new event is taken on
            // its next pass.
            sGLThreadManager.notifyAll();
            while (!mGLThread.mExited && !done[0]) {
                try {
                    sGLThreadManager.wait();
                } catch (InterruptedException e) {
                    // Restores the interrupt status and keeps waiting, so an interrupt does not
                    // cut the handshake short.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    public void requestRenderAndWait() {
        checkRenderWindowState();
        if (mWindow instanceof GLSurfaceView) {
            throw new IllegalStateException("GLSurfaceView does not support requestRenderAndWait");
        }
        if (Thread.currentThread() == mGLThread) {
            throw new IllegalStateException("requestRenderAndWait can't be called from GLThread");
        }
        synchronized(sGLThreadManager) {
            if (!mGLThread.mHasSurface) {
                if (mSurfaceDestroyed) {
                    throw new IllegalStateException("requestRenderAndWait must not be call "
                                                    + "after surface is destroyed");
                } else {
                    throw new IllegalStateException("requestRenderAndWait must not be call "
                                                    + "before surface is created");
                }
            }
            // These are the same three flags that GLThread.requestRenderAndWait sets. The GL
            // thread sets mRenderComplete one pass after swapping a frame that was drawn while
            // mWantRenderNotification was true.
            mGLThread.mWantRenderNotification = true;
            mGLThread.mRequestRender = true;
            mGLThread.mRenderComplete = false;
            sGLThreadManager.notifyAll();
            // This loop does not check ableToDraw, unlike GLThread.requestRenderAndWait. A request
            // made before the EGL surface exists therefore waits until a frame is actually drawn,
            // or until the thread pauses, exits or marks the surface bad.
            while (!mGLThread.mExited && !mGLThread.mPaused && !mGLThread.mRenderComplete
                    && !mGLThread.mSurfaceIsBad) {
                try {
                    sGLThreadManager.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    public void onResume() {
        if (mWindow instanceof GLSurfaceView) {
            ((GLSurfaceView) mWindow).onResume();
        } else {
            // mOnResumed starts false, so the first call always goes through; later calls are
            // ignored until onPause clears the flag.
            if (mOnResumed) {
                Log.w(TAG, "GPUImage already onResume. Skipped.");
                return;
            }
            if (LOG_THREADS) {
                Log.i(TAG, "onResume");
            }
            if (mGLThread != null) {
                // Blocks until the GL thread leaves the paused state, then restarts the continuous
                // scheduler.
                mGLThread.onResume();
                // recover from pbuffer suspension
                if (mPbufferWidth > 0 && mPbufferHeight > 0) {
                    // Example: after setRenderWindow(640, 480), setRenderer and onResume, this
                    // marks the surface present and sets 640x480. The GL thread then creates the
                    // context and pbuffer and draws its first frame.
                    mSurfaceDestroyed = false;
                    mGLThread.surfaceCreated();
                    mGLThread.onWindowResize(mPbufferWidth, mPbufferHeight);
                }
            }
            mOnResumed = true;
            mOnPaused = false;
        }
    }

    public void onPause() {
        if (mWindow instanceof GLSurfaceView) {
            final GLSurfaceView window = (GLSurfaceView) mWindow;
            // The release event is queued before the pause request. The GL loop takes queued
            // events before it updates the pause state, so onSurfaceDestroyed runs while the
            // context is still current.
            checkSurfaceDestroyedOnPause();
            window.onPause();
        } else {
            if (mOnPaused) {
                Log.w(TAG, "GPUImage already onPause. Skipped.");
                return;
            }
            if (mGLThread != null) {
                checkSurfaceDestroyedOnPause();
                // Blocks until the GL thread confirms the pause, having released the EGL surface
                // and, unless the context is preserved, the context too.
                mGLThread.onPause();
                // a pbuffer has no window callbacks, so drop its surface here
                if (mPbufferWidth > 0 && mPbufferHeight > 0) {
                    // The GL thread, already paused, notices the lost surface and sets
                    // mWaitingForSurface, which lets surfaceDestroyed return.
                    mSurfaceDestroyed = true;
                    mGLThread.surfaceDestroyed();
                }
            }
            mOnResumed = false;
            mOnPaused = true;
        }
    }

    /**
     * For a GLSurfaceView nothing is done here. For other targets the GL thread is stopped and
     * this call waits until it has exited.
     */
    public void onDestroy() {
        if (mWindow instanceof GLSurfaceView) {
            
        } else {
            if (LOG_THREADS) {
                Log.i(TAG, "onDestroy");
            }
            if (mGLThread != null) {
                mGLThread.requestExitAndWait();
            }
        }
    }

    protected void onAttachedToWindow() {
        if (mWindow instanceof GLSurfaceView) {
            
        } else {
            // A fresh GLThread is started only when the instance was detached and a renderer
            // exists. The old thread has already exited through onDetachedFromWindow.
            if (mDetached && (mRenderer != null)) {
                // A new GLThread starts in continuous mode. Example: a thread that was in
                // RENDERMODE_WHEN_DIRTY passes 0 to the replacement before start, while a
                // continuous one needs no call.
                int renderMode = GPUImage.RENDERMODE_CONTINUOUSLY;
                if (mGLThread != null) {
                    renderMode = mGLThread.getRenderMode();
                }
                mGLThread = new GLThread(mThisWeakRef);
                if (renderMode != GPUImage.RENDERMODE_CONTINUOUSLY) {
                    mGLThread.setRenderMode(renderMode);
                }
                mGLThread.start();
            }
            mDetached = false;
        }
    }

    protected void onDetachedFromWindow() {
        if (mWindow instanceof GLSurfaceView) {
        
        } else {
            if (mGLThread != null) {
                // Blocks until the GL thread has exited, and has released its EGL surface and
                // context in the finally block of guardedRun.
                mGLThread.requestExitAndWait();
            }
            mDetached = true;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            if (mGLThread != null) {
                // Stop the render thread in case onDestroy() was never called.
                mGLThread.requestExitAndWait();
            }
        } finally {
            super.finalize();
        }
    }

    /**
     * Setting a view zeroes the pbuffer size and setting a size clears mWindow, so
     * checkRenderWindowState and EglHelper.createSurface always see at most one kind of target.
     */
    private void setWindow(View window) {
        if (window == null) {
            throw new IllegalArgumentException("render window is null.");
        }
        mWindow = window;
        mPbufferWidth = 0;
        mPbufferHeight = 0;
    }

    private void setWindow(int width, int height) {
        // Both dimensions must be positive. This is what lets the pbuffer checks elsewhere test
        // only for values greater than zero.
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("render pbuffer size is invalid: " + width + "x" + height);
        }
        mPbufferWidth = width;
        mPbufferHeight = height;
        mWindow = null;
    }

    private void checkRenderWindowState() {
        // The pbuffer sizes are either both zero or both positive, so this test is true exactly
        // when no setRenderWindow overload has succeeded.
        if (mWindow == null && mPbufferWidth == 0 && mPbufferHeight == 0) {
            throw new IllegalStateException("setRenderWindow has never been called for this instance.");
        }
    }

    private void checkRenderThreadState() {
        // mRenderer is set for every kind of target, while mGLThread is set only for targets other
        // than GLSurfaceView, so either field shows that setRenderer already ran.
        if (mGLThread != null || mRenderer != null) {
            throw new IllegalStateException("setRenderer has already been called for this instance.");
        }
    }

    private void checkSurfaceDestroyedOnPause() {
        if (!mPreserveEGLContextOnPause) {
            // The context will be lost on pause, let the renderer release its resources
            // on the GL thread while a display is still current.
            queueEvent(new Runnable() {
                @Override
                public void run() {
                    // eglGetCurrentDisplay returns EGL_NO_DISPLAY when no context is current on
                    // this thread. In that case the renderer has no GL resources to free, and the
                    // callback is skipped.
                    EGLDisplay display = ((EGL10) EGLContext.getEGL()).eglGetCurrentDisplay();
                    if (display != null && display != EGL10.EGL_NO_DISPLAY && mRenderer != null) {
                        mRenderer.onSurfaceDestroyed();
                    }
                }
            });
        }
    }

    /**
     * Paces continuous rendering with vsync. Each frame callback on the main thread's
     * Choreographer posts itself again and sets mRequestRender, and readyToDraw returns false, so
     * the GL thread draws once per frame callback.
     */
    private static class ChoreographerScheduler
            implements Scheduler, Choreographer.FrameCallback {
        
        private GLThread mGLThread;
        private Choreographer mChoreographer;
        /**
         * Volatile because start and stop may run before the main-thread post has set
         * mChoreographer. This flag records such an early start so the posted runnable can carry
         * it out later.
         */
        private volatile boolean mAutoStart;

        public ChoreographerScheduler(GLThread glThread) {
            mGLThread = glThread;
            // The constructor runs on the thread that calls setRenderer or onAttachedToWindow.
            // Passing false lets it return without waiting for the main looper.
            initChoreographer(false);
        }

        @Override
        public void doFrame(long frameTimeNanos) {
            if (LOG_CHOREOGRAPHER_DO_FRAME) {
                Log.d(TAG, "ChoreographerScheduler doFrame(" + frameTimeNanos + ")");
            }

            // Once the mode leaves continuous, the callback stops posting itself, so the frame
            // chain ends even if stop is never called.
            if (mGLThread.getRenderMode() == RENDERMODE_CONTINUOUSLY) {
                mChoreographer.postFrameCallback(this);
                mGLThread.requestRender();
            }
        }

        @Override
        public void start() {
            if (LOG_CHOREOGRAPHER) {
                Log.d(TAG, "ChoreographerScheduler start()");
            }

            // In when-dirty mode only explicit requestRender calls cause draws, so no frame
            // callback is needed.
            if (mGLThread.getRenderMode() == RENDERMODE_WHEN_DIRTY) {
                return;
            }
            if (mChoreographer == null) {
                mAutoStart = true;
            } else {
                // Removing the callback before posting it means repeated start calls, such as
                // surfaceCreated followed by onResume, still leave only one callback per frame.
                mChoreographer.removeFrameCallback(this);
                mChoreographer.postFrameCallback(this);
            }
        }

        @Override
        public void stop() {
            if (LOG_CHOREOGRAPHER) {
                Log.d(TAG, "ChoreographerScheduler stop()");
            }

            if (mChoreographer == null) {
                mAutoStart = false;
            } else {
                mChoreographer.removeFrameCallback(this);
            }
        }

        private void initChoreographer(boolean sync) {
            // Choreographer.getInstance returns the instance of the calling thread's looper. The
            // main looper's instance is used, fetched directly on the main thread or by a post to
            // it from any other thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                mChoreographer = Choreographer.getInstance();
            } else {
                Handler handler = new Handler(Looper.getMainLooper());
                if (sync) {
                    // The synchronous branch posts to the front of the main queue and then blocks
                    // on this object until the main thread has stored the instance and called
                    // notifyAll.
                    handler.postAtFrontOfQueue(new Runnable() {
                        @Override
                        public void run() {
                            if (LOG_CHOREOGRAPHER) {
                                Log.d(TAG, "ChoreographerScheduler init onCreate()");
                            }
                            synchronized(ChoreographerScheduler.this) {
                                mChoreographer = Choreographer.getInstance();
                                ChoreographerScheduler.this.notifyAll();
                            }
                        }
                    });
        
                    synchronized(ChoreographerScheduler.this) {
                        while (mChoreographer == null) {
                            try {
                                ChoreographerScheduler.this.wait();
                            } catch (InterruptedException e) {
                            }
                        }
                    }
                } else {
                    handler.postAtFrontOfQueue(new Runnable() {
                        @Override
                        public void run() {
                            if (LOG_CHOREOGRAPHER) {
                                Log.d(TAG, "ChoreographerScheduler init onCreate()");
                            }
                            mChoreographer = Choreographer.getInstance();
                            // Applies a start that was requested before the instance existed.
                            // start still checks the render mode, so a switch to when-dirty in the
                            // meantime is respected.
                            if (mAutoStart) {
                                mAutoStart = false;
                                start();
                            }
                        }
                    });
                }
            }
        }

        @Override
        public boolean readyToDraw() {
            // The ChoreographerScheduler will request render on demand, so this interface will
            // always return false.
            return false;
        }
    }

    /**
     * Used for a SurfaceView target, or when the GPUImage is gone. In continuous mode readyToDraw
     * returns true, so the GL loop draws again as soon as each frame finishes, without needing
     * mRequestRender.
     */
    private static class QueueStuffingScheduler implements Scheduler {
        private GLThread mGLThread;
        public QueueStuffingScheduler(GLThread glThread) {
            mGLThread = glThread;
        }

        @Override
        public boolean readyToDraw() {
            return mGLThread.getRenderMode() == RENDERMODE_CONTINUOUSLY;
        }

        @Override
        public void start() {
        }

        @Override
        public void stop() {
        }
    }

    /**
     * GLThread.readyToDraw consults readyToDraw only when no render is requested. start and stop
     * are called when the surface appears or goes away, when the thread resumes or pauses, and
     * when the render mode changes.
     */
    private interface Scheduler {
        boolean readyToDraw();
        void start();
        void stop();
    }

    /**
     * All four callbacks run on the render thread, whether that is a GLThread or the
     * GLSurfaceView's own thread. In the shown code, onSurfaceDestroyed is called only from the
     * event that onPause queues when the context is not preserved.
     */
    public interface Renderer {
        /**
         * Called when the surface is created or recreated.
         */
        void onSurfaceCreated();

        /**
         * Called when the surface changed size.
         */
        void onSurfaceChanged(int width, int height);

        /**
         * Called to draw the current frame.
         */
        void onDrawFrame();

        /**
         * Called when the surface destroyed.
         */
        void onSurfaceDestroyed();
    }

    /**
     * Example for the FPS log: 90 frames counted over 1.5e9 ns gives 90 / 1.5 = 60 fps, after
     * which the counter and the time stamp restart.
     */
    private static class RendererWrapper implements Renderer {
        private final Renderer mRenderer;

        /**
         * Gates onDrawFrame. It is true from onSurfaceCreated until onSurfaceDestroyed, so frames
         * drawn outside that window are dropped until the next onSurfaceCreated.
         */
        private boolean mCreated;
        private long mRendererFPSTimeNanos;
        private int mRendererFrames;

        public RendererWrapper(Renderer renderer) {
            if (renderer == null) {
                throw new IllegalArgumentException("renderer can not be null");
            }
            mRenderer = renderer;
        }

        @Override
        public void onSurfaceCreated() {
            mRenderer.onSurfaceCreated();
            mCreated = true;
        }

        @Override
        public void onSurfaceChanged(int width, int height) {
            mRenderer.onSurfaceChanged(width, height);
        }

        @Override
        public void onDrawFrame() {
            // ignore onDrawFrame before onSurfaceCreated()
            if (!mCreated) {
                return;
            }
            
            if (LOG_RENDERER_DRAW_FRAME) {
                Log.d(TAG, "OpenGL draw");
            }
                
            if (LOG_RENDERER_FPS) {
                final long nowNanos = System.nanoTime();
                long diff = nowNanos - mRendererFPSTimeNanos;
                if (diff >= 1000000000) {
                    float fps = mRendererFrames / (diff / 1e9f);
                    Log.d(TAG, "FPS: " + fps + ", time(ms): " + (diff / 1000000 / 10000 * 10000));
                    mRendererFPSTimeNanos = nowNanos;
                    mRendererFrames = 0;
                }
                mRendererFrames++;
            }

            mRenderer.onDrawFrame();
        }

        @Override
        public void onSurfaceDestroyed() {
            mRenderer.onSurfaceDestroyed();
            mCreated = false;
        }
    }

    /**
     * The object's monitor is the one lock for every GLThread flag. Each state change and each
     * wait in this class synchronizes on it.
     */
    private static class GLThreadManager {
        
        public GLThreadManager() {
        }

        public synchronized void threadExiting(GLThread thread) {
            if (LOG_THREADS) {
                Log.i(TAG, "GLThread exiting tid=" + thread.getId());
            }
            // Setting mExited and calling notifyAll ends every wait loop that tests mExited, even
            // when the thread dies from an exception.
            thread.mExited = true;
            notifyAll();
        }

        /*
         * Requires that we are already in the
         * sGLThreadManager monitor when this is called.
         */
        public void releaseEglContextLocked(GLThread thread) {
            if (LOG_EGL) {
                Log.d(TAG, "sGLThreadManager releaseEglContextLocked()");
            }
            
            // Only wakes waiters so they re-check state after a context is released or a context
            // start fails. The call must hold the monitor, or notifyAll throws
            // IllegalMonitorStateException.
            notifyAll();
        }
    }

    /**
     * Static, so all GPUImage instances in the process share one lock. Any instance's notifyAll
     * wakes waiters of every instance, and each waiter re-checks its own condition.
     */
    private static final GLThreadManager sGLThreadManager = new GLThreadManager();

    private static class GLThread extends Thread {

        private WeakReference<GPUImage> mWeakRef;

        private EglHelper mEglHelper;

        /**
         * Set by requestExitAndWait and checked first on every pass, so exit wins over pending
         * events and draws.
         */
        private boolean mShouldExit;
        private boolean mExited;
        /**
         * mRequestPaused is what callers ask for, and mPaused is what the GL thread has
         * acknowledged. The two differ only until the loop's next pass.
         */
        private boolean mRequestPaused;
        private boolean mPaused;
        /**
         * mHasSurface follows the surface callbacks, and mWaitingForSurface is the GL thread's
         * acknowledgement that the surface is gone. mSurfaceIsBad blocks drawing after a failed
         * surface creation or swap, until the surface is lost and comes back.
         */
        private boolean mHasSurface;
        private boolean mSurfaceIsBad;
        private boolean mWaitingForSurface;
        private boolean mHaveEglContext;
        private boolean mHaveEglSurface;
        /**
         * Cleared by surfaceCreated and set after each EGL surface attempt, whether it succeeded
         * or failed. One of the conditions that ends surfaceCreated's wait.
         */
        private boolean mFinishedCreatingEglSurface;
        private boolean mShouldReleaseEglContext;
        private ArrayList<Runnable> mEventQueue = new ArrayList<Runnable>();
        /**
         * Starts true so that the first drawable pass copies mWidth and mHeight into the local
         * size and calls onSurfaceChanged with real values.
         */
        private boolean mSizeChanged = true;

        // Once the thread is started, all accesses to the following member
        // variables are protected by the sGLThreadManager monitor
        private int mWidth = 0;
        private int mHeight = 0;
        private boolean mRequestRender = true;
        private int mRenderMode = RENDERMODE_CONTINUOUSLY;
        private boolean mWantRenderNotification = false;
        /**
         * Set by the GL thread one pass after a frame it was asked to report has been swapped.
         * requestRenderAndWait, onWindowResize and onResume wait for it.
         */
        private boolean mRenderComplete;

        /**
         * Scheduler
         */
        private Scheduler mContinuousScheduler;

        /**
         * A SurfaceView target gets queue stuffing. A TextureView or a pbuffer, where mWindow is
         * null, gets Choreographer pacing.
         */
        GLThread(WeakReference<GPUImage> weakRef) {
            mWeakRef = weakRef;
            GPUImage image = weakRef.get();
            if (image == null || (image.mWindow instanceof SurfaceView)) {
                mContinuousScheduler = new QueueStuffingScheduler(this);
            } else {
                mContinuousScheduler = new ChoreographerScheduler(this);
            }
        }

        @Override
        public void run() {
            setName("GLThread " + getId());
            if (LOG_THREADS) {
                Log.i(TAG, "starting tid=" + getId());
            }

            try {
                // An InterruptedException from a wait ends the loop quietly. The finally block
                // marks the thread as exited whether guardedRun returned or threw.
                guardedRun();
            } catch (InterruptedException e) {
                // fall thru and exit normally
            } finally {
                sGLThreadManager.threadExiting(this);
            }
        }

        /*
         * This private method should only be called inside a
         * synchronized(sGLThreadManager) block.
         */
        private void stopEglSurfaceLocked() {
            // Clears the flag before destroying, so the surface is not destroyed twice. Callers
            // must hold sGLThreadManager.
            if (mHaveEglSurface) {
                mHaveEglSurface = false;
                mEglHelper.destroySurface();
            }
        }

        /*
         * This private method should only be called inside a
         * synchronized(sGLThreadManager) block.
         */
        private void stopEglContextLocked() {
            if (mHaveEglContext) {
                mEglHelper.finish();
                mHaveEglContext = false;
                sGLThreadManager.releaseEglContextLocked(this);
            }
        }

        /**
         * Each pass reads and updates the shared flags under the monitor, copying what it needs
         * into locals. Event runs, EGL surface creation, renderer callbacks and the buffer swap
         * then happen outside the lock, so other threads are not blocked while a frame is drawn.
         */
        private void guardedRun() throws InterruptedException {
            mEglHelper = new EglHelper(mWeakRef);
            mHaveEglContext = false;
            mHaveEglSurface = false;
            mWantRenderNotification = false;

            boolean createEglContext = false;
            boolean createEglSurface = false;
            boolean lostEglContext = false;
            boolean sizeChanged = false;
            boolean wantRenderNotification = false;
            boolean doRenderNotification = false;
            boolean askedToReleaseEglContext = false;
            int w = 0;
            int h = 0;
            Runnable event = null;

            try {
                while (true) {
                    synchronized (sGLThreadManager) {
                        while (true) {
                            if (mShouldExit) {
                                return;
                            }

                            // Events are taken before the pause and surface checks, so every
                            // queued event runs in order before a pending pause is acknowledged.
                            if (!mEventQueue.isEmpty()) {
                                event = mEventQueue.remove(0);
                                break;
                            }

                            // Update the pause state.
                            boolean pausing = false;
                            if (mPaused != mRequestPaused) {
                                // pausing is true only on the pass that enters the paused state,
                                // so the EGL teardown below runs once per pause.
                                pausing = mRequestPaused;
                                mPaused = mRequestPaused;
                                sGLThreadManager.notifyAll();
                                
                                if (LOG_THREADS) {
                                    Log.i(TAG, "mPaused is now " + mPaused + " tid=" + getId());
                                }
                            }

                            // Do we need to give up the EGL context?
                            if (mShouldReleaseEglContext) {
                                if (LOG_THREADS) {
                                    Log.i(TAG, "releasing EGL context because asked to tid=" + getId());
                                }
                                stopEglSurfaceLocked();
                                stopEglContextLocked();
                                mShouldReleaseEglContext = false;
                                askedToReleaseEglContext = true;
                            }

                            // Have we lost the EGL context?
                            if (lostEglContext) {
                                stopEglSurfaceLocked();
                                stopEglContextLocked();
                                lostEglContext = false;
                            }

                            // When pausing, release the EGL surface.
                            if (pausing && mHaveEglSurface) {
                                stopEglSurfaceLocked();
                            }

                            // When pausing, release the EGL context unless it should be preserved.
                            if (pausing && mHaveEglContext) {
                                // If the GPUImage has been collected, its preference cannot be
                                // read and the context is released.
                                GPUImage image = mWeakRef.get();
                                if (image == null || !image.mPreserveEGLContextOnPause) {
                                    stopEglContextLocked();
                                }
                            }

                            // Have we lost the SurfaceView surface?
                            if ((!mHasSurface) && (!mWaitingForSurface)) {
                                if (LOG_SURFACE) {
                                    Log.i(TAG, "noticed surfaceView surface lost tid=" + getId());
                                }
                                if (mHaveEglSurface) {
                                    stopEglSurfaceLocked();
                                }
                                mWaitingForSurface = true;
                                mSurfaceIsBad = false;
                                sGLThreadManager.notifyAll();
                            }

                            // Have we acquired the surface view surface?
                            if (mHasSurface && mWaitingForSurface) {
                                if (LOG_SURFACE) {
                                    Log.i(TAG, "noticed surfaceView surface acquired tid=" + getId());
                                }
                                mWaitingForSurface = false;
                                sGLThreadManager.notifyAll();
                            }

                            // doRenderNotification was set after the previous frame's swap.
                            // Setting mRenderComplete here wakes the callers that waited for that
                            // frame.
                            if (doRenderNotification) {
                                if (LOG_SURFACE) {
                                    Log.i(TAG, "sending render notification tid=" + getId());
                                }
                                mWantRenderNotification = false;
                                doRenderNotification = false;
                                mRenderComplete = true;
                                sGLThreadManager.notifyAll();
                            }

                            // Ready to draw?
                            if (readyToDraw()) {
                                // If we don't have an EGL context, try to acquire one.
                                if (!mHaveEglContext) {
                                    // Just after a requested release, the context is not recreated
                                    // on this pass. The pass falls through to wait, and the next
                                    // wakeup creates a new one.
                                    if (askedToReleaseEglContext) {
                                        askedToReleaseEglContext = false;
                                    } else {
                                        try {
                                            mEglHelper.start();
                                        } catch (RuntimeException t) {
                                            // Waiters are woken before the exception propagates.
                                            // It ends guardedRun, whose finally cleans up, and run
                                            // then marks the thread as exited.
                                            sGLThreadManager.releaseEglContextLocked(this);
                                            throw t;
                                        }
                                        mHaveEglContext = true;
                                        createEglContext = true;
                                        sGLThreadManager.notifyAll();
                                    }
                                }

                                // A new context, or a surface dropped by a pause or loss, needs a
                                // new EGL surface, and the renderer must be told its size again.
                                if (mHaveEglContext && !mHaveEglSurface) {
                                    mHaveEglSurface = true;
                                    createEglSurface = true;
                                    sizeChanged = true;
                                }

                                if (mHaveEglSurface) {
                                    // Example: onWindowResize(1080, 1920) sets mSizeChanged. Here
                                    // w and h become 1080 and 1920 and the EGL surface is rebuilt,
                                    // then onSurfaceChanged(1080, 1920) runs outside the lock
                                    // before the draw.
                                    if (mSizeChanged) {
                                        sizeChanged = true;
                                        w = mWidth;
                                        h = mHeight;
                                        mWantRenderNotification = true;
                                        if (LOG_SURFACE) {
                                            Log.i(TAG, "noticing that we want render notification" + " tid=" + getId());
                                        }

                                        // Destroy and recreate the EGL surface.
                                        createEglSurface = true;

                                        mSizeChanged = false;
                                    }
                                    // The request is used up by this draw. In when-dirty mode the
                                    // next frame needs another requestRender.
                                    mRequestRender = false;
                                    sGLThreadManager.notifyAll();
                                    if (mWantRenderNotification) {
                                        // The request is copied into a local so it can be honoured
                                        // only after this frame's swap.
                                        wantRenderNotification = true;
                                    }
                                    break;
                                }
                            } else {
                                if (LOG_THREADS) {
                                    Log.i(TAG, "waiting tid=" + getId() + " mHaveEglContext: " + mHaveEglContext + " mHaveEglSurface: " + mHaveEglSurface + " mPaused: " + mPaused + " mHasSurface: " + mHasSurface + " mSurfaceIsBad: " + mSurfaceIsBad + " mWaitingForSurface: " + mWaitingForSurface + " mWidth: " + mWidth + " mHeight: " + mHeight + " mRequestRender: " + mRequestRender + " mRenderMode: " + mRenderMode);
                                }
                            }
                            // Releases the monitor until some thread calls notifyAll, then
                            // re-checks everything from the top.
                            sGLThreadManager.wait();
                        }
                    } // end of synchronized(sGLThreadManager)

                    if (event != null) {
                        event.run();
                        event = null;
                        // After an event runs, the loop goes back to the checks without drawing,
                        // so each event does not cost a frame.
                        continue;
                    }

                    if (createEglSurface) {
                        if (LOG_SURFACE) {
                            Log.w(TAG, "egl createSurface");
                        }
                        
                        // On failure the surface is marked bad, so readyToDraw stays false until
                        // the surface is lost and comes back. createEglSurface stays true, so the
                        // next drawable pass tries again.
                        if (mEglHelper.createSurface()) {
                            synchronized (sGLThreadManager) {
                                mFinishedCreatingEglSurface = true;
                                sGLThreadManager.notifyAll();
                            }
                        } else {
                            synchronized (sGLThreadManager) {
                                mFinishedCreatingEglSurface = true;
                                mSurfaceIsBad = true;
                                sGLThreadManager.notifyAll();
                            }
                            continue;
                        }
                        createEglSurface = false;
                    }

                    // onSurfaceCreated runs after the surface has been made current, so the
                    // renderer's GL setup has a current context and surface.
                    if (createEglContext) {
                        GPUImage image = mWeakRef.get();
                        if (image != null) {
                            if (LOG_RENDERER) {
                                Log.w(TAG, "onSurfaceCreated");
                            }
                            
                            image.mRenderer.onSurfaceCreated();
                        }
                        createEglContext = false;
                    }

                    if (sizeChanged) {
                        GPUImage image = mWeakRef.get();
                        if (image != null) {
                            if (LOG_RENDERER) {
                                Log.w(TAG, "onSurfaceChanged(" + w + ", " + h + ")");
                            }
                            
                            image.mRenderer.onSurfaceChanged(w, h);
                        }
                        sizeChanged = false;
                    }

                    {
                        GPUImage image = mWeakRef.get();
                        if (image != null) {
                            image.mRenderer.onDrawFrame();
                        }
                    }

                    int swapError = mEglHelper.swap();
                    switch (swapError) {
                        case EGL10.EGL_SUCCESS:
                            break;
                        // The next pass tears down the surface and the context. A new context is
                        // then created, and the renderer's onSurfaceCreated runs again to rebuild
                        // its GL state.
                        case EGL11.EGL_CONTEXT_LOST:
                            if (LOG_SURFACE) {
                                Log.i(TAG, "egl context lost tid=" + getId());
                            }
                            
                            lostEglContext = true;
                            break;
                        default:
                            // Other errors typically mean that the current surface is bad,
                            // probably because the SurfaceView surface has been destroyed,
                            // but we haven't been notified yet.
                            synchronized (sGLThreadManager) {
                                mSurfaceIsBad = true;
                                sGLThreadManager.notifyAll();
                            }
                            break;
                    }

                    if (wantRenderNotification) {
                        // Takes effect on the next pass under the monitor, where mRenderComplete
                        // is set.
                        doRenderNotification = true;
                        wantRenderNotification = false;
                    }
                }

            } finally {
                /*
                 * clean-up everything. The only way to exit this run() is if
                 * the thread is asked to be shutdown.
                 */
                synchronized (sGLThreadManager) {
                    stopEglSurfaceLocked();
                    stopEglContextLocked();
                }
            }
        }

        /**
         * Waiters use this to avoid blocking when the thread has no context or surface to draw
         * with, since no completion would come then.
         */
        public boolean ableToDraw() {
            return mHaveEglContext && mHaveEglSurface && readyToDraw();
        }

        /**
         * Example: with queue stuffing in continuous mode, this is true whenever the thread is
         * unpaused, has a good surface and a positive size. With the Choreographer scheduler it is
         * true only after a requestRender. A size of 0x0 never draws.
         */
        private boolean readyToDraw() {
            return (!mPaused) && mHasSurface && (!mSurfaceIsBad)
                    && (mWidth > 0) && (mHeight > 0) && (mRequestRender || mContinuousScheduler.readyToDraw());
        }

        public void setRenderMode(int renderMode) {
            // Only 0 and 1 are accepted.
            if ( !((RENDERMODE_WHEN_DIRTY <= renderMode) && (renderMode <= RENDERMODE_CONTINUOUSLY)) ) {
                throw new IllegalArgumentException("renderMode");
            }
            synchronized (sGLThreadManager) {
                mRenderMode = renderMode;
                sGLThreadManager.notifyAll();
                if (mRenderMode == RENDERMODE_WHEN_DIRTY) {
                    mContinuousScheduler.stop();
                } else {
                    mContinuousScheduler.start();
                }
            }
        }

        public int getRenderMode() {
            synchronized (sGLThreadManager) {
                return mRenderMode;
            }
        }

        public void requestRender() {
            synchronized (sGLThreadManager) {
                mRequestRender = true;
                sGLThreadManager.notifyAll();
            }
        }

        public void requestRenderAndWait() {
            synchronized (sGLThreadManager) {
                // On the GL thread itself the wait could never end, so the call does nothing.
                if (Thread.currentThread() == this) {
                    // Null operation.
                    return;
                }
                mWantRenderNotification = true;
                mRequestRender = true;
                mRenderComplete = false;

                sGLThreadManager.notifyAll();

                // Returns at once if the thread cannot draw yet, for example before its first EGL
                // surface exists.
                while ((!mExited) && (!mPaused) && (!mRenderComplete)
                        && ableToDraw()) {
                    try {
                        sGLThreadManager.wait();
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
        
        public void surfaceCreated() {
            synchronized(sGLThreadManager) {
                if (LOG_THREADS) {
                    Log.i(TAG, "surfaceCreated tid=" + getId());
                }
                
                mHasSurface = true;
                mFinishedCreatingEglSurface = false;
                sGLThreadManager.notifyAll();
                
                // mWaitingForSurface is true only after the GL thread has acknowledged a loss. On
                // a first start that has not happened yet, so the call may return at once.
                while (mWaitingForSurface && !mFinishedCreatingEglSurface && !mExited) {
                    try {
                        sGLThreadManager.wait();
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                    }
                }
                
                mContinuousScheduler.start();
            }
        }

        public void surfaceDestroyed() {
            synchronized(sGLThreadManager) {
                if (LOG_THREADS) {
                    Log.i(TAG, "surfaceDestroyed tid=" + getId());
                }
                
                mHasSurface = false;
                sGLThreadManager.notifyAll();
                
                // The GL thread sets mWaitingForSurface only after it has destroyed its EGL
                // surface, so the native surface is no longer used once this returns.
                while ((!mWaitingForSurface) && (!mExited)) {
                    try {
                        sGLThreadManager.wait();
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                    }
                }
                
                mContinuousScheduler.stop();
            }
        }

        public void onPause() {
            synchronized (sGLThreadManager) {
                mRequestPaused = true;
                sGLThreadManager.notifyAll();
                if (LOG_THREADS) {
                    Log.i(TAG, "onPause tid=" + getId());
                }
                // Ends once the GL thread sets mPaused, after it has processed all queued events
                // and released its surface.
                while ((!mExited) && (!mPaused)) {
                    if (LOG_THREADS) {
                        Log.i("Main thread", "onPause waiting for mPaused.");
                    }
                    try {
                        sGLThreadManager.wait();
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                    }
                }
                
                mContinuousScheduler.stop();
            }
        }

        public void onResume() {
            synchronized (sGLThreadManager) {
                mRequestPaused = false;
                // Forces one frame after resuming, even in when-dirty mode.
                mRequestRender = true;
                mRenderComplete = false;
                sGLThreadManager.notifyAll();
                if (LOG_THREADS) {
                    Log.i(TAG, "onResume tid=" + getId());
                }
                // Ends once the GL thread clears mPaused, or when a render has already completed.
                while ((!mExited) && mPaused && (!mRenderComplete)) {
                    if (LOG_THREADS) {
                        Log.i("Main thread", "onResume waiting for !mPaused.");
                    }
                    try {
                        sGLThreadManager.wait();
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                    }
                }
                
                mContinuousScheduler.start();
            }
        }
        
        public void onWindowResize(int w, int h) {
            synchronized (sGLThreadManager) {
                mWidth = w;
                mHeight = h;
                mSizeChanged = true;
                mRequestRender = true;
                mRenderComplete = false;

                // If we are already on the GL thread, this means a client callback
                // has caused reentrancy, for example via updating the SurfaceView
                // size or Y-flip mode. In this case, calling requestRenderAndWait() will
                // cause a deadlock because the following code request
                // to execute on the render thread
                // Therefore, we should avoid the wait for that situation.
                // One consequence is that the caller will regain control quickly, but
                // this should be ok, since they are running on the render thread anyway.
                if (Thread.currentThread() == this) {
                    return;
                }

                sGLThreadManager.notifyAll();

                // Wait for thread to react to resize and render a frame
                while (!mExited && !mPaused && !mRenderComplete
                        && ableToDraw()) {
                    if (LOG_SURFACE) {
                        Log.i(TAG, "onWindowResize waiting for render complete from tid=" + getId());
                    }
                    try {
                        sGLThreadManager.wait();
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
        
        public void requestExitAndWait() {
            // don't call this from GLThread thread or it is a guaranteed
            // deadlock!
            synchronized (sGLThreadManager) {
                mShouldExit = true;
                sGLThreadManager.notifyAll();
                while (!mExited) {
                    try {
                        sGLThreadManager.wait();
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }

        public void requestReleaseEglContextLocked() {
            // notifyAll requires the caller to hold sGLThreadManager, or it throws
            // IllegalMonitorStateException. The GL loop then releases both the surface and the
            // context on its next pass.
            mShouldReleaseEglContext = true;
            sGLThreadManager.notifyAll();
        }

        /**
         * Queue an "event" to be run on the GL rendering thread.
         * 
         * @param r the runnable to be run on the GL rendering thread.
         */
        public void queueEvent(Runnable r) {
            if (r == null) {
                throw new IllegalArgumentException("r must not be null");
            }
            synchronized (sGLThreadManager) {
                // Events run in the order they were added, each on its own pass of the GL loop.
                mEventQueue.add(r);
                sGLThreadManager.notifyAll();
            }
        }
    }

    /**
     * Holds the one EGL surface of a GLThread. mIsPbufferSurface records whether that surface is
     * offscreen, so swap can skip presenting.
     */
    private static class EglHelper {
        private WeakReference<GPUImage> mWeakRef;
        private Object mEglSurface;
        private boolean mIsPbufferSurface;

        private EGLWrapper mEGLWrapper;
        
        public EglHelper(WeakReference<GPUImage> weakRef) {
            mWeakRef = weakRef;
            mEGLWrapper = new EGLWrapper(LOG_EGL);
        }

        /**
         * Initialize EGL for a given configuration spec.
         */
        public void start() {
            int esVersion = 0;
            GPUImage image = mWeakRef.get();
            if (image != null) {
                esVersion = image.mEGLContextClientVersion;
            }
            // fall back to ES 3 when no valid version was set
            if (esVersion != 2 && esVersion != 3) {
                esVersion = 3;
            }
            mEGLWrapper.chooseConfig(esVersion);
            mEGLWrapper.createContext(null);
        }

        /**
         * Create an egl surface for the current SurfaceView surface.
         * 
         * @return true if the surface was created successfully.
         */
        public boolean createSurface() {
            if (LOG_EGL) {
                Log.w(TAG, "createSurface()  tid=" + Thread.currentThread().getId());
            }

            /*
             * The window size has changed, so we need to create a new
             * surface.
             */
            destroySurface();

            GPUImage image = mWeakRef.get();
            if (image == null) {
                return false;
            }

            // A GLSurfaceView is also a SurfaceView, but no GLThread is started for that target,
            // so this branch serves plain SurfaceViews only.
            if (image.mWindow instanceof SurfaceView) {
                SurfaceHolder holder = ((SurfaceView) image.mWindow).getHolder();
                try {
                    mEglSurface = mEGLWrapper.createWindowSurface(holder);
                    mIsPbufferSurface = false;
                } catch (IllegalArgumentException e) {
                    Log.e(TAG, "eglCreateWindowSurface", e);
                }
            } else if (image.mWindow instanceof TextureView) {
                SurfaceTexture surface = ((TextureView) image.mWindow).getSurfaceTexture();
                try {
                    mEglSurface = mEGLWrapper.createWindowSurface(surface);
                    mIsPbufferSurface = false;
                } catch (IllegalArgumentException e) {
                    Log.e(TAG, "eglCreateWindowSurface", e);
                }
            } else {
                if (image.mPbufferWidth > 0 && image.mPbufferHeight > 0) {
                    int width = image.mPbufferWidth;
                    int height = image.mPbufferHeight;
                    try {
                        mEglSurface = mEGLWrapper.createPbufferSurface(width, height);
                        mIsPbufferSurface = true;
                    } catch (IllegalArgumentException e) {
                        Log.e(TAG, "eglCreatePbufferSurface", e);
                    }
                } else {
                    // Thrown on the GL thread, this ends guardedRun and the thread.
                    throw new RuntimeException("EglHelper can not find window/pbuffer surface");
                }
            }

            if (!mEGLWrapper.makeCurrent(mEglSurface, mEglSurface)) {
                return false;
            }
            return true;
        }

        /**
         * Display the current render surface.
         * 
         * @return the EGL error code from eglSwapBuffers.
         */
        public int swap() {
            if (mIsPbufferSurface) {
                // A pbuffer has nothing to present, so success is reported and the loop keeps
                // drawing.
                return EGL10.EGL_SUCCESS;
            } else {
                return mEGLWrapper.swapBuffers(mEglSurface);
            }
        }

        public void destroySurface() {
            // The null check makes repeated calls harmless, and createSurface relies on that when
            // it calls this before every creation.
            if (mEglSurface != null) {
                mEGLWrapper.destroySurface(mEglSurface);
                mEglSurface = null;
            }
        }

        public void finish() {
            mEGLWrapper.destroyContext();
            if (LOG_EGL) {
                Log.i(TAG, "eglReleaseThread() tid=" + Thread.currentThread().getId());
            }
        }
    }

    /**
     * A single object serves as the GLSurfaceView's config chooser, context factory and window
     * surface factory, and every call goes through one EGLWrapper. The EGL10, display and config
     * arguments that the view passes in are not used.
     */
    private static class EGLFactory implements GLSurfaceView.EGLConfigChooser,
            GLSurfaceView.EGLContextFactory,
            GLSurfaceView.EGLWindowSurfaceFactory {

        private int mPreferredESVersion;
        private EGLWrapper mEGLWrapper;

        public EGLFactory(int preferredESVersion) {
            mPreferredESVersion = preferredESVersion;
            mEGLWrapper = new EGLWrapper(LOG_EGL);
        }

        @Override
        public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
            // The preferred version fixed in the constructor decides the config. setRenderer
            // passes the caller's version, or 3 when none was set.
            return (EGLConfig) mEGLWrapper.chooseConfig(mPreferredESVersion);
        }

        @Override
        public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig) {
            return (EGLContext) mEGLWrapper.createContext(null);
        }

        @Override
        public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
            mEGLWrapper.destroyContext();
        }

        @Override
        public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display, EGLConfig config, Object nativeWindow) {
            return (EGLSurface) mEGLWrapper.createWindowSurface(nativeWindow);
        }

        @Override
        public void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface) {
            mEGLWrapper.destroySurface(surface);
        }
    }

}
