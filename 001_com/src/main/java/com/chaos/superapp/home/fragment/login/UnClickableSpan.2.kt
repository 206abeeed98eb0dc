package com.chaos.superapp.home.fragment.login

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.chaos.lib_common.utils.AppUtils

// Styled like a link, but clicking it does nothing.
class UnClickableSpan : ClickableSpan() {

    override fun onClick(widget: View) {}

    override fun updateDrawState(ds: TextPaint) {
        // Gray link text stays underlined so it reads as a link, while onClick does nothing.
        ds.color = AppUtils.parseColor("#999999")
        ds.isUnderlineText = true
    }
}
