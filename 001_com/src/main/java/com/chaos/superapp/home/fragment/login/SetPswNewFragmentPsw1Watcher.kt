package com.chaos.superapp.home.fragment.login

import android.widget.EditText

import commons.android.app.fenmemex.uinorm_library.widget.NormalEditText

import java.util.regex.Pattern

import kotlin.jvm.internal.Ref

class SetPswNewFragmentPsw1Watcher(
    private val editText: EditText,
    private val fragment: SetPswNewFragment,
    private val psw1: Ref.ObjectRef<NormalEditText>
) : Function1<CharSequence, Unit> {

    override fun invoke(it: CharSequence) {
        val Pattern =
            Pattern.compile("[\u4E00-\u9FA5]")
        // The whole text is tested, so every CJK ideograph is matched wherever it appears.
        val mate1 = Pattern.matcher(it.toString())
        // Every space and every ideograph is removed from the text.
        val cleaned = mate1.replaceAll("").replace(" ", "")
        if (cleaned.length != it.length) {
            editText.setText(cleaned)
            // The cursor goes to the end of the remaining text; for "ab c" the text
            // becomes "abc" and the cursor goes to 3.
            editText.setSelection(cleaned.length)
        }
        fragment.changeEditTextStyle(psw1.element?.editText)
    }

}
