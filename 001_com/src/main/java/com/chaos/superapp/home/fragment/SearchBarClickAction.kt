package com.chaos.superapp.home.fragment

/**
 * Same effect as SearchClickAction; only the view it is bound to differs.
 */
internal class SearchBarClickAction(
    private val fragment: HomeDeliveryFragment
) : (Unit) -> Unit {
    /**
     * Search bar click handler. Navigates to the search page.
     */
    override fun invoke(p1: Unit) {
        fragment.skipToSearch()

    }
}
