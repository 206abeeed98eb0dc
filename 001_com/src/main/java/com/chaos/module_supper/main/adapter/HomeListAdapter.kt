/*
 * Shows a home feed made of two card types: type 0 is a product card with its discounted price and
 * a struck-through original price, and type 1 is a merchant card with a rating and a coloured
 * header. Taps on either card reach the listener in icl with the adapter position minus one.
 * getMerchantColor uses that same shifted index to look up the merchant row in data. It alternates
 * merchant headers between a yellow and a red gradient, based on how many merchant rows come
 * earlier in the list.
 */
package com.chaos.module_supper.main.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import chaos.glidehelper.DensityUtil
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ValidateUtils

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.getLanguage
import com.chaos.module_supper.R
import com.chaos.module_supper.main.model.HomeListBean
import com.chaos.module_supper.main.model.getDis
import com.chaos.module_supper.main.model.getReviewScore
import com.noober.background.drawable.DrawableCreator

@SuppressLint("SetTextI18n")
class HomeListAdapter(data: MutableList<HomeListBean> = mutableListOf()) : BaseMultiItemQuickAdapter<HomeListBean, BaseViewHolder>(data) {
    /**
     * Taps are ignored while this is null.
     */
    var icl: IViewClickListener? = null

    /**
     * Grows on every bind of a merchant row, and a recycled row bound again adds to it too, so it
     * counts binds rather than distinct merchants.
     */
    var merchantPosition = 0
    init {
        // Item type 0 uses the product layout and type 1 uses the merchant layout; the type comes
        // from each HomeListBean.
        addItemType(0, R.layout.item_home_list_type_1)
        addItemType(1, R.layout.item_home_list_type_2)
    }

    override fun convert(helper: BaseViewHolder, item: HomeListBean) {
        when (helper.itemViewType) {
            0 -> {
                helper.setText(R.id.des_tv, item.viewName?.getLanguage())
                helper.setText(R.id.price_txt, item.viewAmountDiscount.formatPrice())
                helper.setText(R.id.origin_price_tv, item.viewAmount.formatPrice())
                // The strike-through is set again on every bind, because a recycled view's paint
                // keeps whatever flags it already had.
                helper.getView<TextView>(R.id.origin_price_tv)?.paint?.isStrikeThruText = true
                GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.cover_iv))
                        .setLeftTop(true)
                        .setRightTop(true)
                        .setCorner(10)
                        .setUrl(item.viewImageUrl)
                        .loadImage()
                helper.setText(R.id.arrive_type_tv, item.viewDeliveryInfo)
                // With this library's setGone, the delivery text is visible only when
                // ValidateUtils.isValidate accepts it; otherwise it is GONE.
                helper.setGone(R.id.arrive_type_tv, ValidateUtils.isValidate(item.viewDeliveryInfo))
                helper.getView<ConstraintLayout>(R.id.root_1layout).setOnClickListener {
                    icl?.onClick(helper.adapterPosition - 1)
                }
                // The description is limited to two lines, with an ellipsis at the end.
                helper.getView<TextView>(R.id.des_tv).apply {
                    ellipsize = TextUtils.TruncateAt.END
                    maxLines = 2
                }
            }
            1 -> {
                helper.setText(R.id.des_tv, item.viewName?.getLanguage())
                helper.setText(R.id.point_tv, item.extra?.getReviewScore())
                GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.cover_iv))
                        .setLeftTop(true)
                        .setRightTop(true)
                        .setCorner(10)
                        .setUrl(item.viewImageUrl)
                        .loadImage()
                // The plain bottom cover loaded here is loaded again below, choosing the image
                // that matches the header colour.
                GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.cover_bottom_iv))
                        .setLeftBottom(true)
                        .setRightBottom(true)
                        .setCorner(10)
                        .setLocalResId(R.mipmap.home_list_cover)
                        .loadImage()
                val dis = item.viewDiscount?.getDis()
                dis?.forEachIndexed { index, s ->
                    if (!s.lowercase().contains("free")) {
                        dis[index]
                    }
                }
                helper.setText(R.id.arrive_type_tv, item.viewDeliveryInfo)
                helper.setGone(R.id.arrive_type_tv, ValidateUtils.isValidate(item.viewDeliveryInfo))

                helper.getView<ConstraintLayout>(R.id.root_layout).setOnClickListener {
                    icl?.onClick(helper.adapterPosition - 1)
                }
                val hlv = helper.getView<ConstraintLayout>(R.id.info_cl)
                // Result 0 picks the orange-yellow gradient and its yellow bottom image; result 1
                // picks the red gradient and the plain bottom image. In both cases only the top
                // two corners of the header are rounded, by 10dp.
                if (getMerchantColor(helper.adapterPosition - 1) == 0) {
                    val yellowGD = DrawableCreator.Builder()
                            .setCornersRadius(DensityUtil.dip2px(mContext, 10f).toFloat(), DensityUtil.dip2px(mContext, 10f).toFloat(), 0f, 0f)
                            .setGradientAngle(0)
                            .setGradientColor(AppUtils.parseColor("#FF8200"), AppUtils.parseColor("#FEBD2F"))
                            .build()
                    hlv.background = yellowGD
                    GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.cover_bottom_iv))
                            .setLeftBottom(true)
                            .setRightBottom(true)
                            .setCorner(10)
                            .setLocalResId(R.mipmap.home_list_cover_yellow)
                            .loadImage()
                } else {
                    val redGD = DrawableCreator.Builder()
                            .setCornersRadius(DensityUtil.dip2px(mContext, 10f).toFloat(), DensityUtil.dip2px(mContext, 10f).toFloat(), 0f, 0f)
                            .setGradientAngle(0)
                            .setGradientColor(AppUtils.parseColor("#FC4158"), AppUtils.parseColor("#FE7D94"))
                            .build()
                    hlv.background = redGD
                    GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.cover_bottom_iv))
                            .setLeftBottom(true)
                            .setRightBottom(true)
                            .setCorner(10)
                            .setLocalResId(R.mipmap.home_list_cover)
                            .loadImage()
                }

                merchantPosition += 1
            }
        }
    }

    /**
     * Counts the merchant rows that come before the first merchant row with the same storeNo, then
     * returns the parity of that count. If merchants sit at data indexes 1, 3 and 4, the one at 4
     * counts 2 and gets 0 (yellow), while the one at 3 counts 1 and gets 1 (red). Rows with the
     * same storeNo all get the colour of the first such row. The position must be a valid index
     * into data.
     */
    fun getMerchantColor(position: Int): Int{
        val lis = mutableListOf<HomeListBean>()
        val bean = data[position]
        var count = 0
        for (i in data.indices) {
            if (data[i].itemType == 1) {
                if (data[i].storeNo == bean.storeNo) {
                    break
                } else {
                    count++
                }
            }
        }
        return count % 2
    }

    /**
     * onClick has an empty default body, so an implementation may leave it out.
     */
    interface IViewClickListener {
        fun onClick(postion: Int) {}
    }
}
