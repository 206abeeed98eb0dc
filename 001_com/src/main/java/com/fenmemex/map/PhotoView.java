/*
 * Turns touches on a transparent image view into map commands, all sent to mScaleInterface when it
 * is set. Pinches become relative zoom steps, drags become pixel moves, and double taps ask for
 * one zoom level more. The view keeps its own copy of the zoom level and range, which callers seed
 * with initScaleData; until then the defaults of 2 to 21, starting at 15, decide the clamping.
 * Down, up and cancel are reported to the ActionCallBack before the gesture detectors see the
 * event.
 */
package com.fenmemex.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Transparent gesture layer over the map centre: pinch, drag and double tap are turned into zoom
 * and move calls on the map (mScaleInterface), touch down/up into move start/idle (ActionCallBack).
 */
public class PhotoView extends AppCompatImageView {

    public interface ActionCallBack {
        void onDown();

        void onUp();
    }

    public interface ScaleInterface {
        /** Set the zoom level to scaleFactor. */
        void scale(float scaleFactor);

        /** Change the zoom level by scaleIncrement. */
        void scaleBy(float scaleIncrement);

        /** Move the map by the given pixels. */
        void move(float addX, float addY);

        /** Zoom to scale after a double tap. */
        void doubleTap(float scale);
    }

    public ScaleInterface mScaleInterface;
    private ActionCallBack mActionCallBack;
    private float mMaxScale = 21f;
    private float mMinScale = 2f;
    /**
     * Only this view's gestures and initScaleData change this value, so zoom changes made
     * elsewhere leave it stale until initScaleData runs again.
     */
    private float mCurrentScale = 15f;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // A pinch factor of 2 is one zoom level up, 0.5 one level down.
                float increment = (float) (Math.log(detector.getScaleFactor()) / Math.log(2));
                // The step is clamped, then recomputed so the map only gets what fits. At 20.5, a
                // factor-2 pinch gives a step of 1 and a target of 21, so 0.5 is sent. At 21 the
                // step is 0 and nothing is sent.
                float target = Math.max(mMinScale, Math.min(mMaxScale, mCurrentScale + increment));
                increment = target - mCurrentScale;
                mCurrentScale = target;
                if (mScaleInterface != null && increment != 0) {
                    mScaleInterface.scaleBy(increment);
                }
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming ACTION_DOWN is what lets GestureDetector go on to report scrolls and
                // double taps.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Skipped while a pinch is active, so a two-finger gesture does not also pan. The
                // distances are the finger travel since the previous scroll event.
                if (mScaleInterface != null && !mScaleDetector.isInProgress()) {
                    mScaleInterface.move(distanceX, distanceY);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // doubleTap receives the target even past mMaxScale, but the local level only
                // advances within range; at 21 it stays 21.
                float target = mCurrentScale + 1;
                if (mScaleInterface != null) {
                    mScaleInterface.doubleTap(target);
                }
                if (target <= mMaxScale) {
                    mCurrentScale = target;
                }
                return true;
            }
        });
    }

    public void setActionCallBack(ActionCallBack actionCallBack) {
        this.mActionCallBack = actionCallBack;
    }

    /** Zoom range and current zoom of the map. */
    public void initScaleData(float maxScale, float minScale, float currentScale) {
        this.mMaxScale = maxScale;
        this.mMinScale = minScale;
        this.mCurrentScale = currentScale;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mActionCallBack != null) mActionCallBack.onDown();
                break;
            case MotionEvent.ACTION_UP:
            // Cancel counts as up, so each onDown gets a matching onUp.
            case MotionEvent.ACTION_CANCEL:
                if (mActionCallBack != null) mActionCallBack.onUp();
                break;
            default:
                break;
        }
        // The scale detector runs first, so isInProgress is current when onScroll checks it.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Always true, so the view keeps receiving the rest of each gesture.
        return true;
    }
}
