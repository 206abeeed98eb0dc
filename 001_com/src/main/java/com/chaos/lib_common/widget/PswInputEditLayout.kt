/*
 * Inflates the password input layout with no parent and adds it as the only child. Any input
 * behaviour comes from that layout's own views.
 */
package com.chaos.lib_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.chaos.lib_common.R

class PswInputEditLayout(var mContext: Context, var attrs: AttributeSet? = null, var defStyleAttr: Int = 0): RelativeLayout(mContext) {
    init {
        initView(mContext)
    }

    private fun initView(mContext: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_psw_input, null)
        addView(view)
    }
}
