/*
 * Reads the "businessLine" and "type" route arguments into the bL and type fields of a
 * MessageListFragment when ARouter injects it.
 */
package com.chaos.module_common_business.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MessageListFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as MessageListFragment
        // Throws if the fragment has no arguments. A missing key yields null, which initData turns
        // into "".
        substitute.bL = substitute.arguments!!.getString("businessLine")
        substitute.type = substitute.arguments!!.getString("type")
    }
}
