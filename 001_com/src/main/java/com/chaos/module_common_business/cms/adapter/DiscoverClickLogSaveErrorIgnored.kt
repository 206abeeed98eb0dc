/*
 * Error callback for the click log-save request; every Throwable is dropped.
 */
package com.chaos.module_common_business.cms.adapter

internal object DiscoverClickLogSaveErrorIgnored : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {

    }

}
