/*
 * Connects the voice-call module to the IM layer through static hooks. config() installs callbacks
 * on CallService, VoiceCallActivity, the IM ChatManager and WOWNOWIMClient, plus two statistics
 * listeners. Call state from the call UI becomes IM messages, and incoming IM call messages drive
 * popups, auto-reject and statistics records. Every hook captures the context and isDebugLog given
 * to config, so config must run before a call starts, and each later run replaces all hooks. The
 * call overloads funnel into one method that forwards to Config.INSTANCE.call, while the small
 * setters write process-wide static flags.
 */
package com.chaos.lib_common.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.fenmemex.im.callback.IMCallback;
import com.quanera.im.tcp.IMSocketService;
import com.quanera.im.tcp.MessageRequest;
import com.quanera.im.tcp.WOWNOWIMClient;
import com.quanera.im.util.ImPopupManager;
import com.quanera.voidecall.CallService;
import com.quanera.voidecall.CallService.Companion.CallType;
import com.quanera.voidecall.Config;
import com.quanera.voidecall.FloatingWindowVoiceCall;
import com.quanera.voidecall.VoiceCallActivity;

import im.manager.IMServiceManager;

import top.maxim.im.bmxmanager.ChatManager;
import top.maxim.im.common.utils.SharePreferenceUtils;

/**
 * Has only static methods, and every setting it changes lives in static fields of other classes,
 * so each change affects the whole process.
 */
public class VoiceCallConfig {

    //config mIsAutoTranslate
    public static void setIsAutoTranslate(boolean isTranslate){
        // Writes straight into a static field of IMServiceManager; nothing is stored here, so the
        // value holds only for the current process.
        IMServiceManager.mIsAutoTranslate = isTranslate;
    }

    // 配置断线检测间隔，大于5秒才开启检测
    public static void configDisConnect(long checkDisConnectTimeMillis){
        // The threshold is strictly above 5000 ms, and there is no else branch. For example, 30000
        // enables checking and sets a 30000 ms interval. Both 5000 and 0 leave the current state
        // as it is, so they never switch checking off once it is on.
        if(checkDisConnectTimeMillis > 5 * 1000){
            IMSocketService.Companion.setCheckDisConnectTime(true);
            // Only the enabled flag goes to shared preferences; the interval on the next line is
            // held in memory only.
            SharePreferenceUtils.getInstance().putIsCheckDisConnectTime(true);
            //配置检测间隔时间
            IMSocketService.Companion.setCheckDisConnectTimeMillis(checkDisConnectTimeMillis);
        }
    }

    /**
     * true becomes 30000 ms, which passes the check in the long overload. false becomes 0, which
     * that overload ignores, so false leaves any earlier setting unchanged.
     */
    public static void configDisConnect(boolean isCheckDisConnectTimeMillis){
        configDisConnect(isCheckDisConnectTimeMillis ? 30 * 1000 : 0);
    }

    //Config language  切换UI界面文字语言
    public static void configLanguage(Language language) {
        // A switch on a null enum throws NullPointerException, so language must not be null.
        switch (language) {
            case LANGUAGE_EN:
                VoiceCallActivity.language = VoiceCallActivity.languageEn;
                break;
            case LANGUAGE_ZH:
                VoiceCallActivity.language = VoiceCallActivity.languageZh;
                break;
            case LANGUAGE_KM:
                VoiceCallActivity.language = VoiceCallActivity.languageKm;
                break;
        }
    }

    //configEnableFloatingWindowVoiceCall 开启或关闭语音通话浮窗
    public static void configEnableFloatingWindowVoiceCall(boolean enable) {
        // config() also calls this with its isFloatingWindowVoiceCall argument.
        FloatingWindowVoiceCall.Companion.setEnableFloatingWindowVoiceCall(enable);
    }

