/*
 * Error callback for the uninterested report that discards every Throwable.
 */
package com.chaos.module_common_business.cms.adapter

internal object UninterestedReportErrorIgnored : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {

    }
}
