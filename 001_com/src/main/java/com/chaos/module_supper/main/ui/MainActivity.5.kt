package com.chaos.module_supper.main.ui

import android.content.Intent
import android.net.Uri
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmActivity
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.event.LoginEvent
import com.chaos.module_common_business.event.LoginOutEvent
import com.chaos.module_common_business.event.LotteryEvent
import com.chaos.module_common_business.event.MerchantOperateErrorEvent
import com.chaos.module_common_business.event.MessageReadCheckEvent
import com.chaos.module_common_business.event.RouterEvent
import com.chaos.module_common_business.event.TYPE
import com.chaos.module_common_business.event.VoiceEvent
import com.chaos.module_common_business.model.PopPushBean
import com.chaos.module_common_business.service.TcpService
import com.chaos.module_common_business.util.ActionPushUtils
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.PushDtUtils
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.view.PopupLottery
import com.chaos.module_common_business.view.PopupPushCenterView
import com.chaos.module_supper.R
import com.chaos.module_supper.main.viewmodel.SpMainActivityViewModel
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.RpcService
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class MainActivity : BaseMvvmActivity<SpMainActivityViewModel>(), TcpService.IncomeMessageCallback, TcpService.ConnectionSuccessListener {

    companion object {
        var mLoginDialogShow = false
        var mUpdateBlueAndGreen = false
    }

    private var mLoginOutConfirmDialog: ConfirmPopupView? = null


    /**
     * scheme值为yumnow://YumNow/storeDetail?storeNo=123456&userId=1111
     * [checkSchemaValidate]检查scheme是否有效
     * [getDataFromBrowser]将scheme参数转换为路由
     */
    fun checkSchemaValidate(intent: Intent?): Boolean {
        if (intent?.data != null) {
            // Only the "yumnow" scheme is accepted. Host and path are not checked here.
            if (intent.data!!.scheme != null && intent.data!!.scheme == "yumnow") {
                return true
            }
        }
        return false
    }
    fun getDataFromBrowser(intent: Intent?) {
        if (intent?.data != null) {
            if (intent.data!!.scheme != null && intent.data!!.scheme == "yumnow") {
                var url = intent.data!!.path
                try {
                    var storeNo = ""
                    var userId = ""
                    // If a key repeats, the last loop hit wins. getQueryParameter returns the
                    // first value for that key, so every hit assigns the same value.
                    for(key in intent.data!!.queryParameterNames){
                        if(key == "storeNo"){
                            storeNo = intent.data!!.getQueryParameter(key)!!
                        } else if(key == "userId"){
                            userId = intent.data!!.getQueryParameter(key)!!
                        }
                    }
                    if (!storeNo.isNullOrEmpty()) {

                        Log.d("onCreate","-----------getDataFromBrowser---11-----")
                        RouteUtil.getValidRoute("SuperApp://YumNow/storeDetail?storeNo=${storeNo}")
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: RouterEvent) {
        if (bean.path.isNotEmpty()) {
            // "FB" paths are full deep-link URIs parsed by handleDeepLinkUrl. Other paths are
            // passed to RouteUtil unchanged.
            if(bean.type =="FB"){
                handleDeepLinkUrl(Uri.parse(bean.path), false)
            }else{
                RouteUtil.getValidRoute(bean.path)
            }
        }
    }

    /**
     * 对讲机的通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: VoiceEvent) {
        if (bean.channel.isNotEmpty()) {
            bean.voipType
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: PopPushBean?) {

        // When FixPushPopUpSwitch is anything other than "on", popups are suppressed while the app
        // is in the foreground. When it is "on", they show in both states.
        if (FirebaseHelper.getInstance().getValue("FixPushPopUpSwitch").asString() != "on") {
            if (LKDataManager.mIsAppForeground) {
                return
            }
        }

        // This remote switch is checked after the foreground check, so "off" blocks popups
        // whatever the app's state.
        if(FirebaseHelper.getInstance().getValue("quanera_custom_popup_switch").asString()=="off"){
            return
        }

        // Any pending action push is cleared before this bean is shown, so the same content does
        // not appear twice when checkActionPush runs.
        ActionPushUtils.cleanActionPush()
        window.decorView.post { bean?.let { showPopPushBean(it) } }
    }

    /**
     * 检测actionPush信息
     */
    internal fun checkActionPush() {
        ActionPushUtils.getActionPush(this) { showPopPushBean(it) }
    }


    private fun showPopPushBean(popPushBean: PopPushBean) {
        window.decorView.post {
            if (popPushBean?.type == PopPushBean.TYPE_TOAST) {
                var lang = GlobalVarUtils.getLang()
                if (lang.isEmpty()) {
                    // An empty language falls back to English. A language other than English,
                    // Khmer or Chinese leaves msg empty, and no toast is shown.
                    lang = baseContext.getString(com.chaos.module_common_business.R.string.language_en)
                }
                var msg = ""
                if (lang == baseContext.getString(com.chaos.module_common_business.R.string.language_en)) {
                    msg = popPushBean.content?.en_US_2 ?: ""
                } else if (lang == baseContext.getString(com.chaos.module_common_business.R.string.language_khmer)) {
                    msg = popPushBean.content?.km_KH_2 ?: ""
                } else if (lang == baseContext.getString(com.chaos.module_common_business.R.string.language_zh)) {
                    msg = popPushBean.content?.zh_CN_2 ?: ""
                }
                if (msg.isNotEmpty()) {
                    ToastUtil.showToast(ToastUtil.LEVEL_I, msg)
                }

            } else if (popPushBean?.type == PopPushBean.TYPE_POPUP) {
                // isShowLottery is one flag shared by push popups and the lottery popup, so
                // whichever is shown first blocks the other. Nothing here resets it to anything
                // but "1".
                if (GlobalVarUtils.isShowLottery == "1") {
                    return@post
                }
                GlobalVarUtils.isShowLottery = "1"

                XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .setPopupCallback(object : SimpleCallback() {})
                    .asCustom(PopupPushCenterView(ActivityUtils.getTopActivity(), popPushBean))
                    .show()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: LotteryEvent) {
        // This uses the same foreground gate as the PopPushBean handler.
        if (FirebaseHelper.getInstance().getValue("FixPushPopUpSwitch").asString() != "on") {
            if (LKDataManager.mIsAppForeground) {
                return
            }
        }
        if (bean.aggregateOrderNo == null) return
        bean.aggregateOrderNo?.let {
            if (it.isNotEmpty()) {
                // Network errors are swallowed, and no popup is shown.
                CommonApiLoader.lotteryCheck(it).subscribe(
                    { responseBean ->

                        responseBean.data?.let { bean ->
                            if (bean.count != null && bean.activityUrl != null) {

                                // A count of 0 means nothing is shown. The shared flag is set only
                                // after this check, so an empty result does not block later
                                // popups.
                                if (bean.count == 0) return@subscribe

                                if (GlobalVarUtils.isShowLottery == "1") {
                                    return@subscribe
                                }
                                GlobalVarUtils.isShowLottery = "1"

                                // The network callback may arrive after this activity's window is
                                // gone, hence the null-safe window access. The popup attaches to
                                // whatever activity is on top.
                                window?.decorView?.apply {
                                    post {
                                        XPopup.Builder(ActivityUtils.getTopActivity())
                                            .dismissOnTouchOutside(false)
                                            .enableDrag(false)
                                            .asCustom(
                                                PopupLottery(
                                                    ActivityUtils.getTopActivity(),
                                                    bean
                                                )
                                            )
                                            .show()
                                    }
                                }
                            }
                        }
                    }, { })
            }
        }
    }

    /**
     * 商家接单异常
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: MerchantOperateErrorEvent) {

        clearStatus()
        (getTopFragment() as BaseFragment<*>).clearStatus()
        // Locking on a Boolean locks the boxed value that mLoginDialogShow holds at that moment,
        // so once the flag flips, later calls lock a different object. The check that matters is
        // the flag itself, and these handlers run on the main thread.
        synchronized(mLoginDialogShow) {
            if (mLoginDialogShow) {
                return
            }

            val topActivity = ActivityUtils.getTopActivity()
            mLoginDialogShow = true
            mLoginOutConfirmDialog = getCommonConfirmDialog(this,
                topActivity,
                bean.msg,
                "",
                "",
                getString(R.string.confirm),
                {
                    // Confirming routes to /cc/home. Either button resets the flag so the next
                    // error can show a dialog.
                    RouterUtil.navigateTo(mRouter.build("/cc/home"))
                    mLoginDialogShow = false
                },
                { mLoginDialogShow = false }, true)
            mLoginOutConfirmDialog?.apply {
                show()
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: LoginOutEvent) {
        GlobalVarUtils.setTaxiSelectPaymentMethod("")
        loginOutWOWNOWIM()
        disconnectTcp()
        PushDtUtils.clearDTCash()
        clearStatus()
        // The cleanup above (IM logout, TCP disconnect, cache clear) always runs, even when a
        // dialog is already showing and this block returns early. Only the dialog or the
        // navigation is deduplicated.
        synchronized(mLoginDialogShow) {
            if (mLoginDialogShow) {
                return
            }

            if (bean.type == TYPE.SYSTEM_LOGINOUT) {

                val topActivity = ActivityUtils.getTopActivity()
                // When the top activity is already the login screen, no dialog is shown and the
                // flag stays false, so a later logout event can still raise one.
                if (topActivity.javaClass.simpleName == "LoginActivity") {
                    mLoginDialogShow = false
                    return
                }

                mLoginDialogShow = true
                // Credentials and stored user fields are cleared only when the user confirms.
                // Dismissing just resets the flag, so the session data stays until the next logout
                // event or until the user confirms.
                mLoginOutConfirmDialog = getCommonConfirmDialog(this, topActivity, bean.msg, "", "", getString(R.string.confirm), {
                    com.chaos.rpc.utils.GlobalVarUtils.setAccessTokenViPay("")
                    com.chaos.rpc.utils.GlobalVarUtils.setRefreshTokenViPay("")
                    GlobalVarUtils.setCcUserNo("")
                    LoginLoader.getInstance().clearLoginBean()
                    GlobalVarUtils.setFirebaseId("")
                    GlobalVarUtils.setDefaultAddress("")
                    mRouter.build("/home/login_activity").navigation()
                    mLoginDialogShow = false
                }, { mLoginDialogShow = false }, true)
                mLoginOutConfirmDialog?.apply {
                    show()
                }
            } else {
                LoginLoader.getInstance().clearLoginBean()
                GlobalVarUtils.setFirebaseId("")
                GlobalVarUtils.setDefaultAddress("")
                mRouter.build("/home/login_activity").navigation()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginEvent) {
        PushDtUtils.clearDTCash()
        // After login, tokens are refreshed before the location-based launcher config and
        // navigator are fetched.
        updateToken()
        getLauncherPageConfigWithLocation(GlobalVarUtils.getCashNextCityCode())
        getShopNavigator()

        loginWOWNOWIM()
        setWOWNOWIMCallback()
        loginHello()

        EventBus.getDefault().post(MessageReadCheckEvent())
        updateLoginPopAdData()
        //开关新老版广告
        if (FirebaseHelper.getInstance().getValue("removeLoginPopupUpdate").asString() == "off") {
          updatePopAdData()
        }

        if (FirebaseHelper.getInstance().getValue("BlueAndGreenConfigSwitch").asString() == "on") {
            RpcService.lanLvConfig(false)
            // This flag records that the config was requested after login, for code that reads it
            // elsewhere.
            mUpdateBlueAndGreen = true
        }
    }

}
