/*
 * Provides amount formatting, a default-locale switch driven by the app language, and an input
 * check that deletes the last typed character when an EditText's integer or decimal part gets too
 * long. getMoneyFormat forces the US default locale while formatting, then resets the default
 * locale from the current language setting.
 */
package com.chaos.module_bill_payment.common.utils

import android.content.Context
import android.text.Editable
import android.widget.EditText
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_bill_payment.R
import com.chaos.module_common_business.util.obj2Double
import java.text.DecimalFormat
import java.util.Locale

class Utils {
    companion object {
        /**
         * 保留两位小数
         */
        fun getTwoDecimal(num: String): String {
            return String.format(Locale.US, "%.2f", num.toDouble())
        }

        /**
         * 保留整数位
         */
        fun getIntergeDecimal(num: String): String {
            // The pattern has no fraction part, so decimals are rounded away. For example,
            // 1234567.6 gives "1,234,568".
            return DecimalFormat("###,###").format(num.obj2Double())
        }


        /**
         * 显示成货币格式
         */
        fun getMoneyFormat(context: Context?, money: Double, cy: String): String {
            val previousLocale = Locale.getDefault()
            // Forcing US here gives comma grouping and a dot decimal separator whatever the user's
            // locale.
            Locale.setDefault(Locale.US)
            var result = ""
            // Any currency other than KHR or USD yields an empty string.
            if (("KHR") == (cy)) {
                // KHR shows whole units only. For example, 4000.4 gives "4,000".
                result = DecimalFormat("###,###").format(money)
            } else if (("USD") == (cy)) {
                // USD always shows two decimals. For example, 1234.5 gives "1,234.50".
                result = DecimalFormat("###,##0.00").format(money)
            }

            val lang = GlobalVarUtils.getLang()
            // With a null context none of the language branches match, so the previous default
            // locale is restored.
            if (lang == ((context?.getString(R.string.language_en)))) {
                Locale.setDefault(Locale.ENGLISH)
            } else if (lang == ((context?.getString(R.string.language_khmer)))) {
                Locale.setDefault(Locale("km", "KH"))
            } else if (lang == ((context?.getString(R.string.language_zh)))) {
                Locale.setDefault(Locale.SIMPLIFIED_CHINESE)
            } else {
                Locale.setDefault(previousLocale)
            }
            return result
        }


        /**
         * 国际化
         */
        fun setUserLocal(context: Context?) {
            val lang = GlobalVarUtils.getLang()
            // Unlike getMoneyFormat, an unmatched language leaves the current default locale
            // untouched.
            if (lang == ((context?.getString(R.string.language_en)))) {
                Locale.setDefault(Locale.ENGLISH)
            } else if (lang == ((context?.getString(R.string.language_khmer)))) {
                Locale.setDefault(Locale("km", "KH"))
            } else if (lang == ((context?.getString(R.string.language_zh)))) {
                Locale.setDefault(Locale.SIMPLIFIED_CHINESE)
            }
        }

        /**
         * 限制输入框的整数位数和小数位数，超出则删除刚输入的字符
         */
        fun judgeNumberForEditText(editable: Editable, editText: EditText, lengthBeforeDot: Int, lengthAfterDot: Int) {
            val temp = editable.toString()
            val posDot = temp.indexOf(".", 0)
            // The cursor sits just after the character the user typed, so deleting the range
            // index-1 to index removes exactly that character.
            val index = editText.selectionStart
            // 没有小数点时判断整数位数
            if (posDot < 0) {
                if (temp.length <= lengthBeforeDot) {
                    return
                } else {
                    editable.delete(index - 1, index)
                    return
                }
            }
            //判断整数位（原理同上）
            if (posDot > lengthBeforeDot) {
                editable.delete(index - 1, index)
                return
            }
            // This counts the digits after the dot. For example, "12.345" gives 6 - 2 - 1 = 3,
            // which exceeds a limit of 2, so the last typed character is deleted.
            if (temp.length - posDot - 1 > lengthAfterDot) {
                editable.delete(index - 1, index)
                return
            }
        }
    }
}
