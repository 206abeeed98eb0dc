/*
 * AppCompatTextView that uses the DIN-Black font from assets. It only has the inflation
 * constructor, and each instance loads the font file again. setTextStr shrinks the first "$" to
 * 11dp while the rest keeps the view's text size. For example, "$12.50" spans index 0 to 1. Text
 * without "$" is set as is, and null leaves the current text unchanged.
 */
package com.chaos.superapp.zcommon.view

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class DinTextView : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        val typeface = Typeface.createFromAsset(context.assets, "fonts/DIN-Black.otf")
        setTypeface(typeface);
    }

    fun setTextStr(str: CharSequence?) {
        str?.let {
            val index = it.indexOf("$", 0, false)
            if (index >= 0) {
                val sp = SpannableStringBuilder(it)
                sp.setSpan(AbsoluteSizeSpan(11, true),index, index+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                super.setText(sp);
            }else {
                super.setText(it)
            }
        }

    }

    /**
     * Only delegates to super, so text set through setText gets no "$" resizing.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
    }
}
