/*
 * Centered popup whose body is the dialog_style_loading layout; onCreate adds nothing beyond the
 * base popup setup.
 */
package com.chaos.module_shop.main.adapter

import android.annotation.SuppressLint
import android.content.Context

import com.chaos.module_shop.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 换一换效果样式
 */
@SuppressLint("ViewConstructor")
class ChangeStylePopView(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_style_loading
    }

    override fun onCreate() {
        super.onCreate()
    }
}
