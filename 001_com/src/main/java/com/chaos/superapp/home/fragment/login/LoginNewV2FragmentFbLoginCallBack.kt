/*
 * Drives LoginNewV2Fragment's Facebook sign-in once the Facebook SDK returns a user. The server is
 * first asked whether the Facebook id is bound to an account. If it is, a device token is fetched
 * and handed to RpcService, then the app logs in with the Facebook token. Otherwise
 * /home/forget_psw_new is opened with the Facebook details. isLoadingFb is the shared busy flag:
 * it is set on entry, cleared on each exit path and checked to drop overlapping callbacks. Each
 * subscription is passed to fragment.accept.
 */
package com.chaos.superapp.home.fragment.login

import com.alibaba.android.arouter.launcher.ARouter

import androidx.fragment.app.Fragment
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.net_utils.scheduler.CustException
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.RpcService
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.showError
import com.fenmemex.share.LoginHelper
import com.facebook.login.LoginManager

class LoginNewV2FragmentFbLoginCallBack(private val fragment: LoginNewV2Fragment) : LoginHelper.CallBack {
    override fun onSuc(info: LoginHelper.UserInfo?) {
        // An onSuc that arrives while one is already in flight returns here, so only one binding
        // check runs at a time.
        if (fragment.isLoadingFb) return
        fragment.isLoadingFb = true
        // With fb_loginOut_switch "on", the Facebook session is logged out on a background thread
        // while this login carries on with the id and token already received.
        val value = FirebaseHelper.getInstance().getValue("fb_loginOut_switch").asString
        if (value == "on") {
            Thread { LoginManager.getInstance().logOut() }.start()
        }
        // Without a user id and a token nothing can be sent, so the attempt ends quietly with the
        // busy flag cleared.
        if (info == null || info.userId == null || info.token == null) {
            if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString == "on") {
                fragment.clearStatus()
            }
            fragment.isLoadingFb = false
            return
        }
        CommonApiLoader.isBindingWithSocialMedia(
            LoginLoader.SocialMedia.FB,
            info.userId
        )
            .subscribe({ data ->
                fragment.isLoadingFb = false
                // A null data.data or a null bind counts as not bound and takes the else branch.
                if (data.data?.bind == true) {
                    // A device token is required before login; if it comes back null or empty
                    // the loading state is cleared and nothing further happens.
                    WatchManUtil.getToken(fragment.context) { code, message, token ->
                        if (!token.isNullOrEmpty()) {
                            RpcService
                                .getInstance()
                                .secToken(token)
                            // The login sends the Facebook access token, not the user id, under
                            // the fixed platform name FACEBOOK.
                            CommonApiLoader.loginWithSocialMedia("FACEBOOK", info.token)
                                .subscribe({
                                    if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString == "on") {
                                        fragment.clearStatus()
                                    }
                                    // As in LoginNewV2FragmentFbDisposeSuccess, isUploadLoginMD
                                    // limits the LKDataManager report to the first success.
                                    if (!fragment.isUploadLoginMD) {
                                        LKDataManager.login(
                                            "13",
                                            fragment as Fragment
                                        )
                                    }
                                    fragment.isUploadLoginMD = true
                                    GlobalVarUtils.setAccountNo("")
                                    FuncUtils.loginSuccessEvent(fragment as BaseFragment<*>, "", null)
                                }, { error ->
                                    if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString == "on") {
                                        fragment.clearStatus()
                                    }
                                    // A CustException shows its message through the view model's
                                    // getRpcErrorInfo; any other error is shown on agreement1, and
                                    // nothing appears when mBinding is null.
                                    when (error) {
                                        is CustException -> fragment.mViewModel.getRpcErrorInfo?.postValue(
                                            error.msg
                                        )
                                        else -> fragment.mBinding?.agreement1?.let { error.showError(it) }
                                    }
                                }).let { disposable ->
                                    fragment.accept(disposable)
                                }
                        } else if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString == "on") {
                            fragment.clearStatus()
                        }

                    }
                } else {
                    if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString == "on") {
                        fragment.clearStatus()
                    }
                    // An unbound Facebook id skips the login and passes the id, token, name and
                    // type to the forget_psw_new page as third-party parameters.
                    RouterUtil.navigateTo(
                        ARouter.getInstance().build("/home/forget_psw_new")
                            .withString("fragment_param", "third")
                            .withString("third_userid", info.userId)
                            .withString("third_token", info.token)
                            .withString("third_userName", info.facebookInfoBean.name)
                            .withString("third_type", LoginLoader.getInstance().API_SOCIALMEDIA_FB)
                    )
                }
            }, { error ->
                fragment.isLoadingFb = false
                // A failure of the binding check itself is reported the same way as a failed
                // login.
                if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString == "on") {
                    fragment.clearStatus()
                }
                when (error) {
                    is CustException -> fragment.mViewModel.getRpcErrorInfo?.postValue(
                        error.msg
                    )
                    else -> fragment.mBinding?.agreement1?.let { error.showError(it) }
                }
            }).let { disposable ->
                fragment.accept(disposable)
            }
    }

    /**
     * A cancelled Facebook dialog only releases the busy flag and resets the screen; unlike
     * onError, no logout happens here.
     */
    override fun onCancel() {
        fragment.isLoadingFb = false
        if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString == "on") {
            fragment.clearStatus()
        }
    }

    override fun onError(message: String) {
        fragment.isLoadingFb = false
        if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString == "on") {
            fragment.clearStatus()
        }
        // After a Facebook SDK error the session is logged out on the calling thread whatever
        // fb_loginOut_switch says, and the message is not shown.
        LoginManager.getInstance().logOut()
    }
}
