/*
 * Turns a Banner into a gallery where neighbouring pages peek in at the edges. It adds an optional
 * margin transformer and an optional scale transformer. It then pads the ViewPager2's inner
 * RecyclerView so the adjacent items stay visible.
 */
package com.chaos.module_groupon.common.utils.extension

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import com.youth.banner.Banner
import com.youth.banner.transformer.ScaleInTransformer
import com.youth.banner.util.BannerUtils

fun Banner<*, *>.setBannerGalleryEffect(
    leftItemWidth: Int,
    rightItemWidth: Int,
    pageMargin: Int,
    scale: Float
) {
    if (pageMargin > 0) addPageTransformer(MarginPageTransformer(BannerUtils.dp2px(pageMargin.toFloat()).toInt()))
    // Scale must lie strictly between 0 and 1; any other value adds no scale transformer.
    if (scale < 1 && scale > 0) {
        addPageTransformer(ScaleInTransformer(scale))
    }
    var paddingLeft = 0
    var paddingRight = 0
    // Peek width plus page margin, converted from dp; for example, leftItemWidth 20 with
    // pageMargin 10 gives 30dp of padding.
    if (leftItemWidth > 0) paddingLeft = BannerUtils.dp2px((leftItemWidth + pageMargin).toFloat()).toInt()
    if (rightItemWidth > 0) paddingRight = BannerUtils.dp2px((rightItemWidth + pageMargin).toFloat()).toInt()
    (viewPager2.getChildAt(0) as RecyclerView).run {
        // For vertical paging, the computed values become top and bottom padding, and the pager's
        // own left and right padding is kept.
        if (viewPager2.orientation == RecyclerView.VERTICAL) {
            setPadding(
                viewPager2.paddingLeft,
                paddingLeft,
                viewPager2.paddingRight,
                paddingRight
            )
        } else {
            setPadding(
                paddingLeft,
                viewPager2.paddingTop,
                paddingRight,
                viewPager2.paddingBottom
            )
        }
        clipToPadding = false //重点，内部元素不添加padding，为了预览其他item
    }
}
