/*
 * Shows a bottom popup where the user picks online payment or cash on delivery, with a horizontal
 * strip of payment channel icons underneath. The constructor stores the caller's method list and
 * listener. onCreate shows each option row only when the list holds its value id and marks the
 * last choice kept in GlobalVarUtils.payMethod. A tap on a row reports the matching entry to the
 * listener, writes the choice back to that shared value and dismisses the popup. Icon names come
 * from the BusinessGlobal JSON when it is non-empty, otherwise from a Firebase remote value, and
 * getDrawableId drops names that have no resource.
 */
package com.chaos.module_common_business.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.adapter.PayMethodIconAdapter
import com.chaos.module_common_business.model.PayWaysBean
import com.chaos.module_common_business.util.BusinessGlobal
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.BottomPopupView

/**
 * 选择支付方式
 */
class CommonPayMethodSelectPopView : BottomPopupView {
    var mContext: Context
    var listener: ISelectListener
    var methods: List<PayMethodLocalBean>
    var merchantNo: String = ""
    var mIconAdapter: PayMethodIconAdapter? = null

    constructor(
        mContext: Context,
        listener: ISelectListener,
        methods: List<PayMethodLocalBean>,
        merchantNo: String
    ) : super(mContext) {
        this.mContext = mContext
        this.listener = listener
        this.methods = methods
        this.merchantNo = merchantNo
    }

    override fun getImplLayoutId(): Int {
        return R.layout.common_pay_method_select
    }

    /**
     * Receives the chosen entry and a localized label: the pay_online string for value id 11, or
     * the cash_on_delivery string for value id 10.
     */
    interface ISelectListener {
        fun onSelect(payMethod: PayMethodLocalBean, desStr: String)
    }

    /**
     * onCreate only looks for value ids 11 and 10, so any other entry stays in the list but gets
     * no row.
     */
    data class PayMethodLocalBean(
        var valueId: String, // 10 11
        var subValueId: String,
        var name: String,
        var payMethod: String
    )

