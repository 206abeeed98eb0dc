/*
 * Shows one store's details: logo, name, rating, delivery fee, business days and hours,
 * announcement, cuisine, payment methods, coupon rows and a list of promotion rows. newInstance
 * stores a ShopInfoBean in the arguments, and initView reads it back. If that bean lacks both logo
 * and address, initView fetches the full info by storeNo before calling updateView. updateView
 * first builds the promotion rows through getExpandedPromotions and initPromotionLayout, then
 * fills the binding. mShopInfo is the shared state read by the render methods and by the coupon
 * refresh event. The nested adapters render promotion rows by type code, and ImageAdapter opens a
 * zoomable viewer backed by ImageLoader.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import chaos.glidehelper.GlideAdvancedHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.GlideListener
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.module_common_business.model.Promotion
import com.chaos.module_common_business.model.PromotionV2
import com.chaos.module_common_business.model.ShopInfoBean
import com.chaos.module_common_business.model.obj2Int
import com.chaos.module_common_business.model.workHour
import com.chaos.module_common_business.util.obj2Double
import com.chaos.module_common_business.util.extension.formatNumWithoutDot
import com.chaos.module_common_business.util.extension.getDiscountPlatform
import com.chaos.module_common_business.util.extension.getMoneyOff
import com.chaos.module_common_business.util.extension.toDeduceDeliveryStr
import com.chaos.superapp.R
import com.chaos.superapp.databinding.StoreinfoFragmentBinding
import com.chaos.superapp.home.events.SuperCouponRefreshEvent
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.formatPrice
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.noober.background.drawable.DrawableCreator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.ArrayList

/**
 * Binds a single ShopInfoBean to the store info layout; simple bar, lazy loading and swipe back
 * are all switched off through the overrides below.
 */
class StoreInfoFragment : BaseFragment<StoreinfoFragmentBinding>() {
    /**
     * Starts as an empty bean so reads before initView still get an object. initView replaces it
     * with the argument bean, and a successful fetch replaces it again; onEvent reads its storeNo.
     */
    private var mShopInfo: ShopInfoBean = ShopInfoBean()


    companion object {
        // The bean goes in as a Serializable under "detail_shop_info", the same key initView
        // reads, so both places must change together.
        fun newInstance(mShopInfoBean: ShopInfoBean) = StoreInfoFragment().apply {
            arguments = Bundle().apply {
                putSerializable("detail_shop_info", mShopInfoBean)
            }


        }

        // Builds the promotion rows in three steps. It drops every "70" entry, collapses all "20"
        // entries into one at the position of the first, and appends each serviceLabel as a "111"
        // entry. Example: [A(20,"X"), B(10), C(20,"Y"), D(70)] plus label "L" gives [A with "X |
        // Y", B, L]. If both lists are null the result is empty.
        fun getExpandedPromotions(data: ShopInfoBean): List<PromotionV2> {
            val list = ArrayList<PromotionV2>()
            // all "20" promotions are shown as one entry listing their names
            val lessPromotions = data.promotionShowDTOS?.filter { it.showType == "20" }
            // The separator goes only between names, so ["X","Y","Z"] gives "X | Y | Z" and a
            // single entry gives its name alone; the string stays empty when there are no "20"
            // entries.
            var lessNames = ""
            if (lessPromotions != null) {
                lessPromotions.forEachIndexed { index, promotion ->
                    lessNames += if (index != lessPromotions.size - 1) promotion.name + " | " else promotion.name
                }
            }
            // "70" entries are removed before merging, so they never reach the adapter; a null
            // promotionShowDTOS skips this whole block.
            data.promotionShowDTOS?.filter { it.showType != "70" }?.let { shown ->
                if (!lessPromotions.isNullOrEmpty()) {
                    var isFirst = true
                    val merged = ArrayList<PromotionV2>()
                    shown.forEach {
                        if (it.showType == "20") {
                            // Keeps the entry's showType and sort and passes the joined names as
                            // the third copy argument.
                            val combined = it.copy(it.showType, it.sort, lessNames)
                            // Only the first "20" entry is added; later ones are skipped because
                            // their names are already inside lessNames.
                            if (isFirst) {
                                merged.add(combined)
                            }
                            isFirst = false
                        } else {
                            merged.add(it)
                        }
                    }
                    list.addAll(merged)
                } else {
                    list.addAll(shown)
                }
            }
            // Service labels always come after the promotions and carry "111", which
            // PromotionSimpleAdapterV2 shows with the delivery_store_services flag.
            data.serviceLabel?.forEach {
                list.add(PromotionV2().apply {
                    showType = "111"
                    name = it
                })
            }
            return list
        }
    }

