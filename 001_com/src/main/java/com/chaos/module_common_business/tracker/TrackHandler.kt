/*
 * Receives a tracking event id, its parameters and an optional originating fragment.
 */
package com.chaos.module_common_business.tracker

import androidx.fragment.app.Fragment

interface TrackHandler {
    fun onEvent(fragment: Fragment?, eventId: String, params: Map<String, Any>)
}
