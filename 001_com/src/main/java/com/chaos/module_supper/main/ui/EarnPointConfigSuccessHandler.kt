/*
 * Stores the earn-point banner config from a response in BusinessGlobal.spPointConfig as JSON, or
 * as an empty string when the response has no data.
 */
package com.chaos.module_supper.main.ui

import com.blankj.utilcode.util.GsonUtils
import com.chaos.module_common_business.model.EarnPointBannerBean
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.net_utils.net.BaseResponse

internal object EarnPointConfigSuccessHandler : (BaseResponse<EarnPointBannerBean?>) -> Unit {
    override fun invoke(response: BaseResponse<EarnPointBannerBean?>) {
        if (response.data == null) BusinessGlobal.spPointConfig =
            "" else BusinessGlobal.spPointConfig = GsonUtils.toJson(response.data)
    }
}
