/*
 * Shared helpers for the payment, order and scan screens. checkPayPointInfo fetches order-point
 * data and fills a points banner, with replaceAndHandleBannerConfig supplying localised images,
 * texts and a link from the JSON in BusinessGlobal.spPointConfig. autoSplitText inserts manual
 * line breaks so long text wraps character by character. handleScanResult sends scanned codes to
 * the router, the "/cc/home" fragment or the caller's ScanCallBack, gated by the host whitelist in
 * BusinessGlobal.jssdkWhiteListCommon. The same whitelist JSON also drives the coupon and address
 * switches, and the remaining functions cover distance, age, price, name masking, payment-state
 * and week-day helpers.
 */
package com.chaos.module_common_business.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.GlideListener
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.R
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.AdContentBean
import com.chaos.module_common_business.model.AdWindowBean
import com.chaos.module_common_business.model.EarnPointBannerBean
import com.chaos.module_common_business.model.LanguageBean
import com.chaos.module_common_business.model.LanguageLowBean
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.obj2Double
import com.google.gson.reflect.TypeToken
import java.util.Locale
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import com.blankj.utilcode.util.ActivityUtils
import com.chaos.lib_common.Constans
import com.chaos.lib_common.bean.AddressBean
import com.chaos.lib_common.bean.AddressShopBean
import com.chaos.lib_common.bean.MineAddressBean
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.module_common_business.model.AmountBean
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.WorkTime
import com.chaos.module_common_business.view.PopupPayBulletin
import com.lxj.xpopup.XPopup
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Suppresses the lint warning for the ignored Disposable returned by the subscribe calls below.
 */
@SuppressLint("CheckResult")
object FuncUtils {

    /**
     * Lets a caller of handleScanResult claim a scan. handleScanResult treats only a result of
     * true as "handled", so false and null both let it fall back to its own routing.
     */
    interface ScanCallBack {
        /**
         * 处理成功还是失败的
         */
        fun handle(handle: Boolean, scanResult: String?): Boolean? {
            // With this default, every fallback in handleScanResult that checks the callback still
            // reaches RouteUtil.getValidRoute.
            return false
        }
    }

