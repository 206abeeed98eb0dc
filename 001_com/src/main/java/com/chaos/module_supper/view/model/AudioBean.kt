/*
 * Holds a title, subtitle and a second range that defaults to 1–60.
 */
package com.chaos.module_supper.view.model

data class AudioBean(
    val title: String?,
    val subTitle: String?,
    val lessSecond: Int? = 1,
    var maxSecond: Int? = 60,

    )
