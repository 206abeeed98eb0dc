/*
 * Serializable holder pairing a name and operator number with an integer state.
 */
package com.chaos.module_shop.search.model

import java.io.Serializable

data class StoreCustomerListBean(var name:String, var operatorNo:String, var state:Int):Serializable
