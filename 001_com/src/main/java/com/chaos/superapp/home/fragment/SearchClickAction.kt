package com.chaos.superapp.home.fragment

/**
 * Behaves the same as SearchBarClickAction; both call skipToSearch.
 */
internal class SearchClickAction(private val fragment: HomeDeliveryFragment) : (Unit) -> Unit {
    /**
     * Search icon click handler. Navigates to the search page.
     */
    override fun invoke(p1: Unit) {
        fragment.skipToSearch()
    }
}
