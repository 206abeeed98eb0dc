package com.chaos.superapp.zcommon.util

import com.chaos.lib_common.bean.CartBean

/** Told the store's cart once the local (logged-out) cart has been added to the server cart. */
fun interface IListen {
    fun onSuc(cartBean: CartBean)
}
