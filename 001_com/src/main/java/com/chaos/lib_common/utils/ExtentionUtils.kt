/*
 * Adds a one-shot layout callback for views and keeps a short recent-address history stored as
 * JSON in GlobalVarUtils.locationHistory. insertAddressHistory reads that JSON into a list, merges
 * the new address using theSameAddress, and writes the whole list back. getAddressHistory reads
 * the history with the same list type.
 */
package com.chaos.lib_common.utils

import android.view.View
import android.view.ViewTreeObserver
import com.blankj.utilcode.util.GsonUtils
import com.chaos.lib_common.bean.AddressBean
import com.google.gson.reflect.TypeToken
import me.jessyan.autosize.utils.LogUtils

inline fun <T : View> T.afterMeasured(crossinline f: T.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener stays registered until both measured sizes are positive, and it is
            // removed before f runs, so f runs at most once.
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                f()
            }
        }
    })
}

/**
 * 插入最近历史地址
 */
fun insertAddressHistory(address: AddressBean) {
    val list = GsonUtils.fromJson<ArrayList<AddressBean>>(GlobalVarUtils.locationHistory, object : TypeToken<ArrayList<AddressBean>>() {}.type)
    // A null result starts a new history that holds only this address.
    if (list == null) {
        val newHistory = ArrayList<AddressBean>()
        newHistory.add(address)
        GlobalVarUtils.locationHistory = GsonUtils.toJson(newHistory)

        return
    }

    var theSame = false
    list.forEach {
        if (theSameAddress(it, address)) {
            theSame = true
        }
    }
    LogUtils.d("insertAddressHistory address:${address.address} lat:${address.latitude} " +
            "lon:${address.longitude} city:${address.city} district:${address.district} " +
            "short:${address.addressShort} ")
    if (!theSame) {
        // New addresses go first, and once three are stored the last one is dropped, e.g. [A, B,
        // C] plus D gives [D, A, B].
        if (list.size < 3) {
            list.add(0, address)
            GlobalVarUtils.locationHistory = GsonUtils.toJson(list)
        } else {
            list.removeAt(list.size - 1)
            list.add(0, address)
            GlobalVarUtils.locationHistory = GsonUtils.toJson(list)
        }
    } else {
        // A match moves the address to the front and removes every stored entry that matches it,
        // so the given copy replaces them.
        val result = ArrayList<AddressBean>()
        result.add(address)
        val filter = list.filter {
            !theSameAddress(it, address)
        }
        result.addAll(filter)
        GlobalVarUtils.locationHistory = GsonUtils.toJson(result)
    }
}

/**
 * 判断 两个AddressBean是否一致
 */
fun theSameAddress(a1: AddressBean, a2: AddressBean): Boolean {
    // Two addresses match when latitude and longitude are both set and equal, or when address or
    // addressShort is set and equal on both; blank fields never match.
    if(!a1.latitude.isNullOrEmpty() &&
        !a2.latitude.isNullOrEmpty() &&
        a1.latitude == a2.latitude &&
        !a1.longitude.isNullOrEmpty() &&
        !a2.longitude.isNullOrEmpty() &&
        a1.longitude == a2.longitude){
        return true
    }
    if(!a1.address.isNullOrEmpty() &&
        !a2.address.isNullOrEmpty() &&
        a1.address == a2.address){
        return true
    }
    if(!a1.addressShort.isNullOrEmpty() &&
        !a2.addressShort.isNullOrEmpty() &&
        a1.addressShort == a2.addressShort
    ){
        return true
    }

    return false
}

/**
 * 获取最近位置历史
 */
fun getAddressHistory(): ArrayList<AddressBean>? {
    return GsonUtils.fromJson<ArrayList<AddressBean>>(GlobalVarUtils.locationHistory, object : TypeToken<ArrayList<AddressBean>>() {}.type)
}
