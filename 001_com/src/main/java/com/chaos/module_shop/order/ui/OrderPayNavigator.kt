/*
 * Receives the shop detail response and, once it carries a merchant number, routes to the payment
 * screen with the order's cash data, rule id and prices. The four inputs are shared Ref holders,
 * so invoke reads whatever the caller has stored in them by the time the response arrives, not the
 * values present at construction.
 */
package com.chaos.module_shop.order.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_shop.home.model.ShopDetail
import com.chaos.module_shop.store.model.Price
import com.chaos.net_utils.net.BaseResponse
import kotlin.jvm.internal.Ref

class OrderPayNavigator(
    private val cashBusinessBean: Ref.ObjectRef<CashBusinessBean>,
    private val ruleId: Ref.ObjectRef<String>,
    private val discountPrice: Ref.ObjectRef<Price>,
    private val totalProPrice: Ref.ObjectRef<Price>
) : (BaseResponse<ShopDetail>) -> Unit {
    override fun invoke(shopDetailBaseResponse: BaseResponse<ShopDetail>) {
        val merchantNo = shopDetailBaseResponse.data.merchantNo
        // A null merchant number skips navigation entirely and leaves the bean unchanged.
        if (merchantNo != null) {
            cashBusinessBean.element.merchantNo = merchantNo
            ARouter.getInstance()
                .build("/lin/payActivity")
                .withObject("CashBusiness", cashBusinessBean.element)
                .withString("CashPayToolsCode", "" + GlobalVarUtils.getShopPayOnLineWay())
                .withString("PAY_PRO_RULE_ID", ruleId.element)
                .withSerializable("PRO_DISCOUNT_AMT", discountPrice.element)
                .withSerializable("PRO_TOTAL_AMT", totalProPrice.element)
                .navigation()
        }
    }
}
