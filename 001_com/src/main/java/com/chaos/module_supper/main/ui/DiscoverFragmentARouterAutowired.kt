/*
 * Copies string arguments from the fragment's arguments bundle onto its public fields: pageLabel
 * goes to pagelableRoute, taskNo to mTaskNo, and stayTime, redirection and browseType to fields of
 * the same names. A key missing from the bundle sets its field to null, and the fragment must
 * already have an arguments bundle.
 */
package com.chaos.module_supper.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DiscoverFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(o: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = o as DiscoverFragment
        var substitute: String?
        substitute = target.arguments!!.getString("pageLabel")
        target.pagelableRoute = substitute
        substitute = target.arguments!!.getString("stayTime")
        target.stayTime = substitute
        substitute = target.arguments!!.getString("redirection")
        target.redirection = substitute
        substitute = target.arguments!!.getString("browseType")
        target.browseType = substitute
        substitute = target.arguments!!.getString("taskNo")
        target.mTaskNo = substitute
    }
}
