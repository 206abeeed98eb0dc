/*
 * Bottom popup that explains why a gift activity was not reached and then lists the activity's
 * levels. onCreate reads the result codes in fullGift.checkActivityResults. When "R0002" is among
 * them, the first row gets a two-part text that can be clicked, and codes R0003 to R0005 each
 * reveal their own extra row. Without it, those codes write their text into the first row instead.
 * The title and a content string are then built from activityTitle and each activityContentResps
 * entry.
 */
package com.chaos.superapp.home.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.model.obj2Int
import com.chaos.module_common_business.util.extension.formatNumWithoutDot
import com.chaos.superapp.R
import com.chaos.superapp.home.model.FullGiftBean
import com.chaos.superapp.zcommon.util.FuncUtils
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.BottomPopupView

class FullFillDescriptionBottomPopView(var mContext: Context, var fullGift: FullGiftBean?) : BottomPopupView(mContext) {
    override fun getImplLayoutId(): Int {
        return R.layout.full_fill_description_popview;
    }

    override fun onCreate() {
        super.onCreate()
        var iv_close = findViewById<ImageView>(R.id.iv_close)
        var unreached_reason1 = findViewById<TextView>(R.id.unreached_reason1)
        var unreached_reason2 = findViewById<TextView>(R.id.unreached_reason2)
        var unreached_reason3 = findViewById<TextView>(R.id.unreached_reason3)
        var unreached_reason4 = findViewById<TextView>(R.id.unreached_reason4)



        iv_close.clicks().subscribe {
            dismiss()
        }

        // when the age check failed, the other reasons are shown in their own rows
        var ableToSet = fullGift?.checkActivityResults?.contains("R0002") == true
        fullGift?.checkActivityResults?.forEach { checkActivityResult ->
                when(checkActivityResult){
                    "R0002" -> {
                        var unreached_age = mContext.getString(R.string.full_gift_unreached_age)
                        var unreached_age2 = mContext.getString(R.string.full_gift_unreached_age2)
                        val spannableStr = unreached_age + unreached_age2
                        val span = SpannableStringBuilder(spannableStr)
                        val foregroundColorSpan = ForegroundColorSpan(mContext.resources.getColor(R.color.color_1679EF))
                        val styleSpan = StyleSpan(Typeface.BOLD)
                        // Both spans cover only the second string. For example, with a 10-char
                        // first part and a 4-char second part the range is 10 to 14, and that
                        // range is both coloured and bold.
                        span.setSpan(foregroundColorSpan, unreached_age.length, unreached_age.length + unreached_age2.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        span.setSpan(styleSpan, unreached_age.length, unreached_age.length + unreached_age2.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        unreached_reason1.setText(span)

                        // Tapping the row dismisses the popup before routing to
                        // "/sp/mine_info_v2".
                        unreached_reason1.clicks().subscribe {
                            dismiss()
                            RouterUtil.navigateTo("/sp/mine_info_v2")
                        }

                    }
                    "R0003" -> {
                        if(ableToSet){
                            unreached_reason2.visibility = View.VISIBLE
                        }
                        else{
                            unreached_reason1.setText(R.string.full_gift_unreached_times)
                        }
                    }
                    "R0004" -> {
                        if(ableToSet){
                            unreached_reason3.visibility = View.VISIBLE
                        }
                        else{
                            unreached_reason1.setText(R.string.full_gift_unreached_stock)
                        }
                    }
                    "R0005" -> {
                        if(ableToSet){
                            unreached_reason4.visibility = View.VISIBLE
                        }
                        else{
                            unreached_reason1.setText(R.string.full_gift_unreached_amount)
                        }
                    }
                }
        }

        var title = findViewById<TextView>(R.id.title)
        title.setText(FuncUtils.getName(mContext, fullGift?.activityTitle))
        // The content string starts with the same text as the title, and each level then appends
        // two spaces and one formatted full_gift_level line.
        var content = FuncUtils.getName(mContext, fullGift?.activityTitle)
        fullGift?.activityContentResps?.forEach {
            val des = mContext.getString(R.string.full_gift_level)
            // The amount gets a "$" prefix. The gift name and the integer quantity are joined with
            // no separator between them.
            val fullAmount = "$" + it?.amount.formatNumWithoutDot()
            val giftName = it?.giftName + it?.quantity?.obj2Int()
            // String.format uses the default locale and puts fullAmount into the first placeholder
            // of des and giftName into the second.
            content += "  " + String.format(des, fullAmount ,giftName)
        }
        var content_view = findViewById<TextView>(R.id.content)
        content_view.setText(content)
    }
}
