/*
 * Carries an error message with numeric and string codes, defaulting to empty or zero.
 */
package com.chaos.module_common_business.model

data class GeneralErrorBean(
        var errorInfo: String?="",
        var code: Int=0,
        var codeStr: String="")
