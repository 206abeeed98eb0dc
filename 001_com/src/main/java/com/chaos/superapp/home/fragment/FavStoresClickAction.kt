package com.chaos.superapp.home.fragment

import com.alibaba.android.arouter.launcher.ARouter

import android.widget.TextView
import com.chaos.lib_common.Constans
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.tracker.SkipWithTrack
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.zcommon.util.TraceUtils

internal class FavStoresClickAction(
    private val fragment: HomeDeliveryFragment,
    private val textView: TextView,
) : (Unit) -> Unit {
    /**
     * Favorite stores click handler. Checks login status; navigates to the favorite stores page if logged in, otherwise redirects to the login page with a return path.
     */
    override fun invoke(p1: Unit) {
        // Logged-out users go to login with the return path, so they land on favorites once signed
        // in.
        if (!LoginLoader.instance.isLogin) {
            val postcard = ARouter.getInstance().build(Constans.Router.Home.F_LOGIN)
                .withString("login_skip_path", "/home/fav_stores")
            RouterUtil.navigateTo(postcard)
        } else {
            RouterUtil.navigateTo(
                SkipWithTrack.build(
                    "/home/fav_stores",
                    textView
                )
            )
        }
        // The click is traced whether or not the user is logged in.
        TraceUtils.postTraceDataClick(
            fragment,
            null,
            null,
            null,
            null,
            null,
            "COLLECT"
        )
    }
}
