/*
 * Serializable column description with a nested code and message type; sort is nullable, so
 * ordering code must handle null.
 */
package com.chaos.module_groupon.home.model

import java.io.Serializable

data class ColumnInfoBean(
    val columnCode : String?,
    val columnName : String?,
    val columnType  : ColumnType?,
    val sort : Int?
):Serializable {
    /**
     * Must be Serializable too, or serializing the outer object fails.
     */
    data class ColumnType(
        val code:String?,
        val message:String?
    ): Serializable
}
