/*
 * Groups a receiver's contact, location and photo data as read-only values; every field is
 * nullable and none has a default.
 */
package com.chaos.module_common_business.model

 data class Receiver(
    val receiverAddress: String?,
    val receiverLat: Double?,
    val receiverLon: Double?,
    val receiverName: String?,
    val receiverPhone: String?,
    val receiverPhotos:List<String>?,
    val addressNo: String?
)
