package com.chaos.module_common_business.cash

import com.chaos.module_common_business.model.PayPromotionBean
import com.chaos.net_utils.net.BaseResponse

object PromotionListSuccess : (BaseResponse<List<PayPromotionBean>>) -> Unit {
    override fun invoke(resp: BaseResponse<List<PayPromotionBean>>) {
        // The whole response is posted, not just its data, so observers must handle null data
        // themselves.
        CashViewModel.payPromotionList?.postValue(resp)
    }
}
