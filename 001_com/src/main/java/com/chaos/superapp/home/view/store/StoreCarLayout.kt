/*
 * Drives the bottom cart bar of a store page. It inflates its own binding and fades the main
 * container between two saved view states as the page scrolls. It also switches the order button,
 * delivery icon, subtotal and the rest, busy or cart panels to match store status, cart contents
 * and promotion totals. Callers wire the click actions through initListener, then push data
 * through the setStoreViewWith… methods. Several of those methods rewrite the order button's
 * enabled state, colour and text, so whichever runs last decides what the user sees.
 */
package com.chaos.superapp.home.view.store

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.Price
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.model.CouponBeanV2
import com.chaos.module_common_business.model.LanguageBean
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.model.ShopInfoBean
import com.chaos.module_common_business.view.OrderBusyStatusView
import com.chaos.superapp.R
import com.chaos.superapp.databinding.LayoutStoreCarBinding
import com.chaos.superapp.home.fragment.merchant.detail.MerchantDetailFragment
import com.chaos.superapp.home.model.BestMarketBody
import com.chaos.superapp.home.model.TrialBean
import com.chaos.superapp.home.model.stateRefresh
import com.chaos.superapp.home.model.stateSave
import com.chaos.superapp.home.viewmodel.MerchantDetailViewModel
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.exchangeRate
import com.chaos.superapp.zcommon.util.getWeekday
import com.chaos.superapp.zcommon.util.obj2Int
import com.chaos.superapp.zcommon.util.extension.dp
import com.chaos.superapp.zcommon.util.extension.showOrHideCartTopDiscountMsg
import com.chaos.superapp.zcommon.util.extension.storeCartMarketDiscounts
import com.chaos.superapp.zcommon.util.extension.storeCartMarketDiscountsBackend
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.BasePopupView
import java.util.concurrent.TimeUnit

/**
 * Suppresses the warning for the click subscriptions in initListener, whose results are not kept
 * or disposed.
 */
@SuppressLint("CheckResult")
class StoreCarLayout : ConstraintLayout {

    /**
     * Assigned in every constructor before onWindowFocusChanged runs, because that method reads
     * binding.clMain.
     */
    private lateinit var binding: LayoutStoreCarBinding
    /**
     * Last fade fraction computed by effectByOffset, always between 0 and 1.
     */
    private var effected = 0F
    /**
     * Guards onWindowFocusChanged so the start and end states are saved only once per instance.
     */
    private var firstLayout = false

    /**
     * Every constructor inflates with attachToParent true, so the layout's views become children
     * of this ConstraintLayout, and only then saves the fade states.
     */
    constructor(context: Context) : super(context) {
        binding =
            LayoutStoreCarBinding.inflate(LayoutInflater.from(context), this@StoreCarLayout, true)
        onWindowFocusChanged()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding =
            LayoutStoreCarBinding.inflate(LayoutInflater.from(context), this@StoreCarLayout, true)
        onWindowFocusChanged()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding =
            LayoutStoreCarBinding.inflate(LayoutInflater.from(context), this@StoreCarLayout, true)
        onWindowFocusChanged()
    }


    /**
     * Views moved by effectByOffset; only clMain has start and end states saved in
     * onWindowFocusChanged.
     */
    private fun animViews(): Array<View> {
        return arrayOf<View>(binding.clMain)
    }

    /**
     * Called only from the constructors here, not from a focus callback; it records clMain fully
     * opaque as the start state and fully transparent as the end state.
     */
    private fun onWindowFocusChanged() {
        if (!firstLayout) {
            firstLayout = true
            stateSave(binding.clMain, R.id.viewStateStart).alpha(1F)
            stateSave(binding.clMain, R.id.viewStateEnd).alpha(0F)
        }
    }

    /**
     * Maps the scroll offset to a fraction: 140dp or less gives 0, 230dp or more gives 1, and
     * values in between rise linearly over the 90dp band, e.g. 185dp gives (185-140)/90 = 0.5.
     */
    fun effectByOffset(transY: Float) {
        effected = when {
            transY <= dp(140) -> 0F
            transY > dp(140) && transY < dp(230) -> (transY - dp(140)) / dp(90)
            else -> 1F
        }
        // Each animated view is set between its saved start and end state by that fraction.
        for (view in animViews()) {
            stateRefresh(view, R.id.viewStateStart, R.id.viewStateEnd, effected)
        }
    }

