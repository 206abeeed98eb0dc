/*
 * Builds a bottom sheet from layout_shop_exchange that shows an exchange description and a
 * merchant phone number. Tapping the contact row passes the phone number to
 * IPhoneClickListener.onPhoneCall. The close icon and the cancel text only dismiss the sheet.
 */
package com.chaos.module_shop.common.view

import android.annotation.SuppressLint
import android.content.Context

import com.chaos.lib_common.utils.ValidateUtils

import com.chaos.module_common_business.util.extension.getConstraintLayout
import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_shop.R
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class ShopExchangePopView constructor(
    context: Context,
    var mechantPhone: String?,
    var exchangeContent: String? = "",
    var clickLs: IPhoneClickListener,
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.layout_shop_exchange

    override fun onCreate() {
        val desTv = getTextView(R.id.des_tv)
        val phoneTv = getTextView(R.id.phone_tv)
        val cancelTv = getTextView(R.id.cancel_tv)
        val contactCl = getConstraintLayout(R.id.contact_cl)
        val closeIv = getImageView(R.id.close_iv)
        // The layout's default description is replaced only when ValidateUtils.isValidate accepts
        // exchangeContent.
        if (ValidateUtils.isValidate(exchangeContent)) {
            desTv.text = exchangeContent
        }
        phoneTv.text = mechantPhone
        contactCl.setOnClickListener {
            // A null phone makes the tap do nothing, and the sheet is never dismissed here, so it
            // stays open after a call is started.
            mechantPhone?.apply {
                clickLs.onPhoneCall(this)
            }
        }
        closeIv.setOnClickListener {
            dismiss()
        }
        cancelTv.setOnClickListener {
            dismiss()
        }
    }


}
