/*
 * Subclassing TypeToken keeps BaseResponse<BaseListData<DiscoverBean>> at runtime, so Gson can
 * parse discover list responses.
 */
package com.chaos.module_common_business.cms.view

import com.chaos.module_common_business.cms.model.DiscoverBean
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.google.gson.reflect.TypeToken

internal class  CMSViewDiscoverResponseType: TypeToken<BaseResponse<BaseListData<DiscoverBean>>>() {
}
