/*
 * Describes one home-page ad group and its banner list as a list row whose view type comes from
 * its ad type.
 */
package com.chaos.module_shop.home.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chaos.module_common_business.model.obj2Int
import java.io.Serializable

/**
 * Java serialization writes bannerList as well, so AdContentBean must also be Serializable.
 */
data class HomeAdGroupBean(
    var id:String,
    var page:String,
    var location:String,
    var language:String,
    var advertiseType:String,
    var sort:String,
    var advertiseName:String,
    var version:String,
    var bannerList:List<AdContentBean>,
    var state:String,
    var moreUrl:String,//更多url
    var showTopRectangle:Boolean = false,
    var showBottomCircular:Boolean = false,
) : Serializable,MultiItemEntity{
    /**
     * The multi-type adapter picks the row layout from this number, so advertiseType must convert
     * to a registered type.
     */
    override fun getItemType(): Int = advertiseType.obj2Int()
}
