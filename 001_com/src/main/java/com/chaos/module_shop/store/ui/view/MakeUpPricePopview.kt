/*
 * Lets a seller raise the price of a set of SKUs by a fixed amount, by a percentage, or by both,
 * and previews the new prices live in a list. Three check boxes pick the mode, act as a radio
 * group and write operationType (1 price, 0 percentage, 2 both), while four number fields hold the
 * values. Debounced text changes and focus changes on those fields drive updateList, which
 * rewrites price.amount and fixedPrice on each SKU in skus and refreshes the adapter. Boolean tags
 * on the boxes and fields record which mode is active and which fields hold text, and updateButton
 * and changeConfirmStatus use them to enable confirm. Pressing confirm reports the mode and values
 * to the listener.
 */
package com.chaos.module_shop.store.ui.view

import android.widget.EditText
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.chaos.module_shop.R
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.InputFilter
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.DensityUtil
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_coolcash.common.view.CashierInputFilter
import com.chaos.module_shop.store.adapter.PriceSettingAdapter
import com.chaos.module_shop.store.model.MakingUpBean
import com.chaos.module_shop.store.model.SalerSkusBean
import com.chaos.module_shop.store.model.SalerSkusBeanItem
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.drawable.DrawableCreator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Looks the fixed-price field up again on each read instead of keeping it. It gives the same view
 * that edInPrice holds after onCreate.
 */
private val MakeUpPricePopview.editText1: EditText
    get() {
        return findViewById(R.id.et_price)
    }

/**
 * Description: 批量加价弹出一窗口
 */
class MakeUpPricePopview(context: Context, val isShowBatch: Boolean = false, val isShowSetting: Boolean, val title: String, val makingUp: MakingUpBean?, val skus: SalerSkusBean?, val listener: OnClickListener) : BottomPopupView(context) {
    /**
     * Mode code shared by the box listeners, the makingUp preset and confirm: 1 fixed price, 0
     * percentage, 2 both, and -1 before any mode is picked.
     */
    var operationType = -1 //操作类型

    /**
     * additionValue and additionPercent are written only by confirm, and only for the current
     * mode. For example, a percentage-only press leaves additionValue at its previous value.
     */
    var additionValue = 0.0  //加价值

    var additionPercent = 0.0  //加价百分比

    var cbInPrice: CheckBox? = null  //单选加价
    var cbInProportion: CheckBox? = null
    var cbInMix: CheckBox? = null
    var confirm: TextView? = null
    var edInPrice: EditText? = null  //按价格加价
    var edInPercent: EditText? = null //按比例加价
    var edMixPercent: EditText? = null
    var edMixPrice: EditText? = null
    /**
     * Last accepted percentage text. An out-of-range percentage is replaced by it.
     */
    var changeText: String = ""

