/*
 * Binds home menu entries from FunctionBean. Each cell loads an icon, sets its name and may show a
 * discount badge, and type "11" switches the cell to a cover image with a second name view.
 * Whether the badge shows depends on subIconState, on subIconText and on whether the current time
 * falls between startTime and endTime. Its color comes from subIcon. Clicks on the root layout are
 * throttled and then forwarded to the adapter's item click listener.
 */
package com.chaos.module_groupon.home.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ValidateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.DoubleUtils
import com.chaos.module_common_business.model.FunctionBean
import com.chaos.module_common_business.model.getName
import com.chaos.module_groupon.R
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit

class GroupHomeMenuAdapter(layoutResId : Int = R.layout.item_home_menu_group) :
    BaseQuickAdapter<FunctionBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: FunctionBean) {

        // The remote icon goes into both icon_iv and double_cover_iv, because either one may be
        // shown depending on type. Without an icon, both get the default round image.
        if (item.icon != null) {
            GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.icon_iv))
                .setError(R.mipmap.store_default_round)
                .setPlaceholder(R.mipmap.store_default_round)
                .setUrl(item.icon)
                .loadImage()

            GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.double_cover_iv))
                .setError(R.mipmap.store_default_round)
                .setPlaceholder(R.mipmap.store_default_round)
                .setUrl(item.icon)
                .loadImage()
        } else {
            GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.icon_iv))
                .setLocalResId(R.mipmap.store_default_round)
                .loadImage()

            GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.double_cover_iv))
                .setLocalResId(R.mipmap.store_default_round)
                .loadImage()
        }

        // A non-zero local iconResId is loaded into icon_iv last, so it replaces the remote or
        // default image there. double_cover_iv keeps the earlier image.
        item.iconResId?.takeIf { iconResId -> iconResId != 0 }?.let { iconResId ->
            GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.icon_iv))
                .setError(R.mipmap.store_default_round)
                .setPlaceholder(R.mipmap.store_default_round)
                .setLocalResId(iconResId)
                .loadImage()
        }

        helper.setText(R.id.name_tv, item.appFuncName?.getName())
        val discountTv = helper.getView<View>(R.id.discount_tv) as TextView
        val doubleDiscountTv = helper.getView<View>(R.id.double_discount_tv) as TextView

        discountTv.text = item.subIconText
        doubleDiscountTv.text = item.subIconText


        //当前时间是否在活动时间
        val currentTime = System.currentTimeMillis()
        // Both bounds are inclusive and compared with System.currentTimeMillis. Example: startTime
        // 1000, endTime 2000 and a current time of 1500 give true. A missing bound gives false,
        // which keeps both badges hidden.
        val condition = if (item.endTime != null && item.startTime != null) {
            currentTime <= item.endTime!! && currentTime >= item.startTime!!
        } else {
            false
        }
        // setGone shows the view when the condition is true. Both badges need subIconState 10, a
        // valid subIconText and the active time window, and type decides which of the two is used,
        // so at most one badge is visible.
        helper.setGone(
            R.id.discount_tv,
            null != item.subIconState && item.subIconState == 10 && ValidateUtils.isValidate(item.subIconText) && condition && "11" != item.type
        )
        helper.setGone(
            R.id.double_discount_tv,
            null != item.subIconState && item.subIconState == 10 && ValidateUtils.isValidate(item.subIconText) && condition && "11" == item.type
        )
        if (item.subIcon != null) {
            // 2 is red and 3 is blue. Any other value is orange. If subIcon is null, the badge
            // is orange as well.
            when (item.subIcon!!) {
                2 -> {
                    doubleDiscountTv.setBackgroundResource(R.drawable.function_area_diascount_red)
                    discountTv.setBackgroundResource(R.drawable.function_area_diascount_red)
                }
                3 -> {
                    doubleDiscountTv.setBackgroundResource(R.drawable.function_area_diascount_blue)
                    discountTv.setBackgroundResource(R.drawable.function_area_diascount_blue)
                }
                else -> {
                    doubleDiscountTv.setBackgroundResource(R.drawable.function_area_diascount_orange)
                    discountTv.setBackgroundResource(R.drawable.function_area_diascount_orange)
                }
            }
        } else {
            doubleDiscountTv.setBackgroundResource(R.drawable.function_area_diascount_orange)
            discountTv.setBackgroundResource(R.drawable.function_area_diascount_orange)
        }
        // throttleFirst passes only the first click in each 300 ms window, and isFastDoubleClick
        // can drop that click as well. The position is read when the click arrives rather than at
        // bind time, so it follows the item if the item has moved.
        val observable = helper.getView<ConstraintLayout>(R.id.root_layout).clicks()
            .throttleFirst(300, TimeUnit.MILLISECONDS)
        observable.subscribe {
            if (DoubleUtils.isFastDoubleClick()) {
                return@subscribe
            }
            onItemClickListener.onItemClick(
                this,
                helper.getView(R.id.root_layout)//这里取实际被点击控件
                ,
                helper.adapterPosition
            )
        }

        // For type "11", double_cover_iv is shown while name_tv and icon_iv are hidden. Every
        // other type shows the reverse. double_name_tv gets the same name as name_tv whatever the
        // type.
        helper.setGone(R.id.double_cover_iv, "11" == item.type)
        helper.setGone(R.id.name_tv, "11" != item.type)
        helper.setGone(R.id.icon_iv, "11" != item.type)
        val name = item.appFuncName?.getName()
        helper.setText(R.id.double_name_tv, name)
    }
}
