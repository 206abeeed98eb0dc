/*
 * Holds one business-scope name in three locales, each defaulting to an empty string.
 */
package com.chaos.module_supper.main.model

import java.io.Serializable

data class BusinessScopesItem(
	val `en-US`: String = "",
	val `km-KH`: String = "",
	val `zh-CN`: String = ""
): Serializable // 业务领域
