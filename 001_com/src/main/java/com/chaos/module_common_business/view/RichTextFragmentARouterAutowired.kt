/*
 * Injects RichTextFragment's `data` by reading the fragment's arguments under "rich_text_data" and
 * casting the value to RichTxtResponse.
 */
package com.chaos.module_common_business.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_common_business.model.RichTxtResponse

/**
 * Arouter Autowired 注入类
 */
class `RichTextFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as RichTextFragment
        // The `!!` throws if the fragment has no arguments bundle. A bundle without the key yields
        // null `data`.
        substitute.data = substitute.arguments!!.getSerializable("rich_text_data") as RichTxtResponse?
    }
}
