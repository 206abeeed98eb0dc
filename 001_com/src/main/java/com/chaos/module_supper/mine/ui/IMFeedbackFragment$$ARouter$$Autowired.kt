package com.chaos.module_supper.mine.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the fragment's operator number and type from the "operatorNo" and "operatorType" route
 * arguments; ARouter finds this class by its name.
 */
class `IMFeedbackFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as IMFeedbackFragment
        // A missing key keeps the field's empty default.
        substitute.mOperatorNo = substitute.arguments!!.getString("operatorNo", substitute.mOperatorNo)
        substitute.mOperatorType = substitute.arguments!!.getString("operatorType", substitute.mOperatorType)
    }
}
