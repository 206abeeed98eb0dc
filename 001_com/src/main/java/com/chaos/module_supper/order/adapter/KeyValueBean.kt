/*
 * Holds one label and value pair, both defaulting to empty text.
 */
package com.chaos.module_supper.order.adapter

data class KeyValueBean(var keyName:String="",
                        var valueName:String=""
)
