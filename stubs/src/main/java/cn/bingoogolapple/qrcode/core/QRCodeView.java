// Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode, not served here): the scanner view without a camera.
// There is no preview here, so starting a scan reports a camera error once per camera session.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Delegate delegate;
    private boolean cameraTried;
    private boolean scanRectShown;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setColor(Color.WHITE);
        rectPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startSpot() {
        synchronized (this) {
            if (cameraTried) {
                return;
            }
            cameraTried = true;
        }
        main.post(() -> {
            Delegate d = delegate;
            if (d != null) {
                d.onScanQRCodeOpenCameraError();
            }
        });
    }

    public void stopSpot() {
    }

    public synchronized void stopCamera() {
        cameraTried = false;
    }

    public void showScanRect() {
        main.post(() -> {
            scanRectShown = true;
            invalidate();
        });
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    /**
     * Decodes the code in a picture (an album pick, or a frame) off the main thread and reports its text to the
     * delegate's onScanQRCodeSuccess, with null when the picture holds no code.
     */
    public void decodeQRCode(final android.graphics.Bitmap bitmap) {
        new Thread(() -> {
            final String result = cn.bingoogolapple.qrcode.zxing.QRCodeDecoder.syncDecodeQRCode(bitmap);
            main.post(() -> {
                Delegate d = delegate;
                if (d != null) {
                    d.onScanQRCodeSuccess(result);
                }
            });
        }, "QRCodeView-decode").start();
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (scanRectShown) {
            float side = Math.min(getWidth(), getHeight()) * 0.6f;
            float left = (getWidth() - side) / 2f;
            float top = (getHeight() - side) / 2f;
            canvas.drawRect(left, top, left + side, top + side, rectPaint);
        }
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
