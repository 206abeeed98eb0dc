/*
 * Fills WalletFragment's balanceBean by reading its "balance_bean" string argument and parsing it
 * with a SerializationService looked up through ARouter. Without such a service, it logs an error
 * and leaves the field as it was.
 */
package com.chaos.module_supper.mine.ui

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_common_business.model.BalanceBean

class `WalletFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation<SerializationService>(SerializationService::class.java)

        // The target must be a WalletFragment; any other object throws ClassCastException here.
        val t = target as WalletFragment

        t.balanceBean = if (null != serializationService) {
            serializationService!!.parseObject(
                t.getArguments()!!.getString("balance_bean"),
                object : TypeWrapper<BalanceBean>() {}.type
            ) ?: t.balanceBean // no "balance_bean" argument: the field keeps its empty BalanceBean
        } else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'balanceBean' in class 'WalletFragment' , then you should implement 'SerializationService' to support object auto inject!"
            )
            t.balanceBean
        }
    }
}
