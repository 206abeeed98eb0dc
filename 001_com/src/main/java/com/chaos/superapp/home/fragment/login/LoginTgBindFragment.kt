/*
 * Shows a post-login step where the user may open a bot link to bind a Tg account, and finishes
 * login whichever choice is made. initData prefetches the link into mBotLink. The bind button
 * opens that link directly, or queries the Tg status first if the link is not known yet. Every
 * exit (skip, bind, decline) posts a ReloginEvent and passes mSkipPath and loginBundle to
 * FuncUtils.loginSuccessEvent, so both fields must be read from the arguments before any click.
 */
package com.chaos.superapp.home.fragment.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.event.ReloginEvent
import com.chaos.module_common_business.model.TgStatusBean
import com.chaos.net_utils.net.BaseResponse
import com.chaos.superapp.R
import com.chaos.superapp.databinding.LoginBindTgFragmentBinding
import com.chaos.superapp.home.viewmodel.LoginViewModel
import com.chaos.superapp.zcommon.util.FuncUtils
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.util.KeyboardUtils
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

class LoginTgBindFragment : BaseMvvmFragment<LoginBindTgFragmentBinding, LoginViewModel>() {

    /**
     * Route to continue to after login; set from the "login_skip_path" argument, and empty when
     * that argument is absent.
     */
    @JvmField
    var mSkipPath: String = ""

    @JvmField
    var loginBundle: Bundle? = Bundle()

    /**
     * Set by initData only for an unbound account; it stays null when the account is already bound
     * or the query fails.
     */
    private var mBotLink: String? = null

    override fun onBindLayout(): Int = R.layout.login_bind_tg_fragment

    override fun initView() {
        clearStatus()
        (activity as BaseActivity).changeStatusColor()

        mBinding?.topContainer?.let { adapterTopView(it) }

        // Arguments are read here and again in onNewBundle, so a reused instance picks up the
        // newer values.
        mSkipPath = arguments?.getString("login_skip_path").orEmpty()
        loginBundle = arguments?.getBundle("login_bundle")
    }

    override fun initData() {
        // The result is only cached and errors are ignored; the bind click then falls back to its
        // own status query.
        accept(
            CommonApiLoader.queryUserTgStatus().subscribe(
                { response: BaseResponse<TgStatusBean> ->
                    if (!response.data.hasBind) {
                        mBotLink = response.data.botLink
                    }
                },
                { _: Throwable -> }
            )
        )
    }

    override fun initViewObservable() {
        // Each error hides the loading state and shows a dialog with the message and a single OK
        // button.
        mViewModel.errorInfo?.observe(this) { info: String ->
            clearStatus()
            getCommonConfirmDialog(
                mActivity,
                "",
                info,
                "",
                getString(R.string.ok),
                {},
                {},
                true
            ).show()
        }
    }

    override fun onNewBundle(args: Bundle) {
        super.onNewBundle(args)
        args.let {
            mSkipPath = it.getString("login_skip_path").orEmpty()
            loginBundle = it.getBundle("login_bundle")
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        hideSoftInput()
    }

    override fun initListener() {
        mBinding?.skip?.let { skip ->
            skip.clicks()?.throttleFirst(500, TimeUnit.MILLISECONDS)?.subscribe {
                hideSoftInput()
                EventBus.getDefault().post(ReloginEvent(""))
                FuncUtils.loginSuccessEvent(this, mSkipPath, loginBundle)
            }
        }

        mBinding?.txtBind?.clicks()?.subscribe {
            // Open the bot link right away if it is already known, otherwise query it first
            val botLink = mBotLink.orEmpty()
            if (botLink.isNotEmpty()) {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(botLink)
                }
                // Login completes as soon as the view intent starts, without waiting for the
                // binding to be confirmed.
                startActivity(intent)
                completeLogin()
                return@subscribe
            }

            showLoadingView()
            accept(
                CommonApiLoader.queryUserTgStatus().subscribe(
                    { response: BaseResponse<TgStatusBean> ->
                        clearStatus()
                        // An account that is already bound opens nothing and goes straight to
                        // completing login.
                        if (!response.data.hasBind) {
                            val targetBotLink = response.data.botLink
                            val intent = Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.parse(targetBotLink)
                            }
                            startActivity(intent)
                        }
                        completeLogin()
                    },
                    {
                        clearStatus()
                        completeLogin()
                    }
                )
            )
        }

        mBinding?.txtBindNot?.clicks()?.subscribe {
            completeLogin()
        }
    }

    private fun completeLogin() {
        // The event is posted before loginSuccessEvent runs, matching the order used by the skip
        // handler.
        EventBus.getDefault().post(ReloginEvent(""))
        FuncUtils.loginSuccessEvent(this, mSkipPath, loginBundle)
    }

    override fun enableSimplebar(): Boolean = false

    override fun enableSwipeBack(): Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
        GlobalVarUtils.POPUP_USER = ""
        BaseActivity.mInstance?.setFragmentAnimator(true)
        KeyboardUtils.removeLayoutChangeListener(mView.rootView, null)
    }
}