    /**
     * Searches the whole inflated tree, so any inner view of the bar can be reached by its id.
     */
    fun getCarView(id: Int): View {
        return binding.root.findViewById(id)
    }

    /**
     * Each click stream uses throttleFirst, passing the first click and dropping the rest within
     * the window; call this once, since a second call adds another subscriber and each click would
     * then fire the action twice.
     */
    fun initListener(showCartPopView:()->Unit,submit: ()->Unit,similarStore: ()->Unit) {
        binding.tvSimiliarStore.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(
                {
                    similarStore()
                }

            )
        // Only this stream has an error handler; the other two subscribe with a success action
        // only.
        binding.subCartLayout.clicks()
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe(
                {
                    showCartPopView()
                },{
                    it.printStackTrace()
                }
            )
        //提交订单
        binding.order.clicks()
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe { submit() }
    }

    //not open
    fun setStoreCloseView() {
        // Hides only the cart panel; the rest and busy panels keep whatever state they had.
        with(binding) {
            shopCartLayout.visibility = View.GONE

        }
    }

  /**
   * Picks one of three panels. With status other than "M002" and no next-opening text: a busy
   * panel or the open cart when effectTime is empty, or a suspended-delivery notice when
   * effectTime is set. Otherwise it shows a rest notice.
   */
  fun setStoreViewWithDetail(
      data: ShopInfoBean,
      mViewModel: MerchantDetailViewModel,
      method: (price: Price?, remark: LanguageBean?) -> Unit,
  ) {
      val oldMinOrderAmount = data.oldMinOrderAmount
      // Casts the context to Activity whenever nextServiceTime is present, so this view must then
      // sit in an Activity context; the text is the weekday name, a space and the time.
      val nextBusinessTime =
          if (data.nextServiceTime == null) null else getWeekday((this.context as Activity), data.nextServiceTime?.weekday?.code) + " " + data.nextServiceTime?.time
      // Falls back to data.nextBusinessTime only when nextServiceTime yielded nothing.
      val showMinAmount = if (nextBusinessTime.isNullOrEmpty())  data.nextBusinessTime else nextBusinessTime
      if (data.storeStatus.code != "M002" && (showMinAmount.isNullOrEmpty())) {
          if (TextUtils.isEmpty(data.effectTime)) {
              //判断是否特殊状态，并显示
              if (OrderBusyStatusView.isOrderUnavailable(data.fullOrderState)) {
                  binding.restLayout.visibility = View.GONE
                  binding.shopCartLayout.visibility = View.GONE
                  // The busy panel replaces both the cart and rest panels, and no callback or
                  // coupon request is made.
                  binding.storeBusyLayout.visibility = View.VISIBLE
              } else {
                  binding.shopCartLayout.visibility = View.VISIBLE
                  binding.restLayout.visibility = View.GONE
                  binding.storeBusyLayout.visibility = View.GONE
                  binding.rest.visibility = View.GONE
                  // Hands the old minimum amount and price remark back to the caller; these match
                  // the first two parameters of showMinOrderAmountReminder.
                  method(oldMinOrderAmount,data.priceRemark)
                  // Coupons are requested only on the open-cart path.
                  mViewModel.getStoreCoupon(data.storeNo)
              }
          } else {
              binding.shopCartLayout.setVisibility(View.GONE)
              binding.restLayout.setVisibility(View.VISIBLE)
              binding.storeBusyLayout.setVisibility(View.GONE)
              binding.rest.setVisibility(View.VISIBLE)
              // In the suspended state both delivery icons are removed, while the rest state below
              // shows icon2 and keeps icon3's space.
              binding.deliverIcon2.setVisibility(View.GONE)
              binding.deliverIcon3.setVisibility(View.GONE)
              val tips =
                  String.format(context.getString(R.string.suspended_delviery_time), data.effectTime)
              binding.rest.setText(tips)
              // The suspended path also returns the old minimum amount and remark, but it fetches
              // no coupons.
              method(oldMinOrderAmount,data.priceRemark)
          }
      } else {
          binding.restLayout.visibility = View.VISIBLE
          binding.rest.visibility = View.VISIBLE
          binding.deliverIcon2.visibility = View.VISIBLE
          // INVISIBLE keeps icon3's layout space, unlike GONE.
          binding.deliverIcon3.visibility = View.INVISIBLE
          // When there is no opening text, the next business hour is computed from the business
          // hours list instead.
          if (showMinAmount.isNullOrEmpty()) {
              val tips = String.format(
                  context.getString(R.string.store_rest),
                  FuncUtils.getNextBusinessHour(data.businessHours)
              )
              binding.rest.setText(tips)
          } else {
              val tips = String.format(context.getString(R.string.store_rest), showMinAmount)
              binding.rest.setText(tips)
          }
          binding.shopCartLayout.visibility = View.GONE
          binding.storeBusyLayout.visibility = View.GONE
      }

  }


