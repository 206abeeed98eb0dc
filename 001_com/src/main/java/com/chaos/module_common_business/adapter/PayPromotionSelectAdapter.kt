/*
 * Lists payment promotion rules plus one "not use" row, each with its own layout. Selection lives
 * in mSelectNo (the trialId of the chosen rule) and mNotUse. A row click updates that state,
 * reports the bean through SelectCallback, and calls notifyDataSetChanged so that every row
 * rebinds. On rebind each row redraws its icon and text colours from that shared state, not from
 * its own view.
 */
package com.chaos.module_common_business.adapter

import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.model.PayPromotionRuleBean
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.view.TagTextSpan

/**
 * selectNo is the trialId shown as selected at first; an empty string means no rule is selected.
 */
class PayPromotionSelectAdapter(selectCb: SelectCallback? = null, selectNo: String ="")
    : BaseMultiItemQuickAdapter<PayPromotionRuleBean, BaseViewHolder>(ArrayList<PayPromotionRuleBean>()) {

    private var mCB: SelectCallback?
    private var mSelectNo: String

    // 不使用优惠券：default：false，表示无，true表示选中
    var mNotUse = false

    // 不可用优惠券的字体颜色
    private val disableTitleTxtColor = "#80333333"
    /**
     * The leading 80 in these colours is an alpha byte, which draws disabled text at about half
     * opacity.
     */
    private val disableTxtColor = "#80666666"
    private val ableTitleTxtColor = "#333333"
    private val ableDescTxtColor = "#666666"

    init {

        mCB = selectCb
        mSelectNo = selectNo


        // Each item's type picks one of these two layouts, and convert branches on the same view
        // type.
        addItemType(PayPromotionRuleBean.ITEM_TYPE_SELECT, R.layout.select_pay_promotion_list_item)
        addItemType(PayPromotionRuleBean.ITEM_TYPE_NOT_USE, R.layout.select_pay_promotion_not_use_list_item)
    }

    override fun convert(helper: BaseViewHolder?, item: PayPromotionRuleBean?) {

        val itemViewType = helper?.itemViewType
        val isSelectItem = itemViewType == PayPromotionRuleBean.ITEM_TYPE_SELECT


        if (isSelectItem) {

            var sameLineTitle = ""
            val itemMarking = item?.marketingType?.message ?: ""

            val txtTitle = helper?.getView<TextView>(R.id.txt_title)
            // The amount title is built only when both amounts exist; otherwise the title is a
            // single space followed by the marking text.
            if (item?.thresholdAmt != null && item?.discountAmt != null) {
                sameLineTitle = String.format(mContext.resources.getString(R.string.pay_way_common_promotion_title),
                    formatPrice(item?.thresholdAmt!!),
                    formatPrice(item?.discountAmt!!))
            }
            // 标题
            sameLineTitle = "$sameLineTitle "
            // 标题的长度
            val titleLen = sameLineTitle.length

            // 优惠券标记字体颜色
            var discountTagTextColor = TagTextSpan(mContext,R.color.color_F83E00,itemMarking)


            // 当有明确的不可用原因时，显示字符串
            val txtNotUse = helper?.getView<TextView>(R.id.txt_not_use)
            // Hide the reason first so that a recycled view does not keep a reason from an earlier
            // item.
            txtNotUse?.visibility = View.GONE
            if (item?.unavailableReason != null && item?.unavailableReason?.length!! > 0) {
                txtNotUse?.visibility = View.VISIBLE
                var notUseTitle = mContext.resources.getString(R.string.pay_promotion_select_item_cannot_use)
                notUseTitle = String.format(notUseTitle, item?.unavailableReason)
                val t = SpannableString(notUseTitle)
                // sr is the template with %s removed, so the first sr.length characters are
                // coloured. When %s ends the template, this covers exactly the fixed text and
                // leaves the reason uncoloured.
                val sr = mContext.resources.getString(R.string.pay_promotion_select_item_cannot_use).replace("%s","")
                t.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.color_FC2040)), 0,sr.length, SPAN_EXCLUSIVE_EXCLUSIVE);
                txtNotUse?.text = t
            }

            // 选中按钮, 点击选中，更新所有按钮状态
            val igvSelect = helper?.getView<ImageView>(R.id.igv_select)
            // A click is ignored when the rule is unavailable or already selected. Otherwise the
            // click stores the trialId and notifies the callback, but only when a trialId exists.
            // The list is refreshed either way.
            igvSelect?.setOnClickListener {
                if (item?.fulfill == PayPromotionRuleBean.FULFILL_NOT) {
                    return@setOnClickListener
                }
                if (mSelectNo != null && mSelectNo?.length!! > 0 && mSelectNo.equals(item?.trialId)) {
                    return@setOnClickListener
                }

                if (item?.trialId != null) {
                    mSelectNo = item?.trialId!!
                    mCB?.select(item)
                }

                notifyDataSetChanged()
            }

            // 有效期
            var txtValidateTime = helper?.getView<TextView>(R.id.txt_validate_time)
            var validateTime = mContext.resources.getString(R.string.pay_promotion_select_item_validate_time)
            // The effective date and the expiry date fill the two placeholders of the validity
            // template in that order.
            validateTime = String.format(validateTime,item?.effectiveDate,item?.expireDate)
            txtValidateTime?.text = validateTime

            // 说明
            val txtDesc = helper?.getView<TextView>(R.id.txt_desc)
            txtDesc?.text = item?.title

            // A row whose trialId equals mSelectNo is drawn as selected before its fulfill value
            // is checked.
            if (mSelectNo!=null && mSelectNo?.length!! > 0 && mSelectNo.equals(item?.trialId)) {
                // 选中可用状态
                txtTitle?.let {
                    it.setTextColor(AppUtils.parseColor(ableTitleTxtColor))
                }
                igvSelect?.setImageResource(R.drawable.select_pay_promotion_selected)
                txtValidateTime?.setTextColor(AppUtils.parseColor(ableDescTxtColor))
                txtDesc?.setTextColor(AppUtils.parseColor(ableDescTxtColor))

            } else {

                if (item?.fulfill == PayPromotionRuleBean.FULFILL_ENALBE) {
                    // 可用但未选中状态
                    txtTitle?.setTextColor(AppUtils.parseColor(ableTitleTxtColor))
                    igvSelect?.setImageResource(R.drawable.select_pay_promotion_select)
                    txtValidateTime?.setTextColor(AppUtils.parseColor(ableDescTxtColor))
                    txtDesc?.setTextColor(AppUtils.parseColor(ableDescTxtColor))

                } else if (item?.fulfill == PayPromotionRuleBean.FULFILL_NOT) {
                    // 不可用状态
                    // 标记字体颜色变灰
                    discountTagTextColor = TagTextSpan(mContext,R.color.color_CCCCCC,itemMarking)
                    txtTitle?.setTextColor(AppUtils.parseColor(disableTitleTxtColor))
                    igvSelect?.setImageResource(R.drawable.select_pay_promotion_not_use)
                    txtValidateTime?.setTextColor(AppUtils.parseColor(disableTxtColor))
                    txtDesc?.setTextColor(AppUtils.parseColor(disableTxtColor))
                }
            }


            // The span starts at titleLen, after the trailing space, so only the marking is
            // styled. For example, title "Spend 10 save 2 " (16 chars) plus "Coupon" styles
            // characters 16 to 22.
            val tag = SpannableString("$sameLineTitle$itemMarking")
            tag.setSpan(discountTagTextColor,titleLen,tag.length,SPAN_EXCLUSIVE_EXCLUSIVE)
            txtTitle?.text = tag

        } else if (itemViewType == PayPromotionRuleBean.ITEM_TYPE_NOT_USE) {
            // 不使用优惠券

            val igvSelect = helper?.getView<ImageView>(R.id.igv_select)

            // The icon follows mNotUse only, so it changes only on a rebind after that flag
            // changes.
            igvSelect?.setImageResource(if (mNotUse) R.drawable.select_pay_promotion_selected else R.drawable.select_pay_promotion_select)

            igvSelect?.setOnClickListener {

                // A repeat click does nothing. The first click clears mSelectNo so that no rule
                // row matches it on rebind, and passes this row's own item to the callback.
                if (!mNotUse) {
                    mNotUse = true
                    mSelectNo = ""
                    mCB?.select(item)
                    notifyDataSetChanged()
                }

            }
        }
    }


    /**
     * select receives the chosen rule bean, or the "not use" row's item when that row is picked.
     */
    interface SelectCallback {
        fun select(bean: PayPromotionRuleBean?)
    }
}
