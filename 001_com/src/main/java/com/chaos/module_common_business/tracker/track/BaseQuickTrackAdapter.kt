/*
 * Single-layout counterpart of the multi-item tracking adapter. onTrack defers an exposure report
 * to the view's message queue and sends it only the first time a position is seen. setNewData
 * clears the reported positions, so new data is tracked again. Here the fragment may be null, and
 * there is no deferred set.
 */
package com.chaos.module_common_business.tracker.track

import android.view.View
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.tracker.Tracker

abstract class BaseQuickTrackAdapter<T, K : BaseViewHolder>(
    layoutResId: Int,
    data: MutableList<T>? = null
) : BaseQuickAdapter<T,K>(
    layoutResId, data) {
    @get:JvmName("iWmListener") @set:JvmName("iWmListener")
    var iWmListener: IWMBusinessListener? = null
    fun getIWmListener(): IWMBusinessListener? = iWmListener
    fun setIWmListener(listener: IWMBusinessListener?) {
        iWmListener = listener
    }

    var productTraceListener: IWMProductTraceListener? = null

    public var visibleAdapterIndexsNew: MutableSet<Int> = mutableSetOf()

    override fun setNewData(data: MutableList<T>?) {
        super.setNewData(data)
        visibleAdapterIndexsNew.clear()
    }

    fun onTrack(
        view: View,
        position: Int,
        fragment: Fragment?,
        event: String
    ) {
        view.post({
           if(visibleAdapterIndexsNew.add(position))Tracker.postTrack(view, fragment, event)
        })
    }
}
