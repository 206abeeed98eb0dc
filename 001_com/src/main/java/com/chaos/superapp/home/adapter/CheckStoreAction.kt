/*
 * Handles a tap on a store's checkbox in a cart row. If the store is busy, the tap is undone and a
 * toast is shown. Otherwise the new state is pushed onto the store and onto its selectable
 * products, and recorded in the shared CartAdapter2.checkStatusArray under the holder's position.
 * Totals are then refreshed. When CartFragment.mCartType is "11", the total is summed locally. For
 * other cart types, the checked products go to DataLoader.trial, and the response updates
 * activityList, vatAmount and the holder's trial result. The shared productAdapter reference must
 * hold an adapter before invoke runs.
 */
package com.chaos.superapp.home.adapter

import android.view.View
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.superapp.R
import com.chaos.superapp.databinding.ItemCartBinding
import com.chaos.superapp.home.fragment.merchant.detail.CartFragment
import com.chaos.superapp.home.model.TrialParamsBean
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.obj2Int
import com.chaos.superapp.zcommon.util.extension.calcuteLimit
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Runs as a one-argument callback whose argument is ignored; every input comes from the
 * constructor.
 */
internal class CheckStoreAction(
    private val adapter: CartAdapter2, private val item: CartBean,
    private val binding: ItemCartBinding,
    private val productAdapter: Ref.ObjectRef<CartAdapter2.CartProductAdapter2?>,
    private val holder: CartAdapter2.ViewHolder
) : Lambda<Unit>(1), Function1<Unit?, Unit> {
    override operator fun invoke(p1: Unit?) {
        // The checkbox is forced back to unchecked so a busy store never shows as selected; the
        // item, its products and the totals stay untouched.
        if (adapter.busyUnAvailable(item.fullOrderState)) {
            binding.checkStore.setChecked(false)
            ToastUtil.showToast(
                adapter.context!!.getString(
                    R.string.delivery_merchant_busy
                )
            )
            return
        }
        // Read after the user's toggle, so this is the new state.
        val checked = binding.checkStore.isChecked()
        item.checked = checked

        // Products whose availableStock converts through obj2Int to zero or less, or whose
        // goodsState is "11", keep their own flag; every other product follows the store. The same
        // objects are changed in place and collected into the list.
        val shopCartItemDTOS: ArrayList<CartProductBean> = item.shopCartItemDTOS?.map {
            if (obj2Int(it.availableStock) <= 0 || it!!.goodsState == "11") {

            } else {
                it.checked = checked
            }
            return@map it
        } as ArrayList<CartProductBean>
        productAdapter.element!!.data.shopCartItemDTOS = shopCartItemDTOS
        // Posting with zero delay queues the refresh on the view's message queue, so it runs after
        // this click handling returns.
        binding.checkStore.postDelayed({
            productAdapter.element!!.notifyDataSetChanged()
        }, 0L)

        // After put, reading back with default false gives true; after delete it gives false.
        // Either way item.checked ends equal to checked, and the total layout shows only for a
        // checked store.
        if (checked) {
            CartAdapter2.checkStatusArray.put(holder.adapterPosition, true)
            item.checked = CartAdapter2.checkStatusArray[holder.adapterPosition, false]
            binding.totalAmountLayout.visibility = View.VISIBLE
        } else {
            CartAdapter2.checkStatusArray.delete(holder.adapterPosition)
            item.checked = CartAdapter2.checkStatusArray[holder.adapterPosition, false]
            binding.totalAmountLayout.visibility = View.GONE
        }
        // This cart type needs no request: the total is summed from the local product data.
        if (CartFragment.mCartType == "11") {
            var unAvailableTotal = 0.0
            productAdapter.element!!.data.shopCartItemDTOS?.forEach {
                // For example, checked products at 2.5 × 3 and 1.0 × 1 give 7.5 + 1.0 = 8.5; a
                // product counts only if it is checked, checkable, has goodsState "10" and
                // availableStock is not "0".
                if (it.checked && it.checkable && it!!.goodsState == "10" && it!!.availableStock!="0") //选择并且有货
                    unAvailableTotal = NumCalculateUtils.add(
                        unAvailableTotal,
                        NumCalculateUtils.mul(it.salePrice!!.amount, it.purchaseQuantity)
                    )
            }

            binding.totalAmount.text = FuncUtils.formatDollarAmount(unAvailableTotal.toString()!!)
            binding.orderNow.text = adapter.context!!.getString(R.string.order_now)
            // The order button is usable only while the store is checked.
            binding.orderNow.isEnabled = checked
        } else {
            // Builds one trial entry per checked and checkable product from its quantity, goods
            // id, property ids and SKU id.
            val trialParamsBeans: ArrayList<TrialParamsBean> = ArrayList()
            productAdapter.element!!.data.shopCartItemDTOS?.forEach {
                if (it.checked && it.checkable) {
                    val properties: MutableList<String> = ArrayList()
                    // Null properties give an empty id list, not a skipped product.
                    if (it.properties != null) it.properties!!.forEach { property -> properties.add(property.id) }
                    trialParamsBeans.add(
                        TrialParamsBean(
                            it.purchaseQuantity,
                            it.goodsId,
                            properties,
                            it.goodsSkuId
                        )
                    )
                }

            }
            if (checked) {
                // With no product to price, no request is sent and no loading is shown.
                if (trialParamsBeans.isEmpty()) return
                // The loading state is shown only when a UI callback exists, and both the success
                // and error paths close it.
                if (adapter.uiCallback != null) {
                    adapter.uiCallback!!.showLoad()
                }
                DataLoader.getInstance().trial(trialParamsBeans)
                    .subscribe(
                        {
                            if (adapter.uiCallback != null) {
                                adapter.uiCallback!!.closeLoad()
                            }
                            // activityList is rebuilt from scratch on each response. Promotions
                            // with marketingType "-1" are left out, and a missing activityNo is
                            // stored as an empty string.
                            adapter.activityList.clear()
                            if (adapter.context != null) {
                                adapter.context!!.calcuteLimit(it.data)
                            }
                            it.data?.promotions?.let { itemProduct ->
                                itemProduct.filter { it!!.marketingType != "-1" }
                                    .forEach { promotionsBean ->
                                        adapter.activityList.add(promotionsBean.activityNo ?: "")
                                    }
                            }
                            adapter.vatAmount = it.data!!.vat

                            // The row is redrawn from the item and the fresh trial data.
                            holder.updateTrailRresult(holder.binding, item, it.data)
                        },
                        {
                            if (adapter.uiCallback != null) {
                                adapter.uiCallback!!.closeLoad()
                            }
                            it.printStackTrace()
                            // A toast appears only when the error carries a message.
                            it.message?.let { ToastUtil.showToast(it) }
                        })
            } else {
                // Unchecking disables ordering. The label shows limit_send formatted with the
                // store's requiredPrice amount, and currentRequiredAmount is reset to that amount.
                binding.orderNow.setEnabled(false)
                if (CartFragment.mCartType == "11") {
                    binding.orderNow.setText(adapter.context!!.getString(R.string.order_now))
                } else {
                    binding.orderNow.setText(
                        java.lang.String.format(
                            adapter.context!!
                                .getString(R.string.limit_send),
                            FuncUtils.formatDollarAmount(item.requiredPrice?.amount)
                        )
                    )
                    item.currentRequiredAmount = item.requiredPrice?.amount
                }
                // Promotion and pack-fee rows only make sense for a selection, so they are hidden.
                binding.promotionLayout.setVisibility(View.GONE)
                binding.packFeeLayout.setVisibility(View.GONE)
            }
        }
    }
}
