/*
 * Fills a coupon row from a CouponBeanV2, picking text by StoreCommonConvert.isZh, by whether
 * discountType is "11", and by whether the rounded threshold is zero. In the Chinese path the text
 * is split between tvCouponTitle and the bold tvCouponTitleBold. In the other path the Chinese
 * layout is hidden and a single SpannableString in tvCouponTitleEn carries the emphasis, built by
 * createStyledCouponText or formatCouponString. formatAmount drops the decimals of whole amounts
 * for both paths.
 */
package com.chaos.superapp.home.view

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.model.CouponBeanV2
import com.chaos.module_common_business.util.StoreCommonConvert
import com.chaos.module_common_business.util.obj2Double
import com.chaos.superapp.databinding.ItemStoreCouponAvailableViewBinding

class StoreCouponAvailableView : ConstraintLayout {

    private val binding =
        ItemStoreCouponAvailableViewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )


    /**
     * A null or empty discountType hides llCouponLayout and skips every text update.
     */
    fun setData(couponBean: CouponBeanV2) {
        couponBean.apply {
            if (!discountType.isNullOrEmpty()) {

                // Threshold rounded to a whole number as text, e.g. 9.6 becomes "10". It is a
                // format argument, and parsed back by obj2Double it is the zero test that selects
                // the no-minimum strings.
                val thr = String.format("%.0f", obj2Double(thresholdAmount?.amount))


                if (StoreCommonConvert.isZh(context)){

                    if (discountType == "11"){
                        // Display value is 10 minus the result of NumCalculateUtils.div on
                        // cashBackRatio and 10.0, printed through formatAmount with the 折 suffix.
                        val discount = 10 - NumCalculateUtils.div(obj2Double(cashBackRatio), 10.0)
                        if (obj2Double(thr) == 0.0){
                            binding.tvCouponTitle.text = context.getString(R.string.delivery_off_all_no_minimum)
                            binding.tvCouponTitleBold.text = "${formatAmount(discount)}折"
                        }else {
                            binding.tvCouponTitle.text = String.format(
                                context.getString(R.string.delivery_off_orders),thr
                            )
                            binding.tvCouponTitleBold.text = "${formatAmount(discount)}折"

                        }
                    }else{

                        if (obj2Double(thr) == 0.0){
                            binding.tvCouponTitle.text = context.getString(R.string.delivery_save_no_minimum)
                            // The first $ is a literal dollar sign and the second starts the
                            // Kotlin interpolation.
                            binding.tvCouponTitleBold.text = "$${formatAmount(obj2Double(couponAmount?.amount))}"
                        }else{
                            binding.tvCouponTitle.text = String.format(context.getString(R.string.delivery_spend_save),thr)
                            binding.tvCouponTitleBold.text = "$${formatAmount(obj2Double(couponAmount?.amount))}"
                        }

                    }

                }else{
                    // Only this path sets the visibility of the two layouts; the Chinese path
                    // leaves both as they are.
                    binding.clCouponLayoutZh.visibility = View.GONE
                    binding.clCouponLayoutEn.visibility = View.VISIBLE
                    if (discountType == "11"){

                        binding.ivCouponIconEn.setImageResource(com.chaos.superapp.R.mipmap.ic_discount_store_coupon_sign)
                        // Ratio printed with no decimals before the % is appended, e.g. 12.4 gives
                        // "12%".
                        val discount = String.format("%.0f", obj2Double(cashBackRatio))
                        if (obj2Double(thr) == 0.0){
                            val setText = String.format(context.getString(R.string.delivery_off_all_no_minimum),"${discount}%")
                            // percent = true makes the styler match digits followed by %, so the
                            // discount figure is enlarged and bold.
                            binding.tvCouponTitleEn.text = createStyledCouponText(setText, true)

                        }else{
                            val setText = String.format(context.getString(R.string.delivery_off_orders),"${discount}%",thr)
                            binding.tvCouponTitleEn.text = createStyledCouponText(setText,true)

                        }
                    }else{

                        if (obj2Double(thr) == 0.0){
                            val setText =
                                String.format(context.getString(R.string.delivery_save_no_minimum),formatAmount(obj2Double(couponAmount?.amount)))
                            binding.tvCouponTitleEn.text = createStyledCouponText(setText)

                        }else{
                            val setText = String.format(context.getString(R.string.delivery_spend_save),thr,formatAmount(obj2Double(couponAmount?.amount)))

                            // Only the figure starting at the second $ is styled, e.g. in "Spend
                            // $20 save $5" just "$5". createStyledCouponText would style every
                            // dollar figure.
                            binding.tvCouponTitleEn.text = formatCouponString(setText)
                        }
                    }
                }
            } else {
                binding.llCouponLayout.visibility = GONE
            }

        }


    }

    /**
     * Adds a 12dp size span and a bold span over each regex match. With percent the pattern is
     * digits then %; otherwise it is a $ followed by digits with an optional decimal part, e.g.
     * "$5.5". Text with no match is returned without spans.
     */
    private fun createStyledCouponText(originalText: String,percent:Boolean = false): SpannableString {
        val spannableString = SpannableString(originalText)

        // 正则匹配金额或百分比部分
        val regex = if (percent) {
            Regex("\\d+%")
        } else {
            Regex("\\$\\d+\\.?\\d*")
        }
        regex.findAll(originalText).forEach { matchResult ->
            val matchStartIndex = matchResult.range.first
            // range.last is inclusive while setSpan takes an exclusive end, hence the + 1.
            val matchEndIndex = matchResult.range.last + 1

            // 设置字体大小为12dp
            spannableString.setSpan(
                AbsoluteSizeSpan(12, true), // true 表示使用dp单位
                matchStartIndex,
                matchEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 设置为粗体
            spannableString.setSpan(
                StyleSpan(android.graphics.Typeface.BOLD),
                matchStartIndex,
                matchEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannableString
    }

    /**
     * Finds the second '$' and extends the end over the digits and dots after it, then applies the
     * same size and bold spans. With fewer than two '$' the text comes back with no spans.
     */
    private fun formatCouponString(input: String): SpannableString {
        val spannableString = SpannableString(input)

        val firstDollarIndex = input.indexOf('$')
        val secondDollarIndex = if (firstDollarIndex != -1) {
            input.indexOf('$', firstDollarIndex + 1)
        } else {
            -1
        }

        if (secondDollarIndex != -1) {
            var endIndex = secondDollarIndex + 1
            // Stops at the end of the text or at the first character that is neither a digit nor
            // '.'. For example, "$5.5 off" ends just before the space.
            while (endIndex < input.length && (input[endIndex].isDigit() || input[endIndex] == '.')) {
                endIndex++
            }

            spannableString.setSpan(
                AbsoluteSizeSpan(12, true),
                secondDollarIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                secondDollarIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannableString
    }

    /**
     * Whole values print without decimals, e.g. 5.0 gives "5"; others use toString, e.g. 5.5 gives
     * "5.5". A null amount also goes to toString and yields "null".
     */
    private fun formatAmount(amount: Double?): String {
        return if (amount != null && amount % 1 == 0.0) {
            String.format("%.0f", amount)
        } else {
            amount.toString()
        }
    }
}
