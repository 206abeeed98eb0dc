/*
 * Keeps the scene codes passed into chat routes, turns a scene code into a URL query fragment, and
 * owns one shared XPopup loading popup. showLoadingView and clearStatus share the private
 * loadingView field, and each show first runs clearStatus so the earlier popup is released before
 * the field is replaced.
 */
package com.chaos.module_common_business.util

import android.content.Context
import com.chaos.lib_common.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import im.manager.ChatManager

object IMUtil {

    val SCENE_GAME_PLAY = "SCENE_GAME_PLAY"

    /**
     * 客服会话页面
     */
    val SCENE_CONSULT = "SCENE_CONSULT"

    /**
     * 酒店会话页面
     */
    val SCENE_HOTEL_CONSULT = "SCENE_HOTEL_CONSULT"

    /**
     * 游戏客服
     */
    val SCENE_GAME_CONSULT = "SCENE_GAME_CONSULT"

    /**
     * Yumnow
     */
    val SCENE_YUMNOW_CONSULT = "SCENE_YUMNOW_CONSULT"

    val SCENE_TINHNOW_CONSULT = "SCENE_TINHNOW_CONSULT"

    const val SCENE_YUMNOW_ARBITRAL = "SCENE_YUMNOW_ARBITRAL"

    /**
     * Delivery
     */
    val SCENE_YUMNOW_DELIVERY = "SCENE_YUMNOW_DELIVERY"


    /**
     * The result starts with an ampersand so it can follow an existing query, e.g. SCENE_CONSULT
     * gives "&scene=SCENE_CONSULT".
     */
    fun routeUrlParams(sceneCode: String, businessLine: String): String =
        routeUrlParamsBase(sceneCode)

    private fun routeUrlParamsBase(sceneCode: String?) =
        "&scene=${sceneCode}"



    /**
     * Only one loading popup is tracked at a time.
     */
    private var loadingView: LoadingPopupView? = null

    fun showLoadingView(tip: String?,c: Context?) {
        clearStatus()

        loadingView = XPopup.Builder(c).asLoading().bindLayout(R.layout.common_layout_loading).show() as LoadingPopupView
    }

    /**
     * 释放/隐藏弹窗
     */
    fun clearStatus() {
        // A popup that is not showing gets a 50 ms delayed dismiss and the reference is dropped;
        // exceptions here are ignored so the next check still runs.
        try {
            if(loadingView != null) {
                if(loadingView?.isShown == false) {
                    loadingView?.delayDismiss(50)
                    loadingView = null
                }
            }
        } catch (e: Exception) { }
        // A popup still on screen is dismissed at once, but the reference stays set until a later
        // call finds it hidden.
        if(loadingView != null && loadingView?.isShown == true) {
            loadingView?.dismiss()
        }
    }

    var mVoicePermissionCallBackShowing = false

    interface OpenPhoneCallBack {
        fun success(channel: String, token: String)

        fun fail(message: String)

        fun error(message: String)
    }

    fun touchVoice(op: String, c: OpenPhoneCallBack? = null) {
        ChatManager.getInstance().phoneCallInListener =
            { context, type, info, channel, token, groupId, flag ->

            }
    }


}
