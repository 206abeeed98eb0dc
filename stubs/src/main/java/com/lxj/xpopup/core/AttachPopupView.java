// Stand-in for XPopup 2.x (not served here).
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * Content placed next to popupInfo.atView (or popupInfo.touchPoint): below it when it fits or
 * when PopupPosition.Bottom is asked for, above it otherwise. A PartShadowPopupView instead spans
 * the width and drops down from the anchor, with the shadow only on the side it opens to.
 */
public class AttachPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;
    protected int defaultOffsetX;
    protected int defaultOffsetY;
    private final boolean partShadow;
    private final FrameLayout shadowBox;
    private boolean opensUp;
    private boolean attachedOnce;

    public AttachPopupView(Context context) {
        super(context);
        partShadow = this instanceof PartShadowPopupView;
        attachPopupContainer = new Container(context);
        if (partShadow) {
            shadowBox = new FrameLayout(context);
            addView(shadowBox, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            shadowBox.addView(attachPopupContainer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        } else {
            shadowBox = null;
            addView(attachPopupContainer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        }
        popupContentView = attachPopupContainer;
    }

    /** Background used when there is no shadow: white with rounded corners. */
    protected Drawable getPopupBackground() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(XPopupUtils.dp2px(getContext(), 6));
        return bg;
    }

    @Override
    protected void initPopupContent() {
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), attachPopupContainer, true);
        }
        if (popupInfo.atView == null && popupInfo.touchPoint == null) {
            throw new IllegalArgumentException("atView() or touchPoint must be set for an AttachPopupView");
        }
        defaultOffsetX = popupInfo.offsetX;
        defaultOffsetY = popupInfo.offsetY;
        if (Boolean.FALSE.equals(popupInfo.hasShadowBg) && !partShadow) {
            Drawable bg = getPopupBackground();
            if (bg != null) attachPopupContainer.setBackground(bg);
            attachPopupContainer.setElevation(XPopupUtils.dp2px(getContext(), 10f));
        }
        XPopupUtils.applyPopupSize((ViewGroup) getPopupContentView(), getMaxWidth(), getMaxHeight(), this::doAttach);
    }

    /** Places the laid-out content next to the anchor, then starts the show animation. */
    protected void doAttach() {
        if (isDismiss()) return;
        attachedOnce = true;
        int[] self = new int[2];
        getLocationOnScreen(self);
        Rect anchor;
        if (popupInfo.atView != null) {
            int[] loc = new int[2];
            popupInfo.atView.getLocationOnScreen(loc);
            anchor = new Rect(loc[0] - self[0], loc[1] - self[1],
                    loc[0] - self[0] + popupInfo.atView.getWidth(), loc[1] - self[1] + popupInfo.atView.getHeight());
        } else {
            int x = (int) popupInfo.touchPoint.x - self[0];
            int y = (int) popupInfo.touchPoint.y - self[1];
            anchor = new Rect(x, y, x, y);
        }
        int w = attachPopupContainer.getMeasuredWidth();
        int h = attachPopupContainer.getMeasuredHeight();
        if (popupInfo.popupPosition != null) {
            opensUp = popupInfo.popupPosition == PopupPosition.Top;
        } else {
            opensUp = anchor.bottom + defaultOffsetY + h > getHeight() && anchor.top > getHeight() - anchor.bottom;
        }
        if (partShadow) {
            FrameLayout.LayoutParams box = (FrameLayout.LayoutParams) shadowBox.getLayoutParams();
            box.topMargin = opensUp ? 0 : anchor.bottom + defaultOffsetY;
            box.height = opensUp ? Math.max(0, anchor.top - defaultOffsetY) : ViewGroup.LayoutParams.MATCH_PARENT;
            shadowBox.setLayoutParams(box);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) attachPopupContainer.getLayoutParams();
            lp.gravity = opensUp ? Gravity.BOTTOM : Gravity.TOP;
            attachPopupContainer.setLayoutParams(lp);
        } else {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) attachPopupContainer.getLayoutParams();
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.leftMargin = Math.max(0, Math.min(anchor.left + defaultOffsetX, getWidth() - w));
            lp.topMargin = Math.max(0, opensUp ? anchor.top - h - defaultOffsetY : anchor.bottom + defaultOffsetY);
            attachPopupContainer.setLayoutParams(lp);
            attachPopupContainer.setPivotX(Math.max(0, Math.min(w, anchor.centerX() - lp.leftMargin)));
            attachPopupContainer.setPivotY(opensUp ? h : 0);
        }
        post(this::startShow);
    }

    @Override
    void beginShow() {
        if (attachedOnce) post(this::doAttach);
    }

    @Override
    PopupAnimation defaultAnimation() {
        return partShadow ? null : PopupAnimation.ScaleAlphaFromCenter;
    }

    @Override
    float[] hiddenState(View content, PopupAnimation animation) {
        if (partShadow && animation == null) {
            return new float[]{1f, 1f, 1f, 0f, opensUp ? content.getHeight() : -content.getHeight()};
        }
        return super.hiddenState(content, animation);
    }

    @Override
    void setShadowColor(int color) {
        if (partShadow) {
            setBackgroundColor(Color.TRANSPARENT);
            shadowBox.setBackgroundColor(color);
        } else {
            super.setShadowColor(color);
        }
    }
}
