/*
 * Data holder for one gift's commodity name, quantity as text, and picture IDs; all fields
 * nullable.
 */
package com.chaos.module_common_business.model

data class GiftBean(var commodityName: String?, var quantity: String?, var commodityPictureIds: List<String>?)
