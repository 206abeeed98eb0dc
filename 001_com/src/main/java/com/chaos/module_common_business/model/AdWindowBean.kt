/*
 * Holds one ad slot and its banners, serializable and usable as a multi-type list item.
 */
package com.chaos.module_common_business.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable
import java.util.ArrayList

data class AdWindowBean(
    var id: String,//广告id
    var page: String,//页面
    var location: String,//位置
    var language: String,// 语言
    var advertiseType: String,// 广告类型
    var sort: String,// 排序
    var advertiseName: String,// 广告名称
    var version: String,// 版本
    var bannerList: ArrayList<AdContentBean>,// 内容
    var state: String,// 状态
    var moreUrl: String// 更多链接
) : Serializable,MultiItemEntity {
    /**
     * Item type is the location string passed through obj2Int, so slots with equal locations share
     * one item type.
     */
    override fun getItemType(): Int = obj2Int(location)
}
