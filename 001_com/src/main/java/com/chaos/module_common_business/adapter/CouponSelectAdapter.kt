/*
 * Binds a list of coupons for picking one: each row shows a title with colored business tags,
 * validity dates, amount, threshold, an expandable usage rule and a link button. convert builds
 * every row from its CouponBean plus three pieces of adapter state. mSelectCoupon is matched by
 * couponCode. showRuleList holds the adapter positions whose rules are open. mBL is fixed at
 * construction and decides which tags the title gets. A row tap, a rule toggle or selectCoupon
 * changes that state and then calls notifyDataSetChanged, so every visible row is bound again from
 * scratch.
 */
package com.chaos.module_common_business.adapter

import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.R
import com.chaos.module_common_business.event.HomeTabEvent
import com.chaos.module_common_business.model.BUSINESSTYPE_GAME
import com.chaos.module_common_business.model.BUSINESSTYPE_HOTEL
import com.chaos.module_common_business.model.BUSINESSTYPE_PHONE
import com.chaos.module_common_business.model.BUSINESSTYPE_THOWNOW
import com.chaos.module_common_business.model.BUSINESSTYPE_YOMNOW
import com.chaos.module_common_business.model.COUPONTYPE_CASH
import com.chaos.module_common_business.model.COUPONTYPE_FREIGHT
import com.chaos.module_common_business.model.CouponBean
import com.chaos.module_common_business.model.CouponRuleBean
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.view.IconTextSpan
import com.jakewharton.rxbinding3.view.clicks

import org.greenrobot.eventbus.EventBus

/**
 * bL is turned into mBL once in init, and titles read mBL each time a row is bound.
 */
