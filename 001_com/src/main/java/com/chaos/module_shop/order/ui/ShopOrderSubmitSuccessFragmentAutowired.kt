package com.chaos.module_shop.order.ui

import com.alibaba.android.arouter.facade.template.ISyringe
import com.chaos.module_common_business.model.Price

/**
 * 将路由参数注入 ShopOrderSubmitSuccessFragment: the order number, pay type and paid price the order page opens it with;
 * an argument not passed keeps the field's value.
 */
class `ShopOrderSubmitSuccessFragment$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val instance = target as ShopOrderSubmitSuccessFragment
        val bundle = instance.arguments ?: return
        instance.orderNo = bundle.getString("orderNo", instance.orderNo)
        instance.payType = bundle.getString("pay_type", instance.payType)
        instance.mOrderPrice = bundle.getSerializable("pay_price") as Price? ?: instance.mOrderPrice
    }
}
