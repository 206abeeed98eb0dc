/*
 * After each edit, stores a validity flag in the edited field's tag and then calls the fragment's
 * update. For the phone field with text, the flag comes from phoneValidate applied to the stored
 * prefix plus the binding's phone text. Any other field, or an empty phone field, counts as valid
 * only when non-empty.
 */
package com.chaos.module_shop.more.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.module_shop.R

class PhoneTextWatcher internal constructor(private val editText: EditText, private val fragment: ApplyDistributionFragment) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        val str = s.toString();
        if (editText.id == R.id.phone && !str.isNullOrEmpty()) {
            val prefix = fragment.prefix
            val text = fragment.mBinding?.phone?.text?.toString()
            editText.tag = ValidateUtils.phoneValidate(prefix + text)
        } else {
            editText.tag = s.toString().isNotEmpty()
        }

        fragment.update()

    }
}
