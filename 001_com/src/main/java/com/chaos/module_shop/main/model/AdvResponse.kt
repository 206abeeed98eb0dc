/*
 * Pairs an advId string with an AdvBean list; the list must always be supplied.
 */
package com.chaos.module_shop.main.model

import java.util.ArrayList

data class AdvResponse(
    var advId: String = "", var advList: ArrayList<AdvBean>
)
