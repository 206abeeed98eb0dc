package com.chaos.module_supper.main.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseMvvmActivity
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.SdkUtil
import com.chaos.module_common_business.service.TcpService
import com.chaos.module_common_business.util.AppCommonUtils
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.util.VoicePushUtil
import com.chaos.module_common_business.view.PopupUserPolicyNewView
import com.chaos.module_common_business.view.PopupUserPolicyWhitPopupPermissionsView
import com.chaos.module_supper.main.viewmodel.SpMainActivityViewModel
import com.chaos.module_supper.R
import com.chaos.module_supper.utils.BusinessGlobal
import com.chaos.module_supper.utils.RomUtil
import com.chaos.rpc.BaseLoader
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.OkHttpAliDns
import com.chaos.rpc.RpcService
import com.fenmemex.map.MapConfig
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.util.concurrent.atomic.AtomicBoolean

@NBSInstrumented
class MainActivity : BaseMvvmActivity<SpMainActivityViewModel>(), TcpService.IncomeMessageCallback, TcpService.ConnectionSuccessListener {

    companion object {
        var mAppStart = false
        var mLoginDialogShow = false
        var mUpdateBlueAndGreen = false
    }

    private var DEBUG = false
    private var isBound = false
    private var mCheckTime = 0L
    private var mCheckTimeToken = 0L
    private var mCheckTimeUserInfo = 0L
    private var mGetDNSCash = false
    private var mHandler: Handler? = null

    /**
     * 退出登录确认弹窗
     */
    private var mLoginOutConfirmDialog: ConfirmPopupView? = null
    private var mOkHttpAliDns: OkHttpAliDns? = null
    private var mOnPauseTime = 0
    private var onConnectionSuccess = false
    private var tcpService: TcpService? = null
    var view: View? = null
    private var isGetTokenException = AtomicBoolean(false)
    private val TAG = "MainActivityTag"

