/*
 * Resolves ARouter routes to SupportFragment instances and hands them to the host activity as
 * EventBus NAVIGATE events carrying a NavigateBean. The path and postcard overloads all funnel
 * into three workers that remap the path, resolve the fragment and post the bean; the one-argument
 * forms use launch mode 2. dispatcher is the receiving end, starting the fragment on the top
 * SupportActivity, or on a remote-config match sending a pending notification path to a route
 * activity. Both sides clear the shared GlobalVarUtils.unHandleNotificationV2 string once it has
 * been handled or dropped.
 */
package com.chaos.lib_common.utils

import android.text.TextUtils
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.chaos.lib_common.Constans
import com.chaos.lib_common.bean.NavigateBean
import com.chaos.lib_common.event.ActivityEvent
import com.chaos.lib_common.event.EventCode
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.SupportActivity
import com.chaos.lib_common.mvvm.view.SupportFragment

import java.util.Objects

import me.yokeyword.fragmentation.ExtraTransaction
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragmentDelegate
import me.yokeyword.fragmentation.SupportHelper

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

object RouterUtil {
    private val tag = "RouterUtil"
    private val debug = false

    fun navigateTo(path: String) {
        val postcard = ARouter.getInstance().build(path)
        navigateTo(postcard)
    }

    fun navigateTo(postcard: Postcard) {
        Log.e("postcard", "$postcard")
        navigateTo(postcard, 2)
    }

    /**
     * Every map entry becomes a string extra on the postcard before launch mode 2 is applied.
     */
    fun navigateTo(path: String, params: Map<String, String>) {
        val postcard = ARouter.getInstance().build(path)
        for (key in params.keys) {
            postcard.withString(key, params[key])
        }
        navigateTo(postcard)
    }

    fun navigateToWithPop(postcard: Postcard) {
        Log.e("postcard", "$postcard")
        navigateToWithPop(postcard, 2, null)
    }

    /**
     * 跳转并回退到指定的fragment
     */
    fun navigateStartPopTo(postcard: Postcard,targetFragmentClass: Class<*>) {
        Log.e("postcard", "$postcard")
        navigateToWithPopTo(postcard,targetFragmentClass, 2, null)
    }

    fun navigateTo(path: String, @SupportFragment.LaunchMode launchMode: Int) {
        val postcard = ARouter.getInstance().build(path)
        navigateTo(postcard, launchMode)
    }

    fun navigateTo(postcard: Postcard, @SupportFragment.LaunchMode launchMode: Int) {
        navigateTo(postcard, launchMode, null)
    }

    fun navigateTo(path: String, extraTransaction: ExtraTransaction) {
        val postcard = ARouter.getInstance().build(path)
        navigateTo(postcard, extraTransaction)
    }

    fun navigateTo(postcard: Postcard, extraTransaction: ExtraTransaction) {
        navigateTo(postcard, 2, extraTransaction)
    }

    fun navigateTo(path: String, @SupportFragment.LaunchMode launchMode: Int, extraTransaction: ExtraTransaction) {
        val postcard = ARouter.getInstance().build(path)
        navigateTo(postcard, launchMode, extraTransaction)
    }

    /**
     * An explicit postcard wins over path; with neither, or when navigation() yields null, the
     * method returns silently, and the result must cast to SupportFragment.
     */
    fun navigateToForResult(fragment: SupportFragment, path: String? = "", postcard: Postcard? = null, requestCode:Int) {
        val mPostcard :Postcard? = if (TextUtils.isEmpty(path)){
            null
        }else {
            ARouter.getInstance().build(path)
        }
        val mFragment =  postcard?:mPostcard
        val returnFragment = (mFragment?.navigation() ?: return) as SupportFragment
        fragment.startForResult(returnFragment,requestCode)
    }

    /**
     * The path is remapped before navigation() so ARouter resolves the replacement route; a null
     * navigation result posts nothing, and any non-null result must be a SupportFragment or the
     * cast throws.
     */
    fun navigateTo(postcard: Postcard, @SupportFragment.LaunchMode launchMode: Int, extraTransaction: ExtraTransaction?) {
        postcard.path = checkFireBasePageRouteUrl(postcard.path)
        val fragment = postcard.navigation() ?: return
        // Routes whose path contains the login route switch off fragment animation on the current
        // BaseActivity instance before the event is posted.
        if (!TextUtils.isEmpty(postcard.path) && postcard.path.contains(Constans.Router.Home.F_LOGIN)) {
            val mActivity = BaseActivity.mInstance
            mActivity?.setFragmentAnimator(false)
        }
        val bean = NavigateBean(postcard.path, fragment as SupportFragment)
        bean.launchMode = launchMode
        bean.extraTransaction = extraTransaction
        EventBus.getDefault().post(ActivityEvent(EventCode.Main.NAVIGATE, bean))
    }

    /**
     * 带回调方式
     */
    fun navigateToWithPop(postcard: Postcard, @SupportFragment.LaunchMode launchMode: Int, extraTransaction: ExtraTransaction?) {
        postcard.path = checkFireBasePageRouteUrl(postcard.path)
        val fragment = postcard.navigation() ?: return
        val bean = NavigateBean(postcard.path, fragment as SupportFragment)
        bean.launchMode = launchMode
        bean.extraTransaction = extraTransaction
        EventBus.getDefault().post(ActivityEvent(EventCode.Main.NAVIGATE, bean))
    }

