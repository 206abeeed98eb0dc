/*
 * Draws a two-state switch from three bitmaps: an "on" background, an "off" background and a thumb
 * drawn over whichever background is current. A click flips nowStatus, hands the new state to the
 * registered OnChangedListener and requests a redraw. onDraw derives the thumb position from
 * nowStatus each time, so nowStatus is the one state that decides what is shown.
 */
package com.chaos.module_shop.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.chaos.lib_common.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class WiperSwitch extends View implements View.OnTouchListener, View.OnClickListener {

    private Bitmap bg_on;
    private Bitmap bg_off;
    private Bitmap slipper_btn;
    /**
     * Horizontal offset of the thumb, in pixels from the view's left edge; it is recomputed in
     * onDraw.
     */
    private float nowX;
    private boolean onSlip = false;
    private float downX;
    private String mOnText = "打开";
    private String mOffText = "关闭";
    private boolean nowStatus = false;

    public WiperSwitch(Context context) {
        super(context);
        init();
    }

    public WiperSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Decodes the bitmaps once and registers this view as its own touch and click listener; onDraw
     * relies on these bitmaps being non-null.
     */
    public void init() {
        bg_on = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.mipmap.button_on);
        bg_off = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.mipmap.button_background);
        slipper_btn = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.mipmap.button_top);

        setOnTouchListener(this);
        setOnClickListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Matrix matrix = new Matrix();
        Paint paint = new Paint();
        if (nowStatus) {
            // The thumb rests 10 px from the right edge of the "on" background, e.g. a 100 px
            // background and a 40 px thumb give nowX = 100 - 40 - 10 = 50.
            nowX = bg_on.getWidth() - slipper_btn.getWidth() - 10;
            canvas.drawBitmap(bg_on, matrix, paint);
        } else {
            nowX = 10;
            canvas.drawBitmap(bg_off, matrix, paint);//默认在左边，显示关闭背景
        }
        // The thumb's top edge is always 10 px down, whatever the state.
        canvas.drawBitmap(slipper_btn, nowX, 10, paint);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Passes the event to View's own touch handling, which detects the tap and calls onClick.
        return super.onTouchEvent(event);
    }

    private OnChangedListener listener;

    public void setOnChangedListener(OnChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the state without notifying the listener or requesting a redraw. The nowX set here is
     * replaced in the next onDraw.
     */
    public void setChecked(boolean isChecked) {
        if (isChecked) {
            nowX = bg_off.getWidth();
        } else {
            nowX = 10;
        }
        nowStatus = isChecked;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Toggles the state, so each click reverses the previous one.
        if (!nowStatus) {
            nowStatus = true;
        } else {
            nowStatus = false;
        }
        // The listener, if set, receives the new state before the
        // redraw is requested.
        if (listener != null) {
            listener.OnChanged(WiperSwitch.this, nowStatus);
        }
        invalidate();
        NBSActionInstrumentation.onClickEventExit();
    }

    public interface OnChangedListener {
        void OnChanged(WiperSwitch wiperSwitch, boolean checkState);
    }

}
