/*
 * Handles the SKU picker's callbacks on the goods detail page. A submit either adds the chosen SKU
 * to the cart through the fragment's view model (mode 0) or builds a one-item order CartBean and
 * routes to order submission; a logged-out user is sent to login instead. The fragment's
 * detailBean, supplierId, shareCode, buyType and tracking fields supply most of the values.
 */
package com.chaos.module_shop.main.ui

import android.content.Context

import com.chaos.lib_common.utils.ValidateUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.CartAddTinhParmsBean
import com.chaos.module_common_business.model.SkuList
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_shop.R
import com.chaos.module_shop.common.view.SkuView
import com.chaos.module_shop.main.model.BuyType
import com.chaos.module_shop.main.model.GoodsDetailBean
import com.chaos.module_shop.store.model.BatchCartProductBean
import com.chaos.module_shop.store.model.CartBean
import com.chaos.module_shop.store.model.CartProductBean
import com.chaos.module_shop.store.model.Property
import com.chaos.rpc.LoginLoader

class GoodsDetailFragmentSkuClickListener(private val mode: Int?, private val context: Context?, private val fragment: GoodsDetailFragment, private val skuView: SkuView, private val detailTempBean: GoodsDetailBean) : com.chaos.module_shop.common.view.SkuView.ISkuClickListener {
    /**
     * An invalid value falls back to showing all spec names as the default choice: specs named
     * Color and Size give the list text [Color, Size], trimmed to Color, Size.
     */
    override fun sizeChoose(value: String) {
        if (!ValidateUtils.isValidate(value)) {
            val str = fragment.detailBean.specs?.map { it.name }
            fragment.goodsDetailAdapter?.setDefalutChoose(str.toString().trim('[', ']'))
        }
    }

    /**
     * inputCount only hides the fragment's soft keyboard.
     */
    override fun inputCount() {
        fragment.hideSoftInput()
    }

