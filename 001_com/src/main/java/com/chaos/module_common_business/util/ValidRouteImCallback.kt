/*
 * Ends the loading state of an IM conversation request. Each of the three callbacks clears the
 * given activity's status, and failure and error also show the message in a top snackbar. A
 * BaseActivity is cleared directly, or after 500 ms when the "fix_open_im_not_close" value from
 * FirebaseHelper is "on". An activity whose class is named ShopWebActivity is cleared through a
 * reflective call to its public clearStatus method.
 */
package com.chaos.module_common_business.util

import android.app.Activity
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.fenmemex.im.callback.IMCallback
import com.fenmemex.im.model.ConversationInfo
import com.fenmemex.im.model.ResponseBean

//im会话回调：结束加载状态，失败或出错时提示
class ValidRouteImCallback(private val topActivity: Activity?) :
    IMCallback<ResponseBean<ConversationInfo?>?> {
    override fun onFail(message: String?) {
        if (topActivity is BaseActivity) {
            if(FirebaseHelper.getInstance().getValue("fix_open_im_not_close").asString()=="on"){
                // If loadingView is null here, nothing is posted and the status is never cleared.
                // The re-check inside the runnable skips clearing when loadingView became null
                // during the delay.
                topActivity.loadingView?.postDelayed({
                    if (topActivity.loadingView != null) {
                        topActivity.clearStatus()
                    }
                }, 500)
            }else{
                // With the flag off, the status is cleared at once, with no delay.
                topActivity.clearStatus()
            }
        }
        else{
            if( topActivity?.javaClass?.simpleName =="ShopWebActivity"){
                try {
                    // Lookup and invocation errors are swallowed, so a missing method leaves the
                    // status as it is.
                    topActivity.javaClass?.getMethod("clearStatus")!!.invoke(topActivity)
                } catch (e: java.lang.Exception) {

                }
            }
        }
        // A null topActivity passes a null view to showTopSnack.
        TopSnackUtil.showTopSnack(topActivity?.findViewById(android.R.id.content),message)
    }

    /**
     * Same cleanup and snackbar as onFail.
     */
    override fun onError(message: String?) {
        if (topActivity is BaseActivity) {
            if(FirebaseHelper.getInstance().getValue("fix_open_im_not_close").asString()=="on"){
                topActivity.loadingView?.postDelayed({
                    if (topActivity.loadingView != null) {
                        topActivity.clearStatus()
                    }
                }, 500)
            }else{
                topActivity.clearStatus()
            }
        }
        else{
            if( topActivity?.javaClass?.simpleName =="ShopWebActivity"){
                try {
                    topActivity.javaClass?.getMethod("clearStatus")!!.invoke(topActivity)
                } catch (e: java.lang.Exception) {

                }
            }
        }
        TopSnackUtil.showTopSnack(topActivity?.findViewById(android.R.id.content),message)
    }

    /**
     * Success clears the status but shows no snackbar.
     */
    override fun onSucc(bean: ResponseBean<ConversationInfo?>?) {

        if (topActivity is BaseActivity) {
            if(FirebaseHelper.getInstance().getValue("fix_open_im_not_close").asString()=="on"){
                topActivity.loadingView?.postDelayed({
                    if (topActivity.loadingView != null) {
                        topActivity.clearStatus()
                    }
                }, 500)
            }else{
                topActivity.clearStatus()
            }
        }
        else{
            if( topActivity?.javaClass?.simpleName =="ShopWebActivity"){
                try {
                    topActivity.javaClass?.getMethod("clearStatus")!!.invoke(topActivity)
                } catch (e: java.lang.Exception) {

                }
            }
        }
    }
}
