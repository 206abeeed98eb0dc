/*
 * Handles a tap on a cart product's check box. When the merchant is reported busy, the tap is
 * undone and a toast is shown. Otherwise the item takes the box's state and the selected amount is
 * recomputed. For cart type "11" the amount is summed locally from price times quantity. For other
 * types the checked items are sent to DataLoader.trial, and the response sets VAT, activity
 * numbers, limits and per-item discounts. Either way, checkStatusChanged is told when every
 * operable, checkable item matches the tapped item's state.
 */
package com.chaos.superapp.home.adapter

import com.chaos.lib_common.bean.CartProductBean
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.model.obj2Double
import com.chaos.superapp.R
import com.chaos.superapp.databinding.ItemCartProductBinding
import com.chaos.superapp.home.fragment.merchant.detail.CartFragment
import com.chaos.superapp.home.model.TrialParamsBean
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.extension.calcuteLimit

internal class CartProductCheckClickAction(
    private val cartAdapter: CartAdapter2,
    private val productAdapter: CartAdapter2.CartProductAdapter2,
    private val binding: ItemCartProductBinding,
    private val item: CartProductBean
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // When busyUnAvailable returns true for the order status, the box is reset to unchecked
        // and the method returns before item.checked changes.
        val status = cartAdapter.busyUnAvailable(productAdapter.fullOrderStatus)
        if (status) {
            binding.checkProduct.isChecked = false
            val error: String = productAdapter.context.getString(R.string.delivery_merchant_busy)
            ToastUtil.showToast(error)
            return
        }
        // item.checked follows the box, and both the amount sums and the all-checked test below
        // read it.
        item.checked = binding.checkProduct.isChecked
        var totalAmount = 0.0
        productAdapter.totalAmount = 0.0
        // Only cart type "11" totals locally and returns without a trial request. For example,
        // eligible items at 2.5 x 2 and 1.0 x 3 give 8.0.
        if (CartFragment.mCartType == "11") {
            productAdapter.data.shopCartItemDTOS?.forEach { shopCartItemDTO ->
                //被勾选的、可以勾选的、上架的、有库存的商品累加值
                if (shopCartItemDTO.checked && shopCartItemDTO.checkable && shopCartItemDTO.goodsState == "10"//正常在售
                    && shopCartItemDTO.availableStock != "0"//有可用库存
                ) {
                    //商品售价 * 购买数量
                    totalAmount = NumCalculateUtils.add(
                        totalAmount, NumCalculateUtils.mul(
                            shopCartItemDTO.salePrice.amount,
                            shopCartItemDTO.purchaseQuantity
                        )
                    )
                }
            }
            // The local sum is passed as a string, with no trial data.
            productAdapter.seleAmountChanged.changed(null, totalAmount.toString())
            val actionCheckStatus = item.checked
            // For example, with three operable, checkable items, checking the last one while the
            // other two are checked gives true. An empty filtered list also gives true through
            // all, and a null list gives true through ?: true.
            val isCheckAll = productAdapter.data.shopCartItemDTOS?.filter {
                it.operateable && it.checkable//不可用和不可勾选的除外
            }?.all {
                //true表示子商品全部为选中状态
                it.checked == actionCheckStatus//不可用状态不参与勾选判定
            } ?: true
            if (isCheckAll) {
                productAdapter.checkStatusChanged.checked(item.checked)
            }
            return
        }
        // Every checked and checkable item becomes a TrialParamsBean with its quantity, goods id,
        // property ids and SKU id. Goods state and stock are not tested on this path.
        val list = ArrayList<TrialParamsBean>()
        productAdapter.data.shopCartItemDTOS?.forEach { shopCartItemDTO ->
            if (shopCartItemDTO.checked && shopCartItemDTO.checkable) {
                val propertiesIds = ArrayList<String>()
                shopCartItemDTO.properties?.forEach {
                    propertiesIds.add(it.id)
                }
                list.add(
                    TrialParamsBean(
                        shopCartItemDTO.purchaseQuantity,
                        shopCartItemDTO.goodsId,
                        propertiesIds,
                        shopCartItemDTO.goodsSkuId
                    )
                )
            }
        }
        // With nothing selected, the listener is told without trial data and no request is sent.
        if (list.isEmpty()) {
            productAdapter.seleAmountChanged.changed(null)
        } else {
            productAdapter.uiCallback?.showLoad()
            // The subscription returns at once, so the all-checked test below runs before the
            // response arrives.
            DataLoader.getInstance().trial(list)
                .subscribe({
                    productAdapter.uiCallback?.closeLoad()
                    cartAdapter.vatAmount = it.data.vat
                    // activityList is rebuilt from the activity number of each promotion whose
                    // marketingType is not "-1", with null numbers stored as empty strings.
                    cartAdapter.activityList.clear()
                    productAdapter.context?.run {
                        calcuteLimit(it.data)
                    }
                    it.data.promotions.filter { it.marketingType != "-1" }.forEach {
                        cartAdapter.activityList.add(it.activityNo ?: "")
                    }
                    productAdapter.seleAmountChanged.changed(it.data)
                    // Discounts are copied only when freeBestSaleDiscountAmount exists and its
                    // amount is above zero.
                    if (it.data?.freeBestSaleDiscountAmount != null
                        && it.data?.freeBestSaleDiscountAmount?.amount.obj2Double() > 0.0
                    ) {
                        it.data?.products?.forEach {
                            // A row takes a product's discount when goods id, SKU id and
                            // properties all match. notifyItemChanged runs for every row on each
                            // product pass, whether it matched or not.
                            productAdapter.data.shopCartItemDTOS?.forEachIndexed { index, item ->
                                if (item.goodsId == it.productId
                                    && item.goodsSkuId == it.specId
                                    && FuncUtils.isPropertiesSame2(
                                        item.properties,
                                        it.properties
                                    )
                                ) {
                                    productAdapter.data.shopCartItemDTOS?.get(index)
                                        ?.totalDiscountAmount =
                                        it.freeProductPromotionAmount
                                }
                                productAdapter.notifyItemChanged(index)
                            }
                        }
                    }
                }, {
                    productAdapter.uiCallback?.closeLoad()
                    it.printStackTrace()
                    // A throwable with a null message falls back to its string form.
                    ToastUtil.showToast(it.message ?: it.toString())
                })
        }

        // This is the same all-checked test as in the type "11" path, run for every other cart
        // type.
        val actionCheckStatus = item.checked
        val isCheckAll = productAdapter.data.shopCartItemDTOS?.filter {
            it.operateable && it.checkable//不可用和不可勾选的除外
        }?.all {
            //true表示子商品全部为选中状态
            it.checked == actionCheckStatus//不可用状态不参与勾选判定
        } ?: true
        if (isCheckAll) {
            productAdapter.checkStatusChanged.checked(item.checked)
        }
    }
}