    /**
     * mPriceValue and mPersentValue hold the last mix amount and the last mix percentage as a
     * fraction (25 typed gives 0.25). Each keeps its value while the other mix field is edited,
     * and both feed the mix formula.
     */
    var mPriceValue: Double = 0.0
    var mPersentValue: Double = 0.0
    var priceSettingAdapter: PriceSettingAdapter? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_make_up_price
    }

    enum class MakeUpType(type: Int) {
        in_price(0),  //按价格加价
        in_proportion(1),  //按比例加价
        in_mix(2);  //综合加价      两者都选
    }

    override fun onCreate() {
        super.onCreate()
        (findViewById<View>(R.id.iv_close)).clicks().subscribe { dismiss() }
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        val clDialogMakeUp = findViewById<View>(R.id.cl_layout)
        val layoutSelectType = findViewById<View>(R.id.layout_select_type)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        this.confirm = findViewById(R.id.tv_confirm)
        this.cbInPrice = findViewById(R.id.cb_in_price)
        this.cbInProportion = findViewById(R.id.cb_in_proportion)
        this.cbInMix = findViewById(R.id.cb_proportion_and_price)
        val cbBatch = findViewById<CheckBox>(R.id.cb_batch)

        this.edInPrice = findViewById(R.id.et_price)
        this.edInPercent = findViewById(R.id.et_percen)
        this.edMixPercent = findViewById(R.id.et_mix_percent)
        this.edMixPrice = findViewById(R.id.et_price_mix)
        if (!title.isNullOrEmpty()) {
            tvTitle.text = title
        }
        if (isShowBatch) {
            clDialogMakeUp.visibility = View.VISIBLE
        }
        // each sku's mark-up, which the seller may set on its own; the confirm goes with the amounts given
        priceSettingAdapter = PriceSettingAdapter(listener = object : PriceSettingAdapter.OnTextChangeListener {
            // The adapter's verdict on the entered amounts goes straight to the confirm button.
            override fun textChange(isEnable: Boolean) = changeConfirmStatus(isEnable)
        })
        recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        priceSettingAdapter?.bindToRecyclerView(recyclerView)
        priceSettingAdapter?.setNewData(skus)
        if (isShowSetting) {
            layoutSelectType.visibility = View.VISIBLE
        } else {
            layoutSelectType.visibility = View.GONE
        }

        // Checking a box unchecks the other two, which runs their listeners with false and clears
        // their tags. A box's tag is what updateList and updateButton read as that mode being
        // active.
        cbInPrice?.let {
            it.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    cbInProportion?.isChecked = false
                    cbInMix?.isChecked = false
                    operationType = 1 //按价格加价
                    cbInPrice?.tag = true
                    edInPrice?.text?.let {
                        if (it.isNotEmpty()) {
                        }
                    }
                } else {
                    cbInPrice?.tag = false
                }
                updateButton()
            }
        }

        cbInProportion?.let {
            it.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    cbInPrice?.isChecked = false
                    cbInMix?.isChecked = false
                    operationType = 0 //按比例加价
                    cbInProportion?.tag = true
                } else {
                    cbInProportion?.tag = false
                }
                updateButton()
            }
        }

        cbInMix?.let {
            it.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    cbInPrice?.isChecked = false
                    cbInProportion?.isChecked = false
                    operationType = 2 //综合加价
                    cbInMix?.tag = true
                } else {
                    cbInMix?.tag = false
                }
                updateButton()
            }
        }

        // Applies an earlier setting; makingUp.operationType must not be null here. Checking the
        // box runs its listener first, so operationType and the tag are set before the field is
        // filled, and the cursor goes to the end of the inserted number. This happens before the
        // text and focus listeners are attached at the end of onCreate.
        makingUp?.let { data ->
            operationType = data.operationType!!
            when (operationType) {
                1 -> {
                    cbInPrice?.isChecked = true
                    edInPrice?.setText(data.additionValue.toString())
                    data.additionValue?.toString()?.length?.let {
                        edInPrice?.setSelection(it)
                    }
                }
                0 -> {
                    cbInProportion?.isChecked = true
                    edInPercent?.setText(data.additionPercent.toString())
                    data.additionPercent?.toString()?.length?.let {
                        edInPercent?.setSelection(it)
                    }
                }
                2 -> {
                    cbInMix?.isChecked = true
                    edMixPercent?.setText(data.additionPercent.toString())
                    data.additionPercent?.toString()?.length?.let {
                        edMixPercent?.setSelection(it)
                    }

                    edMixPrice?.setText(data.additionValue.toString())
                    data.additionValue?.toString()?.length?.let {
                        edMixPrice?.setSelection(it)
                    }
                }
            }
        }
        // Confirm reads only the current mode's fields. An empty required field ends the press
        // before the listener hears anything. Otherwise both confirm and confirm1 are called, and
        // confirm1 also gets the whole skus list with batchCheck true.
        confirm?.let {
            it.setOnClickListener {
                when {
                    operationType == 0 -> {
                        if (edInPercent?.text.isNullOrEmpty()) {
                            edInPercent?.isFocusable = true
                            return@setOnClickListener
                        }
                        additionPercent = java.lang.Double.parseDouble(edInPercent?.text.toString())
                    }
                    operationType == 1 -> {
                        if (edInPrice?.text.isNullOrEmpty()) {
                            edInPrice?.isFocusable = true
                            return@setOnClickListener
                        }
                        additionValue = java.lang.Double.parseDouble(edInPrice?.text.toString())
                    }
                    operationType == 2 -> {
                        if (edMixPrice?.text.isNullOrEmpty() || edMixPercent?.text.isNullOrEmpty()) {
                            edMixPercent?.isFocusable = true
                            return@setOnClickListener
                        }
                        additionValue = java.lang.Double.parseDouble(edMixPrice?.text.toString())
                        additionPercent = java.lang.Double.parseDouble(edMixPercent?.text.toString())
                    }
                }
                listener?.confirm(operationType, additionValue, additionPercent)
                listener?.confirm1(skus, true, operationType, additionValue, additionPercent)
            }
        }
        setEditTextChangeListener(edInPrice)
        setEditTextChangeListener(edInPercent)
        setEditTextChangeListener(edMixPercent)
        setEditTextChangeListener(edMixPrice)
        addEditTextFocusChangeListener(edInPrice)
        addEditTextFocusChangeListener(edInPercent)
        addEditTextFocusChangeListener(edMixPercent)
        addEditTextFocusChangeListener(edMixPrice)
    }

    /**
     * Focusing the price or percentage field checks its box, and leaving it unchecks the box
     * again. A mix field can only check the mix box here, never uncheck it. On gaining focus the
     * field's text goes through updateList, so the preview follows the field in use.
     */
    fun addEditTextFocusChangeListener(editText: EditText?) {
        editText?.let {
            it.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                val id = v.id
                if (id == R.id.et_price) {
                    cbInPrice?.isChecked = hasFocus
                } else if (id == R.id.et_percen) {
                    cbInProportion?.isChecked = hasFocus
                } else if (id == R.id.et_mix_percent || id == R.id.et_price_mix) {
                    if (cbInMix?.isChecked == false) {
                        cbInMix?.isChecked = hasFocus
                    }
                }
                if (hasFocus) {
                    updateList(it)
                }
            }
        }
    }

    /**
     * Limits input with CashierInputFilter, then watches text changes on one shared stream. Each
     * change sets the field's tag at once: true when the field has text, false when it is empty,
     * and an empty field also disables confirm. Bursts of changes are collected until 300 ms pass
     * without typing and are then handled once.
     */
    fun setEditTextChangeListener(editText: EditText?) {
        val filters = arrayOf<InputFilter>(CashierInputFilter())
        editText?.let {
            it.filters = filters
        }

        // share() lets the same events fill the buffer and drive the debounce that closes each
        // buffer.
        val share = editText?.let {
            it.afterTextChangeEvents()
        }?.share()
        share?.let {
            it.subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        it.editable?.let {
                            if (it.length > 0) {
                                editText?.tag = true
                            } else {
                                editText?.tag = false
                                changeConfirmStatus(false)
                            }
                        }
                    }
                    .buffer(it.debounce(300, TimeUnit.MILLISECONDS))
                    .switchMap { Observable.just(it) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // empty input is left alone
                        val text: String = editText?.text?.let {
                            if (it.isEmpty()) {
                                return@subscribe
                            }
                            editText.text.toString()
                        } ?: ""
                        when (editText?.id) {
                            // Percentage fields are held to 0–1000. A whole number is stored as
                            // changeText. A value with more than two decimals is cut rather than
                            // rounded, so 12.345 becomes 12.34, and the cut text is stored and
                            // written back, which starts another pass.
                            R.id.et_percen, R.id.et_mix_percent -> {
                                var priceTemp: Double? = null
                                if (!text.isNullOrEmpty()) {
                                    priceTemp = java.lang.Double.parseDouble(text)
                                }
                                priceTemp?.let {
                                    if (it > 1000 || it < 0) {
                                        if (text != changeText) {
                                            editText?.setText(changeText)
                                        }
                                    } else {
                                        if (text.contains(".")) {
                                            val length = text.indexOf(".") + 3
                                            if (length < text.length) {
                                                changeText = text.substring(0, length)
                                                editText?.setText(changeText)
                                            }
                                        } else {
                                            changeText = text
                                        }
                                    }
                                }

                                // After any rewrite the cursor returns to the end of the field.
                                editText?.let { edit -> edit.setSelection(edit.text.length) }
                            }
                        }
                        // Every handled burst, for any field, ends in updateList.
                        editText?.let { edit -> updateList(edit) }
                    }
        }
    }

    /**
     * Recomputes the preview from one field's text, and empty text changes nothing. For each SKU
     * the base is bulkPrice.amount. price.amount receives the new unit price as text cut to two
     * decimals. fixedPrice receives the added amount rounded to two decimals by formateString.
     */
    private fun updateList(editText: EditText) {
        val text = editText.text?.toString()
        if (text?.isEmpty() == true) {
            return
        }
        when (editText.id) {
            R.id.et_price -> {
                // With the price mode active, each SKU's fixedPrice becomes the typed amount and
                // confirm is enabled, while price.amount is left as it is.
                if (cbInPrice?.tag == true && !text.isNullOrEmpty()) {
                    changeConfirmStatus(true)
                    skus?.forEach {
                        it.fixedPrice = edInPrice?.text?.toString()?.let { it1 -> java.lang.Double.parseDouble(it1) }
                    }
                } else {
                    // Otherwise price.amount is reset to the bulk price written as a Double ("5"
                    // becomes "5.0"), and fixedPrice still takes the typed amount.
                    skus?.forEach {
                        it.price.amount = it.bulkPrice?.amount?.let { it1 -> java.lang.Double.parseDouble(it1) }.toString()
                        it.fixedPrice = text?.let { it1 -> java.lang.Double.parseDouble(it1) }!!
                    }
                }
            }
            R.id.et_percen -> {
                // Example: with bulk 10 and 25 typed, price.amount = 10 × 1.25 = "12.5" and
                // fixedPrice = 10 × 0.25 = 2.5. The BigDecimal is built from the decimal text of
                // the fraction, so the product is exact before rounding.
                if (cbInProportion?.tag == true && !text.isNullOrEmpty()) {
                    changeConfirmStatus(true)
                    skus?.forEach {
                        //计算单价
                        var string = (java.lang.Double.parseDouble(it.bulkPrice.amount) * (1 + text!!.toDouble() / 100)).toString()
                        if (string.contains(".")) {
                            val length = string.indexOf(".") + 3
                            if (length < string.length) {
                                string = string.substring(0, length)
                            }
                        }
                        it.price.amount = string.toString()

                        //计算固定值
                        it.fixedPrice = formateString(BigDecimal(it.bulkPrice.amount).multiply(BigDecimal(java.lang.Double.toString((text!!.toDouble() / 100)))).toDouble())
                    }
                }
            }
            R.id.et_mix_percent -> {
                if (!text.isNullOrEmpty()) {
                    mPersentValue = text.toDouble() / 100
                }
                // Mix mode needs both fields, so this runs only when the mix price field has text,
                // using the last mPriceValue. With bulk 10, 25% and 3, price.amount = 10 × 1.25 +
                // 3 = "15.5" and fixedPrice = 2.5 + 3 = 5.5.
                if (cbInMix?.tag == true && !edMixPrice?.text.toString().isNullOrEmpty()) {
                    changeConfirmStatus(true)
                    skus?.forEach {
                        var string = (java.lang.Double.parseDouble(it.bulkPrice.amount) * (1 + mPersentValue) + mPriceValue).toString()
                        if (string.contains(".")) {
                            val length = string.indexOf(".") + 3
                            if (length < string.length) {
                                string = string.substring(0, length)
                            }
                        }
                        it.price.amount = string.toString()

                        //计算固定值
                        it.fixedPrice = formateString(BigDecimal(java.lang.Double.toString((java.lang.Double.parseDouble(it.bulkPrice.amount) * mPersentValue))).add(BigDecimal(mPriceValue)).toDouble())

                    }
                }
            }
            R.id.et_price_mix -> {
                if (!text.isNullOrEmpty()) {
                    mPriceValue = text.toDouble()
                }
                // This is the same formula, triggered from the price side, and it uses the last
                // mPersentValue.
                if (cbInMix?.tag == true && !edMixPercent?.text.isNullOrEmpty()) {
                    changeConfirmStatus(true)
                    skus?.forEach {
                        var string = (java.lang.Double.parseDouble(it.bulkPrice.amount) * (1 + mPersentValue) + mPriceValue).toString()
                        if (string.contains(".")) {
                            val length = string.indexOf(".") + 3
                            if (length < string.length) {
                                string = string.substring(0, length)
                            }
                        }
                        it.price.amount = string.toString()
                        //计算固定值
                        it.fixedPrice = formateString(BigDecimal(java.lang.Double.toString((java.lang.Double.parseDouble(it.bulkPrice.amount) * mPersentValue))).add(BigDecimal(mPriceValue)).toDouble())

                    }
                } else {
                    // While the percentage is still missing, the price field's tag records whether
                    // it has text and confirm stays disabled.
                    editText.tag = !text.isNullOrEmpty()
                    changeConfirmStatus(false)
                }
            }
        }
        // the skus' rows show the amounts now given to them
        priceSettingAdapter?.notifyDataSetChanged()
    }

    /**
     * Rounds to two decimals by formatting with %.2f under Locale.ENGLISH. The separator is then a
     * dot whatever the device locale, so parseDouble can read it back.
     */
    fun formateString(price: Double): Double {
        val format = String.format(Locale.ENGLISH, "%.2f", price)
        return java.lang.Double.parseDouble(format)
    }

    //更新确认按钮状态
    fun updateButton() {
        // Confirm is enabled only when the checked mode's fields hold text, judged from the tags:
        // price box with price field, percentage box with percentage field, or mix box with both
        // mix fields.
        if ((true == edInPrice?.tag && true == cbInPrice?.tag)) {
            changeConfirmStatus(true)
        } else if ((true == edInPercent?.tag && true == cbInProportion?.tag)) {
            changeConfirmStatus(true)
        } else if (true == edMixPrice?.tag && true == edMixPercent?.tag && true == cbInMix?.tag) {
            changeConfirmStatus(true)
        } else {
            changeConfirmStatus(false)
        }
    }

    @SuppressLint("HandlerLeak")
    inner class InputerHandler : Handler() {
        override fun handleMessage(msg: Message) {
            val editText = msg.obj as EditText
        }
    }

    /**
     * 修改确定按钮的状态
     */
    fun changeConfirmStatus(enable: Boolean) {
        // Both states use the same 20dp rounded background and differ only in fill colour and the
        // enabled flag. The drawable is built again on every call.
        if (enable) {
            val drawable = DrawableCreator.Builder().setCornersRadius(DensityUtil.dip2px(context, 20f).toFloat())
                    .setSolidColor(AppUtils.parseColor("#FF8F1A")).build()
            confirm?.background = drawable
            confirm?.isEnabled = true
        } else {
            val drawable = DrawableCreator.Builder().setCornersRadius(DensityUtil.dip2px(context, 20f).toFloat())
                    .setSolidColor(AppUtils.parseColor("#D6DBE8")).build()
            confirm?.background = drawable
            confirm?.isEnabled = false
        }
    }

    /**
     * Every method has an empty default body, so a caller overrides only what it needs. Each
     * accepted press calls both confirm and confirm1.
     */
    interface OnClickListener {
        fun confirm(operationType: Int? = null, additionValue: Double? = null, additionPercent: Double? = null) {}
        fun confirm1(skus: MutableList<SalerSkusBeanItem>? = null, batchCheck: Boolean? = null, operationType: Int? = null, additionValue: Double? = null, additionPercent: Double? = null){}
        fun showLoading() {}
        fun hideLoading() {}
    }
}
