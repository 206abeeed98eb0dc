/*
 * Gives a ViewPager's page changes one fixed duration. initViewPagerScroll writes this scroller
 * into the pager by reflection, and both startScroll overloads then ignore the duration they are
 * given.
 */
package com.chaos.lib_common.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * Scroller with a fixed duration for a ViewPager's page changes; initViewPagerScroll puts it in
 * the pager's private mScroller field. A duration of 0 makes page changes jump.
 */
public class ViewPagerScroller extends Scroller {
    /**
     * Read on every startScroll, so setScrollDuration affects the next page change.
     */
    private int mScrollDuration = 800;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScrollDuration(int duration) {
        mScrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration ViewPager computes from distance and speed is replaced by mScrollDuration.
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    public void initViewPagerScroll(ViewPager viewPager) {
        if (viewPager == null) return;
        try {
            // Reflection on the pager's private field. If the field cannot be found or set, the
            // exception is only printed and the pager keeps its own scroller.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
