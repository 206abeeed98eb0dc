/*
 * Shows coupon rule texts, one per row, each rendering its desc into txt_content.
 */
package com.chaos.module_supper.mine.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_supper.R
import com.chaos.module_supper.mine.model.CouponRuleBean

/**
 * 优惠券规则列表适配器
 */
class CouponRuleListAdapter @JvmOverloads constructor(data: List<CouponRuleBean> = emptyList()) : BaseMultiItemQuickAdapter<CouponRuleBean, BaseViewHolder>(data) {

    /**
     * Registers item type 0 with the rule layout; each row is inflated by the type its
     * CouponRuleBean reports.
     */
    init {
        addItemType(0, R.layout.coupon_rule_list_item);
    }

    override fun convert(helper: BaseViewHolder, item: CouponRuleBean) {
        helper.setText(R.id.txt_content,item.desc)
    }

}