    //远期免费配送金额
    fun setStoreViewWithDeliveryFee(
        countNm: Int,
        amountNum: Double,
        packFee: Double,
        deliverAmount: String,
        method: ( (String) -> Unit)) {
        with(binding) {
            // The order stays blocked when the cart is empty or items plus packing fee fall short
            // of the threshold, e.g. 8.5 + 0.5 = 9.0 < "10" disables it, shows the limit text with
            // 10 formatted and passes "10" to the callback.
            if (countNm == 0 || NumCalculateUtils.add(amountNum, packFee) < deliverAmount.obj2Double()) {
                deliverIcon.setImageResource(R.mipmap.deliver_gray)
                order.isEnabled = false
                order.setTextColor(resources.getColor(R.color.color_ADB6C8))
                val tips = String.format(
                    context.getString(R.string.limit_send),
                    FuncUtils.formatDollarAmount(deliverAmount)
                )
                order.setText(tips)
                // The callback fires only on the blocked path.
                method(deliverAmount)
            } else {
                deliverIcon.setImageResource(R.mipmap.deliver)
                order.isEnabled = true
                order.setText(context.getString(R.string.shop_order))
                order.setTextColor(resources.getColor(R.color.white))
            }
        }
    }

    //套餐起送金额
    fun setStoreViewWithPackageFee(
        countNm: Int,
        amountNum: Double,
        packFee: Double,
        deliverAmount: String,
        method: ( (String) -> Unit)) {
        with(binding) {
            // Same decision as setStoreViewWithDeliveryFee: an empty cart or items plus packing
            // fee below the threshold block the order and report the threshold.
            if (countNm == 0 || NumCalculateUtils.add(amountNum, packFee) < deliverAmount.obj2Double()) {
                deliverIcon.setImageResource(R.mipmap.deliver_gray)
                order.isEnabled = false
                order.setTextColor(resources.getColor(R.color.color_ADB6C8))
                val tips = String.format(
                    context.getString(R.string.limit_send),
                    FuncUtils.formatDollarAmount(deliverAmount)
                )
                order.setText(tips)
                method(deliverAmount)
            } else {
                deliverIcon.setImageResource(R.mipmap.deliver)
                order.isEnabled = true
                order.setTextColor(resources.getColor(R.color.white))
                order.setText(context.getString(R.string.shop_order))
            }
        }
    }

