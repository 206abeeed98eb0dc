/*
 * Handles a tap on the search icon. It records a click trace, then opens the "/product/search"
 * route with the store number, status, name and trace data. The cart products and both SKU count
 * maps are sent as Gson JSON strings, so the search screen must parse them back.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.alibaba.android.arouter.launcher.ARouter

import com.chaos.lib_common.utils.RouterUtil
import com.chaos.superapp.zcommon.util.TraceUtils
import com.google.gson.Gson

/**
 * 搜索图标点击回调
 */
internal class MerchantDetailSearchIconClick(
    private val fragment: MerchantDetailFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // The trace gets "" for a null store number, while the route below receives the null as it
        // is.
        TraceUtils.postStoreClickTraceData(fragment, fragment.mStoreNo ?: "", "searchIcon")
        RouterUtil.navigateTo(
            ARouter.getInstance()
                .build("/product/search")
                .withString("store_no", fragment.mStoreNo)
                .withString("store_status", fragment.storeStatus)
                .withString(
                    "store_cartproducts",
                    Gson().toJson(fragment.cartProducts)
                )
                .withString(
                    "store_mapcountofsku",
                    Gson().toJson(fragment.mapCountOfSKU)
                )
                .withString(
                    "store_bestsale_mapcountofsku",
                    Gson().toJson(fragment.mapBaseSaleCountOfSKU)
                )
                .withString("store_name", fragment.mShopInfo?.storeNameI18n)
                .withString("content", fragment.mTraceEventData)
        )
    }
}
