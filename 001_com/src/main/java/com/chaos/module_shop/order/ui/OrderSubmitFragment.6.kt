package com.chaos.module_shop.order.ui

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.cash.CashActivity
import com.chaos.module_common_business.model.CouponBean
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.getPriceDouble
import com.chaos.module_shop.common.view.GoodsErrorPopView
import com.chaos.module_shop.common.view.OrderSelectTimePopView
import com.chaos.module_shop.databinding.ShopOrderFragmentSubmitBinding
import com.chaos.module_shop.home.model.CalculateBean
import com.chaos.module_shop.home.model.DeliveryTimeDTOList
import com.chaos.module_shop.home.model.DeliveryTimeList
import com.chaos.module_shop.home.model.SubmitOrderShopBean
import com.chaos.module_shop.order.model.RegionStoreRespDTO
import com.chaos.module_shop.order.viewmodel.OrderFragmentViewModel
import com.chaos.module_shop.store.model.CartBean
import com.chaos.module_shop.store.model.CartProductBean
import com.chaos.module_shop.store.model.Price
import com.chaos.rpc.utils.GlobalVarUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.util.Locale

@NBSInstrumented
class OrderSubmitFragment : BaseMvvmFragment<ShopOrderFragmentSubmitBinding, OrderFragmentViewModel>() {

    companion object {
        fun newInstance(data: Bundle): OrderSubmitFragment {
            return OrderSubmitFragment().apply {
                arguments = data
            }
        }
    }

    /**
     * This field is exposed as a plain Java field so outside code can set the cart directly.
     */
    @JvmField
    var cartBean: CartBean = CartBean()
    private var returnUrl = CashActivity.getReturnUrl("TinhNow")

    var deliveryTime = ""// 送货时间
    var timeZone = ""
    private var buyType = ""
    var randomStr = ""
    private var mPromotionCode = ""

    private var submitOrderShopBean = SubmitOrderShopBean()

    private var selectedCoupon: CouponBean? = null// 选择的优惠券
    private var isPlatformCoupon: Boolean = false
    var isPromotionCode: Boolean = false
    private var couponCode = ""

    /** 下面三个字段标识选中了哪个时间对象 */
    var leftSelectTimePo = 0
    var rightSelectTimePo = 0
    var appointmentType = 0

    var deliveryTimePopupView: BasePopupView? = null
    private var oversearErrorPopView: BasePopupView? = null
    private var deliveryTipsPop: BasePopupView? = null


    var mDeliveryTimeList: ArrayList<DeliveryTimeDTOList>? = null

    var calculateBean: CalculateBean? = null

