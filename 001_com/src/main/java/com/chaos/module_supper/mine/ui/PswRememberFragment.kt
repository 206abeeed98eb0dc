/*
 * Shows a screen asking whether the user still remembers a password, and sends each of its two
 * choices to a different next page depending on param. For the login password, the forget choice
 * opens a reset flow with the stored login name, and the remember choice opens a change page. For
 * the pay password, both choices pass forgetPwd and skipPath on to the next page. initView and
 * initListener both branch on param, so it has to be set before either runs.
 */
package com.chaos.module_supper.mine.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.PswRememberFragmentBinding
import com.chaos.rpc.utils.GlobalVarUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * fragment_param: payPswType --> 支付密码
 * fragment_param: loginPswType --> 登录密码
 */
@Route(path = "/sp/psw_remember")
@NBSInstrumented
class PswRememberFragment :  BaseMvvmFragment<PswRememberFragmentBinding, BaseViewModel>(){

    /**
     * Read from fragment_param. Only loginPswType and payPswType change anything here; any other
     * value, including an empty string, leaves the hint text, title and click handlers unset.
     */
    @JvmField
    var param:String = ""
    /**
     * Read from forget_password and forwarded unchanged on the pay-password path; nothing else in
     * this fragment reads it.
     */
    @JvmField
    var forgetPwd:Boolean = false
    /**
     * Forwarded as skip_path alongside forgetPwd; it is an empty string when the argument was
     * absent.
     */
    @JvmField
    var skipPath:String = ""


    override fun onBindLayout() = R.layout.psw_remember_fragment

    override fun initView() {

        clearStatus()

            //登录密码
            if (param == "loginPswType") {
                mBinding?.hintRememberTv?.let {
                    it.text = resources.getString(R.string.psw_login_edit_rem_title)
                }
                setTitle(R.string.change_login_psw)
            }
            //支付密码
            else if (param == "payPswType") {
                mBinding?.hintRememberTv?.let {
                    it.text = resources.getString(R.string.psw_pay_set_rem_title)
                }
                setTitle(R.string.psw_pay_set_sub_title)
            }
    }

    override fun initListener() {
            //登录密码
            if (param == "loginPswType") {

                mBinding?.forgetTv?.setOnClickListener {
                    //是否使用新登录页面
                   val isNewFace = FirebaseHelper.getInstance().getValue("switchToNewLoginPage").asString() == "on"
                    if (isNewFace) {
                               // Both reset routes get the same reset mode and the stored login
                               // name, so only the target page differs.
                               RouterUtil.navigateTo(
                                   mRouter.build("/home/register_new")
                                       .withString("fragment_param", "reset")
                                       .withString("phone_param", GlobalVarUtils.getLoginName())
                               )

                    } else {
                        RouterUtil.navigateTo(
                            mRouter.build("/home/register")
                                .withString("fragment_param", "reset")
                                .withString("phone_param", GlobalVarUtils.getLoginName())
                        )
                    }
                }

                //是否使用新修改密码页面
                mBinding?.rememberTv?.setOnClickListener {
                    // Same per-tap flag check as the forget button, here choosing between the two
                    // change-password routes.
                    val isNewChangePsw = FirebaseHelper.getInstance().getValue("newChangePsw").asString() == "on"
                    if (isNewChangePsw) {
                        RouterUtil.navigateTo("/user/change_psw_new")
                    } else {
                                RouterUtil.navigateTo("/user/change_psw")
                            }
                }
            }
            //支付密码
            else if (param == "payPswType") {

                mBinding?.forgetTv?.setOnClickListener {
                    // forgetPwd and skipPath go on under the same keys this fragment read them
                    // from.
                    RouterUtil.navigateTo(
                        mRouter.build("/cc/forget_password")
                            .withBoolean("forget_password",forgetPwd)
                            .withString("skip_path",skipPath)
                    )
                }

                mBinding?.rememberTv?.setOnClickListener {
                    RouterUtil.navigateTo(
                        mRouter.build("/sp/psw_check")
                            .withBoolean("forget_password",forgetPwd)
                            .withString("skip_path",skipPath)
                    )
                }
            }
    }

    override fun initData() {
    }

    override fun initViewObservable() {
    }
}
