/*
 * A NestedScrollView whose height is capped at max_height; content taller than the cap scrolls
 * inside it.
 */
package com.chaos.lib_common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.chaos.lib_common.R;

public class MaxHeightScrollView extends NestedScrollView {

    /**
     * The cap is in pixels. It stays 0 when the view is built from code, when attrs is null or in
     * edit mode, and the height is then capped at 0.
     */
    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    private void init(Context context, AttributeSet attr) {
        if (attr != null) {
            TypedArray a = context.obtainStyledAttributes(attr, R.styleable.MaxHeightScrollView);
            // The fallback of 200 is raw pixels, not dp.
            maxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightScrollView_max_height, 200);
            a.recycle();
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is always replaced, so even match_parent or an exact height
        // yields at most maxHeight, and less when the content is shorter.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
