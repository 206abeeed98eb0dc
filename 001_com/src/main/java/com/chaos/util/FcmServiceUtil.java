/*
 * Receives FCM tokens and data messages while the app runs. A new token goes to PushDtUtils when
 * the remote-config flag push_dt_more is on and the token is non-empty, and otherwise to PushUtil
 * on devices that RomUtil does not report as Xiaomi. A data message first triggers receipt
 * reporting and a spoken money notice. It is then offered in turn to ChatManager's IM handler, the
 * lottery check, an action-push popup and finally PushUtil.messageReceiver, and each early return
 * skips the later steps. Exceptions are swallowed throughout, so a failure only drops the rest of
 * that message.
 */
package com.chaos.util;

import android.content.Intent;
import android.text.TextUtils;

import com.chaos.lib_common.utils.FirebaseHelper;
import com.chaos.module_app.BaseRouteActivity;
import com.chaos.module_common_business.event.CMSEvent;
import com.chaos.module_common_business.event.MessageReadCheckEvent;
import com.chaos.module_common_business.model.PopPushBean;
import com.chaos.module_common_business.util.ActionPushUtils;
import com.chaos.module_common_business.util.PushDtUtils;
import com.chaos.module_common_business.util.PushStatics;
import top.maxim.im.common.utils.RomUtil;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import im.manager.ChatManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 前台推送信息
 */
public class FcmServiceUtil extends FirebaseMessagingService {
    private static final String TAG = FcmServiceUtil.class.getSimpleName();

    /**
     * FCM服务 创建
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * FCM服务 Token刷新或初始化
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // Any exception, for example from reading the remote-config value, silently skips
        // registering the token.
        try {
            // With the flag on but an empty token, the condition fails and the else branch runs,
            // so a non-Xiaomi device still calls updatePushData with that token.
            if(FirebaseHelper.getInstance().getValue("push_dt_more").asString().equals("on") &&  !TextUtils.isEmpty(s)){
                PushDtUtils.PushInfo.Companion.getInstance().updatePushEnable(PushDtUtils.PushType.fcm);
                PushDtUtils.INSTANCE.postPushToken(PushDtUtils.PushType.fcm,s);
            }else{
                if(!RomUtil.isXiaomi()) { //除了xiaomi 其他的走fcm通道
                    PushUtil.updatePushData("fcm",s);
                }
            }
        }catch (Exception e){

        }
    }

    /**
     * FCM服务 销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    /**
     * FCM服务 收到新消息
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        try {
            // Messages with no data payload are ignored entirely, including any notification part.
            if (message.getData().isEmpty()) {
                return;
            }

            try {
                // The read-check event and receipt report fire before any dispatch below, so they
                // happen even if the message is later consumed.
                if(message.getData().containsKey("bizId")){ // 如果有 bizId，上报一下
                    EventBus.getDefault().post(new MessageReadCheckEvent(1));
                    String bizId = message.getData().get("bizId");

                    String bizType = message.getData().get("bizType");
                    String templateNo = null;
                    try {
                        templateNo = message.getData().get("templateNo");
                    } catch (Exception e) {

                    }
                    PushStatics.statistics_receive(bizId,templateNo);//FCM收到推送，上报
                    // Only walletCashIn, which speaks with false, and merchantWalletCashIn, which
                    // speaks with true, announce money; any other bizType, or a missing one, does
                    // nothing here. The money and currency values are passed as read and may be
                    // null.
                    if(bizType!=null) {
                        //walletCashIn
                        if (bizType.equals("walletCashIn")){
                            String  currency = message.getData().get("currency");
                            PushUtil.speakReceiveMoney(message.getData().get("money"),currency,false);
                        }else {//merchantWalletCashIn
                            if (bizType.equals("merchantWalletCashIn")){
                                String  currency = message.getData().get("currency");
                                PushUtil.speakReceiveMoney(message.getData().get("money"),currency,true);
                            }
                        }
                    }
                }
            }catch (Exception e){
            }

            // Defaults to the empty string rather than null when bizId is absent, so
            // messageReceiver never gets a null bizId.
            String bizId = "";
            try {
                if(message.getData().containsKey("bizId")){
                    bizId = message.getData().get("bizId");
                }
            }catch (Exception e){

            }
            String title = message.getData().get("msgTitle");
            String description = message.getData().get("msgBody");
            // Holds the send time in epoch milliseconds as text, for example "1700000000000", and
            // is passed on as the msgType argument.
            String msgType = String.valueOf(message.getSentTime());
            // Reads the same msgTitle key as title, so both arguments carry the same value.
            String newMsgTitle = message.getData().get("msgTitle");
            String templateNo = message.getData().get("templateNo");
            String orderNo = message.getData().get("orderNo");
            String orderId = message.getData().get("orderId");
            String linkAddress = message.getData().get("linkAddress");
            String aggregateOrderNo ="";

            // If ChatManager treats the payload as an IM notification, nothing below runs: no
            // CMSEvent, no lottery check, no popup.
            if (ChatManager.getInstance().handlePushIMNotification(ChatManager.PushNotification.FCM_FRONT, this, null, message.getData(), null, BaseRouteActivity.class)) {
                return;
            }

            String code ="";
            // Only the key's presence matters for posting CMSEvent; an empty code value still
            // posts it.
            if(message.getData().containsKey("code")){
                code = message.getData().get("code");
                EventBus.getDefault().post(new CMSEvent());
            }

            String status = "";
            if(message.getData().containsKey("status")){
                status = message.getData().get("status");
            }

            try {
                if(message.getData().containsKey("aggregateOrderNo")){
                    aggregateOrderNo = message.getData().get("aggregateOrderNo");
                }
            }catch (Exception e){

            }
            //订单红包推送检测
            if(aggregateOrderNo!=null && !aggregateOrderNo.isEmpty()){
               PushUtil.checkLottery(aggregateOrderNo);
            }

            if(message.getData().containsKey("pushAction")){
                String pushAction = message.getData().get("pushAction");

                PopPushBean pop = ActionPushUtils.INSTANCE.getActionPushBean(pushAction, "FcmServiceUtil");
                // A non-null bean is posted on the EventBus as the popup and ends handling,
                // skipping messageReceiver.
                if(pop!= null){
                    EventBus.getDefault().post(pop);
                    return;
                }
            }

            // Fallback for every message not consumed above; values that were absent arrive as
            // null, except bizId, aggregateOrderNo, code and status, which default to "".
            PushUtil.messageReceiver(this, bizId, title, description, templateNo, orderNo, orderId, msgType, newMsgTitle, linkAddress,aggregateOrderNo,code,status);

        }catch (Exception e){
        }
    }
}
