package com.chaos.module_groupon.merchant.view

import com.alibaba.android.arouter.facade.template.ISyringe
import com.chaos.module_groupon.merchant.model.GroupProductBean
import com.chaos.module_groupon.merchant.model.RushBuyBean

/**
 * Injects the route arguments into [GroupOrderSubmitFragment]; ARouter finds this class by name.
 * Each argument is assigned only when present.
 */
class `GroupOrderSubmitFragment$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        val substitute = target as GroupOrderSubmitFragment
        val args = substitute.arguments ?: return
        (args.getSerializable("data") as GroupProductBean?)?.let { substitute.mProductInfo = it }
        (args.getSerializable("rushBuy") as RushBuyBean?)?.let { substitute.mRushBuy = it }
        args.getString("payMethods")?.let { substitute.mPayMentCode = it }
    }
}
