/*
 * Binds one SKU row of a markup editor: it shows the trade and selling prices, fills an editable
 * markup field and joins the SKU's specifications into one label. The markup is kept on the item
 * itself in fixedPrice. convert seeds it from a stored positive markup, or else from selling price
 * minus trade price, and the text watcher rewrites it on every edit. Each edit also shows the
 * selling price as trade price plus markup and tells the listener whether the row holds a positive
 * markup.
 */
package com.chaos.module_shop.store.adapter

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.chaos.module_coolcash.common.view.CashierInputFilter
import com.chaos.module_shop.store.model.SalerSkusBeanItem

import java.math.BigDecimal

class PriceSettingAdapter
constructor(layoutResId: Int = R.layout.item_make_up_price, val listener: OnTextChangeListener) :
        BaseQuickAdapter<SalerSkusBeanItem, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: SalerSkusBeanItem) {
        val tv_sku = helper.getView<TextView>(R.id.tv_sku)
        val trade_price = helper.getView<TextView>(R.id.trade_price)
        val trade_price_title = helper.getView<TextView>(R.id.trade_price_title)
        val selling_price = helper.getView<TextView>(R.id.selling_price)
        val selling_price_title = helper.getView<TextView>(R.id.selling_price_title)
        val ed_fixed_price = helper.getView<EditText>(R.id.et_fixed_price)
        // The selling price is cut, not rounded, to two decimals, and a missing price shows as
        // empty.
        selling_price.text = formateString(item.price?.amount ?: "")
        trade_price.text = item.bulkPrice?.amount
        trade_price_title.text = "${mContext.getText(R.string.trade_price)} ($)"
        selling_price_title.text = "${mContext.getText(R.string.selling_price)} ($)"
        val fixed_price = item.fixedPrice
        // A stored positive markup wins; otherwise the default is the difference, e.g. price 15.50
        // minus trade 10.00 gives "5.50".
        val money = if (fixed_price != null && fixed_price > 0) {
            fixed_price.toString()
        } else {
            val amount = BigDecimal(item.price?.amount).subtract(BigDecimal(item.bulkPrice?.amount)).toString()
            formateString(amount)
        }
        // Detaching the watcher left by this view's previous row keeps setText from running it
        // against that row's item.
        val previousWatcher = ed_fixed_price.tag as? TextWatcher
        previousWatcher?.let { ed_fixed_price.removeTextChangedListener(it) }
        ed_fixed_price.setText(money)
        // Writing the seeded value back means the item holds a markup even if the user never edits
        // the field.
        item.fixedPrice = money.toDouble()

        // The watcher is kept in the field's tag, so the next bind of this row removes it before
        // setting its own text and adding a new one. On such a rebind the new watcher is run
        // once on the text just set, so the row's selling price follows this item's markup.
        ed_fixed_price?.let {
            it.filters = arrayOf<InputFilter>(CashierInputFilter())
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Empty text returns without reporting, so a cleared field is reported only by
                    // afterTextChanged.
                    if (s != null && s.isEmpty()) {
                        return
                    } else if (s.toString() == null || s.toString().isEmpty()) {
                        listener.textChange(false)
                    } else {
                        listener.textChange(true)
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    ed_fixed_price?.removeTextChangedListener(this)
                    //这个方法里面还需要处理无内容的情况,因为做了界面缓存，所以这里如果不处理，就都是上一个内容缓存了，也是导致显示混乱的问题，这里取一个空值就好了
                    val editable = s?.toString()
                    // A cleared field sets the markup to null and shows the bare trade price as
                    // the selling price.
                    if (s == null || editable == null || editable.isEmpty()) {
                        selling_price.text = item.bulkPrice?.amount
                        item.fixedPrice = null
                        listener.textChange(false)
                    } else {
                        // The stored markup is truncated to two decimals, so "3.129" is kept as
                        // 3.12, while the selling price below adds the typed value as entered.
                        item.fixedPrice = formateString(s.toString()).toDouble()
                        if (item.fixedPrice!!.toDouble() > 0) {
                            val tradePriceD = item.bulkPrice!!.amount.toDouble()
                            val fixPrice = s.toString().toDouble()
                            // Adding BigDecimals built from decimal strings avoids binary drift:
                            // trade 10.00 and markup 2.5 give "12.5".
                            val sellingPriceAll = BigDecimal(tradePriceD.toString()).add(BigDecimal(fixPrice.toString()))

                            selling_price.text = formateString(sellingPriceAll.toPlainString())
                            listener.textChange(true)
                        } else {
                            // A zero markup disables the row and leaves the previous selling price
                            // on screen.
                            listener.textChange(false)
                        }
                    }

                    //在后面重新设置监听
                    ed_fixed_price?.addTextChangedListener(this)
                }
            }
            it.tag = watcher
            it.addTextChangedListener(watcher)
            if (previousWatcher != null) watcher.afterTextChanged(it.text)
        }

        // Specifications are joined with commas in list order, e.g. [Red, XL, Cotton] gives
        // "Red,XL,Cotton"; an empty list gives an empty label, and a null list throws.
        var sku = ""
        //用逗号拼接规格
        for (i in item.specifications!!.indices) {
            if (i == item.specifications.size - 1 && item.specifications.size > 2) {
                sku += ",${item.specifications[i]}"
                break
            }
            // 第一次进来不需要加逗号
            if (i == 0) {
                sku = item.specifications[i].toString();
            } else if (item.specifications.size > 2) {
                sku += ",${item.specifications[i]}"
            } else {
                sku += ",${item.specifications[i]}"
            }
        }
        tv_sku.text = sku
    }

    // Cuts a decimal string to at most two fraction digits without rounding, e.g. "12.3456"
    // becomes "12.34"; strings with no dot, or starting with one, come back unchanged.
    private fun formateString(price: String): String {
        var price = price
        if (price.contains(".") && !price.startsWith(".")) {
            val i = price.indexOf(".") + 3
            if (i < price.length) {
                price = price.substring(0, i)
            }
        }
        return price
    }

    private fun formateString1(price: Double): String {
        return String.format("%.2f", price)
    }


    // Receives true when a row holds a positive markup and false when its field is cleared or set
    // to zero.
    interface OnTextChangeListener {
        fun textChange(isEnable: Boolean)
    }
}
