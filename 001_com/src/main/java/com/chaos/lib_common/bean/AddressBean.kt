/*
 * Stores a chosen address with its coordinates kept as strings, region names and codes, a distance
 * and a saved flag, and supports both Java serialization and Android Parcel transfer.
 * writeToParcel and Creator.createFromParcel must use the same field order, because a parcel is
 * read back by position.
 */
package com.chaos.lib_common.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class AddressBean(
    var address: String = "",
    var latitude: String = "",
    var longitude: String = "",
    var detail: String = "",//详细地址，门牌号
    var place_id: String = "",//地址id
    var addressShort: String = "",//地址简称
    var provinceCode: String = "",//地址-州简称
    var province: String = "",//地址-州全称
    var districtCode: String = "",//地址-区域简称
    var district: String = "",//地址-区域全称
    var city: String = "",//地址-城市
    var cityCode: String = "",//地址-城市code
    var distance_meters: Long = 0,
    var collect: Boolean = false
) : Serializable, Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the twelve strings in constructor order, then the distance, then the flag; any new
     * field must be added here and in createFromParcel at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(detail)
        parcel.writeString(place_id)
        parcel.writeString(addressShort)
        parcel.writeString(provinceCode)
        parcel.writeString(province)
        parcel.writeString(districtCode)
        parcel.writeString(district)
        parcel.writeString(city)
        parcel.writeString(cityCode)
        parcel.writeLong(distance_meters)
        // The flag is stored as 1 or 0, and createFromParcel reads any non-zero value as true.
        parcel.writeInt(if (collect) 1 else 0)
    }

    class Creator : Parcelable.Creator<AddressBean> {
        override fun createFromParcel(source: Parcel): AddressBean {
            // Passes values to the constructor by position; each readString()!! throws
            // NullPointerException if that slot was written as null.
            return AddressBean(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readLong(),
                source.readInt()!=0
            )
        }

        override fun newArray(size: Int): Array<AddressBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressBean> = Creator()
    }
}
