/*
 * Refreshes one store's cart footer each time the selected amount changes: the total line, the
 * order button, and the packing-fee and VAT rows. The adapter calls changed with the goods amount
 * as a number and the fee and VAT as strings. obj2Double turns those strings into numbers before
 * they are added or compared.
 */
package com.chaos.superapp.home.adapter

import android.view.View
import com.chaos.lib_common.bean.CartBean
import com.chaos.module_common_business.util.obj2Double
import com.chaos.superapp.R
import com.chaos.superapp.databinding.ItemCartShopBinding
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.formatPercent

class ShopCartAmountChangedListener(
    private val binding: ItemCartShopBinding,
    private val item: CartBean,
    private val adapter: ShopCartAdapter
) :
    ShopCartAdapter.ISelectAmountChanged {
    /**
     * For example, amount 10 with packfee "1" and vat "0.5" gives a total built from 11.5. The
     * button is enabled only if 10 reaches requiredPrice.
     */
    override fun changed(amount: Double, packfee: String, vat: String, vatRate: String) {
        if (amount > 0) {
            binding.totalAmountLayout.visibility = View.VISIBLE
            val mTotalAmount =
                amount +
                        obj2Double(packfee) +
                        obj2Double(vat)
            binding.totalAmount.text = FuncUtils.formatDollarAmount(mTotalAmount.toString())

            // The minimum order is checked against the goods amount alone, not the total with
            // packing fee and VAT.
            if (amount>= obj2Double(item.requiredPrice?.amount)){
                binding.orderNow.isEnabled = true
                binding.orderNow.text =
                    adapter.context.getString(R.string.order_now)
            }else{
                binding.orderNow.isEnabled = false
                binding.orderNow.text = String.format(
                    adapter.context.getString(R.string.limit_send),
                    FuncUtils.formatDollarAmount(item.requiredPrice?.amount)
                )

            }

        } else {
            binding.totalAmountLayout.visibility = View.GONE
            // For a closed store with nothing selected, the button's text and state are left as
            // they were.
            if (item.merchantStoreStatus != CartVendorStatusEnum.CLOSED.name) {
                binding.orderNow.isEnabled = false
                binding.orderNow.text = String.format(
                    adapter.context.getString(R.string.limit_send),
                    FuncUtils.formatDollarAmount(item.requiredPrice?.amount)
                )

            }
        }

        // The fee and VAT rows are set on every call, whatever the amount, so a value at or below
        // zero hides its row.
        if (obj2Double(packfee) > 0) {
            binding.packFeeLayout.visibility = View.VISIBLE
            binding.packfeeValue.text = FuncUtils.formatDollarAmount(packfee)
        } else {
            binding.packFeeLayout.visibility = View.GONE
        }

        if (obj2Double(vat) > 0) {
            binding.vatLayout.visibility = View.VISIBLE
            binding.vatValue.text = FuncUtils.formatDollarAmount(vat)
            binding.vat.text = adapter.context.getString(R.string.vat) + vatRate.formatPercent()

        } else {
            binding.vatLayout.visibility = View.GONE
        }
    }
}
