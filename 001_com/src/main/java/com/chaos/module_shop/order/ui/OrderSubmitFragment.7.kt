package com.chaos.module_shop.order.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.CouponBean
import com.chaos.module_common_business.model.PayPromotionRuleBean
import com.chaos.module_shop.R
import com.chaos.module_shop.common.view.BottomCustomerServicePopView
import com.chaos.module_shop.common.view.ClauseContentPopView
import com.chaos.module_shop.common.view.DeliveryAmountPopView
import com.chaos.module_shop.common.view.FreightCalculatePopView
import com.chaos.module_shop.common.view.ShopOrderErrorPopView
import com.chaos.module_shop.databinding.ShopOrderFragmentSubmitBinding
import com.chaos.module_shop.home.model.CalculateBean
import com.chaos.module_shop.main.model.FreightDesResponse
import com.chaos.module_shop.order.model.InitCouponParam
import com.chaos.module_shop.order.model.RegionStoreRespDTO
import com.chaos.module_shop.order.viewmodel.OrderFragmentViewModel
import com.chaos.module_shop.store.model.CartBean
import com.chaos.module_shop.store.model.Price
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.Serializable
import java.util.HashMap

@NBSInstrumented
class OrderSubmitFragment : BaseMvvmFragment<ShopOrderFragmentSubmitBinding, OrderFragmentViewModel>() {

    /**
     * The bundle becomes the fragment's arguments, so its contents survive the fragment being
     * recreated.
     */
    companion object {
        fun newInstance(data: Bundle): OrderSubmitFragment {
            val fragment = OrderSubmitFragment()
            fragment.arguments = data
            return fragment
        }
    }

    @JvmField
    var cartBean = CartBean()
    var mTempTotalAmount: String? = null
    var mTempTotalDisAmount: String? = null
    private var mPayPromotionRuleSelect: PayPromotionRuleBean? = null
    private var businessString: String? = null
    private var mPromotionCode: String? = ""

    private var selectedCoupon: CouponBean? = null
    private var isPlatformCoupon: Boolean = false
    private var isPromotionCode: Boolean = false
    private var priceAfterDiscount: String = ""
    private var overSeaNotice: String? = null

