/*
 * Renders coupon rows in one of two modes chosen by mType. CART rows are keyed by activityNo and
 * can be picked, while MINE rows are keyed by couponCode and offer a link to go and use the
 * coupon. Which detail sections are expanded is kept in one shared key list, and the current pick
 * is kept in mSelectCoupon. Every toggle or pick calls notifyDataSetChanged, so all rows redraw
 * from that state. Callers set the type and an optional callback, then read the pick back with
 * getSelectCoupon.
 */
package com.chaos.module_supper.mine.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.event.HomeTabEvent
import com.chaos.module_common_business.model.CouponBean
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_supper.R
import com.chaos.module_supper.mine.model.BUSINESSTYPE_THOWNOW
import com.chaos.module_supper.mine.model.BUSINESSTYPE_YOMNOW
import com.chaos.module_supper.mine.model.COUPONTYPE_DISCOUNT
import com.chaos.module_supper.mine.model.COUPONTYPE_FULL_REDUCTION
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import org.greenrobot.eventbus.EventBus

@NBSInstrumented
class CouponAdapter(layoutResId: Int) : BaseQuickAdapter<CouponBean, BaseViewHolder>(layoutResId){
    /**
     * Defaults to CART; switching with setType redraws every row in the new mode.
     */
    private var mType: Type = Type.CART
    /**
     * Compared by activityNo in convert, so a different instance with the same activityNo still
     * shows as selected.
     */
    private var mSelectCoupon: CouponBean? = null
    /**
     * Keys of rows whose detail is expanded: activityNo values in CART mode and couponCode values
     * in MINE mode. The list is created lazily on the first bind.
     */
    private var mShowList: MutableList<String>? = null
    /**
     * Notified only when a tap changes the pick to a different coupon.
     */
    private var mSelectCallBack: SelectCallBack? = null
    /**
     * Empty until the first bound CART item with use "11" stores its activityNo; after that, only
     * rows with that activityNo show the txt_notused marker.
     */
    private var mNotUsedNo: String? = ""

    enum class Type {
        MINE,CART
    }

    fun setType(type: Type) {
        mType = type
        notifyDataSetChanged()
    }

    /**
     * Sets the pick without calling mSelectCallBack, unlike a tap on igv_select.
     */
    fun selectCoupon(bean: CouponBean) {
        mSelectCoupon = bean
        notifyDataSetChanged()
    }

    fun setSelectCallBack(callback: SelectCallBack) {
        this.mSelectCallBack = callback
    }


    interface SelectCallBack {
        fun onSelect(bean: CouponBean)
    }

