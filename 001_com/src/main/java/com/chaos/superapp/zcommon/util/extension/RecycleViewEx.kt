/*
 * Extension helpers for RecyclerView lists: exposure tracking for visible store items, and
 * page-by-page snapping. checkVisibility walks the attached children and, for each adapter
 * position the caller's set has not seen, calls uploadTrace. uploadTrace picks a list type and
 * store data from the adapter's item and posts up to two TraceUtils events. setSnapHelper attaches
 * a PagerSnapHelper once, re-snaps when scrolling stops and passes the chosen position and each
 * scroll delta to the caller's callbacks.
 */
package com.chaos.superapp.zcommon.util.extension

import android.graphics.Rect
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.superapp.home.adapter.CategoryStoreListAdapter
import com.chaos.superapp.home.adapter.HomeAdapter
import com.chaos.superapp.home.adapter.SearchMerchantAdapter
import com.chaos.superapp.zcommon.util.TraceUtils
import java.util.Locale
import java.util.UUID
import kotlin.math.abs

/**
 * Shared scratch Rect reused by every checkVisibility call instead of allocating one per child;
 * its contents are only meaningful right after getGlobalVisibleRect fills it.
 */
val childVisibleRect = Rect()

fun RecyclerView.checkVisibility(
    fragment: Fragment,
    visibleAdapterIndexs: MutableSet<Int>,
    adapter: BaseQuickAdapter<*, *>?,
    iconType: String = ""
) {
    for (index in 0 until childCount) {
        val child = getChildAt(index)
        val adapterIndex = getChildAdapterPosition(child)
        if (adapterIndex == RecyclerView.NO_POSITION) continue
        if (child.getGlobalVisibleRect(childVisibleRect)) {
            // Children showing less than 1% of their height are skipped. For example, with
            // measuredHeight 300 the threshold is 3px, so a 2px sliver is not counted and can
            // still be reported on a later pass.
            if (childVisibleRect.height() < child.measuredHeight * 0.01) {
                continue
            }
            // add returns true only the first time a position enters the set, so each position is
            // reported once until the caller clears the set.
            if (visibleAdapterIndexs.add(adapterIndex)) {
                adapter?.uploadTrace(fragment, adapterIndex, iconType)
            }
        }
    }
}

fun BaseQuickAdapter<*, *>.uploadTrace(
    fragment: Fragment,
    adapterIndex: Int,
    iconType: String
) {
    var type: Int
    var payFlag = false
    var storeNo = ""
    // type is 1 for HomeAdapter, 2 for CategoryStoreListAdapter and 3 for SearchMerchantAdapter.
    // Any other adapter also gets 1 with an empty storeNo and payFlag false, so it can only
    // produce the exposure event.
    if (this is HomeAdapter) {
        type = 1
        this.getItem(adapterIndex)?.let { item ->
            if (item.homeType == 0 || item.homeType == 10) {
                payFlag = item.getHomeStoreBean().payFlag
                storeNo = item.getHomeStoreBean().storeNo
            }
        }
    } else if (this is CategoryStoreListAdapter) {
        type = 2
        this.getItem(adapterIndex)?.let { item ->
            payFlag = item.payFlag
            storeNo = item.storeNo
        }
    } else if (this is SearchMerchantAdapter) {
        type = 3
        this.getItem(adapterIndex)?.let { item ->
            if (item.searchType == 0) {
                payFlag = item.mStoreListBean.payFlag
                storeNo = item.mStoreListBean.storeNo
            }
            if (item.searchType == 1) {
                payFlag = item.mProductListBean.payFlag
                storeNo = item.mProductListBean.storeNo
            }
        }
    } else {
        type = 1
    }

    // The exposure event depends only on a non-empty iconType, not on payFlag.
    if (iconType.isNotEmpty()) {
        val params = ArrayMap<String, Any?>()
        params["type"] = "merchantExposureInPage"
        params["storeNo"] = storeNo
        params["iocntype"] = iconType
        params["time"] = String.format(Locale.getDefault(), "%d", System.currentTimeMillis())
        TraceUtils.postHomeStoreTraceDataGlance(fragment, params)
    }

    if (!payFlag) return
    val params = ArrayMap<String, Any?>()
    // A fresh random UUID is used per call, so each pay report carries a distinct plateId.
    params["plateId"] = UUID.randomUUID().toString()
    params["storeNo"] = storeNo
    params["type"] = type
    TraceUtils.postToPayTraceDataGlance(fragment, params)
}

fun RecyclerView.setSnapHelper(
    stateCallback: (Int) -> Unit,
    scrollCallback: (Int) -> Unit
) {
    // A non-null fling listener means a snap helper or another fling handler is already attached.
    // attachToRecyclerView would throw in that case, so repeated calls do nothing.
    if (onFlingListener != null) return
    val recycleView = this
    val snapHelper = PagerSnapHelper()
    snapHelper.attachToRecyclerView(recycleView)
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The cast requires a LinearLayoutManager; any other layout manager throws here.
                val layoutManager = recycleView.layoutManager as LinearLayoutManager
                val targetView = snapHelper.findSnapView(layoutManager)
                if (targetView != null) {
                    var position = layoutManager.getPosition(targetView)
                    //PagerSnapHelper的距离计算是没有偏移的，所以可以用这个方法计算snap到居中view需要滚动的距离
                    val distances = snapHelper.calculateDistanceToFinalSnap(layoutManager, targetView) ?: return
                    // Only horizontal lists produce a rate. Vertical lists get 0, which never
                    // advances. Example: width 400 and distance 250 give 0.625, which is more than
                    // 0.5, so the position moves to the next item.
                    val rateX = if (layoutManager.orientation == RecyclerView.HORIZONTAL) {
                        distances[0] * 1f / targetView.width
                    } else 0f
                    //distance/view.width>1/2时就代表视觉上超过了中线，即需要显示下一项了
                    if (abs(rateX) > 1f / 2) {
                        position++
                        recycleView.smoothScrollToPosition(position)
                    } else {
                        recycleView.smoothScrollToPosition(position)
                    }
                    // Receives the position after any increment, which can be one past the snap
                    // view's position.
                    stateCallback(position)
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Reports only the horizontal delta; dy is dropped.
            scrollCallback(dx)
        }
    })
}
