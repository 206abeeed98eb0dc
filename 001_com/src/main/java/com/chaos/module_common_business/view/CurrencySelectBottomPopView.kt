/*
 * Bottom sheet for choosing the display currency. On create it marks the list entry whose
 * currencySimple equals the saved exchange currency, then shows the list. Tapping a row makes it
 * the only chosen entry, posts an ExchangeRateEvent with its code on the default EventBus, and
 * closes the sheet. The choose flags are written into the list passed in, so the caller's beans
 * change too.
 */
package com.chaos.module_common_business.view

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.event.ExchangeRateEvent
import com.chaos.module_common_business.model.CurrencyBean
import com.lxj.xpopup.core.BottomPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import org.greenrobot.eventbus.EventBus

@NBSInstrumented
class CurrencySelectBottomPopView(
    val mContext: Context,
    var list: ArrayList<CurrencyBean>
) : BottomPopupView(mContext), View.OnClickListener {

    private var mAdapter: CurrencyAdapter? = null

    override fun getImplLayoutId(): Int {
        return R.layout.currency_select
    }

    override fun onCreate() {
        super.onCreate()

        val mCurrencyRv = findViewById<RecyclerView>(R.id.currency_rv)
        findViewById<TextView>(R.id.cancel_tv).setOnClickListener(this)

        mAdapter = CurrencyAdapter()
        mCurrencyRv.layoutManager = LinearLayoutManager(mCurrencyRv.context, LinearLayoutManager.VERTICAL, false)
        mCurrencyRv.adapter = mAdapter

        val currency = GlobalVarUtils.getExchangeCurrency()
        // With no saved currency nothing is preselected. Entries are not cleared here, so any
        // choose flag that is already true in the list stays set.
        if (currency.isNotEmpty()) {
            list.forEach { bean ->
                if (bean.currencySimple == currency) {
                    bean.choose = true
                }
            }
        }
        mAdapter?.setNewData(list)
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            list.forEach { bean ->
                bean.choose = false
            }
            // All flags are cleared first so exactly one entry ends up chosen. A null
            // currencySimple is posted as an empty string.
            list[position].choose = true
            EventBus.getDefault().post(ExchangeRateEvent(list[position].currencySimple ?: ""))
            mAdapter?.notifyDataSetChanged()
            dismiss()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancel_tv -> dismiss()
        }
    }


    /**
     * Renders one row per currency: name "US Dollar", symbol "$" and code "USD" become "US Dollar
     * ($|USD)".
     */
    class CurrencyAdapter(layoutId: Int = R.layout.currency_single) : BaseQuickAdapter<CurrencyBean, BaseViewHolder>(layoutId) {

        override fun convert(helper: BaseViewHolder, item: CurrencyBean) {
            val mIcon = helper.getView<View>(R.id.tag_iv)
            val mChoose = helper.getView<View>(R.id.other_cb)
            val mCodeTv = helper.getView<View>(R.id.tag_other_tv)

            helper.getView<TextView>(R.id.tag_other_tv).text = item.currencyName + " (" + item.currencySymbol + "|" + item.currencySimple + ")"

            // The flag icon is loaded only when flagImage is set, and a placeholder drawable is
            // used if loading fails.
            item.flagImage?.let {
                GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.tag_iv))
                    .setError(R.drawable.shadow_holder_place_45_45)
                    .setUrl(it)
                    .loadImage()
            }
            // A null choose flag shows as unchecked.
            helper.getView<CheckBox>(R.id.other_cb).isChecked = item.choose ?: false
        }
    }

}
