package com.chaos.module_common_business.tracker.track

import android.view.View

/**
 * Callback that receives a list item view and its position for tracking.
 */
interface IWMBusinessListener {
	fun forTrack(view: View, position: Int)
}
