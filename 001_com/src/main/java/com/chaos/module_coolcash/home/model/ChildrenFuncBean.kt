/*
 * Holds one child function entry (type, status, logo path, sort order and name) and can be passed
 * either as a Parcelable or as a Serializable.
 */
package com.chaos.module_coolcash.home.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ChildrenFuncBean(
    val bizType: String? = null,
    val status: String? = null,
    val logoPath: String? = null,
    val sort: Int? = null,
    val businessName: String? = null
) : Parcelable, Serializable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. sort goes through readValue, so
     * a null Int survives. Changing the order on either side shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bizType)
        parcel.writeString(status)
        parcel.writeString(logoPath)
        parcel.writeValue(sort)
        parcel.writeString(businessName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this CREATOR by name to rebuild instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ChildrenFuncBean> {
        override fun createFromParcel(parcel: Parcel): ChildrenFuncBean {
            return ChildrenFuncBean(parcel)
        }

        override fun newArray(size: Int): Array<ChildrenFuncBean?> {
            return arrayOfNulls(size)
        }
    }
}
