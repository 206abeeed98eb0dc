/*
 * Data holder carrying a popTag string, empty by default.
 */
package com.chaos.lib_common.utils

data class PopBusinessEvent(var popTag:String = "")
