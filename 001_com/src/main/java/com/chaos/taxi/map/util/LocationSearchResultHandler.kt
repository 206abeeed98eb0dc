/*
 * Turns a place-search response into the callback's result, as a (BaseResponse<GeoeMapBean>) ->
 * Unit handler. Status "OK" yields a list of AddressBean through onSuc. "ZERO_RESULTS" yields an
 * empty list. Any other status sends error_message to onFail.
 */
package com.chaos.taxi.map.util

import com.chaos.lib_common.bean.AddressBean
import com.chaos.lib_common.bean.GeoeMapBean
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.net_utils.net.BaseResponse

/**
 * 地图地点搜索网络请求结果回调函数
 * @property callBack LocationUtils.LocationListCallBack
 * @property searchStr String
 * @constructor
 */
internal class LocationSearchResultHandler(
    private val callBack: LocationUtils.LocationListCallBack,
    private val searchStr: String,
    ) : (BaseResponse<GeoeMapBean>) -> Unit {

    override fun invoke(it: BaseResponse<GeoeMapBean>) {

        if ("OK" == it.data.status) {
            it.data.predictions.let { predictionsData ->
                if (predictionsData.isNotEmpty()) {
                    val addressLst = mutableListOf<AddressBean>()
                    for (prediction in predictionsData) {
                        // Predictions without a description or place_id are dropped, so the list
                        // can end up empty even though predictions arrived.
                        if (prediction.description.isNotEmpty() && prediction.place_id.isNotEmpty()) {
                            // addressShort takes the structured main_text when present and falls
                            // back to the full description; city fields stay empty.
                            addressLst.add(
                                AddressBean(
                                    city = "",
                                    cityCode = "",
                                    address = prediction.description,
                                    place_id = prediction.place_id,
                                    addressShort = prediction.structured_formatting?.main_text
                                        ?: prediction.description
                                )
                            )
                        }
                    }
                    if (addressLst.isEmpty()) {
                        callBack.onSuc(addressLst, searchStr)
                    } else {
                        callBack.onSuc(addressLst, searchStr)
                    }
                } else {
                    // An "OK" status with no predictions counts as a failure, unlike
                    // "ZERO_RESULTS".
                    callBack.onFail("no results")
                }
            }
        } else if ("ZERO_RESULTS" == it.data.status) {
            val addressLst = mutableListOf<AddressBean>()
            // Here an empty string is passed in place of the search string.
            callBack.onSuc(addressLst, "")
        } else {
            callBack.onFail(it.data.error_message)
        }
    }
}
