/*
 * Shows a camera preview by streaming frames into an external GL texture. On the GL thread,
 * `onSurfaceCreated` creates that texture, a `SurfaceTexture` on it, and a `Surface`. Each new
 * camera frame makes `onFrameAvailable` request a render, and `onDrawFrame` then latches the frame
 * and sets up `GLCameraRenderer` from the preview size when needed. It may also hand a
 * pre-processed texture and RGBA buffer to a `SurfaceTextureCallback`, whose returned texture is
 * what gets drawn. Opening, switching and starting the camera run on a dedicated `HandlerThread`,
 * where `updatePreview` binds the camera to the `SurfaceTexture`. Fields such as `mCamera`,
 * `mPreW`/`mPreH` and `mSurfaceTexture` are read and written from the UI, GL and camera threads.
 */
package com.fenmemex.app.android.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.fenmemex.app.android.camera.gpuimage.GLUtility;

import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * GLSurfaceView实现相机预览
 *
 */
public class CameraGLSurfacePreview extends GLSurfaceView implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {
  private static final String TAG = "CameraEngine";

  private static final boolean DEBUG = false;
  private static final String VIEW = "CameraPreview[GLSurfaceView]";

  /**
   * These flags make the first `onFrameAvailable` and `onDrawFrame` log once when `DEBUG` is off.
   */
  private boolean mOnFrameAvailable;
  private boolean mOnDrawFrame;
  /**
   * Keeps a copy of the render mode so `onFrameAvailable` can skip `requestRender` in continuous
   * mode.
   */
  private int mRenderMode;

  private Handler mHandler;
  private HandlerThread mHandlerThread;

  private Camera.PreviewCallback mPreviewCallback;
  private CameraEngine.Callback mCameraEngineCallback;

  /**
   * -1 means no camera has been opened yet; `startPreview()` and `getCameraId(int)` test for it.
   */
  private int mCameraId = -1;

  private int mSurW;
  private int mSurH;
  private int mPreW;
  private int mPreH;
  /**
   * Zero in either ratio field disables aspect fitting in `onMeasure`.
   */
  private int mRatioWidth = 0;
  private int mRatioHeight = 0;
  /**
   * -1 means no external texture exists; `onPause` resets it to -1 after handing the old id to the
   * GL thread for deletion.
   */
  private int mTexExt = -1;

  private SurfaceTexture mSurfaceTexture;
  private Surface mSurface;
  /**
   * The MVP matrix is set to identity in `init` and not changed here.
   */
  private float[] mMVPMatrix;
  /**
   * The texture matrix is refilled every frame from the `SurfaceTexture` transform.
   */
  private float[] mTexMatrix;

  private Camera mCamera;
  private GLCameraRenderer mGLCameraRenderer;

  private SurfaceTextureCallback mTextureCallback;
  /**
   * Receives the RGBA pixels of the current preview frame for the callback.
   */
  private ByteBuffer mRGBABuffer;

  public CameraGLSurfacePreview(Context context) {
    super(context);
    init();
  }

  public CameraGLSurfacePreview(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    // `GLSurfaceView` requires the client version to be set before `setRenderer`.
    this.setEGLContextClientVersion(2);
    // 初始化EGL
    initEGL();
    // 设置Renderer到GLSurfaceView
    setRenderer(this);
    // 仅在有新帧时渲染，由onFrameAvailable请求渲染
    setRenderMode(mRenderMode = RENDERMODE_WHEN_DIRTY);
    // 初始化GLCameraRenderer
    mGLCameraRenderer = new GLCameraRenderer();
    mMVPMatrix = new float[16];
    Matrix.setIdentityM(mMVPMatrix, 0);
    mTexMatrix = new float[16];
    // 初始化HandlerThread,便于切换相机操作的执行
    mHandlerThread = new HandlerThread("CameraHandlerThread");
    // The thread must be started before its looper can back the handler.
    mHandlerThread.start();
    mHandler = new Handler(mHandlerThread.getLooper());
  }

  /**
   * Subclass hook that runs before `setRenderer`, where `GLSurfaceView` EGL settings must be made.
   */
  protected void initEGL() {
    // Do nothing.
  }