    override fun onCreate() {
        super.onCreate()
        val payMethodIds = methods.map { it.valueId }
        val payOnlineCl = findViewById<ConstraintLayout>(R.id.pay_online_cl)
        val gapLine = findViewById<View>(R.id.gap_line)
        val cashOffLine = findViewById<TextView>(R.id.cash_off_line)
        val payOnlineTips = findViewById<TextView>(R.id.pay_online_tips)
        val closeIv = findViewById<ImageView>(R.id.close_iv)
        val picRecycle = findViewById<RecyclerView>(R.id.pic_recycle)

        /**
         * The online row and its gap line share one condition, so a list holding only id 10 shows
         * just the cash row with no separator.
         */
        payOnlineCl.visibility = if (payMethodIds.contains("11")) VISIBLE else GONE
        gapLine.visibility = if (payMethodIds.contains("11")) VISIBLE else GONE
        cashOffLine.visibility = if (payMethodIds.contains("10")) VISIBLE else GONE

        /**
         * A value of 0 marks the online row and 1 marks the cash row. Any other non-empty value
         * clears both check marks, and an empty value leaves the drawables from the layout
         * unchanged.
         */
        val globalPayMethod = GlobalVarUtils.payMethod
        if (globalPayMethod.isNotEmpty()) {
            if (globalPayMethod == "0") {
                payOnlineTips.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.selectted, 0)
                cashOffLine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else if (globalPayMethod == "1") {
                payOnlineTips.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                cashOffLine.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.selectted, 0)
            } else {
                payOnlineTips.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                cashOffLine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

        closeIv.setOnClickListener {
            dismiss()
        }

        payOnlineCl.setOnClickListener {
            // Takes the first entry whose id is 11. This row is only visible when the list holds
            // such an entry.
            val payOnlineBean = methods.filter { it.valueId == "11" }[0]
            listener.onSelect(
                payOnlineBean,
                mContext.getString(R.string.pay_online)
            )
            // The value is stored after the callback, so the next popup opens with this row
            // checked.
            GlobalVarUtils.payMethod = "0"
            dismiss()
        }

        cashOffLine.setOnClickListener {
            // Takes the first entry whose id is 10. The cash row is only shown when such an entry
            // exists.
            val offLineBean = methods.filter { it.valueId == "10" }[0]
            listener.onSelect(
                offLineBean,
                mContext.getString(R.string.cash_on_delivery)
            )
            GlobalVarUtils.payMethod = "1"
            dismiss()
        }

        val picLayoutMan = LinearLayoutManager(context)
        picLayoutMan.orientation = LinearLayoutManager.HORIZONTAL
        picRecycle.layoutManager = picLayoutMan
        mIconAdapter = PayMethodIconAdapter()
        picRecycle.adapter = mIconAdapter
        picRecycle.addItemDecoration(ItemDecorationHorListNormal(context, 5))
        /**
         * A JSON string that, when non-empty, takes precedence over the Firebase list below.
         */
        val yumNowPayList = BusinessGlobal.payWayYumNowlist
        if (yumNowPayList.isNotEmpty()) {
            try {
                val yumNowPayBean = GsonUtils.fromJson(yumNowPayList, PayWaysBean::class.java)
                if (!yumNowPayBean?.payWays.isNullOrEmpty()) {
                    val iconsList: MutableList<String> = mutableListOf()
                    yumNowPayBean?.run {
                        this.payWays?.map {
                            // Each known channel code adds one or more icon names, and unknown or
                            // null codes add nothing. For example, codes 12 then 14 give four
                            // names in payWays order: wechat, visa, master, union.
                            when (it?.code) {
                                "12" -> {
                                    iconsList.add("ic_channel_wechat")
                                }
                                "15" -> {
                                    iconsList.add("ic_channel_aba")
                                }
                                "17" -> {
                                    iconsList.add("ic_channel_wing")
                                }
                                "14" -> {
                                    iconsList.add("ic_channel_visa")
                                    iconsList.add("ic_channel_master")
                                    iconsList.add("ic_channel_union")
                                }
                                "10" -> {
                                    iconsList.add("ic_channel_wallet")
                                }
                                "37" -> {
                                    iconsList.add("ic_channel_prince_sub")
                                }
                            }

                        }
                    }
                    val realIconsList: MutableList<String> = mutableListOf()
                    // Keeps only names that resolve to a drawable or mipmap, so the adapter never
                    // gets a name it cannot show.
                    iconsList.map {
                        if (getDrawableId(context, it) != 0) {
                            realIconsList.add(it)
                        }
                    }
                    // When no name resolves, the adapter keeps whatever data it already had.
                    if (realIconsList.isNotEmpty()) {
                        mIconAdapter?.setNewData(realIconsList)
                    }
                }
            } catch (e: Exception) {
            }
        } else {
            // Fallback used only when the BusinessGlobal string is empty. The remote value is
            // expected to be a JSON array of icon resource names.
            val payMethodIconList = FirebaseHelper.getInstance().getValue("pay_method_list")
            if (payMethodIconList != null) {
                val payMethodJson = payMethodIconList.asString()
                val payMethodList = try {
                    Gson().fromJson<List<String>>(payMethodJson,
                        object : TypeToken<List<String>>() {}.type)
                } catch (e: Exception) {
                    // Malformed JSON ends onCreate here. The click listeners and the adapter are
                    // already set, so the popup still works but shows no icons.
                    return
                }
                val realIconsList: MutableList<String> = mutableListOf()
                if (payMethodList != null) {
                    payMethodList.map {
                        if (getDrawableId(context, it) != 0) {
                            realIconsList.add(it)
                        }
                    }
                }
                if (realIconsList.isNotEmpty()) {
                    mIconAdapter?.setNewData(realIconsList)
                }
            }
        }
    }


    /**
     * Looks the name up first as a drawable and then as a mipmap in the app's own package. It
     * returns 0 when neither lookup finds it or a lookup throws. For example, a name that exists
     * only as a mipmap fails the first lookup and is found by the second.
     */
    fun getDrawableId(context: Context, drawableName: String?): Int {
        var id = 0
        id = try {
            context.resources.getIdentifier(drawableName, "drawable", context.packageName)
        } catch (e: java.lang.Exception) {
            0
        }
        if (id != 0) {
            return id
        }
        id = try {
            context.resources.getIdentifier(drawableName, "mipmap", context.packageName)
        } catch (e: java.lang.Exception) {
            0
        }
        return id
    }
}
