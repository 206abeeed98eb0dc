/*
 * Receives the result of a WatchManUtil token request and then sends the password the user entered
 * to the backend. Which request is sent depends on the fragment's param value. A non-empty token
 * is first handed to RpcService. The matching branch then calls LoginLoader with the fragment's
 * phone, apiTicker and social-login fields, and most outcomes are passed to SetPswNewFragment
 * handler classes. The fragment is shared state throughout: its fields feed each request, and its
 * mCheckTime field is read and written by the throttle.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.module_common_business.event.ReloginEvent
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.RpcService
import com.chaos.superapp.R
import com.chaos.superapp.zcommon.util.FuncUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

/**
 * The password is kept in a Ref.ObjectRef holder, and its element is read only when onResult runs,
 * so it reflects whatever value the holder has at that moment.
 */
class SetPswTokenCallback(fragment: SetPswNewFragment, pswStr1: Ref.ObjectRef<String>) : WatchManUtil.GetTokenCallback {

    private val fragment: SetPswNewFragment = fragment
    private val pswStr1: Ref.ObjectRef<String> = pswStr1

    override fun onResult(code: Int, msg: String?, token: String?) {
        // The request branches below run whether or not a token arrived; only the RpcService
        // handoff depends on the token being non-null and non-empty.
        if (!token.isNullOrEmpty()) {
            RpcService.getInstance().secToken(token)
        }
        fragment.param.let {
            // Any param value not listed here falls to the else branch, which reports success
            // without sending a request.
            when (it) {
                "active" -> {
                    // On failure, clearStatus runs before handlerThrowable, so the fragment's
                    // status is reset before the error is handled.
                    LoginLoader.getInstance()
                        .setPsw(fragment.phone, pswStr1!!.element, fragment.apiTicker)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            SetPswNewFragmentActivated(fragment).invoke(it)
                        }) {
                            fragment.clearStatus()
                            fragment.handlerThrowable(it)
                        }
                }
                "regist" -> {
                    LoginLoader.getInstance()
                        .registered(pswStr1!!.element, "AG1139809824121798655", fragment.phone, fragment.apiTicker)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe({
                            SetPswNewFragmentRegistered(fragment).invoke(it)
                        }, {
                            SetPswNewFragmentRegisterError(fragment).invoke(it)
                        })
                }
                "AfterSetPhone" -> {
                    // This is the same setLoginPsw call as the LOGIN_OR_REGISTER branch, but it
                    // has no throttle and uses its own success and error handlers.
                    LoginLoader.getInstance().setLoginPsw(fragment.phone, pswStr1!!.element)
                        .subscribe({
                            SetPswNewFragmentPasswordSaved(fragment).invoke(it)
                        }, {
                            SetPswNewFragmentPasswordSaveError(fragment).invoke(it)
                        })
                }
                "reset" -> {
                    LoginLoader.getInstance()
                        .resetPsw(fragment.phone, pswStr1!!.element, fragment.apiTicker)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            SetPswNewFragmentPasswordReset(fragment).invoke(it)
                        }, {
                            SetPswNewFragmentResetError(fragment).invoke(it)
                        })
                }
                "LOGIN_OR_REGISTER", "AfterLogin" -> {
                    // Optional throttle: ignore repeated submits within one second
                    if (FirebaseHelper.getInstance().getValue("set_psw_quick_check").asString() == "on") {
                        val timeInMillis = System.currentTimeMillis()
                        // Example: when mCheckTime is 0, the check is skipped and the request goes
                        // ahead. If mCheckTime is 10000 and now is 10600, the gap of 600 is under
                        // 1000, so the method returns. At 11200 the gap is 1200, so the request
                        // proceeds and mCheckTime is updated.
                        if (fragment.mCheckTime != 0L && timeInMillis - fragment.mCheckTime < 1000) {
                            // Returning here leaves onResult entirely, so no request is sent and
                            // no UI changes.
                            return
                        } else {
                            fragment.mCheckTime = System.currentTimeMillis()
                        }
                    }
                    LoginLoader.getInstance().setLoginPsw(fragment.phone, pswStr1!!.element)
                        .subscribe({
                            SetPswNewFragmentLoginPasswordSet(fragment).invoke(it)
                        }, {
                            SetPswNewFragmentLoginPasswordError(fragment).invoke(it)
                        })
                }
                "third" -> {
                    // This binds the social account with REGISTER binding type. Its success path
                    // is handled inline: it clears status, shows the success snack, posts a
                    // ReloginEvent, then runs loginSuccessEvent with mSkipPath and loginBundle.
                    LoginLoader.getInstance()
                        .bindingSocialMedia(LoginLoader.getInstance().changeSMAPIToEnum(fragment.thirdType),
                            LoginLoader.BINDING_TYEP.REGISTER, fragment.apiTicker, fragment.thirdToken,
                            pswStr1!!.element, fragment.phone, fragment.thirdName, "AG1139809824121798655")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({

                            fragment.clearStatus()
                            TopSnackUtil.showWarningTopSnack(fragment.mBinding?.submit, fragment.getString(R.string.psw_set_suc), 36)
                            EventBus.getDefault().post(ReloginEvent(""))
                            FuncUtils.loginSuccessEvent(fragment, fragment.mSkipPath, fragment.loginBundle)
                        }, {
                            SetPswNewFragmentThirdBindError(fragment).invoke(it)
                        })
                }
                "third_active" -> {
                    // Same binding call as the third branch, but with ACCOUNT type, and both
                    // outcomes go to handler classes.
                    LoginLoader.getInstance()
                        .bindingSocialMedia(LoginLoader.getInstance().changeSMAPIToEnum(fragment.thirdType),
                            LoginLoader.BINDING_TYEP.ACCOUNT, fragment.apiTicker, fragment.thirdToken,
                            pswStr1!!.element, fragment.phone, fragment.thirdName, "AG1139809824121798655")
                        .observeOn(AndroidSchedulers.mainThread()).subscribe({
                            SetPswNewFragmentThirdAccountBound(fragment).invoke(it)
                        }, {
                            SetPswNewFragmentThirdAccountBindError(fragment).invoke(it)
                        })
                }
                "change" -> {
                    // No request is made here; the branch only shows success and routes to the
                    // user settings path.
                    fragment.clearStatus()
                    TopSnackUtil.showWarningTopSnack(fragment.mBinding?.submit, fragment.getString(R.string.psw_set_suc), 36)
                    RouterUtil.navigateTo("/user/setting")
                }
                else -> {
                    // This is the same success sequence as the third branch's success path, run
                    // directly without any network call.
                    fragment.clearStatus()

                    TopSnackUtil.showWarningTopSnack(fragment.mBinding?.submit, fragment.getString(R.string.psw_set_suc), 36)
                    EventBus.getDefault().post(ReloginEvent(""))
                    FuncUtils.loginSuccessEvent(fragment, fragment.mSkipPath, fragment.loginBundle)
                }
            }
        }
    }
}
