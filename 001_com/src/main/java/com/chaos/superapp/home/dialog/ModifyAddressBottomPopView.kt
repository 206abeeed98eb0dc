/*
 * Shows a bottom sheet that compares a delivery's new and old address, consignee name, title and
 * phone, adds any extra delivery time and fee, and reports the user's confirmation. The companion
 * show builds the popup through XPopup, and onCreate binds every view from popBean once. The
 * confirm button dismisses the sheet and then calls iListener.onConfirm with a ConfirmTypeEnum
 * chosen from the extra fee amount and paymentMethod. The close icon only dismisses the sheet.
 */
package com.chaos.superapp.home.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.module_common_business.model.obj2Double
import com.chaos.superapp.R
import com.chaos.superapp.order.model.ModifyAddressPopViewBean
import com.chaos.superapp.zcommon.util.FuncUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation

class ModifyAddressBottomPopView(
    var mContext: Context, var popBean: ModifyAddressPopViewBean,
    var iListener: IClickListener
) : BottomPopupView(mContext) {

    companion object {
        /**
         * Opens the sheet from the bottom with dragging off, and a tap outside closes it; the view
         * itself is only constructed when context is non-null.
         */
        fun show(
            context: Context?, popBean: ModifyAddressPopViewBean,
            iListener: IClickListener
        ) {
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    if (null != context) {
                        ModifyAddressBottomPopView(
                            context,
                            popBean,
                            iListener
                        )
                    } else null
                )
                .show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.modify_address_by_pop
    }

    /**
     * All binding happens here, after super.onCreate has inflated the layout, so the findViewById
     * lookups below can resolve.
     */
    override fun onCreate() {
        super.onCreate()
        val tvNewAddressValue = findViewById<TextView>(R.id.tv_new_address_value)
        val tvNewShippingName = findViewById<TextView>(R.id.tv_new_shipping_name)
        val tvNewShippingGender = findViewById<TextView>(R.id.tv_new_shipping_gender)
        val tvNewPhoneNumber = findViewById<TextView>(R.id.tv_new_phone_number)
        val tvOldAddressValue = findViewById<TextView>(R.id.tv_old_address_value)
        val tvOldShippingName = findViewById<TextView>(R.id.tv_old_shipping_name)
        val tvOldShippingGender = findViewById<TextView>(R.id.tv_old_shipping_gender)
        val tvOldPhoneNumber = findViewById<TextView>(R.id.tv_old_phone_number)
        val tvIncreasedTimeValue = findViewById<TextView>(R.id.tv_increased_time_value)
        val tvNewShippingFeeValue = findViewById<TextView>(R.id.tv_new_shipping_fee_value)
        val tvOldShippingFeeValue = findViewById<TextView>(R.id.tv_old_shipping_fee_value)
        val tvPaymentValue = findViewById<TextView>(R.id.tv_payment_value)
        val tvActualFeeValue = findViewById<TextView>(R.id.tv_actual_fee_value)
        val tvTotalAmount = findViewById<TextView>(R.id.tv_total_amount)
        val tvTotalAmountValue = findViewById<TextView>(R.id.tv_total_amount_value)
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        val ivClose = findViewById<ImageView>(R.id.iv_close)
        val clDeliveryTime = findViewById<ConstraintLayout>(R.id.cl_delivery_time)
        val clDeliveryFee = findViewById<ConstraintLayout>(R.id.cl_delivery_fee)

        //new address info
        val newDeliveryAddress = popBean.newAddress
        val oldDeliveryAddress = popBean.oldAddress
        var newDeliveryAddressValue = newDeliveryAddress?.address
        // The extra address detail is appended only when it is present and non-empty, for example
        // "Main St" plus "Room 5" gives "Main St,Room 5".
        if (newDeliveryAddress?.consigneeAddress?.isNotEmpty() == true) {
            newDeliveryAddressValue += "," + newDeliveryAddress.consigneeAddress
        }
        tvNewAddressValue.text = newDeliveryAddressValue
        tvNewShippingName.text = newDeliveryAddress?.consigneeName
        tvNewShippingGender.text = mContext.getString(R.string.mr2)
        // The mr2 title is the default, and only the exact gender code "F" switches it to ms2.
        if (newDeliveryAddress?.gender == "F") {
            tvNewShippingGender.text = mContext.getString(R.string.ms2)
        }
        var newPhone = newDeliveryAddress?.mobile
        tvNewPhoneNumber.text = newPhone

        //old address info
        var oldDeliveryAddressValue = oldDeliveryAddress?.address
        if (oldDeliveryAddress?.consigneeAddress?.isNotEmpty() == true) {
            oldDeliveryAddressValue += "," + oldDeliveryAddress.consigneeAddress
        }
        tvOldAddressValue.text = oldDeliveryAddressValue
        tvOldShippingName.text = oldDeliveryAddress?.consigneeName
        tvOldShippingGender.text = mContext.getString(R.string.mr2)
        if (oldDeliveryAddress?.gender == "F") {
            tvOldShippingGender.text =
                mContext.getString(R.string.ms2)
        }
        var oldPhone = oldDeliveryAddress?.mobile
        tvOldPhoneNumber.text = oldPhone

        // Time and fee sections are only touched when an increase cost is present
        if (popBean.increaseCost != null) {
            // Each row appears only when its own value is positive, so a cost object with a zero
            // time still hides the time row.
            if (obj2Double(popBean.increaseCost?.time) > 0) {
                clDeliveryTime.visibility = View.VISIBLE
                tvIncreasedTimeValue.text = "${popBean.increaseCost?.time}" + mContext.getString(R.string.min)
            } else {
                clDeliveryTime.visibility = View.GONE
            }
            if (obj2Double(popBean.increaseCost?.deliveryFee?.amount) > 0) {
                clDeliveryFee.visibility = View.VISIBLE
                val newDeliveryFee = popBean.increaseCost?.deliveryFee
                // The new shipping fee shown is the increase added to the old fee, so an increase
                // of 1.5 on an old fee of 2.0 displays 3.5.
                val sumNewFee = NumCalculateUtils.add(
                    obj2Double(newDeliveryFee?.amount), obj2Double(
                        popBean.oldDeliveryFee
                            ?.amount
                    )
                )
                tvNewShippingFeeValue.text = FuncUtils.formatDollarAmount(sumNewFee.toString())
                val oldDeliveryFee = popBean.oldDeliveryFee
                tvOldShippingFeeValue.text = FuncUtils.formatDollarAmount(oldDeliveryFee?.amount)
                // The payment code "10" selects the cash_on_delivery label, and any other value,
                // null included, selects pay_online.
                var strPayment = if ("10" == popBean.paymentMethod) {
                    R.string.cash_on_delivery
                } else {
                    R.string.pay_online
                }
                tvPaymentValue.text = mContext.getString(strPayment)
                // The actual fee row shows only the increase, not the summed new fee.
                tvActualFeeValue.text = FuncUtils.formatDollarAmount(newDeliveryFee?.amount)
                // Only the cash path shows a total, which is the increase plus actualPayAmount;
                // for example, 1.5 plus 10.0 displays 11.5.
                if ("10" == popBean.paymentMethod) {
                    tvTotalAmount.visibility = View.VISIBLE
                    tvTotalAmountValue.visibility = View.VISIBLE
                    val sum = NumCalculateUtils.add(
                        obj2Double(newDeliveryFee?.amount), obj2Double(
                            popBean.actualPayAmount?.amount
                        )
                    )
                    tvTotalAmountValue.text =
                        FuncUtils.formatDollarAmount(sum.toString())
                }
            } else {
                clDeliveryFee.visibility = View.GONE
            }
        }

        // This check reads the fee amount directly instead of sitting inside the increaseCost
        // block, so the button label and callback type depend only on a positive extra fee and the
        // payment code.
        if (obj2Double(popBean.increaseCost?.deliveryFee?.amount) > 0) {
            if ("10" == popBean.paymentMethod) {
                tvConfirm.text = mContext.getString(R.string.delivery_confirm)
            } else {
                tvConfirm.text = mContext.getString(R.string.delivery_pay)
            }
            // The sheet is dismissed before the listener runs, so the callback fires after the
            // dismiss call.
            tvConfirm.setOnClickListener {
                dismiss();
                if ("10" == popBean.paymentMethod) {
                    iListener?.onConfirm(ConfirmTypeEnum.ON_CASH)
                } else {
                    iListener?.onConfirm(ConfirmTypeEnum.ON_LINE_PAY)
                }
            }
        } else {
            // With no positive extra fee, confirming reports NO_FEE whatever the payment method
            // is.
            tvConfirm.setOnClickListener {
                dismiss();
                iListener?.onConfirm(ConfirmTypeEnum.NO_FEE)
            }
        }
        // Closing the sheet never calls the listener, so callers get no callback for a cancel.
        ivClose.setOnClickListener {
            dismiss();
        }
    }

    /**
     * The type values are 0 for no extra fee, 1 for online payment of the extra fee and 2 for cash
     * payment of it.
     */
    enum class ConfirmTypeEnum(val type: Int) {
        NO_FEE(0),
        ON_LINE_PAY(1),
        ON_CASH(2)
    }

    interface IClickListener {
        fun onConfirm(type: ConfirmTypeEnum);
    }
}
