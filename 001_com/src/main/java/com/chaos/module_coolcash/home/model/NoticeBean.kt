/*
 * Wraps one nullable notice text; unlike its neighbours it is not Serializable.
 */
package com.chaos.module_coolcash.home.model

data class NoticeBean(
    val noticeText: String? = null
)
