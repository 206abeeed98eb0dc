/*
 * Shows a bottom sheet that asks the user to confirm a ride choice and shows the platform discount
 * rate as a percentage inside a sentence made from two string resources. The sentence is built as
 * a span string: the rate gets the highlight color, and the text before and after it gets a dark
 * color. Each of the two action buttons dismisses the sheet first and then calls onClose or
 * onUpRide on the listener. The close icon only dismisses, with no callback.
 */
package com.chaos.taxi.order.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView

import com.chaos.taxi.R
import com.lxj.xpopup.core.BottomPopupView

class UpRideConfirmPopWindow(
    context: Context,
    val platformDiscountRate: String,
    val listener: OnClickListener
) :
    BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.close_upride_pop_window

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.btnClose)?.setOnClickListener { dismiss() }
        val tips1 = context.getString(R.string.order_free_upgrade_content_start)
        // Show the rate as a whole number when it parses, otherwise as given
        val disCounrRate =
            try {
                // toInt truncates toward zero, so "15.8" becomes 15 and is shown as "15%".
                String.format("%s%%", platformDiscountRate.toDouble().toInt().toString())
            } catch (e: Exception) {
                String.format("%s%%", platformDiscountRate)
            }
        val tips2 = context.getString(R.string.order_free_upgrade_content_end)
        val spannableString = SpannableStringBuilder()
        spannableString.append(tips1)
        // start1 and end1 bound the rate text. For example, a tips1 of 10 characters followed by
        // "15%" gives start1 = 10 and end1 = 13.
        val start1 = spannableString.length
        spannableString.append(disCounrRate)
        val end1 = spannableString.length
        spannableString.append(tips2)
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FC2040")),
            start1,
            end1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Together with the next span, this covers [0, start1) and [end1, length), so every
        // character gets one color and the three ranges do not overlap.
        spannableString.setSpan(
            ForegroundColorSpan(
                Color.parseColor(
                    "#333333"
                )
            ), 0, start1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#333333")),
            end1,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.tvContent)?.text = spannableString
        // Dismisses before notifying, so the listener runs after the sheet has started closing.
        findViewById<TextView>(R.id.btn1)?.setOnClickListener {
            dismiss()
            listener.onClose()
        }
        findViewById<TextView>(R.id.btn2)?.setOnClickListener {
            dismiss()
            listener.onUpRide()
        }
    }

    interface OnClickListener {
        fun onClose()

        fun onUpRide()
    }
}
