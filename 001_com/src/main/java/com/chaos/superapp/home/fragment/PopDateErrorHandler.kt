package com.chaos.superapp.home.fragment

/**
 * Swallows every throwable, so a failed popup data request ends silently with nothing shown and
 * nothing logged.
 */
private object PopDateErrorHandler : (Throwable) -> Unit {
    /**
     * Handles the popup data error. Currently a no-op (stub).
     */
    override fun invoke(e: Throwable) {

    }
}