    /**
     * 带回调方式 ，根据类名回调到一个指定的fragment
     */
    fun navigateToWithPopTo(postcard: Postcard, targetFragmentClass: Class<*>, @SupportFragment.LaunchMode launchMode: Int, extraTransaction: ExtraTransaction?) {
        postcard.path = checkFireBasePageRouteUrl(postcard.path)
        val fragment = postcard.navigation() ?: return
        val bean = NavigateBean(postcard.path, fragment as SupportFragment)
        bean.launchMode = launchMode
        bean.extraTransaction = extraTransaction
        // These two fields make dispatcher pop back to targetFragmentClass while starting the new
        // fragment.
        bean.mStartPopTo = true
        bean.targetFragmentClass = targetFragmentClass
        EventBus.getDefault().post(ActivityEvent(EventCode.Main.NAVIGATE, bean))
    }
    /**
     * 分发跳转
     */
     fun dispatcher(mactivity: AppCompatActivity, navigateBean: NavigateBean) {
        // Both checks run outside the try block, so a null bean or fragment throws to the caller
        // instead of being swallowed.
        Objects.requireNonNull(navigateBean)
        Objects.requireNonNull(navigateBean.fragment)
        try {
            val currentActivity = ActivityUtils.getTopActivity()
            //通知和路由处理
            if (currentActivity is SupportActivity) {
                // A navigation is dropped when the top activity's simple class name differs from
                // the activity passed in, so only the activity currently in front acts on the
                // event.
                val topActivity = currentActivity as SupportActivity?
                if (!mactivity.javaClass.getSimpleName().equals(topActivity!!.javaClass.simpleName)) {
                    GlobalVarUtils.unHandleNotificationV2 = ""
                    return
                }
                val topFragment = SupportHelper.getTopFragment(topActivity.getSupportFragmentManager())
                // Only a container id of exactly 0 drops the navigation; with no top fragment the
                // helper returns -1, which falls through and starts normally.
                if (getContainerIdFromFragment(topFragment) == 0) {
                    GlobalVarUtils.unHandleNotificationV2 = ""
                    return
                }
                if (navigateBean.mStartPopTo){
                    val fragments = topActivity.getSupportFragmentManager().getFragments();
                    // Pop-to needs an existing fragment to start from; with one fragment or fewer
                    // it falls back to a plain start, and the pop-to branch ignores launchMode.
                    if (fragments.size>1){
                        ((topActivity as SupportActivity).getTopFragment() as SupportFragment).startWithPopTo(
                            navigateBean.fragment,
                            navigateBean.targetFragmentClass, false
                        )
                    }else{
                        topActivity.start(navigateBean.fragment, navigateBean.launchMode)
                    }
                }else{
                    topActivity.start(navigateBean.fragment, navigateBean.launchMode)
                }
                GlobalVarUtils.unHandleNotificationV2 = ""
                return
            }
            // A null top activity throws here and ends in the catch block, leaving the pending
            // notification string as it was.
            if (currentActivity.javaClass.simpleName == "ShopWebActivity") {
                if (FirebaseHelper.getInstance().getValue("handle_notification_url_switchV2").asString == "on") {
                    // 未处理的通知与当前路径和时间匹配时，交给路由页面处理
                    val s = DateFormatUtils.getDateToString(System.currentTimeMillis().toString(), "dd/MM/yyyy HH:mm")
                    if (GlobalVarUtils.unHandleNotificationV2.contains(navigateBean.path) && GlobalVarUtils.unHandleNotificationV2.contains(s)) {
                        GlobalVarUtils.unHandleNotificationV2 = ""
                        // The fragment's arguments travel along as the common_bundle extra so the
                        // route activity receives the same parameters.
                        ARouter.getInstance().build("/sp/route_activity")
                            .withString("webUrl", navigateBean.path)
                            .withBundle("common_bundle", navigateBean.fragment.arguments)
                            .navigation()
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception is logged and dropped, so a failed dispatch never reaches the EventBus
            // subscriber.
            e.printStackTrace()
        }
    }

    /**
     * fb 页面路由动态绑定
     * */
    private fun checkFireBasePageRouteUrl(routeUrl: String?): String? {
        var routerUrl: String? = routeUrl
        if (!routeUrl.isNullOrEmpty()) {
            if (FirebaseHelper.getInstance()
                    .getValue("switchToNewLoginPage").asString == "on"
            ) {
                if (debug) {
                    Log.d(tag, "checkFireBasePageRouteUrl---input:$routeUrl")
                }
                try {
                    val json = FirebaseHelper.getInstance()
                        .getValue("router_mapping").asString
                    if (debug) {
                        Log.d(tag, "checkFireBasePageRouteUrl---json:$json")
                    }
                    // The substring test skips JSON parsing when the route cannot appear in the
                    // mapping at all.
                    if(json.isNotEmpty() && json.contains(routeUrl)){
                        val jsonObject = JSONObject(json)
                        if (jsonObject.has(routeUrl)) {
                            val newRouteUrl = jsonObject.optString(routeUrl,"")
                            if (newRouteUrl.isNotEmpty()) {
                                routerUrl = newRouteUrl
                            }
                        }
                    }
                } catch (e: Exception) {
                }
                if (debug) {
                    Log.d(tag, "checkFireBasePageRouteUrl---output:$routerUrl")
                }
            }
        }
        return routerUrl
    }

    /**
     * Reads the private mContainerId field of the Fragmentation delegate by reflection; returns -1
     * for a null fragment or delegate, or when the field cannot be read.
     */
    private fun getContainerIdFromFragment(topF: ISupportFragment?): Int {
        var result = -1
        if (topF == null || topF.getSupportDelegate() == null) {
            return result
        }
        try {
            val delegate: SupportFragmentDelegate = topF.getSupportDelegate()
            val field = delegate.javaClass.getDeclaredField("mContainerId")
            field.isAccessible = true
            result = field.getInt(delegate)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
