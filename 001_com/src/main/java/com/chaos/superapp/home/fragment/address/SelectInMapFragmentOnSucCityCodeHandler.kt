/*
 * Forwards a MutableList city response to getCityCode, substituting an empty list when the
 * response data is null.
 */
package com.chaos.superapp.home.fragment.address

import com.chaos.module_common_business.model.SearchCityBean
import com.chaos.net_utils.net.BaseResponse

class SelectInMapFragmentOnSucCityCodeHandler(private val fragment: SelectInMapFragment) :
    Function1<BaseResponse<MutableList<SearchCityBean>>, Unit> {
    override fun invoke(it: BaseResponse<MutableList<SearchCityBean>>) {
        fragment.getCityCode(it.data ?: emptyList())
    }
}
