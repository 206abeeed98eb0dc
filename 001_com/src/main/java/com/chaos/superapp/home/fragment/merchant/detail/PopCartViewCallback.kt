/*
 * Keeps the cart bar in step with the cart popup. On show it sets
 * MerchantDetailFragment.cartPopupViewShowStatus to true, and on dismiss it fades backg out and
 * sets the flag back to false.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import android.view.View
import android.widget.TextView
import com.chaos.lib_common.utils.AnimationUtils
import com.chaos.superapp.zcommon.util.extension.getShopCartLayoutBackground
import com.lxj.xpopup.interfaces.SimpleCallback

class PopCartViewCallback(val backg: View, val discountInfo: TextView, val shopCartLayout: View, val fragment: MerchantDetailFragmentZh) : SimpleCallback() {
    override fun onShow() {
        MerchantDetailFragment.cartPopupViewShowStatus = true
        // The discount line is hidden and the background swapped only when it has text, and
        // onDismiss reverses this under the same test; without a fragment context the let yields
        // null, so the background is cleared.
        if (discountInfo.text.isNotEmpty()) {
            discountInfo.visibility = View.INVISIBLE
            shopCartLayout.background = fragment.context?.let {
                it.getShopCartLayoutBackground(true)
            }
        }

    }
    override fun onDismiss() {
        AnimationUtils.alphaAnimat(backg, 1f, 0f, 0)
        MerchantDetailFragment.cartPopupViewShowStatus = false
        if (discountInfo.text.isNotEmpty()) {
            discountInfo.visibility = View.VISIBLE
            shopCartLayout.background = fragment.context?.let {
                it.getShopCartLayoutBackground(false)
            }
        }
    }
}
