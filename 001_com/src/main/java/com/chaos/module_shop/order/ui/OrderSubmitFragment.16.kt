package com.chaos.module_shop.order.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.module_common_business.model.PayPromotionRuleBean
import com.chaos.module_shop.common.utils.FuncUtils
import com.chaos.module_shop.common.utils.formatPrice
import com.chaos.module_shop.common.view.PromotionCodePopView
import com.chaos.module_shop.databinding.ShopOrderFragmentSubmitBinding
import com.chaos.module_shop.home.model.CalculateBean
import com.chaos.module_shop.home.model.SubmitOrderShopBean
import com.chaos.module_shop.order.viewmodel.OrderFragmentViewModel
import com.chaos.module_shop.store.model.Price
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import java.util.HashMap

class OrderSubmitFragment : BaseMvvmFragment<ShopOrderFragmentSubmitBinding, OrderFragmentViewModel>() {

    private var submitOrderShopBean = SubmitOrderShopBean()

    enum class OrderConfirmType(val value: Int) {
        orderVerrify(0X01), orderRepeat(0x02)
    }

    /**
     * 初始化最后的支付汇率显示
     */
    private var isInitPayWay: Boolean = false

    private var calculateBean: CalculateBean? = null

    override fun getViewModel(): OrderFragmentViewModel {
        return getFragmentViewModel(OrderFragmentViewModel::class.java)
    }

    private var mTempTotalDisAmount: String? = null
    private var mPayPromotionRuleSelect: PayPromotionRuleBean? = null
    private var mTempTotalAmount: String? = null
    private var mTotalTrial: Price? = null
    var mPromotionCode: String? = ""

    /**
     * 支付方式为 "11" 且满足满减规则时，显示优惠后的金额、划线原价和瑞尔金额
     */
    private fun checkPayPromotionPrice() {
        Log.d("checkPayPromotionPrice", "$mTempTotalDisAmount------------$mTempTotalAmount")
        if (mTempTotalAmount.isNullOrEmpty()) return

        // With no discount on the selected rule, the plain payable amount is shown and the
        // struck-through original is hidden; this runs before the pay type check, so it also
        // applies to types other than "11".
        if (mPayPromotionRuleSelect?.discountAmt == null) {
            mBinding?.amount?.text = calculateBean?.amountPayable?.let { formatPrice(it) }
            mBinding?.amountOriginal?.visibility = View.GONE
        }
        if (submitOrderShopBean.payType != "11") return

        // A missing rule, threshold or discount leaves the amounts already on screen unchanged.
        val rule = mPayPromotionRuleSelect ?: return
        val thresholdAmt = rule.thresholdAmt ?: return
        val discountAmt = rule.discountAmt ?: return
        val totalTrial = mTotalTrial
        // The discount applies only when the rule is fulfillable and the trial total reaches the
        // threshold, e.g. total 30.00 against threshold 25.00 with discount 5.00 shows 25.0.
        if (rule.fulfill == PayPromotionRuleBean.FULFILL_ENALBE
            && totalTrial!!.amount.toDouble() >= thresholdAmt.amount.toDouble()
        ) {
            var sub = NumCalculateUtils.sub(totalTrial.amount, discountAmt.amount)
            // The discount is capped so the shown amount never goes below zero, e.g. total 3.00
            // minus discount 5.00 shows 0.0.
            if (sub < 0.0) {
                sub = 0.0
            }
            mBinding?.amount?.text = FuncUtils.formatDollarAmount(sub.toString())
            // This compares the double's string form with the payable amount string, so "25.0" and
            // "25.00" count as different.
            if (sub.toString() != calculateBean?.amountPayable?.amount) {
                // The struck-through original price is filled in only once per fragment, because
                // isInitPayWay is never reset here.
                if (!isInitPayWay) {
                    mBinding?.amountOriginal?.paint?.isStrikeThruText = true
                    mBinding?.amountOriginal?.visibility = View.VISIBLE
                    mBinding?.amountOriginal?.text = calculateBean?.amountPayable?.let { formatPrice(it) }
                    isInitPayWay = true
                }
                // The riel line is refreshed on every qualifying check, but only when an exchange
                // rate is present.
                calculateBean?.khrExchangeRate?.let { khrExchangeRate ->
                    mBinding?.tvTotalKhr?.text = FuncUtils.getKhrSpiltString(
                        sub.toString(),
                        khrExchangeRate,
                        calculateBean?.khrCaculateType
                    )
                }
            }
        }
    }

    /**
     * 弹出优惠码输入框
     */
    private fun showInputPromotion() {
        context?.let { context ->
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(PromotionCodePopView(context, mPromotionCode, object : PromotionCodePopView.onClickListener {
                    // The new code is stored before recalculating, so calculate() sees it.
                    override fun onConfirm(promotionCode: String?) {
                        hideSoftInput()
                        mPromotionCode = promotionCode
                        // Checking the box triggers its own listener to recalculate, so
                        // calculate() is called directly only when the box is already checked.
                        if (mBinding?.cbCouponsCode?.isChecked == true) {
                            calculate()
                        } else {
                            // 勾选后由选中状态的监听去结算
                            mBinding?.cbCouponsCode?.isChecked = true
                        }
                    }

                    override fun onFocus(editText: EditText, hasFocous: Boolean) {
                        if (hasFocous) {
                            showSoftInput(editText)
                        } else {
                            hideSoftInput()
                        }
                    }

                    override fun onCancel() {}
                }))
                .show()
        }
    }

    fun trackPayChannel(payChannel: String) {
        val map = HashMap<String, Any>()
        map["payChnlId"] = payChannel
        mixpanel("order", "pay_switch_chnl", map)
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

    companion object {
        /**
         * The bundle is stored as the fragment's arguments.
         */
        fun newInstance(data: Bundle): OrderSubmitFragment {
            val fragment = OrderSubmitFragment()
            fragment.arguments = data
            return fragment
        }
    }
}
