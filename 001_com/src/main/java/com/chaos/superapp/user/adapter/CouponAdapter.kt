/*
 * Binds coupon rows in one of two layouts chosen by mType. CART rows read currencyType, use, title
 * and couponMoney, let the user pick one coupon whose use is "10" and report the pick through
 * SelectCallBack. MINE rows read couponAmount, couponState and couponTitle and show either a state
 * label or a link to the merchant list. Both modes share mShowList, the set of coupon codes whose
 * details are expanded, and each tap on a detail header toggles a code there and redraws the whole
 * list. mSelectCoupon holds the current pick; selectCoupon can preset it and getSelectCoupon reads
 * it back.
 */
package com.chaos.superapp.user.adapter

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.superapp.R
import com.chaos.superapp.user.model.CouponBean

class CouponAdapter : BaseQuickAdapter<CouponBean, BaseViewHolder> {

    /**
     * Holds the codes of coupons whose detail panel is open. It is created lazily inside convert,
     * before any detail click handler is attached.
     */
    private var mShowList: MutableList<String>? = null
    /**
     * Holds the code of the first row with use "11" that convert binds; an empty string means none
     * has been seen yet. Nothing in this class clears it once it is set.
     */
    private var mNotUsedNo: String = ""
    /**
     * The coupon drawn as selected in CART mode. Rows are matched to it by couponCode, not by
     * object identity.
     */
    private var mSelectCoupon: CouponBean? = null
    private var mSelectCallBack: SelectCallBack? = null
    /**
     * Defaults to CART, so a MINE list must call setType.
     */
    private var mType: Type = Type.CART

    enum class Type {
        MINE, CART

    }

    interface SelectCallBack {
        fun onSelect(bean: CouponBean)
    }

    /**
     * The layout must contain every view id used by the branch of convert that mType selects.
     */
    constructor(layoutResId: Int) : super(layoutResId)

    fun setType(type: Type) {
        this.mType = type
        notifyDataSetChanged()
    }

    /**
     * Presets the pick without calling SelectCallBack; only a tap handled in convert notifies the
     * callback.
     */
    fun selectCoupon(bean: CouponBean) {
        this.mSelectCoupon = bean
        notifyDataSetChanged()
    }

    fun setSelectCallBack(callback: SelectCallBack) {
        this.mSelectCallBack = callback
    }

