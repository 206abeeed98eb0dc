/*
 * A no-op callback for places that require a () -> Unit action.
 */
package com.quanera.im.util

object EmptyVoiceCallAction : () -> Unit {
    override fun invoke() {
        // No action
    }
}
