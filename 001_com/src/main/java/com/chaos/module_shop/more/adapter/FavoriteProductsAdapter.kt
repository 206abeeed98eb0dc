/*
 * Binds favorite product rows from ProductBean, with a divider between rows, a Glide-loaded
 * thumbnail with rounded corners and a placeholder, the name, and the price run through
 * formatPrice. A tap on the delete text is passed to the BtnOnClickListener given to the
 * constructor, which handles the removal.
 */
package com.chaos.module_shop.more.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.common.utils.formatPrice
import com.chaos.module_shop.R
import com.chaos.module_shop.more.model.ProductBean
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
public class FavoriteProductsAdapter(
    var layoutId: Int, var btnOnClickListener: FavoriteProductsAdapter.BtnOnClickListener
) : BaseQuickAdapter<ProductBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder?, item: ProductBean) {

        var vDivider = helper?.getView<View>(R.id.v_divider)
        // The divider is set on every bind because views are recycled. Only position 0 hides it,
        // so lines appear between rows and not above the first one.
        helper?.layoutPosition?.let {
            if (helper!!.layoutPosition == 0) {
                vDivider?.visibility = View.GONE
            } else {
                vDivider?.visibility = View.VISIBLE
            }
        }

        GlideAdvancedHelper.getInstance(mContext, helper?.getView<ImageView>(R.id.iv_logo))
            .setCorner(8)
            .setError(R.drawable.shadow_holder_place120_120)
            .setPlaceholder(R.drawable.shadow_holder_place120_120).setUrl(item.thumbnail)
            .loadImage()
        helper?.getView<TextView>(R.id.tv_name)?.text = item.name
        helper?.getView<TextView>(R.id.tv_price)?.text = item.price.formatPrice()
        helper?.getView<TextView>(R.id.tv_delete)?.setOnClickListener {
            // The position is read when the tap happens, not when the row is bound, so it reflects
            // inserts or removals made since binding.
            btnOnClickListener?.toDelete(item, helper!!.layoutPosition)
        }


    }

    interface BtnOnClickListener {
        /**
         * Receives the product and its current layout position.
         */
        fun toDelete(productBean: ProductBean, position: Int)
    }
}
