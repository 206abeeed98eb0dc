package com.chaos.module_coolcash.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PayPasswordFirstStepFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    @Suppress("UNCHECKED_CAST")
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Every value comes straight from the arguments Bundle, and arguments!! throws if the
        // Bundle is absent.
        val substitute = target as PayPasswordFirstStepFragment
        // Missing booleans read as false, and missing strings become null, which replaces the
        // empty-string defaults.
        substitute.isActivation = substitute.arguments!!.getBoolean("is_activation")
        substitute.accountLevel = substitute.arguments!!.getString("account_level")
        substitute.cardType = substitute.arguments!!.getString("card_type")
        substitute.cardNum = substitute.arguments!!.getString("card_num")
        substitute.firstName = substitute.arguments!!.getString("first_info")
        substitute.lastName = substitute.arguments!!.getString("last_info")
        substitute.avatarPath = substitute.arguments!!.getString("avatar")
        substitute.gender = substitute.arguments!!.getString("gender")
        substitute.birthday = substitute.arguments!!.getString("birthday")
        substitute.mCallBack = substitute.arguments!!.getString("callBack")
        // accessToken and serialNumber default to null on the fragment, and that matches what a
        // missing key yields here.
        substitute.accessToken = substitute.arguments!!.getString("accessToken")
        substitute.serialNumber = substitute.arguments!!.getString("serial_number")
        // The keys must match the names used by the sender, such as first_info, last_info and
        // serial_number; a mismatch leaves the field null without any error.
        substitute.forgetPwd = substitute.arguments!!.getBoolean("forget_password")
        substitute.skipPath = substitute.arguments!!.getString("skip_path")
    }
}
