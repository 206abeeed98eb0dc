/*
 * A popup attached to an anchor view. It inflates custom_position_layout and, once created, puts
 * the constructor's message into the msg text view.
 */
package com.chaos.module_shop.cart.ui

import android.content.Context
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_shop.R
import com.lxj.xpopup.core.AttachPopupView

class CustomPositionPopView constructor(context: Context, var msgStr: String) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.custom_position_layout
    }

    override fun onCreate() {
        super.onCreate()
        getTextView(R.id.msg).text = msgStr
    }

}
