// Stand-in for XPopup 2.x (not served here).
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Callers implement either the no-argument or the popup-argument form of each event; the popup
 * calls both, so every method has an empty default.
 */
public interface XPopupCallback {
    default void onCreated() {}

    default void onCreated(BasePopupView popupView) {}

    default void beforeShow() {}

    default void beforeShow(BasePopupView popupView) {}

    default void onShow() {}

    default void onShow(BasePopupView popupView) {}

    default void onDismiss() {}

    default void onDismiss(BasePopupView popupView) {}

    /** Returns true when the back press is handled and the popup must not dismiss itself. */
    default boolean onBackPressed() { return false; }

    default boolean onBackPressed(BasePopupView popupView) { return false; }

    default void onClickOutside(BasePopupView popupView) {}

    default void onDrag(BasePopupView popupView, float value, float percent, boolean upOrLeft) {}

    default void onKeyBoardStateChanged(BasePopupView popupView, int height) {}
}
