/*
 * Holds one notice message and its open flag, both of which may be null.
 */
package com.chaos.module_shop.order.model

data class Notice(
    val noticeMsg: String?,
    val isOpen: String?
)
