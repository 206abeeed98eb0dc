package com.chaos.superapp.order.model

import android.os.Parcel
import android.os.Parcelable

/**
 * What the coupon pages need to ask for the coupons an order can use: the order amount (goods plus
 * packing, less discounts) in [currencyType], the store and merchant, the delivery and packing
 * amounts, the promo code in use, whether a shipping coupon is chosen (1) or not (0), whether the
 * platform vouchers are shown (1) and whether the order is picked up. Passed as "bean_param".
 */
data class ValidateCouponBean(
    var currencyType: String = "USD",
    var amount: String = "",
    var storeNo: String = "",
    var merchantNo: String = "",
    var deliveryAmt: String = "",
    var packingAmt: String = "",
    var promoCode: String = "",
    var hasShippingCoupon: Int = 0,
    var getVoucherCoupon: Int = 0,
    var isPickUp: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencyType)
        parcel.writeString(amount)
        parcel.writeString(storeNo)
        parcel.writeString(merchantNo)
        parcel.writeString(deliveryAmt)
        parcel.writeString(packingAmt)
        parcel.writeString(promoCode)
        parcel.writeInt(hasShippingCoupon)
        parcel.writeInt(getVoucherCoupon)
        parcel.writeByte(if (isPickUp) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ValidateCouponBean> {
        override fun createFromParcel(parcel: Parcel): ValidateCouponBean = ValidateCouponBean(parcel)
        override fun newArray(size: Int): Array<ValidateCouponBean?> = arrayOfNulls(size)
    }
}
