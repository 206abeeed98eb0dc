/*
 * Handles a tap on the share button by calling the fragment's clickShare, ignoring the Unit
 * argument.
 */
package com.chaos.superapp.home.fragment.merchant.detail

/**
 * 分享点击回调
 */
internal class MerchantDetailShareClick(
    private val fragment: MerchantDetailFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.clickShare()
    }
}
