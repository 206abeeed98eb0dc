/*
 * Amount held as two nullable strings, cent and cy.
 */
package com.chaos.module_coolcash.common.model

data class AmtBean(
    val cent: String? = null,
    val cy: String? = null
)
