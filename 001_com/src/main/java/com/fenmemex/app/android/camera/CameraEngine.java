/*
 * Manages the process's one legacy android.hardware.Camera through static state that every public
 * method reads and changes while holding the class lock. open() releases any other camera, opens
 * the requested one, stores its facing and orientation, asks for NV21 preview frames, and arms a
 * single reusable frame buffer. Later calls set the preview target, start or stop the preview, and
 * tune sizes, frame rate, flash and focus on the open camera, rolling back to the earlier value
 * when the device rejects a change. Size choice goes through getOptimalSupportedSize(). Open
 * results are posted to the main thread through a lazily created Handler, and release() drops
 * those pending posts and resets every field.
 */
package com.fenmemex.app.android.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.util.Collections;
import java.util.List;

/**
 * Tools for opening camera, switching camera, and some settings.
 *
 * Callback methods (i.e. onCameraOpened()) will be called in UI thread.
 */
public class CameraEngine {

    private static final String TAG = "CameraEngine";

    /**
     * Public flash choices that setFlashMode() maps to Camera.Parameters strings; any other int
     * maps to off.
     */
    public static final int FLASH_MODE_OFF = 0;
    public static final int FLASH_MODE_AUTO = 1;
    public static final int FLASH_MODE_ON = 2;
    public static final int FLASH_MODE_TORCH = 3;

    /**
     * Read once when the class loads, so every method uses this count even if the device later
     * reports another.
     */
    private static final int NUMBER_OF_CAMERAS = Camera.getNumberOfCameras();

    /**
     * Static state shared by all methods; the synchronized static methods all lock the class, so
     * only one thread changes it at a time.
     */
    private static Camera sCamera = null;
    /**
     * Holds the facing reported by Camera.CameraInfo, not the device index passed to
     * Camera.open(); -1 while no camera is open, so both facing checks then return false.
     */
    private static int sCameraId = -1;
    private static Camera.CameraInfo sCameraInfo = null;
    private static int sCameraOrientation = -1;
    /**
     * The caller's frame callback; setPreviewCallback() wraps it so each frame first hands the one
     * buffer back to the camera.
     */
    private static Camera.PreviewCallback sPreviewCallback = null;
    /**
     * The one buffer queued with addCallbackBuffer(); release() nulls it, which makes the wrapper
     * stop re-queuing frames.
     */
    private static byte[] sPreviewCallbackBuffer = null;
    /**
     * Set only after setPreviewSize() applies a size, and cleared by release().
     */
    private static boolean sPreviewSizeReady = false;
    private static Callback sCallback;
    /**
     * Main-looper Handler, created on first use by runOnUiThread() and dropped by release() with
     * all its pending posts.
     */
    private static Handler mUiHandler;
    /**
     * Changed only when startPreview() or stopPreview() succeeds, so a failed call leaves the old
     * value.
     */
    private static boolean sIsPreviewing = false;

    private CameraEngine() {
    }

