/*
 * Hosts the main screen: onCreate adds MainFragment as the root fragment once, then reads a
 * custom-scheme deep link from the launch intent and opens a merchant page when it carries a
 * storeNo parameter. onResume hands pending notification and app-link routes to RouteUtil, and
 * onActivityResult reposts results that carry data on the default EventBus. The view model comes
 * from the shared ViewModelFactory. Several lifecycle, touch and key callbacks call the
 * instrumentation agent around or before their super call.
 */
package com.chaos.superapp.zcommon

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent

import androidx.lifecycle.ViewModelProvider

import com.chaos.lib_common.mvvm.view.BaseMvvmActivity
import com.chaos.lib_common.mvvm.view.status.LoadingStatus
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.WMConvert
import com.chaos.module_common_business.event.ActivityResultEvent
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.superapp.R
import com.chaos.superapp.home.viewmodel.MainActivityViewModel
import com.lxj.xpopup.impl.ConfirmPopupView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import org.greenrobot.eventbus.EventBus

@NBSInstrumented
class MainActivityDel : BaseMvvmActivity<MainActivityViewModel>() {

    private var mLoginOutConfirmDialog: ConfirmPopupView? = null

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        // getInstance builds the singleton when it is absent, so the !! only satisfies its
        // nullable return type.
        return ViewModelFactory.getInstance(application)!!
    }

    override fun onBindLayout(): Int {
       return R.layout.activity_main;
    }

    override fun initView() {
    }

    override fun initViewObservable() {
    }

    override fun initData() {
    }


    override fun onBindViewModel(): Class<MainActivityViewModel> {
        return MainActivityViewModel::class.java
    }


    private fun goNext() {
        // Skips loading when a MainFragment is already present, such as one restored from
        // savedInstanceState, so the root is not added twice.
        if (findFragment(MainFragment::class.java) == null) {
            loadRootFragment(android.R.id.content, MainFragment())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The begin and end calls bracket the whole of creation, so the measured time includes
        // fragment loading and deep-link handling.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        goNext()
        // Only the launch intent is read here: onNewIntent does not call this, so a link delivered
        // to a running instance is not handled by it.
        getDataFromBrowser()

        NBSAppInstrumentation.activityCreateEndIns()
    }

    fun getDataFromBrowser() {
        val scheme = this.intent
        // Any other scheme, or an intent without a data URI, skips everything below, including the
        // toast.
        if (scheme != null && this.intent.data != null && intent!!.data!!.scheme != null && intent!!.data!!.scheme == "yumnow") {
            //get data form browser
            val merchantId = intent!!.data!!.path
            // A link with host store, path /123 and query storeNo=45 gives merchantId "/123" and
            // storeNo "45".
            try {
                var storeNo = ""
                //拿到scheme中的参数
                for (key in intent!!.data!!.queryParameterNames) {

                    if (key == "storeNo") {
                        // queryParameterNames lists each name once and getQueryParameter returns
                        // the first value, so with repeated storeNo parameters the first one wins.
                        storeNo = intent!!.data!!.getQueryParameter(key)!!
                        continue
                    }
                    if (key == "userId") {
                        this.intent.data!!.getQueryParameter(key)!!
                    }
                }
                // An absent or empty storeNo, as in storeNo=, opens nothing.
                if (!storeNo.isNullOrEmpty()) {
                    RouterUtil.navigateTo(WMConvert.merchantBuild().withString("store_no", storeNo))
                }
            } catch (e: Exception) {
            }
            // Runs outside the try; a URI without a path shows no toast.
            merchantId?.let { ToastUtil.showToast(it) }
        }
    }

    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
        // If the load service still shows LoadingStatus after the base back handling, clearStatus
        // removes it.
        if (mBaseLoadService.currentCallback == LoadingStatus::class.java) {
            clearStatus()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        // setIntent is not called, so intent keeps returning the launch intent.
        super.onNewIntent(intent)
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        //If there is a route that needs to be processed, process it first
        RouteUtil.unHandleNotificationClear(this@MainActivityDel)
        RouteUtil.unHandleAppLinkClear(this@MainActivityDel)
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without a data Intent are not posted, whatever their resultCode, so subscribers
        // only see results that carry one.
        if (data != null) {
            EventBus.getDefault().post(ActivityResultEvent(requestCode, resultCode, data))
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 第一次点击的时间
     */
    private var exitTime: Long = 0
    override fun onKeyDown(
            keyCode: Int,
            event: KeyEvent?
    ): Boolean {
        // The key code is recorded before the base handling decides whether the key is consumed.
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // Unlike the other lifecycle callbacks here, onStop makes a single instrumentation call,
        // before super.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
