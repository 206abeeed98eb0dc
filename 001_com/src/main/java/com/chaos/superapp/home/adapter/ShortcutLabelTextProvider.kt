/*
 * Returns each shortcut label's text unchanged, and as a side effect tags the label with a track
 * node for its shortcut and posts an exposure track event for the home adapter's fragment.
 */
package com.chaos.superapp.home.adapter

import android.widget.TextView

import com.chaos.lib_common.widget.LablesView
import com.chaos.module_common_business.model.HomeTopicMultiBean
import com.chaos.module_common_business.tracker.TrackNode
import com.chaos.module_common_business.tracker.setTrackNode
import com.chaos.module_common_business.tracker.Tracker

class ShortcutLabelTextProvider(
    private val item: HomeTopicMultiBean?,
    private val homeAdapter: WMHomeTopicAdapter
) : LablesView.LabelTextProvider<String> {
    override fun getLabelText(label: TextView?, position: Int, data: String): CharSequence {
        item?.mShortcut?.get(position)?.let {
            val closureBean = it
            val closureHomeAdapter = homeAdapter
            label?.let {
                // For position 0 and shortcut id 17 the node holds advertId "17" and exposureSort
                // "0"; a null id becomes the text "null".
                it.setTrackNode(
                    TrackNode(
                        "advertId" to "${closureBean.id}",
                        "exposureSort" to "$position",
                        "type" to "topShortcutOption"
                    )
                )
                // Deferred with post, so the event is sent later on the UI thread after the node
                // above is set; every text request posts again.
                it.post {
                    Tracker.postTrack(
                        it,
                        closureHomeAdapter.mFragment,
                        "takeawayAdvertExposure@\u9876\u90e8\u5feb\u6377\u9009\u9879\u66dd\u5149"
                    )
                }
            }

        }
        return data
    }

}
