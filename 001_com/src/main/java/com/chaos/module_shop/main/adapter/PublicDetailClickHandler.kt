/*
 * Click callback for the public detail image: when the product carries an app link, it records a
 * statistics click and then routes to that link; otherwise it does nothing.
 */
package com.chaos.module_shop.main.adapter

import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_shop.main.model.GoodsDetailBean

class PublicDetailClickHandler(private val item: GoodsDetailBean, private val adapter: GoodsDetailAdapter) :
    (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        item.productDetailPublicImgDTO?.publicDetailAppLink?.let {
            StatisticsUtils.onClickAction(adapter.mContext, "[电商]公共详情图")
            RouteUtil.getValidRoute(it)
        }
    }

}
