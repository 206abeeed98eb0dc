package com.chaos.module_coolcash.main.ui

/**
 * Holds a manager's operator number, surname and name, all optional and null by default.
 */
data class ManagerInfoBean(
    val managerOperatorNo: String? = null,
    val managerSurname: String? = null,
    val managerName: String? = null
)
