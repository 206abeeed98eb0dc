/*
 * Copies the `SearchShopFragment` arguments bundle, key by key, into its public fields when
 * ARouter injects the fragment.
 */
package com.chaos.module_shop.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_shop.classification.ClassifyBean
import com.chaos.module_shop.classification.ClassifyItemBean
import com.chaos.module_shop.store.model.SelectionBean

/**
 * 非代码生成，可以进行特殊处理
 */
class `SearchShopFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // `arguments!!` requires the fragment to have an arguments bundle; without one, injection
        // throws.
        val substitute = target as SearchShopFragment
        // A missing key gives null from `getString`, replacing the "" defaults, so
        // `SearchShopFragment` then treats that filter as absent.
        substitute.actionTag = substitute.arguments!!.getString("action_tag")
        // A missing `from_where` reads as 0, which sends `SearchShopFragment` down its default
        // `SearchProductFragment` branch.
        substitute.fromWhere = substitute.arguments!!.getInt("from_where")
        substitute.categoryId = substitute.arguments!!.getString("category_id")
        substitute.sortType = substitute.arguments!!.getString("sort_type")
        substitute.keywords = substitute.arguments!!.getString("keywords")
        substitute.brandId = substitute.arguments!!.getString("brand_id")

        // Serializable values are cast to nullable types, so a missing key yields null rather than
        // an exception.
        substitute.classifyItemBean = substitute.arguments!!.getSerializable("classify_item_bean") as ClassifyItemBean?
        substitute.searchType = substitute.arguments!!.getString("SEARCH_TYPE")
        substitute.classifyItem = substitute.arguments!!.getSerializable("classify_item") as ClassifyBean?
        substitute.centerClassifyItem = substitute.arguments!!.getSerializable("center_classify_item") as SelectionBean?
        substitute.parentSC = substitute.arguments!!.getString("parent_sc")
        substitute.mStoreNo = substitute.arguments!!.getString("store_no")
        substitute.supplierId = substitute.arguments!!.getString("supplier_id")
        substitute.specialId = substitute.arguments!!.getString("special_id")
        substitute.param = substitute.arguments!!.getString("login_path")
    }
}
