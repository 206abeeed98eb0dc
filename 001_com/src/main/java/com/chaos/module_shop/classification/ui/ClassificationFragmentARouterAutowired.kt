/*
 * Copies the showBackImg boolean from ClassificationFragment's arguments bundle into isShowBack,
 * defaulting to false, when ARouter calls inject with the fragment as the target.
 */
package com.chaos.module_shop.classification.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class ClassificationFragmentARouterAutowired : ISyringe {
     private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
             ARouter.getInstance().navigation(SerializationService::class.java)

        with(target as ClassificationFragment) {
            // Fragment setArguments(getArguments())构造，反序列化到字段或属性上
            this.isShowBack = target.arguments!!.getBoolean("showBackImg",false)

        }
    }
}
