/*
 * Back-button click handler for the go-back style; it hands off to the activity's onBackPressed.
 */
package com.chaos.module_supper.web

import kotlin.Unit

internal class ShopWebActivityGoBackStyleBackClick(private val activity: ShopWebActivity) : Function1<Unit?,Unit> {
    override fun invoke(it: Unit?) {
        activity.onBackPressed()
    }
}
