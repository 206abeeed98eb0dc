/*
 * Binds coupon records to RecyclerView rows through a multi-item adapter. Every row uses a single
 * layout registered as type 0. convert fills each row with the type tag, icon, amount and
 * threshold, localized title, business-line labels, validity text, availability rows, expandable
 * usage rules, state badges, and a discount-ratio layout. Rule expansion is stored per adapter
 * position in showRuleList. Jobs in maps are keyed by position. They are cancelled on rebind, and
 * all of them are cancelled when the fragment is destroyed, through an observer added on the first
 * bind. The use button may first require phone binding, then hands off to clickUse, which
 * navigates by useLink or by business line.
 */
package com.chaos.module_common_business.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.R
import com.chaos.module_common_business.event.CommonTabChangeEvent
import com.chaos.module_common_business.event.HomeTabEvent
import com.chaos.module_common_business.model.CouponBean
import com.chaos.module_common_business.model.COUPONTYPE_FREIGHT
import com.chaos.module_common_business.model.COUPONTYPE_PAY
import com.chaos.module_common_business.model.CouponBeanV2
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.RecycleViewCountDownUtil
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.rpc.LoginLoader
import com.jakewharton.rxbinding3.view.clicks
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import kotlin.math.roundToInt

/**
 * bL is converted to an Int once, at construction. currentFragment supplies the lifecycle that
 * cancels jobs. The separate fragment property is used only for the click trace.
 */
