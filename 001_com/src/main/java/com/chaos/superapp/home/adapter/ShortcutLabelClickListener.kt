/*
 * Handles a click on one top shortcut label: routes to the link of the shortcut at the clicked
 * position, then posts a click track event on the label for the home adapter's fragment.
 */
package com.chaos.superapp.home.adapter

import android.widget.TextView

import com.chaos.lib_common.widget.LablesView
import com.chaos.module_common_business.model.HomeTopicMultiBean
import com.chaos.module_common_business.tracker.Tracker
import com.chaos.module_common_business.util.RouteUtil

class ShortcutLabelClickListener(
    private val item: HomeTopicMultiBean?,
    private val homeAdapter: WMHomeTopicAdapter
) : LablesView.OnLabelClickListener {
    /**
     * position indexes item.mShortcut in label order; a null item, list, entry or link skips both
     * the route and the track.
     */
    override fun onLabelClick(label: TextView?, data: Any?, position: Int) {
        (item?.mShortcut?.get(position)?.link)?.let {
            val closureHomeAdapter = homeAdapter
            RouteUtil.getValidRoute(it)
            label?.let {
                Tracker.postTrack(
                    it,
                    closureHomeAdapter.mFragment,
                    "takeawayAdvertClick@\u9876\u90e8\u5feb\u6377\u9009\u9879\u70b9\u51fb"
                )
            }
        }
    }

}
