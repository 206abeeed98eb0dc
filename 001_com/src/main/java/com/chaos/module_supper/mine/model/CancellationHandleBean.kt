/*
 * Carries four mutable text fields for cancellation handling, all empty by default.
 */
package com.chaos.module_supper.mine.model

data class CancellationHandleBean(
    var reason:String="",
    var suggest:String="",
    var androidLink:String="",
    var canCancellation:String=""
)
