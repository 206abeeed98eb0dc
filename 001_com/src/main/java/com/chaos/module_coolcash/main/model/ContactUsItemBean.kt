/*
 * Holds one contact entry as content and type strings, both defaulting to empty rather than null.
 */
package com.chaos.module_coolcash.main.model

data class ContactUsItemBean(
    val content:String = "",
    val type:String = ""
)
