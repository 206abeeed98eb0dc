/*
 * Fills HomeNewFragment's routed fields from its arguments bundle when ARouter injection runs, one
 * key per field.
 */
package com.chaos.module_supper.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HomeNewFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as HomeNewFragment
        // Results are assigned as is, so a missing key replaces the field's default with null; the
        // !! throws when the fragment has no arguments.
        substitute.pagelable = substitute.arguments!!.getString("pageLable")
        substitute.stayTime = substitute.arguments!!.getString("stayTime")
        substitute.redirection = substitute.arguments!!.getString("redirection")
        substitute.browseType = substitute.arguments!!.getString("browseType")
        substitute.mTaskNo = substitute.arguments!!.getString("taskNo")
    }
}
