/*
 * Shows a centered popup for entering a promotion code, pre-filled with any existing code. Cancel
 * and confirm both dismiss the popup after notifying the optional listener. Focus changes on the
 * input are also forwarded to the listener.
 */
package com.chaos.module_shop.common.view

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.chaos.module_shop.R
import com.lxj.xpopup.core.CenterPopupView

/*
 *
用户输入promotionCode
*/
class PromotionCodePopView(
    context: Context,
    val promotionCode:String?,
    val clickListener: onClickListener?=null
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_promotion_code
    }

    override fun onCreate() {
        var etPromotionCode:EditText? = findViewById(R.id.et_promotion_code)
        var tvCancel: TextView? = findViewById(R.id.tv_cancel)
        var tvConfirm: TextView? = findViewById(R.id.tv_confirm)

        tvCancel?.setOnClickListener {
            clickListener?.onCancel()
            dismiss()
        }

        tvConfirm?.setOnClickListener {
            // An empty input skips the confirm callback, but the popup still closes.
            if (etPromotionCode?.text?.toString()?.isNotEmpty() == true)
                clickListener?.onConfirm(etPromotionCode?.text?.toString())
            dismiss()
        }

        if(promotionCode?.isNotEmpty() == true){
            etPromotionCode?.setText(promotionCode)
            // Places the cursor after the pre-filled text so that typing appends to it.
            etPromotionCode?.setSelection(promotionCode?.length ?:0)
        }

        etPromotionCode?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocous ->
            clickListener?.onFocus(etPromotionCode!!,hasFocous)
            }
    }

    /**
     * Holds the popup's callbacks; onConfirm only receives non-empty codes from this view.
     */
    interface onClickListener{
        fun onCancel()
        fun onConfirm(promotionCode:String?)
        fun onFocus(editText: EditText,hasFocous: Boolean)
    }

}
