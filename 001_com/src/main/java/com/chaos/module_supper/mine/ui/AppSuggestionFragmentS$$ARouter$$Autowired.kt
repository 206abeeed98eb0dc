/*
 * Fills AppSuggestionFragmentS.orderNo from the fragment's arguments under the "orderNo" key when
 * inject runs, and throws NullPointerException if the fragment has no arguments; it also fetches a
 * SerializationService through ARouter.
 */
package com.chaos.module_supper.mine.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AppSuggestionFragmentS$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as AppSuggestionFragmentS
        substitute.orderNo = substitute.arguments!!.getString("orderNo")
    }
}