  /**
   * Renderer会在创建和重建GLSurface时被调用<br>
   * 做一些初始化的工作<br>
   * 当创建一个OpenGL ES的context的时候调用要小心，EGL的context是完全与进程相关的，并且很多资源都与EGL有关。<br>
   * 比如一个系统相机，如果你的进程抓获了相机那么会产生一个错误，并且其他进程会看到这个错误。<br>
   * 你可以使用onDestroy来释放你的进程自身拥有的资源。<br>
   *
   * @param gl
   * @param config OpenGL ES
   * @see Renderer#onSurfaceCreated(GL10, EGLConfig)
   */
  @Override
  public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
    Log.w(TAG, VIEW + " onSurfaceCreated().");

    GLES20.glClearColor(0, 0, 0, 1.0f);// Camera是个3D的渲染
    GLES20.glDisable(GLES20.GL_DEPTH_TEST);// Enables or disables depth testing.
    // 减少不必要的绘制，开启背面剔除之后会减少两个顶点的渲染。
    GLES20.glEnable(GLES20.GL_CULL_FACE);// Enables or disables culling
    gl.glCullFace(GLES20.GL_BACK);// Specify which face we’re culling:

    // Create the video texture
    mTexExt = GLUtility.genTextureExt();
    // A new `SurfaceTexture` is created whenever the GL surface is, so an already-open camera is
    // reopened below to bind to it.
    mSurfaceTexture = new SurfaceTexture(mTexExt);
    mSurfaceTexture.setOnFrameAvailableListener(this);
    mSurface = new Surface(mSurfaceTexture);

    if (mTextureCallback != null) {
      mTextureCallback.onSurfaceCreated();
    }

    if (mCamera == null) {
      return;
    }

