/*
 * Receives WeChat SDK responses through WXEntryBaseActivity. Each response is logged, the activity
 * closes, and the raw errCode is published as a CashierPayEvent on CashViewModel's WeChat pay
 * event, regardless of response type. The remaining overrides call NBS instrumentation around or
 * before the framework lifecycle, touch and key handling without changing it.
 */
package com.chaos.superapp.wxapi;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.chaos.module_common_business.cash.CashViewModel;
import com.chaos.module_common_business.event.CashierPayEvent;
import com.fenmemex.share.wechat.WXEntryBaseActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXPayEntryActivity extends WXEntryBaseActivity {

    private static final String TAG = "WXPayEntryActivity";

    @Override
    public void onResp(BaseResp resp) {
        // The base class handles the response first, before the logging and the event post.
        super.onResp(resp);
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);

        // None of the branches act, so every response reaches finish and the event post below.
        switch (resp.getType()) {
            case 5:
                Log.d(TAG, "onPayFinish,errCode=" + resp.errCode);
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
        finish();

        CashierPayEvent cashierPayEvent = new CashierPayEvent();//支付结果
        // The event carries only errCode, so observers of the pay event tell success, failure and
        // cancel apart from it.
        cashierPayEvent.setResultCode(resp.errCode);
        CashViewModel.Companion.getWeChantPayEvent().postValue(cashierPayEvent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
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
        // The key is recorded before delegation, and the framework's consumed flag is returned
        // unchanged.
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
        // Stop has a single instrumentation call made before super.onStop, rather than a begin/end
        // pair.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
