package com.chaos.module_shop.order.ui

import android.os.Bundle
import android.view.View
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.Constans
import com.chaos.lib_common.bean.AddressShopBean
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.util.checkShopAddressInfoComplete
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.databinding.ShopOrderFragmentSubmitBinding
import com.chaos.module_shop.home.model.CalculateBean
import com.chaos.module_shop.home.model.DeliveryTimeDTOList
import com.chaos.module_shop.home.model.SubmitOrderShopBean
import com.chaos.module_shop.order.model.BeforeSubmitBody
import com.chaos.module_shop.order.model.CreateOrderDuplicateCheckReq
import com.chaos.module_shop.order.model.DuplicateSkuDTO
import com.chaos.module_shop.order.model.RegionStoreRespDTO
import com.chaos.module_shop.order.model.StoreRegionReqDTO
import com.chaos.module_shop.order.viewmodel.OrderFragmentViewModel
import com.chaos.module_shop.store.model.BatchCartProductBean
import com.chaos.module_shop.store.model.CartBean
import com.chaos.module_shop.store.model.CartProductBean
import java.util.ArrayList

class OrderSubmitFragment : BaseMvvmFragment<ShopOrderFragmentSubmitBinding, OrderFragmentViewModel>() {

    private var businessString: String? = null
    private var latitude: String? = null
    private var longitude: String? = null
    private var isOpenNotice: String? = null // 跨境需求 协议是否勾选
    private var isPromotionCode = false // 是否勾选输入促销码
    private var mPromotionCode: String = ""
    var actionTag: String = ""
    private var appointmentType = 0
    var cartBean: CartBean = CartBean()
    private var calculateBean: CalculateBean? = null
    private var addressBean: AddressShopBean? = AddressShopBean() // 收货地址
    private var submitOrderShopBean = SubmitOrderShopBean() // 提交订单信息
    private var mDeliveryTimeList: ArrayList<DeliveryTimeDTOList>? = null

    companion object {
        fun newInstance(data: Bundle): OrderSubmitFragment {
            return OrderSubmitFragment().apply {
                arguments = data
            }
        }
    }

    fun submitClick() {
        StatisticsUtils.onClickAction(
            context,
            businessString + "填写订单_点击 提交订单"
        )
        // 地址为空判断
        if (addressBean?.addressNo.isNullOrEmpty()) {
            getCommonConfirmDialog(
                mActivity, "", getString(com.chaos.module_shop.R.string.choose_address_tips),
                "", mActivity.getString(com.chaos.lib_common.R.string.ok), {}, {}, true
            ).show()
            return
        } else if (!addressBean.checkShopAddressInfoComplete("tinhnow")) {
            getCommonConfirmDialog(
                mActivity, "", getString(com.chaos.module_shop.R.string.addr_tip),
                "", mActivity.getString(com.chaos.lib_common.R.string.ok), {}, {}, true
            ).show()
            return
        }
        if (submitOrderShopBean.paymentMethodId.isNullOrEmpty()) {
            getCommonConfirmDialog(
                mActivity, "", getString(com.chaos.module_shop.R.string.pay_method_empty),
                "", mActivity.getString(com.chaos.lib_common.R.string.ok), {}, {}, true
            ).show()
            return
        }
        // 跨境需求 勾选协议判断
        if (isOverSea() && isOpenNotice == "1") {
            // The check uses == false, so a missing binding or checkbox (null) does not block
            // submission.
            if (mBinding?.cbClause?.isChecked == false) {
                mBinding?.scrollView?.fullScroll(View.FOCUS_DOWN)
                ToastUtil.showToast(getString(com.chaos.module_shop.R.string.read_terms))
                return
            }
        }
        // 选择物流
        val deliveryCorpCode = submitOrderShopBean.deliveryCorpCode
        if (isOverSea() && deliveryCorpCode.isNullOrEmpty()) {
            ToastUtil.showToast(ToastUtil.LEVEL_I, getString(com.chaos.module_shop.R.string.please_select_logistics))
            return
        }

        // With no appointment type chosen and delivery time slots available, the time picker opens
        // instead of submitting.
        if (appointmentType == 0 && ValidateUtils.isValidate(mDeliveryTimeList)) {
            showTimeSelectPopView()
            return
        }
        // Submission is blocked while the promotion code box is ticked but no code has been
        // entered yet.
        if (isPromotionCode && mPromotionCode.isEmpty()) {
            // 打开输入优惠码弹出框
            showInputPromotion()
            return
        }

        // Payment type codes "10", "11" and "12" map to statistics labels. Any other value is
        // reported as an empty string.
        val staticParams = StatisticsUtils.getStaticParams(
            "付款方式",
            when {
                submitOrderShopBean.payType == "10" -> "货到付款"
                submitOrderShopBean.payType == "11" -> "在线支付"
                submitOrderShopBean.payType == "12" -> "线下转账"
                else -> ""
            }
        )

        StatisticsUtils.onClickAction(
            context,
            businessString + "填写订单_选择付款方式",
            "",
            staticParams
        )
        val mActionTag = actionTag
        StatisticsUtils.onClickAction(
            context,
            when {
                // The first five tags are compared through toString(), and the last two through
                // name. When no tag matches, including an empty actionTag, the event counts as a
                // product-detail conversion.
                mActionTag == Constans.TINHNOW.ActionTag.HOME_SEARCH.toString() -> "[电商]首页_点击搜索_提交订单"
                mActionTag == Constans.TINHNOW.ActionTag.HOME_BANNER.toString() -> "[电商]首页_点击banner广告图_提交订单"
                mActionTag == Constans.TINHNOW.ActionTag.HOME_KINGKONG.toString() -> "[电商]首页_点击金刚区入口_提交订单"
                mActionTag == Constans.TINHNOW.ActionTag.HOME_AD_GROUP.toString() -> "[电商]首页_点击广告位_提交订单"
                mActionTag == Constans.TINHNOW.ActionTag.HOME_CATEGORY_TAB.toString() -> "[电商]首页_点击分类tab_提交订单"
                mActionTag == Constans.TINHNOW.ActionTag.SHOP_CART_SETTLEMENT.name -> businessString + "购物车转化率_提交订单"
                mActionTag == Constans.TINHNOW.ActionTag.SHOP_SPECIAL_TOPIC.name -> businessString + "商品专题转化率_提交订单"
                else -> businessString + "商品详情转化率_提交订单"
            }
        )
        // Any invalid products returned by the last price calculation stop the order here and show
        // an error popup. The duplicate-order check runs only when there are none.
        if (ValidateUtils.isValidate(calculateBean?.invalidProducts)) {
            // 出现下单失败的商品
            val list = ArrayList<CartProductBean>()
            // Items whose SKU has no isInvalidSku flag are collected here, and each one's name,
            // picture, quantity and price are copied onto its parent group entry. The same group
            // object is added once per matching SKU, so the list can hold repeated references that
            // all show the values of the last SKU.
            cartBean.shopCartGoodsItemRspDTOS?.forEach { item ->
                val shopCartItemDTOS = item.shopCartItemDTOS?.filter {
                    it.isInvalidSku == null
                } as MutableList<BatchCartProductBean>
                shopCartItemDTOS.forEach {
                    item.goodsName = it.goodsName
                    item.picture = it.picture
                    item.goodsSkuName = it.goodsSkuName ?: ""
                    item.purchaseQuantity = it.purchaseQuantity
                    item.isInvalidProduct = true
                    it.salePrice?.let { item.salePrice = it }
                    list.add(item)
                }
            }
            // If no SKU passed the filter, every item counts as expired. The list is rebuilt from
            // all SKUs with their invalidMsg, and the popup hides the submit button so the order
            // cannot go on.
            if (list.size == 0) {
                list.clear()
                cartBean.shopCartGoodsItemRspDTOS?.forEach { item ->
                    item.shopCartItemDTOS?.forEach {
                        item.goodsName = it.goodsName
                        item.picture = it.picture
                        item.goodsSkuName = it.goodsSkuName ?: ""
                        item.purchaseQuantity = it.purchaseQuantity
                        item.invalidMsg = it.invalidMsg ?: ""
                        it.salePrice?.let { item.salePrice = it }
                        list.add(item)
                    }
                }
                //下单商品全部失效，去掉提交按钮
                showOversearErrorPopView(
                    title = getString(com.chaos.module_shop.R.string.items_have_expired),
                    hideSubmitBtn = true, goodsList = list
                )
            }else{
                //下单商品有效，正常提示框
                showOversearErrorPopView(title = getString(com.chaos.module_shop.R.string.current_order_product),
                    hideSubmitBtn = false, goodsList = list)
            }
        } else {
            checkOrderRepeat()
        }
    }