  //查询购物车
  fun setStoreViewWithQueryCart(
      countNm: Int,
      deliverAmount: String,
      storeStatus: String,
      storeItems: CartBean,
      method: ( (String) -> Unit)) {
      with(binding) {
          // Only the item count is checked here, not the amount against the threshold.
          if (countNm == 0) {
              deliverIcon.setImageResource(R.mipmap.deliver_gray)
              order.isEnabled = false
              order.setTextColor(resources.getColor(R.color.color_ADB6C8))
              val tips = String.format(
                  context.getString(R.string.limit_send),
                  FuncUtils.formatDollarAmount(deliverAmount)
              )
              order.setText(tips)
              method(deliverAmount)
          } else {
              deliverIcon.setImageResource(R.mipmap.deliver)
              order.isEnabled = true
              order.setTextColor(resources.getColor(R.color.white))
              order.setText(context.getString(R.string.shop_order))
          }
          // Status "M002" skips the stock check entirely.
          if (storeStatus == "M002") {

            }else{
              // An item counts when its available stock parses to at least 1 and its goodsState is
              // not "11".
              val effectiveList =  storeItems.shopCartItemDTOS?.filter {
                  it.availableStock.obj2Int() >= 1 && it.goodsState != "11"
              }
              // With no counting items, the bar takes the empty-cart look, but the order button
              // keeps whatever the count check above set.
              if(effectiveList.isNullOrEmpty()){
                  deliverIcon.setImageResource(R.mipmap.deliver_gray)
                  subTv.setText("")
                  context.showOrHideCartTopDiscountMsg("", "", discountInfo, tvActivityDisAmount, shopCartLayout)
                  binding.totalDisAmount.setText(R.string.no_product_added)
                  binding.totalDisAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                  binding.tvRateTotalDisAmount.text =  ""
              }else{
                  binding.subTv.setText(context.getString(R.string.sub_total))
                  binding.deliverIcon.setImageResource(R.mipmap.deliver)
              }

          }

      }
  }

    /**
     * Mirrors the no-counting-items branch of setStoreViewWithQueryCart and also blocks the order,
     * without any callback.
     */
    fun setStoreViewWithEmptyCart(deliverAmount: String) {
        with(binding) {
            deliverIcon.setImageResource(R.mipmap.deliver_gray)
            subTv.setText("")
            context.showOrHideCartTopDiscountMsg("", "", discountInfo, tvActivityDisAmount, shopCartLayout)
            binding.totalDisAmount.setText(R.string.no_product_added)
            binding.totalDisAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            binding.tvRateTotalDisAmount.text =  ""
            order.isEnabled = false
            order.setTextColor(resources.getColor(R.color.color_ADB6C8))
            val tips = String.format(
                context.getString(R.string.limit_send),
                FuncUtils.formatDollarAmount(deliverAmount)
            )
            order.setText(tips)

        }

    }

    //商户优惠活动
    fun setStoreViewWithTrial(
        data: TrialBean,
        countNm: Int,
        amountNum: Double,
        deliverAmount: String,
        currentDeliverAmount: String,
        addFlag: Boolean,
        bestCoupons:ArrayList<CouponBeanV2>,
        currentDeliverAmountCallback:(String)->Unit,
        popView: BasePopupView?,
    ) {
        // Subtotal is items plus packing fee minus the four promotion discounts, e.g. 20 + 1 − (3
        // + 2 + 0 + 0) = 16.
        with(binding) {

            // Becomes the largest requiredPrice among the promotions, or stays 0 when there are
            // none.
            var exchangeAmount = 0.0
            val disAmount = NumCalculateUtils.add(
                data.freeDiscountAmount.amount.obj2Double(),
                data.freeFullReductionAmount.amount.obj2Double(),
                data.freeProductDiscountAmount?.amount.obj2Double(),
                data.freeBestSaleDiscountAmount?.amount.obj2Double()
            )
            val synAmount = NumCalculateUtils.sub(
                NumCalculateUtils.add(amountNum, data.packageFee.amount.obj2Double()),
                disAmount
            )
            totalDisAmount.setText(FuncUtils.formatDollarAmount(synAmount.toString()))
            totalDisAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            tvRateTotalDisAmount.text =  synAmount.exchangeRate()
            //活动起送金额
            data.promotions?.forEach {
                if (it.requiredPrice.amount.obj2Double()> exchangeAmount) {
                    exchangeAmount = it.requiredPrice.amount.obj2Double()
                }
            }
            var deliveryAmountWithTrial:String = deliverAmount
            // A promotion threshold above the current one raises it, reporting the new value, as
            // "15.0", through the callback; the toast appears only when addFlag is set.
            if (exchangeAmount > currentDeliverAmount.obj2Double()) {
                currentDeliverAmountCallback(exchangeAmount.toString())
                deliveryAmountWithTrial = exchangeAmount.toString()
                if (addFlag) {
                    ToastUtil.showToast(
                        String.format(
                            context.getString(R.string.required_amount_tips),
                            FuncUtils.formatDollarAmount(deliveryAmountWithTrial)
                        )
                    )
                }

            }
            // A promotion threshold below the current one lowers it to the larger of the promotion
            // and base thresholds; an equal value triggers no callback.
            if (exchangeAmount < currentDeliverAmount.obj2Double()) {
                if (exchangeAmount > deliverAmount.obj2Double()) {
                    currentDeliverAmountCallback(exchangeAmount.toString())
                } else {
                    currentDeliverAmountCallback(deliverAmount)
                }
            }
            // Takes the larger of the promotion and base thresholds, e.g. base 10, current 20,
            // promotion 15 gives "15.0".
            deliveryAmountWithTrial = if (exchangeAmount > deliveryAmountWithTrial.obj2Double()) exchangeAmount.toString() else deliveryAmountWithTrial
            // The comparison uses the discounted subtotal, so 16 against a threshold of 15 enables
            // ordering.
            if (countNm == 0||
                (synAmount <  deliveryAmountWithTrial.obj2Double())) {
                deliverIcon.setImageResource(R.mipmap.deliver_gray)
                order.isEnabled = false
                order.setTextColor(resources.getColor(R.color.color_ADB6C8))
                val tips = String.format(context.getString(R.string.limit_send), FuncUtils.formatDollarAmount(deliveryAmountWithTrial))
                order.setText(tips)
            } else {
                deliverIcon.setImageResource(R.mipmap.deliver)
                order.isEnabled = true
                order.setTextColor(resources.getColor(R.color.white))
                order.setText(context.getString(R.string.shop_order))
            }

            // Receives the total views already filled above, along with the best coupons and the
            // popup.
            context?.storeCartMarketDiscounts(amountNum,data,bestCoupons,discountInfo, tvActivityDisAmount, shopCartLayout,totalDisAmount,tvRateTotalDisAmount,popView)

        }
    }

