/*
 * Turns a city list response into a call to getCityCode, passing an empty list when the response
 * carries no data.
 */
package com.chaos.superapp.home.fragment.address

import com.chaos.module_common_business.model.SearchCityBean
import com.chaos.net_utils.net.BaseResponse

class SelectInMapFragmentCityCodeHandler(private val fragment: SelectInMapFragment) :
    Function1<BaseResponse<List<SearchCityBean>?>, Unit> {
    override fun invoke(it: BaseResponse<List<SearchCityBean>?>) {
        fragment.getCityCode(it.data ?: emptyList())
    }
}
