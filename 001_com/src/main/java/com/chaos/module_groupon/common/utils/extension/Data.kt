/*
 * Supplies groupon helpers. One fills a filter list with five localized sort options, each paired
 * with a fixed code. The other resolves the coordinates to use and caches them as JSON in
 * GlobalVarUtils.groupOnLocation, so later calls reuse them until refresh is requested. A
 * plain-function form forwards to the extension.
 */
package com.chaos.module_groupon.common.utils.extension

import android.content.Context
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_groupon.R
import com.chaos.module_groupon.home.model.FiltterBean
import com.chaos.module_groupon.merchant.model.Location

/**
 * 团购-筛选列表
 */
fun java.util.ArrayList<FiltterBean>.setupFilterList(context: Context) {
    // Entries are appended in this order, so calling this twice on the same list duplicates all
    // five.
    add(FiltterBean(context.getString(R.string.group_default_sort), "GUST001"))
    add(FiltterBean(context.getString(R.string.group_sort_by_sales), "GUST002"))
    add(FiltterBean(context.getString(R.string.group_sort_by_score), "GUST003"))
    add(FiltterBean(context.getString(R.string.group_sort_by_distance), "GUST004"))
    add(FiltterBean(context.getString(R.string.group_low_price_first), "GUST005"))
}
/**
 * 团购-经纬度
 */
fun Any.getGroupLocation(refresh:Boolean = false): Location {
    var uiLocation = GsonUtils.fromJson<Location>(GlobalVarUtils.groupOnLocation, Location::class.java)
    // The cached location is returned only when refresh is false and both coordinates parse to a
    // non-zero number; otherwise the location is rebuilt below.
    if (!refresh && uiLocation!=null && uiLocation.lat.obj2Double() != 0.0 && uiLocation.lon.obj2Double() != 0.0){
        return uiLocation
    }
    var lat = ""
    var lon = ""
    if(GlobalVarUtils.currentLat.isNotEmpty() && GlobalVarUtils.currentLont.isNotEmpty()){
        lat = GlobalVarUtils.currentLat
        lon = GlobalVarUtils.currentLont
    }
    // This runs after the current-position check, so a selected address overrides the device
    // position when both are set.
    if(GlobalVarUtils.selecttedAddressLat.isNotEmpty() && GlobalVarUtils.selecttedAddressLont.isNotEmpty()){
        lat = GlobalVarUtils.selecttedAddressLat
        lon = GlobalVarUtils.selecttedAddressLont
    }
    // If either chosen coordinate parses to 0.0, both are replaced by fixed fallback coordinates.
    if(lat.obj2Double() == 0.0 || lon.obj2Double() == 0.0){
        lat = "11.568231"
        lon = "104.909059"
    }
    // The result is written back so the next non-refresh call returns it from the cache.
    GlobalVarUtils.groupOnLocation = GsonUtils.toJson(Location(lat, lon))
    return Location(lat, lon)
}

/** Call form of Any.getGroupLocation: getGroupLocation(owner, refresh). */
@JvmName("getGroupLocationOf")
fun getGroupLocation(owner: Any, refresh: Boolean = false): Location = owner.getGroupLocation(refresh)
