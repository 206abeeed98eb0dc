/*
 * Generated ARouter injector that copies the "orderNo" string argument into
 * TransactionDetailFragment's field.
 */
package com.chaos.module_coolcash.secured.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TransactionDetailFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A null target or missing arguments Bundle throws NullPointerException.
        val alertTarget = `object` as TransactionDetailFragment?
        alertTarget!!.orderNo = alertTarget.arguments!!.getString("orderNo")

    }
}
