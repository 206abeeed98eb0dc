/*
 * Applies a pay promotion chosen in the selection pop view. The fragment's selected rule, discount
 * callback and price are updated only when the promotion belongs to the pay way currently
 * selected; the adapter's promotion data for that code is updated in every case.
 */
package com.chaos.module_common_business.cash

import com.chaos.module_common_business.model.PayPromotionRuleBean
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.view.SelectPayPromotionPopView

class CashPayOrderFragmentPromotionSelectListener(val vipayCode: String, val outer: CashPayOrderFragment) : SelectPayPromotionPopView.ISelectListener {
    override fun onSelect(bean: PayPromotionRuleBean?) {
        // Picking a promotion for a way the user has not selected only refreshes that way's row in
        // the adapter.
        if (BusinessGlobal.selectedPayWayName == vipayCode) {
            outer.mSeletPayPromotionRule = bean
            outer.mSelectPayProRule?.onSelect(outer.mActAmtPrice, outer.mSeletPayPromotionRule?.discountAmt, outer.mSeletPayPromotionRule?.trialId)
            outer.updatePrice(vipayCode, true)
        }
        outer.wayAdapter.updatePromotionData(vipayCode, bean)
    }
}
