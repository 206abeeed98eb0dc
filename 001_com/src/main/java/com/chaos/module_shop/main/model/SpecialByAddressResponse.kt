/*
 * Carries an address check's result: delivery validity, a special id, and two non-null lists.
 */
package com.chaos.module_shop.main.model

import java.io.Serializable

data class SpecialByAddressResponse(
    val deliveryValid: Boolean?,
    val specialId: String?,
    val storeSpecialDTOList: List<StoreSpecialDTO>,
    val addressSpecialDTOList: List<AddressSpecialDTOList>
) : Serializable
