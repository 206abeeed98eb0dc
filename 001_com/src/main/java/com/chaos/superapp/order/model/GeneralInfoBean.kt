/*
 * Describes a key/value row with display flags; titleIcon and titleContent hold Android resource
 * ids.
 */
package com.chaos.superapp.order.model

import com.chaos.superapp.R

/**
 * Flags default to false; the resource ids default to the delivery-information mipmap and string.
 */
data class GeneralInfoBean (
    var key :String? ="",
    var value :String? = "",
    var desIcon:Boolean =false,
    var desStr:String? ="",
    var popStr : String? ="",
    var showTitle :Boolean = false,
    var titleIcon:Int= R.mipmap.ic_delivery_information,
    var titleContent:Int= R.string.delivery_delivery_information,
    var gapTop:Boolean= false,
    var showBottomLine:Boolean= false,
    var showPickUpLogo:Boolean= false,
    var showBottomPadding:Boolean= false,
    var showTime:Boolean= false
)
