/*
 * Subclassing TypeToken keeps the full generic type
 * BaseResponse<BaseListData<DiscoverCategoryBean>> at runtime, so Gson can parse category list
 * responses.
 */
package com.chaos.module_common_business.cms.view

import com.chaos.module_common_business.cms.model.DiscoverCategoryBean
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.google.gson.reflect.TypeToken

internal class  CMSViewBackDiscoverCategoryResponseType: TypeToken<BaseResponse<BaseListData<DiscoverCategoryBean>>>() {
}
