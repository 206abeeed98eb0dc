/*
 * Copies route arguments from a MoneyInputFragment's arguments Bundle into its fields when ARouter
 * calls inject with that fragment. The target must be a MoneyInputFragment with non-null
 * arguments; otherwise the cast or the !! throws. String fields use their current value as the
 * default, so a missing key leaves the field unchanged. Boolean fields fall back to false, and
 * Serializable fields become null when their key is absent.
 */
package com.chaos.module_coolcash.transfer.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_coolcash.main.model.BankBean
import com.chaos.module_coolcash.transfer.model.BakongAccount
import com.chaos.module_coolcash.transfer.model.MerchantAccount

// ARouter looks this class up by its generated name
class `MoneyInputFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Must run before the fragment reads these fields, or they keep their initial values.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MoneyInputFragment
        // getBoolean returns false when "coolcash_account" is missing, not the field's current
        // value.
        substitute.isCoolCashAccount = substitute.arguments!!.getBoolean("coolcash_account")
        substitute.phoneNumber = substitute.arguments!!.getString("phone_number", substitute.phoneNumber)
        substitute.chaoHome = substitute.arguments!!.getBoolean("chao_home")
        substitute.transferType = substitute.arguments!!.getString("transfer_type", substitute.transferType)
        substitute.account = substitute.arguments!!.getString("account", substitute.account)
        substitute.userName = substitute.arguments!!.getString("cc_user_name", substitute.userName)
        // The cast to a nullable type lets an absent key give null; a value of another type would
        // throw ClassCastException.
        substitute.bakongAccountInfo =
            substitute.arguments!!.getSerializable("bakong_account_info") as BakongAccount?
        substitute.bankAccountInfo =
            substitute.arguments!!.getSerializable("bank_account_info") as BankBean?
        substitute.centScan = substitute.arguments!!.getString("scan_cent", substitute.centScan)
        // Each key maps to exactly one field, so renaming a key on the sending side makes this
        // field keep its default.
        substitute.cyScan = substitute.arguments!!.getString("scan_cy", substitute.cyScan)
        substitute.merchantAccount =
            substitute.arguments!!.getSerializable("coolcash_merchant_info") as MerchantAccount?
        substitute.qrData = substitute.arguments!!.getString("qr_code", substitute.qrData)
    }
}
