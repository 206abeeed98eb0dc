/*
 * Binds each StoreBean to a favorite-store row and reports delete taps to the owner. When
 * supplierFavoriteRespDto is present, the logo, name and quality badge come from it. Otherwise the
 * bean's own logo and name are shown, and both the price and the badge are hidden. The adapter
 * never removes data itself: a tap on tv_delete only calls BtnOnClickListener.toDelete, and any
 * change to the list is left to that listener.
 */
package com.chaos.module_shop.more.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_shop.R
import com.chaos.module_shop.more.model.StoreBean

class FavoriteStoresAdapter(layoutId: Int, btnOnClickListener: BtnOnClickListener) :
    BaseQuickAdapter<StoreBean, BaseViewHolder>(layoutId) {
    /**
     * Receives the delete callbacks. It is public and mutable, so it can be swapped after
     * construction.
     */
    var btnOnClickListener: BtnOnClickListener = btnOnClickListener
    override fun convert(helper: BaseViewHolder?, item: StoreBean) {

        var vDivider = helper?.getView<View>(R.id.v_divider)

        // Only the first row hides v_divider. The else branch restores it on recycled views that
        // were once row 0.
        if (helper?.layoutPosition == 0){
            vDivider?.visibility = View.GONE
        }else{
            vDivider?.visibility = View.VISIBLE
        }


        var tvGoodStore = helper?.getView<ImageView>(R.id.tv_good_store)
        // Supplier data, when present, takes priority over the bean's own logo and name.
        if(item.supplierFavoriteRespDto != null) {
            GlideAdvancedHelper.getInstance(mContext, helper?.getView<ImageView>(R.id.iv_logo))
                .setCorner(8)
                .setError(R.drawable.shadow_holder_place120_120)
                .setPlaceholder(R.drawable.shadow_holder_place120_120)
                .setUrl(item.supplierFavoriteRespDto?.supplierImage)
                .loadImage()
            helper?.getView<TextView>(R.id.tv_name)?.text = item.supplierFavoriteRespDto?.nickName
            //是否为优质商家，显示对应语言的标识
            if (item.supplierFavoriteRespDto?.isHonor == true) {
                tvGoodStore?.apply {
                    // The current language is matched against localized language-name strings. A
                    // language that matches none of the three gets the English badge.
                    val language = GlobalVarUtils.getLang()
                    if (language == mContext?.getString(R.string.language_en)) {
                        setImageResource(R.mipmap.icon_quality_seller_en)
                    } else if (language == mContext?.getString(R.string.language_khmer)) {
                        setImageResource(R.mipmap.icon_quality_seller_km)
                    } else if (language == mContext?.getString(R.string.language_zh)) {
                        setImageResource(R.mipmap.icon_quality_seller_cn)
                    } else {
                        setImageResource(R.mipmap.icon_quality_seller_en)
                    }
                    visibility = View.VISIBLE
                }
            }else{
                tvGoodStore?.visibility = View.GONE
            }


        }else{
            GlideAdvancedHelper.getInstance(mContext, helper?.getView<ImageView>(R.id.iv_logo))
                .setCorner(8)
                .setError(R.drawable.shadow_holder_place120_120)
                .setPlaceholder(R.drawable.shadow_holder_place120_120)
                .setUrl(item.logo)
                .loadImage()
            helper?.getView<TextView>(R.id.tv_name)?.text = item.name
            // tv_price is hidden only in this fallback branch.
            helper?.getView<TextView>(R.id.tv_price)?.visibility = View.GONE
            tvGoodStore?.visibility = View.GONE
        }

        helper?.getView<TextView>(R.id.tv_delete)?.apply {
            setOnClickListener {
                // The position is read at tap time, not bind time, so it follows the row if the
                // items above it shift.
                btnOnClickListener?.toDelete(item, helper!!.layoutPosition)
            }
        }
    }

    interface BtnOnClickListener {
        fun toDelete(item: StoreBean,position: Int)
    }

}
