/*
 * Opens the detail of the store in a cart row by passing its storeNo to the adapter's
 * iSkipToStoreDetail; the callback argument is ignored.
 */
package com.chaos.superapp.home.adapter

import com.chaos.lib_common.bean.CartBean
import kotlin.jvm.internal.Lambda

internal class SkipToStoreAction(private val adapter: CartAdapter2, private val item: CartBean) :
    Lambda<Unit>(1), Function1<Unit?, Unit> {
    override operator fun invoke(p1: Unit?) {
        adapter.iSkipToStoreDetail.skip(item.storeNo)
    }
}
