/*
 * Reacts to each scroll change event by moving the header image and setting the alpha of both
 * title bars.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.superapp.databinding.ProductDetailFragmentBinding
import com.chaos.superapp.zcommon.util.FuncUtils
import com.jakewharton.rxbinding3.view.ViewScrollChangeEvent

class ScrollEventHandler(private val binding: ProductDetailFragmentBinding) :
    (ViewScrollChangeEvent) -> Unit {
    override fun invoke(event: ViewScrollChangeEvent) {
        // translationY is the negative scroll offset; at scrollY 120 the image shifts up 120 px.
        binding.img.translationY = -event.scrollY.toFloat()
        // Both title layouts use the same 0 to 400 scroll range with the paired visible and
        // unvisible helpers.
        binding.titleLayout2.alpha = FuncUtils.visibleByScroll(
            event.scrollY.toFloat(),
            0f,
            400f
        )

        binding.titleLayout.alpha = FuncUtils.unvisibleByScroll(
            event.scrollY.toFloat(),
            0f,
            400f
        )
    }
}
