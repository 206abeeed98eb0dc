/*
 * Holds one activity's display data: an image, a localized name, a type string matched against the
 * constants below, optional paged lists of products, stores and brands, category entries, and
 * flags for the category bar, business component and product sorting; name has no default, so
 * every construction must supply it.
 */
package com.chaos.superapp.home.model

import com.chaos.module_common_business.model.ActivityProductBean
import com.chaos.module_common_business.model.ActivityStoreBean
import com.chaos.module_common_business.model.LanguageBean
import com.chaos.net_utils.net.BaseListData

data class ActivityBean(
    var image: String = "",
    var name: LanguageBean,
    var type: String = "",
    var products: BaseListData<ActivityProductBean>? = null,
    var storesV2: BaseListData<ActivityStoreBean>? = null,
    var brands: BaseListData<ActivityBrandBean>? = null,
    var showCategoryBar: Boolean = false, //是否显示分类条目
    var showBusiness: Boolean? = false, //是否显示店铺组件
    var categoryList: ArrayList<CategoryNameBean>? = null,
    var buildTopicFrom: TopicFromBean? = null,
    var productSort: Boolean? = false,
) {
    /**
     * These are plain vals, not const, so each read goes through the companion instance.
     */
    companion object {
        // 活动 类型
        val TYPE_PICTURE: String = "picture"
        val TYPE_STORE: String = "store"
        val TYPE_PRODUCT: String = "product"
        val TYPE_Brand: String = "brand"

    }

    data class TopicFromBean(val code: String? = "")

    /**
     * One category entry carrying several name fields and its categoryNo; every field is nullable
     * and defaults to null.
     */
    data class CategoryNameBean(
            val name: String? = null,
            val nameZh: String? = null,
            val nameKm: String? = null,
            val nameI18n: String? = null,
            val categoryNo: String? = null
    )
}
