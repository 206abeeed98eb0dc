/*
 * Click callback that forwards each Unit event to the fragment's favourite handler.
 */
package com.chaos.superapp.home.fragment.merchant.detail

internal class FavClickAction(private val fragment: MerchantDetailFragment): Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        fragment.handlerFavClick()
    }
}