    private fun showPhonePopupWindow(showMerchantPhone: Boolean = false) {

        // Nothing is shown if the fragment is detached and has no context.
        context?.let {
            XPopup.Builder(it).popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    BottomCustomerServicePopView(it, { _, phone ->
                        phone?.let {
                            takeCall(it)
                        }
                    }, "", showMerchantPhone)
                )
                .show()
        }

    }

    /**
     * 运费列表
     */
    private fun showFreightCalculate(fdrList: List<FreightDesResponse>) {
        context?.let {
            XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(FreightCalculatePopView(it, fdrList))
                .show()
        }

    }

    /**
     * 运费面板
     */
    fun showFreightDetail(calculate: CalculateBean, additionalFreight: Price?) {
        context?.let {
            XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(DeliveryAmountPopView(it, calculate, additionalFreight))
                .show()
        }
    }


    /**
     * 重复下单提示面板
     */
    private fun showRepeatOrder(submitAar: RegionStoreRespDTO) {
        var pop = XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(ShopOrderErrorPopView(mActivity as Context,
                getString(R.string.order_just_now),
                getString(R.string.order_again),
                getString(R.string.check_order),
                object : ShopOrderErrorPopView.OnOrderErrorListener {
                    // On this panel, cancel means "order again" and resubmits the same request.
                    // Confirm opens the existing order, looked up by the same random string.
                    override fun onCancle() {
                        submitOrder(submitAar)
                    }

                    override fun onConfirm() {
                        setToOrderDetail(true)
                        // Marking navigation to the detail page comes before the lookup, so the
                        // result of the lookup is handled as a jump to order detail.
                        mViewModel?.getUnifiedOrderNoByRandomStr(randomStr)
                    }

                    // Closing without choosing resets the submit state, so the submit button can
                    // be used again.
                    override fun onClose() {
                        clearStatus()
                    }

                    override fun onDismiss() {

                    }

                }, false))
        pop.show()
    }

    //电话拨打
    private fun takeCall(phone: String) {
        var mediationDialog = getCommonConfirmDialog(
            this@OrderSubmitFragment, mActivity as Context, "",
            content = "${getString(R.string.call)}:$phone",
            cancel = getString(R.string.Cancel),
            confirm = getString(R.string.Confirm),
            confirmListener = {
                RxPermissions(this@OrderSubmitFragment).requestEach(Manifest.permission.CALL_PHONE)
                    .subscribe { permission: Permission? ->
                        if (permission?.granted == true) {
                            val intent = Intent(Intent.ACTION_CALL)
                            // ACTION_CALL dials at once without the dialer screen, which is why
                            // CALL_PHONE permission is requested first; if it is denied, nothing
                            // happens.
                            val data = Uri.parse("tel:" + phone)
                            intent.data = data
                            startActivity(intent)
                        }
                    }

            },
            cancelListener = {

            })

        mediationDialog.show()

        // The tracking event is sent when the confirm dialog is shown, whether or not the call is
        // placed.
        val map: HashMap<String, Any?> = HashMap()
        map["storeId"] = cartBean.storeId
        map["source"] = "tg"
        mixpanel("order_result", "store_home", map)
    }

    /**
     * Looks the name up as a drawable first and falls back to mipmap. Returns 0 when neither
     * exists or the lookup throws.
     */
    fun getDrawableId(context: Context, name: String): Int {
        var drawableid = try {
            context.resources.getIdentifier(name, "drawable", context.packageName)
        } catch (e: Exception) {
            0
        }
        if (drawableid != 0) {
            return drawableid
        }
        drawableid = try {
            context.resources.getIdentifier(name, "mipmap", context.packageName)
        } catch (e: Exception) {
            0
        }

        return drawableid;
    }

    override fun initListener() {
        super.initListener()
        mBinding?.notesCl?.setOnClickListener {
            // The event name is the business prefix followed by the action label; a null prefix is
            // rendered as the text "null".
            StatisticsUtils.onClickAction(context, "$businessString"+"填写订单_点击备注")
            RouterUtil.navigateTo(mRouter.build("/shop/order_notes"))
        }

        mBinding?.layoutPayOnline?.setOnClickListener {
            // A user without a bound phone is sent through phone setup first, and the pay-way
            // panel opens only after that finishes; the early return stops it from also opening
            // straight away.
            if (checkIsNeedSetPhone()) {
                context?.run {
                    BaseFragment.checkAndStartSetPhone(
                        getString(R.string.login_v_two_phone_guide_tips_tinhnow),
                        fromPath = "/shop/order_submit",
                        doneListener = object : BaseFragment.SetPhoneDoneListener {
                            override fun onDone() {
                                showPayWayPop()
                            }
                        }
                    )
                }
                return@setOnClickListener
            }
            showPayWayPop()
        }

        mBinding?.layoutCash?.setOnClickListener {
            // Picking cash clears any selected online-payment promotion rule, so a discount tied
            // to online payment is not kept for an offline method.
            mPayPromotionRuleSelect = null
            // The checkbox is only ever set, never cleared, so tapping the row again keeps cash
            // selected.
            if (!(mBinding?.checkboxCash?.isChecked ?: false)) mBinding?.checkboxCash?.isChecked =
                true


        }
        mBinding?.layoutTransfer?.setOnClickListener {
            mPayPromotionRuleSelect = null
            if (!(mBinding?.checkboxTransfer?.isChecked ?: false)) mBinding?.checkboxTransfer?.isChecked =
                true
        }

        mBinding?.transferOffLine?.let { tv ->
            tv.setOnClickListener {
                RouterUtil.navigateTo(ARouter.getInstance().build("/shop/transfer_tips"))
            }
        }

        mBinding?.layoutPlatformCoupons?.setOnClickListener {
            val merchantId = cartBean.merchantNo
            val couponSkuList = mutableListOf<InitCouponParam>()
            // One entry per cart line item across all groups; groups or items that are null
            // contribute nothing, so an empty cart sends an empty list.
            cartBean.shopCartGoodsItemRspDTOS?.forEach { itemBean ->
                itemBean.shopCartItemDTOS?.forEach { goodsBean ->
                    couponSkuList.add(
                        InitCouponParam(
                            goodsBean.purchaseQuantity,
                            goodsBean.goodsSkuId,
                            goodsBean.sp,
                            goodsBean.goodsId
                        )
                    )
                }
            }
            // The chooser gets the current selection and the post-discount amount, so it can
            // preselect the coupon and judge which coupons the order qualifies for. The list is
            // cast to Serializable to be put in the route extras.
            RouterUtil.navigateTo(
                ARouter.getInstance().build("/shop/coupon_choose")
                    .withString("merchant_id", merchantId)
                    .withString("store_no", cartBean.storeNo)
                    .withString("Order_Amount", priceAfterDiscount)
                    .withSerializable("coupon_bean", selectedCoupon)
                    .withSerializable("coupon_sku_list", couponSkuList as Serializable)
            )
        }

        mBinding?.tvClauseMore?.setOnClickListener {
            context?.let { activity ->
                XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .asCustom(ClauseContentPopView(activity, overSeaNotice))
                    .show()
            }
        }

        mBinding?.tvClauseTitle?.clicks()?.subscribe {
            // Tapping the title flips the clause checkbox; a null state counts as unchecked, so
            // the first tap checks it.
            mBinding?.cbClause?.isChecked = mBinding?.cbClause?.isChecked != true
        }

        mBinding?.layoutPromotionCode?.clicks()
            ?.subscribe {
                showInputPromotion()
            }

        mBinding?.cbPlatformCoupons?.setOnCheckedChangeListener { button, isChecked ->
            isPlatformCoupon = isChecked
            // The tag is stored as the inverse of the checked state, so code reading the tag sees
            // true when platform coupons are off.
            mBinding?.cbPlatformCoupons?.tag = !isChecked
            // Every toggle of the platform-coupon box recalculates the order, so totals track the
            // checkbox immediately.
            calculate()
        }

        mBinding?.cbCouponsCode?.setOnCheckedChangeListener { button, isChecked ->
            isPromotionCode = isChecked
            // The promo-code box triggers a recalculation only when a code has already been
            // entered; toggling it with no code just records the flag and leaves the displayed
            // totals as they are.
            if (!mPromotionCode.isNullOrEmpty()) {
                calculate()
            }
        }
    }

}
