/*
 * Shows coupon rule descriptions as plain text rows, registering one layout for item type 0 and
 * writing each bean's desc into it.
 */
package com.chaos.module_common_business.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.R
import com.chaos.module_common_business.model.CouponRuleBean

class CouponRuleListAdapter(data: List<CouponRuleBean> = emptyList()) : BaseMultiItemQuickAdapter<CouponRuleBean, BaseViewHolder>(data) {
    init {
        addItemType(0, R.layout.coupon_rule_list_item)
    }

    override fun convert(helper: BaseViewHolder, item: CouponRuleBean) {
        helper.setText(R.id.txt_content,item.desc)
    }
}
