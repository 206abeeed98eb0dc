/*
 * Back-button click handler for the close style; it finishes the activity outright.
 */
package com.chaos.module_supper.web

import kotlin.Unit

internal class ShopWebActivityCloseStyleBackClick(private val activity: ShopWebActivity) : Function1<Unit?,Unit> {
    override fun invoke(unit: Unit?) {
        activity.finish()
    }
}
