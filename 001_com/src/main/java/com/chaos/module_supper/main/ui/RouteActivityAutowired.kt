/*
 * Copies the "webUrl" string extra and the "common_bundle" Bundle extra from the target activity's
 * intent into mUrl and mBundle. A missing extra sets that field to null, replacing its default. It
 * also looks up SerializationService from ARouter and stores it.
 */
package com.chaos.module_supper.main.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the route extras into [RouteActivity]; ARouter finds this class by its name.
 */
class `RouteActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The target must be a RouteActivity, otherwise the cast throws ClassCastException.
        val substitute = target as RouteActivity
        substitute.mUrl = substitute.intent.getStringExtra("webUrl")
        substitute.mBundle = substitute.intent.getParcelableExtra<Bundle>("common_bundle")
    }

    private var serializationService: SerializationService? = null
}
