package com.chaos.module_groupon.home.model

import com.chaos.module_groupon.merchant.model.StoreName
import java.io.Serializable

/**
 * Nearly every field is nullable, but boundContent and boundImage are not, so deserialising data
 * without them fails or leaves them null in a non-null field. Serializable lets the bean travel in
 * an Intent or Bundle.
 */
data class ArticleDetailBean(
    val articleCode: String?,//文章code
    val articleName: StoreName?,//文章名称
    val content: StoreName?,//文章内容
    val imagePath: String?,//文章配图

    val maxWide:Int?,//最大宽度
    val maxHigh:Int?,//最大高度


    val nickName: String?,//发文人名称
    val headUrl: String?,//发文人头像
    val createTime: String?,//创建时间
    val articleStoreInfo: ArticleStoreInfo?,//文章关联门店
    val articleProductInfo: ArticleProductInfo?,//文章关联商品
    val boundType: BoundTypeBean?,//0门店单页1商品单页
    val boundContent:String,//收藏或点赞时文章配图
    val boundImage:String,//收藏或点赞时文章宣传图

    ):Serializable
