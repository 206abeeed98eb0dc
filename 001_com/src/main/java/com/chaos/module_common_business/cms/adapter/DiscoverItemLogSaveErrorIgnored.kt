/*
 * Error callback for the item log-save request that discards every Throwable.
 */
package com.chaos.module_common_business.cms.adapter

internal object DiscoverItemLogSaveErrorIgnored : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {

    }
}
