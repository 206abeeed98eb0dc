/*
 * Binds each Sku row of a selection sheet: thumbnail, specification name, stock, unit price, and a
 * quantity field with minus and plus buttons. Batch settings passed to the constructor are read
 * once in init into a minimum quantity, a batch multiple and price tiers, which then drive the
 * hint text, the button steps and the price. Quantity edits flow through one TextWatcher per bind,
 * attached only while the field has focus or for the span of a button click. It writes the
 * quantity back into the Sku, reprices it, sets the button states and reports the row to the
 * listener. A local running count is shared by the watcher and both click handlers of the same
 * bind.
 */
package com.chaos.module_shop.main.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ValidateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.obj2Int
import com.chaos.module_shop.R
import com.chaos.module_shop.common.model.Sku
import com.chaos.module_shop.main.model.GoodsDetailBean
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlin.math.ceil

/**
 * sku窗口中价格
 */
@NBSInstrumented
class SkuProductAdapter(layoutResId: Int = R.layout.item_goods_sku_price, var mListener: OnSkuProductListener, val isDefault: Boolean = false,
                        val batchInfo: GoodsDetailBean.BatchPriceInfo? = null, val mode: Int = 0) : BaseQuickAdapter<Sku, BaseViewHolder>(layoutResId) {


    /**
     * Minimum order quantity, taken from the first price tier's start quantity; it stays 0 when
     * there are no tiers, so no non-negative quantity falls below it.
     */
    var mStartQuantity = 0

    /**
     * Required multiple for the quantity; 0 means no batch rule, and every batch branch checks for
     * 0 first, which also keeps getBatchNum from dividing by zero.
     */
    var mBatchNumber = 0

    /**
     * Price tiers read by updatePrice; set only when the batch info's tier list passes
     * ValidateUtils.isValidate.
     */
    var mPriceRanges: List<GoodsDetailBean.PriceRanges>? = null

    /**
     * Quantity field and add button of the row that last gained focus, written by the focus
     * listener in convert; this adapter's own code does not read them.
     */
    var mEditText: EditText? = null

    var mFouceImage: ImageView? = null


    /**
     * A batch number of 0 leaves mBatchNumber at its default of 0. The tier at index 0 is taken as
     * the starting tier.
     */
    init {
        if (batchInfo != null) {
            batchInfo.batchNumber?.toInt()?.apply {
                if (this != 0) mBatchNumber = this
            }
            // 阶梯价格
            if (ValidateUtils.isValidate(batchInfo.priceRanges)) {
                this.mPriceRanges = batchInfo.priceRanges
                mStartQuantity = batchInfo.priceRanges?.get(0)?.startQuantity?.toInt() ?: 0
            }
        }

    }


    override fun convert(helper: BaseViewHolder, item: Sku) {
        val buyTv: TextView? = helper.getView(R.id.tv_buy_start)
        val goodsIv: ImageView? = helper.getView(R.id.iv_goods)
        val nameTv: TextView? = helper.getView(R.id.tv_name)
        val availableTv: TextView? = helper.getView(R.id.tv_available)
        val priceTv: TextView? = helper.getView(R.id.tv_money)
        val storageTv: TextView? = helper.getView(R.id.tv_stock)
        val numberCl: View? = helper.getView(R.id.number_cl)
        // Running quantity shared by the watcher and both click handlers created in this bind; it
        // starts from the Sku's stored input.
        var funCurrentSum = item.inputNum?.toInt() ?: 0

        val addOrM: EditText? = helper.getView(R.id.need_sum_tv)

        val skuMinusIv: ImageView? = helper.getView(R.id.sku_minus_iv)
        val skuAddIv: ImageView? = helper.getView(R.id.sku_add_iv)

        // Read once at bind time, so onProductSum reports the position the row had when it was
        // bound.
        val step = helper.absoluteAdapterPosition

        GlideAdvancedHelper.getInstance(mContext, goodsIv)
                .setError(com.chaos.module_common_business.R.drawable.shadow_holder_place120_120)
                .setPlaceholder(com.chaos.module_common_business.R.drawable.shadow_holder_place120_120)
                .setUrl(item.thumbnail)
                .setCircle(false)
                .setCorner(5)
                .loadImage()

        // The price is derived only when the Sku has none, so a price already set by updatePrice
        // survives rebinding. quoteType "1" takes the Sku's own rolePrice; any other value takes
        // the first tier's.
        if (item.salePrice == null) {
            item.salePrice = if (batchInfo?.quoteType == "1") {    // 统一报价
                item.priceRange?.rolePrice
            } else {
                batchInfo?.priceRanges?.get(0)?.rolePrice   // 阶梯报价
            }
        }

        priceTv?.text = item.salePrice?.formatPrice()

        // The hint shows only for an in-stock row with a non-zero quantity. The minimum check also
        // needs a non-zero mode and mixWholeSale false; otherwise the batch rule applies, e.g.
        // mBatchNumber 6 with quantity 10 leaves remainder 4 and shows the batch hint, while 12
        // hides it.
        if (item.inputNum != "0" && item.isOutOfStock == false) {
            val number = item.inputNum?.toInt() ?: 0
            if (mode != 0 && batchInfo?.mixWholeSale == false && number < mStartQuantity) {
                buyTv?.visibility = View.VISIBLE
                buyTv?.text = mContext?.getString(R.string.minimum_amount, mStartQuantity.toString() + mContext?.getString(R.string.picece))
            } else {
                if (mBatchNumber != 0) {      // 批量购买
                    if (number % mBatchNumber != 0) {
                        buyTv?.visibility = View.VISIBLE
                        buyTv?.text = mContext?.getString(R.string.batch_number, mBatchNumber.toString() + mContext?.getString(R.string.picece))
                    } else {
                        buyTv?.visibility = View.GONE
                    }

                } else {
                    buyTv?.visibility = View.GONE
                }
            }

        } else {
            buyTv?.visibility = View.GONE
        }

        var specification = ""
        // Keeps the last entry of specifications as the name; an empty or null list leaves it
        // empty.
        item.specifications?.forEachIndexed { index, s ->
            if (index + 1 == item.specifications?.size) specification = s
        }
        if (isDefault) {
            nameTv?.text = mContext.getString(R.string.default_txt)
        } else {
            nameTv?.text = specification
        }
        // An isOutOfStock of null is handled like true: the unavailable label shows and the
        // quantity controls hide.
        if (item.isOutOfStock == false) {
            availableTv?.visibility = View.GONE
            numberCl?.visibility = View.VISIBLE
        } else {
            availableTv?.visibility = View.VISIBLE
            numberCl?.visibility = View.GONE
        }
        if (item.stock > 10) {
            storageTv?.text = "${mContext.getString(R.string.sku_storage)} :  > 10"
        } else {
            storageTv?.text = "${mContext.getString(R.string.sku_storage)} :  ${item.stock}"
        }

        // The watcher created below is not attached yet, so this setText does not run the quantity
        // logic.
        addOrM?.setText(item.inputNum.toString())

        if (addOrM != null) {
            val textWatcher: TextWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Runs on every text change while attached, including the setText calls made
                // inside it, so several passes can nest for one edit.
                override fun afterTextChanged(s: Editable?) {
                    val watcher: TextWatcher = this
                    s?.apply {
                        val number = this.length
                        //判断字符串是否以"0"开头
                        if (this.toString().startsWith("0")) {
                            // The watcher detaches itself so its own setText does not re-enter it
                            // mid-strip. A lone "0" is rewritten as "0" and goes no further, so no
                            // price update happens for it.
                            addOrM?.removeTextChangedListener(watcher)
                            //判断字符串长度是否大于1
                            if (number > 1) {
                                // Only one leading zero is removed per pass. The watcher is added
                                // back and run again on the stripped text, so "007" loses one zero
                                // per pass until the number is handled on the path below.
                                val inputText: String = this.subSequence(1, length).toString()
                                addOrM?.setText(inputText)
                                item.inputNum = inputText
                                funCurrentSum = inputText.toInt()
                            } else {
                                addOrM?.setText("0")
                                item.inputNum = "0"
                                funCurrentSum = 0
                            }
                            // 重新添加输入监听
                            addOrM?.addTextChangedListener(watcher)
                            // The nested pass completes the whole flow, listener call included;
                            // the outer pass then also reaches the selection, button and listener
                            // steps, so onProductSum runs once per pass.
                            if (number > 1) watcher.afterTextChanged(addOrM?.text)
                        } else {
                            // An emptied field is rewritten as "0"; with the watcher attached,
                            // that setText re-enters it and is handled by the leading-zero branch
                            // before this pass continues with a zero quantity.
                            if (number == 0) {
                                addOrM?.setText("0")
                                item.inputNum = "0"
                                funCurrentSum = 0
                            }
                            if (number > 0) {
                                val inputNum = s.obj2Int()

                                funCurrentSum = inputNum

                                // This minimum check depends on mixWholeSale only, not on mode.
                                if (inputNum < mStartQuantity && batchInfo?.mixWholeSale == false) {
                                    buyTv?.visibility = View.VISIBLE
                                    buyTv?.text = mContext?.getString(R.string.minimum_amount, mStartQuantity.toString() + mContext?.getString(R.string.picece))
                                } else {
                                    if (mBatchNumber != 0) {      // 批量购买
                                        if (inputNum % mBatchNumber != 0) {
                                            buyTv?.visibility = View.VISIBLE
                                            buyTv?.text = mContext?.getString(R.string.batch_number, mBatchNumber.toString() + mContext?.getString(R.string.picece))
                                        } else {
                                            buyTv?.visibility = View.GONE
                                        }

                                    } else {
                                        buyTv?.visibility = View.GONE
                                    }
                                }

                                // Clamping to stock: with stock 8 and input 12, the setText
                                // re-enters the watcher with "8", which recomputes the hint and
                                // sets funCurrentSum to 8 before this pass stores "8" in the Sku.
                                if (inputNum > item.stock) {
                                    addOrM?.setText(item.stock.toString())
                                    item.inputNum = item.stock.toString()
                                } else {
                                    item.inputNum = inputNum.toString()
                                }

                            } else {
                                funCurrentSum = 0
                                item.inputNum = funCurrentSum.toString()
                            }

                            // The price is updated only on the non-zero-prefix path. Stripping a
                            // leading zero runs the watcher again on the stripped text, and that
                            // pass updates the price.
                            updatePrice(item, priceTv!!)

                        }
                    }
                    // Keeps the cursor at the end after any rewrite of the text.
                    addOrM?.setSelection(addOrM.text.length)
                    // 设置是否可选
                    addEnable(funCurrentSum, skuMinusIv!!, skuAddIv!!, item.stock)

                    // Sends the bind-time position with the quantity string as now stored in the
                    // Sku.
                    mListener.onProductSum(step, item.currentSpecValueKey, item.inputNum)
                }
            }
            // The watcher is attached only while the field has focus, so text set from code
            // elsewhere does not run it; the focused row's field and add button are kept in the
            // adapter fields.
            addOrM?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    // 存储当前获得焦点的输入框及加按钮
                    mFouceImage = skuAddIv
                    mEditText = addOrM
                    addOrM?.addTextChangedListener(textWatcher) // 添加输入监听
                    addOrM?.setSelection(addOrM.text.length)
                    v?.postDelayed({
                    }, 300)
                } else {
                    // 失去焦点
                    addOrM?.removeTextChangedListener(textWatcher) // 移除输入框监听
                }
            }

            // Attaches the watcher around its own setText so the new value takes the same hint,
            // price and listener path as typed input, then detaches it. With a batch rule the
            // stored quantity is first moved to a multiple, e.g. batch 6 and quantity 10 gives 6,
            // and one batch is then taken off, giving 0.
            skuMinusIv?.setOnClickListener {
                val number: Int = item.inputNum?.toInt() ?: 0
                addOrM?.addTextChangedListener(textWatcher)
                if (mBatchNumber != 0) {      // 批量购买
                    funCurrentSum = getBatchNum(number, mBatchNumber)
                    funCurrentSum -= mBatchNumber
                    addOrM?.setText(funCurrentSum.toString())
                } else {
                    funCurrentSum--
                    addOrM?.setText(funCurrentSum.toString())
                }
                // A result below zero is reset to 0.
                if (funCurrentSum < 0) {
                    funCurrentSum = 0
                    addOrM?.setText("0")
                }
                item.inputNum = funCurrentSum.toString()
                addEnable(funCurrentSum, skuMinusIv!!, skuAddIv!!, item.stock)
                addOrM?.removeTextChangedListener(textWatcher)
            }

            // With a batch rule the quantity is moved to a multiple and one batch added; if that
            // exceeds stock the step is dropped, e.g. batch 6, quantity 6, stock 10 gives 12 > 10,
            // so it stays 6. Without a batch rule the watcher attached here clamps the new value
            // to stock.
            skuAddIv?.setOnClickListener {
                val number: Int = item.inputNum?.toInt() ?: 0
                addOrM?.addTextChangedListener(textWatcher)
                if (mBatchNumber != 0) {      // 批量购买
                    funCurrentSum = getBatchNum(number, mBatchNumber)
                    funCurrentSum += mBatchNumber

                    if (funCurrentSum > item.stock) {    // 若累加超出库存，取原始值
                        funCurrentSum = getBatchNum(number, mBatchNumber)
                    }

                    addOrM?.setText(funCurrentSum.toString())
                } else {
                    funCurrentSum++
                    addOrM?.setText(funCurrentSum.toString())
                }
                item.inputNum = funCurrentSum.toString()
                addEnable(funCurrentSum, skuMinusIv!!, skuAddIv!!, item.stock)

                addOrM?.removeTextChangedListener(textWatcher)
            }
        }

        // Sets the button states for the bound quantity before any edit.
        addEnable(funCurrentSum, skuMinusIv!!, skuAddIv!!, item.stock)

        skuAddIv.requestFocus()

    }

    /**
     * 阶梯价格，重新调整价格
     */
    fun updatePrice(item: Sku, tvPrice: TextView) {
        // Repricing applies only when mixWholeSale is exactly false and the quote is not uniform;
        // with a null mixWholeSale the bind-time price stays. The quantity is read from the Sku,
        // so callers must store the new input first, as the watcher does.
        if (batchInfo?.mixWholeSale == false) {      // 不允许混批 ， 重新更新价格
            if (batchInfo?.quoteType != "1") {   // 不是统一报价，重新调整价格
                val inputNum = item.inputNum?.toInt() ?: 0
                // The price starts from the first tier, as at bind time. Tiers are then scanned in
                // list order, and every tier whose start quantity has been reached overwrites the
                // price. With ascending start quantities, the highest tier reached is the one
                // shown, and a quantity below every tier keeps the first tier's price.
                mPriceRanges?.firstOrNull()?.let {
                    item.salePrice = it.rolePrice
                    tvPrice.text = item.salePrice.formatPrice()
                }
                // Example: tiers starting at 1, 10 and 50 with quantity 12 pass the first two
                // checks, so the second tier's price is the one left shown.
                mPriceRanges?.forEach {
                    if (inputNum >= (it.startQuantity?.toInt() ?: 0)) {
                        item.salePrice = it.rolePrice
                        tvPrice.text = item.salePrice.formatPrice()
                    }
                }
            }
        }
    }


    /**
     * 控制加/减按钮显示
     *
     * @param currentSum 当前需求量
     * @param minusView  减按钮
     * @param addView    加按钮
     * @param stock      总库存
     */
    fun addEnable(currentSum: Int, minusView: ImageView, addView: ImageView, stock: Int) {

        // The branches are tried in order, so zero quantity with zero stock matches the second and
        // leaves add enabled. With stock 5: quantity 3 enables both, 0 disables minus, 5 disables
        // add.
        if (currentSum < stock && currentSum > 0) {
            minusView.setImageResource(R.mipmap.sku_minu_on)
            addView.setImageResource(R.mipmap.sku_add_on)

            addView.isEnabled = true
            minusView.isEnabled = true
        } else if (currentSum <= 0) {
            minusView.setImageResource(R.mipmap.sku_minu_off)
            addView.setImageResource(R.mipmap.sku_add_on)

            minusView.isEnabled = false
            addView.isEnabled = true
        } else if (currentSum >= stock) {
            minusView.setImageResource(R.mipmap.sku_minu_on)
            addView.setImageResource(R.mipmap.sku_add_off)

            addView.isEnabled = false
            minusView.isEnabled = true
        }
    }


    fun getBatchNum(originVal: Int, batchNum: Int): Int {
        // originVal / batchNum is integer division, so the fraction is dropped before ceil and the
        // result is the quantity rounded down to a multiple: 10 and 6 give 6, 12 and 6 give 12.
        // Callers pass a non-zero batchNum.
        return (ceil((originVal / batchNum).toDouble()) * batchNum).toInt()
    }

    /**
     * Callback to the owning screen; this adapter calls only onProductSum, once per watcher pass,
     * with the row position, the Sku's spec key and its quantity string.
     */
    interface OnSkuProductListener {
        fun updateRecyclerHeight(isNormal: Boolean)
        fun onProductSum(position: Int, specValueKey: String?, inputNum: String?)
    }

}
