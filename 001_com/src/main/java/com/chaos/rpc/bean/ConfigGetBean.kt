/*
 * Holds one nullable IMAutoTranslate entry, itself a ConfigGetDetailBean key-value pair.
 */
package com.chaos.rpc.bean

data class ConfigGetBean(
    var IMAutoTranslate: ConfigGetDetailBean?
)
