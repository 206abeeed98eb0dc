/*
 * Describes a transfer point, covering identity, contact, coordinates, business times, images,
 * dispatch and popup text, and support flags, with every field nullable.
 */
package com.chaos.module_common_business.model

data class TransferPointBean(
    val transferStationId: String? = "",
    val transferName: String? = "",
    val transferAddress: String? = "",
    val transferLat: Double? = 0.0,
    val transferLon: Double? = 0.0,
    val transferTelephone: String? = "",
    val businessTime: ArrayList<BusinessTimeBean>? = null,
    val transferImage: ArrayList<String>? = null,
    val provideHomePhotos: ArrayList<String>? = null,

    val customText: String? = "",
    val siteType: String? = "",

    val whetherSupport: String? = "",

    val suspendDispatchTime: String? = "",

    val bulletFrameTitle: String? = "",

    val bulletFrameContent: String? = "",

    val whetherBusiness: Int? = 0,

    val deliveryService: ArrayList<Int>? = null

)
