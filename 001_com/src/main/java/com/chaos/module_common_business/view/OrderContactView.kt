/*
 * Builds a bottom popup that lists phone numbers to call for an order. The OrderPhoneBean list
 * passed in fills one list. Call-center entries parsed from the JSON in
 * BusinessGlobal.jssdkWhiteListCommon are split by entry name into two more lists. Every list
 * sends a tap to clickLs.onPhoneCall with the tapped number. All setup runs once in onCreate, and
 * later visibility blocks override earlier ones, so when phoneBeans passes
 * ValidateUtils.isValidate only the order list is shown.
 */
package com.chaos.module_common_business.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chaos.lib_common.utils.ValidateUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.module_common_business.R
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.rpc.bean.PhoneBean
import com.chaos.module_common_business.util.WhiteListBean
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.BottomPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * phoneBeans is read only inside onCreate, so assigning a new list after the popup is created does
 * not change what it shows.
 */
@NBSInstrumented
@SuppressLint("ViewConstructor","SetTextI18n")
class OrderContactView(
    context: Context,
    var phoneBeans: List<OrderPhoneBean>,
    var clickLs: IPhoneClickListener
) : BottomPopupView(context) {

    /**
     * Supplies the content layout whose views onCreate looks up by id.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_order_contact
    }

    override fun onCreate() {
        super.onCreate()
        val phoneRecycle = findViewById<RecyclerView>(R.id.phone_recycle)
        val newRecycle = findViewById<RecyclerView>(R.id.new_recycle)
        val centerRecycle = findViewById<RecyclerView>(R.id.center_recycle)
        val titleTv = findViewById<TextView>(R.id.title_tv)
        val bottomLine: View = findViewById(R.id.bottom_line)
        val bottomLine2: View = findViewById(R.id.bottom_line2)
        val closeIv = findViewById<ImageView>(R.id.close_iv)
        //老得
        val phoneAdapter = PhoneAdapter()
        phoneAdapter.bindToRecyclerView(phoneRecycle)
        phoneRecycle.layoutManager = LinearLayoutManager(context)
        phoneAdapter.setNewData(phoneBeans)
        // Reads the tapped item from the adapter's own data, so the number dialed matches the row
        // shown; a null item sends an empty string to onPhoneCall.
        phoneAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { _, _, position ->
                // 获取电话号码
                val phone = phoneAdapter.data[position]?.phone ?: ""
                clickLs.onPhoneCall(phone);
            }
        // Collects the beans whose name equals the localized deliveryman label, but only whether
        // any exist is used. For example, one such bean gives the title contact_merchant, and none
        // gives contact_customer.
        val result: MutableList<OrderPhoneBean> = ArrayList()
        for (orderPhoneBean in phoneBeans) {
            if (orderPhoneBean.name == context.getString(R.string.commone_contact_deliveryman)) {
                result.add(orderPhoneBean)
            }
        }

        if (result.isNotEmpty()) {
            titleTv.text = context.getString(R.string.contact_merchant)
        } else {
            titleTv.text = context.getString(R.string.contact_customer)
        }



        // Shows the order list and its divider only when ValidateUtils.isValidate accepts
        // phoneBeans; the last block of onCreate can hide bottomLine again.
        if (ValidateUtils.isValidate(phoneBeans)) {
            phoneRecycle.visibility = View.VISIBLE
            bottomLine.visibility = View.VISIBLE
        } else {
            phoneRecycle.visibility = View.GONE
            bottomLine.visibility = View.GONE
        }

        //新得
        val newAdapter = PhoneAdapterNew()
        newAdapter.bindToRecyclerView(newRecycle)
        val centerAdapter = PhoneAdapterNew()
        centerAdapter.bindToRecyclerView(centerRecycle)
        // Parses the shared whitelist JSON. A null result, or a missing apollo or callCenter,
        // leaves callCenterList null, so both number lists stay empty.
        val whiteListBean: WhiteListBean? = GsonUtils.fromJson(BusinessGlobal.jssdkWhiteListCommon, object : TypeToken<WhiteListBean>() {}.type)
        val callCenterList = whiteListBean?.apollo?.callCenter
        val centerNumberList: ArrayList<PhoneBean?> = ArrayList()
        val newNumberList: ArrayList<PhoneBean?> = ArrayList()
        // Sorts entries by exact name: callCenterNumbers go to centerNumberList and tempNumbers go
        // to newNumberList; entries with any other name are dropped.
        callCenterList?.forEach {
            if (it.name == "callCenterNumbers") {
                 centerNumberList.add(it)
            } else if (it.name == "tempNumbers") {
                 newNumberList.add(it)
            }
        }
        newRecycle.layoutManager = LinearLayoutManager(context)
        centerRecycle.layoutManager = LinearLayoutManager(context)
        // newRecycle shows the callCenterNumbers entries, while centerAdapter holds the
        // tempNumbers entries.
        newAdapter.setNewData(centerNumberList)
        newAdapter.onItemClickListener =BaseQuickAdapter.OnItemClickListener { _, _, position ->
            // 获取电话号码
            val phone = newAdapter.data[position]?.num ?: ""
            clickLs.onPhoneCall(phone);
        }

        if (newNumberList.isEmpty()){
            centerRecycle.visibility = View.GONE
        }else{
            centerRecycle.visibility = View.GONE
            centerAdapter.setNewData(newNumberList)
        }
        centerAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { _, _, position ->
                // 获取电话号码
                val phone = centerAdapter.data[position]?.num ?: ""
                clickLs.onPhoneCall(phone);
            }

        // Runs last, so it overrides the visibility set earlier. With valid phoneBeans, both
        // call-center lists and both dividers are hidden; for example, a single order phone leaves
        // only phoneRecycle visible.
        if (ValidateUtils.isValidate(phoneBeans)) {
            centerRecycle.visibility = View.GONE
            newRecycle.visibility = View.GONE
            bottomLine.visibility = View.GONE
            bottomLine2.visibility = View.GONE
        }
        closeIv.setOnClickListener {
            dismiss()
        }
    }

}
