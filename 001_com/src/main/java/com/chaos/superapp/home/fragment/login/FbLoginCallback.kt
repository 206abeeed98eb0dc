package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.fenmemex.share.LoginHelper
import com.facebook.login.LoginManager

/**
 *facebook 登陆成功回调
 */
class FbLoginCallback(val fragment: LoginNewV2Fragment) : LoginHelper.CallBack {
    /**
     * Guarded by isLoadingFb so a second success callback is dropped while one bind request is
     * still in flight; every exit path must reset the flag.
     */
    override fun onSuc(userInfo: LoginHelper.UserInfo?) {
        if (fragment.isLoadingFb) return //正在进行判断不进行动作
        else fragment.isLoadingFb = true //赋值判断状态
        //开关查询
        if (FirebaseHelper.getInstance().getValue("fb_loginOut_switch").asString == "on") {
            // Facebook logout runs on a separate thread only when the remote switch is "on", and
            // is not awaited before binding starts.
            Thread(kotlinx.coroutines.Runnable {
                LoginManager.getInstance().logOut() //fb推出thread
            }).start()
        }
        // A missing user id or token ends the attempt here; the loading view is cleared only when
        // the remote loading switch is on.
        if (userInfo == null || userInfo.userId == null || userInfo.token == null) {
            if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString == "on"){
                fragment.clearStatus()
            }
            fragment.isLoadingFb = false
            return
        } else {
            // The bind call waits for the device token; its disposable is handed to the fragment
            // so it can be disposed with it.
            WatchManUtil.getToken(fragment.context) { subSequence, watchToken, token ->
                val disposable = CommonApiLoader.facebookAuthBind(userInfo.token, token ?: "", CommonApiLoader.FACEBOOKAUTHBIND_FB).subscribe(
                    { LoginNewV2FragmentFbDisposeSuccess(fragment).invoke(it) }, { LoginNewV2FragmentFbDisposeError(fragment, userInfo).invoke(it) })
                fragment.accept(disposable)
            }
        }
    }

    override fun onCancel() { //取消登陆
        fragment.isLoadingFb = false //赋值判断状态
        if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString == "on" ){
            fragment.clearStatus()
        }
    }

    override fun onError(message: String?) {
        fragment.isLoadingFb = false //赋值判断状态
        if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString == "on"){
            fragment.clearStatus()
        }
        LoginManager.getInstance().logOut() //fb推出
    }
}
