/*
 * Copies a SearchSpecialFragment's arguments bundle into its @Autowired fields, one key per field,
 * as ARouter's injector. Each string read passes the field's current value as the fallback, so a
 * missing key keeps the default. from_where reads 0 when absent.
 */
package com.chaos.module_shop.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_shop.classification.ClassifyItemBean
import com.chaos.module_shop.store.model.SelectionBean

class `SearchSpecialFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // target must be a SearchSpecialFragment with arguments set, or the cast or the !! throws.
        val fragment = target as SearchSpecialFragment
        fragment.actionTag = fragment.arguments!!.getString("action_tag", fragment.actionTag)
        fragment.fromWhere = fragment.arguments!!.getInt("from_where")
        fragment.categoryId = fragment.arguments!!.getString("category_id", fragment.categoryId)
        fragment.sortType = fragment.arguments!!.getString("sort_type", fragment.sortType)
        fragment.keywords = fragment.arguments!!.getString("keywords", fragment.keywords)
        fragment.brandId = fragment.arguments!!.getString("brand_id", fragment.brandId)
        // A missing key yields null, and a stored object of any other class makes the cast throw.
        fragment.classifyItemBean = fragment.arguments!!.getSerializable("classify_item_bean") as ClassifyItemBean?
        fragment.searchType = fragment.arguments!!.getString("SEARCH_TYPE", fragment.searchType)
        fragment.centerClassifyItem = fragment.arguments!!.getSerializable("classify_item") as SelectionBean?
        fragment.parentSC = fragment.arguments!!.getString("parent_sc", fragment.parentSC)
        fragment.mStoreNo = fragment.arguments!!.getString("store_no", fragment.mStoreNo)
        fragment.mSpecialId = fragment.arguments!!.getString("special_id", fragment.mSpecialId)
    }
}
