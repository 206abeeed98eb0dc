package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.superapp.databinding.MerchantDetailFragmentFBinding
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener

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
        // Pull-to-refresh zooms the image up to 20% as percent goes up. For example, percent 0.5
        // gives a scale of 1.1.
        binding.img.scaleX = (1 + percent * 0.2).toFloat()
        binding.img.scaleY = (1 + percent * 0.2).toFloat()
    }
}
