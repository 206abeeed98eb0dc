// Stand-in for BGAProgressBar, not served here: a rounded horizontal progress bar with the percentage written beside it.
package cn.bingoogolapple.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class BGAProgressBar extends ProgressBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;

    public BGAProgressBar(Context context) {
        this(context, null);
    }

    /**
     * This stub reads no custom XML attributes and always draws a horizontal bar in fixed colours.
     * BGAProgressBar itself takes its mode, colours and sizes from its own attributes and can also
     * draw other styles, such as a circle.
     */
    public BGAProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        density = getResources().getDisplayMetrics().density;
        setIndeterminate(false);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (Math.max(4 * density, paint.getFontSpacing())) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        String text = (getMax() > 0 ? getProgress() * 100 / getMax() : 0) + "%";
        float textWidth = paint.measureText(text);
        float gap = 4 * density;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight() - textWidth - gap;
        float cy = getHeight() / 2f;
        float half = 2 * density;
        float reached = left + (right - left) * (getMax() > 0 ? getProgress() / (float) getMax() : 0f);
        paint.setColor(0xFFE5E5E5);
        rect.set(left, cy - half, right, cy + half);
        canvas.drawRoundRect(rect, half, half, paint);
        paint.setColor(0xFFFC821A);
        rect.set(left, cy - half, reached, cy + half);
        canvas.drawRoundRect(rect, half, half, paint);
        canvas.drawText(text, right + gap, cy - (paint.ascent() + paint.descent()) / 2f, paint);
    }
}
