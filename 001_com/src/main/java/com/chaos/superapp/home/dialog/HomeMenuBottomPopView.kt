/*
 * Shows a bottom menu with favourite-stores, orders and share entries. Each entry closes the
 * popup, performs its action and posts a click trace on fragment tagged COLLECT, ORDER or SHARE.
 * The favourite-stores and orders entries first check login. A logged-out user is routed to the
 * login page with the intended path in login_skip_path, and a logged-in user goes straight to that
 * path.
 */
package com.chaos.superapp.home.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.Constans
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.R
import com.chaos.superapp.zcommon.util.TraceUtils
import com.chaos.superapp.zcommon.util.extension.clickShare
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.BottomPopupView

/**
 * 底部
 */
class HomeMenuBottomPopView(mContext: Context, val fragment: Fragment) : BottomPopupView(mContext) {

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.fav).clicks().subscribe {
            dismiss()
            if (!LoginLoader.instance.isLogin()) {
                RouterUtil.navigateTo(ARouter.getInstance().build(Constans.Router.Home.F_LOGIN).withString("login_skip_path", "/home/fav_stores"))
            } else {
                RouterUtil.navigateTo(ARouter.getInstance().build("/home/fav_stores"))
            }
            TraceUtils.postTraceDataClick(fragment, content = arrayOf("COLLECT"))
        }

        findViewById<View>(R.id.order).clicks().subscribe {
            dismiss()
            if (!LoginLoader.instance.isLogin()) {
                val bundle = Bundle().apply {
                    putBoolean("extInfo", true)
                }
                // The extInfo flag that the direct route sets is put into login_bundle, so the
                // login route carries the same flag.
                RouterUtil.navigateTo(ARouter.getInstance().build(Constans.Router.Home.F_LOGIN).withString("login_skip_path", "/discover/main").withBundle("login_bundle", bundle))
            } else {
                RouterUtil.navigateTo(ARouter.getInstance().build("/discover/main").withBoolean("extInfo", true))
            }
            TraceUtils.postTraceDataClick(fragment, content = arrayOf("ORDER"))
        }

        findViewById<TextView>(R.id.share).apply {
            // The share entry is made visible here whatever the layout declares, and its click
            // passes "HomeDeliveryFragment" to clickShare.
            visibility = View.VISIBLE
            clicks().subscribe {
                dismiss()
                context.clickShare("HomeDeliveryFragment")
                TraceUtils.postTraceDataClick(fragment, content = arrayOf("SHARE"))
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.home_menu
    }

}