    @SuppressLint("NewApi", "SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: CouponBean) {
        // setGone shows the type label only when couponType is non-empty. The text is still set,
        // and it defaults to the cash label for any type other than discount or full reduction.
        helper.setGone(R.id.txt_type, !item.couponType.isNullOrEmpty())
        var type = mContext.resources.getString(R.string.coupon_type_cash)
        if (item.couponType == COUPONTYPE_DISCOUNT) {
            type = mContext.resources.getString(R.string.coupon_type_discount)
        } else if (item.couponType == COUPONTYPE_FULL_REDUCTION) {
            type = mContext.resources.getString(R.string.coupon_type_full_reduction)
        }
        helper.setText(R.id.txt_type, type)
        if (mType == Type.CART) {
            if (item.currencyType == "USD") {
                helper.setText(R.id.txt_currency, "$")
            } else if (item.currencyType == "KHR") {
                helper.setText(R.id.txt_currency, "៛")
            }
            helper.setText(R.id.desc_txt, item.title)
            helper.setText(R.id.date_txt, helper.itemView.context.getString(R.string.coupon_item_date) + ":" + item.effectiveDate + " - " + item.expireDate)
            if (item.use == "11") {
                helper.setBackgroundRes(R.id.cl_desc, R.drawable.coupon_past_item_bg)
            } else {
                helper.setBackgroundRes(R.id.cl_desc, R.drawable.coupon_item_bg)
            }
            // Example: if the first bound item with use "11" has activityNo A, later rows with use
            // "11" and activityNo B hide txt_notused, while rows with A show it.
            if ("" == mNotUsedNo && item.use == "11") {
                mNotUsedNo = item.activityNo
            }
            if (item.use == "11" && mNotUsedNo == item.activityNo) {
                helper.setGone(R.id.txt_notused, true)
            } else {
                helper.setGone(R.id.txt_notused, false)
            }
            // Items with use "11" get a reason text mapped from unavaliableReson; others get their
            // description. The detail_layout visibility set here is overwritten by the expansion
            // check below.
            if (item.use == "11") {
                helper.setGone(R.id.ll_detail_title, false)
                helper.setGone(R.id.detail_layout, true)
                helper.setText(R.id.txt_detail, getUnAvaliableResonStr(helper.itemView.context, item.unavaliableReson))
            } else {
                helper.setGone(R.id.ll_detail_title, true)
                helper.setGone(R.id.detail_layout, false)
                helper.setText(R.id.txt_detail, item.description)
            }
            if (mShowList == null) {
                mShowList = ArrayList()
            }
            // Expansion alone decides whether detail_layout is visible, and the arrow drawable is
            // swapped to match.
            if (mShowList!!.contains(item.activityNo)) {
                helper.setBackgroundRes(R.id.igv_show, R.drawable.coupon_item_showed)
                helper.setGone(R.id.detail_layout, true)
            } else {
                helper.setBackgroundRes(R.id.igv_show, R.drawable.coupon_item_show)
                helper.setGone(R.id.detail_layout, false)
            }
            // Listeners are reassigned on each bind so a recycled view acts on its current item.
            // The toggle adds or removes the key and redraws every row.
            helper.itemView.findViewById<View>(R.id.cl_detail).setOnClickListener {
                if (mShowList!!.contains(item.activityNo)) {
                    mShowList!!.remove(item.activityNo)
                } else {
                    mShowList?.add(item.activityNo)
                }
                notifyDataSetChanged()
            }
            helper.setGone(R.id.igv_select, true)
            // The checkbox background is chosen from the pick first. It is then forced to the
            // not-selectable drawable when use is "11", even if that item was set through
            // selectCoupon.
            if (mSelectCoupon != null && mSelectCoupon!!.activityNo == item.activityNo) {
                helper.setBackgroundRes(R.id.igv_select, R.drawable.coupon_item_selected)
            } else {
                helper.setBackgroundRes(R.id.igv_select, R.drawable.coupon_item_select)
            }
            if ("11" == item.use) {
                helper.setBackgroundRes(R.id.igv_select, R.drawable.coupon_item_not_select)
            }
            // Only items with use "10" react. Tapping the coupon that is already picked keeps it
            // picked and skips the callback, so a pick is never cleared by tapping.
            helper.itemView.findViewById<View>(R.id.igv_select).setOnClickListener {
                if (item.use == "10") {
                    if (mSelectCoupon?.activityNo != item.activityNo) {
                        mSelectCoupon = item
                        if (mSelectCallBack != null) {
                            mSelectCallBack!!.onSelect(item)
                        }
                    }
                    notifyDataSetChanged()
                }
            }
        } else {
            // MINE rows read currency and amount from couponAmount, and use couponState instead of
            // use for greying.
            if (item.couponAmount.currency == "USD") {
                helper.setText(R.id.txt_currency, "$")
            } else if (item.couponAmount.currency == "KHR") {
                helper.setText(R.id.txt_currency, "៛")
            }
            helper.setText(R.id.desc_txt, item.couponTitle)
            helper.setText(R.id.date_txt, helper.itemView.context.getString(R.string.coupon_item_date) + ":" + item.effectiveDate + " - " + item.expireDate)
            helper.setText(R.id.txt_money, item.couponAmount.amount)
            if (item.couponState == "13" || item.couponState == "14") {
                helper.setBackgroundRes(R.id.cl_desc, R.drawable.coupon_past_item_bg)
            } else {
                helper.setBackgroundRes(R.id.cl_desc, R.drawable.coupon_item_bg)
            }
            helper.setText(R.id.txt_detail, item.couponUsageDescribe)
            if (mShowList == null) {
                mShowList = ArrayList()
            }
            if (mShowList!!.contains(item.couponCode)) {
                helper.setImageResource(R.id.igv_show, R.drawable.coupon_item_showed)
                helper.setGone(R.id.detail_layout, true)
            } else {
                helper.setImageResource(R.id.igv_show, R.drawable.coupon_item_show)
                helper.setGone(R.id.detail_layout, false)
            }
            // Same expand toggle as in CART mode, keyed by couponCode.
            helper.itemView.findViewById<View>(R.id.cl_detail).setOnClickListener {
                if (mShowList!!.contains(item.couponCode)) {
                    mShowList!!.remove(item.couponCode)
                } else {
                    mShowList?.add(item.couponCode)
                }
                notifyDataSetChanged()
            }
            // Both trailing views start hidden so a recycled row doesn't keep the other state's
            // view. States "13" and "14" then show a state text, and all other states show the go
            // link.
            helper.setGone(R.id.txt_state, false)
            helper.setGone(R.id.txt_detail_go, false)
            if (item.couponState == "13" || item.couponState == "14") {
                helper.setBackgroundRes(R.id.igv_select, R.drawable.coupon_item_not_select)
                helper.setGone(R.id.txt_state, true)
                if (item.couponState == "13") {
                    helper.setText(R.id.txt_state, helper.itemView.context.getString(R.string.coupon_item_state_used))
                } else if (item.couponState == "14") {
                    helper.setText(R.id.txt_state, helper.itemView.context.getString(R.string.coupon_item_state_expired))
                }
            } else {
                helper.setGone(R.id.txt_detail_go, true)
                helper.itemView.findViewById<View>(R.id.txt_detail_go).setOnClickListener {
                    // A non-empty useLink wins. Otherwise, a businessTypeList with exactly one
                    // entry equal to YOMNOW or THOWNOW routes to that fixed route. Any other list,
                    // including an empty one, posts HomeTabEvent before navigating to the main
                    // fragment.
                    if (!item.useLink.isNullOrEmpty()) {
                        RouteUtil.getValidRoute(item.useLink!!)
                    } else {
                        val size: Int = item.businessTypeList.size
                        if (size == 1 && item.businessTypeList.contains(BUSINESSTYPE_YOMNOW)) {
                            RouteUtil.getValidRoute("SuperApp://SuperApp/YumNow")
                        } else if (size == 1 && item.businessTypeList.contains(BUSINESSTYPE_THOWNOW)) {
                            RouteUtil.getValidRoute("SuperApp://SuperApp/TinhNow")
                        } else {
                            EventBus.getDefault().post(HomeTabEvent("couponList"))
                            RouterUtil.navigateTo("/sp/mainfragment")
                        }
                    }
                }
            }
        }
    }

    fun getSelectCoupon(): CouponBean? {
        return mSelectCoupon
    }

    /**
     * Maps a reason code to its string. Null or any unlisted code yields an empty string, which
     * leaves txt_detail blank.
     */
    private fun getUnAvaliableResonStr(context: Context, num: String?): String {
        if ("MK4024" == num) {
            return context.getString(R.string.unsered_reson_start)
        } else if ("MK4023" == num) {
            return context.getString(R.string.unsered_reson_end)
        } else if ("MK60001" == num) {
            return context.getString(R.string.unsered_reson_notused_order)
        } else if ("MK60002" == num) {
            return context.getString(R.string.unsered_reson_notused_merchant)
        } else if ("MK60003" == num) {
            return context.getString(R.string.unsered_reson_notused_store)
        } else if ("MK60005" == num) {
            return context.getString(R.string.unsered_reson_notcy)
        }
        return ""
    }
}
