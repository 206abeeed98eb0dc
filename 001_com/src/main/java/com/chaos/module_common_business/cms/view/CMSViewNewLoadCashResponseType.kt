/*
 * Captures BaseResponse wrapping CMSBean as a full generic type, so Gson can deserialize the
 * nested JSON into it.
 */
package com.chaos.module_common_business.cms.view

import com.chaos.module_common_business.cms.model.CMSBean
import com.chaos.net_utils.net.BaseResponse
import com.google.gson.reflect.TypeToken

class CMSViewNewLoadCashResponseType : TypeToken<BaseResponse<CMSBean>>()
