package com.chaos.module_shop.main.model

import java.io.Serializable

/**
 * Serializable, so all fields and each StoreLatLonDTO in storeLatLonDTOList must stay
 * serializable.
 */
data class StoreInfoDTO constructor(
    val storeNo: String?,
    val storeName: String?,
    val regionType: String?,
    val areaSize: String?,
    val longitude: String?,
    val latitude:String?,

    /**选中位置经度*/
    var selectedLng: String = "",
    /**选中位置纬度*/
    var selectedLat: String = "",

    /**绘制多边形颜色*/
    var polygonColor:Int?,
    var polylinType:String?,
    var polylinTypeColor:Int?,

    /**是否支持配送*/
    var deliveryValid:Boolean?=false,

    /**对应的特定栏目*/
    val specialId:String?,

    val addressTipsInfo:String?,

    val storeLatLonDTOList: List<StoreLatLonDTO>,

    val color:String?="",

    /** Fill colour of the delivery area as a hex string, e.g. "#FF8812". */
    val polygonFillColor: String? = null,

    private var isSelectStore:Boolean?=false
): Serializable{

    fun setSelectStore(value:Boolean?){
        isSelectStore=value
    }

    /**
     * Returns the stored flag as is, which may be null even though it defaults to false.
     */
    fun isSelectStore():Boolean?{
        return isSelectStore
    }

    /**
     * Falls back to a fixed ARGB int when polygonColor is null.
     */
    fun getPolygonColor_2():Int{
        return polygonColor?:872386330
    }

    /**
     * Returns the hex default only when color is null; an empty string passes through unchanged.
     */
    fun getPolygonFillColor():String{
        return color?:"#FF8F1A"
    }

    /**
     * Reads polygonColor, not polylinTypeColor, with the same fallback.
     */
    fun getPolylinTypeColor_2():Int{
        return polygonColor?:872386330
    }
}
