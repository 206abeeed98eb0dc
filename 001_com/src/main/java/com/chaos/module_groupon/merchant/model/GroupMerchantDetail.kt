/*
 * Holds a merchant's detail fields as one mutable, Java-serializable value; every property is
 * nullable and has a default, so an instance can be built with no arguments and filled in later.
 */
package com.chaos.module_groupon.merchant.model

import java.io.Serializable

/**
 * Plain text fields default to empty strings, while score, perCapita, shareUrl, signboardPhoto and
 * nested objects default to null; serializing needs every non-null nested value to be Serializable
 * too.
 */
data class GroupMerchantDetail(
    var address: String? = "",
    var businessDays: MutableList<StatusBean>? = null,
    var businessHours: List<List<String>>? = null,
    var businessPhone: String? = "",
    var classificationName: StoreName? = null,
    var commercialDistrictName: StoreName? = null,
    var geoPointDTO: Location? = null,
    var inServiceName: MutableList<StoreName>? = null,
    var logo: String? = "",
    var productList: MutableList<GroupProductBean>? = null,
    var storeEnvironmentPhoto: String? = "",
    var storeIntroduce: StoreName? = null,
    var storeIntroducePhoto: String? = "",
    var storeName: StoreName? = null,
    var storeQualificationPhoto: String? = "",
    var storeStatus: StatusBean? = null,
    var businessStatus: StatusBean? = null,
    var score: String? = null,
    var perCapita: String? = null,
    var shareUrl: String? = null,
    var signboardPhoto: String? = null
) : Serializable
