/*
 * Mutable data holder for one picture string, with generated equality and copy.
 */
package com.chaos.module_shop.main.adapter

data class DetailPicBean(
    var pic: String
)
