/*
 * Centered confirmation popup whose subtitle puts the given title into a localized sentence and
 * marks that title in the color_FC2040 color. A cancel button and a confirm button both close it.
 * Only the confirm button also reports back through the optional listener.
 */
package com.chaos.taxi.order.widget

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chaos.taxi.R
import com.chaos.taxi.common.utils.TaxiUtils.Companion.setHighlightedText
import com.lxj.xpopup.core.CenterPopupView

class ApplicablePopupView(
    context: Context,
    private val title: String,
    private var onClickListener: OnClickListener? = null
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_applicable_car_popup
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.subtitle).apply {
            // The title is placed into the string resource, then passed again as the part of that
            // text to highlight.
            val text = this@ApplicablePopupView.context.getString(R.string.taxi_dialog_applicable_text, title)
            setHighlightedText(
                text,
                title,
                ContextCompat.getColor(this@ApplicablePopupView.context, R.color.color_FC2040)
            )
        }
        // Both buttons dismiss the popup. The confirm button also calls the onClickListener passed in.
        findViewById<TextView>(R.id.cancel_btn).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.save_btn).setOnClickListener {
            dismiss()
            // Dismiss runs before the callback, so the listener is called while the popup is
            // already closing.
            onClickListener?.onConfirm()
        }

    }

    interface OnClickListener {
        fun onConfirm()
    }
}
