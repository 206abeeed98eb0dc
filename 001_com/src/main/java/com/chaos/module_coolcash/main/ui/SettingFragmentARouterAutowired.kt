/*
 * Copies the setting_list route argument of a SettingFragment into its settingList field as a
 * serializable list.
 */
package com.chaos.module_coolcash.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_coolcash.home.model.ChildrenFuncBean

import java.util.ArrayList

class `SettingFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val instance = target as SettingFragment
        // A missing key gives null. The arguments bundle itself must exist because it is
        // dereferenced with !!.
        instance.settingList =
            instance.arguments!!.getSerializable("setting_list") as ArrayList<ChildrenFuncBean>?
    }
}
