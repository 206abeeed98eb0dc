/*
 * Two refresh-layout listeners enlarge the header image while the refresh header is pulled down,
 * one for the merchant page binding and one for the product page binding, both with the same scale
 * formula.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.superapp.databinding.MerchantDetailFragmentFBinding
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.chaos.superapp.databinding.ProductDetailFragmentBinding

class HeaderScaleListener(
    private val binding: MerchantDetailFragmentFBinding
) : SimpleMultiPurposeListener() {

    override fun onHeaderMoving(
        header: RefreshHeader?,
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        headerHeight: Int,
        maxDragHeight: Int
    ) {
        // Scale is 1 + 0.2 × percent on both axes, e.g. percent 0.5 gives 1.1; nothing here caps
        // it.
        binding.img.scaleX = (1 + percent * 0.2).toFloat()
        binding.img.scaleY = (1 + percent * 0.2).toFloat()
    }
}

/**
 * 下拉时放大头图
 */
class ProductDetailHeaderScaleListener(private val binding: ProductDetailFragmentBinding) :
    SimpleMultiPurposeListener() {
    override fun onHeaderMoving(
        header: RefreshHeader?,
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        headerHeight: Int,
        maxDragHeight: Int,
    ) {
        binding.img.scaleX = (1 + percent * 0.2).toFloat()
        binding.img.scaleY = (1 + percent * 0.2).toFloat()
    }
}
