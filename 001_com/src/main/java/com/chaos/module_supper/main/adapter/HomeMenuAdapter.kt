/*
 * Binds each FunctionBean to a home menu cell that holds two layouts: a plain one with the icon,
 * name and discount_tv, and a wide one with the cover image, the double name and
 * double_discount_tv. Items of type "11" show the wide cover and hide the plain name, while every
 * other type does the reverse. The URL icon is loaded first, and a nonzero local resource id then
 * replaces it on the small icon. A discount badge shows only while the current time is inside the
 * item's start and end window. Clicks are throttled and forwarded to the adapter's item click
 * listener.
 */
package com.chaos.module_supper.main.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ValidateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.DoubleUtils
import com.chaos.module_common_business.model.FunctionBean
import com.chaos.module_common_business.model.getName
import com.chaos.module_supper.R
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit

class HomeMenuAdapter : BaseQuickAdapter<FunctionBean, BaseViewHolder> {
    constructor(layoutResId: Int = R.layout.item_home_menu_sp) : super(layoutResId)


    override fun convert(helper: BaseViewHolder, item: FunctionBean) {
        // A non-null URL goes to both image views, because which one shows depends on the type. A
        // null URL puts the size-matched placeholder in both views, so a recycled holder does not
        // keep the last item's image.
        item.icon?.let {
            GlideAdvancedHelper.getInstance(mContext, helper.getView<ImageView>(R.id.icon_iv))
                    .setError(R.drawable.shadow_holder_place_45_45)
                    .setPlaceholder(R.drawable.shadow_holder_place_45_45)
                    .setUrl(it)
                    .loadImage()
            GlideAdvancedHelper.getInstance(mContext, helper.getView<ImageView>(R.id.double_cover_iv))
                    .setError(R.drawable.shadow_holder_place_345_140)
                    .setPlaceholder(R.drawable.shadow_holder_place_345_140)
                    .setUrl(it)
                    .loadImage()
        } ?: run {
            GlideAdvancedHelper.getInstance(mContext, helper.getView<ImageView>(R.id.icon_iv))
                    .setLocalResId(R.drawable.shadow_holder_place_45_45)
                    .loadImage()
            GlideAdvancedHelper.getInstance(mContext, helper.getView<ImageView>(R.id.double_cover_iv))
                    .setLocalResId(R.drawable.shadow_holder_place_345_140)
                    .loadImage()
        }
        // This load is requested after the URL load on icon_iv, so a nonzero local id wins there.
        // A value of 0 is skipped and leaves the URL or placeholder image in place.
        item.iconResId?.let {
            if (it != 0) {
                GlideAdvancedHelper.getInstance(mContext, helper.getView<ImageView>(R.id.icon_iv))
                        .setError(R.drawable.shadow_holder_place_45_45)
                        .setPlaceholder(R.drawable.shadow_holder_place_45_45)
                        .setLocalResId(it)
                        .loadImage()
            }
        }
        helper.setText(R.id.name_tv, item.appFuncName?.getName())

        var discountTv = helper.getView<View>(R.id.discount_tv) as TextView
        var doubleDiscountTv = helper.getView<View>(R.id.double_discount_tv) as TextView
        discountTv.text = item.subIconText
        doubleDiscountTv.text = item.subIconText

        // Both ends of the window are inclusive, and a missing start or end hides the badge. With
        // start 1000 and end 2000, now 2000 shows the badge and now 2001 hides it.
        var showTime = false
        var currentTime = System.currentTimeMillis()
        if (item.endTime != null && item.startTime != null && currentTime <= item.endTime!! && currentTime >= item.startTime!!) {
            showTime = true
        }
        // Only one of the two badges can show: discount_tv for non-"11" types and
        // double_discount_tv for type "11". Both also need subIconState 10 and subIconText that
        // passes ValidateUtils.
        helper.setGone(R.id.discount_tv, item.subIconState == 10 && ValidateUtils.isValidate(item.subIconText) && showTime && item.type != "11")
        helper.setGone(R.id.double_discount_tv, item.subIconState == 10 && ValidateUtils.isValidate(item.subIconText) && showTime && item.type == "11")

        // subIcon 1, 2 and 3 pick orange, red and blue backgrounds, and any other value falls back
        // to orange. A null subIcon is orange as well.
        item.subIcon?.let {
            when (it.toInt()) {
                1 -> {
                    doubleDiscountTv.setBackgroundResource(R.drawable.function_area_diascount_orange)
                    discountTv.setBackgroundResource(R.drawable.function_area_diascount_orange)
                }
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
        } ?: run {
            doubleDiscountTv.setBackgroundResource(R.drawable.function_area_diascount_orange)
            discountTv.setBackgroundResource(R.drawable.function_area_diascount_orange)
        }

        // A new throttled subscription is made on each bind. A click within 300 ms of the last one
        // is dropped, and DoubleUtils then filters fast repeats as well.
        val source = helper.getView<ConstraintLayout>(R.id.root_layout).clicks().throttleFirst(300, TimeUnit.MILLISECONDS)
        source.subscribe {
            if (DoubleUtils.isFastDoubleClick()) {
                return@subscribe
            }
            // adapterPosition is read when the click happens, so it gives the holder's current
            // position and not the one it had at bind time. An item click listener has to be set
            // on the adapter before any click arrives.
            onItemClickListener.onItemClick(this@HomeMenuAdapter, helper.getView(R.id.root_layout), helper.adapterPosition)
        }
        // setGone shows the view when the flag is true and hides it (GONE) when false.
        helper.setGone(R.id.double_cover_iv, item.type == "11")
        helper.setGone(R.id.name_tv, item.type != "11")

        // The double name is always filled in, even though only the type "11" layout uses it.
        helper.setText(R.id.double_name_tv, item.appFuncName?.getName())
    }
}
