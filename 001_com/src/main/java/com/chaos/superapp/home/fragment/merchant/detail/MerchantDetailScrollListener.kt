/*
 * Handles each scroll of the merchant list. It keeps a running scroll total, swaps the two title
 * bars and shows the sticky tab bar by comparing on-screen positions with the title bar height. It
 * then asks the fragment to preload and to highlight the menu of the nearest section header above
 * the first visible row.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chaos.superapp.R
import com.chaos.superapp.databinding.MerchantDetailFragmentFBinding
import kotlin.jvm.internal.Ref

class MerchantDetailScrollListener(
    private val scrollY: Ref.IntRef,
    private val fragment: MerchantDetailFragment,
    private val binding: MerchantDetailFragmentFBinding
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        scrollY.element += dy
        val arr  = IntArray(2) { _ -> 0 }
        fragment.vHeader.findViewById<TextView>(R.id.merchant_name).getLocationOnScreen(
            arr
        )
        // A screen y below the title bar height means the name has scrolled under the bar; e.g.
        // height 150 and y 120 show the second bar and pause the banner video.
        if (binding.titleLayout.height > arr[1]){
            binding.titleLayout2.alpha = 1f
            binding.titleLayout.alpha = 0f
            fragment.mBannerAdapter?.onPauseVideo()
        }else{
            binding.titleLayout2.alpha = 0f
            binding.titleLayout.alpha = 1f
        }

        val arr2  = IntArray(2) { _ -> 0 }
        fragment.tabLayout.getLocationOnScreen(
            arr2
        )
        if (binding.titleLayout.height > arr2[1]){
            binding.tabRealLayout.visibility = View.VISIBLE
        }else{
            binding.tabRealLayout.visibility = View.INVISIBLE
        }
        // Menu tracking is skipped for an empty list or for a list holding one item of type 2.
        if (fragment.mAdapter?.data?.isEmpty()!!) return
        if (fragment.mAdapter != null
            && fragment.mAdapter!!.data != null
            && fragment.mAdapter!!.data.size == 1
            && fragment.mAdapter!!.data[0] != null
            && fragment.mAdapter!!.data[0].itemType == 2
        ) {
            return
        }
        val firstVisibleItemPosition = fragment.mLayoutManager.findFirstVisibleItemPosition()
        fragment.preloadWithScroll(dy, firstVisibleItemPosition)
        var menuVisibleItemPosition = -1
        // Walks back from the first visible row to row 0 to find the nearest type-1 row; a
        // position of -1 gives an empty range. If several menus match its id, the last index wins.
        for (i in firstVisibleItemPosition downTo -1 + 1) {
            if (fragment.mAdapter != null && fragment.mAdapter!!.data != null && fragment.mAdapter!!.data[i] != null
                && fragment.mAdapter!!.data[i].itemType == 1
            ) {
                for ((index,value) in fragment.menus.withIndex()) {
// 获取可见的第一个菜单
                    if (value.id == fragment.mAdapter?.data?.get(i)?.mMenu?.id) {
                        menuVisibleItemPosition = index
                    }
                }
                break
            }
        }
        if (menuVisibleItemPosition != -1) {
            fragment.refreshContent2NavigationFlag(dy, menuVisibleItemPosition)
        }
    }
}
