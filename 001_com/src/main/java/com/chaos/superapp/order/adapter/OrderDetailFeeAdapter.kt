/*
 * Binds order-detail fee rows, each a label with an amount and an optional crossed-out amount,
 * into the recycled item views of a list adapter. convert first writes the texts and clears state
 * a previous row may have left on the reused holder, then applies any styling the item sets. It
 * then adds per-row extras: a warning icon on the label whose tap opens an explanation sheet,
 * chosen by comparing the label with localized strings, and a promotion badge or icon chosen by
 * promotionType. Tapping the packing-fee label passes the item's fee breakdown to
 * showPackingFeeBottomDialog, which converts it and opens a bottom popup.
 */
package com.chaos.superapp.order.adapter

import com.jakewharton.rxbinding3.view.clicks

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_common_business.model.Price
import com.chaos.superapp.R
import com.chaos.superapp.home.dialog.ExplainBottomPopView
import com.chaos.superapp.home.dialog.PackingFeeBottomPopView
import com.chaos.superapp.order.model.OrderDetailFeeInfoBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.noober.background.drawable.DrawableCreator
import net.lucode.hackware.magicindicator.buildins.UIUtil

class OrderDetailFeeAdapter @JvmOverloads constructor(
    layoutResId: Int = R.layout.item_order_detail_fee_info
) :
    BaseQuickAdapter<OrderDetailFeeInfoBean, BaseViewHolder>(layoutResId) {
    /**
     * Holders are reused, so every view property that some row changes is either reset here or set
     * again on each path.
     */
    override fun convert(helper: BaseViewHolder?, item: OrderDetailFeeInfoBean?) {
        val keyTv = helper?.getView<TextView>(R.id.key_tv)
        val valueTv = helper?.getView<TextView>(R.id.value_tv)
        val subValueTv = helper?.getView<TextView>(R.id.sub_value_tv)

        helper?.setText(R.id.key_tv, item?.key)
        helper?.setText(R.id.value_tv, item?.value)
        helper?.setText(R.id.sub_value_tv, item?.subValue)
        // Drops the warning icon that an earlier row may have left; the branches below add it back
        // only for matching labels.
        keyTv?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        // Removes the earlier row's click handler, so a recycled row without a warning icon cannot
        // open a stale popup.
        keyTv?.setOnClickListener(null)
        item?.desIconId?.let {
            GlideAdvancedHelper.getInstance(
                mContext,
                helper?.getView<ImageView>(R.id.key_des_iv)
            ).setLocalResId(it).loadImage()

            // In this BaseQuickAdapter version setGone(id, true) makes the view VISIBLE and false
            // makes it GONE, so a resource id of 0 hides the icon. The when block below still
            // hides key_des_iv for any promotionType other than 11, 18, 20 or 21, null included.
            helper?.setGone(R.id.key_des_iv, 0 != it)
        }
        helper?.setGone(R.id.expand_iv, item?.expandIv == true)
        // Bold, colour and size are changed only when the item sets them. A null leaves whatever
        // this holder's views already carry, except the value colour, which returns to the layout's.
        item?.keyBold?.let {
            keyTv?.paint?.isFakeBoldText = it
        }

        item?.valueBold?.let {
            valueTv?.paint?.isFakeBoldText = it
        }

        item?.keyColor?.let {
            keyTv?.setTextColor(mContext.resources.getColor(it))
        }

        item?.keySize?.let {
            keyTv?.textSize = it.toFloat()
        }

        // On the first bind the layout's own value colours are stored in a tag keyed by
        // R.id.value_tv. Later binds restore them from the tag, so grey from a delivery-fee row or
        // a custom valueColor does not carry over to the next row.
        val defaultValueColors = valueTv?.getTag(R.id.value_tv) as? ColorStateList ?: valueTv?.textColors
        valueTv?.setTag(R.id.value_tv, defaultValueColors)
        valueTv?.setTextColor(defaultValueColors)
        item?.valueColor?.let {
            valueTv?.setTextColor(mContext.resources.getColor(it))
        }

        item?.valueSize?.let {
            valueTv?.textSize = it.toFloat()
        }


        // Shows the secondary amount only when subValue is non-empty.
        helper?.setGone(R.id.sub_value_tv, !TextUtils.isEmpty(item?.subValue))
        // Default styling: the secondary amount is struck through and the main one is not. The
        // delivery-fee branch swaps these.
        subValueTv?.paint?.isStrikeThruText = true //设置删除线
        valueTv?.paint?.isStrikeThruText = false
        //配送费
        if (item?.key == mContext.getString(R.string.hint_delivery_fee)) {
            // When there is a second amount, the two texts are swapped. subValue goes into
            // value_tv, struck through in grey, and value goes into sub_value_tv in dark text.
            if (!TextUtils.isEmpty(item?.subValue)) {
                helper?.setText(R.id.value_tv, item?.subValue)
                helper?.setText(R.id.sub_value_tv, item?.value)
                valueTv?.paint?.isStrikeThruText = true
                subValueTv?.paint?.isStrikeThruText = false
                valueTv?.setTextColor(mContext.resources.getColor(R.color.color_999999))
                subValueTv?.setTextColor(mContext.resources.getColor(R.color.color_333333))

            }

            val view = helper?.getView<TextView>(R.id.key_tv)
            view?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_warn, 0)
            view?.let {
                // clicks() installs the view's single OnClickListener on subscribe. If several
                // branches below match the same row, the last one subscribed decides which popup
                // opens.
                view.clicks().subscribe {
                    ExplainBottomPopView.show(
                        mContext,
                        R.string.notice,
                        R.string.delivery_increase_delivery_fee
                    )
                }
            }
        }

        helper?.setGone(R.id.bottom_line_v, item?.showBottomLine == true)

        helper?.setGone(R.id.top_line_v, item?.showTopLine == true)

        //包装费
        if (mContext.getString(R.string.pack_fee) == item?.key) {
            val pacTv = helper?.getView<TextView>(R.id.key_tv)
            pacTv?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_warn, 0)
            pacTv?.let {
                pacTv.clicks().subscribe {
                    showPackingFeeBottomDialog(item?.packageFeeDetailList)
                }
            }
        }

        //商品金额（含VAT）
        if (item?.key?.contains(mContext.getString(R.string.hint_VAT).split("(")[0]) == true) {
            val vatTv = helper?.getView<TextView>(R.id.key_tv)
            vatTv?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_warn, 0)
            vatTv?.let {
                vatTv.clicks().subscribe {
                    ExplainBottomPopView.show(
                        mContext,
                        R.string.notice,
                        R.string.vat_sub_tips
                    )
                }
            }
        }
        //优惠券判断VAT
        if (mContext.getString(R.string.coupon) == item?.key) {
            val cpTv = helper?.getView<TextView>(R.id.key_tv)
            cpTv?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_warn, 0)
            cpTv?.let {
                cpTv.clicks().subscribe {
                    ExplainBottomPopView.show(
                        mContext,
                        R.string.notice,
                        R.string.delivery_coupons_not_deduct_vat
                    )
                }
            }
        }
        //优惠码
        if (mContext.getString(R.string.promotion_code) == item?.key) {
            val cpTv = helper?.getView<TextView>(R.id.key_tv)
            cpTv?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_warn, 0)
            cpTv?.let {
                cpTv.clicks().subscribe {
                    ExplainBottomPopView.show(
                        mContext,
                        R.string.promotion_code,
                        R.string.promotion_code_notice_content
                    )
                }
            }
        }
        // promotionType picks the promotion decoration. Only 11 shows the badge layout, and only
        // 18, 20 and 21 set their own icon and tip.
        when (item?.promotionType) {
            // The badge is the flag_off text on an orange background with 5dp rounded corners.
            // setVisible makes the layout VISIBLE. The key_des_iv state from desIconId is left
            // unchanged.
            11 -> {
                val text = helper?.getView<TextView>(R.id.pro_flag)
                text?.text = mContext.getString(R.string.flag_off)
                text?.background = DrawableCreator
                    .Builder()
                    .setCornersRadius(UIUtil.dip2px(mContext, 5.0).toFloat())
                    .setSolidColor(AppUtils.parseColor("#FC821A"))
                    .build()

                helper?.setVisible(R.id.prom_flag_layout, true)
            }

            // Types 18 and 21 share one icon and tip. Setting the image directly replaces any
            // desIconId image loaded above.
            18, 21 -> {
                val iconImg = helper?.getView<ImageView>(R.id.key_des_iv)
                helper?.setGone(R.id.prom_flag_layout, false)
                iconImg?.setImageResource(R.mipmap.ic_full_reduce)
                iconImg?.visibility = View.VISIBLE
                val keyTv = helper?.getView<TextView>(R.id.key_tv)
                keyTv?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_warn, 0)
                keyTv?.let {
                    keyTv.clicks().subscribe {
                        ExplainBottomPopView.show(
                            mContext,
                            R.string.notice,
                            R.string.delivery_full_discount_not_deduct_vat
                        )
                    }
                }
            }

            //20 首单减钱
            20 -> {
                val iconImg = helper?.getView<ImageView>(R.id.key_des_iv)
                helper?.setGone(R.id.prom_flag_layout, false)
                iconImg?.setImageResource(R.mipmap.ic_first_order_disc)
                iconImg?.visibility = View.VISIBLE
                val keyTv = helper?.getView<TextView>(R.id.key_tv)
                keyTv?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_warn, 0)
                keyTv?.let {
                    keyTv.clicks().subscribe {
                        ExplainBottomPopView.show(
                            mContext,
                            R.string.notice,
                            R.string.delivery_first_order_not_deduct_vat
                        )
                    }
                }
            }

            else -> {
                // Hides both decorations, so any icon shown from desIconId is hidden again here.
                val promLayout = helper?.getView<ConstraintLayout>(R.id.prom_flag_layout)
                promLayout?.visibility = View.GONE

                val iconImg = helper?.getView<ImageView>(R.id.key_des_iv)
                iconImg?.visibility = View.GONE
            }
        }

    }

    /**
     * Converts the module Price list into the lib_common Price type used by
     * PackingFeeBottomPopView, then shows it in a bottom sheet.
     */
    private fun showPackingFeeBottomDialog(packageFeeDetailList: java.util.ArrayList<Price>?) {
        // An empty list opens nothing. A null list still passes and opens the sheet with no
        // entries.
        if (packageFeeDetailList != null && packageFeeDetailList.isEmpty()) {
            return
        }

        val arrayList = arrayListOf<com.chaos.lib_common.bean.Price>()
        // map is used only for its side effect of filling arrayList. Each null entry or null field
        // becomes "". For example, an entry with amount "1.50" and a null cent gives Price("1.50",
        // "", …).
        packageFeeDetailList?.map {
            arrayList.add(
                com.chaos.lib_common.bean.Price(
                    it?.amount ?: "",
                    it?.cent ?: "",
                    it?.centFactor ?: "",
                    it?.currency ?: ""
                )
            )
        }
        // The sheet slides up from the bottom, closes on an outside touch and cannot be dragged.
        XPopup.Builder(mContext)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(
                PackingFeeBottomPopView(
                    mContext,
                    arrayList
                )
            )
            .show()
    }

}
