/*
 * Holds two mutable string keys in a companion object.
 */
package com.chaos.lib_common.utils

class FragmentsManagerUtil {

    companion object {
        var business_setPayPsw: String = "setPayPsw"
        var business_shopCartAdd: String = "shopCartAdd"
    }

}