    /**
     * The values context and isDebugLog are captured by every callback installed below. context is
     * used to stop ringtones and as the fallback popup context, and isDebugLog gates each Log.d
     * call. checkDisConnectTimeMillis goes through the same over-5-seconds rule as
     * configDisConnect(long).
     */
    public static void config(Context context, boolean isDebugLog, boolean isFloatingWindowVoiceCall, long checkDisConnectTimeMillis){
        //configDebugLog 配置是否控制台输出日志
        Config.INSTANCE.setDebugLog(isDebugLog);

        //configDisConnect 配置断线检测时间
        configDisConnect(checkDisConnectTimeMillis);

        //configEnableFloatingWindowVoiceCall 开启或关闭语音通话浮窗
        configEnableFloatingWindowVoiceCall(isFloatingWindowVoiceCall);

        //语音通话状态通知，转发为 IM 消息
        CallService.Companion.setMVoiceCallCallBack(new CallService.Companion.VoiceCallCallBack() {
            // Overload with chat context. If chatId or chatType is null or 0, it sends nothing,
            // and only TIMEOUT stops the ringtone. Otherwise it maps the action onto
            // ChatManager.CallType, and only CALL goes on to be sent. Example: REJECT with chatId
            // 42 sets type to REJECT, then returns at the check against CALL.
            @Override
            public void onNotification(String fromOperatorNo, String toOperatorNo, String channelName, CallService.Companion.CallType callAction, Long chatId, Integer chatType,  boolean isTimeOut) {
                // Each null check comes before its == 0 comparison, and || short-circuits, so
                // unboxing never meets a null.
                if(chatId == null || chatId == 0 || chatType == null || chatType == 0) {
                    if(isDebugLog) Log.d("VoiceCallback", "onNotification chatId or chatType is null, return");
                    // Unlike the if chain below, this switch throws on a null callAction.
                    switch (callAction) {
                        case TIMEOUT:
                            // Stops the looping ringtone through the config context, then again
                            // through the popup activity when that weak reference is set and still
                            // holds one.
                            ImPopupManager.INSTANCE.stopSystemRingtoneLooping(context);
                            if (IMServiceManager.mImPopupManagerActivity != null && IMServiceManager.mImPopupManagerActivity.get() != null){
                                Context ac = IMServiceManager.mImPopupManagerActivity.get();
                                ImPopupManager.INSTANCE.stopSystemRingtoneLooping(ac);
                            }
                            break;
                    }
                    return;
                }
                // type stays null for any action outside the five listed, and null is not CALL, so
                // such actions return at the type check.
                ChatManager.CallType type = null;
                if (CallType.CALL == callAction) {
                    type = ChatManager.CallType.CALL;
                } else if (CallType.CALL_REPEAT == callAction) {
                    type =  ChatManager.CallType.CALL_REPEAT;
                } else if (CallType.REJECT == callAction) {
                    type =  ChatManager.CallType.REJECT;
                } else if (CallType.CANCEL == callAction) {
                    type =  ChatManager.CallType.CANCEL;
                } else if (CallType.TIMEOUT == callAction) {
                    type =  ChatManager.CallType.TIMEOUT;
                    ImPopupManager.INSTANCE.stopSystemRingtoneLooping(context);
                    if (IMServiceManager.mImPopupManagerActivity != null && IMServiceManager.mImPopupManagerActivity.get() != null){
                        Context ac = IMServiceManager.mImPopupManagerActivity.get();
                        ImPopupManager.INSTANCE.stopSystemRingtoneLooping(ac);
                    }
                    // With isTimeOut false, TIMEOUT still falls through to the check against CALL
                    // and returns there. Either way no message is sent for TIMEOUT; this branch
                    // only matters for stopping the ringtone.
                    if(isTimeOut){
                        return;
                    }
                }
                if(type != ChatManager.CallType.CALL){
                    if(isDebugLog) Log.d("VoiceCallback", "onNotification callType is not CALL,");
                    return;
                }
                // Reporting has two stages. onSucc tells the service the message started and
                // registers a per-message callback under its message id. onFail and onError report
                // failure with the library's own text.
                ChatManager.getInstance().sendMessageWithVoiceCall(fromOperatorNo, toOperatorNo,
                        channelName, type, chatId, chatType,
                        new IMCallback<MessageRequest>() {
                            @Override
                            public void onSucc(MessageRequest request) {
                                // The service instance is read again in each callback, and each
                                // callback does nothing when it is null.
                                if (CallService.Companion.getInstance() != null) {
                                    CallService.Companion.getInstance().onNotificationStart(request.getMessageId(), fromOperatorNo, toOperatorNo, channelName, callAction);
                                    // This callback gives the later outcome for this message id.
                                    // Success calls onNotificationSuccess, while onTimeOut and
                                    // onFail pass the fixed strings "timeOut" and "fail" to
                                    // onNotificationFailure.
                                    WOWNOWIMClient.INSTANCE.setIMMessageCallback(request.getMessageId(), new WOWNOWIMClient.IMMessageCallback() {
                                        @Override
                                        public void onResult(boolean isSuccess, MessageRequest messageRequest) {
                                            // When isSuccess is false, neither success nor failure
                                            // is reported.
                                            if (CallService.Companion.getInstance() != null && isSuccess)
                                                CallService.Companion.getInstance().onNotificationSuccess(messageRequest.getMessageId(), fromOperatorNo, toOperatorNo, channelName, callAction);
                                        }

                                        @Override
                                        public void onTimeOut(MessageRequest messageRequest) {
                                            if (CallService.Companion.getInstance() != null) {
                                                String failMessage = "timeOut";
                                                CallService.Companion.getInstance().onNotificationFailure(failMessage, fromOperatorNo, toOperatorNo, channelName, callAction);
                                            }
                                        }

                                        @Override
                                        public void onFail(MessageRequest messageRequest) {
                                            if (CallService.Companion.getInstance() != null) {
                                                String failMessage = "fail";
                                                CallService.Companion.getInstance().onNotificationFailure(failMessage, fromOperatorNo, toOperatorNo, channelName, callAction);
                                            }
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFail(String errMsg) {
                                if (CallService.Companion.getInstance() != null) {
                                    String failMessage = errMsg;
                                    CallService.Companion.getInstance().onNotificationFailure(failMessage, fromOperatorNo, toOperatorNo, channelName, callAction);
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                if (CallService.Companion.getInstance() != null) {
                                    String failMessage = msg;
                                    CallService.Companion.getInstance().onNotificationFailure(failMessage, fromOperatorNo, toOperatorNo, channelName, callAction);
                                }
                            }
                        });
            }

            // Overload without chat context. TIMEOUT always stops the ringtone and returns,
            // whatever isTimeOut says. Every other action is sent, including REJECT and CANCEL. An
            // action outside the five is sent with a null type. Example: CANCEL is sent as a
            // CANCEL message.
            @Override
            public void onNotification(String fromOperatorNo, String toOperatorNo, String channelName, CallService.Companion.CallType callAction, boolean isTimeOut) {
                ChatManager.CallType type = null;
                if (CallType.CALL == callAction) {
                    type = ChatManager.CallType.CALL;
                } else if (CallType.CALL_REPEAT == callAction) {
                    type =  ChatManager.CallType.CALL_REPEAT;
                } else if (CallType.REJECT == callAction) {
                    type =  ChatManager.CallType.REJECT;
                } else if (CallType.CANCEL == callAction) {
                    type =  ChatManager.CallType.CANCEL;
                } else if (CallType.TIMEOUT == callAction) {
                    //超时只停止铃声，不发送消息
                    type =  ChatManager.CallType.TIMEOUT;
                    ImPopupManager.INSTANCE.stopSystemRingtoneLooping(context);
                    if (IMServiceManager.mImPopupManagerActivity != null && IMServiceManager.mImPopupManagerActivity.get() != null){
                        Context ac = IMServiceManager.mImPopupManagerActivity.get();
                        ImPopupManager.INSTANCE.stopSystemRingtoneLooping(ac);
                    }
                    return;
                }
                // Uses the same two-stage reporting as the chat overload above, only without
                // chatId and chatType.
                ChatManager.getInstance().sendMessageWithVoiceCall(fromOperatorNo, toOperatorNo,
                        channelName, type,
                        new IMCallback<MessageRequest>() {
                            @Override
                            public void onSucc(MessageRequest request) {
                                if (CallService.Companion.getInstance() != null) {
                                     CallService.Companion.getInstance().onNotificationStart(request.getMessageId(), fromOperatorNo, toOperatorNo, channelName, callAction);
                                     WOWNOWIMClient.INSTANCE.setIMMessageCallback(request.getMessageId(), new WOWNOWIMClient.IMMessageCallback() {
                                        @Override
                                        public void onResult(boolean isSuccess, MessageRequest messageRequest) {
                                            if (CallService.Companion.getInstance() != null && isSuccess)
                                                CallService.Companion.getInstance().onNotificationSuccess(messageRequest.getMessageId(), fromOperatorNo, toOperatorNo, channelName, callAction);
                                        }

                                        @Override
                                        public void onTimeOut(MessageRequest messageRequest) {
                                            if (CallService.Companion.getInstance() != null) {
                                                String failMessage = "timeOut";
                                                CallService.Companion.getInstance().onNotificationFailure(failMessage, fromOperatorNo, toOperatorNo, channelName, callAction);
                                            }
                                        }

                                        @Override
                                        public void onFail(MessageRequest messageRequest) {
                                            if (CallService.Companion.getInstance() != null) {
                                                String failMessage = "fail";
                                                CallService.Companion.getInstance().onNotificationFailure(failMessage, fromOperatorNo, toOperatorNo, channelName, callAction);
                                            }
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFail(String errMsg) {
                                if (CallService.Companion.getInstance() != null) {
                                    String failMessage = errMsg;
                                    CallService.Companion.getInstance().onNotificationFailure(failMessage, fromOperatorNo, toOperatorNo, channelName, callAction);
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                if (CallService.Companion.getInstance() != null) {
                                    String failMessage = msg;
                                    CallService.Companion.getInstance().onNotificationFailure(failMessage, fromOperatorNo, toOperatorNo, channelName, callAction);
                                }
                            }
                        });
            }
        });
        // Assigns the static hook on the call screen, so only the last config() call's hook is
        // active.
        VoiceCallActivity.mVoiceCallCallBack = new VoiceCallActivity.VoiceCallCallBack() {

            @Override
            public void onJoinChannelSuccess(String myOperatorNo, String otherOperatorNo, String channelName) {
                if (isDebugLog) Log.d("VoiceCallback", "onJoinChannelSuccess myOp:" + myOperatorNo + " otherOp:" + otherOperatorNo + " channelName:" + channelName);
                // Dismisses the incoming-call popup only while it is showing; joining the channel
                // makes it redundant.
                if (ImPopupManager.INSTANCE.isShowingCall())
                    ImPopupManager.INSTANCE.disShowVoiceCall();
            }

            @Override
            public void onDestroy() {
                if (isDebugLog) Log.d("VoiceCallback", "onDestroy VoiceCallActivity");
                // Clears the flag that the "call" action and call()'s onSuccess set to true, then
                // sends a cancel message.
                IMServiceManager.mQUANERAOpenVoiceActivity = false;
                ChatManager.getInstance().sendMessageWithVoiceCallCancel();
            }

            @Override
            public void answerOrRejectCall(String myOperatorNo, String otherOperatorNo, String channelName, boolean isAnswer) {
                if (isDebugLog) Log.d("VoiceCallback", "answerOrRejectCall isAnswer:" + isAnswer + " myOp:" + myOperatorNo + " otherOp:" + otherOperatorNo + " channelName:" + channelName);
                // Only the config context is used here, unlike the timeout paths, which also stop
                // the ringtone through the popup activity.
                ImPopupManager.INSTANCE.stopSystemRingtoneLooping(context);
            }
        };
        // Fully qualified because the imported ChatManager, from top.maxim, has the same simple
        // name.
        im.manager.ChatManager.getInstance().mVoiceCallCallBack = new im.manager.ChatManager.VoiceCallCallBack() {
            @Override
            public void call(String myOperatorNo, String otherOperatorNo, String channelName, boolean isCalled, boolean isShowFloatingWindow, String callId, Long chatId, int chatType) {
                // When a call screen already exists, the request is dropped and no callback is
                // told.
                if (VoiceCallActivity.mIns != null) {
                    // 已有通话界面，不重复发起
                    return;
                }
                // Passes a null callback, so only the statistics record in call()'s onSuccess
                // runs.
                VoiceCallConfig.call(context, myOperatorNo, otherOperatorNo, channelName, isCalled, isShowFloatingWindow, callId, chatId, chatType, null);
            }

            @Override
            public void rejected(String myOperatorNo, String otherOperatorNo, String callId) {
                //只处理发给本人的消息
                if(!SharePreferenceUtils.getInstance().getUserNo().equals(otherOperatorNo)){
                    if(isDebugLog) Log.d("VoiceCallback", "收到非本人的拒接消息，忽略处理 toOperatorNo:" + otherOperatorNo);
                    return;
                }
                if (VoiceCallActivity.mIns != null) {
                    // With no call screen open, the reject has no effect here.
                    VoiceCallActivity.mIns.outsideCall(callId);
                }
            }

            @Override
            public Activity getVoiceActivity() {
                return VoiceCallActivity.mIns;
            }

            @Override
            public Boolean checkVoiceCallFloatingShowing() {
                // Returns false when no service is running, instead of throwing.
                return CallService.Companion.getInstance() != null && CallService.Companion.getInstance().isShowingFloatingWindow();
            }
        };

        // Handles incoming IM voice-call messages by their action string. Messages not addressed
        // to this user are recorded as FAILED and dropped. An action other than the four cases
        // does nothing.
        WOWNOWIMClient.INSTANCE.setVoiceCallMessageCallback((fromOperatorNo, toOperatorNo, action, channelName, afterId, chatId, chatType) -> {
            //只处理发给本人的消息
            if(!SharePreferenceUtils.getInstance().getUserNo().equals(toOperatorNo)){
                if(isDebugLog) Log.d("VoiceCallback", "收到非本人的拒接消息，忽略处理 toOp:" + toOperatorNo);
                VoiceCallStatistics.statistics(fromOperatorNo,toOperatorNo,afterId,action,VoiceCallStatistics.CallStatus.FAILED,"收到非本人的拒接消息");
                return;
            }
            if(channelName == null || channelName.isEmpty()) {
                // toOperatorNo is this user, so the name is built as (self, caller), the same
                // order VoiceCallActivity would see from this side.
                channelName = VoiceCallActivity.generateChannelName(toOperatorNo, fromOperatorNo);
                if (isDebugLog) Log.d("VoiceCallback", "channelName为空，重新生成 channelName:" + channelName);
            }
            if (isDebugLog) Log.d("VoiceCallback", "收到语音通话消息，action:" + action + " fromOp:" + fromOperatorNo + " toOp:" + toOperatorNo + " channelName:" + channelName + " callId:" + afterId + " chatId:" + chatId + " chatType:" + chatType);
            switch (action){
                case "call":
                    // The flag is set before the busy check, so it is true even when the call is
                    // auto-rejected just below.
                    IMServiceManager.mQUANERAOpenVoiceActivity = true;
                    // The user counts as busy if either a call screen or a call service exists.
                    // The reject goes back with the numbers swapped, this user first, with the
                    // same channel, afterId, chatId and chatType.
                    if(VoiceCallActivity.mIns != null || CallService.Companion.getInstance() != null){
                        //当前通话中，自动拒接
                        VoiceCallStatistics.statistics(fromOperatorNo,toOperatorNo,afterId,action,VoiceCallStatistics.CallStatus.BUSY);
                        Config.INSTANCE.syncCallAction("reject", toOperatorNo, fromOperatorNo, channelName, afterId, chatId, chatType,null);
                        if (isDebugLog) Log.d("VoiceCallback", "通话中，避免重复弹窗，自动拒接");
                        return;
                    }
                    if(isDebugLog) Log.d("VoiceCallback", "显示语音通话弹窗");
                    VoiceCallStatistics.statistics(fromOperatorNo,toOperatorNo,afterId,action,VoiceCallStatistics.CallStatus.CALLING);
                    // Uses the popup activity when one is held and falls back to the config
                    // context.
                    Context ac = context;
                    if (IMServiceManager.mImPopupManagerActivity != null && IMServiceManager.mImPopupManagerActivity.get() != null){
                        ac = IMServiceManager.mImPopupManagerActivity.get();
                    }
                    //共用 im 包的 ImPopupManager
                    ImPopupManager.INSTANCE.showVoiceCallWithData(ac, null, 0,null,toOperatorNo,fromOperatorNo,channelName, chatId, chatType, afterId, imPopupManagerType -> {
                        switch (imPopupManagerType){
                            case ANSWER:
                                // In the popup's statistics the caller, fromOperatorNo, goes in
                                // the first argument, as in every other record, so the pair is
                                // passed in the order fromOperatorNo, toOperatorNo here.
                                VoiceCallStatistics.statistics(fromOperatorNo,toOperatorNo,afterId,action,VoiceCallStatistics.CallStatus.ANSWER,"语音通话浮窗-操作-"+imPopupManagerType.name());
                                break;
                            case REJECT:
                                VoiceCallStatistics.statistics(fromOperatorNo,toOperatorNo,afterId,action,VoiceCallStatistics.CallStatus.REJECT,"语音通话浮窗-操作-"+imPopupManagerType.name());
                                break;
                            case SHOWCALLVIEW:
                                VoiceCallStatistics.statistics(fromOperatorNo,toOperatorNo,afterId,action,VoiceCallStatistics.CallStatus.CALLING,"语音通话浮窗-操作-"+imPopupManagerType.name());
                                break;
                            case TIMEOUT:
                                VoiceCallStatistics.statistics(fromOperatorNo,toOperatorNo,afterId,action,VoiceCallStatistics.CallStatus.TIMEOUT,"语音通话浮窗-操作-"+imPopupManagerType.name());
                                break;
                        }
                    });
                    break;
                case "reject":
                    // outsideCall reports how the service stopped. CALL_ENDED_BY_OUTSIDE is
                    // recorded as REJECT and any other stop type as BUSY. With no service running,
                    // NONE is recorded.
                    if(CallService.Companion.getInstance() != null) {
                        if (isDebugLog) Log.d("VoiceCallback", "收到拒接/取消，结束服务");
                        CallService.Companion.getInstance().outsideCall(channelName, type ->
                                VoiceCallStatistics.statistics(fromOperatorNo,toOperatorNo,afterId,action,CallService.StopCallType.CALL_ENDED_BY_OUTSIDE == type ? VoiceCallStatistics.CallStatus.REJECT : VoiceCallStatistics.CallStatus.BUSY,"语音通话服务-关闭-"+type.name()));
                    }  else {
                        VoiceCallStatistics.statistics(fromOperatorNo,toOperatorNo,afterId,action,VoiceCallStatistics.CallStatus.NONE,"语音通话服务-关闭-当前无通话服务");
                    }
                    break;
                case "cancel":
                    //只关闭弹窗，不关闭 CallService
                    ImPopupManager.INSTANCE.cancelVoiceCall(fromOperatorNo, imPopupManagerType ->
                            VoiceCallStatistics.statistics(fromOperatorNo,toOperatorNo,afterId,action,VoiceCallStatistics.CallStatus.CANCEL,"语音通话浮窗-关闭-"+imPopupManagerType.name()));
                    break;
                case "timeout":
                    //只关闭弹窗，不关闭 CallService
                    ImPopupManager.INSTANCE.cancelVoiceCall(fromOperatorNo, imPopupManagerType ->
                            VoiceCallStatistics.statistics(fromOperatorNo,toOperatorNo,afterId,action,VoiceCallStatistics.CallStatus.TIMEOUT,"语音通话浮窗-关闭-"+imPopupManagerType.name()));
                    break;
            }
        });
        /**
         * 监听语音通话界面
         */
        VoiceCallActivity.mStatisticsListener = (type, myOperatorNo, otherOperatorNo, channelName, isCalled, callId, chatId, chatType, originalSound) -> {
            // Events with originalSound false are not recorded. Mapped events store the other
            // party first and an empty action string. Example: the user hangs up, and HANGUP is
            // recorded as (otherOperatorNo, myOperatorNo).
            if(!originalSound)
                return;
            VoiceCallStatistics.CallStatus status = null;
            if(type == VoiceCallActivity.StatisticsType.ANSWER){
                status = VoiceCallStatistics.CallStatus.ANSWER;
            }else if(type == VoiceCallActivity.StatisticsType.REJECT){
                status = VoiceCallStatistics.CallStatus.REJECT;
            }else if(type == VoiceCallActivity.StatisticsType.CANCEL){
                status = VoiceCallStatistics.CallStatus.CANCEL;
            }else if(type == VoiceCallActivity.StatisticsType.HANGUP){
                status = VoiceCallStatistics.CallStatus.HANGUP;
            }else if(type == VoiceCallActivity.StatisticsType.NO_ANSWER){
                status = VoiceCallStatistics.CallStatus.NO_ANSWER;
            }else if(type == VoiceCallActivity.StatisticsType.TIMEOUT){
                status = VoiceCallStatistics.CallStatus.TIMEOUT;
            }else{
                // Any other StatisticsType returns without recording.
                return;
            }
            VoiceCallStatistics.statistics(otherOperatorNo,myOperatorNo,callId,"",status,"语音通话界面-操作-" + type.name());
        };
        /**
         * 监听语音通话浮窗
         */
        CallService.Companion.setMStatisticsListener((type, myOperatorNo, otherOperatorNo, channelName, isCalled, callId, chatId, chatType, originalSound) -> {
            // Uses the same mapping as the screen listener, but with no originalSound filter and
            // with the same detail prefix. The service's events use
            // VoiceCallActivity.StatisticsType.
            VoiceCallStatistics.CallStatus status = null;
            if (type == VoiceCallActivity.StatisticsType.ANSWER) {
                status = VoiceCallStatistics.CallStatus.ANSWER;
            } else if (type == VoiceCallActivity.StatisticsType.REJECT) {
                status = VoiceCallStatistics.CallStatus.REJECT;
            } else if (type == VoiceCallActivity.StatisticsType.CANCEL) {
                status = VoiceCallStatistics.CallStatus.CANCEL;
            } else if (type == VoiceCallActivity.StatisticsType.HANGUP) {
                status = VoiceCallStatistics.CallStatus.HANGUP;
            } else if (type == VoiceCallActivity.StatisticsType.NO_ANSWER) {
                status = VoiceCallStatistics.CallStatus.NO_ANSWER;
            } else if (type == VoiceCallActivity.StatisticsType.TIMEOUT) {
                status = VoiceCallStatistics.CallStatus.TIMEOUT;
            } else {
                return;
            }
            VoiceCallStatistics.statistics(otherOperatorNo, myOperatorNo, callId, "", status, "语音通话界面-操作-" + type.name());
        });
    }

    /**
     * Each value selects one string set on VoiceCallActivity in configLanguage.
     */
    public enum Language{
        LANGUAGE_EN, LANGUAGE_ZH, LANGUAGE_KM
    }

    /**
     * Outgoing call with the floating window on, no channel name, call id or chat id, and chatType
     * 0.
     */
    public static void call(Context context, String myOperatorNo, String otherOperatorNo, Config.CallBack cb) {
        call(context, myOperatorNo, otherOperatorNo, null, false, true, null, null, 0, cb);
    }

    /**
     * Outgoing call carrying chat context, with the floating window on and no channel name or call
     * id.
     */
    public static void call(Context context, String myOperatorNo, String otherOperatorNo, Long chatId, int chatType, Config.CallBack cb) {
        call(context, myOperatorNo, otherOperatorNo, null, false, true, null, chatId, chatType, cb);
    }

    /**
     * Statistics always put the caller first. When isCalled is true, the other party is the
     * caller, so (other, my, CALLING) is recorded. Example: A calls B, A's side has isCalled
     * false, and statistics(A, B, ..., CALL) is recorded.
     */
    public static void call(Context context, String myOperatorNo, String otherOperatorNo, String channelName, boolean isCalled,boolean isShowFloatingWindowVoiceCall, String callId, Long chatId, int chatType, Config.CallBack cb) {
        boolean finalIsCalled = isCalled;
        String finalCallId = callId;
        Config.INSTANCE.call(context, myOperatorNo, otherOperatorNo, channelName, isCalled, isShowFloatingWindowVoiceCall, callId, chatId, chatType,new Config.CallBack() {

            @Override
            public void onSuccess(boolean succ) {
                // The flag is set on every onSuccess, even when succ is false; statistics run only
                // for true, and cb may be null.
                IMServiceManager.mQUANERAOpenVoiceActivity = true;
                if(succ) {
                    VoiceCallStatistics.statistics(finalIsCalled ? otherOperatorNo : myOperatorNo,
                            finalIsCalled ? myOperatorNo : otherOperatorNo, finalCallId, "call", finalIsCalled ? VoiceCallStatistics.CallStatus.CALLING : VoiceCallStatistics.CallStatus.CALL, "语音通话界面-打开");
                }
                if(cb != null)
                    cb.onSuccess(succ);
            }

            @Override
            public void onFailed(String errorMessage) {
                // A failure is only passed on to cb; it records no statistic and leaves the flag
                // unchanged.
                if(cb != null)
                    cb.onFailed(errorMessage);
            }

        });
    }
}
