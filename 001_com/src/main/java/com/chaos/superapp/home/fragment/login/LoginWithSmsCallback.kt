package com.chaos.superapp.home.fragment.login

import android.content.Intent
import android.util.Log
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.SPHelper
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.home.activity.BindPhoneActivity
import com.fenmemex.share.LoginHelper
import com.facebook.login.LoginManager

/**
 * Handles the result of a Facebook sign-in started from the SMS login fragment, routing the user
 * to phone binding or onward to the next screen.
 */
internal class LoginWithSmsCallback(val fragment: LoginWithSmsFragment) : LoginHelper.CallBack {
    override fun onSuc(userInfo: LoginHelper.UserInfo?) {

        //获取 fb_loginOut_switch 配置    on 为开启 清除授权  []或者null为不开启
        if (FirebaseHelper.getInstance().getValue("fb_loginOut_switch").asString == "on") {
            // The Facebook SDK logout runs on its own thread so it does not hold up the rest of
            // this callback.
            Thread {
                LoginManager.getInstance().logOut()
            }.start()
        }
        // A user id and token are both required; without them nothing is routed and only the
        // loading state is reset.
        if (userInfo != null && userInfo?.userId != null && userInfo?.token != null) {
            WatchManUtil.getToken(fragment.context, TokenCallback())

            LoginLoader.instance.isBindingWithSocialMedia(LoginLoader.SocialMedia.FB, userInfo.userId)
                    .subscribe({ bindingWithSocialMedia ->
                        val name = userInfo.name + userInfo.surname
                        // The non-null assertion throws if the response carries no result, and
                        // that exception escapes this success handler.
                        if (bindingWithSocialMedia.result?.enabled!!) {
                            val bindPhoneFirst = SPHelper.getInt("bind_phone_first")
                            Log.d("Debug", "bind_phone_first  $bindPhoneFirst")
                            // Only the stored value 2 forces phone binding for enabled accounts;
                            // any other value, including unset, goes to pushToLuckDraw.
                            if (SPHelper.getInt("bind_phone_first") == 2) {
                                fragment.startActivity(Intent(fragment.context, BindPhoneActivity::class.java)
                                        .putExtra("bindtype", 2)
                                        .putExtra("faceaccount", userInfo.userId)
                                        .putExtra("faceuserinfo", name))
                            } else {
                                fragment.pushToLuckDraw(2, userInfo.userId, name)
                            }

                        } else {
                            // Accounts without the social binding enabled always go to phone
                            // binding, with bindtype 2 marking a Facebook account.
                            fragment.startActivity(Intent(fragment.context, BindPhoneActivity::class.java)
                                    .putExtra("bindtype", 2)
                                    .putExtra("faceaccount", userInfo.userId)
                                    .putExtra("faceuserinfo", name))
                        }
                    }) { throwable ->
                        FirebaseHelper.getInstance().addError("login_facebookerror req fail", throwable);
                        // The loading state is reset only when the "fb_login_loading" remote flag
                        // is "on"; otherwise the fragment keeps its current status.
                        if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString == "on") {
                            fragment.clearStatus()
                        }
                    }
        } else {
            if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString == "on") {
                fragment.clearStatus()
            }
        }
    }

    override fun onCancel() {
        if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString == "on") {
            fragment.clearStatus()
        }
    }

    /**
     * Unlike cancel, an error also logs out of Facebook, dropping any partial session before the
     * next attempt.
     */
    override fun onError(message: String?) {
        if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString == "on") {
            fragment.clearStatus()
        }
        LoginManager.getInstance().logOut()
    }
}
