package com.chaos.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The square-cornered {@link LightningView}: the sweeping band is not rounded, so the block's
 * shape is entirely that of its background (the skeleton lists give each block a rounded tinted
 * background in code).
 */
public class LightningNomalView extends LightningView {

    public LightningNomalView(Context context) {
        super(context);
    }

    public LightningNomalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LightningNomalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float defaultCornerRadius(Context context) {
        return 0f;
    }
}
