package com.chaos.module_shop.order.ui

import android.os.Bundle
import android.view.View
import com.chaos.lib_common.event.RootContainerRouterEvent
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.event.CashierCloseEvent
import com.chaos.module_common_business.event.CashierPaySuccessEvent
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.FuncUtils
import com.chaos.module_shop.databinding.ShopOrderFragmentSubmitBinding
import com.chaos.module_shop.home.model.SubmitOrderShopBean
import com.chaos.module_shop.order.viewmodel.OrderFragmentViewModel
import com.chaos.module_shop.store.model.CartBean
import com.chaos.rpc.utils.GlobalVarUtils
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderSubmitFragment : BaseMvvmFragment<ShopOrderFragmentSubmitBinding, OrderFragmentViewModel>() {
    private var deliveryAmountToPay = 0.0
    private var promotionCodeDiscountAmount = 0.0
    var cartBean: CartBean = CartBean()
    var mOrderNo = ""
    private var submitOrderShopBean = SubmitOrderShopBean()

    companion object {
        @JvmStatic
        fun newInstance(data: Bundle): OrderSubmitFragment {
            return OrderSubmitFragment().apply {
                arguments = data
            }
        }
    }

    override fun onBindLayout() = R.layout.shop_order_fragment_submit

    // 校验优惠码，成功后展示优惠金额并重新计算
    private fun getPromotionCodeDiscount(promotionCode: String) {
        // The verify request takes the current trade amount and delivery fee, so both must be set
        // before a code is checked.
        CommonApiLoader.promotionCodeVerify(
            promotionCode,
            "14",
            submitOrderShopBean.tradeAmount,
            "0",
            GlobalVarUtils.loginName,
            deliveryAmountToPay.toString(),
            cartBean.storeNo,
            cartBean.merchantNo
        ).subscribe(Consumer {
            clearStatus()
            // The discount is stored before calculate() runs, so the total it computes includes
            // the verified code.
            promotionCodeDiscountAmount = it.data.discountAmount.amount.obj2Double()
            mBinding?.apply {
                linePromoCode.visibility = View.VISIBLE
                promotionCodeEd.visibility = View.GONE
                promotionCodeInputValue.visibility = View.VISIBLE
                promotionCodeInputValue.text = promotionCode
                deletePromotionCode.visibility = View.VISIBLE
                promotionCodeResultLayout.visibility = View.VISIBLE
                promotionCodeValue.text = "-" + FuncUtils.formatDollarAmount(it.data.discountAmount.amount)
            }
            calculate()
        }, Consumer {
            clearStatus()
            // On failure the discount is reset to 0.0 and the input is shown again, so an earlier
            // discount does not linger; calculate() is not called here.
            promotionCodeDiscountAmount = 0.0
            mBinding?.apply {
                linePromoCode.visibility = View.GONE
                promotionCodeEd.visibility = View.VISIBLE
                promotionCodeInputValue.visibility = View.GONE
                deletePromotionCode.visibility = View.GONE
                promotionCodeResultLayout.visibility = View.GONE
            }
            TopSnackUtil.showTopSnack(mView, it.message)
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CashierPaySuccessEvent) {
        // The trade amount is reported in hundredths, so "12.34" becomes 1234; times(100) then
        // toInt() truncates, so a value like 0.29 * 100 = 28.999... reports 28.
        StatisticsUtils.onOrderPaySuccess(submitOrderShopBean.userId, mOrderNo,
            submitOrderShopBean.tradeAmount.obj2Double().times(100).toInt(), submitOrderShopBean.currency, "在线支付")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CashierCloseEvent) {
        // Cashier events reach every subscribed instance, so this one ignores results for any
        // order other than its own.
        if (event.orderNo != mOrderNo) {
            return
        }
        // The fragment is popped before routing, so the detail page does not open on top of the
        // submit screen.
        pop()
        // A resultCode of 0 only pops; any other code also routes to the order detail for this
        // order number.
        if (event.resultCode == 0) {
            return
        } else {
            val bundle = Bundle().apply {
                putString("orderNo", event.orderNo)
            }
            EventBus.getDefault().post(RootContainerRouterEvent("/shop/order_detail", bundle))
        }
    }


    /**
     * Both flags compare the cart type exactly, so any other or empty type makes each of them
     * false.
     */
    val isOverSea: Boolean get() = cartBean.type == "OVERSEAS_SHOPPING"

    val isSelfStore: Boolean get() = cartBean.type == "SELF"

}
