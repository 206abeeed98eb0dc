/*
 * Shows a bottom sheet of ways to contact support about an order: an optional invite row, an
 * online chat row and a customer service row. The chat row opens a Telegram link when imGroupId is
 * null or empty, and an in-app group chat otherwise. Its icon and texts switch on the same test.
 * The customer service row opens a second bottom sheet, chosen by isDelivery, that lists
 * phoneBeans and forwards the picked number to clickLs. Each click handler set here closes this
 * sheet.
 */
package com.chaos.module_common_business.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.R
import com.chaos.module_common_business.util.IMUtil
import com.fenmemex.im.callback.IMCallback
import com.fenmemex.im.model.ConversationInfo
import com.fenmemex.im.model.ResponseBean
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import im.manager.ChatManager

class OrderContactChannelSelectView : BottomPopupView {
    var phoneBeans: List<OrderPhoneBean>

    var clickLs: IPhoneClickListener

    /**
     * Passed on to whichever secondary sheet showContactTypeView or showCustomerServiceView
     * builds.
     */
    var groupShow = false
    /**
     * Selects both the link used by startTelegram and the secondary sheet that the customer
     * service row opens.
     */
    var isDelivery = false
    var imGroupId: String?
    var i: InviteSupportClickListener? = null

    constructor(
        context: Context,
        imGroupId: String?,
        phoneBeans: List<OrderPhoneBean>,
        clickLs: IPhoneClickListener,
        groupShow: Boolean = false,
        isDelivery: Boolean = false,
        i: InviteSupportClickListener? = null,
    ) : super(context) {
        this.imGroupId = imGroupId
        this.phoneBeans = phoneBeans
        this.clickLs = clickLs
        this.groupShow = groupShow
        this.isDelivery = isDelivery
        this.i = i
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_order_contact_channel_select
    }

    override fun onCreate() {
        super.onCreate()
        // The invite row is made visible and clickable only when an invite listener was supplied.
        // The listener runs before the sheet is dismissed.
        if(i!=null){
            findViewById<View>(R.id.cl_customer_invite).apply {
                visibility = View.VISIBLE
                setOnClickListener { i?.onClick();this@OrderContactChannelSelectView.dismiss() }
            }
        }


        val ivTelegram = findViewById<ImageView>(R.id.iv_telegram)
        val tvTemplate = findViewById<TextView>(R.id.tv_template)
        val tvTemplateHint = findViewById<TextView>(R.id.tv_template_hint)
        // TextUtils.isEmpty treats null and "" alike, so both select the Telegram icon and texts.
        // The click handler below repeats the same test to pick the action.
        if(TextUtils.isEmpty(imGroupId)){
            ivTelegram.setImageResource(R.mipmap.ic_telegram_channel)
            tvTemplate.text = resources.getString(R.string.telegram_online_customer_service_wm)
            tvTemplateHint.text = resources.getString(R.string.fast_fast_response_wm)
        }else{
            ivTelegram.setImageResource(R.mipmap.ic_contact_online)
            tvTemplate.text = resources.getString(R.string.contact_online)
            tvTemplateHint.text = ""
        }

        findViewById<View>(R.id.cl_telegram).apply {
            // clicks() emits one item per tap, and the sheet is dismissed before the chosen
            // channel opens.
            clicks().subscribe {
                dismiss()
                if(TextUtils.isEmpty(imGroupId)){
                    this@OrderContactChannelSelectView.startTelegram()
                }else{
                    IMUtil.routeUrlParams("SCENE_YUMNOW_ARBITRAL", "YumNow")
                    // A null group id is passed as an empty string, although this branch runs only
                    // when imGroupId is non-empty. Failures to open the chat show their message
                    // in a toast.
                    ChatManager.openMessageGroupWOWNOWIM(this@OrderContactChannelSelectView.context,
                        imGroupId?:"",
                        null, "","",null, object : IMCallback<ResponseBean<ConversationInfo>?> {
                            override fun onError(messasge: String?) {
                                ToastUtil.showToast(messasge)
                            }
                            override fun onFail(messasge: String?) {
                                ToastUtil.showToast(messasge)
                            }
                            // A successful open needs no further action from this sheet.
                            override fun onSucc(bean: ResponseBean<ConversationInfo>?) {

                            }
                        })
                }

            }
        }
        findViewById<View>(R.id.cl_customer_server).apply {
            clicks().subscribe {
                dismiss()
                // When isDelivery is true the customer service list opens, and otherwise the
                // contact type picker opens. Both receive the same phoneBeans.
                if (isDelivery) {
                    this@OrderContactChannelSelectView.showCustomerServiceView(phoneBeans)
                } else
                    this@OrderContactChannelSelectView.showContactTypeView(phoneBeans)
            }
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
    }

    private fun startTelegram() {
        // Only isDelivery chooses between the two fixed links. The intent is sent with ACTION_VIEW
        // to whichever app handles it.
        val telegramIntent: Intent = if (isDelivery) {
            Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/sample_notification_bot"))
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/sample_cs_bot"))
        }
        context.startActivity(telegramIntent)
    }

    //联系方式选择
    private fun showContactTypeView(phoneBeans: List<OrderPhoneBean>) {
        // toMutableList hands the picker its own list, so changes it makes to the list do not
        // touch phoneBeans.
        val selectView: OrderContactTypeSelectView = OrderContactTypeSelectView(context,groupShow, phoneBeans.toMutableList(), object : IPhoneClickListener {
                override fun onPhoneCall(phone: String) {
                    clickLs.onPhoneCall(phone)
                }
            })
        // The sheet slides in from the bottom, closes on a touch outside and has dragging turned
        // off. showCustomerServiceView uses the same settings.
        XPopup.Builder(context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(selectView)
            .show()
    }

    //客服列表
    private fun showCustomerServiceView(phoneLists: List<OrderPhoneBean>) {
        // This sheet gets phoneLists as it is, unlike the contact type picker, which gets a copy.
        // The picked number goes straight to clickLs.
        val selectView = OrderCustomerServiceSelectView(context,groupShow, phoneLists,
            object : IPhoneClickListener {
                override fun onPhoneCall(phone: String) {
                    clickLs.onPhoneCall(phone)
                }
            })
        XPopup.Builder(context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(selectView)
            .show()
    }

}
