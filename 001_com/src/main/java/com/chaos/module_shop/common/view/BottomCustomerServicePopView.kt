/*
 * A bottom popup that lists customer service phone numbers, plus an optional merchant number, and
 * returns the chosen one to the caller. onCreate fills in the number views and attaches this popup
 * as their click handler. onClick maps the tapped view to an index from 0 to 3 and passes the
 * trimmed text it displays to OnSelectListener after dismissing. Because the displayed text is
 * read back, any formatting from PhoneUtils.callNumFilter reaches the caller.
 */
package com.chaos.module_shop.common.view

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.chaos.lib_common.utils.PhoneUtils
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_shop.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnSelectListener

class BottomCustomerServicePopView(var mContext: Context, var listener: OnSelectListener,var merchantPhone:String,var showMerchantPhone:Boolean =false) : BottomPopupView(mContext), View.OnClickListener {

    override fun getImplLayoutId(): Int {
        return R.layout.customer_service_view
    }

    override fun onCreate() {
        super.onCreate()

        val tvMerchantTitle = findViewById<TextView>(R.id.tv_merchant_title)
        val tvMerchantPhone = findViewById<TextView>(R.id.tv_merchant_phone)
        val relMerchant = findViewById<RelativeLayout>(R.id.rel_merchant)

        if (showMerchantPhone) {
            //是否有商户电话
            relMerchant.visibility = View.VISIBLE
            tvMerchantTitle.visibility = View.VISIBLE
            tvMerchantPhone.visibility = View.VISIBLE

            // An empty number shows a placeholder and attaches no click listener, so the
            // placeholder can never be reported as a number.
            if (merchantPhone.isNullOrEmpty()) {
                tvMerchantPhone.text = mContext.getString(R.string.no_contact_number)

            } else {
                // The filtered number is what the view shows and what onClick later reads back.
                val newNumber = PhoneUtils.callNumFilter(merchantPhone)
                tvMerchantPhone.text = newNumber
                tvMerchantPhone.setOnClickListener(this)

            }
        } else {
            tvMerchantTitle.visibility = View.GONE
            relMerchant.visibility = View.GONE
        }

        // These numbers are fixed in code, and each one is made clickable through the shared
        // onClick.
        findViewById<TextView>(R.id.tv_cellcard_phone).apply {
            text = "010000000"
        }.setOnClickListener(this)

        findViewById<TextView>(R.id.tv_smart_service_phone).apply {
            text = "0100000001"
        }.setOnClickListener(this)

        findViewById<TextView>(R.id.tv_metfone_service_phone).apply {
            text = "0100000002"
        }.setOnClickListener(this)



    }

    override fun onClick(v: View?) {
        val tvCellcardPhone = getTextView(R.id.tv_cellcard_phone)
        val tvSmartServicePhone = getTextView(R.id.tv_smart_service_phone)
        val tvMerchantPhone = getTextView(R.id.tv_merchant_phone)
        val tvMetfoneServicePhone = getTextView(R.id.tv_metfone_service_phone)
        // Clicks on views with any other id are ignored and leave the popup open.
        when (v?.id) {
            R.id.tv_cellcard_phone -> {
                dismiss()
                listener.onSelect(0, tvCellcardPhone?.text.toString().trim())
            }

            R.id.tv_smart_service_phone -> {
                dismiss()
                listener.onSelect(1, tvSmartServicePhone?.text.toString().trim())
            }

            R.id.tv_merchant_phone -> {
                dismiss()
                listener.onSelect(2, tvMerchantPhone?.text.toString().trim())
            }

            R.id.tv_metfone_service_phone->{
                dismiss()
                listener.onSelect(3, tvMetfoneServicePhone?.text.toString().trim())
            }
        }
    }

}
