/*
 * Shows the password settings menu and sends each row to its set or change screen. Data arrive
 * through two view-model LiveData values: pswExit decides whether the login row offers setting or
 * changing the password, and balanceAvailable decides whether the change-pay-password row shows.
 * initData puts up a loading view and onSupportVisible asks the view model to check again. Each
 * observer clears that loading status when its result arrives.
 */
package com.chaos.module_supper.mine.ui

import android.view.View
import androidx.lifecycle.Observer
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.PswManagerFragmentBinding
import com.chaos.module_supper.mine.viewmodel.PswManagerViewModel
import com.chaos.rpc.bean.LoginBean
import com.chaos.rpc.utils.GlobalVarUtils

class PswManagerFragment :
    BaseMvvmFragment<PswManagerFragmentBinding, PswManagerViewModel>() {
    override fun onBindViewModel(): Class<PswManagerViewModel> {
        return PswManagerViewModel::class.java
    }

    override fun initViewObservable() {
        mViewModel!!.pswExit?.observe(this,
            Observer { it ->
                clearStatus()
                // A null data field leaves the rows as they are. Only a hasLoginPwd equal to
                // NO_LOGIN_PSW shows the set row; "11" or any other value shows the change row.
                // For example, "10" shows setLoginPswTv and "11" shows changeLoginPswTv.
                if (it!!.data != null) {
                    val result = (it.data as LoginBean?)!!.hasLoginPwd
                    if (result.equals(NO_LOGIN_PSW)) {
                        mBinding?.setLoginPswTv?.setVisibility(View.VISIBLE)
                        mBinding?.setLoginLineV?.setVisibility(View.VISIBLE)
                        mBinding?.changeLoginPswTv?.setVisibility(View.GONE)
                        mBinding?.changeLoginPswLine?.setVisibility(View.GONE)
                    } else {
                        mBinding?.setLoginPswTv?.setVisibility(View.GONE)
                        mBinding?.setLoginLineV?.setVisibility(View.GONE)
                        mBinding?.changeLoginPswTv?.setVisibility(View.VISIBLE)
                        mBinding?.changeLoginPswLine?.setVisibility(View.VISIBLE)
                    }
                }
            })
        mViewModel!!.balanceAvailable?.observe(this,
            Observer { aBoolean ->
                clearStatus()
                if (aBoolean!!) {
                    mBinding?.changePayPswTv?.setVisibility(View.VISIBLE)
                    mBinding?.setPayLineV?.setVisibility(View.VISIBLE)
                } else {
                    mBinding?.changePayPswTv?.setVisibility(View.GONE)
                    mBinding?.setPayLineV?.setVisibility(View.GONE)
                }
            })
    }

    override fun onBindLayout(): Int {
        return R.layout.psw_manager_fragment
    }

    /**
     * Shows the set-login row unless result equals HAVE_LOGIN_PSW, so a null or "10" result shows
     * it and "11" hides it. Unlike the pswExit observer, it leaves the change rows untouched.
     */
    fun showLoginPsw(result: String?) {
        mBinding?.setLoginPswTv?.setVisibility(if (HAVE_LOGIN_PSW != result) View.VISIBLE else View.GONE)
        mBinding?.setLoginLineV?.setVisibility(if (HAVE_LOGIN_PSW == result) View.GONE else View.VISIBLE)
    }

    override fun initView() {
        clearStatus()
        setTitle(R.string.psw_set)
    }

    override fun initListener() {
        super.initListener()
        if (mBinding != null) {
            if (mBinding!!.setLoginPswTv != null) {
                mBinding!!.setLoginPswTv.setOnClickListener(View.OnClickListener {
                    // A remote config value read through FirebaseHelper picks the route: exactly
                    // "on" opens the new set-password page, and anything else opens the older one.
                    // Both routes get the AfterLogin mode and the current login name.
                    if (FirebaseHelper.getInstance().getValue("switchToNewLoginPage")
                            .asString() == "on"
                    ) {
                        RouterUtil.navigateTo(
                            mRouter
                                .build("/home/set_psw_new")
                                .withString("fragment_param", "AfterLogin")
                                .withString("phone_param", GlobalVarUtils.getLoginName())
                        )
                    } else {
                        RouterUtil.navigateTo(
                            mRouter
                                .build("/home/set_psw")
                                .withString("fragment_param", "AfterLogin")
                                .withString("phone_param", GlobalVarUtils.getLoginName())
                        )
                    }

                })
            }
        }
        if (mBinding != null) {
            if (mBinding!!.changeLoginPswTv != null) {
                mBinding!!.changeLoginPswTv.setOnClickListener(View.OnClickListener {
                    // Changing the login password and changing the pay password share one route;
                    // fragment_param tells the target screen which password it handles.
                    RouterUtil.navigateTo(
                        mRouter
                            .build("/sp/psw_remember")
                            .withString("fragment_param", "loginPswType")
                    )
                })
            }
        }
        if (mBinding != null) {
            if (mBinding!!.changePayPswTv != null) {
                mBinding!!.changePayPswTv.setOnClickListener(View.OnClickListener {
                    RouterUtil.navigateTo(
                        mRouter
                            .build("/sp/psw_remember")
                            .withString("fragment_param", "payPswType")
                    )
                })
            }
        }
    }

    override fun initData() {
        showLoadingView()
    }

    /**
     * Runs the check whenever the fragment becomes visible, so the rows are refreshed after the
     * user returns from a set or change screen.
     */
    override fun onSupportVisible() {
        mViewModel!!.checkPswExit()
    }

    companion object {
        /**
         * Values of hasLoginPwd: NO_LOGIN_PSW selects the set row in the observer, and
         * HAVE_LOGIN_PSW hides it in showLoginPsw.
         */
        private const val NO_LOGIN_PSW = "10"
        private const val HAVE_LOGIN_PSW = "11"
    }
}
