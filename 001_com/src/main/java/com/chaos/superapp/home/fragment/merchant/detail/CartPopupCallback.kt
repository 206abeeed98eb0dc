package com.chaos.superapp.home.fragment.merchant.detail

import android.view.View
import com.chaos.lib_common.utils.AnimationUtils
import com.chaos.superapp.databinding.MerchantDetailFragmentFBinding
import com.chaos.superapp.zcommon.util.extension.getShopCartLayoutBackground
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * Cart底部View的回调
 */
class CartPopupCallback(
    private val binding: MerchantDetailFragmentFBinding,
    private val fragment: MerchantDetailFragment
) : SimpleCallback() {
    /**
     * Fades the backdrop out immediately and clears the shared show flag.
     */
    override fun onDismiss() {
        AnimationUtils.alphaAnimat(
            binding.backg,
            1f,
            0f,
            0
        );
        MerchantDetailFragment.cartPopupViewShowStatus = false;
        // The discount banner returns only when it has text, and the cart bar background switches
        // back to its non-popup style.
        if (binding.discountInfo.text.isNotEmpty()) {
            binding.discountInfo.visibility = View.VISIBLE
            binding.shopCartLayout.background =
                fragment.context?.getShopCartLayoutBackground(false)
        }
    }

    /**
     * Sets the shared flag while the popup is shown.
     */
    override fun onShow() {
        MerchantDetailFragment.cartPopupViewShowStatus = true
        // Hides the banner with INVISIBLE rather than GONE, so the layout keeps its space while
        // the popup covers it.
        if (binding.discountInfo.text.isNotEmpty()) {
            binding.discountInfo.visibility = View.INVISIBLE
            binding.shopCartLayout.background =
                fragment.context?.getShopCartLayoutBackground(true)
        }
    }
}