    private fun submitOrder(regionStore: RegionStoreRespDTO?) {
        regionStore?.let {
            // Submission goes ahead only when takeawayStore is exactly false and deliveryValid is
            // exactly true; a null in either field takes the matching rejection branch, and a null
            // regionStore does nothing at all.
            if (regionStore.takeawayStore == false) {
                if (regionStore.deliveryValid == true) {
                    // The submit button is disabled before the request so a second tap cannot send
                    // the same order twice; both rejection branches call clearStatus instead of
                    // submitting.
                    getMBinding()?.tvSubmit?.isEnabled = false
                    submitOrderShopBean.apply {

                        couponCode = getMBinding()?.codeInput?.text.toString().trim()
                        memo = OrderFragmentViewModel.notesStr?.value ?: ""
                        userName = GlobalVarUtils.getLoginName()
                        userId = GlobalVarUtils.getLoginName()

                        shippingTypeId = "1"
                        this.timeZone = this@OrderSubmitFragment.timeZone
                        freightPriceChina = this@OrderSubmitFragment.freightPriceChina?.amount
                        randomStr = this@OrderSubmitFragment.randomStr
                        // 营销类型为 32 的活动带上促销码
                        this.marketingReqDTO?.verificationPromotions?.forEach {
                            // Promotions of marketing type "15" and "34" are never touched here;
                            // of the rest, only type "32" gets the promotion code written into it.
                            if (it.marketingType != "15"
                                && it.marketingType != "34"
                            ) {
                                if (it.marketingType == "32") {
                                    it.promotionCode = mPromotionCode
                                }
                            }
                        }
                        // Clearing promotionCode when isPromotionCode is false matters because
                        // submitOrderShopBean is reused across submits, so a code entered earlier
                        // would otherwise be sent again.
                        if (isPromotionCode) {
                            this.promotionCode = mPromotionCode
                        } else {
                            this.promotionCode = ""
                        }
                    }

                    // Pay type "11" is the only case that copies the globally selected pay way
                    // into payChannelCode; for any other pay type the bean keeps whatever channel
                    // code it already had.
                    if (submitOrderShopBean.payType == "11") {
                        submitOrderShopBean.payChannelCode =
                            BusinessGlobal.selectedPayWay.toString()
                    }
                    /** 平台优惠券参数 */
                    var platformCouponCode = ""
                    var platformCouponAmount = ""
                    // The platform coupon is sent only when one is selected and it is a platform
                    // coupon; otherwise both code and amount go out as empty strings.
                    if (selectedCoupon != null && isPlatformCoupon) {
                        platformCouponCode = selectedCoupon!!.couponCode
                        // Locale.US makes the decimal separator a dot whatever the device locale,
                        // so a discount of 3.5 is sent as "3.50", not "3,50".
                        platformCouponAmount = String.format(
                            Locale.US,
                            "%.2f",
                            selectedCoupon!!.discountAmount.getPriceDouble()
                        )
                    }
                    mViewModel.submitOrder(submitOrderShopBean, returnUrl, platformCouponCode, platformCouponAmount, buyType)
                } else {
                    clearStatus()
                    val tipsInfo = regionStore.tipsInfo
                    // When tipsInfo is null, no dialog is shown, so the user only sees the cleared
                    // state.
                    tipsInfo?.let {
                        getCommonConfirmDialog(
                            mActivity,
                            "",
                            content = tipsInfo,
                            leftButton = "",
                            rightButton = getString(R.string.ok),
                            leftBtnOnClicked = {
                            },
                            rightBtnOnClicked = {
                            },
                            isLinkClick = true
                        )?.show()
                    }
                }
            } else {
                clearStatus()
                val regionTipsInfoDTO = regionStore.regionTipsInfoDTO
                // The out-of-area popup cannot be dismissed by tapping outside, which makes the
                // user pick another address, pick a point on the map, or go to a store.
                regionTipsInfoDTO?.let {
                    deliveryTipsPop = XPopup.Builder(context)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            DeliveryTipsPopView(
                                context!!,
                                regionTipsInfoDTO,
                                object : DeliveryTipsPopView.BtnOnClickListener() {
                                    override fun addressSelect() {
                                        RouterUtil.navigateTo(
                                            getMRouter().build("/user/address")
                                                .withString("type", "SHOP_OREDER")
                                        )
                                    }

                                    override fun gotoArea() { // 超区地址另选
                                        // The map screen is given the current address,
                                        // coordinates, address number, mobile and consignee so the
                                        // user can adjust the point without entering them again.
                                        RouterUtil.navigateTo(
                                            getMRouter().build("/shop/delivery_map")
                                                .withString("address", address)
                                                .withString("map_from_where", "map_from_order")
                                                .withString("store_no", cartBean.storeNo)
                                                .withString("selectted_lati", latitude)
                                                .withString("selectted_longt", longitude)
                                                .withString("addressNo", mAddressNo)
                                                .withString("map_mobile", mMobile)
                                                .withString("MAP_CONSIGNEEADDRESS", mConsigneeName)
                                        )
                                    }

                                    override fun gotoStore(storeNo: String) {
                                        RouterUtil.navigateTo(
                                            ARouter.getInstance().build("/shop/store_detail")
                                                .withString("store_no", storeNo),
                                            0
                                        )
                                    }
                                }
                            )
                        )
                        .show()
                }
            }
        }
    }

    var freightPriceChina: Price? = null
    private fun showTimeSelectPopView() {
        mDeliveryTimeList?.let {
            // The time popup is built only once and then reused, so the list, positions and
            // appointment type passed here are the values from the first opening; later calls only
            // show it again.
            if (deliveryTimePopupView == null) {
                deliveryTimePopupView = XPopup.Builder(context)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .enableDrag(false)
                    .asCustom(
                        OrderSelectTimePopView(
                            context!!,
                            calculateBean?.deliveryTime,
                            null,
                            it,
                            leftSelectTimePo,
                            rightSelectTimePo,
                            appointmentType,
                            object : OrderSelectTimePopView.OnPopViewListener {
                                override fun confirmImmediateDelivery(leftPosition: Int) {
                                    getMBinding()?.root?.getTextView(R.id.tv_delivery)?.text =
                                        calculateBean?.immediateDeliveryResp?.immediateDeliveryStr.toString()
                                    setDeliveryTimeTxt(calculateBean?.immediateDeliveryResp?.immediateDeliveryStr.toString())
                                    // Immediate delivery sends an empty deliveryTime and
                                    // appointmentType 1, so the previously chosen slot is not
                                    // submitted.
                                    submitOrderShopBean.deliveryTime = ""
                                    mAdditionalFreight = calculateBean?.immediateDeliveryResp?.freight
                                    appointmentType = 1
                                    submitOrderShopBean.appointmentType = appointmentType
                                    leftSelectTimePo = leftPosition
                                    // The price is recalculated after a time is picked because the
                                    // additional freight depends on which delivery time was
                                    // chosen.
                                    calculate()
                                }

                                override fun confirm(
                                    selectedData: DeliveryTimeList,
                                    position: Int,
                                    rightSelectPo: Int,
                                    deliveryTimeList: ArrayList<DeliveryTimeList>
                                ) {
                                    // Even in the slot list, an entry with appointmentType 1
                                    // counts as immediate delivery and clears deliveryTime, the
                                    // same as confirmImmediateDelivery.
                                    if (selectedData.appointmentType == 1) {
                                        getMBinding()?.root?.getTextView(R.id.tv_delivery)?.text =
                                            calculateBean?.immediateDeliveryResp?.immediateDeliveryStr.toString()
                                        setDeliveryTimeTxt(calculateBean?.immediateDeliveryResp?.immediateDeliveryStr.toString())
                                        submitOrderShopBean.deliveryTime = ""
                                    } else {
                                        selectedData.deliveryTime?.let { delTime ->
                                            val deliveryTimeTxt = String.format(
                                                context!!.getString(R.string.delivered_at),
                                                delTime
                                            )
                                            getMBinding()?.root?.getTextView(R.id.tv_delivery)?.text =
                                                deliveryTimeTxt
                                            setDeliveryTimeTxt(deliveryTimeTxt)
                                        }
                                        // If the slot has no deliveryTimeBody, deliveryTime keeps
                                        // its previous value while appointmentType and freight
                                        // still change to the new slot.
                                        selectedData.deliveryTimeBody?.let { body ->
                                            deliveryTime = body
                                            submitOrderShopBean.deliveryTime = deliveryTime
                                        }
                                    }
                                    mAdditionalFreight = selectedData.additionalFreight
                                    appointmentType = selectedData.appointmentType
                                    submitOrderShopBean.appointmentType = appointmentType
                                    // The edited right-hand list is written back into the chosen
                                    // day, so the stored data matches what the popup shows on its
                                    // next opening.
                                    mDeliveryTimeList?.get(position)?.deliveryTimeList =
                                        deliveryTimeList
                                    leftSelectTimePo = position
                                    rightSelectTimePo = rightSelectPo
                                    // 调用计算price
                                    calculate()
                                }
                            }
                        )
                    )
            }
            deliveryTimePopupView?.show()
        }
    }

    /**
     * A new popup is built on every call and the field keeps only the latest one.
     */
    private fun showOversearErrorPopView(
        title: String,
        hideSubmitBtn: Boolean,
        goodsList: ArrayList<CartProductBean>
    ) {
        oversearErrorPopView = XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .enableDrag(false)
            .asCustom(
                GoodsErrorPopView(
                    context!!,
                    title,
                    goodsList,
                    hideSubmitBtn,
                    object : GoodsErrorPopView.OnPopViewListener {
                        // Confirm leaves this screen by popping the fragment, while continueOrder
                        // goes on to the repeat-order check before submitting.
                        override fun confirm() {
                            pop()
                        }

                        override fun continueOrder() {
                            checkOrderRepeat()
                        }
                    }
                )
            )
            .show()
    }
}
