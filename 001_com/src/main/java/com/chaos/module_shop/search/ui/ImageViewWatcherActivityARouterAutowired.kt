/*
 * Fills ImageViewWatcherActivity's fields from its intent: inject copies the "imgUrl" and
 * "img_index" string extras into mImgUrl and mIndex.
 */
package com.chaos.module_shop.search.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ImageViewWatcherActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Passing any other type throws ClassCastException here.
        val substitute = target as ImageViewWatcherActivity
        substitute.mImgUrl = substitute.intent.getStringExtra("imgUrl")
        substitute.mIndex = substitute.intent.getStringExtra("img_index")
    }
}
