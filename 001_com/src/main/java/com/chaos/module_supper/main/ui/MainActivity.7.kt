package com.chaos.module_supper.main.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.core.app.ActivityCompat

import cn.jpush.android.api.JPushInterface
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseMvvmActivity
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RpcDeviceUtils
import com.chaos.lib_common.utils.SdkUtil
import com.chaos.module_common_business.event.ActivityResultEvent
import com.chaos.module_common_business.service.TcpService
import com.chaos.module_common_business.util.PushDtUtils
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_supper.main.viewmodel.SpMainActivityViewModel
import com.chaos.module_supper.utils.RomUtil
import com.chaos.rpc.ExceptionInterceptor
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.OkHttpAliDns
import com.chaos.rpc.RpcService
import com.fenmemex.share.ShareHelper
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.hd.webcontainer.view.CallbackUtil
import com.huawei.hms.aaid.HmsInstanceId
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.simple.spiderman.SpiderMan
import com.xiaomi.mipush.sdk.MiPushClient

import java.util.concurrent.atomic.AtomicBoolean

import org.greenrobot.eventbus.EventBus

@NBSInstrumented
class MainActivity : BaseMvvmActivity<SpMainActivityViewModel>(), TcpService.IncomeMessageCallback,
    TcpService.ConnectionSuccessListener {

    var mCheckTime = 0L
    var mOnPauseTime = 0
    private var view: View? = null
    var isGetTokenException = AtomicBoolean(false)
    val TAG = ""

    companion object {

        var mAppStart = false
        var mLoginDialogShow = false

        var mUpdateBlueAndGreen = false

    }

    var mCheckTimeToken = 0L
    var mCheckTimeUserInfo = 0L
    private var mHandler: Handler? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) EventBus.getDefault().post(ActivityResultEvent(requestCode, resultCode, data))
        // Every fragment gets the result, whether or not it started the request. The EventBus post
        // happens only when data is non-null.
        if (supportFragmentManager.fragments != null && supportFragmentManager.fragments.size > 0) {
            supportFragmentManager.fragments.forEach {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()

        loginWOWNOWIM()

        checkActionPush()

        if (SdkUtil.isCanInitOtherSDKWithAppStart(this)) {
            RpcDeviceUtils.checkDeviceId(this)

            if (LoginLoader.getInstance().isLogin()) {
                var versionIds = FirebaseHelper.getInstance().getValue("crashLogLoginNameDevicesIdList").asString()
                var loginName = com.chaos.rpc.utils.GlobalVarUtils.getLoginName()
                // "notAnyMore" turns crash log upload off for everyone. Otherwise the log is on
                // only when the config string contains the login name, or for logged-out users the
                // device id.
                if (versionIds.isNotEmpty() && versionIds != "notAnyMore") {//配置是否为notAnyMore,如果是,直接关闭所有人的日志上传功能
                    // Throws if the login name is null while logged in. The statement is not
                    // inside a try.
                    if (versionIds.contains(loginName!!)) {
                        SpiderMan.init(applicationContext)
                    }
                }
            } else {
                var versionIds = FirebaseHelper.getInstance().getValue("crashLogLoginNameDevicesIdList").asString()
                // This repeats the outer check, so while the outer check holds it can only exit
                // here if SdkUtil's answer changed between the two calls.
                if (!SdkUtil.isCanInitOtherSDKWithAppStart(this)) {
                    // Every early return must end the resume instrumentation that
                    // activityResumeBeginIns opened.
                    NBSAppInstrumentation.activityResumeEndIns()
                    return
                }
                var deviceId = RpcDeviceUtils.getDeviceId(this)
                if (versionIds.isNotEmpty() && versionIds != "notAnyMore") {//配置是否为notAnyMore,如果是,直接关闭所有人的日志上传功能
                    if (versionIds.contains(deviceId)) {
                        SpiderMan.init(applicationContext)
                    }
                }
            }
        }

        // Exception messages are caught only when fix_network_error is exactly "on".
        ExceptionInterceptor.setChachExcptionMsg(
            FirebaseHelper.getInstance().getValue("fix_network_error")
                .asString() == "on"
        )


        // Runs before the login check, so the pull-back page can open for logged-out users too.
        // When it opens, the DNS, IM, token and user-info refreshes are skipped for this resume.
        if (checkAndSaveMe()) {
            NBSAppInstrumentation.activityResumeEndIns()
            return
        }

        // 检测二次连接
        checkHelloConnect()
        // 检测切换中转域名
        checkDNSConfig()
        // 初始化普通聊天配置
        refreshIMFireConfig()

        // A read or parse failure leaves mFBShareLinkForIntent unchanged.
        try {
            ShareHelper.mFBShareLinkForIntent = FirebaseHelper.getInstance().getValue("FBShareLinkForIntent").asBoolean()
        }catch (e:Exception){

        }

        view?.let { BaseApplication.showUpdateDialog(this, it) }
        // Logged-out users stop here, after the update dialog, so push tokens and user info are
        // only refreshed while logged in.
        if (!LoginLoader.getInstance().isLogin()) {
            NBSAppInstrumentation.activityResumeEndIns()
            return
        }
        updateUserInfo()

        updateToken()

        //設置 unHandleNotificationClear
        RouteUtil.unHandleNotificationClear(this)
        //設置 unHandleAppLinkClear
        RouteUtil.unHandleAppLinkClear(this)

        initIMChatListener()

        NBSAppInstrumentation.activityResumeEndIns()

    }

    private fun updateUserInfo() {
        try {
            if (FirebaseHelper.getInstance().getValue("StopUpdateUserInfo")
                    .asString() == "on"
            ) {
                // When StopUpdateUserInfo is "on", the first call sets the timestamp and still
                // fetches. Later calls inside StopUpdateUserInfoTime ms return early. A config
                // read error leaves the throttle off.
                if (mCheckTimeUserInfo == 0L) {
                    mCheckTimeUserInfo = System.currentTimeMillis()
                } else {
                    var value =
                        FirebaseHelper.getInstance().getValue("StopUpdateUserInfoTime").asLong()
                    if (System.currentTimeMillis() - mCheckTimeUserInfo < value) return
                    mCheckTimeUserInfo = System.currentTimeMillis()
                }
            }
        } catch (e: Exception) {
        }

        // The result is ignored, and the empty error handler keeps a failed fetch from reaching
        // RxJava's global error handler.
        LoginLoader.getInstance().userInfo.subscribe({ }, { })
    }

    private fun updateToken() {
        try {
            if (FirebaseHelper.getInstance().getValue("StopUpdateToken")
                    .asString() == "on"
            ) {
                // This is the same throttle as updateUserInfo, using StopUpdateToken and
                // StopUpdateTokenTime and its own timestamp.
                if (mCheckTimeToken == 0L) {
                    mCheckTimeToken = System.currentTimeMillis()
                } else {
                    var value = FirebaseHelper.getInstance().getValue("StopUpdateTokenTime").asLong()
                    if (System.currentTimeMillis() - mCheckTimeToken < value) return
                    mCheckTimeToken = System.currentTimeMillis()
                }
            }
        } catch (e: Exception) {
        }

        // When push_dt_more is "on", the token upload is left entirely to PushDtUtils and none of
        // the provider branches below run.
        if (FirebaseHelper.getInstance().getValue("push_dt_more")
                .asString() == "on"
        ) {
            try {
                PushDtUtils.uploadAllDt(this)
            }catch (e:Exception){

            }
            return
        }

        val jpushValue: FirebaseRemoteConfigValue? = FirebaseHelper.getInstance().getValue("jpush")
        if (jpushValue != null) {
            val jpushStatus = jpushValue.asString()
            Log.d("updateToken", "jpush:" + jpushStatus)
            // With jpush "on", the JPush id is registered and the FCM token is sent only as
            // fcmVoip. The vendor and plain FCM paths are skipped.
            if (jpushStatus == "on") {
                refreshJPushData()
                checkAndUploadFcmVoip()
                return
            }
        }
        // On Huawei the HMS token replaces plain FCM. FCM is sent only as fcmVoip.
        if (RomUtil.isHuawei()) {
            checkAndUploadFcmVoip()
            getHuaweiToken()
            return
        } else if (RomUtil.isXiaomi()) {
            checkAndUploadFcmVoip()
            var regId = MiPushClient.getRegId(this)
            Log.d("updateToken", "xiaomi:" + regId)
            // On Xiaomi with no regId yet, control falls through to the FCM or JPush path below.
            if (!regId.isNullOrEmpty()) {
                RpcService.getInstance().setPushNotification("xiaomi", regId, "1")
                return
            }
        }

        if (hasService(this)) {
            val activity = this
            FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful || task.result == null) {
                    activity.refreshJPushData()
                    Log.w("FirebaseMessaging", "getInstanceId failed", task.exception)
                    return@OnCompleteListener
                }
                // Get new Instance ID token
                val token = task.result
                if (TextUtils.isEmpty(token)) {
                    activity.refreshJPushData()
                    Log.w("FirebaseMessaging", "token is empty$token")
                } else {
                    // The login is checked again because the callback arrives later, and the user
                    // may have logged out by then.
                    if (LoginLoader.getInstance().isLogin()) {
                        GlobalVarUtils.firebaseId = token
                        RpcService.getInstance().setPush("fcm", GlobalVarUtils.firebaseId)
                        RpcService.getInstance().setPush("fcmVoip", GlobalVarUtils.firebaseId)
                        Log.d("FirebaseMessaging", "firebaseId:$token")
                    }
                }
            })
        } else {
            refreshJPushData()
        }
    }

    /**
     * Sends the FCM token only under the fcmVoip type. It does nothing without Google Play
     * services.
     */
    private fun checkAndUploadFcmVoip(){
        if (!hasService(this)) return
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful || task.result == null) {
                Log.w("checkAndUploadFcmVoid", "getInstanceId failed", task.exception)
                return@OnCompleteListener
            }
            // Get new Instance ID token
            val token = task.result
            if (TextUtils.isEmpty(token)) {
                Log.w("checkAndUploadFcmVoid", "token is empty$token")
            } else {
                if (LoginLoader.getInstance().isLogin()) {
                    GlobalVarUtils.firebaseId = token
                    RpcService.getInstance().setPush("fcmVoip", GlobalVarUtils.firebaseId)
                    Log.d("checkAndUploadFcmVoid", "firebaseId:$token")
                }
            }
        })
    }

    private fun getHuaweiToken() {
        // HmsInstanceId.getToken blocks, so it runs off the main thread and posts the result back
        // through the view.
        object : Thread() {
            override fun run() {
                try {
                    // After one failure the flag stays set for this activity, so later resumes
                    // skip HMS and rely on JPush.
                    if (!isGetTokenException.get()) {
                        val appId = "YOUR_HMS_APP_ID"
                        val pushToken = HmsInstanceId.getInstance(this@MainActivity).getToken(appId, "HCM")
                        Log.i("getHuaweiToken", "get token: $pushToken--appId:$appId")
                        post(Runnable {
                            if (!TextUtils.isEmpty(pushToken)) {
                                RpcService.getInstance().setPushNotification("huawei", pushToken, "1")
                            } else {
                                refreshJPushData()
                            }
                        })
                        Log.i("getHuaweiToken", "isException: " + isGetTokenException.get())
                    }
                } catch (e: Exception) {
                    isGetTokenException.set(true)
                    val b = isGetTokenException.get()
                    Log.i("getHuaweiToken", "get token exception: $e$b")
                    post(Runnable { refreshJPushData() })
                }
            }
        }.start()
    }

    fun refreshJPushData() {
        var rid = JPushInterface.getRegistrationID(applicationContext)
        // An empty id means JPush has not registered yet. Nothing is uploaded in that case, and it
        // is retried on a later resume.
        if (rid.isNotEmpty()) {
            GlobalVarUtils.jPushId = rid
            RpcService.getInstance().setPush("jiguang", rid)
            Log.d("mainactivity+onResume", "getRegistrationID---rid:" + rid)
            JPushInterface.resumePush(getApplicationContext())
        }
    }

    fun hasService(mContext: Context?): Boolean {
        val instance = GoogleApiAvailability.getInstance()
        val resultCode = mContext?.let { instance.isGooglePlayServicesAvailable(it) }
        // A result of 0 is ConnectionResult.SUCCESS. A null context counts as no service.
        return resultCode != null && resultCode == 0
    }

    /**
     * These static callbacks are cleared so they don't keep references to this screen after it
     * finishes.
     */
    override fun finish() {
        super.finish()
        // 清除扫一扫页面的回调
        SpMainFragment.mShowCalBack = null
        CallbackUtil.mScanCallback = null
    }

    override fun onDestroy() {
        super.onDestroy()
        view = null
        unbindServiceTcp()
        mHandler?.removeCallbacksAndMessages(null)
    }

    private fun locationPermissionEnable(): Boolean {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }


    private fun checkDNSConfig() {
        if (!SdkUtil.isCanInitOtherSDKWithAppStart(this)) return

        // When cache DNS is "on", the HTTP DNS setup below is skipped, including the host mapping
        // reset.
        if (FirebaseHelper.getInstance().getValue("httpDNS_cash_switch").asString() == "on") {
            initUserAliDnsToCashDns()
            return
        }
        OkHttpAliDns.getInstance().hockHostToIp(null, null)
        // Test environments always have DNS on. Only other environments follow httpDNS_switch.
        if (GlobalVarUtils.getEnviroment() == "FAT") {
            RpcService.openDNS()
        } else if (GlobalVarUtils.getEnviroment() == "SIT") {
            RpcService.openDNS()
        } else if (GlobalVarUtils.getEnviroment() == "UAT") {
            RpcService.openDNS()
        } else if (GlobalVarUtils.getEnviroment() == "UAT2") {
            RpcService.openDNS()
        } else if (GlobalVarUtils.getEnviroment() == "PRE") {
            RpcService.openDNS()
        } else {
            var configStatu = FirebaseHelper.getInstance().getValue("httpDNS_switch").asString()

            if (configStatu == "on") {
                RpcService.openDNS()
            } else {
                RpcService.closeDNS()
            }
        }
    }



    /**
     * Returns true only after it has opened PullBackToTheTopOfTheStackActivity; onResume then
     * stops before any later refresh work. The switch must read "on". When
     * PullBackToTheTopOfTheStackActivityDID is non-empty, the device id must occur in it as a
     * substring. Any exception yields false.
     */
    private fun checkAndSaveMe(): Boolean {
        try {
            if (FirebaseHelper.getInstance().getValue("PullBackToTheTopOfTheStackActivitySwitch")
                    .asString() != "on") {
                Log.i(TAG, "checkAndSaveMe-PullBackToTheTopOfTheStackActivitySwitch-on-return-false")
                return false
            }
            var threeDid = FirebaseHelper.getInstance().getValue("PullBackToTheTopOfTheStackActivityDID")
                .asString()
            if (threeDid.isNotEmpty()) {
                val deviceId = RpcService.mDeviceInfo.deviceId
                if (deviceId.isNullOrEmpty()) {
                    Log.i(TAG, "checkAndSaveMe-PullBackToTheTopOfTheStackActivityDID-not-match-return-false")
                    return false
                }
                if (!deviceId.isNullOrEmpty() && !threeDid.contains(deviceId)) {
                    Log.i(TAG, "checkAndSaveMe-PullBackToTheTopOfTheStackActivityDID-not-match-return-false")
                    return false
                }
            }
            var mMaxOnPauseTime = FirebaseHelper.getInstance()
                .getValue("PullBackToTheTopOfTheStackActivityMaxTime").asLong()
            var mMaxOnPause = FirebaseHelper.getInstance()
                .getValue("PullBackToTheTopOfTheStackActivityMaxCount").asLong()

            // The first resume only starts the window. With MaxTime 10000 and MaxCount 3, the
            // fourth resume that lands within 10 s of the window start opens the page and restarts
            // the count.
            if (mCheckTime == 0L) {
                mCheckTime = System.currentTimeMillis()
                Log.i(TAG, "checkAndSaveMe-mCheckTime==0L-return-false")
                return false
            }
            var currentTimeMillis = System.currentTimeMillis()
            // mCheckTime is the start of the window, not the previous resume, so resumes within
            // one window add up until it expires or the page opens.
            if (currentTimeMillis - mCheckTime < mMaxOnPauseTime) {
                mOnPauseTime++
                if (mOnPauseTime > mMaxOnPause) {
                    val intent = Intent(this, PullBackToTheTopOfTheStackActivity::class.java)
                    startActivity(intent)
                    Log.i(TAG, "checkAndSaveMe-mOnPauseTime:$mOnPauseTime > mMaxOnPause:$mMaxOnPause-return-true")
                    mOnPauseTime = 0
                    mCheckTime = System.currentTimeMillis()
                    return true
                } else {
                    Log.i(TAG, "checkAndSaveMe-mOnPauseTime:$mOnPauseTime <= mMaxOnPause:$mMaxOnPause-return-false")
                    return false
                }
            } else {
                // Once the window has passed, this resets the count and starts a new window from
                // now, and the method falls through to return false.
                Log.i(TAG, "checkAndSaveMe-(nowTime-mCheckTime(${(currentTimeMillis - mCheckTime)})>mMaxOnPauseTime)-return-false")
                mOnPauseTime = 0
                mCheckTime = System.currentTimeMillis()
            }

        } catch (e: Exception) {
        }
        return false
    }



}
