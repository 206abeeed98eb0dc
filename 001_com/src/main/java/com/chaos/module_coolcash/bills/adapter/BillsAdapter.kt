/*
 * Binds bill entries into list rows and groups them under sticky month headers. convert sets
 * several parts of each row. The amount is coloured by its income flag and formatted by currency.
 * The icon and label come from the trade type, the time is formatted, and the status label comes
 * from the status code. getHeaderId reduces each entry's creation time to a month so that
 * consecutive rows in one month share a header. onBindHeaderViewHolder shows either the
 * current-month label or the month/year text. The typeface from setTypeFaceToAmount is read on
 * every bind, so only rows bound after the call use it.
 */
package com.chaos.module_coolcash.bills.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.bills.model.BillDetail
import com.chaos.module_coolcash.common.utils.DateUtils
import com.chaos.module_coolcash.common.utils.MoneyUtils
import com.chaos.module_coolcash.common.utils.NumberUtils
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import java.util.Calendar

/**
 * Item rows come from layoutResId and use the base adapter's mContext, while the context argument
 * is only used to build the inflater for header views.
 */
class BillsAdapter(layoutResId: Int = R.layout.item_bills_sub, context: Context) :
    BaseQuickAdapter<BillDetail, BaseViewHolder>(layoutResId),
    StickyRecyclerHeadersAdapter<BaseViewHolder> {

    /**
     * Used only by onCreateHeaderViewHolder; item rows are inflated by the base adapter.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Stays null until setTypeFaceToAmount is called, and convert assigns it to the amount view on
     * every bind, even while null.
     */
    private var amountTypeFace: Typeface? = null

    /**
     * Rows already on screen keep their old typeface until they are bound again, so call this
     * before the list is filled or refresh afterwards.
     */
    fun setTypeFaceToAmount(typeFace: Typeface) {
        amountTypeFace = typeFace
    }

    /**
     * Rows are recycled, and every branch below only writes what it matches. An income flag other
     * than "+"/"-", a currency other than USD/KHR, an unlisted trade type, a null createTime or an
     * unlisted status leaves that view showing whatever the previous row set.
     */
    override fun convert(helper: BaseViewHolder, item: BillDetail) {
        val amtView = helper.getView<TextView>(R.id.bill_amount_tv)
        val amountNameView = helper.getView<TextView>(R.id.type_name_tv)
        val statusView = helper.getView<TextView>(R.id.status_tv)
        if (item.incomeFlag == "+") {
            amtView.setTextColor(ContextCompat.getColor(mContext, R.color.color_FD7127))
        } else if (item.incomeFlag == "-") {
            amtView.setTextColor(ContextCompat.getColor(mContext, R.color.color_343B4D))
        }
        amtView.typeface = amountTypeFace

        // realAmt goes through NumberUtils.divide100 and is turned into a string, then formatted
        // for its currency. The sign from incomeFlag is prefixed, and the combined string is
        // parsed as HTML before display.
        if (item.currency == "USD") {
            amtView.text = Html.fromHtml(
                item.incomeFlag + MoneyUtils.dollerShow(
                    "".plus(NumberUtils
                        .divide100(item.realAmt)), MoneyUtils.SYMBOL
                )
            )
        } else if (item.currency == "KHR") {
            amtView.text = Html.fromHtml(
                item.incomeFlag + MoneyUtils.khrShow(
                    "".plus(NumberUtils
                        .divide100(item.realAmt)), MoneyUtils.SYMBOL
                )
            )
        }
        // The trade type picks both the icon and the label text; the label is the type string,
        // sometimes followed by "-" and a name or sub-label.
        when (item.tradeType) {
            //转账
            28 -> {
                helper.setImageResource(
                    R.id.type_icon_v,
                    R.drawable.ic_bill_transfer_accounts
                )
                amountNameView.text =
                    mContext.getString(R.string.bill_transfer)
            }
            //消费
            10 -> {
                helper.setImageResource(
                    R.id.type_icon_v,
                    R.drawable.ic_bill_consume
                )
                amountNameView.text =
                    mContext.getString(R.string.bill_consume).plus("-")
                        .plus(item.merName)
            }
            //转账，显示对方姓名
            11 -> {
                helper.setImageResource(
                    R.id.type_icon_v,
                    R.drawable.ic_bill_transfer_accounts
                )
                // Null name parts become empty strings, so a missing first or last name still
                // yields a label, possibly with a stray leading or trailing space around the
                // single separator.
                val lastName = (item.realNameEnd ?: "")

                val firstName = (item.realNameFirst ?: "")
                amountNameView.text =
                    mContext.getString(R.string.bill_transfer)
                        .plus("-").plus(firstName).plus(" ").plus(lastName)
            }
            //收款
            12 -> {
                helper.setImageResource(
                    R.id.type_icon_v,
                    R.drawable.ic_bill_receive
                )
                // The variable names are crossed with the fields: payerFirstName holds
                // payerRealNameEnd and payerLastName holds payerRealNameFirst. The label therefore
                // prints payerRealNameFirst, a space, then payerRealNameEnd.
                val payerFirstName = (item.payerRealNameEnd ?: "")

                val payerLastName = (item.payerRealNameFirst ?: "")
                // Both name parts must be non-empty to use the real name; if either is missing the
                // payer's user name is shown instead.
                if (payerFirstName.isNotEmpty() && payerLastName.isNotEmpty())
                    amountNameView.text =
                        mContext.getString(R.string.bill_receive)
                            .plus("-").plus(payerLastName).plus(" ").plus(payerFirstName)
                else
                    amountNameView.text =
                        mContext.getString(R.string.bill_receive)
                            .plus("-").plus(item.payerUsrName)
            }
            13 -> {
                helper.setImageResource(
                    R.id.type_icon_v,
                    R.drawable.ic_bill_cash
                )
                // The exchange sub-label depends on the currency; for any other currency the label
                // is not written at all.
                if (item.currency == "USD") {
                    amountNameView.text =
                        mContext.getString(R.string.bill_exchange)
                            .plus("-").plus(mContext.getString(R.string.hint_bill_exchange_us))
                } else if (item.currency == "KHR") {
                    amountNameView.text =
                        mContext.getString(R.string.bill_exchange)
                            .plus("-").plus(mContext.getString(R.string.hint_bill_exchange_khr))
                }
            }
            14 -> {
                helper.setImageResource(
                    R.id.type_icon_v,
                    R.drawable.ic_bill_cash_in
                )
                amountNameView.text =
                    mContext.getString(R.string.bill_cash_in)
            }
            15 -> {
                helper.setImageResource(
                    R.id.type_icon_v,
                    R.drawable.ic_bill_refund
                )
                // The merchant name is the default. It is replaced by payeeUsrName only when
                // bizEntity exists and its code is neither null nor "1050".
                var viewName = item.merName
                if (item?.bizEntity != null) {
                    when (item?.bizEntity?.code) {
                        null, "1050" -> {
                        }
                        else -> {
                            viewName = item.payeeUsrName
                        }
                    }
                }
                amountNameView.text =
                    mContext.getString(R.string.bill_refund)
                        .plus("-")
                        .plus(viewName)
            }
            16 -> {
                helper.setImageResource(
                    R.id.type_icon_v,
                    R.drawable.ic_bill_cash_out
                )
                amountNameView.text =
                    mContext.getString(R.string.bill_cash_out)
            }
            17 -> {
                helper.setImageResource(
                    R.id.type_icon_v,
                    R.drawable.ic_bill_red_packet
                )
                // Known sub-trade types add a suffix after "-"; any other value, including null,
                // shows just the plain packet label.
                when (item.subTradeType) {
                    11 -> amountNameView.text =
                        mContext.getString(R.string.bill_packet).plus("-")
                            .plus(mContext.getString(R.string.cashback))
                    14 -> amountNameView.text =
                        mContext.getString(R.string.bill_packet).plus("-")
                            .plus(mContext.getString(R.string.share_packet))
                    13 -> amountNameView.text =
                        mContext.getString(R.string.bill_packet).plus("-")
                            .plus(mContext.getString(R.string.new_customer_packet))
                    else -> amountNameView.text =
                        mContext.getString(R.string.bill_packet)
                }
            }
            18 -> {
                helper.setImageResource(
                    R.id.type_icon_v,
                    R.drawable.ic_bill_reward
                )
                amountNameView.text =
                    mContext.getString(R.string.bill_reward).plus("-")
                        .plus(item.payerUsrName)
            }
            27 -> {
                helper.setImageResource(
                    R.id.type_icon_v,
                    R.drawable.ic_bill_blocked
                )
                amountNameView.text =
                    mContext.getString(R.string.blocked_amount_deduction)
            }
            26 -> {
                helper.setImageResource(
                    R.id.type_icon_v,
                    R.drawable.ic_bill_adjust
                )
                amountNameView.text =
                    mContext.getString(R.string.adjust)
            }
            25 -> {
                helper.setImageResource(
                    R.id.type_icon_v,
                    R.drawable.ic_bill_payment
                )
                amountNameView.text =
                    mContext.getString(R.string.payment)
            }
            else -> {
            }
        }

        // The time is written only when createTime is present, using the day/month/year
        // hour:minute pattern.
        item.createTime?.let { createTime ->
            helper.setText(
                R.id.bill_time_tv,
                DateFormatUtils.getSdfTime(
                    createTime,
                    DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm")
                )
            )
        }
        // Status codes map to a coloured label; the "12", "14" and "16" branches also look at
        // tradeType.
        when (item.status) {
            "12" -> {
                // Status "12" shows the transfer-success text for tradeType 11 and the generic
                // business-success text for every other trade type, in the same colour.
                if (item.tradeType == 11) {
                    statusView.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_343B4D
                        )
                    )
                    statusView.text = mContext.getString(R.string.transfer_success)
                } else {
                    statusView.setTextColor(
                        ContextCompat
                            .getColor(mContext, R.color.color_343B4D)
                    )
                    statusView.text = mContext.getString(R.string.status_business_success)
                }

            }
            "13" -> {
                statusView.setTextColor(
                    ContextCompat
                        .getColor(mContext, R.color.color_343B4D)
                )
                statusView.text = mContext.getString(R.string.status_business_fail)
            }
            "11" -> {
                statusView.setTextColor(
                    ContextCompat
                        .getColor(mContext, R.color.color_C6C8CC)
                )
                statusView.text = mContext.getString(R.string.states_in_progress)
            }

            "14" -> {
                // Status "14" is only labelled for tradeType 11; other trades clear the status
                // text.
                if (item.tradeType == 11) {
                    statusView.setTextColor(
                        ContextCompat
                            .getColor(mContext, R.color.color_7A54CB)
                    )
                    statusView.text = mContext.getString(R.string.states_refunded)
                } else {
                    statusView.text = ""
                }
            }
            "16" -> {
                // Status "16" is labelled only for tradeType 27. Other trades get empty text and
                // keep whatever text colour the view last had.
                if (item.tradeType == 27) {
                    statusView.setTextColor(
                        ContextCompat
                            .getColor(mContext, R.color.color_343B4D)
                    )
                    statusView.text = mContext.getString(R.string.bill_deducted)
                } else {
                    statusView.text = ""
                }
            }
        }
    }

    /**
     * Rows with equal ids share one sticky header. createTime is divided by 1000, formatted by
     * getStrTime9, then parsed back with the "yyyy/MM" pattern, so entries whose formatted strings
     * agree map to the same timestamp. A null item or createTime makes the string "null".
     */
    override fun getHeaderId(position: Int): Long {
        val item = getItem(position)
        val long = item?.createTime?.let {
            it.toLong().div(1000L)
        }
        var time = DateUtils.getStrTime9("" + long)
        return DateUtils.getTimeStamp(time, "yyyy/MM")
    }

    /**
     * attachToRoot is false because the header decoration places the view itself.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup?): BaseViewHolder {
        return BaseViewHolder(inflater.inflate(R.layout.item_bills_head_c, parent, false))
    }

    /**
     * holder is dereferenced with !!, so a null holder throws.
     */
    override fun onBindHeaderViewHolder(holder: BaseViewHolder?, position: Int) {
        val tv = holder!!.itemView.findViewById<TextView>(R.id.head_tv)
        val item = getItem(position)
        val long = item?.createTime?.let {
            it.toLong().div(1000L)
        }
        // The getStrTime10 string is split on "/", taking index 0 as the month and index 1 as the
        // year, so a string of the form "MM/yyyy" gives month MM and year yyyy.
        var time = DateUtils.getStrTime10("" + long)
        var year = time.split("/".toRegex())[1]
        var month = time.split("/".toRegex())[0]
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from zero, so 1 is added to match the one-based month parsed from
        // the string.
        val currentMonth = calendar.get(Calendar.MONTH) + 1
        // The current-month label replaces the text only when both year and month match today.
        // toInt throws if either part is not numeric.
        if (currentYear == year.toInt() && currentMonth == month.toInt()) {
            tv.setText(R.string.current_month)
        } else {
            // Months other than the current one show the formatted month/year string unchanged.
            tv.text = time
        }
    }

}
