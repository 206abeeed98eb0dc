package com.chaos.module_coolcash.home.model

import java.io.Serializable

/**
 * 功能bean
 */
data class FuncBean(val name: String, val type: String, val logo: Int): Serializable
