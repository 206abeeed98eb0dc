/*
 * Forwards each Unit event to the fragment's favourite click handler.
 */
package com.chaos.superapp.home.fragment.merchant.detail

internal class FavToggleAction(
    private val fragment: MerchantDetailFragment
) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        fragment.handlerFavClick()
    }
}
