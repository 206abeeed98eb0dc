/*
 * Shows the final screen of account cancellation. When data is initialised, it blanks the stored
 * pay tokens and the user number, then logs out. The IM session and IM name are cleared only if
 * that logout succeeds. The back arrow is hidden, so the txtBack button is the only exit set up
 * here: it broadcasts a logout event and routes to login.
 */
package com.chaos.module_supper.mine.ui

import android.view.View
import android.widget.ImageView

import com.alibaba.android.arouter.facade.annotation.Route
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.CancellationSuccessFragmentBinding
import com.chaos.module_supper.events.LoginOutEvent
import com.chaos.module_supper.events.TYPE
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.utils.GlobalVarUtils

import im.manager.UserManager

import org.greenrobot.eventbus.EventBus

/**
 * 注销成功
 */
@Route(path = "/sp/cancellation_finish")
class CancellationSuccessFragment :
    BaseFragment<CancellationSuccessFragmentBinding>(){

    override fun onBindLayout(): Int {
        return R.layout.cancellation_success_fragment
    }

    override fun initView() {
        clearStatus()
        setTitle(R.string.setting_title_cancellation)
        // INVISIBLE hides the arrow but keeps its space in the title bar, so the layout does not
        // shift.
        mSimpleTitleBar.leftCustomView.findViewById<ImageView>(com.chaos.lib_common.R.id.iv_back).visibility = View.INVISIBLE

    }

    override fun initData() {
        GlobalVarUtils.accessTokenViPay = ""
        GlobalVarUtils.refreshTokenViPay = ""
        com.chaos.lib_common.utils.GlobalVarUtils.ccUserNo = ""
        // The error callback is empty, so if the logout fails the IM session and IM_NAME stay as
        // they were.
        LoginLoader.getInstance().loginOut().subscribe({

                UserManager.getInstance().loginOutWOWNOWIM()
                com.chaos.lib_common.utils.GlobalVarUtils.IM_NAME = ""
        }, {})
        mBinding?.txtBack?.setOnClickListener {
            EventBus.getDefault().post(LoginOutEvent(TYPE.USER_LOGINOUT, ""))
            // Opens login with login_skip_path "/sp/mine" and pops back to the main fragment's
            // class, which is found by building that route and taking the class of the result.
            RouterUtil.navigateStartPopTo(
                mRouter.build(Constans.Router.Home.f_LOGIN).withString("login_skip_path", "/sp/mine"),
                mRouter.build("/sp/mainfragment").navigation().javaClass
            )
        }
    }
}
