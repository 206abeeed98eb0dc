/*
 * Serializable gift line holding amount, gift id, name and quantity as nullable strings.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class ActivityContentResp(
    var amount: String?,
    var giftId: String?,
    var giftName: String?,
    var quantity: String?
) : Serializable
