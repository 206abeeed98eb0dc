/*
 * Every reporting method turns its arguments into one debug log line and returns.
 * initStatisticData does nothing, so no setup call or call order is needed before reporting.
 */
package com.chaos.lib_common.utils

import android.content.Context
import android.util.ArrayMap
import android.util.Log

/**
 * User-action statistics. No analytics service is reached from this build: events are only
 * written to the log (tag "StatisticsUtils").
 */
object StatisticsUtils {

    private const val TAG = "StatisticsUtils"

    @JvmStatic
    fun initStatisticData(context: Context) {
    }

    /** One key/value pair as event parameters. */
    @JvmStatic
    fun getStaticParams(key: String?, value: String?): ArrayMap<String, Any> {
        // A null key leaves the map empty. A null value is stored as "", so ("page", null) gives
        // {page=""}.
        val params = ArrayMap<String, Any>()
        if (key != null) params[key] = value ?: ""
        return params
    }

    @JvmStatic
    fun onClickAction(context: Context?, actionId: String?) {
        // The short form passes null for label and params, which the string template prints as
        // "null".
        onClickAction(context, actionId, null, null)
    }

    @JvmStatic
    fun onClickAction(context: Context?, actionId: String?, label: String?, params: Map<out String, Any?>?) {
        // params is printed through its toString, so a click reads like "click buy label=null
        // params={id=3}".
        Log.d(TAG, "click $actionId label=$label params=$params")
    }

    @JvmStatic
    fun onViewItem(productId: String?, category: String?, name: String?, price: Int) {
        Log.d(TAG, "view item $productId $category $name $price")
    }

    @JvmStatic
    fun onPlaceOrderAction(userId: String?, orderNo: String?, amount: Int, currency: String?) {
        Log.d(TAG, "place order $userId $orderNo $amount $currency")
    }

    @JvmStatic
    fun onOrderPaySuccess(userId: String?, orderNo: String?, amount: Int, currency: String?, payType: String?) {
        Log.d(TAG, "order paid $userId $orderNo $amount $currency $payType")
    }
}
