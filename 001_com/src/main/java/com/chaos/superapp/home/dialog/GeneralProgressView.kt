/*
 * Bottom popup whose content is just the dialog_progress layout, with a hint string kept as a
 * property.
 */
package com.chaos.superapp.home.dialog

import android.content.Context
import com.chaos.superapp.R
import com.lxj.xpopup.core.BottomPopupView

class GeneralProgressView(mContext: Context, var hintStr :String) : BottomPopupView(mContext) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_progress;
    }

}
