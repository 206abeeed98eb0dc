// Stand-in for XPopup 2.x (not served here).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation, ScaleAlphaFromCenter, TranslateAlphaFromBottom, TranslateFromBottom
}
