/*
 * Groups hotline and email strings as nullable lists; a list that is not set stays null rather
 * than empty.
 */
package com.chaos.module_coolcash.main.model

data class ContactUsBean(
    val hotlines: List<String>? = null,
    val emails: List<String>? = null
)
