/*
 * Holds a single mutable url string with a default, so construction needs no argument.
 */
package com.chaos.module_common_business.model

data class SignActivityBean(
    var url: String = ""
)