    startPreview();
  }

  /**
   * 调用Renderer的onSurfaceChanged方法，同样，当GL surface 的size变化的时候，也会被调用<br>
   * OpenGL ES会创建一个和view大小相同的GLSurface，当size变化的时候，他每次都会被调用。<br>
   *
   * @param gl OpenGL ES
   * @param width
   * @param height
   * @see Renderer#onSurfaceChanged(GL10, int, int)
   */
  @Override
  public final void onSurfaceChanged(GL10 gl, int width, int height) {
    Log.w(TAG, VIEW + " onSurfaceChanged(" + width + ", " + height + ").");

    GLES20.glViewport(0, 0, width, height);
    mSurW = width;
    mSurH = height;

    if (mTextureCallback != null) {
      mTextureCallback.onSurfaceChanged(width, height);
    }

    // Restarts the preview if a camera was already opened.
    if (mCamera == null) {
      return;
    }

    startPreview();
  }

  /**
   * Renderer会绘制每一帧<br>
   * 这个绘制操作是图形渲染的基本方法，应该是线程安全的。OpenGL es——就像它的规范一样——是线程安全的。<br>
   *
   * @param gl
   * @see Renderer#onDrawFrame(GL10)
   */
  @Override
  public final void onDrawFrame(GL10 gl) {
    if (DEBUG || !mOnDrawFrame) {
      Log.e(TAG, VIEW + " onDrawFrame().");
      mOnDrawFrame = true;
    }

    GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);// clear screen and depth buffer

    // The texture is null between `surfaceDestroyed` and the next `onSurfaceCreated`.
    if (mSurfaceTexture == null) {
      Log.e(TAG, VIEW + " onDrawFrame() : SurfaceTexture is null.");
      return;
    }

    // set latest image to texture
    mSurfaceTexture.updateTexImage();

    if (mCamera == null) {
      Log.e(TAG, VIEW + " onDrawFrame() : camera is null.");
      return;
    }

    if (mSurW == 0 || mSurH == 0) {
      Log.e(TAG, VIEW + " onDrawFrame() : surface size is 0.");
      return;
    }

    if (!CameraEngine.isPreviewSizeReady()) {
      Log.e(TAG, VIEW + " onDrawFrame() : camera preview size is not ready.");
      return;
    }

    // onPreviewSizeChanged
    if (mPreW == 0 || mPreH == 0 || !mGLCameraRenderer.isInited()) {
      Camera.Size previewSize = mCamera.getParameters().getPreviewSize();
      mPreW = previewSize.width;
      mPreH = previewSize.height;
      // The preview size is landscape while the surface is usually portrait, so widths are
      // cross-multiplied. For example, a 1080x1920 surface and a 1920x1080 preview give 1080*1920
      // == 1920*1080 and match. A mismatch is only logged.
      if (mSurW * mPreW != mSurH * mPreH) { // check surface with() and preview height() ratio
        Log.e(TAG, VIEW + " getPreviewSize() not match aspect ratio: " //
            + String.format("%s x %s VS %s x %s", //
                mSurW, mSurH, mPreH, mPreW));
      }

      final boolean frontCamera = CameraEngine.isFacingFrontCamera();
      final int rotation = CameraEngine.getCameraInfo().orientation;

      Log.w(TAG, VIEW + " onPreviewSizeChanged(" //
          + String.format("%s, %s, %s, %s", mPreW, mPreH, frontCamera, rotation) + ").");

      // Preview width and height are passed swapped to follow the portrait orientation of the
      // surface.
      mGLCameraRenderer.init(mPreH, mPreW);
      mGLCameraRenderer.adjustVertexBuffer(mPreH, mPreW, mSurW, mSurH);
      mGLCameraRenderer.adjustTextureBuffer(rotation, frontCamera);

      if (mTextureCallback != null) {
        mTextureCallback.onPreviewSizeChanged(mPreW, mPreH, frontCamera, rotation);

      }
    }

    int texture = mTexExt;
    mSurfaceTexture.getTransformMatrix(mTexMatrix);
    if (mTextureCallback != null) {
      // Allocated at the first preview size and reallocated when a later preview needs more
      // capacity.
      if (mRGBABuffer == null || mRGBABuffer.capacity() < mPreH * mPreW * 4) {
        mRGBABuffer = ByteBuffer.allocate(mPreH * mPreW * 4);
      }
      mRGBABuffer.rewind();
      // `preProcess` renders the external texture into a framebuffer, filling the rewound buffer,
      // and returns that framebuffer's texture.
      int fbTex = mGLCameraRenderer.preProcess(mTexExt, mRGBABuffer);
      // Whatever texture the callback returns is drawn; returning `mTexExt` selects the
      // external-texture path in `drawFrame`.
      texture = mTextureCallback.onDrawFrame(fbTex, mRGBABuffer, mSurW, mSurH, mPreW, mPreH);
    }

    drawFrame(texture, mSurW, mSurH, null);
  }

  protected final void drawFrame(int texture, int width, int height, ByteBuffer rgbaBuffer) {
    // draw gl
    if (texture == mTexExt) {
      if (rgbaBuffer == null) {
        mGLCameraRenderer.onDrawFrame(texture, width, height, null, true, mMVPMatrix, mTexMatrix);
      } else {
        mGLCameraRenderer.saveTextureToFrameBuffer(texture, rgbaBuffer);
      }
    } else {
      if (rgbaBuffer == null) {
        mGLCameraRenderer.onDrawFrame(texture, width, height, null, false, mMVPMatrix, mTexMatrix);
      } else {
        mGLCameraRenderer.saveTextureToFrameBuffer(texture, rgbaBuffer);
      }
    }
  }

  /**
   * @param surfaceTexture
   * @see SurfaceTexture.OnFrameAvailableListener#onFrameAvailable(SurfaceTexture)
   */
  @Override
  public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
    if (DEBUG || !mOnFrameAvailable) {
      Log.e(TAG, VIEW + " onFrameAvailable().");
      mOnFrameAvailable = true;
    }

    // In continuous mode the GL thread redraws on its own, so no request is needed.
    if (mRenderMode == RENDERMODE_CONTINUOUSLY) {// 连续渲染时无需主动请求
      return;
    }

    // 无需等待间隔的请求渲染,这里最终会唤起onDrawFrame中图像的内容更新,也就是updataTexture
    requestRender();
  }

  @Override
  public final void surfaceDestroyed(final SurfaceHolder holder) {
    Log.w("OpenGLES", VIEW + " surfaceDestroyed().");

    // Zeroing the surface and preview sizes below forces `onDrawFrame` to re-read the preview size
    // and reinitialise the renderer after the surface returns.
    super.surfaceDestroyed(holder);

    if (mSurface != null) {
      mSurface.release();
    }
    if (mSurfaceTexture != null) {
      mSurfaceTexture.release();
    }
    mSurfaceTexture = null;
    mSurface = null;
    mSurW = 0;
    mSurH = 0;
    mPreW = 0;
    mPreH = 0;

    // Passing false releases the camera without changing the view's visibility.
    stopPreview(false);

    Log.w("OpenGLES", VIEW + " surfaceDestroyed() finished");
  }

  /**
   * 设置SurfaceTexture回调
   *
   * @param callback SurfaceTextureCallback
   */
  public void setSurfaceTextureCallback(SurfaceTextureCallback callback) {
    // The callback must not be null, because its class name is read for the log.
    Log.w(TAG, VIEW + " setSurfaceTextureCallback(" + callback.getClass().getSimpleName() + ").");
    mTextureCallback = callback;
  }

  /**
   * GLSurfaceView.onResume()
   *
   * @see GLSurfaceView#onResume()
   */
  @Override
  public void onResume() {
    super.onResume();
    Log.i(TAG, VIEW + " onResume().");
  }

  /**
   * GLSurfaceView.onPause()
   *
   * @see GLSurfaceView#onPause()
   */
  @Override
  public void onPause() {
    Log.i(TAG, VIEW + " onPause().");
    // The old texture id is captured and the field reset, so the queued task deletes that id while
    // later code sees no texture.
    final int texExt = mTexExt;
    mTexExt = -1;
    // Queued before `super.onPause()`, so the GL-side release is submitted while the renderer
    // thread is still running.
    queueEvent(new Runnable() {
      public void run() {
        Log.w("OpenGLES", VIEW + " onSurfaceDestroyed(): queueEvent()");

        if (texExt != -1) {
          GLUtility.delTexture(texExt);
        }

        if (mGLCameraRenderer != null) {
          mGLCameraRenderer.destroy();
        }

        if (mTextureCallback != null) {
          mTextureCallback.onSurfaceDestroyed();
        }

        Log.w("OpenGLES", VIEW + " onSurfaceDestroyed(): queueEvent() finished");
      }
    });

    super.onPause();

    Log.i(TAG, VIEW + " onPause() finished.");
  }

  /**
   * 销毁时调用，清空并停止相机操作线程
   */
  public void onDestroy() {
    Log.i(TAG, VIEW + " onDestroy().");
    if (mHandler != null) {
      // Pending camera tasks are dropped before the thread's looper is quit.
      mHandler.removeCallbacksAndMessages(null);
    }

    if (mHandlerThread != null) {
      mHandlerThread.quit();
      mHandlerThread.interrupt();
    }
  }

  /**
   * 设置预览宽高比
   *
   * @param width camera preview size width
   * @param height camera preview size height
   */
  public void setAspectRatio(int width, int height) {
    if (width < 0 || height < 0) {
      throw new IllegalArgumentException("Aspect ratio size cannot be negative.");
    }
    if (mRatioWidth != width || mRatioHeight != height) {
      mRatioWidth = width;
      mRatioHeight = height;
      requestLayout();
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (0 < mRatioWidth && 0 < mRatioHeight) {
      final int width = MeasureSpec.getSize(widthMeasureSpec);
      final int height = MeasureSpec.getSize(heightMeasureSpec);
      // Fits the largest box of the set ratio inside the measure spec using integer maths. For
      // example, with a 3:4 ratio and a 1080x1920 spec, 1080 < 1920*3/4 = 1440, so the result is
      // 1080 x 1080*4/3 = 1440.
      if (width < height * mRatioWidth / mRatioHeight) {
        setMeasuredDimension(width, width * mRatioHeight / mRatioWidth);
      } else {
        setMeasuredDimension(height * mRatioWidth / mRatioHeight, height);
      }
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  /**
   * 开始预览。需要明确地指定一个相机ID.
   *
   * @param cameraId 获得相机实例的ID，只能为0或1
   * @param listener CameraEngine.Callback
   * @param previewCallback Camera.PreviewCallback
   */
  public void startPreview(final int cameraId, //
      final CameraEngine.Callback listener, //
      final Camera.PreviewCallback previewCallback) {
    onWindowVisibilityChanged(VISIBLE);

    if (cameraId != 0 && cameraId != 1) {
      throw new IllegalArgumentException("Camera id is not correct : " + cameraId);
    }

    // The fields are assigned and the camera opened on the camera thread, so these calls never
    // block the UI thread.
    mHandler.post(new Runnable() {

      public void run() {
        mCameraId = cameraId;
        mCameraEngineCallback = listener;
        mPreviewCallback = previewCallback;

        Log.i(TAG, VIEW + " startPreview().");

        Camera camera = CameraEngine.open(mCameraId, mCameraEngineCallback, mPreviewCallback);
        updatePreview(camera);
      }
    });
  }

  /**
   * 开始预览。尝试使用以前打开的相机的ID.
   */
  private void startPreview() {
    onWindowVisibilityChanged(VISIBLE);

    // Does nothing until the public `startPreview` has opened a camera once.
    if (mCamera == null || mCameraId == -1) {
      return;
    }

    mHandler.post(new Runnable() {

      public void run() {
        Log.d(TAG, VIEW + " startPreview().");

        Camera camera = CameraEngine.open(mCameraId, mCameraEngineCallback, mPreviewCallback);
        updatePreview(camera);
      }
    });
  }

  /**
   * 切换两个可供选择的最前面/最后面的相机预览
   */
  public void switchPreview() {
    if (mCamera == null) {
      Log.e(TAG, "Plz call startPreview(int, CameraEngineListener) " //
          + "before switching camera.");
      return;
    }

    // Switching needs at least two cameras; both the zero- and one-camera cases return after
    // logging.
    if (CameraEngine.getNumberOfCameras() <= 0) {
      Log.e(TAG, "Fail to switch preview because there is no camera.");
      return;
    }

    if (CameraEngine.getNumberOfCameras() == 1) {
      Log.e(TAG, "Fail to switch preview because there is only one camera.");
      return;
    }

    mHandler.post(new Runnable() {

      public void run() {
        Log.d(TAG, VIEW + " switchPreview().");

        Camera camera = CameraEngine.switchCamera();
        // Zeroing the preview size makes the next `onDrawFrame` read the new camera's size and
        // reinitialise the renderer.
        mPreW = 0;
        mPreH = 0;
        updatePreview(camera);
      }
    });
  }

  /**
   * 切换相机后需要调用
   *
   * @param camera 返回相机通过CameraEngine {@link CameraEngine#open(int, CameraEngine.Callback, Camera.PreviewCallback)} 的结果
   */
  private void updatePreview(Camera camera) {
    if (camera == null) {
      Log.e(TAG, VIEW + " updatePreview() null.");
      return;
    }

    Camera.CameraInfo cameraInfo = CameraEngine.getCameraInfo();
    if (cameraInfo == null) {
      return;
    }
    mCamera = camera;
    // `mCameraId` becomes the facing value, 0 for back and 1 for front, and later reopens use that
    // value.
    mCameraId = cameraInfo.facing;

    // Set on camera
    CameraEngine.setPreviewTexture(mSurfaceTexture);
    if (mSurfaceTexture == null) {
      Log.e(TAG, VIEW + " setPreview() null.");
    }

    // Start camera HAL preview
    if (CameraEngine.isPreviewSizeReady()) {
      CameraEngine.startPreview();
    }
  }

  public void setPreviewTexture() {
    CameraEngine.setPreviewTexture(mSurfaceTexture);
  }

  /**
   * 停止预览，并释放预览占用的资源。应该在{@link Activity#onPause()} or {@link Activity#onStop()}调用。
   *
   * @param stopPreview 停止预览
   * @see #onPause()
   */
  public void stopPreview(boolean stopPreview) {
    if (stopPreview) {
      onWindowVisibilityChanged(INVISIBLE);
    }

    if (mCamera == null) {
      return;
    }

    // `mCamera` is cleared so `startPreview()`, `switchPreview` and `onDrawFrame` treat the
    // preview as stopped.
    CameraEngine.release();
    mCamera = null;
  }

  public Surface getSurface() {
    return mSurface;
  }

  public int getCameraId() {
    return mCameraId;
  }

  /**
   * @param value 尚未打开相机时返回的默认值
   * @return 当前相机ID，未设置时返回value
   */
  public int getCameraId(int value) {
    int result = value;
    if (mCameraId != -1) {
      result = mCameraId;
    }
    return result;
  }

  /**
   * Called on the GL thread from the matching renderer callbacks. `onDrawFrame` receives the
   * pre-processed texture and filled RGBA buffer and must return the texture id to display.
   */
  public interface SurfaceTextureCallback {

    void onSurfaceCreated();

    void onSurfaceChanged(int width, int height);

    void onSurfaceDestroyed();

    void onPreviewSizeChanged(final int width, final int height, final boolean frontCamera, final int rotation);

    int onDrawFrame(int fbTex, ByteBuffer rgbaBuffer, final int width, final int height, final int previewWidth, final int previewHeight);
  }

}
