package com.chaos.module_common_business.cms.view

/** No-op callback. */
internal object CMSViewNewRefreshAction : () -> Unit {

    override fun invoke() {

    }
}
