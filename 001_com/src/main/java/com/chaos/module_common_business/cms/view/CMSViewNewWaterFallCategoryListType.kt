/*
 * Captures BaseResponse holding a List of DiscoverCategoryBean, so Gson keeps the element type
 * when deserializing.
 */
package com.chaos.module_common_business.cms.view

import com.chaos.module_common_business.cms.model.DiscoverCategoryBean
import com.chaos.net_utils.net.BaseResponse
import com.google.gson.reflect.TypeToken

class CMSViewNewWaterFallCategoryListType : TypeToken<BaseResponse<List<DiscoverCategoryBean>>>()