    /**
     * Returns the open camera, or null when the device has no camera or opening fails. An id other
     * than facing back (0) or front (1) throws instead. Callbacks are posted, not run inline.
     */
    public synchronized static Camera open(int cameraId, Callback callback,
                                           Camera.PreviewCallback previewCallback) {
        if (NUMBER_OF_CAMERAS <= 0) {
            return null;
        }

        switch (cameraId) {
            case Camera.CameraInfo.CAMERA_FACING_BACK:
            case Camera.CameraInfo.CAMERA_FACING_FRONT:
                break;
            default:
                throw new IllegalArgumentException("Camera id is not correct : " + cameraId);
        }

        // Asking again for the facing that is already open returns the same camera, and the new
        // callback arguments are ignored.
        if (sCamera != null && cameraId == sCameraId) {
            return sCamera;
        }

        // release() clears sCallback, so the new callback is stored only after it.
        release();

        sCallback = callback;

        // On a device with one camera, asking for front (1) gives 1 >= 1, so index 0 is opened and
        // sCameraId later takes that camera's own facing.
        if (cameraId >= NUMBER_OF_CAMERAS) {
            cameraId = 0;
        }

        long time = System.currentTimeMillis();
        try {
            sCamera = Camera.open(cameraId);

            long now = System.currentTimeMillis();
            Log.w(TAG, String.format("Camera.open(%s) cost %sms in Thread[%s].", cameraId, now - time, Thread.currentThread().getName()));

            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            sCameraInfo = info;
            // Facing, not the index opened, is what the reuse check above and the facing checks
            // compare against.
            sCameraId = info.facing;
            sCameraOrientation = info.orientation;
            Log.i(TAG, String.format("Camera[%s] orientation is %s.", sCameraId, sCameraOrientation));

            // Can throw, and then the catch below releases the camera and reports the failure.
            Camera.Parameters parameters = getCameraParameters();

            List<Integer> formats = parameters.getSupportedPreviewFormats();
            if (formats != null) {
                for (int format : formats) {
                    switch (format) {
                        case ImageFormat.NV21: {
                            Log.i(TAG, "CameraEngine supported preview format: NV21");
                        }
                        break;

                        case ImageFormat.YV12: {
                            Log.i(TAG, "CameraEngine supported preview format: YV12");
                        }
                        break;

                        case ImageFormat.YUV_420_888: {
                            Log.i(TAG, "CameraEngine supported preview format: YUV_420_888");
                        }
                        break;

                        default: {
                            Log.i(TAG, "CameraEngine supported preview format: " + Integer.toHexString(format));
                        }
                        break;
                    }
                }

                // NV21: YUV420sp
                parameters.setPreviewFormat(ImageFormat.NV21);

                // NV21 is requested and applied only when the device lists preview formats; with a
                // null list the parameters are left as they are.
                sCamera.setParameters(parameters);
            }

            // Sizes the frame buffer from the current preview size and format; setPreviewSize()
            // calls this again when the size changes.
            setPreviewCallback(previewCallback);

            if (sCallback != null) {
                // The runnable reads sCallback when it runs, and release() removes pending posts,
                // so a camera released before then sends no onCameraOpened().
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.w(TAG, "CameraEngine onCameraOpened()");
                        if (sCallback != null) {
                            sCallback.onCameraOpened(sCamera, sCameraId, isFacingFrontCamera());
                        }
                        Log.e(TAG, "CameraEngine onCameraOpened() finished");
                    }
                });
            }

            return sCamera;

        } catch (final Exception e) {
            // A camera that opened before the failure is released, keeping the callback for the
            // failure report.
            final Callback openCallback = sCallback;
            // release() nulls sCallback and the Handler; the saved callback is put back so the
            // failure can still be posted through a fresh Handler.
            release();
            sCallback = openCallback;
            if (sCallback != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG, "CameraEngine onCameraOpenFailed() : " + e);
                        if (sCallback != null) {
                            sCallback.onCameraOpenFailed(e);
                        }
                    }
                });
            }
            return null;
        }
    }

    /**
     * Camera.getParameters() Workaround
     *
     * When getParameters() fails with a RuntimeException, we try
     * to use Camera.lock() and fetch the parameters again.
     */
    private static synchronized Camera.Parameters getCameraParameters() {
        // Needs an open camera. If the retry after lock() also fails, the exception goes to the
        // caller.
        Camera.Parameters parameters;
        try {
            parameters = sCamera.getParameters();
        } catch (RuntimeException e) {
            Log.e(TAG, "CameraEngine getParameters() failed: " + e);
            sCamera.lock();
            parameters = sCamera.getParameters();
        }
        return parameters;
    }

    /**
     * Failures are only logged; release() passes null here to detach the preview surface.
     */
    public synchronized static void setPreviewDisplay(SurfaceHolder holder) {
        if (sCamera == null) {
            Log.e(TAG, "Camera.setPreviewDisplay: null");
            return;
        }
        Log.w(TAG, "Camera.setPreviewDisplay");
        try {
            sCamera.setPreviewDisplay(holder);
        } catch (Exception e) {
            Log.e(TAG, "Camera.setPreviewDisplay(SurfaceHolder holder) failed: " + e);
        }
    }

    /**
     * Same handling as setPreviewDisplay(); null detaches the texture during release().
     */
    public synchronized static void setPreviewTexture(SurfaceTexture surfaceTexture) {
        if (sCamera == null) {
            Log.e(TAG, "Camera.setPreviewTexture: null");
            return;
        }
        Log.w(TAG, "Camera.setPreviewTexture");
        try {
            sCamera.setPreviewTexture(surfaceTexture);
        } catch (Exception e) {
            Log.e(TAG, "Camera.setPreviewTexture(SurfaceTexture texture) failed: " + e);
        }
    }

    /**
     * Does nothing without a camera. Failures are logged and leave sIsPreviewing unchanged.
     */
    public synchronized static void startPreview() {
        if (sCamera == null) {
            return;
        }
        try {
            long time = System.currentTimeMillis();
            sCamera.startPreview();
            sIsPreviewing = true;
            long now = System.currentTimeMillis();
            Log.w(TAG, String.format("Camera.startPreview() cost %sms in Thread[%s].", now - time, Thread.currentThread().getName()));
        } catch (Exception e) {
            Log.e(TAG, "Camera.startPreview() failed: " + e);
        }
    }

    /**
     * Also called by release() and by setPreviewSize() when it restarts the preview.
     */
    public synchronized static void stopPreview() {
        if (sCamera == null) {
            return;
        }
        try {
            long time = System.currentTimeMillis();
            sCamera.stopPreview();
            sIsPreviewing = false;
            long now = System.currentTimeMillis();
            Log.w(TAG, String.format("Camera.stopPreview() cost %sms in Thread[%s].", now - time, Thread.currentThread().getName()));
        } catch (Exception e) {
            Log.e(TAG, "Camera.stopPreview() failed: " + e);
        }
    }

    public static int getNumberOfCameras() {
        return NUMBER_OF_CAMERAS;
    }

    /**
     * Reopens the other facing with the stored callbacks. It returns null with no camera, and the
     * same camera when the device has only one.
     */
    public synchronized static Camera switchCamera() {
        if (NUMBER_OF_CAMERAS <= 0) {
            Log.e(TAG, "Fail to switch camera because there is no camera.");
            return null;
        }
        if (sCamera == null) {
            Log.e(TAG, "Plz open camera before switching camera.");
            return null;
        }
        if (NUMBER_OF_CAMERAS == 1) {
            Log.e(TAG, "Fail to switch camera because there is only one camera.");
            return sCamera;
        }

        boolean isFacingBack = isFacingBackCamera();
        Log.w(TAG, "Switch camera, current is facing back camera: " + isFacingBack);
        if (isFacingBack) {
            // The arguments are read before open() runs release(), which nulls both fields, so the
            // stored callbacks reach the new camera.
            return open(Camera.CameraInfo.CAMERA_FACING_FRONT, sCallback, sPreviewCallback);
        } else if (isFacingFrontCamera()) {
            return open(Camera.CameraInfo.CAMERA_FACING_BACK, sCallback, sPreviewCallback);
        }

        // Reached only when sCameraId is neither facing.
        return sCamera;
    }

    /**
     * Receives results of open() on the main thread through runOnUiThread().
     */
    public interface Callback {
        void onCameraOpened(Camera camera, int cameraId, boolean isFacingFrontCamera);

        void onCameraOpenFailed(Exception e);

        void onCameraReleased();
    }

    /**
     * Safe to call with nothing open: the state fields are reset before the camera check. Each
     * teardown step has its own try, so one failure does not skip the steps after it.
     */
    public synchronized static void release() {
        Log.w(TAG, "CameraEngine release()");

        sPreviewSizeReady = false;
        // Cleared before anything is posted, so open() must store its callback after calling this.
        sCallback = null;

        if (mUiHandler != null) {
            // Drops every runnable still queued, including an onCameraOpened() from an earlier
            // open().
            mUiHandler.removeCallbacksAndMessages(null);
        }
        mUiHandler = null;

        sPreviewCallback = null;
        sPreviewCallbackBuffer = null;

        if (sCamera == null) {
            return;
        }

        try {
            // Reclaims the camera in case it was unlocked, so the calls that follow are accepted.
            sCamera.lock();
        } catch (Exception e) {
            Log.e(TAG, "Camera.lock() failed: " + e);
        }

        // The preview stops before the surfaces and callbacks are detached and the hardware is
        // released.
        stopPreview();

        setPreviewDisplay(null);

        setPreviewTexture(null);

        try {
            // Error is caught as well as Exception, so an Error from these two calls does not end
            // the teardown.
            sCamera.cancelAutoFocus();
        } catch (Exception e) {
            Log.e(TAG, "Camera.cancelAutoFocus() failed: " + e);
        } catch (Error e) {
        }

        try {
            sCamera.setAutoFocusMoveCallback(null);
        } catch (Exception e) {
            Log.e(TAG, "Camera.setAutoFocusMoveCallback(null) failed: " + e);
        } catch (Error e) {
        }

        try {
            sCamera.setErrorCallback(null);
        } catch (Exception e) {
            Log.e(TAG, "Camera.setErrorCallback(null) failed.", e);
        }

        try {
            sCamera.setFaceDetectionListener(null);
        } catch (Exception e) {
            Log.e(TAG, "Camera.setFaceDetectionListener(null) failed: " + e);
        }

        try {
            sCamera.setZoomChangeListener(null);
        } catch (Exception e) {
            Log.e(TAG, "Camera.setZoomChangeListener(null) failed: " + e);
        }

        try {
            sCamera.setPreviewCallback(null);
        } catch (Exception e) {
            Log.e(TAG, "Camera.setPreviewCallback(null) failed: " + e);
        }

        try {
            sCamera.setPreviewCallbackWithBuffer(null);
        } catch (Exception e) {
            Log.e(TAG, "Camera.setPreviewCallbackWithBuffer(null) failed: " + e);
        }

        try {
            sCamera.setOneShotPreviewCallback(null);
        } catch (Exception e) {
            Log.e(TAG, "Camera.setOneShotPreviewCallback(null) failed: " + e);
        }

        try {
            long time = System.currentTimeMillis();
            sCamera.release();
            long now = System.currentTimeMillis();
            Log.w(TAG, String.format("Camera.release() cost %sms in Thread[%s].", now - time, Thread.currentThread().getName()));
        } catch (Exception e) {
            Log.e(TAG, "Camera.release() failed: " + e);
        }
        // These fields reset even when Camera.release() throws, so the next open() starts clean.
        sCamera = null;
        sCameraInfo = null;
        sCameraId = -1;
        sCameraOrientation = -1;

        if (sCallback != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.w(TAG, "CameraEngine onCameraReleased()");
                    if (sCallback != null) {
                        sCallback.onCameraReleased();
                    }
                }
            });
        }
    }

    public synchronized static Camera getCamera() {
        return sCamera;
    }

    /**
     * Returns null after release(); the log only marks the call made with no open camera.
     */
    public synchronized static Camera.CameraInfo getCameraInfo() {
        if (sCamera == null) {
            Log.e(TAG, "CameraEngine getCameraInfo(): sCamera == null.");
        }
        return sCameraInfo;
    }

    /**
     * Compares with the stored facing, so it is false while no camera is open.
     */
    public synchronized static boolean isFacingBackCamera() {
        return (sCameraId == Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    public synchronized static boolean isFacingFrontCamera() {
        return (sCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    /**
     * Applies getCameraDisplayOrientation() for the stored sCameraId so the preview is upright for
     * the current screen rotation.
     */
    public synchronized static void setDisplayOrientation(Context context) {
        if (sCamera == null) {
            Log.e(TAG, "CameraEngine setDisplayOrientation(): sCamera == null.");
            return;
        }
        // With no camera open this only logs and returns above.
        int result = getCameraDisplayOrientation(context, sCameraId);
        try {
            sCamera.setDisplayOrientation(result);
            Log.w(TAG, String.format("Camera.setDisplayOrientation(%s)", result));
        } catch (Exception e) {
            Log.e(TAG, String.format("Camera.setDisplayOrientation(%s) failed: " + e, result));
        }
    }

    /**
     * Turns the screen rotation into degrees and combines it with the sensor orientation of the
     * given camera; front cameras also undo the mirror. The Context must supply the window
     * service.
     */
    public static int getCameraDisplayOrientation(Context context, int cameraId) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        int degree = 0;
        switch (display.getRotation()) {
            case Surface.ROTATION_0:
                degree = 0;
                break;
            case Surface.ROTATION_90:
                degree = 90;
                break;
            case Surface.ROTATION_180:
                degree = 180;
                break;
            case Surface.ROTATION_270:
                degree = 270;
                break;
        }
        Log.d(TAG, "Window display rotation: " + degree);

        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        Log.d(TAG, "CameraInfo orientation: " + info.orientation);

        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front with orientation 270 and rotation 0: (270 + 0) % 360 = 270, then (360 - 270) %
            // 360 = 90.
            result = (info.orientation + degree) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        } else {  // back-facing
            // Back with orientation 90 and rotation 270: (90 - 270 + 360) % 360 = 180; adding 360
            // keeps the result from going negative.
            result = (info.orientation - degree + 360) % 360;
        }
        Log.d(TAG, "Camera display orientation: " + result);

        return result;
    }

    /**
     * Stores the callback even with no camera open, so a later setPreviewSize() can arm it. A
     * non-null callback gets a fresh buffer; null detaches the buffered callback.
     */
    public synchronized static void setPreviewCallback(Camera.PreviewCallback callback) {
        sPreviewCallback = callback;

        if (sCamera == null) {
            return;
        }

        if (sPreviewCallback != null) {
            Camera.Parameters parameters = getCameraParameters();
            // Bytes for one frame at the current size and format; 640 x 480 NV21 at 12 bits per
            // pixel gives 640 * 480 * 12 / 8 = 460800.
            int bufferSize = parameters.getPreviewSize().width * parameters.getPreviewSize().height * ImageFormat.getBitsPerPixel(parameters.getPreviewFormat()) / 8;
            sPreviewCallbackBuffer = new byte[bufferSize];
            sCamera.addCallbackBuffer(sPreviewCallbackBuffer);
            sCamera.setPreviewCallbackWithBuffer(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    // After release() or a null callback, the frame is dropped and the buffer is
                    // not queued again.
                    if (sPreviewCallback == null || sPreviewCallbackBuffer == null) {
                        return;
                    }
                    // With buffered callbacks the camera delivers frames only while a buffer is
                    // queued, so the one buffer is queued again before the frame goes to the
                    // caller.
                    camera.addCallbackBuffer(sPreviewCallbackBuffer);
                    sPreviewCallback.onPreviewFrame(data, camera);
                }
            });
        } else {
            sCamera.setPreviewCallbackWithBuffer(null);
        }
    }

    /**
     * True only after a successful setPreviewSize() since the last release().
     */
    public synchronized static boolean isPreviewSizeReady() {
        return sPreviewSizeReady;
    }

    public synchronized static boolean isPreviewing() {
        return sIsPreviewing;
    }

    /**
     * Needs an open camera, because getCameraParameters() uses sCamera directly. Falls back to the
     * current preview size when no supported size can be picked.
     */
    public synchronized static Camera.Size getPreviewSize(int approximateWidth,
                                                          int approximateHeight) {
        Camera.Parameters parameters = getCameraParameters();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                Log.v(TAG, "Camera support preview size : " + size.width + " x " + size.height);
            }
        }
        Camera.Size optimal = getOptimalSupportedSize(sizes, approximateWidth, approximateHeight);
        if (optimal == null) {
            optimal = parameters.getPreviewSize();
        }
        if (optimal != null) {
            Log.d(TAG, "Camera preview size for " + approximateWidth + " x " + approximateHeight + " : " + optimal.width + " x " + optimal.height);
        } else {
            Log.e(TAG, "Camera preview size for " + approximateWidth + " x " + approximateHeight + " : null");
        }
        return optimal;
    }

    public synchronized static Camera.Size getPictureSize(int approximateWidth,
                                                          int approximateHeight) {
        Camera.Parameters parameters = getCameraParameters();
        List<Camera.Size> sizes = parameters.getSupportedPictureSizes();
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                Log.v(TAG, "Camera support picture size : " + size.width + " x " + size.height);
            }
        }
        Camera.Size optimal = getOptimalSupportedSize(sizes, approximateWidth, approximateHeight);
        if (optimal == null) {
            optimal = parameters.getPictureSize();
        }
        if (optimal != null) {
            Log.d(TAG, "Camera picture size for " + approximateWidth + " x " + approximateHeight + " : " + optimal.width + " x " + optimal.height);
        } else {
            Log.e(TAG, "Camera picture size for " + approximateWidth + " x " + approximateHeight + " : null");
        }
        return optimal;
    }

    /**
     * Uses the preview sizes when the device reports no separate video sizes; unlike the other two
     * lookups it can return null.
     */
    public synchronized static Camera.Size getVideoSize(int approximateWidth,
                                                        int approximateHeight) {
        Camera.Parameters parameters = getCameraParameters();
        List<Camera.Size> sizes = parameters.getSupportedVideoSizes();
        if (sizes == null) {
            sizes = parameters.getSupportedPreviewSizes();
        }
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                Log.v(TAG, "Camera support video size : " + size.width + " x " + size.height);
            }
        }
        Camera.Size optimal = getOptimalSupportedSize(sizes, approximateWidth, approximateHeight);
        if (optimal != null) {
            Log.i(TAG, "Camera video size for " + approximateWidth + " x " + approximateHeight + " : " + optimal.width + " x " + optimal.height);
        } else {
            Log.e(TAG, "Camera video size for " + approximateWidth + " x " + approximateHeight + " : null");
        }
        return optimal;
    }

    /**
     * Returns a supported size close to the expected one, or null for a null or empty list. The
     * comparison is made in landscape order, and 4:3 or 16:9 requests prefer sizes with the same
     * ratio.
     */
    private static Camera.Size getOptimalSupportedSize(List<Camera.Size> supportedSizes,
                                                       int expectedWidth, int expectedHeight) {
        if (supportedSizes == null) {
            return null;
        }

        // 720 x 1280 becomes 1280 x 720, so the ratio is always at least 1.
        if (expectedWidth < expectedHeight) {
            int temp = expectedWidth;
            expectedWidth = expectedHeight;
            expectedHeight = temp;
        }

        final float MAX_RATIO_DIFF = 0.1F;

        float expectedRatio = expectedWidth / (float) expectedHeight;
        // 1280 x 720 gives 1.7778, so only the 16:9 check holds; a square request like 1000 x 1000
        // gives 1.0 and skips ratio filtering.
        boolean needCheck4by3 = Math.abs(expectedRatio - 1.3333F) < MAX_RATIO_DIFF;
        boolean needCheck16by9 = Math.abs(expectedRatio - 1.7778F) < MAX_RATIO_DIFF;
        boolean needCheckRatio;
        if (needCheck4by3 || needCheck16by9) {
            needCheckRatio = true;
        } else {
            Log.w(TAG, "CameraEngine.getOptimalSupportedSize() : " + expectedWidth + " x " + expectedHeight + " is not 4:3 or 16:9");
            needCheckRatio = false;
        }

        float minSizeDiff = Float.MAX_VALUE;
        Camera.Size optimalSize = null;

        // At first, check format as 4:3 or 16:9.
        if (needCheckRatio) {
            // An exact match stops the loop. Otherwise the strict < keeps the first size with the
            // smallest gap among those passing the ratio check.
            for (Camera.Size size : supportedSizes) {
                // if the size is the same, return it directly.
                if (size.width == expectedWidth && size.height == expectedHeight) {
                    optimalSize = size;
                    break;
                }
                // check ratio.
                float ratio = size.width / (float) size.height;
                // For 1280 x 720, a 960 x 720 size (ratio 1.333, off by 0.444) is skipped, while
                // 1920 x 1080 passes.
                if (Math.abs(ratio - expectedRatio) > MAX_RATIO_DIFF) {
                    continue;
                }
                // get optimal size of the specified format.
                float diff = Math.abs(size.width - expectedWidth) + Math.abs(size.height - expectedHeight);
                if (diff < minSizeDiff) {
                    optimalSize = size;
                    minSizeDiff = diff;
                }
            }
        }

        // Check other format.
        if (optimalSize == null) {
            // Runs only when no size passed the ratio check, or none was checked. minSizeDiff is
            // then still Float.MAX_VALUE, so any size in a non-empty list can be picked.
            for (Camera.Size size : supportedSizes) {
                float diff = Math.abs(size.width - expectedWidth) + Math.abs(size.height - expectedHeight);
                if (diff < minSizeDiff) {
                    optimalSize = size;
                    minSizeDiff = diff;
                }
            }
        }

        return optimalSize;
    }

    /**
     * Applies a size and re-arms the frame buffer for it. When the device rejects the size, it
     * tries to restore the previous one.
     */
    public synchronized static void setPreviewSize(Camera.Size previewSize) {
        if (sCamera == null) {
            return;
        }

        Camera.Parameters parameters = getCameraParameters();

        Camera.Size current = null;
        try {
            current = parameters.getPreviewSize();
            Log.i(TAG, "Camera current preview size : " + current.width + " x " + current.height);
        } catch (Exception e) {
            // Nothing to do.
        }

        // previewSize must be non-null; this line reads it outside the try.
        Log.w(TAG, String.format("Camera.getParameters().setPreviewSize(%s, %s)", previewSize.width, previewSize.height));
        try {
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            sCamera.setParameters(parameters);

            // Reads back what the camera actually holds, which is compared with the old size
            // below.
            Camera.Size temp = getCameraParameters().getPreviewSize();
            Log.w(TAG, "Camera.getParameters().getPreviewSize(): " + temp.width + " x " + temp.height);
            sPreviewSizeReady = true;
            // The buffer size depends on the preview size, so the stored callback gets a newly
            // sized buffer.
            setPreviewCallback(sPreviewCallback);

            // The preview is restarted only when it was running and the size really changed.
            if (sIsPreviewing && current != null && !current.equals(temp)) {
                Log.w(TAG, "Camera change preview size when previewing.");
                stopPreview();
                startPreview();
            }
        } catch (Exception e) {
            Log.e(TAG, "Camera.setParameters(PreviewSize) failed: " + e);
            // Rolls back only when the old size could be read; a failed rollback is logged and the
            // camera keeps whatever it holds.
            if (current != null) {
                try {
                    parameters.setPreviewSize(current.width, current.height);
                    sCamera.setParameters(parameters);
                    Log.w(TAG, "Camera.setParameters(PreviewSize) RESET.");
                } catch (Exception ee) {
                    Log.e(TAG, "Camera.setParameters(PreviewSize) RESET failed: " + ee);
                }
            }
        }
    }

    /**
     * Same apply-or-roll-back pattern as setPreviewSize(), without buffer or preview changes.
     */
    public synchronized static void setPictureSize(Camera.Size pictureSize) {
        if (sCamera == null) {
            return;
        }

        Camera.Parameters parameters = getCameraParameters();

        Camera.Size current = null;
        try {
            current = parameters.getPictureSize();
            Log.i(TAG, "Camera current picture size : " + current.width + " x " + current.height);
        } catch (Exception e) {
            // Nothing to do.
        }

        Log.w(TAG, String.format("Camera.getParameters().setPictureSize(%s, %s)", pictureSize.width, pictureSize.height));
        try {
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
            sCamera.setParameters(parameters);
        } catch (Exception e) {
            Log.e(TAG, "Camera.setParameters(PictureSize) failed: " + e);
            if (current != null) {
                try {
                    parameters.setPictureSize(current.width, current.height);
                    sCamera.setParameters(parameters);
                    Log.w(TAG, "Camera.setParameters(PictureSize) RESET.");
                } catch (Exception ee) {
                    Log.e(TAG, "Camera.setParameters(PictureSize) RESET failed: " + ee);
                }
            }
        }
    }

    /**
     * Sets the legacy single frame rate, then a matching fps range, on the same Parameters object.
     * The rate chosen in the first step decides the range sought in the second.
     */
    public synchronized static void setPreviewFPS(int fps) {
        if (sCamera == null) {
            return;
        }

        Camera.Parameters parameters = getCameraParameters();

        // method 1

        List<Integer> frameRates = parameters.getSupportedPreviewFrameRates();
        int expectedFPS = fps;
        if (frameRates != null && !frameRates.isEmpty()) {
            // Sorting ascending makes the first rate above the request the nearest higher one;
            // with [15, 24, 30], asking 25 gives 30.
            Collections.sort(frameRates);
            for (Integer frameRate : frameRates) {
                Log.v(TAG, "Camera support preview frame rate : " + frameRate);
            }
            int ideal = 0;
            for (Integer frameRate : frameRates) {
                if (frameRate == expectedFPS) {
                    ideal = frameRate;
                    break;
                }
            }
            if (ideal == 0) {
                for (Integer frameRate : frameRates) {
                    if (frameRate > expectedFPS) {
                        ideal = frameRate;
                        break;
                    }
                }
            }
            if (ideal == 0) {
                // Nothing equal or higher, so the highest rate is used: with [15, 24, 30], asking
                // 60 gives 30.
                ideal = frameRates.get(frameRates.size() - 1);
            }
            // the chosen frame rate also drives the fps range selection below
            expectedFPS = ideal;

            // backup
            int current = 0;
            try {
                current = parameters.getPreviewFrameRate();
                Log.i(TAG, "Camera current preview frame rate : " + current);
            } catch (Exception e) {
                // Nothing to do.
            }

            Log.w(TAG, String.format("Camera.getParameters().setPreviewFrameRate(%s)", ideal));
            try {
                parameters.setPreviewFrameRate(ideal);
                sCamera.setParameters(parameters);
            } catch (Exception e) {
                Log.e(TAG, "Camera.setParameters(PreviewFrameRate) failed: " + e);
                // With no readable current rate there is nothing to restore, and returning here
                // also skips the fps range step.
                if (current <= 0) {
                    return;
                }
                try {
                    parameters.setPreviewFrameRate(current);
                    sCamera.setParameters(parameters);
                } catch (Exception ee) {
                    Log.e(TAG, "Camera.setParameters(PreviewFrameRate) RESET failed: " + ee);
                }
            }
        } else {
            Log.e(TAG, "Camera.getParameters().getSupportedPreviewFrameRates() returns null or empty.");
        }

        // method 2

        List<int[]> fpsRanges = null;
        try {
            fpsRanges = parameters.getSupportedPreviewFpsRange();
        } catch (Exception e) {
            Log.e(TAG, "Camera.Parameters.getSupportedPreviewFpsRange() failed: " + e);
        }
        if (fpsRanges == null || fpsRanges.isEmpty()) {
            Log.e(TAG, "Camera.getParameters().getSupportedPreviewFpsRange() returns null or empty.");
            return;
        }
        for (int[] fpsRange : fpsRanges) {
            Log.v(TAG, "Camera supported preview fps range : [" + fpsRange[0] + ", " + fpsRange[1] + "]");
        }

        int[] ideal = null;
        // A single listed range is used whatever its values.
        if (fpsRanges.size() == 1) {
            ideal = fpsRanges.get(0);
        } else {
            // Ranges are in frames per second times 1000, so 30 becomes 30000.
            int fpsLevel = expectedFPS * 1000;
            for (int[] fpsRange : fpsRanges) {
                if (fpsLevel == fpsRange[0] && fpsLevel == fpsRange[1]) {
                    ideal = fpsRange;
                    break;
                }
            }
            if (ideal == null) {
                for (int[] fpsRange : fpsRanges) {
                    // Next choices in list order: a fixed range whose minimum is above the level,
                    // then any range whose minimum is, then the last listed range.
                    if (fpsRange[0] > fpsLevel && fpsRange[0] == fpsRange[1]) {
                        ideal = fpsRange;
                        break;
                    }
                }
            }
            if (ideal == null) {
                for (int[] fpsRange : fpsRanges) {
                    if (fpsRange[0] > fpsLevel) {
                        ideal = fpsRange;
                        break;
                    }
                }
            }
            if (ideal == null) {
                ideal = fpsRanges.get(fpsRanges.size() - 1);
            }
        }

        int[] current = null;
        try {
            int[] range = new int[2];
            parameters.getPreviewFpsRange(range);
            Log.i(TAG, "Camera current preview fps range : [" + range[0] + ", " + range[1] + "]");
            current = range;
        } catch (Exception e) {
            // Nothing to do.
        }

        // The chosen supported range is applied as listed by the device.
        try {
            // Applied as listed; on failure the range read before is restored when it could be
            // read.
            int min = ideal[0];
            int max = ideal[1];
            parameters.setPreviewFpsRange(min, max);
            Log.w(TAG, String.format("Camera.getParameters().setPreviewFpsRange(%s, %s)", min, max));
            sCamera.setParameters(parameters);
        } catch (Exception e) {
            Log.e(TAG, "Camera.setParameters(PreviewFpsRange) failed: " + e);
            if (current != null) {
                try {
                    parameters.setPreviewFpsRange(current[0], current[1]);
                    sCamera.setParameters(parameters);
                } catch (Exception ee) {
                    Log.e(TAG, "Camera.setParameters(PreviewFpsRange) RESET failed: " + ee);
                }
            }
        }
    }

    /**
     * Applies the mapped flash mode only when the device lists it; a null list, as on devices
     * without flash, leaves the mode unchanged.
     */
    public synchronized static void setFlashMode(int flashMode) {
        if (sCamera == null) {
            return;
        }

        Camera.Parameters parameters = getCameraParameters();
        List<String> supportList = parameters.getSupportedFlashModes();
        if (supportList != null) {
            for (String support : supportList) {
                Log.v(TAG, "Camera support flash mode : " + support);
            }
        }
        // Off is the default, so an int outside the four constants turns the flash off when off is
        // supported.
        String set = Camera.Parameters.FLASH_MODE_OFF;
        if (flashMode == FLASH_MODE_OFF) {
            set = Camera.Parameters.FLASH_MODE_OFF;
        } else if (flashMode == FLASH_MODE_AUTO) {
            set = Camera.Parameters.FLASH_MODE_AUTO;
        } else if (flashMode == FLASH_MODE_ON) {
            set = Camera.Parameters.FLASH_MODE_ON;
        } else if (flashMode == FLASH_MODE_TORCH) {
            set = Camera.Parameters.FLASH_MODE_TORCH;
        }
        if (supportList != null && supportList.indexOf(set) >= 0) {
            try {
                parameters.setFlashMode(set);
                sCamera.setParameters(parameters);
            } catch (Exception e) {
                Log.e(TAG, "Camera.setFlashMode() failed: " + e);
            }
        }
    }

    /**
     * Starts an autofocus pass only with an open camera and a non-null callback; any exception
     * from the call is dropped.
     */
    public synchronized static void autoFocus(Camera.AutoFocusCallback autoFocusCallback) {
        if (sCamera != null && autoFocusCallback != null) {
            try {
                sCamera.autoFocus(autoFocusCallback);
            } catch (Exception e) {
                // Nothing to do.
            }
        }
    }

    /**
     * Sets the mode only when it appears in the supported list, so an unsupported or null mode
     * changes nothing.
     */
    public synchronized static void setFocusMode(String focusMode) {
        if (sCamera == null) {
            return;
        }

        Camera.Parameters parameters = getCameraParameters();

        List<String> supportList = parameters.getSupportedFocusModes();
        if (supportList != null) {
            for (String support : supportList) {
                Log.v(TAG, "Camera support focus mode : " + support);
            }
        }

        if (supportList != null && supportList.indexOf(focusMode) >= 0) {
            try {
                parameters.setFocusMode(focusMode);
                sCamera.setParameters(parameters);
            } catch (Exception e) {
                Log.e(TAG, "Camera.setFocusMode() failed: " + e);
            }
        }
    }

    /**
     * Posts to the main looper and makes a new Handler after release() has dropped the old one; it
     * does not run inline even when called on the main thread.
     */
    private synchronized static void runOnUiThread(Runnable runnable) {
        if (mUiHandler == null) {
            mUiHandler = new Handler(Looper.getMainLooper());
        }
        mUiHandler.post(runnable);
    }
}
