package com.chaos.module_common_business.awl

/**
 * Holds the login URL; it defaults to an empty string.
 */
data class AwlLoginBean(val loginUrl: String? = "")
