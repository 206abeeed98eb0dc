/*
 * Binds each coupon to a list row: it loads the icon, picks a tag label and color from the first
 * matching business type, and prefixes the title with that label drawn as a rounded span. It also
 * styles the right-hand panel by coupon type. Which rows show their usage rules is held in
 * showRuleList, a set of adapter positions shared by all rows. Tapping the rule title or arrow
 * toggles a position and redraws the whole list, so convert rebuilds every row. The bottom button
 * routes to the coupon's useLink, to a single-business module, or to the home tab. Expired coupons
 * are dimmed and their controls disabled, and every other state re-enables them.
 */
package com.chaos.module_supper.mine.adapter

import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.event.HomeTabEvent
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_supper.R
import com.chaos.module_supper.mine.model.BUSINESSTYPE_GAME
import com.chaos.module_supper.mine.model.BUSINESSTYPE_HOTEL
import com.chaos.module_supper.mine.model.BUSINESSTYPE_PHONE
import com.chaos.module_supper.mine.model.BUSINESSTYPE_THOWNOW
import com.chaos.module_supper.mine.model.BUSINESSTYPE_YOMNOW
import com.chaos.module_supper.mine.model.COUPONTYPE_CASH
import com.chaos.module_supper.mine.model.COUPONTYPE_FREIGHT
import com.chaos.module_supper.mine.model.CouponBean
import com.chaos.module_supper.mine.model.CouponRuleBean
import com.chaos.module_supper.mine.ui.RoundBackgroundSpan
import com.jakewharton.rxbinding3.view.clicks

import org.greenrobot.eventbus.EventBus

class CouponVPListAdapter(data:List<CouponBean> = emptyList()): BaseMultiItemQuickAdapter<CouponBean, BaseViewHolder>(data) {

    /**
     * Positions of rows whose rule panel is expanded. Entries are keyed by adapter position, not
     * by coupon, and are added or removed only by the two click handlers below.
     */
    var showRuleList:MutableList<Int> = mutableListOf()

    init {
        // Only type 0 is registered, so every item is inflated from coupon_viewpaper_list_item.
        addItemType(0,R.layout.coupon_viewpaper_list_item)
    }

