/*
 * Pairs a nullable title and value, with type defaulting to an empty string rather than null.
 */
package com.chaos.module_coolcash.transfer.model

import java.io.Serializable

/**
 * Serializable, so instances can go through Java object serialization.
 */
data class ResultInfoBean(val title: String?, val value: String?, val type: String? = "") : Serializable
