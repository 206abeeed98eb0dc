// Stand-in for XPopup 2.x (not served here).
package com.lxj.xpopup.core;

import android.graphics.PointF;
import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.XPopupCallback;

/** Options of one popup, filled by XPopup.Builder. */
public class PopupInfo {
    public PopupType popupType;
    public View atView;
    public PointF touchPoint;
    public int offsetX;
    public int offsetY;
    public Boolean hasShadowBg = true;
    public Boolean autoDismiss = true;
    public boolean isDarkTheme;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean isDismissOnBackPressed = true;
    public Boolean enableDrag = true;
    public Boolean autoOpenSoftInput = false;
    public Boolean isMoveUpToKeyboard = true;
    public boolean autoFocusEditText = true;
    public int maxHeight;
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
    public XPopupCallback xPopupCallback;

    public View getAtView() {
        return atView;
    }
}
