/*
 * Copies the "tradeNo" route argument into AwlBillFragment.mWalletNo when ARouter runs autowiring
 * for that fragment.
 */
package com.chaos.module_common_business.awl.fragments

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 通过注解生成的代码<br></br>
 */
class `AwlBillFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = `object` as AwlBillFragment
        // The fragment must have arguments containing a non-null "tradeNo" string, or the !!
        // operators throw.
        substitute.mWalletNo = substitute.arguments!!.getString("tradeNo")!!
    }
}
