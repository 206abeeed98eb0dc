package com.chaos.superapp.home.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A delivery address of the user's address book (receiver, phone, place). Travels in the
 * address pages' arguments as a Parcelable ("bean_param") and in the address-list responses.
 */
data class AddressBean(
    var address: String = "",
    var def: Boolean = false,
    var gender: String = "",
    var latitude: String = "",
    var mobile: String = "",
    var consigneeName: String = "",
    var areaCode: String = "",
    var addressNo: String = "",
    var imageURLs: List<String> = emptyList(),
    var tag: List<String>? = null,
    var consigneeAddress: String = "",
    var longitude: String = "",
    var inRange: Boolean = false,
    var provinceCode: String = "",
    var communeCode: String = "",
    var districtCode: String? = "",
    var speedDelivery: Boolean? = null
) : Parcelable {
    /** Set by the server on an address in an area where the delivery may come late. */
    var slowPayMark: Boolean? = null

    /** Short name of the place (the building or spot), shown where the full address is too long. */
    var simpleName: String? = ""

    /** Picked in a chooser list (page state, not sent to or read from the server). */
    @Transient
    var checked: Boolean = false

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createStringArrayList() ?: emptyList(),
        parcel.createStringArrayList(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        when (parcel.readByte().toInt()) {
            1 -> true
            0 -> false
            else -> null
        }
    ) {
        slowPayMark = when (parcel.readByte().toInt()) {
            1 -> true
            0 -> false
            else -> null
        }
        simpleName = parcel.readString()
        addressShort = parcel.readString() ?: ""
        phoneCode = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeByte(if (def) 1 else 0)
        parcel.writeString(gender)
        parcel.writeString(latitude)
        parcel.writeString(mobile)
        parcel.writeString(consigneeName)
        parcel.writeString(areaCode)
        parcel.writeString(addressNo)
        parcel.writeStringList(imageURLs)
        parcel.writeStringList(tag)
        parcel.writeString(consigneeAddress)
        parcel.writeString(longitude)
        parcel.writeByte(if (inRange) 1 else 0)
        parcel.writeString(provinceCode)
        parcel.writeString(communeCode)
        parcel.writeString(districtCode)
        parcel.writeByte(
            when (speedDelivery) {
                true -> 1
                false -> 0
                null -> -1
            }
        )
        parcel.writeByte(
            when (slowPayMark) {
                true -> 1
                false -> 0
                null -> -1
            }
        )
        parcel.writeString(simpleName)
        parcel.writeString(addressShort)
        parcel.writeString(phoneCode)
    }

    override fun describeContents(): Int = 0

    /** Short name of the place, sent as simpleName when the address is saved. */
    var addressShort: String = ""

    /** SMS code that verified the mobile number, when the address page asked for one. */
    var phoneCode: String? = null

    companion object CREATOR : Parcelable.Creator<AddressBean> {
        override fun createFromParcel(parcel: Parcel): AddressBean = AddressBean(parcel)
        override fun newArray(size: Int): Array<AddressBean?> = arrayOfNulls(size)
    }
}
