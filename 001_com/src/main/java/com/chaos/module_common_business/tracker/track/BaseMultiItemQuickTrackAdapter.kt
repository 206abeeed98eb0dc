/*
 * Records exposure tracking for a multi-type list adapter and reports each adapter position to
 * Tracker at most once until the data is reset. Each report goes through view.post, so it runs
 * after the current layout pass. Two sets hold the shared state: visibleAdapterIndexsNew keeps
 * positions already reported, and visibleAdapterIndexsLater keeps positions bound while not
 * visible. postTrackLater rebinds the list while deferred positions remain.
 */
package com.chaos.module_common_business.tracker.track

import android.view.View
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chaos.module_common_business.tracker.Tracker

abstract class BaseMultiItemQuickTrackAdapter<T : MultiItemEntity, K : BaseViewHolder>(
    data: MutableList<T>? = null
) : BaseMultiItemQuickAdapter<T, BaseViewHolder>(
    data
) {
    /**
     * The JVM names of the property accessors are changed so they do not clash with the explicit
     * getIWmListener and setIWmListener below.
     */
    @get:JvmName("iWmListener") @set:JvmName("iWmListener")
    var iWmListener: IWMBusinessListener? = null
    fun getIWmListener(): IWMBusinessListener? = iWmListener
    fun setIWmListener(listener: IWMBusinessListener?) {
        iWmListener = listener
    }

    var productTraceListener: IWMProductTraceListener? = null

    public var visibleAdapterIndexsNew: MutableSet<Int> = mutableSetOf()

    public var visibleAdapterIndexsLater: MutableSet<Int> = mutableSetOf()

    override fun setNewData(data: MutableList<T>?) {
        super.setNewData(data)
        visibleAdapterIndexsNew.clear()
    }

    fun setNewData(
        data: List<T>,
        isClear: Boolean = true
    ) {
        // The list is reused when it is already mutable and copied otherwise. With isClear false,
        // positions already reported stay in the set and are not reported again.
        super.setNewData(data as? MutableList<T> ?: data.toMutableList())
        if (isClear) {
            visibleAdapterIndexsNew.clear()
        }
    }

    public fun onTrack(
        view: View,
        position: Int,
        fragment: Fragment,
        event: String
    ) {
        view.post(Runnable {
           // add returns false for a position already in the set, so rebinding that position sends
           // no second event.
           if(visibleAdapterIndexsNew.add(position))Tracker.postTrack(view, fragment, event)
        })
    }

    /**
     * A call with four arguments resolves to the overload above, so this one runs only when
     * visible is passed. The try block swallows any exception from the set update or the report.
     */
    public fun onTrack(
        view: View,
        position: Int,
        fragment: Fragment,
        event: String,
        visible: Boolean = true
    ) {
        view.post(Runnable {
            try {
                if (visible) {
                    visibleAdapterIndexsLater.remove(position)
                    if (visibleAdapterIndexsNew.add(position))Tracker.postTrack(view, fragment, event)
                } else {
                    visibleAdapterIndexsLater.add(position)
                }
            } catch (e: Exception) {
            }
        })
    }

    //展示后执行的track
    fun postTrackLater() {
        // The deferred set is not cleared here. A position leaves it only when onTrack later
        // reports it as visible.
        if (visibleAdapterIndexsLater.size > 0) {
            notifyDataSetChanged()
        }
    }
}
