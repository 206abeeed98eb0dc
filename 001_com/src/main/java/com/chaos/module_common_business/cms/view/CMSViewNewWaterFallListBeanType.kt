/*
 * Captures BaseResponse around BaseListData of DiscoverBean, keeping each nested type argument so
 * Gson can deserialize the JSON into it.
 */
package com.chaos.module_common_business.cms.view

import com.chaos.module_common_business.cms.model.DiscoverBean
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.google.gson.reflect.TypeToken

class CMSViewNewWaterFallListBeanType : TypeToken<BaseResponse<BaseListData<DiscoverBean>>>()
