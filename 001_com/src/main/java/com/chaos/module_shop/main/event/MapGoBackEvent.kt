package com.chaos.module_shop.main.event

import com.chaos.lib_common.bean.MineAddressBean

/**
 * Description: 地图选择界面返回事件
 */
data class MapGoBackEvent(val mineAddressBean: MineAddressBean? = null)
