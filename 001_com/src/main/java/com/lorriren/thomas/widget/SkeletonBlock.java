/*
 * Placeholder block view that pulses horizontally. Once posted, it picks a random scale clamped to
 * 0.3 to 0.8 and animates between full width and that scale, anchored at the left edge, reversing
 * forever.
 */
package com.lorriren.thomas.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import java.util.Random;

public class SkeletonBlock extends View {

    private static final String TAG = "SkeletonBlock";

    /**
     * Default length in ms, used when sb_duration is absent or 0. It is read when each block's
     * animation starts, so later changes affect blocks started afterwards.
     */
    public static int duration = 500;

    public SkeletonBlock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkeletonBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SkeletonBlock);
        final int attrDuration = typedArray.getInteger(R.styleable.SkeletonBlock_sb_duration, 0);
        typedArray.recycle();
        // Chosen once per view: true shrinks from full width to the random scale, false grows from
        // it to full width.
        final boolean random = new Random().nextBoolean();
        // post defers the animation until the view's message queue runs it, after construction.
        post(new Runnable() {
            @Override
            public void run() {
                float f = new Random().nextFloat();
                // Clamps a draw of 0.12 to 0.3 and 0.95 to 0.8, so the narrow state stays between
                // 30% and 80% of the width.
                if (f < 0.3) {
                    f = 0.3f;
                } else if (f > 0.8) {
                    f = 0.8f;
                }
                // randomly shrink or grow the block horizontally
                float fromX, toX;
                if (random) {
                    fromX = 1.0f;
                    toX = f;
                } else {
                    fromX = f;
                    toX = 1.0f;
                }
                // Pivot at 0,0 relative to the view keeps the left edge fixed, and a Y scale of
                // 1.0 leaves the height unchanged.
                Animation animation = new ScaleAnimation(fromX, toX,
                        1.0f, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f);
                animation.setDuration(attrDuration == 0 ? duration : attrDuration);//动画时间毫秒数
                // REVERSE with INFINITE plays the scale forward then backward, endlessly.
                animation.setRepeatMode(Animation.REVERSE);
                animation.setRepeatCount(Animation.INFINITE);
                startAnimation(animation);
            }
        });
    }
}
