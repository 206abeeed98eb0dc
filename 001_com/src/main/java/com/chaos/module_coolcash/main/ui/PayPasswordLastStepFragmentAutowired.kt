/*
 * Copies the fragment's route arguments into its public fields, so the pay-password screen knows
 * which flow it serves and what data to send. inject must run after the arguments bundle is set,
 * because a null bundle makes the first !! throw. String values read with the elvis form become ""
 * when absent or null, and booleans read as false when absent.
 */
package com.chaos.module_coolcash.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

//将路由参数注入到页面字段
class `PayPasswordLastStepFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PayPasswordLastStepFragment
        // Key names must match the ones the caller puts in the route; a misspelled key silently
        // yields the default.
        substitute.isActivation = substitute.arguments!!.getBoolean("is_activation")
        substitute.accountLevel = substitute.arguments!!.getString("account_level") ?: ""
        substitute.cardType = substitute.arguments!!.getString("card_type") ?: ""
        substitute.cardNum = substitute.arguments!!.getString("card_num") ?: ""
        substitute.firstName = substitute.arguments!!.getString("first_info") ?: ""
        substitute.lastName = substitute.arguments!!.getString("last_info") ?: ""
        substitute.payPswTo = substitute.arguments!!.getString("SET_PAY_PSW") ?: ""
        substitute.mCallBack = substitute.arguments!!.getString("callBack") ?: ""
        substitute.avatarPath = substitute.arguments!!.getString("avatar") ?: ""
        substitute.gender = substitute.arguments!!.getString("gender") ?: ""
        substitute.birthday = substitute.arguments!!.getString("birthday") ?: ""
        // A missing key keeps the field's default.
        substitute.accessToken = substitute.arguments!!.getString("accessToken", substitute.accessToken)
        substitute.serialNumber = substitute.arguments!!.getString("serial_number", substitute.serialNumber)
        // An absent forget_password reads as false, so a successful update then only shows a toast
        // and stays on the page.
        substitute.forgetPwd = substitute.arguments!!.getBoolean("forget_password")
        substitute.skipPath = substitute.arguments!!.getString("skip_path", substitute.skipPath)
    }
}
