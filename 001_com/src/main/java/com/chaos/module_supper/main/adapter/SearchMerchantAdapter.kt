/*
 * Binds each store row of a search result list, showing the store's name, rating, sales, opening
 * state, logo, a horizontal row of its products and a wrapped row of promotion labels, and passes
 * taps on a store or product to an ISkipToStoreDetail callback. Text matching the current search
 * key, set through setKey, is tinted by highLight in both store and product names. The outer
 * adapter builds a fresh PrductListAdpater on every bind and attaches it to the row's nested
 * RecyclerView. Expanded or collapsed promotion rows are remembered per adapter position in a
 * SparseBooleanArray, so a row keeps its state when its view is reused.
 */
package com.chaos.module_supper.main.adapter

import com.jakewharton.rxbinding3.view.clicks
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.SparseBooleanArray
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.DensityUtil
import chaos.glidehelper.GlideAdvancedHelper
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.bean.Price
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_common_business.util.getNextServiceTime
import com.chaos.module_common_business.util.obj2Double
import com.chaos.module_supper.R
import com.chaos.module_supper.main.model.Name
import com.chaos.module_supper.main.model.Product
import com.chaos.module_supper.main.model.Promotion
import com.chaos.module_supper.main.model.StoreListBean
import com.chaos.module_supper.main.model.StoreName
import com.chaos.module_supper.utils.obj2Int
import java.math.BigDecimal
import java.util.Locale
import java.util.regex.Pattern
import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 * 搜索
 */
