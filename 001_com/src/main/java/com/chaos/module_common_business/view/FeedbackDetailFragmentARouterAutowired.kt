/*
 * Copies the "suggestionInfoId" string from a FeedbackDetailFragment's arguments into its field,
 * using an empty string when the key is absent. It throws if the fragment has no arguments bundle.
 */
package com.chaos.module_common_business.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FeedbackDetailFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val fragment = target as FeedbackDetailFragment
        fragment.suggestionInfoId = fragment.arguments!!.getString("suggestionInfoId") ?: ""
    }
}
