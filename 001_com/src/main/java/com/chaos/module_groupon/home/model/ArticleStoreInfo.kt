/*
 * Serializable summary of a store shown with an article; every field defaults to null, so partial
 * data still constructs.
 */
package com.chaos.module_groupon.home.model

import com.chaos.module_groupon.merchant.model.StoreName

import java.io.Serializable

data class ArticleStoreInfo(
    val storeNo: String?=null,
    val storeName: StoreName?=null,
    val logo:String?=null,
    val commercialDistrictName:StoreName?=null,
    val distance:String? = null,
    val perCapita:String? = null,
    val score: String? = null

): Serializable
