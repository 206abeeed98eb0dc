/*
 * Event carrying a mutable result code string, which defaults to empty.
 */
package com.chaos.module_shop.main.event

data class RefundApplySubmitSuccessEvent(var resultCode: String = "")
