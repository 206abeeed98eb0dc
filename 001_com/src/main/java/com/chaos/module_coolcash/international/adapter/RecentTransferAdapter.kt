/*
 * Binds one recent-transfer record per row. Each row gets a logo loaded from logoPath, with a
 * round placeholder drawable set as the error image, plus the full name and a mobile number masked
 * to its first three and last four digits.
 */
package com.chaos.module_coolcash.international.adapter

import android.widget.TextView
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.international.model.RecordBean

class RecentTransferAdapter(layoutResId: Int = R.layout.item_recent_transfer) : BaseQuickAdapter<RecordBean, BaseViewHolder>(layoutResId) {

    /**
     * Safe calls let a null holder or item through without a crash; a null item leaves the name
     * and number fields blank.
     */
    override fun convert(helper: BaseViewHolder?, item: RecordBean?) {
        GlideAdvancedHelper.getInstance(mContext, helper?.getView(R.id.iv_logo))
            .setError(com.chaos.module_common_business.R.drawable.shadow_holder_place_45_45_round)
            .setUrl(item?.logoPath).loadImage()

        helper?.getView<TextView>(R.id.tv_name)?.text = item?.fullName
        val msisdn = item?.msisdn
        // Same masking as the receiver list, e.g. "0123456789" shows "012****6789"; an empty
        // number clears the field.
        if (!msisdn.isNullOrEmpty()) {
            val now = msisdn
            val value = "${now.substring(0, 3)}****${now.substring(now.length - 4, now.length)}"
            helper?.getView<TextView>(R.id.tv_mobile)?.text = value
        } else {
            helper?.getView<TextView>(R.id.tv_mobile)?.text = ""
        }
    }
}
