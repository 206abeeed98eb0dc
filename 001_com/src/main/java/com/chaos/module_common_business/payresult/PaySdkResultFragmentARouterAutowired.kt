/*
 * Fills PaySdkResultFragment.cashBusinessBean from its arguments using ARouter's injection
 * contract. inject looks up a SerializationService and parses the JSON string stored under
 * "CashBusiness" into a CashBusinessBean. If no such service exists, it logs an error and leaves
 * the field unchanged.
 */
package com.chaos.module_common_business.payresult

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_common_business.model.CashBusinessBean

class `PaySdkResultFragment$$ARouter$$Autowired` : ISyringe {
    private  var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        // The service is looked up again on every inject call.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PaySdkResultFragment
        //cashBusinessBean
        if (null != serializationService) {
            // Assumes arguments are set; a parse result of null keeps the field's current value.
            substitute.cashBusinessBean  = serializationService?.parseObject(substitute.arguments!!.getString("CashBusiness"), object : TypeWrapper<CashBusinessBean>() {}.type) ?: substitute.cashBusinessBean
        } else {
            Log.e("ARouter::", "You want automatic inject the field '" + "cashBusinessBean" + "' in class '" + "PaySdkResultFragment" + "' , then you should implement '" + "SerializationService" + "' to support object auto inject!")
        }
    }
}
