/*
 * Fills a GoodsDetailFragment's routing fields from its arguments bundle, one string key per
 * field. Each read passes the field's current value as the default, so a key missing from the
 * bundle leaves that field unchanged rather than nulling it.
 */
package com.chaos.module_shop.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GoodsDetailFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? =  null

    /**
     * The target is cast to GoodsDetailFragment, so any other object throws ClassCastException,
     * and arguments!! throws when the fragment was created without a bundle.
     */
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as GoodsDetailFragment
        substitute.mStandardcollectionSource = `object`.arguments!!.getString("standardcollection_source", substitute.mStandardcollectionSource)
        substitute.mStandardcollectionAssociatedid = `object`.arguments!!.getString("standardcollection_associatedid", substitute.mStandardcollectionAssociatedid)
        substitute.actionTag = `object`.arguments!!.getString("action_tag", substitute.actionTag)
        substitute.productId = `object`.arguments!!.getString("productId", substitute.productId)
        substitute.adjBuy = `object`.arguments!!.getString("adjBuy", substitute.adjBuy)
        substitute.distributorCode = `object`.arguments!!.getString("distributorCode", substitute.distributorCode)
        substitute.link = `object`.arguments!!.getString("link", substitute.link)
        // Bundle keys don't always match field names: role reads role_type, categoryId reads
        // category_id and buyTypeTab reads buy_type, so renaming a key here must match whatever
        // puts it into the bundle.
        substitute.role = `object`.arguments!!.getString("role_type", substitute.role)
        substitute.categoryId = `object`.arguments!!.getString("category_id", substitute.categoryId)
        substitute.supplierId = `object`.arguments!!.getString("supplier_id", substitute.supplierId)
        substitute.goods_sn = `object`.arguments!!.getString("goods_sn", substitute.goods_sn)
        substitute.goods_source = `object`.arguments!!.getString("goods_source", substitute.goods_source)
        substitute.goods_channel = `object`.arguments!!.getString("goods_channel", substitute.goods_channel)
        substitute.buyTypeTab = `object`.arguments!!.getString("buy_type", substitute.buyTypeTab)
    }
}
