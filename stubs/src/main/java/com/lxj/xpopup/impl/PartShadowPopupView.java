// Stand-in for XPopup 2.x (not served here).
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.AttachPopupView;

/** Drops down from its anchor across the full width; the shadow covers only the side it opens to. */
public class PartShadowPopupView extends AttachPopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }
}
