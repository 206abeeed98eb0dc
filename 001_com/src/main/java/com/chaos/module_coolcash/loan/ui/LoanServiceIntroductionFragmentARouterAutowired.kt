/*
 * Implements ARouter's ISyringe to copy the webUrl, loan_sys_url and name arguments into a
 * LoanServiceIntroductionFragment's mUrl, loanSysUrl and companyName.
 */
package com.chaos.module_coolcash.loan.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoanServiceIntroductionFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LoanServiceIntroductionFragment
        substitute.
        mUrl = substitute.arguments!!.getString("webUrl")
        substitute.
        loanSysUrl = substitute.arguments!!.getString("loan_sys_url")
        substitute.
        companyName = substitute.arguments!!.getString("name")
    }
}
