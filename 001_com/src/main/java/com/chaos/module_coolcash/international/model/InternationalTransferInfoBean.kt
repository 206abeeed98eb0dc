/*
 * Plain holder without data-class equality; type defaults to -1, not null.
 */
package com.chaos.module_coolcash.international.model

class InternationalTransferInfoBean(
    val title: String? = null,
    val content: String? = null,
    val type: Int? = -1
)
