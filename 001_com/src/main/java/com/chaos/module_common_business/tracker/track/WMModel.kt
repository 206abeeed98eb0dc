package com.chaos.module_common_business.tracker.track

/**
 * A store item of a WM list that is shown or clicked, by its adapter position.
 */
data class WMModel(val position: Int)
