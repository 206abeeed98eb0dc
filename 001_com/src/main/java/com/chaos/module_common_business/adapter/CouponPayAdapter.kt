/*
 * Renders a list of received coupons in which the row at adapter position 0 shows only a header
 * image chosen by app language, and every other row shows a coupon card. The map holds the coupon
 * numbers whose usage description is expanded; tapping the detail title toggles an entry and
 * redraws the whole list. The check button routes by the coupon's use link if it has one,
 * otherwise by its business type codes.
 */
package com.chaos.module_common_business.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.R
import com.chaos.module_common_business.event.HomeTabEvent
import com.chaos.module_common_business.model.CouponPayData
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.util.RouteUtil

import org.greenrobot.eventbus.EventBus

class CouponPayAdapter(layoutResId: Int = R.layout.item_coupon_pay) : BaseQuickAdapter<CouponPayData.ReceivedCoupon, BaseViewHolder>(layoutResId) {

    /**
     * Keys are coupon numbers whose description row is expanded; it outlives binds so the state
     * survives recycling.
     */
    var map : MutableMap<String?,Boolean> = hashMapOf()
    val BUSINESSTYPE_YOMNOW = "13"
    val BUSINESSTYPE_THOWNOW = "14"

    override fun convert(helper: BaseViewHolder?, item: CouponPayData.ReceivedCoupon?) {

        val lang = GlobalVarUtils.getLang()
        // The language is matched against localized language strings, and any unmatched value
        // falls back to the English header drawable.
        when (lang) {
            mContext.getString(com.chaos.lib_common.R.string.language_en) -> {
                helper?.setBackgroundRes(R.id.igv_first_icon,R.drawable.item_coupon_pay_first)
            }
            mContext.getString(com.chaos.lib_common.R.string.language_khmer) -> {
                helper?.setBackgroundRes(R.id.igv_first_icon,R.drawable.item_coupon_pay_first_km)
            }
            mContext.getString(com.chaos.lib_common.R.string.language_zh) -> {
                helper?.setBackgroundRes(R.id.igv_first_icon,R.drawable.item_coupon_pay_first_zh)
            }
            else -> {
                helper?.setBackgroundRes(R.id.igv_first_icon,R.drawable.item_coupon_pay_first)
            }
        }
        // Both sections are hidden first so a recycled view never keeps the layout of the position
        // it was last bound to.
        helper?.setGone(R.id.igv_first_icon,false)
        helper?.setGone(R.id.layout_cl,false)

        // Position 0 is the header: it shows the icon and returns before any coupon data is bound.
        if(helper?.adapterPosition == 0){
            helper?.setGone(R.id.igv_first_icon,true)
            return
        }else{
            helper?.setGone(R.id.layout_cl,true)
        }

        helper?.setText(R.id.txt_title,item?.couponTitle)
        helper?.setText(R.id.txt_date,helper.itemView.context.getString(R.string.counpon_item_valid_date) + ":" + item?.effectiveDate + " - " + item?.expireDate)

        // Shows the description only when this coupon's number is in the map.
        helper?.setGone(R.id.txt_detail_desc,map.containsKey(item?.couponNo))
        helper?.setText(R.id.txt_detail_desc,item?.couponUsageDescribe)

        helper?.setText(R.id.txt_money,item?.couponAmount.formatPrice())
        helper?.setText(R.id.txt_money_min,helper.itemView.context.getString(R.string.counpon_item_minspend) + item?.thresholdAmount.formatPrice())

        helper?.getView<View>(R.id.txt_detail_title)?.setOnClickListener {
            // Coupons with no usage description ignore the tap, so they never enter the map.
            if(!item?.couponUsageDescribe.isNullOrEmpty()){
                val couponNo = item?.couponNo!!
                if(map.containsKey(couponNo)){
                    map.remove(couponNo)
                }else{
                    map.put(couponNo,true)
                }
                // Rebinding all rows applies the new expanded state through the map check above.
                notifyDataSetChanged()
            }
        }

        helper?.getView<View>(R.id.txt_coupon_check)?.setOnClickListener {
            // A non-empty use link takes priority over the business type rules and ends the
            // handler.
            if(!item?.useLink.isNullOrEmpty()){
                RouteUtil.getValidRoute(item?.useLink!!)
                return@setOnClickListener
            }
            if(!item?.businessTypeList.isNullOrEmpty()){
                // Only a list holding exactly one code, "13" or "14", opens that single business;
                // a list with more codes falls through to the home coupon tab.
                if (item?.businessTypeList?.size == 1 && item?.businessTypeList?.contains(BUSINESSTYPE_YOMNOW)==true) {
                    RouteUtil.getValidRoute("SuperApp://SuperApp/YumNow")
                    return@setOnClickListener
                }else if(item?.businessTypeList?.size == 1 && item?.businessTypeList?.contains(BUSINESSTYPE_THOWNOW)==true) {
                    RouteUtil.getValidRoute("SuperApp://SuperApp/TinhNow")
                    return@setOnClickListener
                }
                // The event is posted before navigating so the main screen can switch to its
                // coupon list tab; with an empty type list and no link nothing happens.
                EventBus.getDefault().post(HomeTabEvent("couponList"))
                RouterUtil.navigateTo("/sp/mainfragment")
            }
        }
    }
}
