/*
 * Builds a bottom sheet for choosing who to contact about an order. It shows or hides each row by
 * comparing every OrderPhoneBean's name with a localized label string. In onCreate each text/icon
 * pair gets the same click behaviour. The mRider pair opens an IM chat route for the merchant
 * entry. The mMerchant pair either dials the first entry in group mode or opens an
 * OrderContactView of deliveryman entries. The mCustom pair opens an
 * OrderCustomerServiceSelectView, and numbers picked in nested popups flow back through
 * clickLs.onPhoneCall.
 */
package com.chaos.module_common_business.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chaos.module_common_business.R
import com.chaos.module_common_business.util.IMUtil
import com.chaos.module_common_business.util.RouteUtil
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation

/**
 * 联系商家、骑手、客服选择弹窗
 */
class OrderContactTypeSelectView(
    context: Context,
    var groupShow: Boolean,
    var phoneBeans: MutableList<OrderPhoneBean>,
    var clickLs: IPhoneClickListener
    ) : BottomPopupView(context) {

    /**
     * The layout inflated here supplies every view id that onCreate looks up.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_order_contact_type_select
    }

    override fun onCreate() {
        super.onCreate()

        // The lookups come after super.onCreate() so the layout exists. The mRider* views are
        // driven by merchant entries and the mMerchant* views by deliveryman entries, as the
        // filters and click handlers below show.
        var mRiderTv = findViewById<TextView>(R.id.rider_tv)
        var mMerchantTv = findViewById<TextView>(R.id.merchant_tv)
        var mCustomTv = findViewById<TextView>(R.id.custom_tv)

        var mRiderIv = findViewById<ImageView>(R.id.rider_iv)
        var mMerchantIv = findViewById<ImageView>(R.id.merchant_iv)
        var mCustomIv = findViewById<ImageView>(R.id.custom_iv)
        var mCloseIv = findViewById<ImageView>(R.id.close_iv)
        //联系商家
        val merchants = phoneBeans.filter { bean ->
            bean.name == context.getString(R.string.commone_contact_merchant)
        }
        // Matching is exact string equality with the localized label, so a bean whose name is in
        // another wording leaves this row hidden.
        if (merchants.isNotEmpty()) {
            mRiderTv.visibility = View.VISIBLE
            mRiderIv.visibility = View.VISIBLE
        } else {
            mRiderTv.visibility = View.GONE
            mRiderIv.visibility = View.GONE
        }

        //联系骑手
        val riders = phoneBeans.filter { bean ->
            bean.name == context.getString(R.string.commone_contact_deliveryman)
        }
        if (riders.isNotEmpty()) {
            mMerchantTv.visibility = View.VISIBLE
            mMerchantIv.visibility = View.VISIBLE
        } else {
            mMerchantTv.visibility = View.GONE
            mMerchantIv.visibility = View.GONE
        }

        // Group mode overrides both checks above: the mRider row is always hidden, and the
        // mMerchant row is always shown, even when no deliveryman entry exists.
        if (groupShow) {
            mRiderTv.visibility = View.GONE
            mRiderIv.visibility = View.GONE
            mMerchantTv.visibility = View.VISIBLE
            mMerchantIv.visibility = View.VISIBLE
        }

        //点击联系骑手
        mMerchantTv.clicks()
            .subscribe {
                // The sheet is dismissed first, so it is gone before the dial callback or the
                // follow-up popup appears.
                dismiss()
                if (groupShow) {
                    // In group mode the rider row dials the first entry directly, if there is one.
                    phoneBeans.firstOrNull()?.let { clickLs.onPhoneCall(it.phone) }
                } else {
                    //点击后以弹窗弹出骑手
                    val riderLists = phoneBeans.filter { bean ->
                        bean.name == context.getString(R.string.commone_contact_deliveryman)
                    }
                    // Only deliveryman entries reach OrderContactView, and the number chosen there
                    // returns through showSubContactView's relay listener.
                    showSubContactView(riderLists as MutableList<OrderPhoneBean>)
                }

            }

        //点击联系骑手
        mMerchantIv.clicks()
            .subscribe {
                // The icon repeats the text row's behaviour, so tapping either gives the same
                // result.
                dismiss()
                if (groupShow) {
                    phoneBeans.firstOrNull()?.let { clickLs.onPhoneCall(it.phone) }
                } else {
                    val riderLists = phoneBeans.filter { bean ->
                        bean.name == context.getString(R.string.commone_contact_deliveryman)
                    }
                    showSubContactView(riderLists as MutableList<OrderPhoneBean>)
                }

            }
        //点击联系商家
        mRiderTv.clicks()
            .subscribe {
                dismiss()
                // With an empty list, the tap only closes the sheet.
                if (phoneBeans.isNotEmpty()) {
                    var operatorNo = ""
                    var phoneNo = ""
                    var number = ""
                    // The loop never stops early, so when several beans carry the merchant name,
                    // the last one's id, phone and orderNo are the ones used.
                    phoneBeans.forEach { item ->
                        if (item.name == context.getString(R.string.commone_contact_merchant)) {
                            operatorNo = item.id
                            phoneNo = item.phone
                            number = item.orderNo
                        }
                    }
                    //IM场景入参
                    val routerParams = IMUtil.routeUrlParams(IMUtil.SCENE_YUMNOW_DELIVERY,"YumNow")


                    // The order number is inserted into a localized template and sent as the
                    // prefilled chat text.
                    val tipsDefault = String.format(context.getString(R.string.rider_im_prepare_send), number)

                    // operatorType is fixed at 9, and IMUtil's scene parameters are spliced
                    // between it and phoneNo before RouteUtil.getValidRoute receives the string.
                    val router =
                        "SuperApp://SuperApp/im?operatorNo=${operatorNo}&operatorType=9$routerParams&phoneNo=${phoneNo}&prepareSendTxt= ${tipsDefault}"
                    RouteUtil.getValidRoute(router)
                }
            }

        //点击联系商家
        mRiderIv.clicks()
            .subscribe {
                // This mirrors the mRiderTv handler, so the icon and the label open the same chat.
                dismiss()
                if (phoneBeans.isNotEmpty()) {
                    var operatorNo = ""
                    var phoneNo = ""
                    var number = ""
                    phoneBeans.forEach { item ->
                        if (item.name == context.getString(R.string.commone_contact_merchant)) {
                            operatorNo = item.id
                            phoneNo = item.phone
                            number = item.orderNo
                        }
                    }
                    //IM场景入参
                    val routerParams = IMUtil.routeUrlParams(IMUtil.SCENE_YUMNOW_DELIVERY,"YumNow")

                    val tipsDefault = String.format(context.getString(R.string.rider_im_prepare_send), number)
                    val router =
                        "SuperApp://SuperApp/im?operatorNo=${operatorNo}&operatorType=9$routerParams&phoneNo=${phoneNo}&prepareSendTxt= ${tipsDefault}"
                    RouteUtil.getValidRoute(router)
                }
            }

        //点击联系客服
        mCustomTv.clicks()
            .subscribe {
                dismiss()
                // Customer service receives the full unfiltered list along with groupShow.
                showCustomerServiceView(phoneBeans)
            }

        //点击联系客服
        mCustomIv.clicks()
            .subscribe {
                dismiss()
                showCustomerServiceView(phoneBeans)
            }

        // This runs after the group-mode block and is not undone by it. In group mode with zero or
        // one entry, the customer-service row is hidden.
        if (groupShow && phoneBeans.size <= 1) {
            //联系客服
            mCustomTv.visibility = View.GONE
            mCustomIv.visibility = View.GONE
        }

        mCloseIv.setOnClickListener { dismiss() }

    }

    /**
     * 联系客服
     */
    private fun showCustomerServiceView(phoneLists: MutableList<OrderPhoneBean>) {
        // Tapping outside closes the popup, and dragging is disabled, so it can only be closed by
        // a tap or its own controls.
        XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromBottom) //动画效果
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(
                OrderCustomerServiceSelectView(
                    context,
                    groupShow,
                    phoneLists,
                    object : IPhoneClickListener {
                        // The relay forwards the chosen number to the listener given to this
                        // sheet, so the caller never deals with the nested popup directly.
                        override fun onPhoneCall(phone: String) {
                            clickLs.onPhoneCall(phone)
                        }
                    })
            )
            .show()
    }

    /**
     * 联系商家/骑手
     */
    private fun showSubContactView(phoneLists: MutableList<OrderPhoneBean>) {
        // This uses the same popup settings as showCustomerServiceView, but shows OrderContactView
        // with the list it was given.
        XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromBottom) //动画效果
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(
                OrderContactView(
                    context,
                    phoneLists,
                    object : IPhoneClickListener {
                        override fun onPhoneCall(phone: String) {
                            clickLs.onPhoneCall(phone)
                        }
                    })
            )
            .show()
    }
}
