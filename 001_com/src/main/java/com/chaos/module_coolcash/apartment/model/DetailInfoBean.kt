/*
 * Describes one bill detail row with a title, value, optional image URLs and a view type that a
 * multi-item adapter uses to pick its layout.
 */
package com.chaos.module_coolcash.apartment.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chaos.module_common_business.model.obj2Int

import java.io.Serializable

/**
 * @description : 账单详情多种类型数据
 */
data class DetailInfoBean(
    val title: String? = null,
    val value: String? = null,
    val valueTextType: String? = null,
    val viewType: Int = 0,
    val imgUrlList: List<String>? = null
) : Serializable, MultiItemEntity {
    /**
     * The item type comes from viewType via obj2Int; viewType defaults to 0 when not given.
     */
    override fun getItemType(): Int = viewType.obj2Int()
}
