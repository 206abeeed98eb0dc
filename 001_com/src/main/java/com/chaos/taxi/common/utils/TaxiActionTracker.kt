/*
 * Reports taxi analytics events through TalkingDataUtil.onEvent. One event is sent for orders that
 * stay in certain ride states for at least 30 seconds, and another records an advertisement click
 * built from an AdvertisementBean. The object also keeps an in-memory event list that callers can
 * read as a copy or clear.
 */
package com.chaos.taxi.common.utils

import android.content.Context
import android.webkit.URLUtil

import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.utils.TalkingDataUtil
import com.chaos.taxi.common.model.TaxiActionEvent
import com.chaos.taxi.common.model.TaxiRideStatus
import com.chaos.taxi.order.model.AdvertisementBean

import java.io.File

object TaxiActionTracker {
    private val eventList = mutableListOf<TaxiActionEvent>()

    fun trackTalkingData(context: Context?, vararg extra: Pair<String, Any?>) {
        val map = if (extra.isNotEmpty()) {
            val map = extra.toMap()
            map
        } else {
            null
        }
        // Each value is read with a safe cast, so a missing key or a wrong type falls back to the
        // default. For example, second passed as the Int 45 fails the Long cast, becomes 0, and no
        // event is sent. With duplicate keys, toMap keeps the last pair.
        val orderNo = map?.get("orderNo") as? String ?: ""
        val rideStatus = map?.get("rideStatus") as? Int ?: 0
        val second = map?.get("second") as? Long ?: 0
        // The event fires only for REPLIED or PICKED_UP with 30 seconds or more; orderNo A1 with
        // second 45 sends the parameter A1_45.
        if ((rideStatus == TaxiRideStatus.REPLIED.value
                    || rideStatus == TaxiRideStatus.PICKED_UP.value)
            && second >= 30
        ) {
            TalkingDataUtil.onEvent(context, "出行_长链", hashMapOf("参数" to "${orderNo}_${second}"))
        }
    }

    fun trackAdvertise(context: Context?, bean: AdvertisementBean, applyPage: Int?) {
        val map = HashMap<String, Any?>()
        map["广告ID"] = bean.advertisementNo
        map["广告名称"] = bean.title
        map["城市"] = bean.cityCode
        map["广告类型"] = bean.adType
        map["适用页面"] = applyPage
        map["适用终端"] = "Android"
        map["是否跳转"] = if (bean.jumpLink.isNullOrEmpty()) "否" else "是"
        // isNetworkUrl is true for http and https links; a null, empty or other link gets the
        // in-app label.
        map["跳转方式"] = if (URLUtil.isNetworkUrl(bean.jumpLink)) "H5" else "应用内"
        map["跳转地址"] = bean.jumpLink
        // The cast only changes the declared value type to match onEvent; null values such as
        // applyPage stay in the map.
        @Suppress("UNCHECKED_CAST")
        TalkingDataUtil.onEvent(context, "出行_点击广告", map as HashMap<String, Any>)
    }

    /**
     * Returns a copy, so callers cannot change the list and later changes don't show up in the
     * returned list.
     */
    fun getAllEvents(): List<TaxiActionEvent> = eventList.toList()

    fun clear() {
        eventList.clear()
    }

    private fun append(fileName: String = "", text: String) {
        val context = BaseApplication.getApplication().baseContext
        try {
            File(context.filesDir, "taxi_track$fileName.log").appendText(text + "\n\n")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun track(
        fileName: String = "",
        page: String? = null,
        action: String,
        vararg extra: Pair<String, Any?>
    ) {
    }
}