    /**
     * Fills the points banner inside contentView for one order. It needs child views with ids
     * cl_bg, txt_point, txt_subtitle, txt_to_use and igv_bg, and stops quietly if any of them is
     * missing. The fragment parameter is not read here.
     */
    fun checkPayPointInfo(
        businessLine: String?,
        businessNo: String?,
        actualPayAmount: Price?,
        contentView: View?,
        fragment: Fragment?,
        merchantNo: String?
    ) {

        // With no business line, amount or container there is nothing to ask for or to draw into,
        // so the request is never sent.
        if (businessLine.isNullOrEmpty() || actualPayAmount == null || contentView == null) return

        // The error consumer below is empty, so a failed request leaves the banner in whatever
        // state the layout gave it.
        CommonApiLoader.getOrderPointInfo(
            businessLine,
            businessNo,
            actualPayAmount,
            merchantNo
        ).subscribe({ result ->

            val clPay = contentView.findViewById<ConstraintLayout>(R.id.cl_bg) ?: return@subscribe

            // Each lookup returns from the subscribe lambda alone, not from checkPayPointInfo, so
            // a missing view abandons only this result.
            val txtPoint = contentView.findViewById<TextView>(R.id.txt_point) ?: return@subscribe
            val txtSubTitle =
                contentView.findViewById<TextView>(R.id.txt_subtitle) ?: return@subscribe

            //支持自动分割
            initAutoSplitTextView(txtPoint)

            val txtToUse = contentView.findViewById<TextView>(R.id.txt_to_use) ?: return@subscribe

            val igvBg = contentView.findViewById<ImageView>(R.id.igv_bg) ?: return@subscribe

            // The context is taken from a view rather than from the fragment, so string lookups
            // work even when fragment is null.
            val context = txtPoint.context


            // run gives a label, so each branch that has finished the title can leave with
            // return@run and still reach the line-count layout step below.
            run {
                // When the response has no bePermitted flag, the whole banner block is skipped and
                // only the layout adjustment runs.
                if (result.data?.bePermitted != null) {
                    val bePermitted = result.data!!.bePermitted

                    // Holds the points-overview link from the whitelist JSON. It stays null if
                    // parsing fails, and then the "to use" click does nothing.
                    var pointsOverviewUrl: String? = null

                    // A malformed whitelist string throws inside Gson. The empty catch keeps the
                    // banner going without the link.
                    try {
                        val whiteListBean: WhiteListBean? = com.blankj.utilcode.util.GsonUtils.fromJson(
                            BusinessGlobal.jssdkWhiteListCommon,
                            object : TypeToken<WhiteListBean>() {
                            }.type
                        )

                        if (whiteListBean != null && whiteListBean.apollo != null) {
                            val apollo = whiteListBean.apollo
                            pointsOverviewUrl = apollo.sAPaymentResultWPointLink
                        }

                    } catch (e: Exception) {
                    }

                    // Permitted orders show the points earned. Otherwise the else branch shows the
                    // threshold amount still needed.
                    if (bePermitted!!) {

                        // The point count is used as a string. It is put into the title and then
                        // searched for again to place the highlight.
                        val getPoints = result.data!!.point

                        if (getPoints != null && getPoints.isNotEmpty()) {

                            // The container is shown before the text is ready, and the text
                            // arrives in a later posted message.
                            clPay.visibility = View.VISIBLE

                            // When this callback runs on the main thread, this posted listener is
                            // applied after replaceAndHandleBannerConfig below has set its own. A
                            // view keeps only one click listener, so this one replaces the
                            // forwardLink listener.
                            txtPoint.post {
                                txtToUse.setOnClickListener {

                                    if (pointsOverviewUrl != null) {
                                        RouteUtil.getValidRoute(pointsOverviewUrl)
                                    }
                                }
                            }


                            // Passing "" means the result is empty unless the reach-threshold
                            // config gives a hint for the current language. Any {number} in that
                            // hint comes back as %s.
                            var resultText = replaceAndHandleBannerConfig(
                                clPay,
                                igvBg,
                                txtToUse,
                                txtSubTitle,
                                "",
                                true
                            )

                            //防止接口没传时没解析出来点数
                            if (!resultText.contains("%s")) {
                                // The resource string is expected to contain one %s, which
                                // receives the point count.
                                resultText = context.getString(R.string.pay_reslut_point_get_title)
                            }

                            // For example, the template "Earn %s points" with getPoints "120"
                            // gives the title "Earn 120 points".
                            val title = String.format(resultText, getPoints)

                            txtPoint.post{

                                val text = SpannableString(title)

                                // The text before the first occurrence of the count fixes where
                                // the highlight starts. In "Earn 120 points" that text is "Earn ",
                                // so the start is 5.
                                val str = title.split(getPoints)[0]

                                val start = str.length

                                // Continuing the example, the colour covers indexes 5 to 8, which
                                // is exactly "120".
                                text.setSpan(
                                    ForegroundColorSpan(
                                        AppUtils.parseColor("#FFC248")
                                    ),
                                    start,
                                    start + getPoints.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )

                                // This plain assignment runs in a later message than the layout
                                // listener from initAutoSplitTextView, which may already have
                                // split the older text.
                                txtPoint.text = text
                            }

                            // Leaves run so the fallback banner text further down does not
                            // overwrite this title.
                            return@run
                        }


                    } else {
                        // A threshold amount is shown only when it is present and its numeric
                        // amount is above zero. Any other case falls through to the plain config
                        // text below.
                        val getMoney = result.data!!.thresholdAmount

                        if (getMoney != null) {

                            // obj2Double comes from the model package. A zero or non-numeric
                            // amount skips the banner at this point.
                            if (obj2Double(getMoney.amount) > 0) {

                                clPay.visibility = View.VISIBLE

                                txtPoint.post{

                                    txtToUse.setOnClickListener {

                                        if (pointsOverviewUrl != null) {
                                            RouteUtil.getValidRoute(pointsOverviewUrl)
                                        }
                                    }
                                }

                                //如语言设置为【高棉语】，去掉$只保留数字
                                var priceText = formatPrice(getMoney)

                                // When the app language equals the Khmer language string, every
                                // "$" is removed. For example, "$5.00" becomes "5.00".
                                if (GlobalVarUtils.lang == clPay.context.getString(R.string.language_khmer)) {
                                    priceText = priceText.replace("$","")
                                }


                                // This path reads the thresholdNotMet section of the config
                                // (isReachThreshold false). Its {number} placeholder receives the
                                // price.
                                var resultText = replaceAndHandleBannerConfig(
                                    clPay,
                                    igvBg,
                                    txtToUse,
                                    txtSubTitle,
                                    "",
                                    false
                                )

                                //接口没传过来点数时，默认还是使用原有文案
                                if (!resultText.contains("%s")) {
                                    resultText = context.getString(R.string.pay_reslut_point_thisorder_title)
                                }

                                // The formatted price takes the place of the single %s. The
                                // highlight below is found the same way as for points.
                                val title = String.format(resultText, priceText)

                                txtPoint.post{
                                    val text = SpannableString(title)

                                    // If priceText does not occur in the title, split returns the
                                    // whole title, and the span start then falls past the text.
                                    val str = title.split(priceText)[0]

                                    val start = str.length

                                    text.setSpan( ForegroundColorSpan( AppUtils.parseColor("#FFC248") ),
                                        start,
                                        start + priceText.length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )

                                    txtPoint.text = text
                                }

                                return@run
                            }
                        }
                    }

                    // Reached when neither branch returned early, that is when points are
                    // permitted but empty, or the threshold amount is missing or not positive. The
                    // thresholdNotMet hint is then shown as is, without any formatting.
                    val configContent = replaceAndHandleBannerConfig(
                        clPay,
                        igvBg,
                        txtToUse,
                        txtSubTitle,
                        "",
                        false
                    )

                    // An empty result leaves the layout's original text in place.
                    if (configContent.isNotEmpty()) {

                        txtPoint.text = configContent
                    }

                }
            }

            //根据标题和副标题的行数调整布局
            try {
                // The log messages show the intent of the two callbacks: the first runs when the
                // title spans more than one line, and the second when it is a single line. Only
                // when the subtitle is also single-line are the constraints changed.
                TextViewUtil.checkIsMoreLine(txtPoint, {
                    Log.d("FuncUtils", "checkPayPointInfo----标题是两行")
                }, {
                    TextViewUtil.checkIsMoreLine(txtSubTitle, {
                        Log.d("FuncUtils", "checkPayPointInfo-----标题是一行，副标题是二行")
                    }, {
                        Log.d("FuncUtils", "checkPayPointInfo-----标题和副标题都是是一行")

                        // The title, subtitle and button are chained vertically, and the button is
                        // centred on the title. The casts need all three views to sit directly in
                        // a ConstraintLayout, and the try around this step swallows a failed cast.
                        val pointParams = txtPoint.layoutParams as ConstraintLayout.LayoutParams
                        pointParams.bottomToTop = R.id.txt_subtitle
                        txtPoint.layoutParams = pointParams

                        val subTitleParams = txtSubTitle.layoutParams as ConstraintLayout.LayoutParams
                        subTitleParams.topToBottom = R.id.txt_point
                        txtSubTitle.layoutParams = subTitleParams

                        val toUseParams = txtToUse.layoutParams as ConstraintLayout.LayoutParams
                        toUseParams.bottomToBottom = R.id.txt_point
                        toUseParams.topToTop = R.id.txt_point
                        txtToUse.layoutParams = toUseParams
                    })
                })
            } catch (e: Exception) {
            }
        }, { error ->
        })
    }


