/*
 * Carries a trial outcome as a failure flag plus an optional code.
 */
package com.chaos.superapp.home.events

/**
 * Omitting code leaves it as an empty string.
 */
data class TrialCompletedEvent(
    var failed: Boolean,
    var code: String = ""
)
