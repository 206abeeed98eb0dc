/*
 * Shows a centred confirmation popup for a withdrawal, listing the amount, bank, card number and
 * payee. A caller chains setTitleContent and setListener, which only store values, before the
 * popup builds its content. initPopupContent then finds the views, copies the stored text into
 * them and sends their clicks to onClick. Cancel and confirm call their listener, if one is set,
 * and then dismiss; the close icon only dismisses.
 */
package com.chaos.module_common_business.awl

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chaos.module_common_business.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

/**
 * 提现确认
 */
class AwlWithdrawalPopupView(context: Context) : CenterPopupView(context), View.OnClickListener {

    var iv_close: ImageView? = null

    var tv_confirm: TextView? = null
    var tv_cancel: TextView? = null
    var moneyView: TextView? = null
    var bankView: TextView? = null
    var bankNumView: TextView? = null
    var payeeView: TextView? = null

    var cancelListener: OnCancelListener? = null
    var confirmListener: OnConfirmListener? = null

    /**
     * These are held until initPopupContent runs, so values set after the content is built do not
     * reach the views.
     */
    var money: CharSequence? = null
    var bank: CharSequence? = null
    var bankNum: CharSequence? = null
    var payee: CharSequence? = null

    override fun getImplLayoutId(): Int {
        return R.layout.awl_withdrawal_confirm_popview
    }

    override fun initPopupContent() {
        super.initPopupContent()
        moneyView = findViewById(R.id.money)
        bankView = findViewById(R.id.bank)
        bankNumView = findViewById(R.id.bank_num)
        payeeView = findViewById(R.id.payee)

        tv_confirm = findViewById(R.id.tv_confirm)
        tv_cancel = findViewById(R.id.tv_cancel)
        iv_close = findViewById(R.id.iv_close)
        tv_cancel?.setOnClickListener(this)
        tv_confirm?.setOnClickListener(this)
        iv_close?.setOnClickListener(this)

        // Unlike the other fields, the amount goes through a string template with a fixed leading
        // character, so it is always shown as text after that character.
        moneyView?.setText("\u17DB$money")
        bankView?.setText(bank)
        bankNumView?.setText(bankNum)
        payeeView?.setText(payee)

        // Dark styling applies only when no item layout is bound and the popup info asks for a
        // dark theme.
        if (bindItemLayoutId == 0 && popupInfo.isDarkTheme) {
            applyDarkTheme()
        }
    }


    fun setListener(onConfirmListener: OnConfirmListener?, onCancelListener: OnCancelListener?): AwlWithdrawalPopupView {
        cancelListener = onCancelListener
        confirmListener = onConfirmListener
        return this
    }

    fun setTitleContent(moneyValue:CharSequence?,bankValue:CharSequence?,bankNumValue:CharSequence?,payeeValue:CharSequence?)
    :AwlWithdrawalPopupView{
        money =moneyValue
        bank =bankValue
        bankNum = bankNumValue
        payee =payeeValue
        return this
    }


    /**
     * The clicked view is matched against the stored references, so a click from any other view
     * does nothing and does not dismiss.
     */
    override fun onClick(v: View) {
        if (v == tv_cancel) {
            if (cancelListener != null) {
                cancelListener!!.onCancel()
            }
            dismiss()
        } else if (v == tv_confirm) {
            if (confirmListener != null) {
                confirmListener!!.onConfirm()
            }
            dismiss()
        } else if (v == iv_close) {
            dismiss()
        }
    }
}
