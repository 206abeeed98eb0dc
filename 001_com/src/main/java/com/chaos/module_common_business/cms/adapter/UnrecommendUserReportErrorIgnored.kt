/*
 * Error callback for the unrecommend-user report that discards every Throwable.
 */
package com.chaos.module_common_business.cms.adapter

internal object UnrecommendUserReportErrorIgnored : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {

    }
}