    override fun convert(helper: BaseViewHolder, item: CouponBean) {
        if(mType == Type.CART) {
            //币种符号
            if (item!!.currencyType == "USD") {
                helper.setText(R.id.txt_currency, "$")
            } else if (item!!.currencyType == "KHR") {
                helper.setText(R.id.txt_currency, "៛")
            }
            //标题
            helper.setText(R.id.desc_txt, item!!.title)
            //日期
            helper.setText(R.id.date_txt, helper.itemView.context.getString(R.string.coupon_item_date) + ":" + item!!.effectiveDate + " - " + item!!.expireDate)
            //金额
            helper.setText(R.id.txt_money, item!!.couponMoney.amount)
            //背景
            if (item.use == "11") {
                helper.setBackgroundRes(R.id.cl_desc, R.drawable.coupon_past_item_bg)
            } else {
                helper.setBackgroundRes(R.id.cl_desc, R.drawable.coupon_item_bg)
            }
            //只在第一张不可用券上显示不可用标签
            if ("" == mNotUsedNo && item.use == "11") {
                mNotUsedNo = item.couponCode
            }
            if (item.use == "11" && mNotUsedNo == item.couponCode) {
                helper.setGone(R.id.txt_notused, true)
            } else {
                helper.setGone(R.id.txt_notused, false)
            }
            //优惠券详情
            if (item.use == "11") {
                // Prefers the text in unavaliableReasonI18n. Only when that is null or empty is
                // the unavaliableReson code mapped locally, and that mapping can yield an empty
                // string.
                val detailStr = if (item.unavaliableReasonI18n.isNullOrEmpty())
                    getUnAvaliableResonStr(helper.itemView.context, item.unavaliableReson)
                else
                    item.unavaliableReasonI18n
                // For use "11" rows, the header and the panel get the opposite flags from the else
                // branch, and the panel's flag does not depend on mShowList.
                helper.setGone(R.id.ll_detail_title, false)
                helper.setGone(R.id.detail_layout, true)
                helper.setText(R.id.txt_detail, detailStr)
            } else {
                helper.setGone(R.id.ll_detail_title, true)
                helper.setGone(R.id.detail_layout, false)
                helper.setText(R.id.txt_detail, item!!.description)
                //优惠券详情折叠
                if (null == mShowList) {
                    mShowList = ArrayList()
                }
                // Expanded state follows whether the code is in mShowList, so it survives row
                // recycling and redraws.
                if (mShowList!!.contains(item!!.couponCode)) {
                    helper.setBackgroundRes(R.id.igv_show, R.drawable.coupon_item_showed)
                    helper.setGone(R.id.detail_layout, true)
                } else {
                    helper.setBackgroundRes(R.id.igv_show, R.drawable.coupon_item_show)
                    helper.setGone(R.id.detail_layout, false)
                }
            }

            // The listener is set again on every bind and captures this row's item. Toggling the
            // code and calling notifyDataSetChanged rebinds all rows so the change shows.
            helper.itemView.findViewById<View>(R.id.cl_detail).setOnClickListener {
                if (mShowList?.contains(item!!.couponCode) == true) {
                    mShowList!!.remove(item!!.couponCode)
                } else {
                    mShowList?.add(item!!.couponCode)
                }
                notifyDataSetChanged()
            }

            helper.setGone(R.id.igv_select, true)
            //优惠券选中
            if (mSelectCoupon != null && mSelectCoupon!!.couponCode == item!!.couponCode) {
                helper.setBackgroundRes(R.id.igv_select, R.drawable.coupon_item_selected)
            } else {
                helper.setBackgroundRes(R.id.igv_select, R.drawable.coupon_item_select)
            }

            // This check comes after the selection check, so a use "11" row gets the not-select
            // drawable even when it is mSelectCoupon.
            if (item.use == "11") {
                helper.setBackgroundRes(R.id.igv_select, R.drawable.coupon_item_not_select)
            }

            helper.itemView.findViewById<View>(R.id.igv_select).setOnClickListener {
                // Only rows with use "10" react to a tap. The callback fires only when the tapped
                // code differs from the current pick, so tapping the selected coupon again keeps
                // it selected instead of clearing it.
                if (item.use == "10") {
                    if (mSelectCoupon?.couponCode != item!!.couponCode) {
                        mSelectCoupon = item
                        mSelectCallBack?.onSelect(item)
                    }
                    notifyDataSetChanged()
                }
            }
        } else {
            //币种符号
            if (item.couponAmount.currency == "USD") {
                helper.setText(R.id.txt_currency, "$")
            } else if (item.couponAmount.currency == "KHR") {
                helper.setText(R.id.txt_currency, "៛")
            }
            //标题
            helper.setText(R.id.desc_txt, item.couponTitle)
            //日期
            helper.setText(R.id.date_txt, helper.itemView.context.getString(R.string.coupon_item_date) + ":" + item.effectiveDate + " - " + item.expireDate)
            //金额
            helper.setText(R.id.txt_money, item!!.couponAmount.amount)
            //背景
            if (item.couponState == "13" || item.couponState == "14") {
                helper.setBackgroundRes(R.id.cl_desc, R.drawable.coupon_past_item_bg)
            } else {
                helper.setBackgroundRes(R.id.cl_desc, R.drawable.coupon_item_bg)
            }
            //优惠券详情
            helper.setText(R.id.txt_detail, item!!.couponUsageDescribe)
            //优惠券详情折叠
            if (null == mShowList) {
                mShowList = ArrayList()
            }
            if (mShowList!!.contains(item!!.couponCode)) {
                helper.setBackgroundRes(R.id.igv_show, R.drawable.coupon_item_showed)
                helper.setGone(R.id.detail_layout, true)
            } else {
                helper.setBackgroundRes(R.id.igv_show, R.drawable.coupon_item_show)
                helper.setGone(R.id.detail_layout, false)
            }
            helper.itemView.findViewById<View>(R.id.cl_detail).setOnClickListener {
                // The !! relies on mShowList having been created a few lines above during the same
                // bind.
                if (mShowList!!.contains(item!!.couponCode)) {
                    mShowList!!.remove(item!!.couponCode)
                } else {
                    mShowList?.add(item!!.couponCode)
                }
                notifyDataSetChanged()
            }
            //状态
            helper.setGone(R.id.txt_state, false)
            helper.setGone(R.id.txt_detail_go, false)
            if (item.couponState == "13" || item.couponState == "14") {
                helper.setBackgroundRes(R.id.igv_select, R.drawable.coupon_item_not_select)
                helper.setGone(R.id.txt_state, true)
                // "13" and "14" each select their own state string; both reach this branch only
                // through the check above.
                if (item.couponState == "13") {
                    helper.setText(R.id.txt_state, helper.itemView.context.getString(R.string.coupon_item_state_used))
                } else if (item.couponState == "14") {
                    helper.setText(R.id.txt_state, helper.itemView.context.getString(R.string.coupon_item_state_expired))
                }
            } else {
                helper.setGone(R.id.txt_detail_go, true)
                helper.itemView.findViewById<View>(R.id.txt_detail_go).setOnClickListener {
                    // Each tap routes to "/home/merchant_list" through RouterUtil and passes no
                    // coupon data.
                    RouterUtil.navigateTo("/home/merchant_list")
                }
            }
        }
    }

    fun getSelectCoupon(): CouponBean? {
        return mSelectCoupon
    }

    /**
     * Maps unavaliableReson codes to string resources by exact match. Null, an empty string or any
     * code not listed returns an empty string, which leaves txt_detail blank.
     */
    private fun getUnAvaliableResonStr(context: Context, num: String?): String {
        if (num.isNullOrEmpty()) {
            return ""
        }
        if (num == "MK4024") {
            return context.getString(R.string.unsered_reson_start)
        }
        if (num == "MK4023") {
            return context.getString(R.string.unsered_reson_end)
        }
        if (num == "MK60001") {
            return context.getString(R.string.unsered_reson_notused_order)
        }
        if (num == "MK60002") {
            return context.getString(R.string.unsered_reson_notused_merchant)
        }
        if (num == "MK60003") {
            return context.getString(R.string.unsered_reson_notused_store)
        }

        if (num == "MK60005") {
            return context.getString(R.string.unsered_reson_notcy)
        }

        return ""
    }
}
