// Stand-in for XPopup 2.x (not served here).
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

/** Content at the bottom of the window; when drag is enabled, dragging it down dismisses it. */
public class BottomPopupView extends BasePopupView {
    protected FrameLayout bottomPopupContainer;
    private final int touchSlop;
    private float dragStartY;
    private boolean dragCandidate;
    private boolean dragging;

    public BottomPopupView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        bottomPopupContainer = new Container(context);
        addView(bottomPopupContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        popupContentView = bottomPopupContainer;
    }

    @Override
    protected void initPopupContent() {
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), bottomPopupContainer, true);
        }
    }

    @Override
    PopupAnimation defaultAnimation() {
        return PopupAnimation.TranslateFromBottom;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (Boolean.FALSE.equals(popupInfo.enableDrag)) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragStartY = event.getRawY();
                dragging = false;
                dragCandidate = isShow() && isInContent(event.getRawX(), event.getRawY())
                        && !canScrollUpAt(bottomPopupContainer, event.getRawX(), event.getRawY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragCandidate && event.getRawY() - dragStartY > touchSlop) {
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging && dragCandidate && event.getActionMasked() == MotionEvent.ACTION_MOVE
                && event.getRawY() - dragStartY > touchSlop) {
            dragging = true;
        }
        if (!dragging) return super.onTouchEvent(event);
        float dy = Math.max(0f, event.getRawY() - dragStartY);
        int height = Math.max(1, bottomPopupContainer.getHeight());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                bottomPopupContainer.setTranslationY(dy);
                XPopupCallback cb = popupInfo.xPopupCallback;
                if (cb != null) cb.onDrag(this, dy, Math.min(1f, dy / height), false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                dragCandidate = false;
                if (dy > height / 3f) dismiss();
                else bottomPopupContainer.animate().translationY(0f).setDuration(200).setListener(null).start();
                break;
            default:
                break;
        }
        return true;
    }

    private static boolean canScrollUpAt(View view, float rawX, float rawY) {
        Rect rect = new Rect();
        if (view.getVisibility() != VISIBLE || !view.getGlobalVisibleRect(rect)
                || !rect.contains((int) rawX, (int) rawY)) {
            return false;
        }
        if (view.canScrollVertically(-1)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUpAt(group.getChildAt(i), rawX, rawY)) return true;
            }
        }
        return false;
    }
}
