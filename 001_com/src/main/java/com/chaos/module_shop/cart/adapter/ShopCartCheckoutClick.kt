/*
 * Builds the checkout request for one store row, except that a store whose merchantStoreStatus is
 * "CLOSED" opens the delete dialog instead. Otherwise the items that are checkable, operable and
 * checked are grouped by goodsId into CartProductBean entries. Each entry carries one
 * BatchCartProductBean per SKU and a combined weight, and the entries are wrapped in a fresh
 * CartBean. That bean goes to the order submit route, and to onSettle, only when the adapter has
 * an iSubmit set.
 */
package com.chaos.module_shop.cart.adapter

import com.chaos.lib_common.utils.ValidateUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.Constans
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_shop.cart.model.GoodsIdBean
import com.chaos.module_shop.store.model.BatchCartProductBean
import com.chaos.module_shop.store.model.CartBean
import com.chaos.module_shop.store.model.CartProductBean
import com.chaos.module_shop.store.model.Price
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import kotlin.jvm.internal.Ref

internal class ShopCartCheckoutClick(
    private val item: CartBean,
    private val adapter: ShopCartAdapter,
    private val recycleView: Ref.ObjectRef<SwipeRecyclerView>,
    private val datas: MutableList<CartBean>
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        // A "CLOSED" store cannot be settled here; the tap becomes a delete request handled by
        // DeleteDialogCallback, labelled with the adapter's businessString.
        if (item.merchantStoreStatus == "CLOSED") {
            adapter.ichange.doDelete(
                DeleteDialogCallback(
                    item,
                    adapter,
                    recycleView,
                    datas,
                ),
                adapter.businessString
            )
        } else {
            // 数据上报
            StatisticsUtils.onClickAction(adapter.context, adapter.businessString + "购物车_点击结算")
            // Output list of per-goods entries, in the order in which each goodsId first appears.
            val shopCartItemDTOS = arrayListOf<CartProductBean>()
            val cartBean = item
            // This is null when the store has no item list; then no entries are built and the
            // submitted list is empty.
            val cartBeanGroupBy =
                cartBean.shopCartItemDTOS?.filter { it.checkable && it.operateable && it.checked }

            // 按 goodsId 合并同一商品的规格
            var map = arrayListOf<GoodsIdBean>()
            cartBeanGroupBy?.forEachIndexed { _, cartItemEntity ->
                val arrayList = map.filter {
                    it.goodsIds == cartItemEntity.goodsId
                }
                // When isValidate accepts the match list, this goods is treated as already having
                // an entry, found through the first match's index.
                if (ValidateUtils.isValidate(arrayList)) {
                    val batchCartProductBean = shopCartItemDTOS.get(arrayList[0].index)
                    // An empty weight, or the literal text "null", clears it. Otherwise it becomes
                    // weight / 1000 × purchaseQuantity, so 500 and 3 give 1.5. The result is
                    // written back onto the cart item itself.
                    if (cartItemEntity.weight.isNullOrEmpty() || cartItemEntity.weight.equals("null")) {
                        cartItemEntity.weight = null
                    } else {
                        // 获取实际总重量
                        cartItemEntity.weight = NumCalculateUtils.mul(
                            NumCalculateUtils.div(
                                cartItemEntity.weight ?: "", "1000"
                            ).toString(), cartItemEntity.purchaseQuantity
                        ).toString()
                    }
                    // The entry's weight accumulates each SKU's total, with a missing side counted
                    // as "0"; for example, 1.5 plus 0.8 gives 2.3.
                    if (null != batchCartProductBean) {
                        batchCartProductBean.weight =
                            NumCalculateUtils.add(
                                cartItemEntity.weight ?: "0", batchCartProductBean.weight ?: "0"
                            ).toString()
                    }
                    // Appends this SKU's line to the existing entry; sp is copied only when
                    // GlobalVarUtils.isSupplier() is false.
                    BatchCartProductBean().apply {
                        picture = cartItemEntity?.picture ?: ""
                        goodsSkuName = cartItemEntity?.goodsSkuName
                        goodsSkuId = cartItemEntity?.goodsSkuId ?: ""
                        cartItemEntity.salePrice?.let { salePrice = Price(amount = it.amount) }
                        purchaseQuantity = cartItemEntity?.purchaseQuantity ?: ""
                        type = cartItemEntity?.type
                        this.freightSetting = cartItemEntity?.freightSetting
                        if (!GlobalVarUtils.isSupplier()) {
                            this.sp = cartItemEntity?.sp
                        }

                        this.goodsSkuId = cartItemEntity?.goodsSkuId ?: ""
                        itemDisplayNo = cartItemEntity?.itemDisplayNo ?: ""
                    }.let { it1 -> batchCartProductBean?.shopCartItemDTOS?.add(it1) }
                } else {
                    // For the first SKU of a goods, the index is the list size before the add
                    // below, so the map points at the entry about to be created.
                    map.add(GoodsIdBean(shopCartItemDTOS.size, cartItemEntity.goodsId))
                    cartItemEntity?.apply {
                        if (weight.isNullOrEmpty() || weight.equals("null")) {
                            weight = null
                        } else {
                            // 获取实际总重量
                            weight = NumCalculateUtils.mul(
                                NumCalculateUtils.div(
                                    weight ?: "", "1000"
                                ).toString(), purchaseQuantity
                            ).toString()
                        }
                    }
                    // A new entry takes its goods-level fields from this item and its type from
                    // the store. It starts with a single SKU line whose type comes from
                    // productType.
                    shopCartItemDTOS.add(
                        CartProductBean(
                            freightSetting = cartItemEntity.freightSetting,
                            goodsName = cartItemEntity.goodsName,
                            picture = cartItemEntity.picture,
                            weight = cartItemEntity.weight,
                            goodsId = cartItemEntity.goodsId,
                            productType = cartItemEntity.productType,
                            type = cartBean.type,
                            shopCartItemDTOS = mutableListOf(BatchCartProductBean().apply {
                                picture = cartItemEntity?.picture ?: ""
                                goodsSkuName = cartItemEntity?.goodsSkuName
                                goodsSkuId = cartItemEntity?.goodsSkuId ?: ""
                                cartItemEntity.salePrice?.let { salePrice = Price(amount = it.amount) }
                                purchaseQuantity = cartItemEntity?.purchaseQuantity ?: ""
                                type = cartItemEntity?.productType
                                this.freightSetting = cartItemEntity?.freightSetting
                                if (!GlobalVarUtils.isSupplier()) {
                                    this.sp = cartItemEntity?.sp
                                }

                                this.goodsSkuId = cartItemEntity?.goodsSkuId ?: ""
                                itemDisplayNo = cartItemEntity?.itemDisplayNo ?: ""

                            })
                        )
                    )
                }
            }

            // A new CartBean is built rather than reusing item. It carries the grouped list, the
            // adapter's current vatAmount and vatRateR, an empty trial Price and entry "single".
            val cartBeanSubmit: CartBean = CartBean(
                merchantDisplayNo = cartBean.merchantDisplayNo,
                merchantNo = cartBean.merchantNo,
                createTime = cartBean.createTime,
                currency = cartBean.currency,
                delState = cartBean.delState,
                id = cartBean.id,
                merchantStoreStatus = cartBean.merchantStoreStatus,
                packingFee = cartBean.packingFee,
                storeId = cartBean.storeId,
                storeName = cartBean.storeName,
                storeNameKm = cartBean.storeNameKm,
                storeNameZh = cartBean.storeNameZh,
                totalProductMoney = cartBean.totalProductMoney,
                updateTime = cartBean.updateTime,
                vatAmount = adapter.vatAmount,
                version = cartBean.version,
                checked = cartBean.checked,
                checkable = cartBean.checkable,
                total = cartBean.total,
                vatRate = adapter.vatRateR,
                storeNo = cartBean.storeNo,
                trial = Price(),
                deliverPro = cartBean.deliverPro,
                marketType = cartBean.marketType,
                shareCode = cartBean.shareCode,
                type = cartBean.type,
                trialType = cartBean.type,
                entry = "single",
                shopCartGoodsItemRspDTOS = shopCartItemDTOS
            )
            // Without iSubmit, nothing happens after the grouping. With it, the route opens with
            // the settlement action tag and the bean, and onSettle, if set, receives the same
            // bean.
            if (null != adapter.iSubmit) {
                ARouter.getInstance().build("/shop/order_submit")
                    .withString(
                        "action_tag", Constans.TINHNOW.ActionTag.SHOP_CART_SETTLEMENT.name
                    ).withSerializable("cart_bean", cartBeanSubmit).apply {
                        RouterUtil.navigateTo(this)
                        adapter.onItemClick?.onSettle(cartBeanSubmit)
                    }
            }
        }
    }
}
