/*
 * Binds each FunctionBean in the home menu grid to a cell with an icon loaded through
 * GlideAdvancedHelper, a localized name and a discount badge. The badge's visibility depends on
 * its state, its text and a time window, and its background colour depends on subIcon. Everything
 * is worked out again on each convert call, so a recycled cell carries nothing over.
 */
package com.chaos.module_shop.home.adapter

import android.widget.TextView

import androidx.annotation.LayoutRes

import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ValidateUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.FunctionBean
import com.chaos.module_common_business.model.getName
import com.chaos.module_shop.R

/**
 * @Description :首页金刚区Adapter
 */
class HomeMenuAdapter  @JvmOverloads constructor(@LayoutRes layoutResId: Int = R.layout.item_home_menu_shop) :
    BaseQuickAdapter<FunctionBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: FunctionBean) {
        // A null icon URL loads the placeholder drawable instead, so a recycled cell never keeps
        // the previous item's picture.
        item.icon?.run {
            GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.icon_iv))
                .setError(R.drawable.shadow_holder_place_45_45)
                .setPlaceholder(R.drawable.shadow_holder_place_45_45)
                .setUrl(this)
                .loadImage()
        } ?: run {
            GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.icon_iv))
                .setLocalResId(R.drawable.shadow_holder_place_45_45)
                .loadImage()
        }
        // A nonzero iconResId starts a second load into the same ImageView after the URL or
        // placeholder load; a value of zero is treated as absent.
        item.iconResId?.takeIf { it != 0}?.run {
            GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.icon_iv))
                .setError(R.drawable.shadow_holder_place_45_45)
                .setPlaceholder(R.drawable.shadow_holder_place_45_45)
                .setLocalResId(this)
                .loadImage()
        }


        helper.setText(R.id.name_tv,item.appFuncName?.run{ this.getName() })
        val subIconView = helper.getView<TextView>(R.id.discount_tv)
        subIconView.text = item.subIconText
        // The window is inclusive and needs both times; if either is null, the promotion counts as
        // not running. For example, with start 1000 and end 2000, a current time of 1500 or 2000
        // gives true and 2001 gives false.
        var promotionIsRunning = false
        val currentTimeMillis = System.currentTimeMillis()
        item.endTime?.let {
            item.startTime?.let { it1->
                promotionIsRunning = currentTimeMillis <= it && currentTimeMillis >= it1
            }
        }



        // The badge shows only when subIconState is 10, the text passes ValidateUtils.isValidate
        // and the window is open; otherwise it is GONE.
        helper.setGone(R.id.discount_tv,  item.subIconState == 10&& ValidateUtils.isValidate(item.subIconText) &&promotionIsRunning)

        item.subIcon?.let {
            // 2 gives red, 3 blue, any other value orange; a null subIcon is orange as well.
            when (it) {
                2 -> subIconView.setBackgroundResource(R.drawable.function_area_diascount_red)
                3 -> subIconView.setBackgroundResource(R.drawable.function_area_diascount_blue)
                else -> subIconView.setBackgroundResource(R.drawable.function_area_diascount_orange)
            }
        } ?: subIconView.setBackgroundResource(R.drawable.function_area_diascount_orange)

    }
}
