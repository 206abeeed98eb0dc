package com.chaos.module_shop.order.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.extension.getRecycleView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.obj2Int
import com.chaos.module_shop.databinding.ShopOrderFragmentSubmitBinding
import com.chaos.module_shop.home.adapter.OrderSubmitAdapterShop
import com.chaos.module_shop.home.model.PropertyInfo
import com.chaos.module_shop.home.model.SaveOrderBeanShop
import com.chaos.module_shop.home.model.SaveOrderItemBean
import com.chaos.module_shop.home.model.SubmitOrderShopBean
import com.chaos.module_shop.order.viewmodel.OrderFragmentViewModel
import com.chaos.module_shop.store.model.CartBean
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class OrderSubmitFragment :
    BaseMvvmFragment<ShopOrderFragmentSubmitBinding, OrderFragmentViewModel>() {

    var cartBean: CartBean = CartBean()

    private var submitOrderShopBean: SubmitOrderShopBean = SubmitOrderShopBean()

    // Refreshes the cart UI: the overseas and self-store tags, the store name, the
    // product lists, the freight and total amounts, and builds the order to submit.
    private fun updateCartUI() {
        val isOverSea = isOverSea()
        // Overseas orders replace both delivery tips with the international shipping text. The
        // self-store tag is only checked for non-overseas carts, so the two tags are never both
        // made visible here.
        if (isOverSea) {
            mBinding?.root?.getTextView(R.id.delivery_tips)?.text =
                getString(R.string.international_shipping)
            mBinding?.root?.getTextView(R.id.free_delivery_tips)?.text =
                getString(R.string.international_shipping)
            mBinding?.tvTag?.visibility = View.VISIBLE
        } else {
            if (isSelfStore()) {
                mBinding?.tvSelfTag?.visibility = View.VISIBLE
            }
        }

        cartBean.let { cartBean ->
            submitOrderShopBean.storeNo = cartBean.storeNo
            mBinding?.apply {
                store.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.store_icon, 0, 0, 0)
                // The store name follows the app language. For Khmer or Chinese, an empty or null
                // localized name falls back to the default name, and any other language uses the
                // default name directly.
                if (GlobalVarUtils.lang == context?.getString(R.string.language_en)) {
                    store.text = cartBean.storeName
                } else if (GlobalVarUtils.lang == context?.getString(R.string.language_khmer)) {
                    store.text = cartBean.storeNameKm.orEmpty().ifEmpty { cartBean.storeName }
                } else if (GlobalVarUtils.lang == context?.getString(R.string.language_zh)) {
                    store.text = cartBean.storeNameZh.orEmpty().ifEmpty { cartBean.storeName }
                } else {
                    store.text = cartBean.storeName
                }

                val adapter = OrderSubmitAdapterShop()
                // The normal list holds items whose freight setting is not "1". Items with freight
                // setting "1" go to the second list further down.
                var normalItems = cartBean.shopCartGoodsItemRspDTOS?.filter {
                    it.freightSetting != "1"
                }

                root.getRecycleView(R.id.product_recyclerView).layoutManager =
                    LinearLayoutManager(context)
                // With no normal items the first freight section is hidden, but the non-overseas
                // check below can show it again.
                if (normalItems.isNullOrEmpty()) {
                    freightLayout.root.visibility = View.GONE
                } else {
                    root.getRecycleView(R.id.product_recyclerView).adapter = adapter
                    adapter.setNewData(normalItems)
                }

                var freeItems =
                    cartBean.shopCartGoodsItemRspDTOS?.filter { it.type != "OVERSEAS_SHOPPING" }
                // This runs after the normal list is set up, so when any non-overseas item exists
                // it decides what the first list shows and which items the subtotal sums.
                freeItems?.let {
                    if (it.isNotEmpty()) {
                        freightLayout.root.visibility = View.VISIBLE
                        root.getTextView(R.id.tv_mail).visibility = View.GONE
                        root.getTextView(R.id.tv_collect_criterion).visibility = View.GONE
                        root.getRecycleView(R.id.product_recyclerView).adapter = adapter
                        // The list shows the whole cart, replacing the data set above, because
                        // both branches use the same adapter instance.
                        adapter.setNewData(cartBean.shopCartGoodsItemRspDTOS)
                        // From here on the subtotal below sums every item that is not overseas
                        // shopping, not only the items without the "1" freight setting.
                        normalItems = it
                    }
                }

                var totalAmount = 0.0
                normalItems?.forEach { product ->
                    product.shopCartItemDTOS?.forEach {
                        // Only SKUs whose invalid flag is null are summed. Any non-null value,
                        // whether true or false, leaves the SKU out of the displayed amount.
                        if (it.isInvalidSku == null) {
                            // The amounts go through NumCalculateUtils as strings rather than as
                            // raw double multiplication. For example, 2 units at 1.10 add 2.20 to
                            // the total.
                            totalAmount = NumCalculateUtils.add(
                                totalAmount,
                                NumCalculateUtils.mul(
                                    it.salePrice?.amount.toString(),
                                    it.purchaseQuantity.toString()
                                )
                            )
                        }
                    }
                }

                // The total is always shown in dollars with two decimals, so 3.456 displays as
                // "$3.46".
                root.getTextView(R.id.total_amount).text =
                    "$" + String.format("%.2f", totalAmount)


                root.getRecycleView(R.id.free_product_recyclerView).layoutManager =
                    LinearLayoutManager(context)
                val freeAdapter = OrderSubmitAdapterShop()
                val freeCartProductItems = cartBean.shopCartGoodsItemRspDTOS?.filter {
                    it.freightSetting == "1"
                }
                if (freeCartProductItems.isNullOrEmpty()) {
                    freeFreightLayout.root.visibility = View.GONE
                } else {
                    root.getRecycleView(R.id.free_product_recyclerView).adapter = freeAdapter
                    freeAdapter.setNewData(freeCartProductItems)
                }
                var freeTotalAmount = 0.0
                freeCartProductItems?.forEach { product ->
                    product.shopCartItemDTOS?.forEach {
                        if (it.isInvalidSku == null) {
                            freeTotalAmount = NumCalculateUtils.add(
                                freeTotalAmount,
                                NumCalculateUtils.mul(
                                    it.salePrice?.amount.toString(),
                                    it.purchaseQuantity.toString()
                                )
                            )
                        }
                    }
                }

                root.getTextView(R.id.free_total_amount).text =
                    "$" + String.format("%.2f", freeTotalAmount)

                //计算总共花费
                var totalPrice = 0.0
                // The grand total covers every group in the cart with no check of the invalid
                // flags. It is sent as the order's total price string, not shown on screen.
                cartBean.shopCartGoodsItemRspDTOS?.let {
                    it.forEach { data ->
                        val count = data.purchaseQuantity.obj2Int()
                        totalPrice = NumCalculateUtils.add(
                            totalPrice,
                            NumCalculateUtils.mul(
                                data.salePrice.amount.obj2Double(),
                                data.purchaseQuantity.obj2Double()
                            )
                        )
                    }
                }
                val listShop = arrayListOf<SaveOrderBeanShop>()
                val listSub = arrayListOf<SaveOrderItemBean>()
                val listSubHash = hashSetOf<PropertyInfo>()
                cartBean.shopCartGoodsItemRspDTOS?.let {
                    for (itt in it) {
                        listShop.clear()
                        listSubHash.clear()
                        itt.shopCartItemDTOS?.let {
                            for (bean in it) {
                                bean.properties?.let { its ->
                                    for (property in its) {
                                        // Each selected property becomes a PropertyInfo holding
                                        // the property id and the chosen selection id. Because
                                        // they are collected in a hash set, the set's equality
                                        // rules decide which entries count as duplicates.
                                        val proInfo = PropertyInfo()
                                        proInfo.propertyId = property.productPropertyId
                                        proInfo.propertySelectionId = property.id
                                        listSubHash.add(proInfo)
                                    }
                                }
                                val subm = SaveOrderItemBean(
                                    bean.itemDisplayNo,
                                    bean.salePrice?.amount,
                                    bean.inEffectVersionId,
                                    bean.goodsId,
                                    bean.purchaseQuantity,
                                    discountPrice = bean.discountPrice,
                                    bean.goodsSkuId,
                                    bean.goodsName,
                                    bean.picture,
                                    listSubHash,
                                    shareCode = bean.shareCode,
                                    sp = bean.sp,
                                    bean.isInvalidSku
                                )
                                listSub.add(subm)
                            }
                        }
                    }
                }

                // The cart is wrapped as a single merchant entry, and the fixed false argument is
                // passed for every order.
                val shop = SaveOrderBeanShop(
                    cartBean.merchantNo,
                    cartBean.storeNo,
                    cartBean.createTime,
                    cartBean.currency,
                    cartBean.delState,
                    cartBean.id,
                    cartBean.merchantStoreStatus,
                    packingFee = cartBean.packingFee?.amount,
                    listSub,
                    cartBean.storeId,
                    cartBean.storeName,
                    cartBean.storeNameKm,
                    cartBean.storeNameZh,
                    totalPrice.toString(),
                    cartBean.updateTime,
                    cartBean.valueAddedTax?.amount,
                    cartBean.version,
                    cartBean.checked,
                    false,
                    cartBean.total?.amount,
                    vatRate = cartBean.vatRate
                )

                listShop.add(shop)
                // The order built here is stored in this fragment's state for submission.
                submitOrderShopBean.merchantCartDTOS = listShop
                count.text = getString(R.string.subtotal)
                // Groups whose invalid-product flag is null count as orderable.
                val cartListEnable = cartBean.shopCartGoodsItemRspDTOS?.filter {
                    it.isInvalidProduct == null
                }
                // The submit button is only ever turned off here, never turned back on, when
                // ValidateUtils rejects the filtered list.
                if (!ValidateUtils.isValidate(cartListEnable)) {
                    mBinding?.tvSubmit?.isEnabled = false // 无库存商品txt反灰
                }
            }
        }
    }

    override fun onSimpleBackClick() {
        // When hosted by the submit activity, going back closes that activity before the base
        // class handles the back click.
        if (activity?.javaClass?.simpleName == "OrderSubmitActivity") {
            activity?.finish()
        }
        super.onSimpleBackClick()
    }

}
