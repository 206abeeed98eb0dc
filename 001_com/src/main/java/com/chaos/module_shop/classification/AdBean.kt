/*
 * Pairs a required ad image URL with a nullable link target.
 */
package com.chaos.module_shop.classification

import java.io.Serializable

data class AdBean(val advImgUrl: String, val advAppUrl: String?) : Serializable
