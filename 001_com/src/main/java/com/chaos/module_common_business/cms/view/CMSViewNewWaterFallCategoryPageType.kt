/*
 * Captures BaseResponse around BaseListData of DiscoverCategoryBean, keeping every nested type
 * argument so Gson can deserialize the JSON into it.
 */
package com.chaos.module_common_business.cms.view

import com.chaos.module_common_business.cms.model.DiscoverCategoryBean
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.google.gson.reflect.TypeToken

class CMSViewNewWaterFallCategoryPageType : TypeToken<BaseResponse<BaseListData<DiscoverCategoryBean>>>()
