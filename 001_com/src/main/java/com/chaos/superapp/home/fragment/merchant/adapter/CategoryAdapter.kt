/*
 * Binds a BusiScopeBean to one menu cell. It shows the scope name from FuncUtils.getScopeName and
 * an image with corner radius 5. The one selected flag drives three things: the text view's
 * selected state, bold text, and the root layout's selected state. Any layout passed in must
 * contain the menu_tv, icon and layout ids.
 */
package com.chaos.superapp.home.fragment.merchant.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.BusiScopeBean
import com.chaos.superapp.R
import com.chaos.superapp.zcommon.util.FuncUtils

/**
 * The layout can be swapped: CategoryDataAdapter reuses this binding with item_category_data_sub.
 */
class CategoryAdapter(layoutResId: Int = R.layout.item_category_menu) :
    BaseQuickAdapter<BusiScopeBean, BaseViewHolder>(layoutResId) {


    override fun convert(helper: BaseViewHolder, item: BusiScopeBean) {
        with(helper.getView<TextView>(R.id.menu_tv)) {
            setText(FuncUtils.getScopeName(mContext, item))

            setSelected(item.selected)
            // The safe call leaves the text un-bolded if paint is null, but the selected state set
            // above still applies.
            paint?.isFakeBoldText = item.selected//选中状态下文字加粗


        }

        // Error and placeholder use the same drawable, so a slow load and a failed or missing URL
        // look alike.
        GlideAdvancedHelper.getInstance(mContext, helper.getView<ImageView>(R.id.icon))
            .setError(R.drawable.shadow_holder_place120_120)
            .setPlaceholder(R.drawable.shadow_holder_place120_120)
            .setUrl(item.imagesUrl)  //图片路径
            .setCorner(5)
            .loadImage() //加载
        helper.getView<ConstraintLayout>(R.id.layout)
            .setSelected(item.selected)
    }
}
