/*
 * Copies the three string arguments of a MessageDetailFragmentS into its fields by Bundle key.
 */
package com.chaos.module_supper.mine.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the fragment's class name plus "$$ARouter$$Autowired".
class `MessageDetailFragmentS$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MessageDetailFragmentS
        // A missing key leaves that lateinit field unset, and a null arguments Bundle throws at
        // the !!.
        substitute.arguments!!.getString("time")?.let { substitute.time = it }
        substitute.arguments!!.getString("title")?.let { substitute.titleStr = it }
        substitute.arguments!!.getString("content")?.let { substitute.content = it }
    }
}
