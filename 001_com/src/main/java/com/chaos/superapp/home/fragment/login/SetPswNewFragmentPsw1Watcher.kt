package com.chaos.superapp.home.fragment.login

import android.widget.EditText

import commons.android.app.fenmemex.uinorm_library.widget.NormalEditText

import java.util.regex.Pattern

import kotlin.jvm.internal.Ref

class SetPswNewFragmentPsw1Watcher(
    private val thisApply: EditText,
    private val fragment: SetPswNewFragment,
    private val psw1: Ref.ObjectRef<NormalEditText>
) : Function1<CharSequence, Unit> {

    override fun invoke(it: CharSequence) {
        val Pattern =
            Pattern.compile("[\u4E00-\u9FA5]")
        // Only the last character is tested, so a CJK ideograph pasted in the middle of longer
        // text passes through.
        val mate1 = Pattern.matcher(it.toString().takeLast(1))
        // A space anywhere triggers removal, but only the final character is dropped, so an
        // earlier space survives.
        if (it.contains(" ") || mate1.matches()) {
            thisApply.setText(it.dropLast(1))
            // it still holds the old text, so it.length - 1 is the new end; for "ab c" the text
            // becomes "ab " and the cursor goes to 3.
            thisApply.setSelection(it.length - 1)
        }
        fragment.changeEditTextStyle(psw1.element?.editText)
    }

}