class SearchMerchantAdapter(layoutResId: Int, iSkipToStoreDetail: ISkipToStoreDetail) :
    BaseQuickAdapter<StoreListBean, BaseViewHolder>(layoutResId) {
    /**
     * Receives store taps as skip(storeNo) and product image taps as skip(storeNo, productId); the
     * inner product adapter also reads this field.
     */
    var iSkipToStoreDetail: ISkipToStoreDetail = iSkipToStoreDetail

    /**
     * Maps adapter position to true for rows whose promotion labels are expanded; a missing key
     * means collapsed.
     */
    private val expandedStatusArray = SparseBooleanArray()

    /**
     * Search text used as a case-insensitive regex by highLight for store names, business scopes
     * and product names.
     */
    private var mKey = ""

    /**
     * Only stores the key; rows bound before this call keep their old highlighting until they are
     * bound again.
     */
    fun setKey(key: String) {
        this.mKey = key
    }


    /**
     * Each bind resets every view it touches, because views are reused across stores and state
     * from the previous store would show otherwise.
     */
    override fun convert(helper: BaseViewHolder, item: StoreListBean) {
        // Read once so the promotion loop and the label provider compare against the same string
        // when picking the speed-delivery styling.
        val fastDelivery = mContext.resources.getString(R.string.speed_service)
        helper.setText(R.id.store_name, highLight(getStoreName(mContext, item.storeName)))
        val storeNewFlag = helper.getView<TextView>(R.id.store_new_flag)
        storeNewFlag.visibility = View.GONE
        if (item.new) {
            storeNewFlag.visibility = View.VISIBLE
        }
        // Delivery time and distance share one view, e.g. deliveryTime "30" and distance 1234 give
        // "30mins 1.2km".
        helper.setText(
            R.id.work_hour,
            item.deliveryTime + "mins" + " " + getDistance(item.distance.toLong())
        )

        //评分
        if (item.reviewScore <= 0) {
            // With a score of zero or less the count is hidden and the rate view shows the
            // empty-score text in grey instead of a number.
            helper.setGone(R.id.counts, false)
            helper.setText(R.id.rate, mContext.getString(R.string.group_on_score_empty))
            helper.setTextColor(
                R.id.rate,
                mContext.resources.getColor(R.color.color_ADB6C8)
            )
        } else {
            // A positive score shows the number plus the review count in brackets, e.g. 12345
            // reviews become "(12k+)" followed by padding spaces.
            helper.setGone(R.id.counts, true)
            helper.setText(R.id.rate, item.reviewScore.toString() + "")
            helper.setText(
                R.id.counts,
                "(" + getReviewsStr(item.reviewCount.toString() + "") + ")    "
            )
            helper.setTextColor(
                R.id.rate,
                mContext.resources.getColor(R.color.color_FEBF01)
            )
        }

        // A null order count is shown as "0" rather than passed to the format string.
        val orderCounts = if (item.ordered == null) "0" else item.ordered
        helper.setText(
            R.id.sold, String.format(
                mContext.getString(R.string.sold_count), orderCounts
            )
        )

        // An empty next service time with status "M002" shows only restOrignal; an empty time with
        // any other status hides all four views; a non-empty time shows the rest label, the time
        // layout with its text and the cover.
        val nextServiceTime = getNextServiceTime(mContext, item.nextServiceTime)
        if (nextServiceTime.isNullOrEmpty() && item.storeStatus.code != "M002") {
            helper.getView<TextView>(R.id.rest).visibility = View.GONE
            helper.getView<ConstraintLayout>(R.id.next_service_time_layout).visibility =
                View.GONE

            helper.getView<View>(R.id.cover).visibility = View.GONE

            helper.getView<TextView>(R.id.restOrignal).visibility = View.GONE
        } else {
            if (nextServiceTime.isNullOrEmpty()) {
                helper.getView<TextView>(R.id.rest).visibility = View.GONE
                helper.getView<ConstraintLayout>(R.id.next_service_time_layout).visibility =
                    View.GONE
                helper.getView<View>(R.id.cover).visibility = View.GONE

                helper.getView<TextView>(R.id.restOrignal).visibility = View.VISIBLE
            } else {
                helper.getView<TextView>(R.id.rest).visibility = View.VISIBLE
                helper.getView<ConstraintLayout>(R.id.next_service_time_layout).visibility =
                    View.VISIBLE
                helper.getView<TextView>(R.id.next_service_time).text = nextServiceTime
                helper.getView<View>(R.id.cover).visibility = View.VISIBLE
            }
        }
        // Picks the star icon from the same score shown above, so icon and text stay in step.
        helper.getView<TextView>(R.id.rate).setCompoundDrawablesWithIntrinsicBounds(getRateIcon(
            item.reviewScore
        ), 0, 0, 0)
        helper.setText(R.id.busi_scope, highLight(getTypeFirst2(item.businessScopesV2)))

        //logo图片
        val logoImageView = helper.getView<ImageView>(R.id.logo)
        // The logo URL is stored on the view; if a reused view last loaded a different URL, its
        // pending Glide request is cleared before the new load starts.
        val tag = logoImageView.getTag(R.id.view_tag)
        if (null != tag && tag != item.logo) {
            Glide.with(mContext).clear(logoImageView)
        }

        val glideAdvancedHelper = GlideAdvancedHelper.getInstance(mContext, logoImageView)
        glideAdvancedHelper.setCircle(false)
            .setCircleStroke(DensityUtil.dip2px(mContext, 1F))
            .setCircleStrokeColor(R.color.E4E5EA)
            .setUrl(item.logo)
            .setError(R.mipmap.holder_space)
            .setCorner(5)
            .loadImage()
        // Recorded after the load call so the next bind of this view can compare its URL with the
        // stored one.
        logoImageView.setTag(R.id.view_tag, item.logo)

        //门店跳转详细点击事件


        val mStoreLayout = helper.getView<View>(R.id.store_layout)
        // The statistics call is wrapped in its own try so a failure there still lets the skip
        // callback run.
        mStoreLayout.clicks().subscribe {
            try {
                StatisticsUtils.onClickAction(
                    mContext,
                    "下单转化_入口_搜索结果门店"
                )
            } catch (e: Exception) {

            }
            iSkipToStoreDetail.skip(item.storeNo)
        }


        //门店列表商品列表
        val productListAdapter = PrductListAdpater(
            item.storeNo,
            R.layout.item_product_list_back_sp
        )

        // The product row scrolls horizontally and gets a new adapter on every bind, tied to this
        // store's number for product taps.
        val recyclerView = helper.getView<androidx.recyclerview.widget.RecyclerView>(R.id.product_list)
        val linearLayoutManager = androidx.recyclerview.widget.LinearLayoutManager(recyclerView.context)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        recyclerView.layoutManager = linearLayoutManager
        productListAdapter.bindToRecyclerView(recyclerView)
        // Data is set only when the store has at least one product.
        if (item.products != null && !item.products.isEmpty()) {
            productListAdapter.setNewData(item.products)
        }

        //促销信息标签
        val promotionStrings = ArrayList<String?>() //促销标签集合
        // Entries are collected in a fixed order, product names first, then the speed-delivery
        // marker, then the store's own promotions with nulls dropped, and each is turned into zero
        // or more label strings below.
        val promotionListAll = ArrayList<Promotion>()
        // A synthetic entry of type "23" is always added first. It carries the product promotion
        // names, so those labels come before every other label. The promotion row below is shown
        // only when at least one label was built.
        val firstPromotion = Promotion()
        firstPromotion.marketingType = "23"
        firstPromotion.names = item.productPromotions
        promotionListAll.add(firstPromotion)
        // The "-111" marker exists only in this list and is mapped to the fastDelivery text in the
        // loop.
        if (item.speedDelivery == true) {
            val secondPromotion = Promotion(marketingType = "-111")
            promotionListAll.add(secondPromotion)
        }
        promotionListAll.addAll(item.promotions.filterNotNull())
        // Unknown marketing types fall into the empty else branch and add no label.
        for (promotions in promotionListAll) {
            when (promotions.marketingType) {
                "23" -> {//优惠商品列表默认
                    val promotionNames = promotions.names
                    if (promotionNames != null) {
                        for (i in promotionNames.indices) {
                            promotionStrings.add(promotionNames[i])
                        }
                    }
                }
                "-1" ->
                    promotionStrings.add(promotions.title)
                "14" ->
                    promotionStrings.add(promotions.title)
                "11" ->//平台折扣
                    promotionStrings.add(
                        getDiscountPlatform(mContext, promotions.discountRatio.obj2Double().toInt())
                    )
                "20" ->//首单优惠
                    promotionStrings.add(
                        String.format(
                            mContext.getString(R.string.first_order_discount),
                            promotions.firstOrderReductionAmount.amount
                        )
                    )

                "18", "21" -> {//阶梯满减
                    // Only the first ladder rule is shown, formatted as threshold then discount by
                    // getMoneyOff.
                    if (!promotions.ladderRules.isEmpty()) {
                        val ladderRulesBean = promotions.ladderRules[0]
                        val str_ladder_discount = mContext?.let {
                            getMoneyOff(
                                it, ladderRulesBean.discountAmt.amount,
                                ladderRulesBean.thresholdAmt.amount
                            )
                        }
                        promotionStrings.add(str_ladder_discount!!)
                    }
                }

                "19" -> {//免运费
                    promotionStrings.add(mContext.getString(R.string.free_delivery))
                }
                "-111" -> {//加速配送
                    promotionStrings.add(fastDelivery)
                }
                "32" -> {//固定优惠活动优惠码标签
                    // However many "32" promotions a store has, the promotion-code flag is added
                    // at most once.
                    if (promotions.title != null) {
                        val flag =
                            mContext.getString(R.string.flag_promotion_code_flag)
                        if (!promotionStrings.contains(flag))
                            promotionStrings.add(flag)
                    }
                }
                else -> {
                }
            }
        }

        // With no labels the whole promotion row is hidden, so the expand icon and click handling
        // below are skipped.
        if (!promotionStrings.isEmpty()) {
            helper.setVisible(R.id.promotion_layout, true)

            val promotionLabels = helper.getView<LablesView>(R.id.labels_promotion)
            // Labels start collapsed to one line; the expanded state read below may raise this to
            // 100.
            promotionLabels.setMaxLines(1)
            // The provider styles each label by its text: the free-delivery string gets yellow
            // colours, the fastDelivery string gets bold text with an icon and its own background,
            // and every other label gets the default promotion colours; it returns the text
            // unchanged.
            promotionLabels.setLabels(
                promotionStrings,
                LablesView.LabelTextProvider<String?> { label, position, data ->

                    if (data == mContext.getString(R.string.free_delivery)) {
                        label?.setTextColor(promotionLabels.resources.getColor(R.color.color_FEBF01))
                        label?.setBackgroundResource(R.drawable.prom_label_item_bg_yellow)
                    } else if (data == fastDelivery) {
                        label?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        label?.gravity = Gravity.CENTER_VERTICAL
                        label?.setTextColor(
                            promotionLabels.resources.getColor(
                                R.color.color_FC821A_New
                            )
                        )
                        label?.setBackgroundResource(R.drawable.shap_speed_bg)
                        label?.compoundDrawablePadding = UIUtil.dip2px(promotionLabels.context, 5.0)
                        label?.setCompoundDrawablesWithIntrinsicBounds(
                            promotionLabels.resources.getDrawable(R.mipmap.speed_icon1),
                            null,
                            null,
                            null
                        )
                    } else {
                        label?.setTextColor(
                            promotionLabels.resources.getColor(
                                R.color.color_F83E00
                            )
                        )
                        label?.setBackgroundResource(R.drawable.prom_label_item_bg)
                    }
                    data

                })

            (promotionLabels.getTag(R.id.view_tag) as? ViewTreeObserver.OnGlobalLayoutListener)?.let {
                // The listener from the previous bind of this view is removed first, so a reused
                // view does not pile up listeners that refer to old rows.
                promotionLabels.viewTreeObserver.removeOnGlobalLayoutListener(it)
            }
            // After layout, the expand arrow is shown only when the labels do not fit in the
            // current line limit.
            val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                if (promotionLabels.isOverLine)
                    helper.getView<ImageView>(R.id.exten_icon).visibility = View.VISIBLE
                else
                    helper.getView<ImageView>(R.id.exten_icon).visibility = View.GONE
            }
            // Keeping the listener in the view tag is what lets the next bind find and remove it.
            promotionLabels.setTag(R.id.view_tag, layoutListener)
            promotionLabels.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

            // Read by adapter position, so a row at position 3 that was expanded stays expanded
            // when it scrolls back into view.
            var isExpanded = expandedStatusArray.get(helper.adapterPosition, false)
            if (isExpanded) {
                helper.getView<ImageView>(R.id.exten_icon)
                    .setImageResource(R.mipmap.up_gray)
                helper.getView<LablesView>(R.id.labels_promotion).setMaxLines(100)
            } else {
                helper.getView<ImageView>(R.id.exten_icon)
                    .setImageResource(R.mipmap.donw_gray)
                helper.getView<LablesView>(R.id.labels_promotion).setMaxLines(1)
            }

            //点击优惠信息栏展开收起更多优惠信息
            val promLayout = helper.getView<View>(R.id.promotion_layout)
            // Each tap flips the local flag and the array entry together, so later binds of this
            // position agree with what the user last chose.
            promLayout.clicks().subscribe {
                if (isExpanded) {
                    // Deleting instead of storing false keeps the array holding only expanded
                    // positions.
                    expandedStatusArray.delete(helper.adapterPosition)
                    isExpanded = false
                    helper.getView<ImageView>(R.id.exten_icon)
                        .setImageResource(R.mipmap.donw_gray)
                    helper.getView<LablesView>(R.id.labels_promotion).setMaxLines(1)
                } else {
                    expandedStatusArray.put(helper.adapterPosition, true)
                    isExpanded = true
                    helper.getView<ImageView>(R.id.exten_icon)
                        .setImageResource(R.mipmap.up_gray)
                    helper.getView<LablesView>(R.id.labels_promotion).setMaxLines(100)
                }
            }

        } else {
            // Hidden with setVisible, so the row keeps its space rather than collapsing as setGone
            // would.
            helper.setVisible(R.id.promotion_layout, false)
        }
    }


    /**
     * 文字高亮
     */
    private fun highLight(sourceStr: String?): SpannableStringBuilder {
        // Every match of the key is tinted with the primary colour; a null source gives an empty
        // builder.
        val builder = SpannableStringBuilder(sourceStr)
        try {
            // The key is used as a regex first, so keys such as "a.c" match any character in the
            // middle.
            val pattern = Pattern.compile(mKey, Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(sourceStr)
            while (matcher.find()) {
                builder.setSpan(
                    ForegroundColorSpan(mContext.resources.getColor(R.color.colorPrimary)),
                    matcher.start(),
                    matcher.end(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A key that is not a valid regex, such as "(a", throws above; this fallback quotes it
            // in a character class, so each single character of the key, here "(" and "a", is
            // tinted wherever it occurs.
            val pattern = Pattern.compile("[" + Pattern.quote(mKey) + "]", Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(sourceStr)
            while (matcher.find()) {
                builder.setSpan(
                    ForegroundColorSpan(mContext.resources.getColor(R.color.colorPrimary)),
                    matcher.start(),
                    matcher.end(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
        return builder
    }


    /**
     * Picks the product name for the app language; unknown languages fall back to English, and a
     * null name gives "".
     */
    fun getName(context: Context, item: Name?): String {
        if (item == null)
            return ""
        val lang = GlobalVarUtils.getLang()
        if (lang == context.getString(R.string.language_en)) {
            return item.en_US_2
        } else if (lang == context.getString(R.string.language_khmer)) {
            // Khmer falls back to the cb field when the Khmer text is null or empty.
            val isKmNull = item.km_KH_2.isNullOrEmpty()
            return if (isKmNull) {
                item.cb
            } else {
                item.km_KH_2
            }
        } else if (lang == context.getString(R.string.language_zh)) {
            return item.zh_CN_2
        }
        return item.en_US_2
    }

    /**
     * Same language choice as getName, without the Khmer fallback.
     */
    fun getStoreName(context: Context, item: StoreName?): String {
        if (item == null)
            return ""
        val lang = GlobalVarUtils.getLang()
        if (lang == context.getString(R.string.language_en)) {
            return item.en_US_2
        } else if (lang == context.getString(R.string.language_khmer)) {
            return item.km_KH_2
        } else if (lang == context.getString(R.string.language_zh)) {
            return item.zh_CN_2
        }
        return item.en_US_2
    }

    /**
     * Implemented by the screen that owns the adapter; the first overload is for store taps, the
     * second for product taps.
     */
    interface ISkipToStoreDetail {
        fun skip(storeNo: String)

        /**
         * 指定产品
         */
        fun skip(storeNo: String, productId: String)
    }

    /**
     * Distances under 1000 are shown in metres, e.g. 850 gives "850m"; from 1000 up they are in
     * kilometres rounded half up to one decimal, e.g. 1234 gives "1.2km".
     */
    fun getDistance(l: Long): String = if (l >= 1000) "" + BigDecimal(l/1000.00).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "km" else "${l}m"

    /**
     * Counts up to 10000 are shown as given; above that they are divided by 1000 with integer
     * division, e.g. "12345" gives "12k+".
     */
    fun getReviewsStr(num: String): String = if (num.obj2Int() <= 10000) "${num}" else "${num.obj2Int()/1000}k+"

    //评分显示
    fun getRateIcon(level: Double): Int {
        // Zero or less gives rate3, 4 and above gives rate1, anything between gives rate2.
        return if (level <= 0) //异常评分
            R.mipmap.rate3
        else if (level >= 4)
            R.mipmap.rate1
        else
            R.mipmap.rate2
    }

    /**
     * Joins at most the first two scopes, e.g. ["A","B","C"] builds "A、B、" and the trailing
     * separator is cut to give "A、B".
     */
    fun getTypeFirst2(businessScopes: List<String>?): String {
        if (businessScopes.isNullOrEmpty())
            return ""
        var rate = ""
        businessScopes.forEachIndexed { index, it ->
            if(index<2)
            rate += it + "、"
        }
        return rate.substringBeforeLast("、")
    }
    /**
     * 获取平台信息折扣
     */
    fun getDiscountPlatform(context: Context?, discountRatio: Int): String {
        // English and Khmer put discountRatio straight into the format; Chinese shows the
        // remaining share in tenths, e.g. 20 gives 80 and so "8", while 15 gives 85 and the value
        // from divWithOneDot(85.0, 10.0).
        if (context == null)
            return ""
        val lang = GlobalVarUtils.getLang()
        if (lang == context.getString(R.string.language_en)) {
            return String.format(context.getString(R.string.discount_off_platform), discountRatio.toString())
        } else if (lang == context.getString(R.string.language_khmer)) {
            return String.format(context.getString(R.string.discount_off_platform), discountRatio.toString())
        } else if (lang == context.getString(R.string.language_zh)) {
            val fzfx = 100 - discountRatio
            val zekou = NumCalculateUtils.divWithOneDot(fzfx.toDouble(), 10.0)
            // Whole tenths are printed as an integer so no decimal part appears in that case.
            if (fzfx % 10 == 0) {
                return String.format(context.getString(R.string.discount_off_platform), (fzfx / 10).toString())
            } else {
                return String.format(context.getString(R.string.discount_off_platform), zekou.toString())
            }
        }
        return String.format(context.getString(R.string.discount_off_platform), discountRatio.toString())
    }

    /**
     * 优惠满减
     */
    fun getMoneyOff(context: Context, discountAmt: String, thresholdAmt: String): String {
        // Every language branch formats the same way, with the threshold as the first argument and
        // the discount as the second, each trimmed by formatNumWithoutDot.
        val lang = GlobalVarUtils.getLang()
        if (lang == context.getString(R.string.language_en)) {
            return String.format(
                context.getString(R.string.money_off),
                formatNumWithoutDot(thresholdAmt),
                formatNumWithoutDot(discountAmt)
            )
        } else if (lang == context.getString(R.string.language_khmer)) {
            return String.format(
                context.getString(R.string.money_off),
                formatNumWithoutDot(thresholdAmt),
                formatNumWithoutDot(discountAmt)
            )
        } else if (lang == context.getString(R.string.language_zh)) {
            return String.format(
                context.getString(R.string.money_off),
                formatNumWithoutDot(thresholdAmt),
                formatNumWithoutDot(discountAmt)
            )
        }
        return String.format(
            context.getString(R.string.money_off),
            formatNumWithoutDot(thresholdAmt),
            formatNumWithoutDot(discountAmt)
        )
    }

    /**
     * 去除小数点后无用的0
     */
    fun formatNumWithoutDot(num: String?): String {
        // A null amount is shown as "0".
        if (num==null)
        return "0"
        var str = num
        var new_str = ""
        // The first loop walks back from the end past trailing zeros, e.g. "12.50" becomes "12.5"
        // and "10.00" becomes "10."; strings without a dot are kept as they are.
        if (str.contains(".")) {
            for (i in str.length - 1 downTo -1 + 1) {
                if (str[i].toString().endsWith("0")) {
                    new_str = str
                } else {
                    new_str = str.substring(0, i + 1)
                    break
                }
            }
        } else {
            new_str = str
        }
        var new_str1 = ""
        // The second loop drops a trailing dot left by the first, so "10." becomes "10" while
        // "12.5" and "100" are returned unchanged.
        for (j in new_str.length - 1 downTo -1 + 1) {
            if (new_str[j].toString().endsWith(".")) {
                new_str = new_str
            } else {
                new_str1 = new_str.substring(0, j + 1)
                break
            }
        }
        return new_str1
    }


    @SuppressLint("DefaultLocale")
    fun formatPrice(price: Price?): String {
        // Order of choice: amount if present, then cent/100 for USD, then cent/centFactor; each is
        // printed with two decimals in US format after a dollar sign, e.g. a USD price of 1250
        // cents gives "$12.50".
        if (price == null)
            return ""
        if (price?.amount != null)
            return "$" + String.format(Locale.US, "%.2f", price?.amount.obj2Double())
        else if (price?.currency == "USD")
            return "$" + String.format(Locale.US, "%.2f", (price.cent as Double / 100).obj2Double())
        else
            return "$" + String.format(
                Locale.US,
                "%.2f",
                (price?.cent as Double / (price.centFactor as Double)).obj2Double()
            )
    }

    /**
     * Inner class, so it uses the outer adapter's search key, callback, name lookup and price
     * formatting.
     */
    inner class PrductListAdpater(storeNo: String, layoutResId: Int) :
        BaseQuickAdapter<Product, BaseViewHolder>(layoutResId) {
        var storeNo = ""

        init {
            this.storeNo = storeNo
        }

        /**
         * Binds one product card: image, price, new flag, highlighted name and a tap handler on
         * the image.
         */
        override fun convert(helper: BaseViewHolder, item: Product) {
            val context = helper.itemView.context
            GlideAdvancedHelper.getInstance(
                mContext,
                helper.getView<ImageView>(R.id.prod_img)
            )
                .setUrl(item.imagePath).setError(R.mipmap.store_defalut)
                .setCircle(false)
                .setCorner(5)
                .loadImage()
            // Prices with no data show an empty string rather than "$0.00".
            helper.setText(R.id.price_tv, formatPrice(item.price))
            helper.getView<TextView>(R.id.product_new_flag).visibility =
                if (!item.isNew) View.GONE else View.VISIBLE
            // Uses the same search key as the store name, so a product name matching the query is
            // tinted too.
            helper.setText(R.id.name, highLight(getName(context, item.name)))
            val mStoreLayout = helper.getView<View>(R.id.prod_img)
            // Like the store tap, statistics failures are swallowed, then the owning store number
            // and this product's id go to the callback.
            mStoreLayout.clicks().subscribe {
                try {
                    StatisticsUtils.onClickAction(
                        mContext,
                        "下单转化_入口_搜索结果商品"
                    )
                } catch (e: Exception) {

                }
                iSkipToStoreDetail.skip(storeNo, item.id)
            }
        }
    }
}