    override fun submit(cartBean: CartAddTinhParmsBean) {
        // Neither cart nor order work runs without login; the login route is tagged with the
        // TinhNow business line.
        if (!LoginLoader.getInstance().isLogin) {
            ARouter.getInstance().build("/home/login_activity")
                    .withString("businessLine", "TinhNow").navigation()
        } else {
            if (mode == 0) {
                StatisticsUtils.onClickAction(context, fragment.businessString + "商品详情页_加入购物车")
                // sp carries the supplier id only when the picker's role is seller, otherwise an
                // empty string.
                val sp = if (skuView.role == "seller") fragment.supplierId else ""
                val buyType = if (BuyType.batch == fragment.buyType) "batch" else "single"
                cartBean.shareCode = fragment.shareCode
                cartBean.sp = sp
                cartBean.buyType = buyType
                // The cart request always lists exactly one SKU with its quantity, and ids holds
                // that same SKU id for tracking.
                val list = ArrayList<SkuList>()
                val ids = ArrayList<Any>()
                list.add(SkuList(cartBean.goodsSkuId, cartBean.quantity))
                ids.add(cartBean.goodsSkuId)
                // A null quantity is recorded as 0.
                fragment.addCartQuantity = cartBean.quantity?.toInt()?:0
                cartBean.skuList = list
                LKDataManager.addShop("14",fragment.mStandardcollectionSource,fragment.mStandardcollectionAssociatedid,
                        cartBean.goodsId,fragment.detailBean.storeNo,fragment)
                // The loading view is shown just before addCart starts the request.
                fragment.showLoadingView("")
                fragment.mViewModel.addCart(cartBean)
                // Tracking payload: the product id, the one-element SKU id list, and buyerId only
                // for supplier products.
                var map = HashMap<String, Any?>()
                map["productId"] = fragment.detailBean.productId ?: ""
                map["skuId"] = ids
                if (fragment.detailBean?.isSupplier == true)
                    map.put("buyerId", GlobalVarUtils.supplierId)
                fragment.mixpanel(fragment.pageId.toString(),"add_cart",map)
            }
            else {
                // Buy-now path: the order is nested as one store, holding one product, holding one
                // SKU item, with the currency fixed to USD.
                StatisticsUtils.onClickAction(context, fragment.businessString + "商品详情页_立即购买")
                val orderCartBean = CartBean()
                // The picker is dismissed before the order is assembled and the route starts.
                fragment.skuView?.dismiss()
                orderCartBean.storeName = detailTempBean.storeName
                orderCartBean.storeNo = cartBean.storeNo
                orderCartBean.currency = "USD"
                val shopCartGoodsItemRspDTOS = ArrayList<CartProductBean>()
                val cartProductBean = CartProductBean()
                cartProductBean.freightSetting = fragment.detailBean.freightSetting
                cartProductBean.goodsName = fragment.detailBean.name ?: ""
                cartProductBean.picture = cartBean.skuPic
                cartProductBean.weight = cartBean.weight
                cartProductBean.type = fragment.detailBean.storeType
                cartProductBean.goodsId = fragment.detailBean?.productId ?: ""
                val shopCartItemDTOS = ArrayList<BatchCartProductBean>()
                val item = BatchCartProductBean()
                item.picture = cartBean.skuPic
                // The !! throws when the product has no name, unlike goodsName above which falls
                // back to an empty string.
                item.goodsName = fragment.detailBean.name!!
                val list = ArrayList<Property>()
                // Each selected SKU property is copied, with its additional price, into the store
                // model's Property type.
                cartBean.skuProperty.forEach {
                    val price = com.chaos.module_shop.store.model.Price(
                            it.additionalPrice.amount,
                            it.additionalPrice.cent,
                            it.additionalPrice.centFactor,
                            it.additionalPrice.currency
                    )
                    com.chaos.module_shop.store.model.Property(
                            price,
                            it.id,
                            it.name,
                            it.nameKm,
                            it.nameZh,
                            it.productPropertyId,
                            it.propertyId
                    ).let { item -> list.add(item) }
                }
                item.properties = list
                item.goodsId = cartBean.goodsId
                item.goodsSkuId = cartBean.goodsSkuId
                item.goodsSkuName = cartBean.goodsSkuName
                // Only the amount of the price is carried over; with no price, salePrice stays
                // unset.
                cartBean.price?.let { it1 ->
                    item.salePrice = com.chaos.module_shop.store.model.Price(
                            it1.amount
                    )

                }
                item.purchaseQuantity = cartBean.quantity
                item.shareCode = fragment.shareCode
                item.type = fragment.detailBean.type

                item.freightSetting = fragment.detailBean.freightSetting
                item.weight = cartBean.weight
                // Here sp is set only when the role is not seller, the opposite condition from the
                // cart path.
                if (skuView.role != "seller") item.sp = fragment.supplierId
                shopCartItemDTOS.add(item)
                cartProductBean.shopCartItemDTOS = shopCartItemDTOS
                shopCartGoodsItemRspDTOS.add(cartProductBean)
                orderCartBean.shopCartGoodsItemRspDTOS = shopCartGoodsItemRspDTOS
                orderCartBean.buyType = fragment.buyType?.name
                orderCartBean.type = fragment.detailBean.storeType
                // For limited-purchase products, navigation happens only when canBuy is true;
                // otherwise a confirm dialog shows the limit tip, and nothing shows if context is
                // null. Products without a limit go straight to order submission with the same
                // extras.
                if (fragment.detailBean.goodsLimitBuy){
                    if (fragment.detailBean.canBuy)
                        RouterUtil.navigateTo(ARouter.getInstance().build("/shop/order_submit")
                                .withSerializable("cart_bean", orderCartBean)
                                .withString("action_tag",fragment.actionTag)
                                .withString("standardcollection_source",fragment.mStandardcollectionSource)
                                .withString("standardcollection_associatedid",fragment.mStandardcollectionAssociatedid), 1)
                    else
                        context?.getString(R.string.limit_buy_tips)?.let { msg ->
                            fragment.getCommonConfirmDialog(skuView.mActivity,"",msg,"",fragment.getString(R.string.ok),{},{},true).show()
                        }
                }
                else
                    RouterUtil.navigateTo(ARouter.getInstance().build("/shop/order_submit")
                            .withSerializable("cart_bean", orderCartBean)
                            .withString("action_tag",fragment.actionTag)
                            .withString("standardcollection_source",fragment.mStandardcollectionSource)
                            .withString("standardcollection_associatedid",fragment.mStandardcollectionAssociatedid), 1)
            }
        }
    }
}
