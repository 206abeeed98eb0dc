/*
 * Carries one saved address with its contact details, coordinates, region codes, images and tags,
 * and passes it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must list the fields in exactly the same order and with matching types, because the
 * Parcel stores no field names. CREATOR hands the constructor to the framework.
 */
package com.chaos.lib_common.bean

import android.os.Parcel
import android.os.Parcelable

data class MineAddressBean (
    var address: String = "",
    var def: Boolean = false,
    var gender: String = "",
    var latitude: String = "",
    var mobile: String = "",
    var consigneeName: String = "",
    var areaCode: String = "",
    var addressNo: String = "",
    var imageURLs: List<String> = emptyList(),
    var tag: List<String>? = emptyList(),
    var consigneeAddress: String = "",
    var longitude: String = "",
    var inRange: Boolean = false,
    var provinceCode: String = "",
    var communeCode: String = "",
    var districtCode: String? = ""
): Parcelable{
    /**
     * Reads the fields back in write order. Each !! throws if a non-null field comes back null,
     * while tag and districtCode may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        // Booleans travel as one byte: true writes 1 and false writes 0, and the reader treats any
        // nonzero byte as true.
        parcel.writeByte(if (def) 1 else 0)
        parcel.writeString(gender)
        parcel.writeString(latitude)
        parcel.writeString(mobile)
        parcel.writeString(consigneeName)
        parcel.writeString(areaCode)
        parcel.writeString(addressNo)
        parcel.writeStringList(imageURLs)
        // A null tag list is written so that createStringArrayList returns null on the reading
        // side.
        parcel.writeStringList(tag)
        parcel.writeString(consigneeAddress)
        parcel.writeString(longitude)
        parcel.writeByte(if (inRange) 1 else 0)
        parcel.writeString(provinceCode)
        parcel.writeString(communeCode)
        parcel.writeString(districtCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MineAddressBean> {
        override fun createFromParcel(parcel: Parcel): MineAddressBean {
            return MineAddressBean(parcel)
        }

        override fun newArray(size: Int): Array<MineAddressBean?> {
            return arrayOfNulls(size)
        }
    }

}
