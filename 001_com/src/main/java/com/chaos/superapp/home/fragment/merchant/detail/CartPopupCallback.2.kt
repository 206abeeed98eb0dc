package com.chaos.superapp.home.fragment.merchant.detail

import android.view.View

import com.chaos.lib_common.utils.AnimationUtils
import com.chaos.superapp.databinding.ProductDetailFragmentBinding
import com.chaos.superapp.zcommon.util.extension.getShopCartLayoutBackground
import com.lxj.xpopup.interfaces.SimpleCallback

class ProductDetailCartPopupCallback(
    private val binding: ProductDetailFragmentBinding,
    private val fragment: ProductDetailFragment
) : SimpleCallback() {
    /**
     * The backdrop fades from 1.0 to 0.0 with a duration of 0, so it is hidden at once, and the
     * shared show flag is cleared.
     */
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

    /**
     * This mirrors onDismiss. The label is set INVISIBLE rather than GONE, so it keeps its space
     * in the layout.
     */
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
