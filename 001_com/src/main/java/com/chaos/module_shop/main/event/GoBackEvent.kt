/*
 * Event data with an integer type, optional StoreInfoDTO, nullable delivery flag defaulting to
 * false, and optional address.
 */
package com.chaos.module_shop.main.event

import com.chaos.lib_common.bean.MineAddressBean
import com.chaos.module_shop.main.model.StoreInfoDTO

data class GoBackEvent(val type: Int = 0, val storeInfo: StoreInfoDTO? = null,val deliveryValid:Boolean? = false,val mineAddressBean: MineAddressBean? = null)
