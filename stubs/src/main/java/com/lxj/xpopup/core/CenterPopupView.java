// Stand-in for XPopup 2.x (not served here).
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {
    protected int bindItemLayoutId;
    final FrameLayout centerPopupContainer;

    public CenterPopupView(Context context) {
        super(context);
        centerPopupContainer = new Container(context);
        addView(centerPopupContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        popupContentView = centerPopupContainer;
    }

    /** Defaults to 80% of the window width. */
    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.8f);
    }

    @Override
    protected void initPopupContent() {
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), centerPopupContainer, true);
        }
    }

    /** Dark rounded background behind the content. */
    protected void applyDarkTheme() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFF333333);
        bg.setCornerRadius(XPopupUtils.dp2px(getContext(), 10));
        centerPopupContainer.setBackground(bg);
    }

    @Override
    PopupAnimation defaultAnimation() {
        return PopupAnimation.ScaleAlphaFromCenter;
    }
}
