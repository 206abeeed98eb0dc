/*
 * Saves the navigator list from a response in BusinessGlobal.shopNavigators as JSON; a null
 * response or null data leaves the stored value unchanged.
 */
package com.chaos.module_supper.main.ui

import com.blankj.utilcode.util.GsonUtils
import com.chaos.module_common_business.model.NavigatorBeanList
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.net_utils.net.BaseResponse

internal object ShopNavigatorSuccessHandler : (BaseResponse<NavigatorBeanList>?) -> Unit {
    override fun invoke(response: BaseResponse<NavigatorBeanList>?) {
        response?.data?.let { BusinessGlobal.shopNavigators = GsonUtils.toJson(it) }
    }
}
