/*
 * An attached popup with its own layout that puts the given message into its msg text view on
 * creation; it keeps the library's size, background and touch handling.
 */
package com.chaos.superapp.home.dialog

import android.content.Context
import android.widget.TextView

import com.chaos.superapp.R
import com.lxj.xpopup.core.AttachPopupView

class CustomPositionPopView(context: Context, var msgStr: String): AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.delivery_custom_position_layout;
    }

    override fun onCreate() {
        super.onCreate()
        val msg = findViewById<TextView>(R.id.msg)
        msg.text = msgStr
    }

}