     /**
      * Applies the points-banner config for one state, either reach-threshold or not-met. It sets
      * the background image, subtitle, button text and click link for the current language, and
      * returns the hint text with {number} turned into %s. Whenever the config is missing,
      * unparseable, not "1" or lacks a hint, it returns superContent.
      */
     fun replaceAndHandleBannerConfig(
        clBg : ConstraintLayout,
        igvBg : ImageView,
        txtToUse: TextView,
        txtSubTitle: TextView,
        superContent: String,
        isReachThreshold: Boolean
    ):String {

        // Starts from the caller's text and is replaced only by a non-empty hint for the current
        // language.
        var replaceContent = superContent

        try {

            val context = igvBg.context ?: return replaceContent

            // Raw JSON text of the banner config. An empty string means there is no banner config
            // at all.
            val configInfo = BusinessGlobal.spPointConfig

            if (configInfo.isEmpty()) {
                return replaceContent
            }

            if (configInfo.isNotEmpty()) {

                // A JSON null yields null here, which counts the same as no config.
                val earPointBannerBean =
                    GsonUtils.fromJson(configInfo, EarnPointBannerBean::class.java) ?: return replaceContent

                // isReachThreshold chooses which of the two config sections applies.
                val earnPointBanner =
                    if (isReachThreshold) earPointBannerBean.reachThreshold else earPointBannerBean.thresholdNotMet

                if (earnPointBanner == null) {
                    return replaceContent
                }

                // Any status other than the string "1" keeps the banner hidden and leaves the
                // views untouched.
                if (earnPointBanner.status != "1") {

                    return replaceContent
                }

                // The banner is made visible here, before any text is known. A hint that is later
                // empty still leaves it shown.
                clBg.visibility = View.VISIBLE


                // The branches compare GlobalVarUtils.lang with the localised language-code
                // strings. Any other value takes the English fields.
                when (GlobalVarUtils.lang) {

                    context.getString(R.string.language_en) -> {
                        //如果为英文

                        if (earnPointBanner.imageUrlEn != null && earnPointBanner.imageUrlEn!!.isNotEmpty()) {

                            // Glide loads into igvBg without a placeholder, so the layout's own
                            // drawable stays until the load finishes.
                            Glide.with(context).load(earnPointBanner.imageUrlEn)
                                .listener(
                                    GlideListener.requestListener(
                                        earnPointBanner.imageUrlEn!!
                                    )
                                ).into(igvBg)
                        }

                        if (earnPointBanner.hintsEn != null && earnPointBanner.hintsEn!!.isNotEmpty()) {

                            replaceContent = earnPointBanner.hintsEn!!
                        }

                        if (earnPointBanner.remarkEn != null && earnPointBanner.remarkEn!!.isNotEmpty()) {

                            txtSubTitle.text = "${earnPointBanner.remarkEn}"
                        }

                        if (earnPointBanner.buttonTextEn != null && earnPointBanner.buttonTextEn!!.isNotEmpty()) {

                            txtToUse.text = "${earnPointBanner.buttonTextEn}"
                        }
                    }
                    // Khmer reads the Kh fields. Each empty or null field keeps its default, so
                    // the texts can mix the config and the layout defaults.
                    context.getString(R.string.language_khmer) -> {

                        if (earnPointBanner.imageUrlKh != null && earnPointBanner.imageUrlKh!!.isNotEmpty()) {

                            Glide.with(context).load(earnPointBanner.imageUrlKh)
                                .listener(
                                    GlideListener.requestListener(
                                        earnPointBanner.imageUrlKh!!
                                    )
                                ).into(igvBg)
                        }

                        if (earnPointBanner.hintsKh != null && earnPointBanner.hintsKh!!.isNotEmpty()) {

                            replaceContent = earnPointBanner.hintsKh!!
                        }

                        if (earnPointBanner.remarkKh != null && earnPointBanner.remarkKh!!.isNotEmpty()) {

                            txtSubTitle.text = "${earnPointBanner.remarkKh}"
                        }

                        if (earnPointBanner.buttonTextKh != null && earnPointBanner.buttonTextKh!!.isNotEmpty()) {

                            txtToUse.text = "${earnPointBanner.buttonTextKh}"
                        }
                    }
                    // Chinese reads the Cn fields, with the same rule that an empty or null field
                    // keeps the current view text.
                    context.getString(R.string.language_zh) -> {

                        if (earnPointBanner.imageUrlCn != null && earnPointBanner.imageUrlCn!!.isNotEmpty()) {

                            Glide.with(context).load(earnPointBanner.imageUrlCn)
                                .listener(
                                    GlideListener.requestListener(
                                        earnPointBanner.imageUrlCn!!
                                    )
                                ).into(igvBg)
                        }

                        if (earnPointBanner.hintsCn != null && earnPointBanner.hintsCn!!.isNotEmpty()) {

                            replaceContent = earnPointBanner.hintsCn!!
                        }

                        if (earnPointBanner.remarkCn != null && earnPointBanner.remarkCn!!.isNotEmpty()) {

                            txtSubTitle.text = "${earnPointBanner.remarkCn}"
                        }

                        if (earnPointBanner.buttonTextCn != null && earnPointBanner.buttonTextCn!!.isNotEmpty()) {

                            txtToUse.text = "${earnPointBanner.buttonTextCn}"
                        }
                    }
                    else -> {
                        //else为英文
                        if (earnPointBanner.imageUrlEn != null && earnPointBanner.imageUrlEn!!.isNotEmpty()) {

                            Glide.with(context).load(earnPointBanner.imageUrlEn)
                                .listener(
                                    GlideListener.requestListener(
                                        earnPointBanner.imageUrlEn!!
                                    )
                                ).into(igvBg)
                        }

                        if (earnPointBanner.hintsEn != null && earnPointBanner.hintsEn!!.isNotEmpty()) {

                            replaceContent = earnPointBanner.hintsEn!!
                        }

                        if (earnPointBanner.remarkEn != null && earnPointBanner.remarkEn!!.isNotEmpty()) {

                            txtSubTitle.text = "${earnPointBanner.remarkEn}"
                        }

                        if (earnPointBanner.buttonTextEn != null && earnPointBanner.buttonTextEn!!.isNotEmpty()) {

                            txtToUse.text = "${earnPointBanner.buttonTextEn}"
                        }

                    }
                }

                //内容设置完毕之后,跳转
                if (earnPointBanner.forwardLink != null && earnPointBanner.forwardLink!!.isNotEmpty()) {
                    // This listener may later be replaced by the one checkPayPointInfo posts to
                    // the same button.
                    txtToUse.setOnClickListener {

                        //无论内部应用h5还是外部应用h5都交给路由库处理
                        RouteUtil.getValidRoute(earnPointBanner.forwardLink!!)

                    }
                }
            }

            // Any {number} placeholder turns into %s, so the callers can pass the result to
            // String.format.
            return replaceBannerContent(replaceContent)
        } catch (e: Exception) {
            // On any exception the function still returns the content gathered so far, after the
            // placeholder swap.
            return replaceBannerContent(replaceContent)
        }
    }

