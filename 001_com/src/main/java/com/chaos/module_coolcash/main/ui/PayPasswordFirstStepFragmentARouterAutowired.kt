/*
 * Fills a PayPasswordFirstStepFragment's fields from its arguments bundle in one pass. Every
 * string read falls back to the field's current value, so a missing key leaves accessToken and
 * serialNumber null and the other strings empty. The two booleans, is_activation and
 * forget_password, use getBoolean without a fallback and become false when absent, whatever the
 * field held before. Each read asserts arguments non-null, so the fragment must be created with a
 * bundle.
 */
package com.chaos.module_coolcash.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PayPasswordFirstStepFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    @Suppress("UNCHECKED_CAST")
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PayPasswordFirstStepFragment
        substitute.isActivation = substitute.arguments!!.getBoolean("is_activation")
        substitute.accountLevel = substitute.arguments!!.getString("account_level", substitute.accountLevel)
        substitute.cardType = substitute.arguments!!.getString("card_type", substitute.cardType)
        substitute.cardNum = substitute.arguments!!.getString("card_num", substitute.cardNum)
        // Keys differ from field names here: first_info, last_info, avatar, serial_number and
        // skip_path map to firstName, lastName, avatarPath, serialNumber and skipPath.
        substitute.firstName = substitute.arguments!!.getString("first_info", substitute.firstName)
        substitute.lastName = substitute.arguments!!.getString("last_info", substitute.lastName)
        substitute.avatarPath = substitute.arguments!!.getString("avatar", substitute.avatarPath)
        substitute.gender = substitute.arguments!!.getString("gender", substitute.gender)
        substitute.birthday = substitute.arguments!!.getString("birthday", substitute.birthday)
        substitute.mCallBack = substitute.arguments!!.getString("callBack", substitute.mCallBack)
        // A missing key keeps the field's default.
        substitute.accessToken = substitute.arguments!!.getString("accessToken", substitute.accessToken)
        substitute.serialNumber = substitute.arguments!!.getString("serial_number", substitute.serialNumber)
        // As with is_activation, an absent key resets this flag to false.
        substitute.forgetPwd = substitute.arguments!!.getBoolean("forget_password")
        substitute.skipPath = substitute.arguments!!.getString("skip_path", substitute.skipPath)
    }
}
