/*
 * A bottom popup either collects a ride rating or shows a past one read-only when viewDetails is
 * true. In rating mode, the three level buttons share one pattern: each stores rateType, loads the
 * labels of the matching RateListBean into RateAdapter, restyles the views and re-checks the
 * submit button. Text edits and label taps also go through checkButton, which alone decides
 * whether submit is enabled. Submit passes rateType, the trimmed text and the selected labels to
 * onCallback, then dismisses.
 */
package com.chaos.taxi.ride.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chaos.lib_common.utils.ToastUtil
import com.chaos.taxi.R
import com.chaos.taxi.common.utils.TaxiConst
import com.chaos.taxi.order.adapter.RateAdapter
import com.chaos.taxi.ride.model.RateBean
import com.chaos.taxi.ride.model.RateListBean
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.KeyboardUtils

/**
 *    desc : 评分
 */
class RideRatePopupView(
    context: Context,
    private var rateType: Int,
    private var viewDetails: Boolean,
    private var rateList: List<RateListBean>?,
    private val onCallback: (type: Int, content: String, bean: List<RateBean?>?) -> Unit
) : BottomPopupView(context) {

    /**
     * Assigned in onCreate before the programmatic performClick near the end, so the level
     * handlers always reach a live adapter.
     */
    private var rateAdapter: RateAdapter? = null

    /**
     * Kept as a field rather than a local so checkButton can toggle it from any listener.
     */
    private var btnSubmit: TextView? = null

    //文本最大长度
    val maxLength = 100

    override fun getImplLayoutId(): Int = R.layout.layout_ride_rate_popup

    override fun onCreate() {
        super.onCreate()

        //评分
        val groupRate = findViewById<Group>(R.id.group_rate)
        //评价详情
        val groupDetail = findViewById<Group>(R.id.group_detail)
        //logo
        val ivLogo = findViewById<ImageView>(R.id.iv_logo)
        //评价
        val tvContent = findViewById<TextView>(R.id.tvContent)
        //详情评价内容
        val tvInput = findViewById<TextView>(R.id.tvInput)
        //差评标识
        val ivAwful = findViewById<ImageView>(R.id.iv_awful)
        //中评标识
        val ivSoso = findViewById<ImageView>(R.id.iv_soso)
        //好评标识
        val ivExcellent = findViewById<ImageView>(R.id.iv_excellent)
        //全选
        val checkBox = findViewById<CheckBox>(R.id.checkBox)
        //输入
        val editText = findViewById<EditText>(R.id.editText)
        //内容
        val tvSubTitle = findViewById<TextView>(R.id.tvSubTitle)
        //几个字
        val tvNum = findViewById<TextView>(R.id.tvNum)
        //Recycler
        val recycler = findViewById<RecyclerView>(R.id.recycler)
        //差评
        val btnAwful = findViewById<TextView>(R.id.btn_awful)
        //中评
        val btnSoso = findViewById<TextView>(R.id.btn_soso)
        //好评
        val btnExcellent = findViewById<TextView>(R.id.btn_excellent)
        //提交
        btnSubmit = findViewById(R.id.btnSubmit)

        findViewById<ImageView>(R.id.btnClose).setOnClickListener {
            dismiss()
        }

        // In details mode only the detail group is visible, so the level buttons, the checkbox and
        // the input stay hidden.
        if (viewDetails) {
            groupRate.visibility = View.GONE
            groupDetail.visibility = View.VISIBLE
        }

        btnSubmit?.setOnClickListener {
            // Disabled before the callback runs so a second tap cannot submit again before dismiss
            // takes effect.
            btnSubmit?.isEnabled = false
            // The elvis branch runs only when the adapter or its data is null, and then sends an
            // empty list; otherwise the filtered list is sent, possibly empty.
            rateAdapter?.data?.filter { it.selected }?.let {
                onCallback.invoke(rateType, editText.text.toString().trim(), it)
            } ?: onCallback.invoke(rateType, editText.text.toString().trim(), emptyList())
            dismiss()
        }

        //点击差评
        btnAwful.setOnClickListener {
            btnAwful.setTextColor(ContextCompat.getColor(context, R.color.color_FC2040))
            btnSoso.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
            btnExcellent.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
            // Overwrites the constructor value, so the callback reports the level clicked last.
            rateType = TaxiConst.Keys.RATE_AWFUL
            // Uses the first entry with a matching commentType; with no match, both the adapter
            // and the subtitle receive null.
            val bean: RateListBean? = rateList?.find { it.commentType == rateType }
            rateAdapter?.setNewData(bean?.commentLabelContentList)
            tvSubTitle.text = bean?.commentTypeText
            editText.hint = context.getString(R.string.taxi_rate_14)
            editText.clearFocus()
            KeyboardUtils.hideSoftInput(editText)
            ivAwful.visibility = View.VISIBLE
            checkBox.visibility = View.GONE
            ivSoso.visibility = View.GONE
            ivExcellent.visibility = View.GONE
            // Re-checked on every level change because only the awful level needs text or a label
            // before it can submit.
            checkButton(editText.length())
        }

        //点击中评
        btnSoso.setOnClickListener {
            btnSoso.setTextColor(ContextCompat.getColor(context, R.color.color_FC2040))
            btnAwful.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
            btnExcellent.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
            rateType = TaxiConst.Keys.RATE_SOSO
            val bean: RateListBean? = rateList?.find { it.commentType == rateType }
            rateAdapter?.setNewData(bean?.commentLabelContentList)
            tvSubTitle.text = bean?.commentTypeText
            editText.hint = context.getString(R.string.taxi_rate_15)
            editText.clearFocus()
            KeyboardUtils.hideSoftInput(editText)
            ivSoso.visibility = View.VISIBLE
            checkBox.visibility = View.GONE
            ivAwful.visibility = View.GONE
            ivExcellent.visibility = View.GONE
            checkButton(editText.length())
        }

        //点击好评
        btnExcellent.setOnClickListener {
            btnExcellent.setTextColor(ContextCompat.getColor(context, R.color.color_FC2040))
            btnAwful.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
            btnSoso.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
            rateType = TaxiConst.Keys.RATE_EXCELLENT
            val bean: RateListBean? = rateList?.find { it.commentType == rateType }
            rateAdapter?.setNewData(bean?.commentLabelContentList)
            tvSubTitle.text = bean?.commentTypeText
            editText.hint = context.getString(R.string.taxi_rate_09)
            editText.clearFocus()
            KeyboardUtils.hideSoftInput(editText)
            ivExcellent.visibility = View.VISIBLE
            // The select-all checkbox appears only for the excellent level.
            checkBox.visibility = View.VISIBLE
            ivSoso.visibility = View.GONE
            ivAwful.visibility = View.GONE
            checkButton(editText.length())
        }

        //选中或取消
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            rateAdapter?.data?.forEachIndexed { _, bean ->
                bean.selected = isChecked
            }
            // Every row's flag changed, so the whole list is redrawn rather than single items.
            rateAdapter?.notifyDataSetChanged()
        }

        //输入
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the raw length before clamping; pasting 120 characters briefly reads
                // 120/100 until afterTextChanged trims it.
                tvNum.text = "${s?.length ?: 0}/${maxLength}"
            }

            override fun afterTextChanged(s: Editable?) {
                // Over-long text is cut to its first 100 characters, the cursor moves to the end
                // and a toast is shown; the setText call fires this watcher again with length 100,
                // which passes the check, so it does not loop.
                if ((s?.length ?: 0) > maxLength) {
                    editText.setText(s?.subSequence(0, maxLength))
                    editText.setSelection(maxLength)
                    ToastUtil.showToast(
                        context?.getString(R.string.taxi_rate_17)
                            ?: ""
                    )
                }
                checkButton(s?.length ?: 0)
            }

        })

        rateAdapter = RateAdapter(context)
        //点击item
        rateAdapter?.setOnItemClickListener { _, _, position ->
            val item = rateAdapter!!.getItem(position)
            // Flips the tapped label, treating a null item or flag as unselected.
            item?.selected = !(item?.selected ?: false)
            rateAdapter?.notifyItemChanged(position)
            editText.clearFocus()
            // A label tap can satisfy the awful rule, so the submit state is re-evaluated here.
            checkButton(editText.length())
        }
        //设置列表
        recycler.layoutManager = GridLayoutManager(context, 2)
        recycler.adapter = rateAdapter

        // Each entry's labels are disabled so they cannot be toggled; because every pass
        // overwrites tvInput and the adapter, the last entry in rateList is the one shown.
        if (viewDetails) {
            rateList?.forEach { bean ->
                bean.commentLabelContentList?.forEach { info ->
                    info.enable = false
                }
                tvInput.text = bean.commentContent
                rateAdapter?.setNewData(bean.commentLabelContentList)
            }
            // Picks the icon and text from rateType; awful and so-so share taxi_rate_05, and any
            // other value keeps the layout defaults.
            when (rateType) {
                TaxiConst.Keys.RATE_AWFUL -> {
                    ivLogo.setImageResource(R.mipmap.ic_taxi_rate_awful)
                    tvContent.setText(R.string.taxi_rate_05)
                }

                TaxiConst.Keys.RATE_SOSO -> {
                    ivLogo.setImageResource(R.mipmap.ic_taxi_rate_soso)
                    tvContent.setText(R.string.taxi_rate_05)
                }

                TaxiConst.Keys.RATE_EXCELLENT -> {
                    ivLogo.setImageResource(R.mipmap.ic_taxi_rate_excellent)
                    tvContent.setText(R.string.taxi_rate_03)
                }
            }

        } else {
            // Clears any selected flags left in rateList so a new rating starts with no labels
            // chosen.
            rateList?.forEach { bean ->
                bean.commentLabelContentList?.forEach { info ->
                    info.selected = false
                }
            }
            // Simulates a tap on the button for the initial rateType so the click handler sets
            // colours, labels, hint and submit state; an unmatched type leaves all of these unset.
            when (rateType) {
                TaxiConst.Keys.RATE_AWFUL -> btnAwful.performClick()
                TaxiConst.Keys.RATE_SOSO -> btnSoso.performClick()
                TaxiConst.Keys.RATE_EXCELLENT -> btnExcellent.performClick()
            }
        }


    }

    /**
     * For any level but awful, submit is always enabled; for awful it needs text (length above 0)
     * or at least one selected label. Example: awful with empty text and no labels gives disabled,
     * and ticking one label gives enabled.
     */
    internal fun checkButton(length: Int) {
        if (rateType != TaxiConst.Keys.RATE_AWFUL) {
            btnSubmit?.isEnabled = true
            return
        }
        if (length > 0) {
            btnSubmit?.isEnabled = true
            return
        }
        var enable = false
        rateAdapter?.data?.forEach {
            if (it.selected) {
                enable = true
                // This acts like a continue, so the loop still visits the remaining items; enable
                // stays true either way.
                return@forEach
            }
        }
        btnSubmit?.isEnabled = enable
    }
}
