/*
 * A receiver-style update hook: implementers write onUpdate with a TrackNode subtype as this.
 */
package com.chaos.module_common_business.tracker

interface Callback<T : TrackNode> {
    fun T.onUpdate()
}
