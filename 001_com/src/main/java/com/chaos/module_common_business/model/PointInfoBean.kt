/*
 * PointInfoBean holds one map point: its coordinates, a short address for display, a long address
 * for search, a city code and a place id, plus order, status and saved-address flags. Gson accepts
 * the coordinates under either the full or the short key. constructBean builds a point from an
 * AddressBean, getAddressBean turns it back into one, and latLng gives the map position. The
 * Parcelable code is written by hand, so writeToParcel and CREATOR must keep the same field order
 * and the same read and write calls.
 */
package com.chaos.module_common_business.model

import android.os.Parcel
import android.os.Parcelable
import com.chaos.lib_common.bean.AddressBean
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import java.io.Serializable

//地图搜索，标注点数据类
data class PointInfoBean(
    @SerializedName(value = "latitude", alternate = ["lat"])
    var latitude: Float? = null,
    @SerializedName(value = "longitude", alternate = ["lon"])
    var longitude: Float? = null,
    //短地址 主要用户显示
    var shortAddress: String? = null,
    //长地址 主要用来点击搜索
    var longAddress: String? = null,
    //城市编码
    var cityCode: String? = null,
    //类型
    var type: Int? = null,
    var id: String? = null,
    //地址唯一标识
    var place_id: String = "",
    val extraType: Int = 0,

    var extraContent: String? = null,
    var pointSeq: Int? = null,//送餐模式，点位顺序
    var pointStatus: Int? = null,//导航模式，点位的上下车状态
    var collect: Boolean = false//该地址是否是已添加的收藏地址
) : Serializable, Parcelable {
    /**
     * Both coordinates and both addresses must be present and non-empty; cityCode and place_id are
     * not checked.
     */
    fun isValid(): Boolean {
        return latitude != null && longitude != null && !shortAddress.isNullOrEmpty() && !longAddress.isNullOrEmpty()
    }

    /**
     * Null fields become empty strings, and coordinates use Float.toString, so 11.5f becomes
     * "11.5".
     */
    fun getAddressBean(): AddressBean {
        return AddressBean(
            latitude = latitude?.toString() ?: "",
            longitude = longitude?.toString() ?: "",
            address = longAddress ?: "",
            addressShort = shortAddress ?: "",
            place_id = place_id,
            cityCode = cityCode ?: ""
        )
    }

    /**
     * A missing coordinate falls back to 0.0 instead of failing, so a point with a null latitude
     * maps to (0.0, lng); call isValid first.
     */
    val latLng: LatLng
        get() = LatLng(latitude?.toDouble() ?: 0.0, longitude?.toDouble() ?: 0.0)

    override fun describeContents(): Int = 0

    /**
     * Nullable fields go through writeValue so that null survives the round trip, while extraType
     * and collect are plain ints, with collect stored as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(latitude)
        dest.writeValue(longitude)
        dest.writeString(shortAddress)
        dest.writeString(longAddress)
        dest.writeString(cityCode)
        dest.writeValue(type)
        dest.writeString(id)
        dest.writeString(place_id)
        dest.writeInt(extraType)
        dest.writeString(extraContent)
        dest.writeValue(pointSeq)
        dest.writeValue(pointStatus)
        dest.writeInt(if (collect) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PointInfoBean> = object : Parcelable.Creator<PointInfoBean> {
            override fun createFromParcel(source: Parcel): PointInfoBean {
                // The reads mirror writeToParcel one for one; a change in order or type shifts
                // every later field.
                val loader = PointInfoBean::class.java.classLoader
                return PointInfoBean(
                    latitude = source.readValue(loader) as Float?,
                    longitude = source.readValue(loader) as Float?,
                    shortAddress = source.readString(),
                    longAddress = source.readString(),
                    cityCode = source.readString(),
                    type = source.readValue(loader) as Int?,
                    id = source.readString(),
                    place_id = source.readString() ?: "",
                    extraType = source.readInt(),
                    extraContent = source.readString(),
                    pointSeq = source.readValue(loader) as Int?,
                    pointStatus = source.readValue(loader) as Int?,
                    collect = source.readInt() == 1
                )
            }

            override fun newArray(size: Int): Array<PointInfoBean?> = arrayOfNulls(size)
        }

        var TYPE_HOME = 1
        var TYPE_BUSINESS = 2

        /**
         * Coordinate strings that fail to parse become null, and an empty addressShort falls back
         * to address, so "" with "12 Main St" gives shortAddress "12 Main St".
         */
        fun constructBean(data: AddressBean): PointInfoBean {
            return PointInfoBean(
                latitude = data.latitude.toFloatOrNull(),
                longitude = data.longitude.toFloatOrNull(),
                shortAddress = if (data.addressShort.isNotEmpty()) data.addressShort else data.address,
                longAddress = data.address,
                cityCode = data.cityCode,
                place_id = data.place_id
            )
        }
    }
}
