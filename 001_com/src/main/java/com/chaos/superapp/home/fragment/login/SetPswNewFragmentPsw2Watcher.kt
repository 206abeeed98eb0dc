package com.chaos.superapp.home.fragment.login

import android.widget.EditText

import commons.android.app.fenmemex.uinorm_library.widget.NormalEditText

import java.util.regex.Pattern

import kotlin.jvm.internal.Ref

class SetPswNewFragmentPsw2Watcher(
    private val editText: EditText,
    private val fragment: SetPswNewFragment,
    private val psw2: Ref.ObjectRef<NormalEditText>
) : Function1<CharSequence, Unit> {

    override fun invoke(it: CharSequence) {
        val Pattern =
            Pattern.compile("[\u4E00-\u9FA5]")
        // The whole text is tested, so a CJK ideograph anywhere in pasted text is found.
        val mate1 = Pattern.matcher(it)
        // A space or ideograph anywhere triggers removal of every such character.
        if (it.contains(" ") || mate1.find()) {
            val cleaned = mate1.replaceAll("").replace(" ", "")
            editText.setText(cleaned)
            // The cursor goes to the end of the cleaned text.
            editText.setSelection(editText.text.length)
        }
        fragment.changeEditTextStyle(psw2.element?.editText)
    }

}