    //即如果配置{number},则替换成普通占位符 -->%s
    private fun replaceBannerContent(superContent: String): String {

        // Every occurrence is replaced. Two placeholders would then need two format arguments,
        // while the callers pass only one.
        if (superContent.contains("{number}")) {

            return superContent.replace("{number}", "%s")
        } else {
            return superContent
        }
    }


    /*处理TextView自动换行 */

    fun initAutoSplitTextView(mTv: TextView) {
        // Waits for the first layout pass, because autoSplitText needs the measured width. Before
        // layout, width is 0 and every character would go on its own line.
        mTv.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, because setting the new text triggers another
                // layout pass and would otherwise split the text again.
                mTv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val newText = autoSplitText(mTv)
                if (!TextUtils.isEmpty(newText)) {
                    mTv.text = newText
                }
            }
        })
    }


    /**
     * Returns the view's text with hard line breaks placed where the characters no longer fit the
     * padded width. When the text is Spanned, its spans are kept and the same breaks are inserted
     * into a copy.
     */
    fun autoSplitText(tv: TextView): CharSequence? {
        val rawText = tv.text.toString() //原始文本
        val tvPaint = tv.paint //paint，包含字体等信息
        // The available width excludes horizontal padding, and each line is measured with the
        // view's own Paint so font and size match what is drawn.
        val tvWidth = (tv.width - tv.paddingLeft - tv.paddingRight).toFloat() //控件可用宽度

        //将原始文本按行拆分
        Log.d("autoSplitText", """--------${tv.width}-------""")
        // Carriage returns are dropped, so "\r\n" counts as one break. Each original line is then
        // wrapped on its own.
        val rawTextLines = rawText.replace("\r".toRegex(), "").split("\n").toTypedArray()
        val sbNewText = StringBuilder()
        for (rawTextLine in rawTextLines) {
            // A line that already fits is copied unchanged, and the character-by-character pass is
            // skipped.
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                //如果整行宽度在控件可用宽度之内，就不处理了
                sbNewText.append(rawTextLine)
            } else {
                //如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
                var lineWidth = 0f
                var cnt = 0
                // A while loop is used instead of a for loop because cnt is stepped back to
                // measure the same character again after a break.
                while (cnt != rawTextLine.length) {
                    val ch = rawTextLine[cnt]
                    val chWidth = tvPaint.measureText(ch.toString())
                    lineWidth += chWidth
                    // The check lineWidth == chWidth places a first character even when it is
                    // wider than the whole line, so the loop always moves on. For example, with
                    // width 100 and characters 30 wide, "ABCDE" becomes "ABC\nDE", since D brings
                    // the width to 120.
                    if (lineWidth <= tvWidth || lineWidth == chWidth) {
                        sbNewText.append(ch)
                    } else {
                        sbNewText.append("\n")
                        lineWidth = 0f
                        // Cancels the ++cnt below, so the character that overflowed starts the
                        // next line with a fresh width.
                        --cnt
                    }
                    ++cnt
                }
            }
            // Every source line ends with a newline. The one after the last line is removed just
            // below.
            sbNewText.append("\n")
        }

        //把结尾多余的\n去掉
        if (!rawText.endsWith("\n")) {
            // Keeps the result free of a trailing break that the source text did not have. An
            // empty text still gives "" here, because splitting "" yields one empty line.
            sbNewText.deleteCharAt(sbNewText.length - 1)
        }

        //经过上面的步骤，就已经把需要显示的文字处理好了，下面的内容只是配合样式高亮部分
        val newText: CharSequence
        // A Spanned title, like the coloured title from checkPayPointInfo, would lose its spans if
        // replaced by the plain builder. So breaks are inserted into a SpannableStringBuilder copy
        // at the same offsets.
        if (tv.text is Spanned) {
            val spannableString = tv.text as Spanned
            // The copy still holds the original "\r" and "\n" characters, which the offset loop
            // below steps over.
            val style = SpannableStringBuilder(spannableString)
            // Without any newline the copy already matches the plain text, and the copy is
            // returned unchanged.
            if (sbNewText.toString().contains("\n")) {
                val insertString: Array<String?> =
                    sbNewText.toString().split("\n").toTypedArray()
                var index = 0
                for (i in insertString.indices) {
                    if (i != insertString.size - 1) {
                        // The offset advances by each segment's length, skips any "\r" left in the
                        // copy, and adds a break only where the copy has no newline already.
                        index += insertString[i]!!.length
                        while (index < style.length && style[index] == '\r') index++
                        if (index >= style.length || style[index] != '\n') style.insert(index, "\n")
                        index++
                    }
                }
                //将"\n"处理为新的样式对象并加入
            }
            newText = style
        } else {
            newText = sbNewText
        }
        return newText
    }

    /**
     * Wraps like autoSplitText but returns only a plain String. The source lines are joined with
     * nothing between them, so only the inserted breaks separate text.
     */
    fun changeNoHang(textView: TextView): String? {
        val rawText = textView.text.toString() //原始文本
        val tvPaint = textView.paint //paint，包含字体等信息
        // Unlike autoSplitText, this measures against the full view width, padding included.
        val tvWidth = textView.width.toFloat() //控件可用宽度

        //将原始文本按行拆分
        val rawTextLines = rawText.replace("\r".toRegex(), "").split("\n").toTypedArray()
        // No newline is added after each source line, so "ab\ncd" that fits comes back as "abcd".
        val sbNewText = StringBuilder()
        for (rawTextLine in rawTextLines) {
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                //如果整行宽度在控件可用宽度之内，就不处理了
                sbNewText.append(rawTextLine)
            } else {
                //如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
                var lineWidth = 0f
                var cnt = 0
                while (cnt != rawTextLine.length) {
                    val ch = rawTextLine[cnt]
                    val chWidth = tvPaint.measureText(ch.toString())
                    lineWidth += chWidth
                    if (lineWidth <= tvWidth || lineWidth == chWidth) {
                        sbNewText.append(ch)
                    } else {
                        sbNewText.append("\n")
                        lineWidth = 0f
                        --cnt
                    }
                    ++cnt
                }
            }
        }

        // Spans are never copied, so any styling on the view's text is lost in the result.
        val text = sbNewText.toString()
        return text
    }

    /**
     * Looks up a drawable in the app's own package by resource name and returns 0 when none
     * matches.
     */
    fun getImageResourceId(c: Context, name: String?): Int {
        android.R.drawable()
        var d = 0
        try {
            // Resources.getIdentifier reports a missing name as 0 rather than throwing. The catch
            // only covers exceptions raised by the lookup itself.
            d = c.resources.getIdentifier(
                name, "drawable",
                c.packageName
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return d
    }

    /**
     * Chooses one translation of item for GlobalVarUtils.lang by comparing it with the language
     * strings. An unknown language and a null item fall back to English and "" respectively.
     */
    fun getLanguageName(context: Context,item:LanguageLowBean?):String{

        if (item == null) return ""

        // Every branch returns the non-null field straight from LanguageLowBean, so the result is
        // always a String.
        return  when (GlobalVarUtils.lang) {

            context.getString(R.string.language_en) -> {

                item.en_us

            }
            context.getString(R.string.language_khmer) -> {

                item.km_kh

            }
            context.getString(R.string.language_zh) -> {

                item.zh_cn

            }
            else -> {

                item.en_us

            }
        }
    }

    /**
     * Same choice as getLanguageName for LanguageBean, whose fields may be null. A null field
     * becomes "" instead of failing.
     */
    fun getLanguageNameUp(context: Context,item:LanguageBean?):String{

        if (item == null) return ""

        return  when (GlobalVarUtils.lang) {

            context.getString(R.string.language_en) -> {

                item.en_US_2 ?: ""

            }
            context.getString(R.string.language_khmer) -> {

                item.km_KH_2 ?: ""

            }
            context.getString(R.string.language_zh) -> {

                item.zh_CN_2 ?: ""

            }
            else -> {

                item.en_US_2 ?: ""

            }
        }
    }

    //排序
    fun sortListAdWin(datas: List<AdWindowBean>?): List<AdWindowBean>?{
        // A null or empty list is returned as is, so callers get back the same null or the same
        // empty list.
        if(datas.isNullOrEmpty()){
            return datas
        }
        // sortedBy returns a new list and keeps equal sort values in their original order.
        return datas.sortedBy { it.sort }
    }

    //排序
    fun sortListAdCon(datas: List<AdContentBean>?): List<AdContentBean>?{
        // Does the same for content entries: null or empty comes back unchanged, and otherwise a
        // new list sorted by sort is returned.
        if(datas.isNullOrEmpty()){
            return datas
        }
        return datas.sortedBy { it.sort }
    }

    /**
     * Rebuilds the activity so newly applied locale resources are loaded. A finishing activity is
     * left alone, because recreating it would bring it back.
     */
    fun updateLocale(activity: Activity){

        if (!activity.isFinishing) {

            // Turning off transitions before and after recreate() hides the flash of the activity
            // being torn down and rebuilt.
            activity.overridePendingTransition(0, 0)
            activity.recreate()
            activity.overridePendingTransition(0, 0)
        }
    }

    /**
     * 扫描路由二维码
     */
    fun handleScanResult(activity: Activity?, scanResult: String?, cb: ScanCallBack? = null) {

        // A null or empty scan is reported at the end as handled=false, with nothing routed.
        if (scanResult != null && scanResult.isNotEmpty()) {

            // Codes that start with the app's own scheme go to the router at once, unless the
            // callback claims them with true.
            if (scanResult.lowercase(Locale.ROOT).startsWith(RouteUtil.SCHEME_NAME)) {

                if (cb?.handle(true, scanResult) == true) {
                    //need handle then nothing
                } else {
                    RouteUtil.getValidRoute(scanResult)
                }
                return
            }


            //http链接需在白名单内才交给内置h5解析，反之交给外部处理
            var weCanGo = if (scanResult.lowercase(Locale.ROOT).startsWith("http")) {
                false
            } else {
                true
            }

            if (!weCanGo) {

                try {

                    // The whitelist is parsed again on every scan. If parsing fails, weCanGo stays
                    // false and the link is treated as external.
                    val whiteListBean: WhiteListBean? = com.blankj.utilcode.util.GsonUtils.fromJson(
                        BusinessGlobal.jssdkWhiteListCommon,
                        object : TypeToken<WhiteListBean>() {
                        }.type
                    )

                    if (whiteListBean != null && whiteListBean.apollo != null) {
                        val apollo = whiteListBean.apollo
                        val payNowH5ContainerWhiteList =
                            if (apollo != null) apollo.payNowH5ContainerWhiteList else null

                        // A missing or empty whitelist rejects every http link.
                        weCanGo =
                            if (payNowH5ContainerWhiteList == null || payNowH5ContainerWhiteList.isEmpty()) {
                                false
                            } else {
                                var re = false
                                // Only the host is compared, in lower case. A link with no host
                                // never matches.
                                val scanHost = Uri.parse(scanResult).host?.lowercase(Locale.ROOT)
                                if (scanHost != null) {
                                    for (host in payNowH5ContainerWhiteList) {
                                        //当前包含在内部扫码的域名之内
                                        val entry = host.toString().trim()
                                        val domain = (Uri.parse(entry).host ?: entry.substringBefore('/'))
                                            .trimStart('*', '.')
                                            .lowercase(Locale.ROOT)
                                        // Matches the exact host or any subdomain.
                                        // "pay.example.com" matches "example.com", while
                                        // "badexample.com" does not, because the suffix check
                                        // needs a leading dot.
                                        if (domain.isNotEmpty() && (scanHost == domain || scanHost.endsWith(".$domain"))) {
                                            re = true
                                        }
                                    }
                                }
                                re
                            }
                    }

                } catch (e: Exception) {
                }
            }

            // A rejected link is only reported to the callback with handled=false. No routing
            // happens here, so opening it elsewhere is up to the caller.
            if (!weCanGo) {
                //外部 h5
                cb?.handle(false, scanResult)

                return
            }

            //统一跳转至/cc/home页面处理
            val homeBuild = ARouter.getInstance().build("/cc/home").navigation()

            // navigation() returns the fragment instance registered at "/cc/home", or null when
            // none is found. A null sends the scan down the router fallback.
            if (homeBuild != null) {
                // The cast needs the registered target to be a BaseMvvmFragment, or it throws
                // ClassCastException.
                val fragment = homeBuild as BaseMvvmFragment<*, *>

                //到这里的http链接都已在白名单内
                if (scanResult.lowercase(Locale.ROOT).startsWith("http")) {
                    // The callback hears handled=true before the fragment gets the link, and this
                    // path passes no result callback to the fragment.
                    cb?.handle(true, scanResult)
                    fragment.handle(1, scanResult)
                    return
                }

                // Other codes go through the fragment's handler. The outcome decides whether the
                // caller is told of success or the code falls back to the router.
                fragment.handle(1,scanResult,
                    object : BaseMvvmFragment.HandleCallBack {
                        override fun handle(handle: Boolean,msg:String) {
                            if (handle) {
                                cb?.handle(true, scanResult)
                            }else{
                                try {
                                    // The toast is wrapped in try, so a failure to show a message
                                    // does not stop the fallback below.
                                    if(msg.isNotEmpty()){
                                        ToastUtil.showToast(msg)
                                    }
                                }catch (e:Exception){

                                }

                                // A callback returning true takes over the failed code, and any
                                // other result sends it to RouteUtil.getValidRoute.
                                if (cb?.handle(false, scanResult) == true) {
                                    //h5处理是内部的
                                }else{
                                    RouteUtil.getValidRoute(scanResult)
                                }
                            }
                        }
                    })
            } else {
                //主页解析失败

                if (cb?.handle(false, scanResult) == true) {
                    //need handle then nothing
                } else {
                    RouteUtil.getValidRoute(scanResult)
                }
            }

        } else {

            // The callback gets the null or empty input unchanged with handled=false.
            cb?.handle(false, scanResult)

        }
    }

    //两点距离，单位：m
    fun algorithm(la:Double,lo:Double,la1:Double,lo1:Double): Double {
        // Great-circle distance in metres between two latitude/longitude points given in degrees,
        // using the haversine formula.
        val Lat = rad(la)
        val Lat1 = rad(la1)
        // Only the longitude difference is needed, and its sign does not matter because the sine
        // is squared.
        val Lng = rad(lo) - rad(lo1)
        // With a one-degree latitude gap on the same meridian, s = 2·asin(sin(0.5°)), which is
        // 0.0174533 rad.
        val s =
            2 * asin( sqrt(
                sin((Lat - Lat1) / 2).pow(2.0) + cos(Lat) * cos(Lat1) * sin(
                    Lng / 2
                ).pow(2.0)
            )
            )
        // Continuing the example, 0.0174533 × 6378137 gives about 111319.4908 m.
        val distance = s * EARTH_RADIUS
        // Rounds to four decimal places, that is to a tenth of a millimetre.
        return Math.round(distance * 10000).toDouble() / 10000
    }

    /**
     * 角度转化为弧度
     */
    private fun rad(d: Double): Double {
        // For example, 180 degrees gives π and 90 degrees gives π/2.
        return d * Math.PI / 180.0
    }

    /**
     * 地球半径，单位：m
     */
    const val EARTH_RADIUS = 6378137.0

}

/**
 * Reads any value's text as a Long. Null, empty and unparseable text all give 0, so "12a" and
 * "1.5" both return 0.
 */
fun Any?.obj2Long(): Long {
    var r: Long = 0
    if (this != null && this.toString().isNotEmpty()) {
        try {
            // The value is stringified first, so a Double 3.0 becomes "3.0" and fails to parse.
            r = this.toString().toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return r
}

/**
 * Age in whole years from the user's birthday, stored as milliseconds since the epoch in text
 * form. A missing or zero birthday, or one after the current time, gives 0.
 */
fun getAge(): Int {
    // This user info comes from the rpc module's GlobalVarUtils, not the lib_common one used
    // elsewhere in this file.
    val userInfo = com.chaos.rpc.utils.GlobalVarUtils.userInfo
    val b = userInfo.birthday.isNullOrEmpty()
    if (!b) {
        // An unparseable birthday becomes 0 here, which is caught by the zero check below.
        val minuteTime = userInfo.birthday.obj2Long() //获得毫秒值
        // Format and parse use the same pattern and the default time zone, so the round trip keeps
        // the date to the second.
        val scrDt = SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(minuteTime)
        if (minuteTime == 0L) return 0;
        val scrDate = SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(scrDt)
        val now = Calendar.getInstance() //获取当前时间

        // A birthday later than now would give a negative age, so it returns 0 instead.
        if (now.time.before(scrDate)) {
            return 0 //当前时间在出生日期前，年龄返回0
        }

        // The current date is read out before the same Calendar is reused for the birthday.
        val nowYear = now[Calendar.YEAR]
        val nowMonth = now[Calendar.MONTH]
        val nowDay = now[Calendar.DAY_OF_MONTH]

        //重新赋值该日期为出生日期
        now.time = scrDate
        val year = now[Calendar.YEAR]
        val month = now[Calendar.MONTH]
        val day = now[Calendar.DAY_OF_MONTH]

        //计算年份
        var age = nowYear - year

        //计算月份，当前月份小于出生月份，或者月份相等，当前天数小于出生天数，年份减一
        if (nowMonth <= month) {
            // For example, born 15 June 2000 and measured on 10 June 2024: the months match and 10
            // < 15, so 24 drops to 23.
            if (nowMonth == month) {
                if (nowDay < day) age--
            } else age--
        }
        return age;
    }
    return 0
}
/**
 * Coupon selected by default if the switch is on
 */
fun checkCouponSelectDefault(): Boolean {
    // Gives true only when the whitelist's couponSelectedSwitch equals "on" ignoring case. Missing
    // JSON, a missing apollo block or a missing switch all give false.
    GsonUtils.fromJson<WhiteListBean>(
        BusinessGlobal.getJssdkWhiteListCommon(),
        object : TypeToken<WhiteListBean>() {}.type
    )?.apollo?.couponSelectedSwitch?.lowercase()?.let {
        if (it == "on") {
            return true
        }
    }
    return false
}

/**
 * DeliveryCoupon select default of true
 */
fun checkDeliveryCouponSelectDefault(): Boolean {
    // Uses the same rule with freightSelectSwitch: only "on" in any case gives true, and
    // everything else gives false.
    GsonUtils.fromJson<WhiteListBean>(
        BusinessGlobal.getJssdkWhiteListCommon(),
        object : TypeToken<WhiteListBean>() {}.type
    )?.apollo?.freightSelectSwitch?.lowercase()?.let {
        if (it == "on") {
            return true
        }
    }
    return false
}

/**
 * 检查通用地址是否完善
 */
fun checkCommonAddressInfoComplete(addressBean: AddressBean): Boolean {
    // Reads the per-business address-check flags from the whitelist. A missing block leaves both
    // flags at their defaults below.
    val orderSubmitNeedCheckAddress =
        GsonUtils.fromJson<WhiteListBean>(
            BusinessGlobal.getJssdkWhiteListCommon(),
            object : TypeToken<WhiteListBean>() {}.type
        )?.apollo?.orderSubmitNeedCheckAddress
    // By default YumNow does not check the address and TinhNow does, so with no config the check
    // is on.
    val orderSubmitNeedCheckAddressYumNow = orderSubmitNeedCheckAddress?.yumNow ?: false
    val orderSubmitNeedCheckAddressTinhNow = orderSubmitNeedCheckAddress?.tinhNow ?: true

    // An address fails only when both province and district codes are empty and either flag is on.
    // One filled code is enough to pass.
    return !(addressBean.provinceCode.isNullOrEmpty() && addressBean.districtCode.isNullOrEmpty() && (orderSubmitNeedCheckAddressTinhNow || orderSubmitNeedCheckAddressYumNow))
}

/**
 * 检查TinhNow地址是否完善
 * @param addressBean 地址
 * @param businessType tinhnow/yumnow
 */
fun checkTinhnowAddressInfoComplete(addressBean: MineAddressBean, businessType: String): Boolean {
    // Same flags as checkCommonAddressInfoComplete, but here only the flag for businessType
    // counts.
    val orderSubmitNeedCheckAddress =
        GsonUtils.fromJson<WhiteListBean>(
            BusinessGlobal.getJssdkWhiteListCommon(),
            object : TypeToken<WhiteListBean>() {}.type
        )?.apollo?.orderSubmitNeedCheckAddress
    val orderSubmitNeedCheckAddressYumNow = orderSubmitNeedCheckAddress?.yumNow ?: false
    val orderSubmitNeedCheckAddressTinhNow = orderSubmitNeedCheckAddress?.tinhNow ?: true

    // Complete means at least one of the province and district codes is non-empty.
    val complete = !(addressBean.provinceCode.isNullOrEmpty() && addressBean.districtCode.isNullOrEmpty())
    // Only "tinhnow" uses the TinhNow flag, and any other type uses YumNow's. With no config and
    // both codes empty, "tinhnow" gives false and "yumnow" gives true.
    return if (businessType == "yumnow") {
        !(!complete && orderSubmitNeedCheckAddressYumNow)
    } else if (businessType == "tinhnow") {
        !(!complete && orderSubmitNeedCheckAddressTinhNow)
    } else {
        !(!complete && orderSubmitNeedCheckAddressYumNow)
    }
}

/**
 * 检查门店自提地址是否完善
 */
fun checkShopAddressInfoComplete(addressBean: AddressShopBean, businessType: String): Boolean {
    val orderSubmitNeedCheckAddress =
        GsonUtils.fromJson<WhiteListBean>(
            BusinessGlobal.getJssdkWhiteListCommon(),
            object : TypeToken<WhiteListBean>() {}.type
        )?.apollo?.orderSubmitNeedCheckAddress
    val orderSubmitNeedCheckAddressYumNow = orderSubmitNeedCheckAddress?.yumNow ?: false
    val orderSubmitNeedCheckAddressTinhNow = orderSubmitNeedCheckAddress?.tinhNow ?: true

    // Uses the same completeness rule as for delivery addresses, applied to the pickup-shop
    // address fields.
    val complete = !(addressBean.provinceCode.isNullOrEmpty() && addressBean.districtCode.isNullOrEmpty())
    // The branches mirror checkTinhnowAddressInfoComplete: "tinhnow" reads the TinhNow flag, and
    // every other type falls to YumNow's.
    return if (businessType == "yumnow") {
        !(!complete && orderSubmitNeedCheckAddressYumNow)
    } else if (businessType == "tinhnow") {
        !(!complete && orderSubmitNeedCheckAddressTinhNow)
    } else {
        !(!complete && orderSubmitNeedCheckAddressYumNow)
    }
}

/**
 * 价格格式转化成美元
 */
fun AmountBean?.formatPrice(): String {
    // A null amount gives "", not "$0.00".
    if (this == null) {
        return ""
    }
    // The amount field wins when present. Otherwise USD is read as cents over 100, so cent 1234
    // gives "$12.34". Any other currency divides cent by centFactor. Locale.US keeps the decimal
    // point a dot.
    if (this.amount != null) {
        return "$" + String.format(Locale.US, "%.2f", obj2Double(this.amount))
    } else if (this.currency == "USD") {
        return "$" + String.format(
            Locale.US,
            "%.2f",
            obj2Double(this.cent!!.toDouble() / 100)
        )
    }
    // Outside USD the "$" prefix is still used, and both cent and centFactor must be non-null.
    return "$" + String.format(
        Locale.US,
        "%.2f",
        obj2Double(this.cent!!.toDouble() / this.centFactor!!.toDouble())
    )
}

/**
 * Numeric form of the same amount as formatPrice, using the same order of amount, then USD cents,
 * then centFactor. It is not rounded.
 */
fun AmountBean?.getPriceDouble(): Double {
    if (this == null) {
        return 0.0
    }
    if (this.amount != null) {
        return obj2Double(this.amount)
    } else if (this.currency == "USD") {
        return obj2Double(this.cent!!.toDouble() / 100)
    }
    return obj2Double(this.cent!!.toDouble() / this.centFactor!!.toDouble())
}

/**
 * 姓名脱敏
 */
fun String?.getNameWithPrivacy(): String {
    // Null and empty both return "".
    if (this.isNullOrEmpty()) {
        return ""
    }
    if (this.length == 1) {
        return this
    }

    // A two-character name masks the first character, so "Li" becomes "*i".
    if(this.length == 2){
        return "*" + this.substring(1)
    }
    // Longer names keep the first and last characters, so "Alice" becomes "A***e".
    return "" + this.take(1) + "*".repeat(this.length - 2) + this.takeLast(1)
}

/**
 * 线上支付校验
 */
fun Any?.onLinePaymentCheck(
    fragment: BaseFragment<*>,
    orderNo: String,
    cashBusinessBean: CashBusinessBean,
    click: PopupPayBulletin.OnClickCallBack?,
    refresh: IRefreshPage<Any>
) {
    // Shows the fragment's loading view while the group order detail loads. Both the success and
    // error paths clear it.
    fragment.showLoadingView()
    CommonApiLoader.getGroupOrderDetail(orderNo)
        .subscribe({
            fragment.clearStatus()
            // State code "10" is marked in the code as payment in progress. Any other state,
            // including a missing one, sends the data to refresh.
            val code = it?.data?.payState?.code
            if (code == "10"/*支付中*/) {
                // The dialog is tied to whatever activity is on top, not to the fragment, and
                // cannot be dismissed by tapping outside or dragging.
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .asCustom(
                        PopupPayBulletin(
                            ActivityUtils.getTopActivity(),
                            object : PopupPayBulletin.OnClickCallBack() {
                                override fun onConfirmPay() {
                                    super.onConfirmPay()
                                    // Opens the payment activity with the cash-business bean, then
                                    // tells the caller's click callback.
                                    ARouter.getInstance().build("/lin/payActivity")
                                        .withObject("CashBusiness", cashBusinessBean)
                                        .navigation()
                                    click?.onConfirmPay()
                                }

                                override fun onAlreadyPay() {
                                    super.onAlreadyPay()
                                    click?.onAlreadyPay()
                                }

                                override fun onContact() {
                                    super.onContact()

                                    click?.onContact()
                                    // The caller's onContact runs before the help-centre web page
                                    // opens, and that page is built from the base H5 URL.
                                    ARouter.getInstance().build("/sp/web_container")
                                        .withString(
                                            "webUrl",
                                            Constans.h5BaseUrl() + "super/app/user/v1/help-center"
                                        )
                                        .navigation()
                                }
                            })
                    )
                    .show()
            } else {
                // No refresh happens when the response carries no data.
                it.data?.let { it1 -> refresh.refresh(it1) }
            }
        }, {
            // On error the loading view is cleared, and the message is shown as a toast when
            // present.
            fragment.clearStatus()
            it.printStackTrace()
            it.message?.let { it1 ->
                ToastUtil.showToast(it1)
            }
        })

}

/**
 * Same flow as the fragment overload for an activity host, which passes an empty message to
 * showLoadingView.
 */
fun Any?.onLinePaymentCheck(
    fragment: BaseActivity,
    orderNo: String,
    cashBusinessBean: CashBusinessBean,
    click: PopupPayBulletin.OnClickCallBack?,
    refresh: IRefreshPage<Any>
) {
    // Follows the fragment version step for step: loading view, order-detail request, a dialog
    // when the state code is "10", and refresh for every other state.
    fragment.showLoadingView("")
    CommonApiLoader.getGroupOrderDetail(orderNo)
        .subscribe({
            fragment.clearStatus()
            val code = it?.data?.payState?.code
            if (code == "10"/*支付中*/) {
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .asCustom(
                        PopupPayBulletin(
                            ActivityUtils.getTopActivity(),
                            object : PopupPayBulletin.OnClickCallBack() {
                                override fun onConfirmPay() {
                                    super.onConfirmPay()
                                    ARouter.getInstance().build("/lin/payActivity")
                                        .withObject("CashBusiness", cashBusinessBean)
                                        .navigation()
                                    click?.onConfirmPay()
                                }

                                override fun onAlreadyPay() {
                                    super.onAlreadyPay()
                                    click?.onAlreadyPay()
                                }

                                override fun onContact() {
                                    super.onContact()

                                    click?.onContact()
                                    ARouter.getInstance().build("/sp/web_container")
                                        .withString(
                                            "webUrl",
                                            Constans.h5BaseUrl() + "super/app/user/v1/help-center"
                                        )
                                        .navigation()
                                }
                            })
                    )
                    .show()
            } else {
                it.data?.let { it1 -> refresh.refresh(it1) }
            }
        }, {
            fragment.clearStatus()
            it.printStackTrace()
            it.message?.let { it1 ->
                ToastUtil.showToast(it1)
            }
        })

}
/**
 * Home ConfirmOrd类型 controller
 */
fun checkOrderSubmitType(): Boolean {
    return true
}
/**
 * Maps upper-case English weekday names to localised strings week1 to week7. Null, empty and
 * unknown codes all give "".
 */
private fun getWeek(mContext: Context, weekCode: String?): String {
    return if (!weekCode.isNullOrEmpty()) {
        when (weekCode) {
            "MONDAY" -> mContext.getString(R.string.week1)
            "TUESDAY" -> mContext.getString(R.string.week2)
            "WEDNESDAY" -> mContext.getString(R.string.week3)
            "THURSDAY" -> mContext.getString(R.string.week4)
            "FRIDAY" -> mContext.getString(R.string.week5)
            "SATURDAY" -> mContext.getString(R.string.week6)
            "SUNDAY" -> mContext.getString(R.string.week7)
            else -> ""
        }
    } else {
        ""
    }
}
/**
 * 获取下次服务时间（eg: 星期天  10:00）
 */
fun getNextServiceTime(context: Context, time: WorkTime?): String {
    // Gives "" unless both the time and the weekday are present. The two parts are joined with two
    // spaces, so SUNDAY at "10:00" gives the week7 string, two spaces, then "10:00".
    return if (time?.time.isNullOrEmpty() || time?.weekday == null) "" else "${
        getWeek(
            context,
            time?.weekday?.code
        )
    }  ${time?.time}"
}
/**
 * Because checkOrderSubmitType returns true, this always resolves to "/home/cart_submit_apollo".
 */
fun getSubmitRouter(): String {
    return if (checkOrderSubmitType()) "/home/cart_submit_apollo" else "/home/cart_submit"
}

/**
 * The getter would compile to getSubmitRouter(), the same JVM signature as the function above. The
 * JvmName avoids that clash.
 */
@get:JvmName("submitRouterValue")
val submitRouter: String
    get() = getSubmitRouter()

/**
 * Both this and the extension obj2Long compile to a static obj2Long(Object) in the same file
 * class, so this one gets a different JVM name.
 */
@JvmName("obj2LongOf")
fun obj2Long(obj: Any?): Long = obj.obj2Long()
