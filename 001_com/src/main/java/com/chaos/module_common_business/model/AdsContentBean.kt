/*
 * Reports ad tracking events and tags in-app links with the same event data. initParams writes the
 * login name into the AdsBean, or an empty string when logged out, and serializes the bean to
 * JSON. submit sends that JSON with an event name and label. The url overload then uses the link's
 * scheme to decide whether _changeUrl appends the event data as a query string.
 */
package com.chaos.module_common_business.model

import android.net.Uri
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.utils.GlobalVarUtils

/**
 * Tracking event for an ad, reported through the advertisement record API.
 */
data class AdsContentBean(val eventName: String,val eventLabel:String="",
    val params: String) {
  companion object {
    val eventName_ad_click = "广告点击"
    val eventName_ad_popup = "弹窗广告"
    val eventName_cms_click = "CMS"
    val eventName_orderSubmit = "下单"
    val eventName_merchantLoaded = "门店浏览"

    val eventLabel_wn = "QUANERA"
    val eventLabel_yn = "外卖"
    val eventLabel_tn = "电商"
    val eventLabel_yn_orderSubmit = "外卖下单"
    val eventLabel_tn_orderSubmit = "电商下单"
    val eventLabel_login_popup = "登陆弹窗"

    fun submit(eventName: String, eventLabel: String = "", adsBean: AdsBean) {
      // Both callbacks are empty, so the result and any error from the record call are ignored.
      CommonApiLoader.advertisementRecord(AdsContentBean(eventName = eventName,eventLabel = eventLabel, params = initParams(adsBean))).subscribe({
      }, {
      })
    }

    fun submit(eventName: String, eventLabel: String = "", adsBean: AdsBean, url: String?) :String{//把参数加到url
      submit(eventName, eventLabel, adsBean)
      return if (!url.isNullOrEmpty()) {
        // The scheme is read from the url after the RouteUtil checks, but the unchanged url is
        // what gets returned or extended.
        val uri =
          Uri.parse(RouteUtil.checkIMUrl(RouteUtil.checkEventUrl(url)))
        when (uri.scheme?.lowercase()?.trim()) {
          RouteUtil.SCHEME_NAME_HTTP, RouteUtil.SCHEME_NAME_HTTPS -> url
          RouteUtil.SCHEME_NAME -> {
            _changeUrl(eventName, eventLabel, adsBean, url)
          }
          else -> url
        }
      } else ""
    }

    fun _changeUrl(eventName: String, eventLabel: String = "", adsBean: AdsBean, url: String): String {//把参数加到url
      val params = RouteUtil.getEventUrl(eventName,eventLabel, initParams(adsBean))
      // A url that already has a query gets the event data after "&"; otherwise "?" starts the
      // query.
      return if (url.contains("?"))
        "$url&$params"
      else
        "$url?$params"
    }

    fun initParams(adsBean: AdsBean): String {
      adsBean.userId =
        if (LoginLoader.getInstance().isLogin()) GlobalVarUtils.getLoginName() else ""
      return GsonUtils.toJson(adsBean)
    }
  }
}
