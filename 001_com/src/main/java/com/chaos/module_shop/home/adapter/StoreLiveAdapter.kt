/*
 * Renders store-live rows, each with an expandable name text and a stack of images built at bind
 * time. The expand state is stored on the item, so a toggle flips item.expand and rebinds the row
 * through notifyItemChanged. Image taps pass the whole URL list and the tapped index to the
 * OepnImageDetail callback given to the constructor.
 */
package com.chaos.module_shop.home.adapter

import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.GlideListener
import com.chaos.module_shop.R
import com.chaos.module_shop.common.view.expandabletextview.ExpandLayout
import com.chaos.module_shop.home.model.ShopLiveDTOS
import com.jakewharton.rxbinding3.view.clicks

class StoreLiveAdapter(
    layoutResId: Int = R.layout.item_shoplive,
    var oepnImageDetail: OepnImageDetail
) : BaseQuickAdapter<ShopLiveDTOS, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: ShopLiveDTOS?) {
        val list = item?.storeLiveImage
        val expandableTextView = helper?.getView<ExpandLayout>(R.id.expand_layout)
        item?.apply {
            name?.apply {
                expandableTextView?.setText(this, item.expand, object : ExpandLayout.OnExpandListener {
                    override fun expandChange() {
                        item.expand = !item.expand
                        if (helper != null) {
                            notifyItemChanged(helper.adapterPosition)
                        }
                    }
                })
            }
        }
        val layaddimg = helper?.getView<LinearLayout>(R.id.lay_addimg)
        // Rows are recycled, so image views from an earlier bind are cleared before one view is
        // added per URL; otherwise images would pile up across binds.
        layaddimg?.removeAllViews()
        for (i in list!!.indices) {
            val imageView = ImageView(mContext)
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            imageView.layoutParams = lp
            imageView.scaleType = ImageView.ScaleType.CENTER

            val url = list[i]
            // Target.SIZE_ORIGINAL makes Glide decode at the image's own size rather than the
            // view's size.
            Glide.with(imageView)
                .load(url)
                .apply(RequestOptions().placeholder(R.mipmap.shop_defualt).override(Target.SIZE_ORIGINAL))
                .listener(GlideListener.requestListener(url))
                .into(imageView)
            layaddimg?.addView(imageView)
            // Each subscription captures its own index i, so tapping the third image reports index
            // 2 along with the full list.
            imageView.clicks().subscribe {
                oepnImageDetail.imgDetail(list as ArrayList<String>, imageView, i)

            }

        }
    }

    interface OepnImageDetail {
        fun imgDetail(url: ArrayList<String>, imageView: ImageView, index: Int)
    }

}