    // 绑定TcpService后注册连接与消息回调
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The cast throws if the binder is not a TcpService.TcpBinder.
            val binder = service as TcpService.TcpBinder
            tcpService = binder.getService()
            isBound = true
            tcpService?.setConnectionSuccessListener(this@MainActivity)
            tcpService?.setConnectionCallback(object : TcpService.ConnectionCallback {
                override fun onConnectionLost() {
                    // Cleared when the TCP link drops. The service keeps the listener and callback
                    // set here after that.
                    onConnectionSuccess = false
                }
            })
            tcpService?.setIncomeMessageCallback(this@MainActivity)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Called when the service process goes away unexpectedly, not on unbind. The reference
            // is dropped so no calls go to a dead service.
            tcpService = null
            isBound = false
        }
    }

    override fun onBindLayout(): Int {
        AppCommonUtils.saveAppStart { startActivity(Intent(this,MainActivity::class.java)) }
        // mAppStart is shared by the whole process, so the last selected address is cleared only
        // while it is false. Nothing in this file sets it.
        if (!mAppStart) {//清空上次选择的地址
            LocationUtils.clearLastSelectAddress();
        }
        return R.layout.supper_activity_main
    }

    override fun initView() {
        RouteUtil.handleShortID(intent = intent)
        // 公共参数：短链
        val shortId = RouteUtil.getShortID()
        // An empty short ID adds nothing to the common request parameters.
        if (shortId.isNotEmpty()) {
            BaseLoader.setCommonMap(LKDataManager.getStaticParams("shortId", shortId))
        }

        //刷新远程配置
        if (FirebaseHelper.mFirebaseRemoteConfig == null) {
            FirebaseHelper.getInstance().init()
            FirebaseHelper.getInstance().refreshRemoteData(this, com.chaos.module_common_business.R.xml.remote_config_defaults)
        }
        //获取蓝绿配置
        var clickSwitch = FirebaseHelper.getInstance().getValue("BlueAndGreenConfigSwitch").asString()
        if (clickSwitch.equals("on")) {
            // mUpdateBlueAndGreen sits in the companion object, so the blue and green config is
            // requested at most once per process. The request is only made for a logged-in user,
            // even if MainActivity is created again.
            if (!mUpdateBlueAndGreen && LoginLoader.getInstance().isLogin) {
                RpcService.lanLvConfig(false)
                mUpdateBlueAndGreen = true
            }
        }
        GlobalVarUtils.setShowLottery("0")
        translucentStatus()

        var launcherFragment: LauncherLanguageFragment? = null
        // On first launch only the language fragment is loaded. The advertisement and view setup
        // in the else branch are skipped.
        if (BusinessGlobal.firstLauncher) {
            // Skips loading when a LauncherLanguageFragment already exists, so launcherFragment
            // stays null. In that case the consent callback will not call checkPaste on that
            // existing fragment.
            if (findFragment(LauncherLanguageFragment::class.java) == null) {
                launcherFragment = LauncherLanguageFragment()
                loadRootFragment(android.R.id.content, launcherFragment)
            }
        } else {
            // Marks that this launch is not the first, for code that reads firstTimeInApp.
            com.chaos.module_common_business.util.BusinessGlobal.firstTimeInApp = 1
            showAd()
            view = findViewById(android.R.id.content)
        }
        // 未同意隐私政策时先弹出同意弹窗
        if (!SdkUtil.isCanInitOtherSDKWithAppStart(this)) {
            if (SdkUtil.showPopupPermissionsView(this)) {
                //需要展示权限说明时弹新版同意
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnTouchOutside(false) // 点击外部是否关闭弹窗
                    .enableDrag(false) // 是否启用拖拽效果
                    .dismissOnBackPressed(false) // 设置是否能响应返回键
                    .asCustom(
                        PopupUserPolicyWhitPopupPermissionsView(this) { position, text ->
                            if (position == 0) {
                                // Position 0 declines the policy and closes every activity. Any
                                // other position counts as acceptance.
                                ActivityUtils.finishAllActivities()
                            } else {
                                RpcService.refreshDevicesInfo(
                                    BaseApplication.mInstance,
                                    BaseApplication.mChannel,
                                    refreshRegionInfo = false,
                                    isJustRefreshRegionInfo = false
                                )
                                launcherFragment?.checkPaste()
                                checkPaste()
                                checkDNSConfig()
                                // Device info, paste checks, DNS config and initData only run
                                // here, after the user accepts. When consent is still missing,
                                // this file starts none of them before the user taps.
                                initData()
                            }
                        })
                    .show()
            } else {
                //否则弹旧版同意
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnTouchOutside(false) // 点击外部是否关闭弹窗
                    .enableDrag(false) // 是否启用拖拽效果
                    .dismissOnBackPressed(false) // 设置是否能响应返回键
                    .asCustom(
                        PopupUserPolicyNewView(this) { position, text ->
                            if (position == 0) {
                                ActivityUtils.finishAllActivities()
                            } else {
                                RpcService.refreshDevicesInfo(
                                    BaseApplication.mInstance,
                                    BaseApplication.mChannel,
                                    refreshRegionInfo = false,
                                    isJustRefreshRegionInfo = false
                                )
                                launcherFragment?.checkPaste()
                                checkPaste()
                                checkDNSConfig()
                                initData()
                            }
                        })
                    .show()
            }
        }
        Log.d("onCreate","-----------getDataFromBrowser---11----initView-")
        val switch = FirebaseHelper.getInstance().getValue("push_more_im_voice_switch").asString()
        if (switch == "on") {
            intent?.let {
                // Reads each extra only when it is present. A missing key gives null, and the push
                // is then skipped by the check below.
                val voipType = if (it.hasExtra("voipType")) it.getStringExtra("voipType") else null
                val channel = if (it.hasExtra("channel")) it.getStringExtra("channel") else null
                val token = if (it.hasExtra("token")) it.getStringExtra("token") else null
                // Only the presence of the isRejected key counts. Its stored value is never read.
                val isRejected = it.hasExtra("isRejected")

                // All three of voipType, channel and token must be non-empty, or the push is not
                // handled.
                if (!voipType.isNullOrEmpty() && !channel.isNullOrEmpty() && !token.isNullOrEmpty()) {
                    VoicePushUtil.handlePush(
                        this,
                        voipType,
                        channel,
                        token,
                        isRejected,
                        "MainActivity-newIntent"
                    )
                }
            }
        }
        //浏览器进来的deeplink
        if (checkSchemaValidate(this.intent)) {
            getDataFromBrowser(this.intent)
            // A validated browser deep link returns early, so catchDeepLinkUrl only runs for
            // intents that fail checkSchemaValidate. Everything above this point still runs for
            // both kinds of intent.
            return
        }
        catchDeepLinkUrl(intent)
    }

    fun showAd() {
        val bean = getLocalAd()
        // Locks on the current value of the mBshowAd field, and the same call sets that field to
        // false at the end. Another thread that reads the field after that change locks on a
        // different object, so this block does not exclude it.
        synchronized(BaseApplication.mBshowAd) {
            if (bean != null && BaseApplication.mBshowAd) {
                GlobalVarUtils.setLuacherAdverCurrentId(bean.getSort())
                if (findFragment(AdvertisementFragment::class.java) == null) {
                    loadRootFragment(android.R.id.content, AdvertisementFragment.newInstance(bean))
                }
            } else {
                if (findFragment(SpMainFragment::class.java) == null) {
                    loadRootFragment(android.R.id.content, SpMainFragment())
                }
            }
            // Cleared on both paths, so after the first call the advertisement is never chosen
            // again while the field stays false. Later calls load SpMainFragment, if no instance
            // of it is already present.
            BaseApplication.mBshowAd = false
        }
    }

    /**
     * 初始化地图：huawei、xiaomi 手机上使用mapbox，其他手机上使用google
     *
     * 华为渠道下隐私政策配置开关为on时使用google
     */
    fun initMap() {
        var flavor = MapConfig.Flavor.GOOGLE
        // Huawei and Xiaomi devices use Mapbox, every other device uses Google.
        if (RomUtil.isHuawei() || RomUtil.isXiaomi())
            flavor = MapConfig.Flavor.MAPBOX
        // The remote switch combined with the Huawei channel forces Google, whatever the device
        // ROM is.
        if (FirebaseHelper.getInstance().getValue("huawei_privacy_switch").asString() == "on" && SdkUtil.isHuaweiChannel())
            MapConfig.getInstance().initApplication(applicationContext, MapConfig.Flavor.GOOGLE)
        else
            MapConfig.getInstance().initApplication(applicationContext, flavor)
    }
}
