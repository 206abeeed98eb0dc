// Stand-in for WheelPicker (AigeStudio), not served here: a vertical wheel of text items that flings and snaps to one item.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public class WheelPicker extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /**
     * The wheel always shows seven rows here, while the library defaults to seven but lets
     * setVisibleItemCount or a layout attribute change that count.
     */
    private static final int VISIBLE_ITEMS = 7;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int minFling;
    private final int maxFling;
    private final int itemHeight;
    private List data = new ArrayList();
    private OnItemSelectedListener listener;
    private VelocityTracker tracker;
    private float lastY;
    private int offset;
    private int selected;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        // The attribute set reaches only View here, so layout settings such as item text size or
        // data are not read, unlike the library, which reads its own wheel attributes.
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        // (a graphics layer without font metrics answers no font spacing: the text size stands in)
        itemHeight = (int) (Math.max(paint.getFontSpacing(), paint.getTextSize()) * 2);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        scroller.forceFinished(true);
        selected = Math.max(0, Math.min(selected, this.data.size() - 1));
        offset = selected * itemHeight;
        requestLayout();
        invalidate();
    }

    public List getData() {
        return data;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedItemPosition() {
        return selected;
    }

    public void setSelectedItemPosition(int position) {
        scroller.forceFinished(true);
        selected = Math.max(0, Math.min(position, data.size() - 1));
        offset = selected * itemHeight;
        invalidate();
    }

    public int getCurrentItemPosition() {
        if (data.isEmpty()) return 0;
        return Math.max(0, Math.min(Math.round(offset / (float) itemHeight), data.size() - 1));
    }

    private int maxOffset() {
        return Math.max(0, (data.size() - 1) * itemHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (Object o : data) widest = Math.max(widest, paint.measureText(String.valueOf(o)));
        int w = (int) widest + getPaddingLeft() + getPaddingRight() + itemHeight;
        int h = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float textOffset = -(paint.ascent() + paint.descent()) / 2f;
        int current = getCurrentItemPosition();
        // Items are always drawn flat and never wrap around here, whereas the library can also
        // draw a curved or cyclic wheel.
        for (int i = 0; i < data.size(); i++) {
            float y = centerY + i * itemHeight - offset;
            float distance = Math.abs(y - centerY);
            if (distance > getHeight() / 2f + itemHeight) continue;
            // Text colors are fixed here, unlike the library, which takes them from
            // setItemTextColor, setSelectedItemTextColor or its layout attributes.
            paint.setColor(i == current ? 0xFF333333 : 0xFF999999);
            paint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance / getHeight())));
            canvas.drawText(String.valueOf(data.get(i)), centerX, y + textOffset, paint);
        }
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) return false;
        if (tracker == null) tracker = VelocityTracker.obtain();
        tracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                scroller.forceFinished(true);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                offset = Math.max(0, Math.min(offset + (int) (lastY - event.getY()), maxOffset()));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracker.computeCurrentVelocity(1000, maxFling);
                int vy = (int) tracker.getYVelocity();
                tracker.recycle();
                tracker = null;
                if (Math.abs(vy) > minFling) {
                    scroller.fling(0, offset, 0, -vy, 0, 0, 0, maxOffset());
                    postInvalidateOnAnimation();
                } else {
                    snap();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void snap() {
        int target = getCurrentItemPosition() * itemHeight;
        if (target != offset) {
            scroller.startScroll(0, offset, 0, target - offset, 200);
            postInvalidateOnAnimation();
        } else {
            settle();
        }
    }

    private void settle() {
        int position = getCurrentItemPosition();
        if (position != selected) {
            selected = position;
            if (listener != null) listener.onItemSelected(this, data.get(position), position);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            invalidate();
            if (scroller.isFinished()) snap();
        }
    }
}
