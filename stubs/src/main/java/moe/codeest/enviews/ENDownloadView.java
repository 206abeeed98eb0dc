// Stand-in for ENViews' ENDownloadView, not served here: a circled download arrow.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a fixed white circle with a down arrow and has no animation or progress, unlike the
 * ENViews view, which plays a download animation when started.
 */
public class ENDownloadView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ENDownloadView(Context context) {
        this(context, null);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFFFFFFFF);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy) * 0.85f;
        paint.setStrokeWidth(r / 10f);
        canvas.drawCircle(cx, cy, r, paint);
        canvas.drawLine(cx, cy - r / 2f, cx, cy + r / 2f, paint);
        canvas.drawLine(cx - r / 3f, cy + r / 6f, cx, cy + r / 2f, paint);
        canvas.drawLine(cx + r / 3f, cy + r / 6f, cx, cy + r / 2f, paint);
    }
}
