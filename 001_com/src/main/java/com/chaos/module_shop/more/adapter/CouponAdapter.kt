/*
 * Binds coupon rows in one of two modes chosen by mType: MINE shows each coupon's state with a
 * link to use it, and CHOOSE lets one usable coupon be picked and reported through SelectCallBack.
 * State shared across rows is kept in the adapter rather than in the beans: mShowList holds the
 * couponCode of every expanded row, mSelectCoupon holds the picked coupon, and mNotUsedNo holds
 * the code of the single unusable coupon that shows the txt_notused label. Every change to this
 * state calls notifyDataSetChanged, so convert rebinds all rows from it.
 */
package com.chaos.module_shop.more.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.event.HomeTabEvent
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_shop.R
import com.chaos.module_shop.more.model.CouponBean
import com.chaos.module_shop.more.model.COUPONTYPE_DISCOUNT
import com.chaos.module_shop.more.model.COUPONTYPE_FULL_REDUCTION
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import org.greenrobot.eventbus.EventBus

@NBSInstrumented
class CouponAdapter @JvmOverloads constructor(layoutResId: Int = R.layout.item_shop_coupon) :
    BaseQuickAdapter<CouponBean, BaseViewHolder>(layoutResId) {

    /**
     * The same string is compared against couponState, where it shows the used label, and against
     * businessTypeList entries, where it picks the route.
     */
    val BUSINESSTYPE_YOMNOW = "13"
    val BUSINESSTYPE_THOWNOW = "14"
    private var mSelectCoupon: CouponBean? = null
    private var mSelectCallBack: SelectCallBack? = null
    /**
     * Created on first bind. It is keyed by couponCode, so an expanded row stays expanded after
     * its view is recycled, and rows that share a code expand together.
     */
    private var mShowList: MutableList<String?>? = null
    /**
     * Stays empty until convert binds the first row whose use is "11", then keeps that code. Since
     * convert runs as rows come on screen, this is the first such row bound, which is not always
     * the first in the list.
     */
    private var mNotUsedNo = ""
    /**
     * Defaults to CHOOSE, so the select icon and pick handling apply until setType(MINE) is
     * called.
     */
    var mType: Type = Type.CHOOSE

    fun setType(type: Type) {
        mType = type
        notifyDataSetChanged()
    }

    fun setSelectCallBack(callBack: SelectCallBack) {
        mSelectCallBack = callBack
    }

    /**
     * This sets the selection in code without calling mSelectCallBack. Only a tap in the row fires
     * the callback.
     */
    fun selectCoupon(couponBean: CouponBean) {
        mSelectCoupon = couponBean
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: CouponBean) {
        //优惠券分类
        if (!item.couponType.isNullOrEmpty()) {
            helper.setVisible(R.id.txt_type, true)
            var couponType =
                mContext.resources.getString(R.string.coupon_type_cash)
            if (item.couponType.equals(COUPONTYPE_DISCOUNT)) {
                couponType =
                    mContext.resources.getString(R.string.coupon_type_discount)
            } else if (item.couponType.equals(COUPONTYPE_FULL_REDUCTION)) {
                couponType =
                    mContext.resources.getString(R.string.coupon_type_full_reduction)
            }
            helper.setText(R.id.txt_type, couponType)
        } else {
            helper.setGone(R.id.txt_type, false)
        }

        if (mType == Type.MINE) {
            //币种设置
            if (item.couponAmount.currency.equals("USD")) {
                helper.setText(R.id.txt_currency, "$")
            } else if (item.couponAmount.currency.equals("KHR")) {
                helper.setText(R.id.txt_currency, "៛")
            }
            helper.setText(R.id.desc_txt, item.couponTitle)
            helper.setText(
                R.id.date_txt, helper.itemView.context.getString(R.string.coupon_date_title) + ":" + item.effectiveDate
                        + " - " + item.expireDate
            )
            helper.setText(R.id.txt_money, item.couponAmount.amount)
            // States "13" and "14" get the faded top and bottom backgrounds. Every other state
            // gets the normal ones.
            if (item.couponState.equals(BUSINESSTYPE_YOMNOW) || item.couponState.equals(
                    BUSINESSTYPE_THOWNOW
                )
            ) {
                helper.setBackgroundRes(R.id.cl_desc, R.mipmap.coupon_past_item_top)
                helper.setBackgroundRes(
                    R.id.cl_detail, R.drawable.coupon_past_item_bottom
                )
            } else {
                helper.setBackgroundRes(R.id.cl_desc, R.mipmap.coupon_item_top)
                helper.setBackgroundRes(
                    R.id.cl_detail, R.drawable.coupon_item_bottom
                )
            }
            helper.setText(R.id.txt_detail, item.couponUsageDescribe)
            if (mShowList == null) mShowList = ArrayList()
            if (mShowList!!.contains(item.couponCode)) {
                helper.setImageResource(R.id.igv_show, R.drawable.coupon_item_showed)
                helper.setGone(R.id.detail_layout, true)
            } else {
                helper.setImageResource(R.id.igv_show, R.drawable.coupon_item_show)
                helper.setGone(R.id.detail_layout, false)
            }
            // A tap toggles this couponCode in mShowList and rebinds every row, which lets the
            // expand check above redraw the arrow and the detail area.
            helper.itemView.findViewById<View>(R.id.cl_detail).setOnClickListener {
                if (mShowList!!.contains(item.couponCode)) {
                    mShowList!!.remove(item.couponCode)
                } else {
                    if (mShowList != null) mShowList!!.add(item.couponCode)
                }
                notifyDataSetChanged()
            }

            // Both labels are hidden first and then shown again by state, because a recycled view
            // may still show them from an earlier coupon.
            helper.setGone(R.id.txt_state, false)
            helper.setGone(R.id.txt_detail_go, false)
            //不在有效期内
            if (item.couponState.equals(BUSINESSTYPE_YOMNOW) || item.couponState.equals(
                    BUSINESSTYPE_THOWNOW
                )
            ) {
                helper.setBackgroundRes(R.id.tv_point, R.drawable.shape_coupon_past_point)
                helper.setGone(R.id.txt_state, true)
                if (item.couponState.equals(BUSINESSTYPE_YOMNOW)) {
                    helper.setText(
                        R.id.txt_state,
                        helper.itemView.context.getString(R.string.counpon_item_state_used)
                    )
                } else if (item.couponState.equals(BUSINESSTYPE_THOWNOW)) {
                    helper.setText(
                        R.id.txt_state,
                        helper.itemView.context.getString(R.string.counpon_item_state_expired)
                    )
                }
            } else {
                helper.setBackgroundRes(R.id.tv_point, R.drawable.shape_coupon_valid_point)
                helper.setGone(R.id.txt_detail_go, true)
                helper.itemView.findViewById<View>(R.id.txt_detail_go)
                    .setOnClickListener {
                        // A non-empty useLink always wins. Without one, a list holding exactly
                        // "13" opens YumNow and exactly "14" opens TinhNow. Any other non-empty
                        // list, such as ["13","14"] with size 2, posts HomeTabEvent and opens the
                        // main fragment. A null or empty list does nothing.
                        if (item.useLink.isNullOrEmpty()) {
                            if (item.businessTypeList.isNullOrEmpty()) {
                                return@setOnClickListener
                            }
                            if (item.businessTypeList != null && item.businessTypeList?.size==1
                                && item.businessTypeList?.contains(BUSINESSTYPE_YOMNOW)!!) {
                                RouteUtil.getValidRoute("SuperApp://SuperApp/YumNow")
                            }else if (item.businessTypeList != null && item.businessTypeList?.size==1
                                && item.businessTypeList?.contains(BUSINESSTYPE_THOWNOW)!!) {
                                //TinhNow
                                RouteUtil.getValidRoute("SuperApp://SuperApp/TinhNow")
                            } else {
                                //使用跳转：所有
                                EventBus.getDefault().post(HomeTabEvent("couponList"))
                                RouterUtil.navigateTo("/sp/mainfragment")
                            }
                        } else {
                            RouteUtil.getValidRoute(item.useLink!!)
                        }

                    }

            }
        } else {
            if (item.couponMoney.currency.equals("USD")) {
                helper.setText(R.id.txt_currency, "$")
            } else if (item.couponMoney.currency.equals("KHR")) {
                helper.setText(R.id.txt_currency, "៛")
            }
            helper.setText(R.id.desc_txt, item.title)
            helper.setText(
                R.id.date_txt, helper.itemView.context.getString(R.string.coupon_date_title) + ":" + item.effectiveDate
                        + " - " + item.expireDate
            )
            helper.setText(R.id.txt_money, item.couponMoney.amount)
            // In CHOOSE mode only use "10" gets the normal style. "11" and every other value get
            // the faded style.
            if (("10" == item.use)) {
                helper.setBackgroundRes(R.id.cl_desc, R.mipmap.coupon_item_top)
                helper.setBackgroundRes(
                    R.id.cl_detail, R.drawable.coupon_item_bottom
                )
            } else {
                helper.setBackgroundRes(R.id.cl_desc, R.mipmap.coupon_past_item_top)
                helper.setBackgroundRes(
                    R.id.cl_detail, R.drawable.coupon_past_item_bottom
                )
            }
            // The empty check makes this assignment happen once, so later rows with use "11" are
            // not shown the txt_notused label.
            if ("" == mNotUsedNo && ("11" == item.use)) {
                mNotUsedNo = item.couponCode!!
            }

            if (("11" == item.use) && mNotUsedNo == item.couponCode) {
                helper.setGone(R.id.txt_notused, true)
            } else {
                helper.setGone(R.id.txt_notused, false)
            }
            helper.setText(R.id.txt_detail, item.description)
            if (mShowList == null) mShowList = ArrayList()
            if (mShowList!!.contains(item.couponCode)) {
                helper.setImageResource(R.id.igv_show, R.drawable.coupon_item_showed)
                helper.setGone(R.id.detail_layout, true)
            } else {
                helper.setImageResource(R.id.igv_show, R.drawable.coupon_item_show)
                helper.setGone(R.id.detail_layout, false)
            }
            helper.itemView.findViewById<View>(R.id.cl_detail).setOnClickListener {
                if (mShowList!!.contains(item.couponCode)) {
                    mShowList!!.remove(item.couponCode)
                } else {
                    if (mShowList != null) mShowList!!.add(item.couponCode)
                }
                notifyDataSetChanged()
            }
            if (("11" == item.use)) {
                helper.setBackgroundRes(R.id.tv_point, R.drawable.shape_coupon_past_point)
            } else {
                helper.setBackgroundRes(R.id.tv_point, R.drawable.shape_coupon_valid_point)
            }
            //选择
            helper.setGone(R.id.igv_select, true)
            // The selection is matched by couponCode rather than by object, so a bean equal to the
            // one passed to selectCoupon still shows as selected.
            if (mSelectCoupon != null && mSelectCoupon?.couponCode.equals(
                    item.couponCode
                )
            ) {
                helper.setBackgroundRes(R.id.igv_select, R.mipmap.coupon_item_selected)
            } else {
                helper.setBackgroundRes(R.id.igv_select, R.mipmap.coupon_item_select)
            }
            // This runs after the selected/unselected choice, so for use "11" the not-select icon
            // replaces whichever was set.
            if (("11" == item.use)) helper.setBackgroundRes(
                R.id.igv_select,
                R.mipmap.coupon_item_not_select
            )
            helper.itemView.findViewById<View>(R.id.igv_select)
                .setOnClickListener {
                    // Only use "10" can be picked. The callback fires only when the code differs
                    // from the current pick, and tapping the picked row again keeps it selected,
                    // because there is no deselect path.
                    if (item.use.equals("10")) {
                        if (!mSelectCoupon?.couponCode.equals(
                                item.couponCode
                            )
                        ) {
                            mSelectCoupon = item
                            if (mSelectCallBack != null) mSelectCallBack?.onSelect(
                                item
                            )
                        }
                        //刷新界面
                        notifyDataSetChanged()
                    }
                }
        }
    }

    enum class Type {
        //我的优惠券
        MINE,

        //选择优惠券
        CHOOSE
    }

    interface SelectCallBack {
        /**
         * The adapter always passes the tapped bean, which is never null here, even though the
         * parameter type allows null.
         */
        fun onSelect(couponBean: CouponBean?)
    }
}
