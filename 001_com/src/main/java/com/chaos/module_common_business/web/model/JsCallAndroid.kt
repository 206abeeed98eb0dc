/*
 * Declares the methods that page JavaScript can call on the app side. Only methods marked
 * @JavascriptInterface are reachable from script. Each parameter is a String, so the page must
 * pass text values, such as an order number as text.
 */
package com.chaos.module_common_business.web.model

import android.webkit.JavascriptInterface

/**
 * WebViewFragment.addJsInterface registers a new instance of this class under the JavaScript name
 * app, so page script calls these as app.payOrder(orderNo) and so on.
 */
class JsCallAndroid {

    @JavascriptInterface
    fun queryOrderState(orderNo: String) {
    }

    @JavascriptInterface
    fun phoneChargePay(phoneNo: String, amount: String) {
    }

    @JavascriptInterface
    fun socialShare(image: String, title: String, content: String) {
    }

    @JavascriptInterface
    fun makePhoneCall(phone: String) {
    }

    @JavascriptInterface
    fun navigationToRoute(image: String, title: String, content: String) {
    }

    @JavascriptInterface
    fun orderAndPay(image: String, title: String, content: String) {
    }

    @JavascriptInterface
    fun deleteGoodsFromShoppinCar(image: String, title: String, content: String) {
    }

    @JavascriptInterface
    fun addGoodsToShoppinCar(image: String, title: String, content: String) {
    }

    @JavascriptInterface
    fun getUserInfo() {
    }

    @JavascriptInterface
    fun payOrder(orderNo: String) {
    }
}
