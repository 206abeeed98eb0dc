/*
 * Restyles and reformats a phone number field after each edit and copies the digits into the
 * fragment. Non-empty text is shown bold at size 23, while empty text goes back to the default
 * typeface at size 17. A grouping pattern is chosen from the first character of the trimmed text,
 * and the fragment's account gets the text with the spaces removed. Every edit ends by asking the
 * fragment to update the submit button and the clear icon.
 */
package com.chaos.module_coolcash.transfer.ui

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue

import chaos.glidehelper.DensityUtil

import com.chaos.module_coolcash.common.view.SKT1EditText
import com.chaos.rpc.RpcService

class PhoneTextWatcher constructor(
    private val phoneEdit: SKT1EditText,
    private val fragment: MoneyInputFragment
) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        if (s.isNotEmpty()) {
            // The typeface is compared first, so it is set only when it differs.
            if (phoneEdit.typeface != Typeface.DEFAULT_BOLD) {
                phoneEdit.setTypeface(
                    Typeface.DEFAULT_BOLD
                )
            }
            // The current size is converted to dp and compared with 23, so setTextSize runs only
            // when the size differs.
            if (DensityUtil.px2dip(
                    RpcService.mContext,
                    phoneEdit.textSize
                ) != 23f
            ) {
                phoneEdit.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    23f
                )
            }
            val phoneNumber = s.toString()
            // Trims characters with code up to a space from both ends. st first walks forward past
            // leading ones, then flag switches the loop to move end backward. For "  012 " this
            // gives st=2, end=4 and str "012". For all-whitespace text st passes end and str is
            // empty.
            var st = 0
            var end = phoneNumber.length - 1
            var flag = false
            while (st <= end) {
                val charSequence = st
                //当前遍历的字符是空字符
                val temp = if (!flag) {
                    phoneNumber[charSequence].code <= ' '.code
                } else {
                    phoneNumber[end].code <= ' '.code
                }
                if (!flag) {
                    if (!temp) {
                        flag = true
                    } else {
                        st++
                    }
                } else {
                    if (!temp) {
                        break
                    } else {
                        end--
                    }
                }
            }
            val str: String = phoneNumber.subSequence(st, end + 1).toString()
            // A leading "0" selects groups of 3, 3 and 4, so "0123456789" forms three groups. Any
            // other first character, or an empty trimmed string, selects 2, 3 and 4.
            if (str.indexOf("0") == 0) {
                phoneEdit.setPattern(
                    intArrayOf(
                        3,
                        3,
                        4
                    ), " "
                )
            } else {
                phoneEdit.setPattern(
                    intArrayOf(
                        2,
                        3,
                        4
                    ), " "
                )
            }
            // Reads the text back from the field after the pattern is set and removes the
            // separator spaces. The account is written only in this branch, so emptying the field
            // leaves the previous value in place.
            fragment.account = phoneEdit.getText().toString().replace(" ", "")
        } else {
            if (phoneEdit.typeface != Typeface.DEFAULT) {
                phoneEdit.setTypeface(
                    Typeface.DEFAULT
                )
            }
            if (DensityUtil.px2dip(
                    RpcService.mContext,
                    phoneEdit.textSize
                ) != 17f
            ) {
                phoneEdit.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    17f
                )
            }
        }
        // Runs for both empty and non-empty text, so the button and the clear icon follow every
        // change.
        fragment.submitEnable()
        fragment.purePhoneCloseVisible()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

}