@SuppressLint("SetTextI18n")
@NBSInstrumented
class CouponListAdapter(data: List<CouponBeanV2> = emptyList(), bL: String = "", var currentFragment: Fragment? = null) :
    BaseMultiItemQuickAdapter<CouponBeanV2, BaseViewHolder>(data) {

    /**
     * Used only to attach the trace event in clickUse. When null, the trace is skipped but
     * navigation still happens.
     */
    var fragment: Fragment? = null

    /**
     * Makes sure the lifecycle observer is added once per adapter, on the first convert call.
     */
    private var mAddLifecycleObserver: Boolean = false
    private var mFragmentIsDestroy: Boolean = false

    /**
     * Unknown business-line names map to 0. A 0 never equals 13 or 14, so clickUse then relies on
     * single-entry type lists.
     */
    private var mBL = toBLInt(bL)
    //记录展开的列表位置
    private var showRuleList: MutableList<Int> = mutableListOf()

    init {
        // Only type 0 is registered, so rows render only for items whose item type is 0.
        addItemType(0, R.layout.coupon_list_item_new)
    }

    /**
     * Keyed by absolute adapter position, so an entry follows the row slot, not the coupon.
     */
    private val maps = hashMapOf<Int, Job>()

    /**
     * Returns false for a null item or a missing expiry date. Otherwise it parses the expiry date
     * and asks whether it falls within 24 hours.
     */
    private fun isNeedCheckExpireDate(item: CouponBeanV2?): Boolean {
        if (item == null)
            return false
        return item.couponExpireDate?.let {
            isLessThan24Hours(changCouponExpireDateToLong(it))
        } ?: false
    }

    private fun isLessThan24Hours(timestamp: Long): Boolean{
        return RecycleViewCountDownUtil.isLessThan24Hours(timestamp)
    }

    /**
     * The expiry string must match this exact pattern for the countdown path to work.
     */
    private fun changCouponExpireDateToLong(couponExpireDate: String): Long{
        return DateFormatUtils.getTimeStamp(couponExpireDate, "yyyy-MM-dd HH:mm:ss")
    }

    /**
     * Shows either the plain effective–expiry range, or a red "expiring soon" countdown when
     * expiry is under 24 hours away.
     */
    private fun refreshLessThan24HoursView(txt: TextView?, item: CouponBeanV2?){
        if(txt==null)return
        if(!isNeedCheckExpireDate(item)){
            // The text is posted to the view's queue, so it lands after convert has finished
            // setting txt_time to empty.
            txt.post{txt.text = "${mContext.getString(R.string.coupon_item_valid_date)}: ${item?.showCouponEffectiveDate} - ${item?.showCouponExpireDate}"}
            return
        }
        val context = txt.context ?: return
        item?.couponExpireDate?.let{
            try {
                // Any exception from parsing or formatting is swallowed, leaving txt_time as the
                // empty text convert set.
                val countDownTxt = OrderCommonListAdapter.showCountDown(context, changCouponExpireDateToLong(it))
                txt.post {
                    val content = context.getString(R.string.coupon_list_item_expiring_soon,countDownTxt)
                    val spannableString = SpannableString(content)
                    // Colours only the last countDownTxt.length characters. This assumes the
                    // formatted string ends with the countdown. For example, a 30-character
                    // message with an 8-character countdown colours characters 22 to 30.
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FF0000")),
                        content.length - countDownTxt.length,
                        content.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    txt.text = spannableString
                }
            }catch (e: Exception){
            }
        }
    }

    //清除展开记录
    fun clearAllShowRuleView(){
        // Positions would otherwise carry over to new data. This does not refresh views, so
        // callers must rebind.
        showRuleList = mutableListOf()
    }

    override fun convert(helper: BaseViewHolder, item: CouponBeanV2) {
        // The absolute position keys both the expansion state and the job map.
        val position = helper.absoluteAdapterPosition

        // If currentFragment is null on the first bind, no observer is ever added, because the
        // flag is already true.
        if(!mAddLifecycleObserver){
            mAddLifecycleObserver = true
            currentFragment?.let{
                it.lifecycle?.addObserver(object : androidx.lifecycle.LifecycleObserver {
                    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY)
                    fun destroy() {
                        mFragmentIsDestroy = true
                        // Every job is cancelled, but entries stay in the map.
                        maps.forEach {
                            it.value.cancel()
                        }
                    }
                })
            }
        }

        // Any non-empty type makes the tag visible, but the else branch below hides it again for
        // unlisted types.
        helper.setVisible(R.id.igv_left_tag, !item.couponType.isNullOrEmpty())
        when (item.couponType) {
                "15",
                "42"->{
                    helper.setText(R.id.igv_left_tag, mContext.getString(R.string.delivery_platform_voucher))
                    // The store label needs sceneType "11" and a store name. A god coupon then
                    // overrides both the text and the background.
                    if ("11" == item.sceneType && !item.storeName.isNullOrEmpty()) {
                        helper.setText(R.id.igv_left_tag, mContext.getString(R.string.delivery_store_voucher))
                    }
                    helper.setBackgroundRes(R.id.igv_left_tag, R.drawable.coupon_item_content_left_txt_red_bg)
                    if(item.godCoupon == true) {
                        helper.setText(R.id.igv_left_tag, mContext.getString(R.string.delivery_super_coupon_name))
                        helper.setBackgroundRes(R.id.igv_left_tag, R.drawable.coupon_item_content_left_txt_god_bg)
                    }
                }
                "34"->{
                    helper.setText(R.id.igv_left_tag, mContext.getString(R.string.coupon_express_coupon))
                    helper.setBackgroundRes(R.id.igv_left_tag, R.drawable.coupon_item_content_left_txt_green_bg)
                }
                "37"->{
                    helper.setText(R.id.igv_left_tag, mContext.getString(R.string.coupon_payment_coupon))
                    helper.setBackgroundRes(R.id.igv_left_tag, R.drawable.coupon_item_content_left_txt_purple_bg)
                }
                else-> helper.setVisible(R.id.igv_left_tag, false)
            }

        // In this holder, setGone takes a visible flag: true shows the view, false collapses it.
        helper.setGone(R.id.igv_line, !item.iconUrl.isNullOrEmpty())
        // The icon loads only for a non-empty URL. Freight and pay types get their own placeholder
        // and error image, and every other type gets the cash one.
        if (item.iconUrl?.isNotEmpty() == true && (item.iconUrl?.length?:0)>0){
            var defaultRes = R.drawable.coupon_defalut_cash_icon
            when(item.couponType){
                COUPONTYPE_FREIGHT ->{defaultRes = R.drawable.coupon_defalut_deli_icon}
                COUPONTYPE_PAY ->{defaultRes = R.drawable.coupon_defalut_pay_icon}
            }
            GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.igv_line))
                .setUrl(item.iconUrl)
                .setPlaceholder(defaultRes)
                .setError(defaultRes)
                .setCorner(4)
                .loadImage()
        }
        // Any unlisted currency gives an empty prefix, so only the bare number is shown.
        val currencySign: String = when (item.currencyType) {
            "CNY" -> "￥"
            "KHR" -> "៛"
            "USD" -> "$"
            else -> {
                ""
            }
        }
        helper.setText(R.id.txt_currcy, currencySign)
        // Shown by default. The discount-ratio branch below hides it.
        helper.setGone(R.id.txt_currcy, true)
        helper.setText(R.id.txt_money, item.couponAmount?.amount)
        helper.setGone(R.id.txt_money, true)
        // A threshold of "0", "0.00" or null clears the text. A threshold of "5" in USD formats
        // "$5" into the threshold string.
        val thresholdAmount = item.thresholdAmount?.amount?.toDouble()
        // A zero or missing threshold clears the text.
        if (thresholdAmount == null || thresholdAmount == 0.0) {
            helper.setText(R.id.txt_discount, "")
        } else {
            helper.setText(R.id.txt_discount, String.format(mContext.getString(R.string.coupon_threshold_amount), (currencySign+item.thresholdAmount?.amount).toString()))
        }
        // The app language is compared with the language resource strings. Any other language
        // leaves the title empty.
        val lang = GlobalVarUtils.getLang()
        val title = when (lang) {
            mContext.getString(R.string.language_en) -> {
                item.couponTitleEn
            }
            mContext.getString(R.string.language_khmer) -> {
                item.couponTitleCb
            }
            mContext.getString(R.string.language_zh) -> {
                item.couponTitleZh
            }
            else -> {
                ""
            }
        }
        helper.setText(R.id.txt_title, title)
        helper.setText(R.id.txt_line, ": ${setBusinessTagList(item)}")

        // Cancels any job held for this slot before rebinding, so a recycled row keeps nothing
        // from its previous coupon.
        maps[position]?.cancel()
        maps.remove(position)

        // 14 (expired) shows the expiry date and 13 (used) shows the full range. Other states get
        // a countdown or the range from refreshLessThan24HoursView. A null state leaves the
        // previous text.
        item.couponState?.let {
            when (it.toInt()) {
                14 -> {
                    helper.setText(R.id.txt_time, "${mContext.getString(R.string.coupon_item_expire_valid_date)}：${item.formatCouponExpireDate}")

                }
                13 -> {
                    helper.setText(R.id.txt_time, "${item.showCouponEffectiveDate} - ${item.showCouponExpireDate}")
                }
                else -> {
                    helper.setText(R.id.txt_time, "")
                    helper.getView<TextView>(R.id.txt_time)?.let {
                        refreshLessThan24HoursView(it, item)
                    }
                }
            }
        }

        // City, time slot and store each have a label and a value. An empty value hides both views
        // of the pair.
        if (item.availableCity.isNullOrEmpty()){
            helper.setGone(R.id.txt_line_city, false)
            helper.setGone(R.id.txt_city_available, false)
        }else{
            helper.setVisible(R.id.txt_line_city, true)
            helper.setVisible(R.id.txt_city_available, true)
            helper.setText(R.id.txt_city_available, ": ${item.availableCity}")
        }

        if (item.availableTimePeriod.isNullOrEmpty()){
            helper.setGone(R.id.txt_line_slots, false)
            helper.setGone(R.id.txt_time_slots_available, false)
        }else{
            helper.setVisible(R.id.txt_line_slots, true)
            helper.setVisible(R.id.txt_time_slots_available, true)
            helper.setText(R.id.txt_time_slots_available, ": ${item.availableTimePeriod}")
        }

        if (item.availableStore.isNullOrEmpty()){
            helper.setGone(R.id.txt_line_store, false)
            helper.setGone(R.id.txt_store_available, false)
        }else{
            helper.setVisible(R.id.txt_line_store, true)
            helper.setVisible(R.id.txt_store_available, true)
            helper.setText(R.id.txt_store_available, ": ${item.availableStore}")
        }

        helper.setText(R.id.txt_rule, item.couponUsageDescribe)

        // The rule text and its top divider appear only for positions recorded as expanded.
        helper.setGone(R.id.txt_rule, showRuleList.contains(position))
        helper.setGone(R.id.txt_rule_top, showRuleList.contains(position))

        val igv_show_rule = helper.getView<ImageView>(R.id.igv_show_rule)
        igv_show_rule.setImageResource(if(showRuleList.contains(position)) R.drawable.coupon_item_close_rule else R.drawable.coupon_item_show_rule)
        // Toggles membership for the position captured at bind time and updates this row's views
        // directly, without notifying the adapter.
        igv_show_rule.clicks()
            .subscribe {
                if(showRuleList.contains(position)){
                    showRuleList.remove(position)
                }else{
                    showRuleList.add(position)
                }
                igv_show_rule.setImageResource(if(showRuleList.contains(position)) R.drawable.coupon_item_close_rule else R.drawable.coupon_item_show_rule)
                helper.setGone(R.id.txt_rule, showRuleList.contains(position))
                helper.setGone(R.id.txt_rule_top, showRuleList.contains(position))

            }

        // The state string is compared with the constant's text form. A not-yet-used coupon shows
        // the use button and enables the rule toggle. Every other state shows the overlay and
        // disables the toggle.
        if (item.couponState == CouponBean.COUPONSTATE_NOT_USER.toString()){
            helper.setGone(R.id.igv_enused_front, false)
            helper.setVisible(R.id.txt_use, true)
            helper.getView<ImageView>(R.id.igv_show_rule)?.isEnabled = true
        }else{
            helper.setGone(R.id.igv_enused_front, true)
            helper.setVisible(R.id.txt_use, false)
            helper.getView<ImageView>(R.id.igv_show_rule)?.isEnabled = false
        }

        // These are defaults for the state-specific overrides below: badge and rule toggle shown,
        // use date hidden.
        helper.setGone(R.id.igv_right_icon, true)
        helper.setGone(R.id.igv_show_rule, true)
        helper.setVisible(R.id.txt_use_date, false)
        // For 13, the use date is shown as dd/MM/yyyy, and the toggle is hidden only when useTime
        // exists. For 14, the toggle is hidden. Otherwise couponTimeStatus picks the badge: 12 is
        // expire-soon, 11 is new, and anything else hides it.
        item.couponState?.toInt()?.let {
            when (it) {
                13 -> {
                    item.useTime?.let {
                        helper.setVisible(R.id.txt_use_date, true)
                        helper.setGone(R.id.igv_show_rule, false)
                        helper.setText(R.id.txt_use_date, "${mContext.getString(R.string.coupon_list_item_user_date)}：\n${DateFormatUtils.getSdfTime(it, DateFormatUtils.getSimpleFormat(
                            "dd/MM/yyyy"))}")
                    }
                    helper.setVisible(R.id.txt_use, false)
                    helper.setImageResource(R.id.igv_right_icon, R.drawable.coupon_type_used)
                }
                14 -> {
                    helper.setVisible(R.id.txt_use, false)
                    helper.setGone(R.id.igv_show_rule, false)
                    helper.setImageResource(R.id.igv_right_icon, R.drawable.coupon_type_expired)
                }
                else -> {
                    when (item.couponTimeStatus) {
                        "12" -> {
                            helper.setImageResource(R.id.igv_right_icon, R.drawable.coupon_type_expire_soon)
                        }
                        "11" -> {
                            helper.setImageResource(R.id.igv_right_icon, R.drawable.coupon_type_new_arrival)
                        }
                        "10" -> {
                            helper.setGone(R.id.igv_right_icon, false)
                        }
                        else ->{
                            helper.setGone(R.id.igv_right_icon, false)
                        }
                    }
                }
            }
        }

        // When phone binding is required, clickUse runs only after the set-phone flow reports
        // completion.
        helper.getView<TextView>(R.id.txt_use)?.let { icon_use ->
            icon_use.setOnClickListener {
                if (checkIsNeedSetPhone()) {
                    BaseFragment.checkAndStartSetPhone(
                        tips = mContext.getString(R.string.counpon_pay_title),
                        startTo = "/sp/coupon",
                        listener = object : BaseFragment.SetPhoneDoneListener {
                            override fun onSetPhoneDone() {
                                clickUse(item)
                            }
                        }
                    )
                    return@setOnClickListener
                }else{
                    clickUse(item)
                }
            }
        }

        // Both are collapsed by default. Only discount type "11" shows them.
        helper.setGone(R.id.txt_off, false)
        helper.setGone(R.id.txt_prefer_title, false)
        when(item.discountType){
            "11" ->{
                helper.setGone(R.id.txt_currcy, false)
                helper.setGone(R.id.txt_money, !(item.strPreferRatio.isNullOrEmpty()))
                helper.setGone(R.id.txt_off, !(item.strPreferRatio.isNullOrEmpty()))
                item.strPreferRatio?.let {
                    // Keeps at most two decimals, and drops ".0" from whole numbers. "8.456"
                    // becomes 845.6, rounds to 846, giving 8.46. "20.0" becomes the Int 20 and
                    // displays "20".
                    val number = it.toDouble()
                    val result = if (number.hasDecimalPlaces()) {
                        (number * 100).roundToInt() / 100.0
                    } else {
                        number.toInt()
                    }
                    helper.setText(R.id.txt_money, result.toString())
                }

                // In ratio mode, the threshold text is replaced by the prefer title. A threshold
                // of exactly 0.0 picks the no-limit string with only the cap. Any other value
                // fills the limit string with "$" plus the threshold, and the cap.
                helper.setText(R.id.txt_discount, "")
                helper.setGone(R.id.txt_prefer_title, true)
                val preferLimitUsd = item.preferLimitUsd
                // The cap's symbol comes from preferLimitUsd's own currency, not from the coupon's
                // currencyType.
                var currencySign: String = when (preferLimitUsd?.currency) {
                    "CNY" -> "￥"
                    "KHR" -> "៛"
                    "USD" -> "$"
                    else -> {
                        ""
                    }
                }
                val mAddlimit = preferLimitUsd?.amount
                val mSubtractlimit = if (thresholdAmount == 0.0) {
                    thresholdAmount
                } else {
                    thresholdAmount
                }
                helper.setText(R.id.txt_prefer_title, if (thresholdAmount == 0.0){
                    mContext.resources.getString(R.string.coupon_list_item_prefer_no_limit,currencySign + mAddlimit)
                }else{
                    mContext.resources.getString(R.string.coupon_list_item_prefer_limit,"$"+ mSubtractlimit,currencySign + mAddlimit)
                })
            }
        }

    }

    //判断是否需要填写phone号
    fun checkIsNeedSetPhone(): Boolean{
        // Logged-out users never need a phone. The test flag forces the prompt. Otherwise the
        // remote value "user_coupon_bind_phone" must be "on" and the stored mobile must be empty.
        if(!LoginLoader.getInstance().isLogin()) return false
        if(BaseFragment.testSetPhoneGuide){
            return true
        }
        return "on"==FirebaseHelper.getInstance().getValue("user_coupon_bind_phone").asString()&&com.chaos.rpc.utils.GlobalVarUtils.getUserInfo().mobile.isNullOrEmpty()
    }


    /**
     * Routes the user to wherever the coupon can be spent.
     */
    private fun clickUse(item:CouponBeanV2){
        fragment?.let {
            LKDataManager.traceEvent("other", "click_use_coupon_button", "点击优惠券立即使用", it)
        }
        // Without a useLink, the destination depends on businessTypeList. A null list does
        // nothing.
        if (item.useLink.isNullOrEmpty()) {
            item.businessTypeList?.let { it ->
                if ((it.contains(13) && mBL == 13) || (it.contains(13) && it.size == 1)) {
                    RouteUtil.getValidRoute("SuperApp://SuperApp/YumNow")
                    // Also posts a tab-change event alongside the YumNow route.
                    EventBus.getDefault().post(CommonTabChangeEvent(209, 0))
                } else if ((it.contains(14) && mBL == 14) || (it.contains(
                        14
                    ) && it.size == 1)
                ) {
                    RouteUtil.getValidRoute("SuperApp://SuperApp/TinhNow")
                } else if (it.contains(26)) {
                    RouteUtil.getValidRoute("SuperApp://GoNow/BookOrder")
                } else {
                    // The tab event is posted before navigation to the main fragment.
                    EventBus.getDefault().post(HomeTabEvent("couponList"))
                    RouterUtil.navigateTo("/sp/mainfragment")
                }
            }

        } else {
            item.useLink?.let {
                // The collection source is appended to the link before it is validated and routed.
                val mCollectionSource = BusinessGlobal.standardcollectionSource + "|优惠券列表.全部.去使用"
                val mLink = LKDataManager.addSourceAndAssociatedId(it, mCollectionSource,"")
                RouteUtil.getValidRoute(mLink)
            }
        }
    }

    //设置优惠券归属行业标记
    private fun setBusinessTagList(model: CouponBeanV2):String{
        var mStr = ""
        // In scene "11", each label is suffixed with the store-category text. A non-empty store
        // name replaces that suffix with "(name)".
        var mStoreName = if (model.sceneType == "11") mContext.getString(R.string.coupon_list_item_category_store) else ""
        model.storeName?.let {
            if(it.length > 0) mStoreName = "($it)"
        }
        // Unlisted type codes are skipped. Each entry ends with a full-width comma, so [13,14]
        // yields "A(store)，B(store)，" before trimming.
        model.businessTypeList?.forEach {
            when(it){
                13 -> {
                    mStr += "${mContext.resources.getString(R.string.delivery_order_coupons_sign)}${mStoreName}，"
                }
                14 -> {
                    mStr += "${mContext.resources.getString(R.string.coupon_bl_tn)}${mStoreName}，"
                }
                15 -> {
                    mStr += "${mContext.resources.getString(R.string.coupon_bl_phone)}${mStoreName}，"
                }
                16 -> {
                    mStr += "${mContext.resources.getString(R.string.coupon_bl_game)}${mStoreName}，"
                }
                17 -> {
                    mStr += "${mContext.resources.getString(R.string.coupon_bl_hotel)}${mStoreName}，"
                }
                18 -> {
                    mStr += "${mContext.resources.getString(R.string.coupon_bl_group)}${mStoreName}，"
                }
                20 -> {
                    mStr += "${mContext.resources.getString(R.string.coupon_bl_bill)}${mStoreName}，"
                }
                22 -> {
                    mStr += "${mContext.resources.getString(R.string.coupon_bl_ota)}${mStoreName}，"
                }
                24 -> {
                    mStr += "${mContext.resources.getString(R.string.coupon_bl_travel)}${mStoreName}，"
                }
                26->{
                    mStr += "${mContext.resources.getString(R.string.coupon_bl_gonow)}${mStoreName}，"
                }
            }
        }
        // Removes the single trailing comma. An empty result stays empty, and the row then shows
        // just ": ".
        if(mStr.length > 0){
            mStr = mStr.substring(0, mStr.length - 1)
        }
        return mStr
    }

    /**
     * Any name not listed here maps to 0.
     */
    private fun toBLInt(businessLine: String): Int{
        return when(businessLine){
            "GameChannel" -> 16
            "YumNow" -> 13
            "GoNow" -> 26
            "PhoneTopUp" -> 15
            "TinhNow" -> 14
            "GroupBuy" -> 18
            "BillPayment" -> 20
            "HotelChannel" -> 17
            else -> 0
        }
    }

    /**
     * 8.5 % 1 is 0.5, which returns true. 20.0 % 1 is 0.0, which returns false.
     */
    private fun Double.hasDecimalPlaces(): Boolean {
        return this % 1 != 0.0
    }
}
