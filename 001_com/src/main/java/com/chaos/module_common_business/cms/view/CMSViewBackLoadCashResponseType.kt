/*
 * Carries the runtime generic type BaseResponse<CMSBean> so Gson can parse it despite type
 * erasure.
 */
package com.chaos.module_common_business.cms.view

import com.chaos.module_common_business.cms.model.CMSBean
import com.chaos.net_utils.net.BaseResponse
import com.google.gson.reflect.TypeToken

internal class  CMSViewBackLoadCashResponseType: TypeToken<BaseResponse<CMSBean>>() {
}