class CouponSelectAdapter(
        data: List<CouponBean>? = emptyList(),
        bL: String = ""
): BaseMultiItemQuickAdapter<CouponBean, BaseViewHolder>(data) {

    /**
     * The chosen coupon. Rows compare against it by couponCode only, so a different instance with
     * the same code still shows as selected.
     */
    private var mSelectCoupon : CouponBean? = null
    /**
     * Holds the couponCode of the first used ("11") coupon in the current data. It is worked out
     * again on every bind, so a later setNewData is followed.
     */
    private var mNotUsedNo : String
    //業態
    var mBL: Int
    //展開中のルール
    var showRuleList: MutableList<Int>

    init {
        // Only the exact strings listed in BLStringToBLInt give a nonzero value. The default empty
        // bL gives 0, which makes setBusinessTagList tag each title from that coupon's own
        // businessTypeList.
        mBL = BLStringToBLInt(bL)
        addItemType(0, R.layout.coupon_select_list_item)
        mNotUsedNo = ""
        showRuleList = ArrayList()
    }

    /**
     * Sets the selection from outside without calling the SelectCallBack, then redraws all rows so
     * the old and new choices both update.
     */
    fun selectCoupon(bean: CouponBean) {
        mSelectCoupon = bean
        notifyDataSetChanged()
    }

    private var mSelectCallBack: SelectCallBack? = null

    fun setSelectCallBack(callback: SelectCallBack) {
        this.mSelectCallBack = callback
    }

    fun getSelectCoupon(): CouponBean? {
        return mSelectCoupon
    }

    interface SelectCallBack{
        fun onSelect(bean: CouponBean)
    }

    /**
     * Fills one row, setting or resetting every view it touches in each branch, since rows are
     * recycled and the redraws in this class bind all visible rows again.
     */
    override fun convert(helper: BaseViewHolder, item: CouponBean) {
        item.let { couponBean ->
            helper.apply {
                this.setText(R.id.txt_title, setBusinessTagList(couponBean))
                this.setText(R.id.txt_date, itemView.context.getString(R.string.coupon_item_date) + ":" + couponBean.effectiveDate + " - " + couponBean.expireDate)
                // Only the first used coupon in the list gets the txt_notused label, whatever the
                // order of binding.
                mNotUsedNo = data.firstOrNull { it.use == "11" }?.couponCode ?: ""
                if (couponBean.use == "11" && mNotUsedNo == couponBean.couponCode) {
                    this.setGone(R.id.txt_notused, true)
                } else {
                    this.setGone(R.id.txt_notused, false)
                }
                // adapterPosition is read once here and captured by both toggle listeners below,
                // so the open state belongs to the position, not to the coupon.
                val curPos = adapterPosition
                // A fresh rule adapter is made on every bind. It gets data only when the row is
                // open, and then holds one CouponRuleBean built from couponUsageDescribe.
                val adapter = CouponRuleListAdapter()

                val recyclerView = this.getView<RecyclerView>(R.id.recyclerView)
                recyclerView?.layoutManager = LinearLayoutManager(recyclerView.context)
                recyclerView?.adapter = adapter

                if (showRuleList.contains(curPos)) {
                    this.getView<ConstraintLayout>(R.id.cl_rule)?.visibility = View.VISIBLE
                    val data = ArrayList<CouponRuleBean>()
                    data.add(CouponRuleBean(couponBean.couponUsageDescribe))
                    adapter.setNewData(data)
                } else {
                    this.getView<ConstraintLayout>(R.id.cl_rule)?.visibility = View.GONE
                }
                //単一ルール展開処理
                this.getView<TextView>(R.id.txt_title_rule)?.let {
                    // The title text and the arrow icon toggle the same entry. For example,
                    // tapping on row 3 adds 3 to showRuleList, tapping again removes it, and the
                    // full redraw then shows or hides cl_rule.
                    it.clicks()?.subscribe {
                        if (showRuleList.contains(curPos)) {
                            showRuleList.remove(curPos)
                        } else {
                            showRuleList.add(curPos)
                        }
                        notifyDataSetChanged()
                    }
                }
                //単一ルール展開処理
                this.getView<ImageView>(R.id.igv_rule)?.let {
                    it.clicks()?.subscribe {
                        if (showRuleList.contains(curPos)) {
                            showRuleList.remove(curPos)
                        } else {
                            showRuleList.add(curPos)
                        }
                        notifyDataSetChanged()
                    }
                }

                //クーポン種類に応じてスタイル切り替える
                val couponType = couponBean.couponType
                // The background and link color are set only for the freight and cash types; any
                // other couponType leaves both as they were.
                if (couponType == COUPONTYPE_FREIGHT) {
                    this.setBackgroundRes(R.id.left_cl, R.drawable.coupon_background_blue_bg)
                    this.getView<TextView>(R.id.bottom_txt)?.setTextColor(mContext.resources.getColor(R.color.color_3E84FF))
                } else if (couponType == COUPONTYPE_CASH) {
                    this.setBackgroundRes(R.id.left_cl, R.drawable.coupon_background_yellow_bg)
                    this.getView<TextView>(R.id.bottom_txt)?.setTextColor(mContext.resources.getColor(R.color.color_FB5305))
                }
                //割引金額
                if(couponBean.couponMoney.amount.toDouble() == 0.0){
                    this.setGone(R.id.top_txt,false)
                    this.setGone(R.id.top_left_txt,false)
                }else{
                    this.setGone(R.id.top_txt,true)
                    this.setText(R.id.top_txt, couponBean.couponMoney.amount)
                    this.setGone(R.id.top_left_txt,true)
                }
                // The amount size is set again on every bind, whether or not the amount is shown.
                this.getView<TextView>(R.id.top_txt)?.setTextSize(TypedValue.COMPLEX_UNIT_SP,30f)
                // The symbol is picked from couponAmount's currency, while the number shown comes
                // from couponMoney.
                if(couponBean.couponAmount.currency == "USD"){
                    this.setText(R.id.top_left_txt, "$")
                }else if(couponBean.couponAmount.currency == "KHR"){
                    this.setText(R.id.top_left_txt, "\u17DB")
                }
                //割引下限
                if(couponBean.thresholdMoney.amount.toDouble() == 0.0) {
                    this.setText(R.id.bet_txt, mContext.resources.getString(R.string.coupon_no_threshold))
                }else{
                    this.setText(R.id.bet_txt, String.format(mContext.getString(R.string.coupon_threshold_amount), couponBean.thresholdMoney.amount))
                }
                //useLink対応
                this.getView<TextView>(R.id.bottom_txt)?.setOnClickListener {
                    // Without a useLink, a coupon whose businessTypeList holds exactly one entry
                    // equal to BUSINESSTYPE_YOMNOW or BUSINESSTYPE_THOWNOW opens that channel. Any
                    // other list, empty or longer, posts HomeTabEvent("couponList") and then
                    // navigates to /sp/mainfragment.
                    if (couponBean.useLink.isNullOrEmpty()) {
                        val businessTypeList = couponBean.businessTypeList
                        val size = businessTypeList.size
                        when {
                            //yumnow
                            size == 1 && businessTypeList.contains(BUSINESSTYPE_YOMNOW) -> {
                                RouteUtil.getValidRoute("SuperApp://SuperApp/YumNow")
                            }
                            //tinhnow
                            size == 1 && businessTypeList.contains(BUSINESSTYPE_THOWNOW) -> {
                                RouteUtil.getValidRoute("SuperApp://SuperApp/TinhNow")
                            }
                            else -> {
                                EventBus.getDefault().post(HomeTabEvent("couponList"))
                                RouterUtil.navigateTo("/sp/mainfragment")
                            }
                        }
                    } else {
                        RouteUtil.getValidRoute(couponBean.useLink!!)
                    }
                }
                //割出選択済
                this.setGone(R.id.igv_select, true)
                //選択状態の背景
                if (mSelectCoupon != null && mSelectCoupon?.couponCode == couponBean.couponCode) {
                    this.setBackgroundRes(R.id.igv_select, R.drawable.coupon_list_item_select)
                } else {
                    this.setBackgroundRes(R.id.igv_select, R.drawable.coupon_list_item_select_normal)
                }
                //已使用
                if ("11" == couponBean.use) {
                    this.setGone(R.id.igv_select, false)
                    this.setBackgroundRes(R.id.left_cl, R.drawable.coupon_list_right_notused_bg)
                    this.getView<LinearLayout>(R.id.all_cl)?.alpha = 0.5f
                } else {
                    this.getView<LinearLayout>(R.id.all_cl)?.alpha = 1f
                }
                // Only rows whose use is "10" react. Tapping the coupon already selected keeps it,
                // skips the callback and still redraws.
                this.itemView.setOnClickListener {
                    if (couponBean.use == "10") {
                        if (mSelectCoupon?.couponCode != couponBean.couponCode) {
                            mSelectCoupon = couponBean
                            mSelectCallBack?.let {
                                mSelectCallBack?.onSelect(couponBean)
                            }
                        }
                        notifyDataSetChanged()
                    }
                }
            }
        }

    }

    /**
     * Maps a business line name to a number; any other string, including the empty default, gives
     * 0.
     */
    fun BLStringToBLInt(businessLine:String):Int{
        when(businessLine){
            //YUMNOW
            "YumNow" ->return 13
            //TINHNOW
            "TinhNow" ->return 14
            //電話とネット
            "PhoneTopUp" ->return 15
            //ゲーム
            "GameChannel" ->return 16
            //ホテル
            "HotelChannel" ->return 17
            //ウォレット
            "WalletCharge" ->return 18
        }
        return 0
    }

    /**
     * Returns the title with colored tag spans in front of it, built either from the adapter's
     * single business line or from the coupon's own list.
     */
    fun setBusinessTagList(item: CouponBean): SpannableString{
        var businessTargStr = item.title
        //タグのテキスト
        var strTagText = ""
        //タグの背景色
        var tagColor = R.color.color_FF8812
        //業態指定があれば指定業態、業態実指定なければすべての業態
        if(mBL != 0){
            // If a nonzero mBL matches none of these five constants, strTagText stays empty, the
            // span has zero length, and the plain title is shown.
            if(mBL == BUSINESSTYPE_YOMNOW){
                strTagText = mContext.resources.getString(R.string.coupon_bl_yn)
                tagColor = R.color.color_387CFF
            }else if(mBL == BUSINESSTYPE_THOWNOW){
                strTagText = mContext.resources.getString(R.string.coupon_bl_tn)
                tagColor = R.color.color_FF8812
            }else if(mBL == BUSINESSTYPE_PHONE){
                strTagText = mContext.resources.getString(R.string.coupon_bl_phone)
                tagColor = R.color.color_30BD15
            }else if(mBL == BUSINESSTYPE_GAME){
                strTagText = mContext.resources.getString(R.string.coupon_bl_game)
                tagColor = R.color.color_7E19CF
            }else if(mBL == BUSINESSTYPE_HOTEL){
                strTagText = mContext.resources.getString(R.string.coupon_bl_hotel)
                tagColor = R.color.color_7E19CF
            }

            Log.d("tagTitle",strTagText+item.title)
            val span = IconTextSpan(mContext, tagColor,strTagText)
            val ss = SpannableString(strTagText+item.title)
            // The span covers exactly the tag characters, from 0 to the tag length, so the title
            // keeps plain styling.
            ss.setSpan(span, 0, strTagText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return ss
        }else {
            // Each tag is prepended, so the last business type ends up first in the string. Each
            // tag's start is the full length less the length built up to and including that tag.
            for (businessId in item.businessTypeList) {
                if (businessId == BUSINESSTYPE_YOMNOW) {
                    strTagText = mContext.resources.getString(R.string.coupon_bl_yn)
                } else if (businessId == BUSINESSTYPE_THOWNOW) {
                    strTagText = mContext.resources.getString(R.string.coupon_bl_tn)
                } else if (businessId == BUSINESSTYPE_PHONE) {
                    strTagText = mContext.resources.getString(R.string.coupon_bl_phone)
                } else if (businessId == BUSINESSTYPE_GAME) {
                    strTagText = mContext.resources.getString(R.string.coupon_bl_game)
                } else if (businessId == BUSINESSTYPE_HOTEL) {
                    strTagText = mContext.resources.getString(R.string.coupon_bl_hotel)
                } else {
                    // Unknown business ids add no tag, and the second pass skips them the same
                    // way, which keeps the two passes' lengths in step.
                    continue
                }
                businessTargStr = ""+strTagText+businessTargStr
            }
            val ss = SpannableString(businessTargStr)
            var spanStr = item.title
            // This second pass must walk businessTypeList in the same order as the first so that
            // spanStr grows the same way as businessTargStr.
            for (businessId in item.businessTypeList) {
                if (businessId == BUSINESSTYPE_YOMNOW) {
                    strTagText = mContext.resources.getString(R.string.coupon_bl_yn)
                    tagColor = R.color.color_387CFF
                } else if (businessId == BUSINESSTYPE_THOWNOW) {
                    strTagText = mContext.resources.getString(R.string.coupon_bl_tn)
                    tagColor = R.color.color_FF8812
                } else if (businessId == BUSINESSTYPE_PHONE) {
                    strTagText = mContext.resources.getString(R.string.coupon_bl_phone)
                    tagColor = R.color.color_30BD15
                } else if (businessId == BUSINESSTYPE_GAME) {
                    strTagText = mContext.resources.getString(R.string.coupon_bl_game)
                    tagColor = R.color.color_7E19CF
                } else if (businessId == BUSINESSTYPE_HOTEL) {
                    strTagText = mContext.resources.getString(R.string.coupon_bl_hotel)
                    tagColor = R.color.color_7E19CF
                } else {
                    continue
                }
                // The same text is used for both the span and the prefix, so each span covers
                // exactly the tag added in this step.
                spanStr = ""+strTagText+spanStr
                val span = IconTextSpan(mContext, tagColor,strTagText)
                // Worked case: title "T" with one-character tags A then B gives businessTargStr
                // "BAT". After A, spanStr is "AT", so tagStart is 3 - 2 = 1 and the span covers A.
                // After B, spanStr is "BAT", so tagStart is 0 and the span covers B.
                val tagStart = businessTargStr.length - spanStr.length
                ss.setSpan(span, tagStart, tagStart+strTagText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return ss
        }
    }
}
