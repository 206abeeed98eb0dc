/*
 * Shows a bottom sheet with an exchange rate, a fee list and agreement text, all taken from one
 * RateAndFeeBean. onCreate puts the fee entries in a RecyclerView through RateAndFeeAdapter,
 * writes the rate as one line, and fills a scrollable text view with the agreements. Touch
 * handling on that view lets it scroll inside the sheet, and getMaxHeight caps the sheet's height.
 */
package com.chaos.module_coolcash.international.ui.dialog

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.international.adapter.RateAndFeeAdapter
import com.chaos.module_coolcash.international.model.RateAndFeeBean
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class TransferRatePopView(context: Context, val rateAndFee: RateAndFeeBean) :
    BottomPopupView(
        context
    ) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_transfer_rate
    }

    override fun onCreate() {
        super.onCreate()
        val tvSla = findViewById<TextView>(R.id.tv_sla)
        val tvClose = findViewById<TextView>(R.id.tv_close)
        val recyclerView: RecyclerView? = findViewById(R.id.rv_rate_and_fee)

        recyclerView?.layoutManager = LinearLayoutManager(recyclerView.context)
        val rateAndFeeAdapter = RateAndFeeAdapter()
        rateAndFeeAdapter.bindToRecyclerView(recyclerView)
        rateAndFeeAdapter.setNewData(rateAndFee.feeInfos)
        // Builds source currency, space, amount, "=", target currency, space, amount; for example
        // USD, 1, KHR and 4100 give "USD 1=KHR 4100".
        findViewById<TextView>(R.id.tv_rate).text =
            rateAndFee.rateInfo.sourceAmt.currency + " " + rateAndFee.rateInfo.sourceAmt.amount + "=" + rateAndFee.rateInfo.targetAmt.currency + " " + rateAndFee.rateInfo.targetAmt.amount

        tvSla.apply {
            movementMethod = ScrollingMovementMethod.getInstance()
            if ((rateAndFee.agreements?.size ?: 0) > 0) {
                text = rateAndFee.agreements!![0]
            }
            // Puts a space, a newline and a space before each agreement, so ["A", "B"] yields " \n
            // A \n B"; a null or empty list yields an empty string.
            var ts = ""
            for (t in rateAndFee.agreements ?: emptyList()) {
                ts += " \n $t"
            }
            tvSla.text = ts
            // Keep the parent from stealing the scroll gesture while the text scrolls
            this.setOnTouchListener { p0, p1 ->
                if (p1.action == MotionEvent.ACTION_DOWN) {
                    p0.parent.requestDisallowInterceptTouchEvent(true);
                }
                if (p1.getAction() == MotionEvent.ACTION_MOVE) {
                    p0.getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Releasing the parent on finger up, and returning false, leaves the TextView
                // itself to consume the events for its own scrolling.
                if (p1.getAction() == MotionEvent.ACTION_UP) {
                    p0.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return@setOnTouchListener false
            }
        }

        tvClose?.clicks()?.subscribe {
            dismiss()
        }
    }

    /**
     * Limits the sheet to 80% of the window height, so a 2000 px window gives 1600.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getWindowHeight(context) * .8f).toInt()
    }
}
