/*
 * Names a product, a spec and its selections; each field is nullable and defaults to empty.
 */
package com.chaos.superapp.home.model

data class ProductStatusBody(
    var productId:String?="",
    var specId:String?="",
    var selections:List<String>?= emptyList()
){
}
