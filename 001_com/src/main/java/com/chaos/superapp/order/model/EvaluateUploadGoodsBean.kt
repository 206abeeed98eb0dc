/*
 * Groups item, order, dislike and business-line strings, each mutable and defaulting to empty.
 */
package com.chaos.superapp.order.model

data class EvaluateUploadGoodsBean (
    var itemId :String = "",
    var orderNo :String = "",
    var dislike :String = "",
    var businessLine :String = ""
)
