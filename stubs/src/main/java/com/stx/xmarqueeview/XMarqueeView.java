// Stand-in for XMarqueeView, not served here: a ViewFlipper that scrolls its adapter's items upwards one by one.
package com.stx.xmarqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

public class XMarqueeView extends ViewFlipper {
    private XMarqueeViewAdapter<?> adapter;
    private boolean wantFlipping;

    public XMarqueeView(Context context) {
        this(context, null);
    }

    /**
     * XML attributes only reach ViewFlipper here; the XMarqueeView library also reads its own
     * marquee attributes, such as the flip interval and the number of items shown at once.
     */
    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(500);
        return a;
    }

    public XMarqueeViewAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(XMarqueeViewAdapter<?> adapter) {
        this.adapter = adapter;
        if (adapter != null) adapter.attach(this);
        rebuild();
    }

    void rebuild() {
        super.stopFlipping();
        removeAllViews();
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                View item = adapter.onCreateView(this);
                adapter.onBindView(this, item, i);
                addView(item);
            }
        }
        if (wantFlipping && getChildCount() > 1) super.startFlipping();
    }

    @Override
    public void startFlipping() {
        wantFlipping = true;
        if (getChildCount() > 1) super.startFlipping();
    }

    @Override
    public void stopFlipping() {
        wantFlipping = false;
        super.stopFlipping();
    }
}
