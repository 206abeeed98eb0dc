/*
 * A (Unit) -> Unit callback: if the user is not logged in, it opens the login screen with
 * businessLine "TinhNow" and unchecks the row's store checkbox. Logged-in users are left as they
 * are.
 */
package com.chaos.module_shop.main.adapter

import android.widget.CheckBox

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.chaos.rpc.LoginLoader

class LoginRequiredHandler(private val helper: BaseViewHolder) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        if (!LoginLoader.instance.isLogin) {
            ARouter.getInstance()
                .build("/home/login_activity")
                .withString("businessLine", "TinhNow")
                .navigation()
            helper.getView<CheckBox>(R.id.store_cb).isChecked = false
        }
    }
}
