/*
 * Copies launch extras from a CashActivity's intent into its fields when ARouter injects it. The
 * business bean arrives as a JSON string and is parsed through the SerializationService fetched
 * from ARouter on each inject; every other field is read straight from the intent by its key.
 */
package com.chaos.module_common_business.cash

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.Price

class `CashActivity$$ARouter$$Autowired` : ISyringe{

    /**
     * Looked up again on every inject call, so when no service is registered it stays null and
     * only the bean field is skipped.
     */
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if ARouter passes a target of any other type.
        val substitute = target as CashActivity
        substitute.apply {
            serializationService?.let {
                // Without a serialization service the elvis branch only logs an error, and
                // cashBusinessBean keeps whatever value it already had.
                cashBusinessBean = it.parseObject(substitute.intent.getStringExtra("CashBusiness"), object : TypeWrapper<CashBusinessBean>() {

                }.type) } ?: Log.e("ARouter::", "You want automatic inject the field 'cashBusinessBean' in class 'CashActivity' , then you should implement 'SerializationService' to support object auto inject!")
            mCashPayToolsCode = substitute.intent.getStringExtra("CashPayToolsCode")
            orderInfoBeans = substitute.intent.getStringExtra("Cashier_Order_Info")
            // A missing extra leaves these nullable Price fields null.
            totalPayableAmount = substitute.intent.getSerializableExtra("PRO_TOTAL_AMT") as Price?
            discountAmount = substitute.intent.getSerializableExtra("PRO_DISCOUNT_AMT") as Price?
            mPayPromotionRuleId = substitute.intent.getStringExtra("PAY_PRO_RULE_ID")
            // The current field value is the default, so an absent extra keeps what the activity
            // already held, or false when that was null.
            mPayOnScan = substitute.intent.getBooleanExtra("CASH_PAY_ON_SCAN", substitute.mPayOnScan ?: false)
            mCashPayTransparent = substitute.intent.getBooleanExtra("CashPayTransparent", substitute.mCashPayTransparent ?: false)
        }
    }

}
