/*
 * Receives WeChat SDK callbacks through WXEntryBaseActivity. onResp logs the response, closes the
 * activity and publishes the raw errCode as a CashierPayEvent on CashViewModel's WeChat pay event,
 * whatever the response type. onReq handles only messages WeChat asks the app to show: with
 * extension info it restarts the app at the /sp/main route carrying that info, otherwise it
 * closes. The lifecycle, touch and key overrides put NBS instrumentation calls around or before
 * the framework call and add no other behavior.
 */
package com.chaos.superapp.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chaos.module_common_business.cash.CashViewModel;
import com.chaos.module_common_business.event.CashierPayEvent;
import com.chaos.module_common_business.util.LogUtils;
import com.fenmemex.share.wechat.WXEntryBaseActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

public class WXEntryActivity extends WXEntryBaseActivity {

    private static final String TAG = "WXEntryActivity";

    @Override
    public void onResp(BaseResp resp) {
        super.onResp(resp);
        LogUtils.INSTANCE.d("onPayFinish, errCode = " + resp.errCode);
        // The nested switches take no action in any branch, so every response type and error code
        // reaches the same finish and event post.
        switch (resp.getType()) {
            case 5:
                LogUtils.INSTANCE.d("onPayFinish,errCode=" + resp.errCode);
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        break;
                    case BaseResp.ErrCode.ERR_COMM:
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        // finish() only schedules closing, so the event below is still posted after it.
        finish();

        CashierPayEvent cashierPayEvent = new CashierPayEvent();//支付结果
        // Subscribers get the SDK code unchanged, for example ERR_OK on success or ERR_USER_CANCEL
        // when the user backs out.
        cashierPayEvent.setResultCode(resp.errCode);
        CashViewModel.Companion.getWeChantPayEvent().postValue(cashierPayEvent);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtils.INSTANCE.d("onReq");
        // Both the type check and instanceof must pass before the cast, so other requests are
        // ignored and leave the activity open.
        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && baseReq instanceof ShowMessageFromWX.Req) {
            WXMediaMessage wxMsg = ((ShowMessageFromWX.Req) baseReq).message;
            String extInfo = wxMsg.messageExt;
            LogUtils.INSTANCE.d("extInfo:" + extInfo);
            // A null messageExt closes the activity; otherwise NEW_TASK with CLEAR_TASK drops the
            // existing task and starts the main route fresh, with extInfo as an extra.
            if (extInfo == null)
                finish();
            else
                ARouter.getInstance().build("/sp/main").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).withString("extInfo", extInfo).navigation();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Begin and end calls bracket super.onCreate so the instrumentation can time it; restart,
        // start and resume follow the same pattern.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 按键监听
     *
     * @param keyCode 点击键值
     * @param event   事件
     * @return 是否消费
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        boolean value = super.onKeyDown(keyCode, event);
        return value;
    }


    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
