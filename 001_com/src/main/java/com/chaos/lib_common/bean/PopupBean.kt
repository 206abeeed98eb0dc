/*
 * A mutable popup holder whose string fields all default to empty.
 */
package com.chaos.lib_common.bean

import androidx.annotation.Keep

/**
 * imageUrl has no default, so constructing one requires an Image.
 */
@Keep
class PopupBean (
    var activityId:String = "",
    var type:String= "",
    var imageUrl: Image,
    var location:String= "",
    var action:String= "",
    var termType:String= "",
    var version:String= "",
    var closeAfterSec:String=""){
}
