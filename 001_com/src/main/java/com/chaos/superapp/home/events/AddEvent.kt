package com.chaos.superapp.home.events

import com.chaos.lib_common.bean.CartProductBean

/**
 * 购物车计算结果改变刷新界面回调
 */
data class AddEvent(var cartProductBean: CartProductBean)
