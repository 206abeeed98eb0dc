/*
 * Binds one limit row. Each of the three limit values is shown with as many decimals as its own
 * string carries, and the business name fills the type label. `convert` makes US the default
 * locale while the numbers are formatted, then sets the default to match the app language.
 * `getDecimal` and `getDecimalFormat` together choose the pattern from the raw string.
 */
package com.chaos.module_coolcash.main.adapter

import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.util.obj2Double
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.transfer.model.LimitMoneyBean
import java.text.DecimalFormat
import java.util.Locale

class LimitMoneyAdapter(@LayoutRes layoutId: Int = R.layout.item_limit_money) : BaseQuickAdapter<LimitMoneyBean, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder?, item: LimitMoneyBean) {
        val previousLocale = Locale.getDefault()
        // The formats below take their symbols from the default locale when they are built, so
        // this must run before `getDecimalFormat` is called.
        Locale.setDefault(Locale.US)
        val decimalFormat = getDecimalFormat(getDecimal(item.classicsLevel))
        val decimalFormat2 = getDecimalFormat(getDecimal(item.seniorLevel))
        val decimalFormat3 = getDecimalFormat(getDecimal(item.enjoyLevel))

        val classicNum = decimalFormat?.format(item.classicsLevel.obj2Double())
        val seniorNum = decimalFormat2?.format(item.seniorLevel.obj2Double())
        val enjoyNum = decimalFormat3?.format(item.enjoyLevel.obj2Double())

        helper?.getView<TextView>(R.id.tv_classic_user)?.text = classicNum
        helper?.getView<TextView>(R.id.tv_advanced_user)?.text = seniorNum
        helper?.getView<TextView>(R.id.tv_exclusive)?.text = enjoyNum

        // Resets the default locale to the app language once the US-formatted numbers are done. If
        // no language matches, the previous default is restored.
        val currentLang = GlobalVarUtils.getLang()
        when {
            //英文
            currentLang == mContext.getString(R.string.language_en) -> {
                Locale.setDefault(Locale.ENGLISH)
            }
            //高棉
            currentLang == mContext.getString(R.string.language_khmer) -> {
                Locale.setDefault(Locale("km", "KH"));
            }
            //中文
            currentLang == mContext.getString(R.string.language_zh) -> {
                Locale.setDefault(Locale.SIMPLIFIED_CHINESE)
            }
            else -> Locale.setDefault(previousLocale)

        }
        // A null `bizName` sets the label to empty, so a recycled row does not keep its old text.
        helper?.getView<TextView>(R.id.tv_limit_type)?.text = item.bizName ?: ""
    }

    // 小数点后的位数
    fun getDecimal(num: String): Int {
        // Counts the characters after the first dot, so "1,200.50" gives 8 - 5 - 1 = 2 and "300"
        // gives 0.
        return if (num.indexOf(".") < 0) 0 else num.length - num.indexOf(".") - 1
    }

    /**
     * A count of 1 or 2 keeps that many decimals. A count of 0, or any count above 2, uses the
     * whole-number pattern, so "1.234" prints as "1".
     */
    fun getDecimalFormat(decimal: Int): DecimalFormat {
        return run {
            when (decimal) {
                1 -> {
                    DecimalFormat("###,##0.0");
                }
                2 -> {
                    DecimalFormat("###,##0.00");
                }
                else -> {
                    DecimalFormat("###,###");
                }
            }
        }
    }
}
