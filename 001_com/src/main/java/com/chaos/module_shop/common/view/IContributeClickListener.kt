/*
 * A callback with two actions that take no arguments: onClick and viewNowCoupon.
 */
package com.chaos.module_shop.common.view

interface IContributeClickListener {
    fun onClick()
    fun viewNowCoupon()
}