    private fun checkOrderRepeat() {
        // If storeNo is null, nothing is sent and the loading view is never hidden by this method.
        showLoadingView()

        submitOrderShopBean?.let {
            it.storeNo?.let { storeNo ->
                val body = BeforeSubmitBody()
                body.storeRegionReqDTO = StoreRegionReqDTO()
                body.createOrderDuplicateCheckReq = CreateOrderDuplicateCheckReq()

                body.storeRegionReqDTO?.let {
                    it.paymentMethod = submitOrderShopBean.payMethod
                    it.latitude = latitude
                    it.longitude = longitude
                    it.storeNo = storeNo
                }

                body.createOrderDuplicateCheckReq?.let {
                    it.storeNo = storeNo
                    // One entry per cart SKU. A missing purchase quantity is sent as 0.
                    val duplicateSkuDTOList = arrayListOf<DuplicateSkuDTO>()
                    cartBean.shopCartGoodsItemRspDTOS?.forEach { item ->
                        item.shopCartItemDTOS?.forEach { goodsItem ->
                            duplicateSkuDTOList.add(
                                DuplicateSkuDTO(
                                    quantity = goodsItem.purchaseQuantity?.toInt() ?: 0,
                                    goodsSkuId = goodsItem.goodsSkuId
                                )
                            )
                        }
                    }
                    it.duplicateSkuDTOList = duplicateSkuDTOList
                }

                // The error callback is empty, so a failed request gives no feedback from here.
                ShopDataLoader.getInstance().beforeSubmit(body)
                    .subscribe(
                        {
                            // Only an explicit true result counts as a possible duplicate order;
                            // it then shows a confirmation with the returned store region. A false
                            // or missing result submits directly. In both branches nothing happens
                            // if regionStoreRespDTO is null.
                            if (it.data?.createOrderDuplicateCheckRes != null && it.data?.createOrderDuplicateCheckRes?.result == true) {
                                it.data?.let {
                                    it.regionStoreRespDTO?.let {
                                        showRepeatOrder(regionStoreRespDTO = it)
                                    }
                                }
                            } else {
                                it.data?.let {
                                    it.regionStoreRespDTO?.let {
                                        submitOrder(it)
                                    }
                                }
                            }
                        }, { }
                    )
            }
        }
    }

}
