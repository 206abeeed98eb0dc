/*
 * Mutable, Serializable record of a category, industry or club entry that is linked to its parent
 * by parentCode.
 */
package com.chaos.module_groupon.home.model

import java.io.Serializable

/**
 * Fields default to empty strings but stay nullable, so readers must handle both.
 */
data class FiledInfo(
        //分类的code
        var classCode: String? = "",
        //行业/俱乐部的code
        var code: String? = "",
        //行业/俱乐部的 名称
        var name: String? = "",

        var parentCode: String? = ""
): Serializable
