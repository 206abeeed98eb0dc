package com.chaos.module_common_business.model

import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.R

/**
 * Picks the store name for the current app language by comparing it with the localized language
 * strings; any unmatched language falls back to storeName.
 */
fun OrderDetailBean.MerchantStoreDetail.getStorename(): String {
    return when (GlobalVarUtils.getLang ()) {
        BaseApplication.application.getString(R.string.language_en) -> storeName
        BaseApplication.application.getString(R.string.language_khmer) -> storeNameKm
        BaseApplication.application.getString(R.string.language_zh) ->storeNameZh
        else -> storeName
    }
}

fun OrderDetailBean.MerchantStoreDetail.setStorename(name: String?) {

}
