/*
 * Binds home function tiles from HomeFuncBean: the logo is loaded from the remote logoPath,
 * businessName becomes the label, and countNum drives a count badge.
 */
package com.chaos.module_coolcash.home.adapter

import android.view.View
import android.widget.TextView
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.home.model.HomeFuncBean
import android.widget.ImageView

class HomeFuncAdapter constructor(
    layoutId: Int = R.layout.item_func,
) : BaseQuickAdapter<HomeFuncBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder?, item: HomeFuncBean) {
        GlideAdvancedHelper.getInstance(mContext, helper?.getView<ImageView>(R.id.iv_logo))
            .setUrl(item.logoPath)
            .loadImage()

        val tvCount = helper?.getView<TextView>(R.id.tv_count)
        helper?.getView<TextView>(R.id.tv_name)?.text = item.businessName

        // countNum must parse as a decimal integer, since toInt is called on it. For example,
        // "150" shows "99+" and "5" shows "5". "0", negative values, an empty string or null hide
        // the badge.
        item.countNum?.let {
            if (it.isNotEmpty()) {
                if (it.toString().toInt() > 99) {
                    tvCount?.text = "99+"
                    tvCount?.visibility = View.VISIBLE
                } else if (it.toString().toInt() > 0) {
                    tvCount?.text = item.countNum
                    tvCount?.visibility = View.VISIBLE
                } else {
                    tvCount?.visibility = View.GONE
                }
            } else {
                tvCount?.visibility = View.GONE
            }
        } ?: let {
            tvCount?.visibility = View.GONE
        }


    }
}
