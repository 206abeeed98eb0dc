/*
 * Shows a GL camera preview and turns the next rendered frame into a Bitmap on request. The view
 * registers itself as its own surface-texture callback, forwards surface creation and size changes
 * to a CameraFilter, and returns each frame texture unchanged. capture stores a callback under the
 * instance lock. The next onDrawFrame takes and clears that callback, renders into a reused RGBA
 * buffer and passes the Bitmap to it. saveBitmap writes such a Bitmap to a JPEG file.
 */
package com.fenmemex.app.android.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;

import com.fenmemex.app.android.camera.gpuimage.GLUtility;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class CameraPreview extends CameraGLSurfacePreview implements CameraGLSurfacePreview.SurfaceTextureCallback {
    private static final String TAG = "CameraEngine";
    private static final String VIEW = "CameraPreview";
    /**
     * Created in init from the view's tag cast to String, so a non-String tag makes construction
     * throw ClassCastException.
     */
    private CameraFilter mCameraFilter;
    /**
     * Pending capture request, guarded by this and cleared by onDrawFrame, so each request fires
     * at most once.
     */
    private CaptureCallback mCaptureCallback;
    private ByteBuffer mCaptureRGBABuffer;
    private boolean mKeepEffect;
    private String mOutputFile;

    public interface CaptureCallback {

        void onCaptured(Bitmap bitmap);
    }

    public CameraPreview(Context context) {
        super(context);
        init(context);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mCameraFilter = new CameraFilter(context, (String) getTag());
    }

    @Override
    protected void initEGL() {
        // GLES 2 and an 8-bit RGBA config with 16-bit depth and no stencil are requested only when
        // the tag is a String.
        setSurfaceTextureCallback(this);
        Object tag = getTag();
        Log.e(VIEW, "CameraPreview tag: " + tag);
        if (tag != null && tag instanceof String) {
            String stag = (String) tag;
            setEGLContextClientVersion(2);
            setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        }
    }

    @Override
    public void onSurfaceCreated() {
        Log.w(TAG, "CameraPreview onSurfaceCreated().");
        mCameraFilter.onSurfaceCreated();
        mCameraFilter.setImage(this);
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        Log.e(TAG, "CameraPreview onSurfaceChanged(" + width + ", " + height + ").");
        mCameraFilter.onSurfaceChanged(width, height);
    }

    @Override
    public void onPreviewSizeChanged(int imageWidth, int imageHeight, boolean flipHorizontal, int outputMode) {
        Log.e(TAG, "CameraPreview onPreviewSizeChanged("
                + String.format("%s, %s, %s, %s", imageWidth, imageHeight, flipHorizontal, outputMode)
                + ").");
    }

    @Override
    public int onDrawFrame(int texture, ByteBuffer buffer, int width, int height, int vw, int vh) {
        CaptureCallback captureCallback;
        // The swap-and-clear pairs with capture(): two capture calls before a frame keep only the
        // second callback.
        synchronized (this) {
            captureCallback = mCaptureCallback;
            mCaptureCallback = null;
        }
        if (captureCallback != null) {
            if (mCaptureRGBABuffer == null || mCaptureRGBABuffer.capacity() < vh * vw * 4) {
                // Sized from the capturing view at 4 bytes per RGBA pixel; 1080x1920 gives
                // 8,294,400 bytes. Later captures reuse it while it is large enough.
                mCaptureRGBABuffer = ByteBuffer.allocate(vh * vw * 4);
            }
            ((Buffer) mCaptureRGBABuffer).rewind();
            // Renders the current texture at the view's size into the rewound buffer, which
            // readFrame converts to the Bitmap. The callback runs on whichever thread calls
            // onDrawFrame.
            drawFrame(texture, vh, vw, mCaptureRGBABuffer);
            captureCallback.onCaptured(GLUtility.readFrame(mCaptureRGBABuffer, vh, vw, false));
        }
        return texture;
    }

    @Override
    public void onSurfaceDestroyed() {
        Log.e(TAG, "CameraPreview surfaceDestroyed().");
    }

    public void capture(CaptureCallback captureCallback, boolean keepEffect) {
        synchronized (this) {
            mCaptureCallback = captureCallback;
            mKeepEffect = keepEffect;
        }
    }

    public String saveBitmap(String outputDir, Bitmap bitmap) {
        File dir = new File(outputDir);
        dir.mkdirs();
        // nanoTime keeps successive file names in one process distinct, and the returned absolute
        // path is the written JPEG.
        String output = dir.getAbsolutePath() + "/" + System.nanoTime() + ".jpg";
        GLUtility.saveFrame(bitmap, output, Bitmap.CompressFormat.JPEG);
        return output;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
