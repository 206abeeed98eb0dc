/*
 * Holds one article's list-entry data as a serializable value; every field is nullable except the
 * pinned flag.
 */
package com.chaos.module_groupon.home.model

import com.chaos.module_groupon.merchant.model.StoreName
import java.io.Serializable

/**
 * When a constructor call omits columnReleaseTop, it defaults to false.
 */
data class ArticleListInfoBean(
    val articleCode: String?,//文章编号
    val articleName: StoreName?,//文章标题
    val logo:String?,//文章配图
    val nickName: String?,//发文人名称
    val headUrl: String?,//发文人头像
    val createTime: String?,//创建时间
    val columnReleaseTop:Boolean=false,//是否为栏目置顶
    ):Serializable
