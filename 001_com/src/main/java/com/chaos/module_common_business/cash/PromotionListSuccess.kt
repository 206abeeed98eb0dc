/*
 * Success callback that posts the whole promotion response, not just its list, to
 * CashViewModel.payPromotionList.
 */
package com.chaos.module_common_business.cash

import com.chaos.module_common_business.model.PayPromotionBean
import com.chaos.net_utils.net.BaseResponse

object PromotionListSuccess : (BaseResponse<MutableList<PayPromotionBean>>) -> Unit {
    override fun invoke(resp: BaseResponse<MutableList<PayPromotionBean>>) {
        CashViewModel.payPromotionList?.postValue(resp)
    }
}
