/*
 * Carries a chosen shop address together with a page string as event data.
 */
package com.chaos.lib_common.event

import com.chaos.lib_common.bean.AddressShopBean

data class ShopOrderSubmitSelectAddressEvent(var addressBean: AddressShopBean, var page: String)