    override fun convert(helper: BaseViewHolder, item: CouponBean) {
        GlideAdvancedHelper.getInstance(mContext,helper.getView(R.id.igv_good))
            .setUrl(item.iconUrl)
            .setPlaceholder(R.mipmap.store_defalut)
            .setError(R.mipmap.store_defalut)
            .setCorner(6)
            .loadImage()

        // Stays empty when no listed business type matches. The span below then covers zero
        // characters and the title shows without a prefix.
        var strImportType = ""
        var color = R.color.color_FF8812

        // The chain is checked in this fixed order, so a coupon listing several business types
        // gets the tag of the first match only. For example, YOMNOW plus PHONE yields the blue
        // takeaway tag.
        if (item.businessTypeList.contains(BUSINESSTYPE_YOMNOW)){
            strImportType = "外卖"
            helper.setText(R.id.txt_tag,strImportType)
            color = R.color.color_387CFF
            helper.setBackgroundRes(R.id.txt_tag,R.drawable.coupon_list_tag_blue_bg)
        }else if (item.businessTypeList.contains(BUSINESSTYPE_THOWNOW)){
            strImportType = "电商"
            helper.setText(R.id.txt_tag,strImportType)
            color = R.color.color_FF8812
            helper.setBackgroundRes(R.id.txt_tag,R.drawable.coupon_list_tag_yellow_bg)
        }else if (item.businessTypeList.contains(BUSINESSTYPE_PHONE)){
            strImportType = "话费充值"
            helper.setText(R.id.txt_tag,strImportType)
            color = R.color.color_30BD15
            helper.setBackgroundRes(R.id.txt_tag,R.drawable.coupon_list_tag_green_bg)
        }else if (item.businessTypeList.contains(BUSINESSTYPE_GAME)){
            strImportType = "游戏"
            helper.setText(R.id.txt_tag,strImportType)
            color = R.color.color_7E19CF
            helper.setBackgroundRes(R.id.txt_tag,R.drawable.coupon_list_tag_violet_bg)
        }else if (item.businessTypeList.contains(BUSINESSTYPE_HOTEL)){
            strImportType = "酒店"
            helper.setText(R.id.txt_tag,strImportType)
            color = R.color.color_7E19CF
            helper.setBackgroundRes(R.id.txt_tag,R.drawable.coupon_list_tag_violet_bg)
        }

        var couponTitle = item.couponTitle
        Log.d("tagTitle",strImportType+couponTitle)

        val span = RoundBackgroundSpan(mContext,color,R.color.white,360f,13f,8,1,7)


        val string = SpannableString(strImportType+ couponTitle)
        // The rounded background covers only the prefix. A two-character tag spans indices 0 to 2,
        // and the coupon title after it stays plain.
        string.setSpan(span,0,strImportType.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        helper.setText(R.id.txt_title,string)
        // Joins the localized label, a colon and the effective and expire dates separated by " -
        // ".
        val data_timer = helper.itemView.context.getString(R.string.coupon_item_date)+":"+item.effectiveDate + " - "+item.expireDate
        helper.setText(R.id.txt_date,data_timer)


        // The position is read once at bind time, and both click handlers toggle that captured
        // value.
        helper.adapterPosition.let { adapterPosition ->
            val adapter = CouponRuleListAdapter()
            val recycleView = helper.getView<RecyclerView>(R.id.recyclerView)
            recycleView?.apply {
                layoutManager = LinearLayoutManager(context)
                setAdapter(adapter)
            }

            if(showRuleList.contains(adapterPosition)){
                helper.getView<ConstraintLayout>(R.id.cl_rule)?.apply {
                    visibility = View.VISIBLE
                }

                // The expanded panel always lists exactly one rule entry, built from
                // couponUsageDescribe.
                val list = mutableListOf<CouponRuleBean>()
                list.add(CouponRuleBean(item.couponUsageDescribe))

                adapter.setNewData(list)
            }else{
                helper.getView<ConstraintLayout>(R.id.cl_rule)?.apply {
                    visibility = View.GONE
                }
            }

            helper.getView<TextView>(R.id.txt_title_rule)?.let {
                // Toggles this row's position in showRuleList. notifyDataSetChanged rebinds all
                // rows, so convert reapplies the new visibility.
                it.clicks().subscribe {
                    if(showRuleList.contains(adapterPosition)){
                        showRuleList.remove(adapterPosition)
                    }else {
                        showRuleList.add(adapterPosition)
                    }
                    notifyDataSetChanged()
                }
            }
            helper.getView<ImageView>(R.id.igv_rule)?.let {
                it.clicks().subscribe {
                    if(showRuleList.contains(adapterPosition)){
                        showRuleList.remove(adapterPosition)
                    }else {
                        showRuleList.add(adapterPosition)
                    }
                    notifyDataSetChanged()
                }
            }
        }

        // Hides the currency symbol first; only the cash branch makes it visible again.
        helper.setGone(R.id.top_left_txt,false)

        // Freight coupons show a fixed label in 20sp text and no threshold line. Cash coupons show
        // the amount in 30sp text.
        if (item.couponType == COUPONTYPE_FREIGHT){
            helper.setBackgroundRes(R.id.right_cl,R.drawable.coupon_list_item_right_blue_bg)

            helper.getView<TextView>(R.id.bottom_txt)?.setTextColor(mContext.resources.getColor(R.color.color_3E84FF))

            helper.setText(R.id.top_txt,"免运券")

            helper.setGone(R.id.bet_txt,false)

            helper.getView<TextView>(R.id.top_txt)?.setTextSize(TypedValue.COMPLEX_UNIT_SP,20f)

        }else if (item.couponType == COUPONTYPE_CASH){

            helper.getView<TextView>(R.id.top_txt)?.setTextSize(TypedValue.COMPLEX_UNIT_SP,30f)

            helper.setBackgroundRes(R.id.right_cl,R.drawable.coupon_list_item_right_yellow_bg)

            helper.getView<TextView>(R.id.bottom_txt)?.setTextColor(mContext.resources.getColor(R.color.color_FB5305))

            helper.setText(R.id.top_txt,item.couponAmount.amount)

            helper.setGone(R.id.top_left_txt,true)
            // Only USD and KHR set a symbol; any other currency sets no symbol text here.
            if (item.couponAmount.currency == "USD"){
                helper.setText(R.id.top_left_txt,"$")
            }else if (item.couponAmount.currency== "KHR"){
                helper.setText(R.id.top_left_txt,"៛")
            }


            // A threshold that parses to 0.0, such as "0" or "0.00", hides the threshold line. A
            // threshold of 10 shows "满10可用".
            if (item.thresholdAmount.amount.toDouble() == 0.0){
                helper.setGone(R.id.bet_txt,false)
            }else{
                helper.setGone(R.id.bet_txt,true)
                helper.setText(R.id.bet_txt,"满${item.thresholdAmount.amount}可用")
            }
        }

        // Routing priority: a non-empty useLink wins, then a coupon limited to exactly one of
        // YOMNOW or THOWNOW, otherwise the home tab.
        helper.getView<TextView>(R.id.bottom_txt)?.setOnClickListener {
            val useLink = item.useLink
            if (!useLink.isNullOrEmpty()){
                //对应跳转
                RouteUtil.getValidRoute(item.useLink!!)
            }else {
                // 如果是只有一个业务类型，就跳转到对应的业务模块
                val size = item.businessTypeList.size
                // Size must be exactly 1, so a coupon valid for both YOMNOW and THOWNOW falls
                // through to the home-tab branch.
                if(size == 1 && item.businessTypeList.contains(BUSINESSTYPE_YOMNOW)){
                    RouteUtil.getValidRoute("SuperApp://SuperApp/YumNow")
                }else if (size == 1 && item.businessTypeList.contains(BUSINESSTYPE_THOWNOW)){
                    RouteUtil.getValidRoute("SuperApp://SuperApp/TinhNow")
                }else{
                    // The tab event is posted before navigating to the main fragment.
                    EventBus.getDefault().post(HomeTabEvent("couponList"))
                    RouterUtil.navigateTo("/sp/mainfragment")
                }
            }
        }

        // 14: 已过期
        if ("14" == item.couponState) {
            // Expired rows get a grey panel, half alpha and disabled rule and use controls, so
            // tapping them does nothing.
            helper.setBackgroundRes(R.id.right_cl,com.chaos.module_common_business.R.drawable.coupon_list_right_notused_bg)

            helper.getView<TextView>(R.id.bottom_txt)?.setTextColor(mContext.resources.getColor(R.color.color_BEBEBE))
            helper.setText(R.id.bottom_txt,"已过期")

            helper.getView<LinearLayout>(R.id.all_cl)?.apply {
                alpha = 0.5f
            }
            helper.getView<TextView>(R.id.txt_title_rule)?.apply {
                isEnabled = false
            }
            helper.getView<ImageView>(R.id.igv_rule)?.apply {
                isEnabled = false
            }
            helper.getView<TextView>(R.id.bottom_txt)?.apply {
                isEnabled = false
            }
        }else{
            // These views are recycled, so every non-expired row must restore full alpha, enabled
            // controls and the use label an expired row may have left behind.
            helper.getView<LinearLayout>(R.id.all_cl)?.apply {
                alpha = 1.0f
            }
            helper.getView<TextView>(R.id.txt_title_rule)?.apply {
                isEnabled = true
            }
            helper.getView<ImageView>(R.id.igv_rule)?.apply {
                isEnabled = true
            }
            helper.getView<TextView>(R.id.bottom_txt)?.apply {
                isEnabled = true
            }
            helper.setText(R.id.bottom_txt,"去使用")
        }


    }
}
