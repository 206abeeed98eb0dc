package com.chaos.module_shop.main.event

import com.chaos.lib_common.bean.MineAddressBean

/**
 * Description: 特价订单选择的地址数据
 */
data class SpecialOrderEvent(
    val mineAddressBean: MineAddressBean?
)
