/*
 * Popup callbacks for the cart sheet on the merchant detail and product detail screens keep each
 * screen's bottom cart bar in step with the sheet. Both classes write the same static flag,
 * MerchantDetailFragment.cartPopupViewShowStatus, so a reader of that flag sees the latest show or
 * dismiss from either screen. When a discount text is present, opening the sheet hides the
 * discount label and switches the cart bar background to its open variant, and closing reverses
 * both.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import android.view.View
import com.chaos.lib_common.utils.AnimationUtils
import com.chaos.superapp.databinding.MerchantDetailFragmentFBinding
import com.chaos.superapp.zcommon.util.extension.getShopCartLayoutBackground
import com.lxj.xpopup.interfaces.SimpleCallback
import com.chaos.superapp.databinding.ProductDetailFragmentBinding

/**
 * Cart底部View的回调
 */
class CartPopupCallback(
    private val binding: MerchantDetailFragmentFBinding,
    private val fragment: MerchantDetailFragment
) : SimpleCallback() {
    override fun onDismiss() {
        // Runs on every dismiss, before the flag and label updates, taking binding.backg from
        // alpha 1 to alpha 0.
        AnimationUtils.alphaAnimat(
            binding.backg,
            1f,
            0f,
            0
        );
        MerchantDetailFragment.cartPopupViewShowStatus = false;
        // An empty discount text means there is no label to toggle, so both the label visibility
        // and the bar background are left unchanged.
        if (binding.discountInfo.text.isNotEmpty()) {
            binding.discountInfo.visibility = View.VISIBLE
            binding.shopCartLayout.background =
                fragment.context?.getShopCartLayoutBackground(false)
        }
    }

    override fun onShow() {
        MerchantDetailFragment.cartPopupViewShowStatus = true
        if (binding.discountInfo.text.isNotEmpty()) {
            // INVISIBLE rather than GONE keeps the label's space in the layout, so the bar does
            // not shift while the sheet is open.
            binding.discountInfo.visibility = View.INVISIBLE
            binding.shopCartLayout.background =
                fragment.context?.getShopCartLayoutBackground(true)
        }
    }
}

/**
 * Same steps as CartPopupCallback but bound to the product detail layout, and it still writes the
 * merchant fragment's static flag.
 */
class ProductDetailCartPopupCallback(
    private val binding: ProductDetailFragmentBinding,
    private val fragment: ProductDetailFragment
) : SimpleCallback() {
    override fun onDismiss() {
        AnimationUtils.alphaAnimat(binding.backg, 1.0f, 0.0f, 0L)
        MerchantDetailFragment.cartPopupViewShowStatus = false
        // 当前有优惠信息需要显示顶部优惠标签
        if (binding.discountInfo.text.isNotEmpty()) {
            //收起购物车时显示
            binding.discountInfo.visibility = View.VISIBLE
            binding.shopCartLayout.background =
                fragment.context?.getShopCartLayoutBackground(false)
        }
    }

    override fun onShow() {
        MerchantDetailFragment.cartPopupViewShowStatus = true
        // 当前有优惠信息需要移除顶部优惠标签
        if (binding.discountInfo.text.isNotEmpty()) {
            //展开购物车时隐藏
            binding.discountInfo.visibility = View.INVISIBLE
            binding.shopCartLayout.background =
                fragment.context?.getShopCartLayoutBackground(true)
        }
    }
}
