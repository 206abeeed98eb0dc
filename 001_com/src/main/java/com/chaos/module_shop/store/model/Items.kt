/*
 * Holds one product entry with its store and operating price as nullable strings; being
 * Serializable, it can go through Java serialization.
 */
package com.chaos.module_shop.store.model

import java.io.Serializable

 data class Items(val sn: String?, // 商品编码
                val title:String?,   //商品名称
                val thumbnail: String?,// 图片地址
                val wantBuy: String?, //微求购
                val storeNo: String?, //店铺编号
                val storeName: String?,// 店铺名称
                val channel: String?,
                val sp:String?  // 运营售价
) :Serializable