    override fun onBindLayout(): Int = R.layout.storeinfo_fragment

    @SuppressLint("CheckResult")
    override fun initView() {
        clearStatus()
        // Reads back the bean that newInstance stored under the same key.
        mShopInfo = arguments?.get("detail_shop_info") as ShopInfoBean
        // A bean with both logo and address empty is treated as partial, and the full record is
        // fetched by storeNo. On failure the stack trace is printed and the message is shown in a
        // top snackbar anchored to the logo, and the fields are left unbound.
        if (mShopInfo.logo.isNullOrEmpty() && mShopInfo.address.isNullOrEmpty()) {
            DataLoader.getInstance().getShopInfo(mShopInfo.storeNo)
                .subscribe({
                    mShopInfo = it.data
                    updateView()
                }) {
                    it.printStackTrace()
                    TopSnackUtil.showTopSnack(mBinding?.logo, it.message)
                }
        } else {
            updateView()
        }
    }
    /**
     * Fills the promotion and coupon section first, then the rest of the binding from mShopInfo.
     * Every view access goes through mBinding?, so nothing is written while the binding is null.
     */
    private fun updateView() {
        initPromotionLayout(getExpandedPromotions(mShopInfo))


        mBinding?.run {

            // Only an explicit true shows the speed flag; false and null both hide it.
            speedFlag.visibility = if (mShopInfo.speedDelivery == true) View.VISIBLE else View.GONE
            GlideAdvancedHelper.getInstance(context, logo).setUrl(mShopInfo.logo)
                .setError(R.mipmap.store_defalut).setCorner(5)
                .loadImage()
            merchantName.text = mShopInfo.storeNameI18n
            // A score of zero or below shows the empty-score string instead of a number.
            if (obj2Double(mShopInfo.reviewScore) <= 0) {
                rate.text = getString(R.string.group_on_score_empty)
            } else {
                rate.text = obj2Double(mShopInfo.reviewScore).toString()

            }

            // The reviews format string is filled with the count as formatted by
            // FuncUtils.getReviewsStr.
            rateCount.text =
                String.format(
                    getString(R.string.reviews),
                    FuncUtils.getReviewsStr(mShopInfo.reviewCount.toString())
                )

            // The delivery text is set only for a fee above zero; otherwise the layout's own text
            // stays.
            if (obj2Double(mShopInfo.deliveryFee?.amount) > 0) {
                delivery.text = mShopInfo.deliveryFee.formatPrice() + getString(R.string.delivery_fee)

            }
            // Days are appended in a fixed Monday-to-Sunday order, whatever order businessDays
            // lists them in, and each is followed by two spaces. Example: FRIDAY and MONDAY give
            // week1 + "  " + week5 + "  ".
            var businessDays = ""
            if (mShopInfo.businessDays.contains("MONDAY")) {
                businessDays += (getString(R.string.week1) + "  ")
            }
            if (mShopInfo.businessDays.contains("TUESDAY")) {
                businessDays += (getString(R.string.week2) + "  ")
            }
            if (mShopInfo.businessDays.contains("WEDNESDAY")) {
                businessDays += (getString(R.string.week3) + "  ")
            }
            if (mShopInfo.businessDays.contains("THURSDAY")) {
                businessDays += (getString(R.string.week4) + "  ")
            }

            if (mShopInfo.businessDays.contains("FRIDAY")) {
                businessDays += (getString(R.string.week5) + "  ")
            }
            if (mShopInfo.businessDays.contains("SATURDAY")) {
                businessDays += (getString(R.string.week6) + "  ")
            }
            if (mShopInfo.businessDays.contains("SUNDAY")) {
                businessDays += (getString(R.string.week7) + "  ")
            }
            // Formatted distance, a space, mShopInfo.workHour and the literal "mins".
            workHour.text =
                FuncUtils.getDistance(mShopInfo.distance.toLong()) + " " + mShopInfo.workHour + "mins"
            val noticeContent =
                FuncUtils.getAnnoucement(requireContext(), mShopInfo.announcement)
            // An empty announcement hides both the notice title and its content; the text is still
            // assigned below.
            if (noticeContent.isNullOrEmpty()) {
                this.notice.visibility = View.GONE
                this.noticeContent.visibility = View.GONE
            }
            this.noticeContent.text = noticeContent
            // Day names on the first line, with the hours formatted by FuncUtils.getBusinessHour
            // on the next.
            shopInfo.text = businessDays + "\n" + FuncUtils.getBusinessHour(mShopInfo.businessHours)

            // A null or empty scope list hides both the cuisine title and its value.
            if (mShopInfo.businessScopesV2.isNullOrEmpty()) {
                shopCusine.visibility = View.GONE
                shopCusineTitle.visibility = View.GONE
            } else {
                shopCusine.text = FuncUtils.getTypeV2(mShopInfo.businessScopesV2)
            }

            // Only "P0002" (pay_online) and "P0003" (cash_on_delivery) add text; other codes are
            // ignored. Each adds a trailing comma, and the last one is trimmed. Example:
            // ["P0002","P0003"] gives "<pay_online>,<cash_on_delivery>", and an empty list gives
            // "".
            var payment = ""
            mShopInfo.supportedPayments.forEach {
                if (it == "P0002") {
                    payment += "${getString(R.string.pay_online)},"
                } else if (it == "P0003") {
                    payment += "${getString(R.string.cash_on_delivery)},"
                }
            }
            paymentMethod.text = payment.trimEnd(',')

            // Gives recyclerView a horizontal layout manager and hides the qualification section.
            recyclerView.run {
                layoutManager = LinearLayoutManager(this@run.context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                qualification.visibility = View.GONE
            }
        }

    }

    /**
     * Sets the visibility of the coupon strip and its three rows from mShopInfo, then fills the
     * promotion list. proTips is hidden only when there are neither coupons nor promotions.
     */
    private fun initPromotionLayout(promotions: List<PromotionV2>?) {
        // Blank codes are removed, so a list holding only empty strings counts as no codes.
        val selectCouponPackageCodes = mShopInfo.couponPackageCodes?.filter {
            it.isNotEmpty()
        }
        val storeCouponActivity = mShopInfo.storeCouponActivity
        val coupons = mShopInfo.storeCouponActivity?.coupons
        // couponPackageTagV2 wins when present; couponPackageTag is only the fallback.
        val couponPackage = if(mShopInfo?.couponPackageTagV2!=null) {
            mShopInfo?.couponPackageTagV2
        }else {
            mShopInfo?.couponPackageTag
        }
        val storeNo = mShopInfo.storeNo
        // The whole strip is hidden only when all three sources are absent; any one of them makes
        // it visible.
        if((coupons == null)&&(selectCouponPackageCodes==null||selectCouponPackageCodes.isEmpty())&&couponPackage==null) {
            mBinding?.flexboxStoreCoupon?.visibility = View.GONE
        }else {
            mBinding?.flexboxStoreCoupon?.visibility = View.VISIBLE
        }
        // A null code list hides the row as well, because null isEmpty() == false evaluates to
        // false.
        mBinding?.clDeliveryCouponBuy?.visibility = if ((selectCouponPackageCodes?.isEmpty()==false)) View.VISIBLE else View.GONE
        mBinding?.clStoreCouponGet?.visibility = if (coupons != null) View.VISIBLE else View.GONE
        // setData runs even when the row is hidden, so the row keeps current data.
        mBinding?.clStoreCouponGet?.setData(storeCouponActivity)
        mBinding?.clSuperCouponGet?.visibility = if (couponPackage != null) View.VISIBLE else View.GONE
        mBinding?.clSuperCouponGet?.setData(couponPackage, storeNo)
        // This check reads flexboxStoreCoupon's visibility, so it relies on the strip visibility
        // being set above.
        if(promotions.isNullOrEmpty()) {
            mBinding?.let {
                if(it.flexboxStoreCoupon?.visibility == View.GONE) { // no coupons and no promotions
                    it.proTips?.visibility = View.GONE
                }
            }
        }else {
            // Each call builds a new PromotionSimpleAdapterV2, binds it to promRecyclerview and
            // replaces its data with the given rows.
            mBinding?.promRecyclerview?.run {
                layoutManager = LinearLayoutManager(this.context)
                PromotionSimpleAdapterV2(R.layout.recyclerview).apply {
                    bindToRecyclerView(this@run)
                    setNewData(promotions)
                }
            }
        }
    }

    override fun initData() {

    }

    override fun initListener() {
        super.initListener()
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun enableLazy(): Boolean {
        return false
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }


    /**
     * Loads each image URL with rounded corners and the default store image on error. A tap opens
     * an XPopup image viewer from the tapped view, which loads its picture through ImageLoader.
     */
    inner class ImageAdapter(layoutResId: Int) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: String?) {
            GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.img)).setUrl(item)
                .setError(R.mipmap.store_defalut).setCircle(false).setCorner(3).loadImage()
            helper.getView<ImageView>(R.id.img).setOnClickListener {

                XPopup.Builder(it.context)
                    .asImageViewer(
                        it as ImageView,
                        item,
                        false,
                        R.mipmap.store_defalut,
                        -1,
                        10,
                        false,
                        ImageLoader()
                    )
                    .show()

            }
        }
    }

    /**
     * Loader that XPopup's image viewer calls. loadImage draws at original size with a
     * placeholder, and getImageFile downloads the file. The request listener gets the URL when it
     * is a String and "" otherwise.
     */
    class ImageLoader : XPopupImageLoader {
        override fun loadImage(position: Int, url: Any, imageView: ImageView) {
            Glide.with(imageView)
                .load(url)
                .apply(
                    RequestOptions()
                        .placeholder(R.mipmap.ic_launcher_round)
                        .override(Target.SIZE_ORIGINAL)
                ).listener(GlideListener.requestListener(if(url is String) url else ""))
                .into(imageView)

        }

        /**
         * submit().get() blocks the calling thread until Glide finishes the download. Any
         * exception is printed and the method returns null.
         */
        override fun getImageFile(context: Context, uri: Any): File? {

            try {
                val ms =  Glide.with(context)
                    .downloadOnly()
                    .load(uri).listener(GlideListener.requestListener(if(uri is String) uri else ""))
                return ms.submit().get() as File
            }catch (e: Exception) {
                e.printStackTrace()
            }

            return null

        }
    }


    /**
     * Renders a Promotion by marketingType. Each branch sets the flag text and a 5dp-rounded
     * background colour, and most also set the description. Unlisted types leave the row's views
     * untouched.
     */
    class PromostionSimpleAdapter(layoutResId: Int, val isZh: Boolean = false) :
        BaseQuickAdapter<Promotion, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: Promotion) {
            when (item.marketingType) {
                "-1" -> {
                    helper.getView<TextView>(R.id.promotion_flag).apply {
                        setText(R.string.best_sale_flag_s)
                        background = DrawableCreator.Builder().setCornersRadius(UIUtil.dip2px(mContext, 5.0)
                            .toFloat()).setSolidColor(AppUtils.parseColor(getBgColor("#F83E00"))).build()

                    }

                    helper.getView<TextView>(R.id.promotion).setText(item.title + "     ")
                }
                "23" -> {//交叉满减
                    helper.getView<TextView>(R.id.promotion_flag).apply {
                        setText(R.string.flag_off)
                        background = DrawableCreator.Builder().setCornersRadius(UIUtil.dip2px(mContext, 5.0)
                            .toFloat()).setSolidColor(AppUtils.parseColor(getBgColor("#FF8383"))).build()

                    }
                    var promotionStr = ""
                    val names = item.names
                    // The elvis binds tighter than the comparison, so this is (size or 0) > 0,
                    // which is true only for a non-empty names list.
                    val crossed = names?.size ?: 0 > 0
                    // Names are joined with commas and the trailing one is dropped, so ["A","B"]
                    // gives "A,B". Without names the title is shown instead.
                    if (crossed) {
                        item.names?.forEach {
                            promotionStr += "$it,"
                        }
                        helper.getView<TextView>(R.id.promotion)
                            .setText(
                                if (promotionStr.length > 1) promotionStr.dropLast(1) else ""
                            )
                    } else {
                        helper.getView<TextView>(R.id.promotion)
                            .setText(item.title)
                    }
                }
                "11" -> {//折扣百分比
                    helper.getView<TextView>(R.id.promotion_flag).apply {
                        setText(R.string.flag_off)
                        background = DrawableCreator.Builder().setCornersRadius(UIUtil.dip2px(mContext, 5.0)
                            .toFloat()).setSolidColor(AppUtils.parseColor(getBgColor("#FC821A"))).build()

                    }
                    helper.getView<TextView>(R.id.promotion).run {
                        // The text comes from getDiscountPlatform applied to discountRatio as a
                        // Double.
                        text = context.getDiscountPlatform(obj2Double(item.discountRatio))
                    }

                }
                "14" -> {//满赠优惠
                    helper.getView<TextView>(R.id.promotion_flag).apply {
                        setText(R.string.full_gift_flag)
                        background = DrawableCreator.Builder().setCornersRadius(UIUtil.dip2px(mContext, 5.0)
                            .toFloat()).setSolidColor(AppUtils.parseColor(getBgColor("#72ADFF"))).build()

                    }

                    helper.run {
                        // Starts with the title and adds one full_gift_level string per level,
                        // filled with "$" plus the amount and the gift name plus quantity. Each
                        // level ends in a comma, and the last character is dropped; with no levels
                        // only the trailing space is removed.
                        var promotion = item.title + " "
                        item.activityContentResps?.forEach {
                            promotion += String.format(
                                mContext.getString(R.string.full_gift_level),
                                "$" + it?.amount.formatNumWithoutDot(),
                                "" + it?.giftName + it?.quantity?.obj2Int()
                            ) + ","
                        }

                        getView<TextView>(R.id.promotion)
                            .text = if (promotion.length > 1) promotion.dropLast(1) else ""
                    }
                }

                "20" -> {//新客价
                    helper.getView<TextView>(R.id.promotion_flag).apply {
                        setText(R.string.flag_first)
                        background = DrawableCreator.Builder().setCornersRadius(UIUtil.dip2px(mContext, 5.0)
                            .toFloat()).setSolidColor(AppUtils.parseColor(getBgColor("#5CCC9A", "#FFFFB800"))).build()

                    }

                    // first_order_discount is filled with the raw
                    // firstOrderReductionAmount.amount.
                    helper.getView<TextView>(R.id.promotion).run {
                        setText(
                            String.format(
                                context?.getString(R.string.first_order_discount)!!,
                                item.firstOrderReductionAmount.amount
                            )
                        )
                    }
                }
                "21", "18" -> {//满减优惠
                    helper.getView<TextView>(R.id.promotion_flag).apply {
                        setText(R.string.flag_less)
                        background = DrawableCreator.Builder().setCornersRadius(UIUtil.dip2px(mContext, 5.0)
                            .toFloat()).setSolidColor(AppUtils.parseColor(getBgColor("#FEBF01"))).build()

                    }
                    helper.getView<TextView>(R.id.promotion).run {
                        var promotion = ""
                        // Each ladder rule becomes one getMoneyOff string of discount and
                        // threshold, followed by four spaces; the trailing spaces are kept.
                        item.ladderRules.forEach {
                            promotion += (context.getMoneyOff(
                                it.discountAmt.amount,
                                it.thresholdAmt.amount
                            )) + "    "

                        }
                        text = promotion
                    }
                }

                //storeCouponActivitys
                "15" -> {
                    helper.getView<TextView>(R.id.promotion_flag).apply {
                        setText(R.string.delivery_store_coupon)
                        background = DrawableCreator.Builder().setCornersRadius(UIUtil.dip2px(mContext, 5.0)
                            .toFloat()).setSolidColor(AppUtils.parseColor("#F95970")).build()

                    }
                    helper.run {
                        var target = ""
                        val tv = getView<TextView>(R.id.promotion)
                        // A coupon with a threshold above zero uses money_off with threshold and
                        // face value; otherwise it uses delivery_coupon_no_threshold with face
                        // value only. Entries are joined by "、".
                        item.storeCouponActivitys?.coupons?.forEach {
                            target += if (it.threshold > 0) {
                                String.format(
                                    mContext.getString(R.string.money_off),
                                    it.threshold,
                                    it.faceValue
                                ) + "、"
                            } else {
                                String.format(
                                    mContext.getString(R.string.delivery_coupon_no_threshold),
                                    it.faceValue
                                ) + "、"
                            }
                        }
                        // The trailing "、" is removed; with no coupons the promotion text is not
                        // set at all.
                        if (target.length > 1)
                            tv.text = target.substring(0, target.length - 1)



                    }
                }
                //免配送费
                "19" -> {
                    helper.getView<TextView>(R.id.promotion_flag).apply {
                        text = context?.getString(R.string.flag_delivery)
                        background = DrawableCreator.Builder().setCornersRadius(UIUtil.dip2px(mContext, 5.0)
                            .toFloat()).setSolidColor(AppUtils.parseColor(getBgColor("#FFB265", "#FF21C348"))).build()

                    }
                    helper.getView<TextView>(R.id.promotion)
                        .run {
                            // The text comes from the toDeduceDeliveryStr extension on the
                            // promotion.
                            text = item.toDeduceDeliveryStr(context)
                        }
                }
                "32" -> {
                    helper.getView<TextView>(R.id.promotion_flag).apply {
                        setText(R.string.flag_promotion_code)
                        background =
                            DrawableCreator.Builder().setCornersRadius(UIUtil.dip2px(mContext, 5.0)
                                .toFloat()).setSolidColor(AppUtils.parseColor("#FF8383")).build()

                    }

                    // Same comma joining as "23": names when present, the title otherwise.
                    if (item.names?.size ?: 0 > 0) {
                        var str = ""
                        item.names?.forEach {
                            str += "$it,"
                        }
                        helper.getView<TextView>(R.id.promotion)
                            .text = if (str.length > 1) str.dropLast(1) else ""
                    } else {
                        helper.getView<TextView>(R.id.promotion).text = item.title
                    }
                }
                "41" -> {
                    helper.getView<TextView>(R.id.promotion_flag).apply {
                        setText(R.string.flag_off)
                        background =
                            DrawableCreator.Builder().setCornersRadius(UIUtil.dip2px(mContext, 5.0)
                                .toFloat()).setSolidColor(AppUtils.parseColor(getBgColor("#FF8383"))).build()

                    }
                    helper.getView<TextView>(R.id.promotion).text = item.title
                }
                "111" -> { // 商家簡介服務標籤
                    helper.getView<TextView>(R.id.promotion_flag).apply {
                        this.setText(R.string.delivery_store_services)
                        this.background =
                            DrawableCreator.Builder().setCornersRadius(UIUtil.dip2px(mContext, 5.0)
                                .toFloat()).setSolidColor(AppUtils.parseColor(getBgColor("#FF8383"))).build()

                    }
                    helper.getView<TextView>(R.id.promotion).run {
                        this.text = item.title
                    }

                }
                else -> {

                }
            }
        }

        /**
         * isZh selects zhColor, which defaults to the given hex; otherwise originColor is used.
         * isZh defaults to false in both adapters.
         */
        private fun getBgColor(
            originColor: String,
            zhColor: String = "#FFFC2040"
        ): String {
            return if (isZh) zhColor else originColor

        }
    }

    /**
     * Renders the rows built by getExpandedPromotions. The flag text and colour depend on
     * showType, and the description is always item.name. Example: the merged "20" row shows
     * flag_less with "X | Y". Unlisted showTypes leave the flag untouched but still set the name.
     */
    class PromotionSimpleAdapterV2(layoutResId: Int, val isZh: Boolean = false) :
        BaseQuickAdapter<PromotionV2, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: PromotionV2) {
            when (item.showType) {
                "50" -> {
                    helper.getView<TextView>(R.id.promotion_flag).apply {
                        setText(R.string.best_sale_flag_s)
                        background = DrawableCreator.Builder().setCornersRadius(UIUtil.dip2px(mContext, 5.0)
                            .toFloat()).setSolidColor(AppUtils.parseColor("#F95970")).build()

                    }
                }
                "10" -> {
                    helper.getView<TextView>(R.id.promotion_flag).apply {
                        text = context?.getString(R.string.flag_delivery)
                        background = DrawableCreator.Builder().setCornersRadius(UIUtil.dip2px(mContext, 5.0)
                            .toFloat()).setSolidColor(AppUtils.parseColor("#FF8E4D")).build()

                    }
                }
                "20" -> {//满减优惠
                    helper.getView<TextView>(R.id.promotion_flag).apply {
                        setText(R.string.flag_less)
                        background = DrawableCreator.Builder().setCornersRadius(UIUtil.dip2px(mContext, 5.0)
                            .toFloat()).setSolidColor(AppUtils.parseColor("#F95970")).build()

                    }
                }
                "30" -> {//新客价格
                    helper.getView<TextView>(R.id.promotion_flag).apply {
                        setText(R.string.flag_first)
                        background = DrawableCreator.Builder().setCornersRadius(UIUtil.dip2px(mContext, 5.0)
                            .toFloat()).setSolidColor(AppUtils.parseColor("#F95970")).build()

                    }
                }
                "40" -> {//折扣优惠
                    helper.getView<TextView>(R.id.promotion_flag).apply {
                        setText(R.string.flag_off)
                        background = DrawableCreator.Builder().setCornersRadius(UIUtil.dip2px(mContext, 5.0)
                            .toFloat()).setSolidColor(AppUtils.parseColor("#F95970")).build()

                    }
                }
                "60" -> {//交叉满减
                    helper.getView<TextView>(R.id.promotion_flag).apply {
                        setText(R.string.flag_off)
                        background = DrawableCreator.Builder().setCornersRadius(UIUtil.dip2px(mContext, 5.0)
                            .toFloat()).setSolidColor(AppUtils.parseColor("#F95970")).build()

                    }
                }
                // 商家簡介服務標籤
                "111" -> {
                    helper.getView<TextView>(R.id.promotion_flag).apply {
                        this.setText(R.string.delivery_store_services)
                        this.background =
                            DrawableCreator.Builder().setCornersRadius(UIUtil.dip2px(mContext, 5.0)
                                .toFloat()).setSolidColor(AppUtils.parseColor("#F95970")).build()

                    }
                }
            }
            // Runs for every showType, including unlisted ones.
            helper.getView<TextView>(R.id.promotion).setText(item.name)
        }
    }

    /**
     * EventBus delivers this on the main thread. The super coupon row refreshes with the current
     * storeNo and the event's swell value; no other view changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SuperCouponRefreshEvent) {
        mBinding?.clSuperCouponGet?.run {
            refreshView(mShopInfo.storeNo, event.swell)
        }
    }


}
