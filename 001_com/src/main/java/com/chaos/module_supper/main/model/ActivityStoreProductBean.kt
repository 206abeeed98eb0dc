/*
 * Holds one product from a paged activity product list, with its activity and original Price. As a
 * MultiItemEntity, its item type picks the row layout in a multi-type list.
 */
package com.chaos.module_supper.main.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chaos.module_common_business.model.Price
import java.io.Serializable

/**
 * 活动商品分页列表 : 多类型bean
 */
data class ActivityStoreProductBean(
	var imagePath: String?,
	var nameLanguage: StoreName?,
	var discountPrice: Price,   // 活动价格
	var salePrice: Price,       // 原价
	var code: String? = "",      // 商品编码
	var id: String = ""         // 商品ID
) : MultiItemEntity, Serializable {
	
	// 有名称时为 1，否则为 2
	override fun getItemType(): Int = nameLanguage?.run {
			// Any non-null name, even an empty one, gives 1.
			1
		} ?: 2
}
