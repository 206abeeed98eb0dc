/*
 * Shows a centered popup with the pop_password_error layout and adds no behaviour of its own.
 */
package com.chaos.module_coolcash.transfer.ui

import android.content.Context

import com.chaos.module_coolcash.R
import com.lxj.xpopup.core.CenterPopupView

class PasswordErrorPopView constructor(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_password_error
    }

    override fun onCreate() {
        super.onCreate()
    }

}
