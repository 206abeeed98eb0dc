/*
 * Binds store recommendation cards in a BaseQuickAdapter list. Each RecommendDataBean fills the
 * store name, the category name, a formatted distance and a cover photo loaded with a 10 corner
 * radius. Cards alternate between two background fills, chosen by their position in the adapter.
 */
package com.chaos.module_groupon.home.adapter

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import chaos.glidehelper.DensityUtil
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.utils.FuncUtils
import com.chaos.module_groupon.common.utils.getName
import com.chaos.module_groupon.common.utils.obj2Long
import com.chaos.module_groupon.merchant.model.RecommendDataBean
import com.noober.background.drawable.DrawableCreator

class GroupArroundDatasAdapter(layoutResId: Int = R.layout.item_group_arround_data) :
    BaseQuickAdapter<RecommendDataBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: RecommendDataBean) {
        helper.setText(R.id.store_name, mContext.getName(item.storeName))
        helper.setText(R.id.name, mContext.getName(item.classificationName))
        // obj2Long converts the distance to a Long before FuncUtils formats it for display.
        helper.setText(R.id.distance_tv, FuncUtils.getDistance(item.distance.obj2Long()))
        // The same drawable serves as placeholder while loading and as the error image on failure.
        // Circle mode is off, and the top-left and top-right flags are set together with corner
        // 10.
        GlideAdvancedHelper.getInstance(
            mContext,
            helper.getView<ImageView>(R.id.menu_icon)
        )
            .setUrl(item.storeEnvironmentPhoto)
            .setError(R.drawable.shadow_holder_place_355_150)
            .setPlaceholder(R.drawable.shadow_holder_place_355_150)
            .setCircle(false)
            .setLeftTop(true)
            .setRightTop(true)
            .setCorner(10)
            .loadImage()

        // Even adapter positions get one fill color and odd positions the other, with the same 6dp
        // corner radii on both. The radius is converted to pixels on every bind. Position is read
        // at bind time, so an item shifted by an insert keeps its old fill until it is rebound.
        if (helper.adapterPosition % 2 == 0) {
            helper.getView<ConstraintLayout>(R.id.root_layout).background =
                DrawableCreator.Builder().setCornersRadius(
                    DensityUtil.dip2px(mContext,6f).toFloat(),
                    DensityUtil.dip2px(mContext, 6f).toFloat(),
                    0f,
                    0f
                ).setSolidColor(AppUtils.parseColor("#FFF0E5")).build()
        } else {
            helper.getView<ConstraintLayout>(R.id.root_layout).background =
                DrawableCreator.Builder().setCornersRadius(
                    DensityUtil.dip2px(mContext, 6f).toFloat(),
                    DensityUtil.dip2px(mContext, 6f).toFloat(),
                    0f,
                    0f
                ).setSolidColor(AppUtils.parseColor("#E5F4FF")).build()
        }
    }
}
