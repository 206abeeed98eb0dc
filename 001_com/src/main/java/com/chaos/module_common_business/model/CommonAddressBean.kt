/*
 * Carries one delivery address with consignee, contact, tag and coordinate fields, and makes it
 * Parcelable so Android can pass it between components. writeToParcel writes the thirteen fields
 * in a fixed order and the Parcel constructor reads them back in exactly that order, so adding,
 * removing or reordering a field must change both.
 */
package com.chaos.module_common_business.model

import android.os.Parcel
import android.os.Parcelable

data class CommonAddressBean(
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
    var inRange: Boolean = false
) : Parcelable {
    /**
     * Every string slot is asserted non-null with !!, so a null read there throws; only tag may
     * come back null.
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
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        // def and inRange travel as one byte each, 1 or 0, and the reader treats any non-zero byte
        // as true.
        parcel.writeByte(if (def) 1 else 0)
        parcel.writeString(gender)
        parcel.writeString(latitude)
        parcel.writeString(mobile)
        parcel.writeString(consigneeName)
        parcel.writeString(areaCode)
        parcel.writeString(addressNo)
        parcel.writeStringList(imageURLs)
        // tag may be null; writeStringList records that, so createStringArrayList returns null
        // rather than an empty list.
        parcel.writeStringList(tag)
        parcel.writeString(consigneeAddress)
        parcel.writeString(longitude)
        parcel.writeByte(if (inRange) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonAddressBean> {
        override fun createFromParcel(parcel: Parcel): CommonAddressBean {
            return CommonAddressBean(parcel)
        }

        override fun newArray(size: Int): Array<CommonAddressBean?> {
            return arrayOfNulls(size)
        }
    }
}
