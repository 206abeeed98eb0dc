package com.chaos.module_coolcash.common.utils

import android.text.Html
import android.widget.TextView

/**
 * Amount texts of the wallet: the show methods take an amount in yuan/riel units and return HTML
 * (a symbol or an abbreviation around the figure); setText takes an amount in cents.
 */
object MoneyUtils {
    const val ABBR = 162
    const val SYMBOL = 161

    /** USD with two decimals: "$12.50" for SYMBOL, "12.50USD" (HTML) otherwise. */
    @JvmStatic
    fun dollerShow(value: String?, showWay: Int): String {
        val amount = Utils.getTwoDecimal(if (value.isNullOrEmpty()) "0" else value)
        return if (showWay == SYMBOL) {
            "$$amount"
        } else {
            "<big>$amount</big><small>USD</small>"
        }
    }

    /** KHR without decimals, grouped by thousands: "៛12,500" for SYMBOL, "12,500KHR" (HTML) otherwise. */
    @JvmStatic
    fun khrShow(value: String?, showWay: Int): String {
        val amount = Utils.getIntergeDecimal(if (value.isNullOrEmpty()) "0" else value)
        return if (showWay == SYMBOL) {
            "<big>\u17DB</big>$amount"
        } else {
            "<big>$amount</big><small>KHR</small>"
        }
    }

    /**
     * Shows an amount given in cents in [tv] with its currency symbol, led by "-" when [minus].
     * Currencies other than USD and KHR leave the view unchanged.
     */
    @JvmStatic
    fun setText(minus: Boolean, tv: TextView?, cy: String?, cent: Any?) {
        if (tv == null) {
            return
        }
        val amt = NumberUtils.divide100(cent?.toString() ?: "0")
        val money = when (cy) {
            "USD" -> dollerShow(amt, SYMBOL)
            "KHR" -> khrShow(amt, SYMBOL)
            else -> return
        }
        tv.text = Html.fromHtml(if (minus) "-$money" else money)
    }
}
