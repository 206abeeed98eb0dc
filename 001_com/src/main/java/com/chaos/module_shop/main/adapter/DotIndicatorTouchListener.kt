/*
 * Moves the focused dot of a banner page indicator one step when the banner is swiped, wrapping at
 * both ends. The current index lives in a shared IntRef and the drawables in shared ObjectRefs, so
 * the caller and this listener see the same state. dotSize must match the number of views in
 * adapter.mDotViewList.
 */
package com.chaos.module_shop.main.adapter

import android.graphics.drawable.Drawable

import com.chaos.module_shop.widget.BannerViewFilper

import kotlin.jvm.internal.Ref

class DotIndicatorTouchListener(
    private val selectDotIndex: Ref.IntRef,
    private val adapter: GoodsDetailAdapter,
    private val dotSize: Int,
    private val mPageIndicatorFocused: Ref.ObjectRef<Drawable>,
    private val mPageIndicator: Ref.ObjectRef<Drawable>
) : BannerViewFilper.OnTouchListener {

    override fun moveLeft() {
        // Moving left from the first dot wraps to the last: with dotSize 3, index 0 focuses dot 2,
        // clears dot 0 and stores 2.
        if (selectDotIndex.element == 0) {
            adapter.mDotViewList?.get(dotSize - 1)?.let { it.setImageDrawable(mPageIndicatorFocused.element) }
            adapter.mDotViewList?.get(selectDotIndex.element)?.let { it.setImageDrawable(mPageIndicator.element) }
            selectDotIndex.element = (dotSize - 1).toInt()
        } else {
            adapter.mDotViewList?.get(selectDotIndex.element - 1)?.let { it.setImageDrawable(mPageIndicatorFocused.element) }
            adapter.mDotViewList?.get(selectDotIndex.element)?.let { it.setImageDrawable(mPageIndicator.element) }
            selectDotIndex.element--
        }
    }

    override fun moveRight() {
        // Moving right from the last dot wraps to the first, mirroring moveLeft.
        if (selectDotIndex.element == dotSize - 1) {
            adapter.mDotViewList?.get(0)?.let { it.setImageDrawable(mPageIndicatorFocused.element) }
            adapter.mDotViewList?.get(dotSize - 1)?.let { it.setImageDrawable(mPageIndicator.element) }
            selectDotIndex.element = 0
        } else {
            adapter.mDotViewList?.get(selectDotIndex.element + 1)?.let { it.setImageDrawable(mPageIndicatorFocused.element) }
            adapter.mDotViewList?.get(selectDotIndex.element)?.let { it.setImageDrawable(mPageIndicator.element) }
            selectDotIndex.element++
        }
    }
}
