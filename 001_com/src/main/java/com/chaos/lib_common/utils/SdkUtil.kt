/*
 * Decides per distribution channel which consent prompts, location views and recommendation
 * switches appear, and whether further SDKs may start. The channel is the TD_CHANNEL_ID manifest
 * meta-data string, read on each call by channelName, and every check compares it with fixed
 * channel names. isCanInitOtherSDKWithAppStart merges the channel with the stored privacy
 * agreement and login state, and may persist agreement as a side effect.
 */
package com.chaos.lib_common.utils

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager

import com.chaos.lib_common.BaseApplication
import com.chaos.rpc.LoginLoader

/**
 * @Description:  初始化各种SDK的一系列条件判断
 */
object SdkUtil {

    const val TAG = "SdkUtil"
    const val HUAWEI_CHANNEL = "Huawei"
    const val OPPO_CHANNEL = "Oppo"

    /**
     * 是否是华为渠道
     */
    fun isHuaweiChannel() =
        BaseApplication.mInstance?.let {
            channelName(it) == HUAWEI_CHANNEL
        } ?: false

    /**
     * 是否需要在显示登录界面之前，显示账号协议同意框
     */
    fun loginNeedShowCheckPolicy(c: Context): Boolean {
        // True only for the channels in the OPPO_CHANNEL and HUAWEI_CHANNEL constants.
        return channelName(c) in arrayOf(OPPO_CHANNEL, HUAWEI_CHANNEL)
    }

    /**
     * 是否需要显示账号协议同意框
     */
    fun shouldShowPolicyPopUp(c: Context): Boolean {
        val channelStr = channelName(c)
        return channelStr in arrayOf("YingYongBao", "Huawei", "Vivo", "Test", "Oppo")
    }

    fun shouldShowPolicyPopUpBtnAgree(c: Context): Boolean {
        val channelStr = channelName(c)
        return channelStr in arrayOf("Oppo", "Huawei", "Xiaomi", "Vivo")
    }


    /**
     * 部分渠道不显示定位
     */
    fun shouldNotShowLocation(c: Context?) = if (c == null) {
        false
    } else {
        val str = channelName(c)
        str == "Xiaomi" || str == "Oppo" || str == "Vivo" || str == "Huawei"
    }


    /**
     * 国内安卓官方APP渠道
     */
    fun appNormalCN(appChannel:String): Boolean {
        return allChinaChannel(appChannel)
    }

    /**
     * The channels listed here count as domestic; every other channel, including an empty one, is
     * treated as outside it.
     */
    private fun allChinaChannel(appChannel:String): Boolean {
        return appChannel == "YingYongBao" || appChannel == "Xiaomi" || appChannel == "Oppo" || appChannel == "Vivo"|| appChannel == "Huawei"
    }

    fun showPopupPermissionsView(c: Context?): Boolean {
        if (c == null) return false

        val str = channelName(c)
        return str == "Xiaomi" || str == "Oppo" || str == "Vivo" || str == "Huawei"
    }

    /**
     * 显示推荐界面的开关
     */
    fun showRecommendSwitchView(c: Context?): Boolean {
        if (c == null) return false

        val str = channelName(c)
        return str == "Xiaomi" || str == "Oppo" || str == "Huawei"
    }

    fun channelName(c: Context): String {
        // Metadata is read for the BaseApplication package rather than the package of c, and a
        // missing key yields an empty string.
        return c.packageManager
            .getApplicationInfo(BaseApplication.mInstance!!.packageName, PackageManager.GET_META_DATA)
            .metaData
            .getString("TD_CHANNEL_ID") ?: ""
    }
    /**
     * 判断策略
     */
    fun isCanInitOtherSDKWithAppStart(c: Context): Boolean {
        /**
         * 1、非中国标准定为同意
         * 2、否则以另存的标志位表述是否同意
         */
        var canAccess = !allChinaChannel(channelName(c))
        // Channels in the domestic list fall back to the agreement flag that GlobalVarUtils
        // stored.
        if (!canAccess) {
            canAccess = GlobalVarUtils.getAgreePrivacy()
        }

        /**
         * 已登录另存共享配置表述情况
         */
        if (!canAccess && LoginLoader.getInstance().isLogin) {
            GlobalVarUtils.setAgreePrivacy(true)
            canAccess = true
        }
        return canAccess
    }

    /**
     * 初始化其他的一些sdk
     */
    fun initOtherSDKWithPrivacy(a: Application?) {
        if (null == a) return
        // No consent check happens here; the decision is made by isCanInitOtherSDKWithAppStart.
        HelperCommon.initOtherSDK(a)
    }


}
