/*
 * Binds one function-menu cell per FunctionBean, switching between a normal layout and a
 * two-colour layout when type is "11". Icon loading, the discount badge and its colour, and
 * visibility are all worked out inside convert. The badge shows only when its state is 10, its
 * text is valid and the current time is within the start and end window. Clicks on the cell root
 * are throttled, filtered for double taps, and then forwarded to the base adapter's item click
 * listener.
 */
package com.chaos.superapp.home.adapter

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
import com.chaos.superapp.R
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit

class HomeMenuAdapter(layoutResId:Int = R.layout.item_home_menu) :
    BaseQuickAdapter<FunctionBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: FunctionBean) {
        // A URL icon goes into both the normal and the double-colour image views; with no URL,
        // both show the default round image.
        item.icon?.let {
            GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.icon_iv))
                .setError(R.mipmap.store_default_round)
                .setPlaceholder(R.mipmap.store_default_round)
                .setUrl(it).loadImage()
            GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.double_cover_iv))
                .setError(R.mipmap.store_default_round)
                .setPlaceholder(R.mipmap.store_default_round)
                .setUrl(it).loadImage()
        } ?: run {
            GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.icon_iv))
                .setLocalResId(R.mipmap.store_default_round).loadImage()
            GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.double_cover_iv))
                .setLocalResId(R.mipmap.store_default_round).loadImage()
        }
        // A nonzero local resource id is loaded after the URL, so it replaces the normal icon,
        // while the double-colour cover keeps the URL image.
        item.iconResId?.let {
            if (it != 0){
                GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.icon_iv))
                    .setError(R.mipmap.store_default_round)
                    .setPlaceholder(R.mipmap.store_default_round)
                    .setLocalResId(it).loadImage()
            }
        }
        helper.setText(R.id.name_tv, item.appFuncName?.getName())
        val disCountTv = helper.getView<View>(R.id.discount_tv) as TextView
        val disCountDoubleTv = helper.getView<View>(R.id.double_discount_tv) as TextView
        disCountTv.text = item.subIconText
        disCountDoubleTv.text = item.subIconText
        val nowMillis = System.currentTimeMillis()
        // Both bounds are inclusive and both must be set: with start 1000 and end 2000, now = 2000
        // is still inside.
        val isInTimeRegion: Boolean = item.endTime != null && item.startTime != null &&
                nowMillis <= item.endTime!! && nowMillis >= item.startTime!!
        // setGone shows the view when the condition is true; this badge belongs to the normal
        // layout, so it is shown only for types other than "11".
        helper.setGone(R.id.discount_tv, item.subIconState != null && item.subIconState == 10 &&
                ValidateUtils.isValidate(item.subIconText) && isInTimeRegion && item.type!="11")
        // The same badge rule, applied to the double-colour badge, which is shown only for type
        // "11".
        helper.setGone(R.id.double_discount_tv, item.subIconState != null && item.subIconState == 10 &&
                ValidateUtils.isValidate(item.subIconText) && isInTimeRegion && item.type=="11")

        // subIcon 2 is red and 3 is blue. 1, any other value and a null subIcon are orange.
        item.subIcon?.let {
            when (it) {
                1 -> {
                    disCountDoubleTv.setBackgroundResource(R.drawable.function_area_diascount_orange)
                    disCountTv.setBackgroundResource(R.drawable.function_area_diascount_orange)
                }
                2 -> {
                    //红
                    disCountDoubleTv.setBackgroundResource(R.drawable.function_area_diascount_red)
                    disCountTv.setBackgroundResource(R.drawable.function_area_diascount_red)

                }
                3 -> {
                    //蓝
                    disCountDoubleTv.setBackgroundResource(R.drawable.function_area_diascount_blue)
                    disCountTv.setBackgroundResource(R.drawable.function_area_diascount_blue)
                }
                else -> {
                    disCountDoubleTv.setBackgroundResource(R.drawable.function_area_diascount_orange)
                    disCountTv.setBackgroundResource(R.drawable.function_area_diascount_orange)
                }
            }
        } ?: run {
            disCountDoubleTv.setBackgroundResource(R.drawable.function_area_diascount_orange)
            disCountTv.setBackgroundResource(R.drawable.function_area_diascount_orange)
        }

        helper.getView<ConstraintLayout>(R.id.root_layout)!!.let {
            // The first click in each 300 ms window passes, and DoubleUtils then drops any
            // remaining fast repeat before the base listener is called.
            it.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe {
                if (DoubleUtils.isFastDoubleClick()) {
                    return@subscribe
                }
                // adapterPosition is read when the click happens, so it reflects the cell's
                // current position rather than the position it had at bind time.
                onItemClickListener.onItemClick(
                    this@HomeMenuAdapter, helper.getView(R.id.root_layout), helper.adapterPosition
                )
            }
        }

        //只有双色的显示
        helper.setGone(R.id.double_cover_iv, item.type == "11")
        // The normal name and icon are hidden for type "11", the opposite of the double-colour
        // cover.
        helper.setGone(R.id.name_tv, item.type != "11")
        helper.setGone(R.id.icon_iv, item.type != "11")
        // The double-colour name is always filled in; whether it is visible is left to the layout.
        helper.setText(R.id.double_name_tv, item.appFuncName?.getName())
    }


}
