/*
 * A ConstraintLayout whose content is the widget_muti_star layout, inflated into itself when the
 * view is constructed.
 */
package com.chaos.lib_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.chaos.lib_common.R

class MutiColorStar @JvmOverloads constructor(var mContext: Context, var attrs: AttributeSet? = null, var defStyleAttr: Int = 0) : ConstraintLayout(mContext) {
    init {
        // Every constructor that @JvmOverloads generates runs this init.
        initView(context)
    }

    private fun initView(context: Context) {
        // The view is inflated into this layout and attached to it.
        LayoutInflater.from(context).inflate(R.layout.widget_muti_star, this, true)
    }

}
