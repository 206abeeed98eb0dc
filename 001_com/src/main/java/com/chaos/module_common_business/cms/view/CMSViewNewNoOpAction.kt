/*
 * One shared instance serves every caller, and invoking it changes nothing.
 */
package com.chaos.module_common_business.cms.view

/** No-op callback. */
internal object CMSViewNewNoOpAction : () -> Unit {

    override fun invoke() {

    }
}