    //后端优惠
    fun setStoreViewWithMarket( market: BestMarketBody?, popView: BasePopupView?) {
        // The backend market result, which may be null, is passed straight to the discount
        // renderer along with the popup.
        with(binding) {
            context?.storeCartMarketDiscountsBackend(market ,discountInfo, tvActivityDisAmount, shopCartLayout,popView)
        }
    }


    //商户欠缺购物车
    fun deleteCarStore(deliverAmount: String) {
        // Blocks the order and clears the discount message, but leaves the delivery icon and
        // totals as they were.
        with(binding) {
                order.isEnabled = false
                order.setTextColor(resources.getColor(R.color.color_ADB6C8))
                val tips = String.format(context.getString(R.string.limit_send), FuncUtils.formatDollarAmount(deliverAmount))
                order.setText(tips)
            context.showOrHideCartTopDiscountMsg("", "", discountInfo, tvActivityDisAmount, shopCartLayout)
        }
    }

    /**
     * Shows the changed-minimum notice only while the shared MerchantDetailFragment.cartItems is
     * empty.
     */
    fun showMinOrderAmountReminder(oldMinOrderAmount: Price?,priceRemark: LanguageBean?,  deliverAmount: String){
        if(MerchantDetailFragment.cartItems.size>0){
            return
        }
        with(binding){
            if(oldMinOrderAmount !=null) {
                val ktx = context ?: return
                val showTip = FuncUtils.getLanguageName(ktx, priceRemark)
                // Requires the old amount to be non-empty and to differ from deliverAmount as
                // text, and the localized remark to be non-empty.
                if(oldMinOrderAmount.amount!=deliverAmount && !TextUtils.isEmpty(oldMinOrderAmount.amount) &&!showTip.isNullOrEmpty() ){
                    clAmountChangeLayout.visibility = View.VISIBLE
                    tvOrderAmountChange.text = showTip
                }
            }
        }
    }

    fun dismissMinOrderAmountReminder(){
        with(binding){
            // Hides with INVISIBLE, so the notice keeps its layout space.
            if(clAmountChangeLayout.visibility == View.VISIBLE){
                clAmountChangeLayout.visibility = View.INVISIBLE
            }
        }
    }

}
