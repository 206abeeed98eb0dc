/*
 * Handles a tap on the order icon: sends logged-in users to the discover page and others to login
 * with that page as the return path, then logs a click trace in both cases.
 */
package com.chaos.superapp.home.fragment

import com.alibaba.android.arouter.launcher.ARouter

import android.os.Bundle
import com.chaos.lib_common.Constans
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.zcommon.util.TraceUtils

internal class OrderClickAction(
    private val fragment: HomeDeliveryFragment
) : (Unit) -> Unit {
    /**
     * Order icon click handler. Checks login status; opens the discover page with extInfo set if logged in, otherwise redirects to the login page.
     */
    override fun invoke(p1: Unit) {
        if (!LoginLoader.instance.isLogin) {
            // Sent to login under login_bundle, this carries the same extInfo flag that the
            // logged-in branch sets directly on the discover route.
            val bundle = Bundle()
            bundle.putBoolean("extInfo", true)
            val postcard = ARouter.getInstance().build(Constans.Router.Home.F_LOGIN)
                .withString("login_skip_path", "/discover/main")
                .withBundle("login_bundle", bundle)
            RouterUtil.navigateTo(postcard)
        } else {
            val postcard = ARouter.getInstance().build("/discover/main")
                .withBoolean("extInfo", true)
            RouterUtil.navigateTo(postcard)
        }
        // Runs after either branch, tagged ORDER, with the other five fields null.
        TraceUtils.postTraceDataClick(
            fragment,
            null,
            null,
            null,
            null,
            null,
            "ORDER"
        )
    }
}
