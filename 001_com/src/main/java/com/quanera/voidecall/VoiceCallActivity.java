/*
 * Full-screen activity that drives the user interface of a one-to-one voice call, while
 * CallService holds the call itself and its instance is reached through
 * CallService.Companion.getInstance(). onCreate reads the intent extras, refuses to open if a
 * different call is already running, copies any state the service already holds, and checks
 * permissions before starting the service and building the buttons. Once the service reports it
 * has started, initCallListener attaches the user-info, time and RTC event listeners. Every exit
 * path goes through onBackPressed, which detaches those listeners, notifies the host callback and
 * clears the static mIns, so a new call can open a new screen.
 */
package com.quanera.voidecall;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chaos.rpc.utils.MD5EncodeUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.quanera.voicecall.R;

import io.agora.rtc2.IRtcEngineEventHandler;

import java.util.Locale;
import java.util.Objects;

/**
 * At most one screen exists at a time. The static fields let host code reach the live screen and
 * receive call events without holding a reference to the activity.
 */
@NBSInstrumented
public class VoiceCallActivity extends Activity {

    private static final String TAG = "VoiceCallActivity";
    /**
     * Read once when the class loads, and gates only the debug log lines in outsideCall and
     * sysServiceData.
     */
    private static final boolean debug = Config.INSTANCE.getDebugLog();
    /**
     * Set at the start of onCreate and cleared on every exit path. While it is non-null,
     * startActivity returns without launching anything.
     */
    public static VoiceCallActivity mIns;
    private static final int PERMISSION_REQ_ID = 22;
    /**
     * Host hooks. onJoinChannelSuccess fires only on the calling side, because the RTC handler
     * checks !mIsCalled. answerOrRejectCall carries false only from the reject button.
     */
    public interface VoiceCallCallBack {
        void onJoinChannelSuccess(String mMyOp,String mOtherOp,String mChannelName);
        void answerOrRejectCall(String mMyOp,String mOtherOp,String mChannelName,boolean answerOrReject);
        void onDestroy();
    }

    /**
     * May be null. Every call site checks it before use, so the screen also works without a host
     * callback.
     */
    public static VoiceCallCallBack mVoiceCallCallBack;

    /**
     * Event kinds passed to StatisticsListener: ANSWER and REJECT come from the incoming-call
     * buttons, CANCEL and HANGUP come from the hang-up buttons, and FLOATING_WINDOW_SHOW comes
     * from the floating-window button.
     */
    public enum StatisticsType{
        ANSWER,
        REJECT,
        HANGUP,
        CANCEL,
        TIMEOUT,
        NO_ANSWER,
        FLOATING_WINDOW_SHOW,
    }
    public interface StatisticsListener{
        void statistics(StatisticsType mStatisticsType,String mOtherOp, String mMyOp,String mChannelName,boolean mIsAnswer,String mCallId, Long mChatId, int mChatType, boolean mIsNewVersion);
    }
    /**
     * Static and optional. When it is null, statistics() does nothing.
     */
    public static StatisticsListener mStatisticsListener;
    private String mMyOp;
    /**
     * Starts as "" so that outsideCall can compare against it before onCreate assigns the real
     * name.
     */
    private String mChannelName = "";

    private String mOtherOp;

    /**
     * Agora uids, where 0 means the uid is not known yet. A non-zero otherUid means the remote
     * side has joined. That value decides which buttons initView shows, whether the caller's
     * hang-up counts as CANCEL or HANGUP, and whether outsideCall may end the call.
     */
    private int myUid = 0;
    private int otherUid = 0;
    /**
     * mIsCalled is true on the receiving side. mIsAnswer records whether that side has accepted,
     * and sysServiceData may overwrite both from the running service.
     */
    private boolean mIsCalled = false;
    private boolean mIsAnswer= false;
    private String mCallId = "";
    private Long mChatId = 0L;
    private int mChatType = 0;
    private boolean mIsNewVersion = false;

    /**
     * Sends a snapshot of the current call fields. The ANSWER event is sent before mIsAnswer is
     * set to true, so it carries false.
     */
    public void statistics(StatisticsType mStatisticsType){
        if(mStatisticsListener!=null){
            mStatisticsListener.statistics(mStatisticsType,mOtherOp,mMyOp,mChannelName,mIsAnswer,mCallId, mChatId, mChatType, mIsNewVersion);
        }
    }
    public static String languageEn = "en";
    public static String languageZh = "zh";
    public static String languageKm = "km";
    /**
     * The language code applied in onCreate. Host code sets it before launching the screen, for
     * example to the value of languageZh.
     */
    public static String language = "en";

    /**
     * Sets both the JVM default locale and the resource configuration. onCreate calls it before
     * setContentView, so the layout and its strings resolve in the chosen language.
     */
    private void setAppLanguage(String languageToLoad) {
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Configuration config = getResources().getConfiguration();
        config.setLocale(locale);
        getResources().updateConfiguration(config,
                getResources().getDisplayMetrics());
    }


    /**
     * Puts the lexically larger id first so that both parties get the same name. For ids "100" and
     * "200", either side hashes "200100". A null id throws a NullPointerException from compareTo.
     */
    public static String generateChannelName(String mMyOp,String mOtherOp){
        if(mMyOp.compareTo(mOtherOp)>0){
            return MD5EncodeUtil.encode(mMyOp + mOtherOp);
        }else{
            return MD5EncodeUtil.encode(mOtherOp + mMyOp);
        }
    }


    /**
     * Returns without effect while a screen is already live. Optional extras are written only when
     * they carry a value, so the hasExtra checks in onCreate keep their defaults. An absent
     * channel name makes onCreate derive one with generateChannelName.
     */
    public static void startActivity(Context context,String mMyOp, String mOtherOp,String mChannelName,boolean mIsCalled,boolean mIsAnswer,String mCallId, Long mChatId, int mChatType, boolean mIsNewVersion){
        if(mIns != null) return;
        Intent intent = new Intent(context, VoiceCallActivity.class);
        intent.putExtra("myOp", mMyOp);
        intent.putExtra("otherOp", mOtherOp);
        if(mChannelName != null && !mChannelName.isEmpty()){
            intent.putExtra("channelName", mChannelName);
        }
        intent.putExtra("isCalled", mIsCalled);
        intent.putExtra("answer",mIsAnswer);
        if(mCallId != null && !mCallId.isEmpty()){
            intent.putExtra("callId",mCallId);
        }
        // The null check comes before the comparison with 0, which unboxes the Long and would
        // throw on null.
        if(mChatId != null && mChatId != 0){
            intent.putExtra("chatId",mChatId);
        }
        if(mChatType != 0){
            intent.putExtra("chatType",mChatType);
        }
        intent.putExtra("isNewVersion",mIsNewVersion);
        context.startActivity(intent);

    }

    /**
     * Starts the service with all call fields, then waits for it to report started, or to receive
     * a new start command, before attaching listeners, because getInstance() may still be null at
     * this point. initView runs straight away, and a stop event from the service closes the
     * screen.
     */
    private void initializeAndJoinChannel() {
        CallService.Companion.startService(this, mMyOp, mOtherOp, mChannelName, mIsCalled, mIsAnswer, mCallId, mChatId, mChatType, mIsNewVersion);
        CallService.Companion.setOnServiceEventListener(new CallService.Companion.OnServiceEventListener() {
            @Override
            public void onServiceStarted() {
                initCallListener();
            }

            @Override
            public void onServiceStopped() {
                onBackPressed();
            }

            @Override
            public void onStartCommand() {
                initCallListener();
            }
        });
        initView();
    }

    /**
     * Calls getInstance() again before each setter, so a missing service simply skips
     * registration. Time updates are posted to the UI thread, and the TextView is null-checked in
     * case the layout is gone by the time the update arrives.
     */
    private void initCallListener(){
        if(CallService.Companion.getInstance() != null) CallService.Companion.getInstance().setMUserInfoListener(this::updateUserInfo);
        if(CallService.Companion.getInstance() != null) CallService.Companion.getInstance().setAgoraEventHandler(mRtcEventHandler);

        if(CallService.Companion.getInstance() != null) {
            CallService.Companion.getInstance().setMOnTimeUpdateListener(time -> {
                runOnUiThread(()->{
                    TextView txt = findViewById(R.id.txt_time);
                    if(txt != null){
                        txt.setText(time);
                    }
                });
            });
        }
    }

    /**
     * Picks the avatar source. When the avatar is null, empty or the literal text "null", type "9"
     * gets the rider icon and types "10" or "11" get the merchant icon. For example, type "10"
     * with a real URL loads that URL, while any other type with no avatar passes the empty value
     * to Glide and shows the placeholder.
     */
    private void updateUserInfo(String userName,String userAvatar,String userType){
        ImageView igv_header = findViewById(R.id.igv_header);
        TextView txt_name = findViewById(R.id.txt_name);
        boolean isAvEmpty = userAvatar == null || userAvatar.isEmpty() || userAvatar.equals("null");
        if(Objects.equals(userType, "9") && isAvEmpty){
            Glide.with(this).load(R.drawable.ic_avatar_rider_im).circleCrop().into(igv_header);
        }else if((Objects.equals(userType, "10") || Objects.equals(userType, "11")) && isAvEmpty){
            Glide.with(this).load(R.drawable.ic_avatar_merchant_im).circleCrop().into(igv_header);
        }else{
            Glide.with(this).load(userAvatar).placeholder(R.drawable.ic_avatar_placeholder_im).circleCrop().into(igv_header);
        }
        txt_name.setText(userName);
    }

    /**
     * Builds one of three button sets from mIsCalled, mIsAnswer and otherUid, which may already
     * hold values copied from the service. These are an incoming ring with answer and refuse
     * buttons, an in-call callee with hang-up, or an outgoing caller with hang-up.
     */
    private void initView(){

        if(mIsCalled){
            // Shows the ringing state only when this side has not answered and the remote side is
            // not yet present.
            if(!mIsAnswer && otherUid == 0){
                TextView txt_content = findViewById(R.id.txt_content);
                if(otherUid == 0){
                    txt_content.setText(R.string.voice_inviting);
                }
                findViewById(R.id.ll_refuse).setVisibility(View.VISIBLE);

                // Reject records REJECT, ends the call in the service, reports false to the host
                // and closes the screen.
                findViewById(R.id.ll_refuse).setOnClickListener(v -> {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    statistics(StatisticsType.REJECT);
                    if(CallService.Companion.getInstance() != null) CallService.Companion.getInstance().handleCallEndWithUI();
                    if(mVoiceCallCallBack!=null) {
                        mVoiceCallCallBack.answerOrRejectCall(mMyOp,mOtherOp,mChannelName,false);
                    }
                    onBackPressed();
                    NBSActionInstrumentation.onClickEventExit();
                });

                findViewById(R.id.ll_answer).setVisibility(View.VISIBLE);

                // Answering joins the channel through the service, then swaps the answer and
                // refuse buttons for the speaker, mic and hang-up controls. The hang-up handler is
                // installed here because the in-call branch below did not run.
                findViewById(R.id.ll_answer).setOnClickListener(v -> {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    statistics(StatisticsType.ANSWER);
                    mIsAnswer = true;
                    if(CallService.Companion.getInstance() != null) CallService.Companion.getInstance().joinChannel();
                    findViewById(R.id.ll_refuse).setVisibility(View.GONE);
                    findViewById(R.id.ll_answer).setVisibility(View.GONE);
                    findViewById(R.id.ll_speaker).setVisibility(View.VISIBLE);
                    findViewById(R.id.ll_call_off).setVisibility(View.VISIBLE);
                    findViewById(R.id.ll_call_off).setOnClickListener(v1 -> {
                        NBSActionInstrumentation.onClickEventEnter(v1);
                        statistics(StatisticsType.HANGUP);
                        if(CallService.Companion.getInstance() != null) CallService.Companion.getInstance().handleCallEndWithUI();
                        onBackPressed();
                        NBSActionInstrumentation.onClickEventExit();
                    });
                    findViewById(R.id.ll_mic).setVisibility(View.VISIBLE);
                    initMicAndSpeakerView();
                    if (mVoiceCallCallBack != null) {
                        mVoiceCallCallBack.answerOrRejectCall(mMyOp, mOtherOp, mChannelName, true);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                });

            }else {
                findViewById(R.id.ll_speaker).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_call_off).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_call_off).setOnClickListener(v -> {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    statistics(StatisticsType.HANGUP);
                    if(CallService.Companion.getInstance() != null) CallService.Companion.getInstance().handleCallEndWithUI();
                    if(mVoiceCallCallBack!=null) {
                        mVoiceCallCallBack.answerOrRejectCall(mMyOp,mOtherOp,mChannelName,true);
                    }
                    onBackPressed();
                    NBSActionInstrumentation.onClickEventExit();
                });
                findViewById(R.id.ll_mic).setVisibility(View.VISIBLE);
                initMicAndSpeakerView();
            }
        }else{
            // Caller side. The "calling" text remains until onUserJoined clears it.
            TextView txt_content = findViewById(R.id.txt_content);
            if(otherUid == 0 ){
                txt_content.setText(R.string.voice_calling);
            }

            findViewById(R.id.ll_speaker).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_call_off).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_call_off).setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                // A hang-up before the remote side joins is recorded as CANCEL, and any later one
                // as HANGUP.
                if(otherUid == 0){
                    statistics(StatisticsType.CANCEL);
                }else{
                    statistics(StatisticsType.HANGUP);
                }
                if(CallService.Companion.getInstance() != null) CallService.Companion.getInstance().handleCallEndWithUI();
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            });
            findViewById(R.id.ll_mic).setVisibility(View.VISIBLE);
            initMicAndSpeakerView();
        }
        // If the remote side was already present when the view was built, the host is told that
        // the call was answered.
        if(otherUid != 0){
            if(mVoiceCallCallBack!=null) {
                mVoiceCallCallBack.answerOrRejectCall(mMyOp,mOtherOp,mChannelName,true);
            }
        }
    }

    /**
     * The toggle state starts as mic on and speaker on, and it is not read back from the service.
     */
    private boolean mMicIsOpen = true;
    private boolean mSpeakerOn = true;

    /**
     * Each icon is switched before its flag flips. The mic passes the old state, so while open,
     * muteLocalAudioStream(true) mutes it. The speaker passes the new state, !mSpeakerOn.
     */
    private void initMicAndSpeakerView(){

        ImageView igv_mic = findViewById(R.id.igv_mic);
        igv_mic.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if(mMicIsOpen){
                igv_mic.setImageResource(R.drawable.mic_off);
            }else{
                igv_mic.setImageResource(R.drawable.mic_on);
            }
            if(CallService.Companion.getInstance() != null) CallService.Companion.getInstance().muteLocalAudioStream(mMicIsOpen);
            mMicIsOpen = !mMicIsOpen;
            NBSActionInstrumentation.onClickEventExit();
        });


        ImageView igv_speaker = findViewById(R.id.igv_speaker);
        igv_speaker.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if(mSpeakerOn){
                igv_speaker.setImageResource(R.drawable.speaker_off);
            }else{
                igv_speaker.setImageResource(R.drawable.speaker_on);
            }
            if(CallService.Companion.getInstance() != null) CallService.Companion.getInstance().setEnableSpeakerphone(!mSpeakerOn);
            mSpeakerOn = !mSpeakerOn;
            NBSActionInstrumentation.onClickEventExit();
        });

    }

    /**
     * Handed to the service in initCallListener. The uid fields are written straight from the
     * callback thread, and UI work is posted with runOnUiThread.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            // Stores the local uid. Only the caller notifies the host, because the callee reports
            // through answerOrRejectCall instead.
            myUid = uid;
            runOnUiThread(() -> {
                if(mVoiceCallCallBack!=null && !mIsCalled ) {
                    mVoiceCallCallBack.onJoinChannelSuccess(mMyOp,mOtherOp,mChannelName);
                }
            });

        }
        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            // Records the remote uid, which switches hang-up to HANGUP and makes outsideCall
            // ignore later requests. It also clears the status text.
            otherUid = uid;
            runOnUiThread(() -> {
                TextView txt_content = findViewById(R.id.txt_content);
                if(txt_content == null) return;
                txt_content.setText("");
            });
        }


        @Override
        public void onUserOffline(int uid, int reason) {
            super.onUserOffline(uid, reason);
            // Stores the departing uid, which stays non-zero, and closes the screen once the
            // remote side leaves.
            otherUid = uid;
            runOnUiThread(() -> {
                onBackPressed();
            });
        }
    };




    /**
     * On Android 12 (API 31) and later, the phone-state and Bluetooth-connect permissions are
     * required in addition to the microphone.
     */
    private String[] getRequiredPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[] {
                    Manifest.permission.RECORD_AUDIO, 
                    Manifest.permission.READ_PHONE_STATE,

                    Manifest.permission.BLUETOOTH_CONNECT
            };
        } else {
            return new String[] {
                    Manifest.permission.RECORD_AUDIO 

            };
        }
    }

    
    /**
     * Returns false at the first permission that is not granted, and true only when all of them
     * are granted.
     */
    private boolean checkPermissions() {
        String[] permissions = getRequiredPermissions();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * 外部通知通话结束
     * @param channelName 要结束通话的频道名
     */
    public void outsideCall(String channelName) {
        // 检查频道名是否匹配当前通话
        if (!channelName.equals(mChannelName)) {
            // Calls equals on the argument, so a null channelName throws a NullPointerException.
            if (debug) {
                android.util.Log.d(TAG, "outsideCall: channelName not match, current=" + mChannelName + ", outside=" + channelName);
            }
            return;
        }
        
        // 检查是否对方已接通
        if (otherUid != 0) {
            if (debug) {
                android.util.Log.d(TAG, "outsideCall: already in call, otherUid=" + otherUid);
            }
            return;
        }
        
        // 结束通话
        mIns = null;
        // Runs only for a call that is not yet connected. mIns is cleared before this so that
        // startActivity accepts a new call immediately.
        if(CallService.Companion.getInstance() != null) CallService.Companion.getInstance().handleCallEndWithUI();
        if (debug) {
            android.util.Log.d(TAG, "outsideCall: call ended by outside");
        }
        onBackPressed();
    }

    /**
     * Order matters here: the locale is applied before the layout is inflated, mIns is claimed
     * before validation and released on each early return, and service state is synced after the
     * intent flags are read so that the service values win.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        setAppLanguage(language);
        mIns = this;
        // Immersive full-screen flags hide the status and navigation bars, and sticky mode lets
        // them reappear briefly on a swipe.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(option);
        setContentView(R.layout.activity_voice_main);

        // Each optional extra replaces its field default only when startActivity actually wrote
        // it.
        if(getIntent().hasExtra("callId")) {
            mCallId     = getIntent().getStringExtra("callId");
        }
        if(getIntent().hasExtra("chatId")) {
            mChatId     = getIntent().getLongExtra("chatId", 0);
        }
        if(getIntent().hasExtra("chatType")) {
            mChatType     = getIntent().getIntExtra("chatType", 0);
        }
        if(getIntent().hasExtra("isNewVersion")) {
            mIsNewVersion     = getIntent().getBooleanExtra("isNewVersion", false);
        }
        mMyOp = getIntent().getStringExtra("myOp");
        // Without the local id there is no call to show, so the screen closes at once.
        if(mMyOp == null || mMyOp.isEmpty()){
            mIns = null;
            onBackPressed();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        mOtherOp = getIntent().getStringExtra("otherOp");
        // If a service already runs a call whose ids differ from this intent, a toast is shown and
        // the screen closes. With matching ids, this screen attaches to the existing call.
        if(CallService.Companion.getInstance() != null && (!CallService.Companion.getInstance().getMMyOp().equals(mMyOp) || !CallService.Companion.getInstance().getMOtherOp().equals(mOtherOp))){
            Toast.makeText(this, R.string.voice_calling_is_calling,Toast.LENGTH_SHORT).show();
            mIns = null;
            onBackPressed();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        // An explicit channel name takes priority. Otherwise both sides derive the same name from
        // the two ids.
        if(getIntent().hasExtra("channelName")) {
            mChannelName     = getIntent().getStringExtra("channelName");
        }else{
            mChannelName = generateChannelName(mMyOp,mOtherOp);
        }
        mIsCalled= getIntent().getBooleanExtra("isCalled",false);
        mIsAnswer= getIntent().getBooleanExtra("answer",false);

        // Runs after the intent flags are set, so an ongoing call's caller, answer and uid state
        // overwrite them.
        sysServiceData();

        // When any permission is missing, initialisation is deferred to
        // onRequestPermissionsResult.
        if (checkPermissions()) {
            initializeAndJoinChannel();
        } else {
            
            ActivityCompat.requestPermissions(this, getRequiredPermissions(), PERMISSION_REQ_ID);
        }

        // The floating-window button is shown only when the feature is enabled, and it is removed
        // from the layout otherwise.
        if(FloatingWindowVoiceCall.Companion.getEnableFloatingWindowVoiceCall()){
            findViewById(R.id.igv_floating).setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                statistics(StatisticsType.FLOATING_WINDOW_SHOW);
                // The screen closes only when the overlay check passes and a service exists.
                // Otherwise it stays open.
                if(FloatingWindowVoiceCall.Companion.checkOverlay(this) && CallService.Companion.getInstance() != null) {
                    CallService.Companion.getInstance().showFloatingWindowVoiceCall();
                    onBackPressed();
                }
                NBSActionInstrumentation.onClickEventExit();
            });
        }else{
            findViewById(R.id.igv_floating).setVisibility(View.GONE);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }


    /**
     * 同步CallService中的服务数据
     */
    private void sysServiceData(){
        // Does nothing when no service runs, leaving the intent values in place.
        if(CallService.Companion.getInstance() != null) {
            mIsCalled = CallService.Companion.getInstance().getMIsCalled();
            mIsAnswer = CallService.Companion.getInstance().getMIsAnswer();
            myUid = CallService.Companion.getInstance().getMyUid();
            otherUid = CallService.Companion.getInstance().getOtherUid();
            if (debug) {
                android.util.Log.d(TAG, "sysServiceData: myUid=" + myUid + ", otherUid=" + otherUid);
            }
            // Fills the header from the service immediately, rather than waiting for the user-info
            // listener.
            updateUserInfo(CallService.Companion.getInstance().getMUserName(),
                    CallService.Companion.getInstance().getMUserAvatar(),
                    CallService.Companion.getInstance().getMUserType());
        }
    }
    
    /**
     * 处理权限请求结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // requestCode is ignored. All permissions are checked again, and while any stays denied
        // the service is not started and no call buttons are built.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        
        if (checkPermissions()) {
            
            initializeAndJoinChannel();
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        // Removes the floating window while the full-screen view is in front.
        if(FloatingWindowVoiceCall.Companion.getEnableFloatingWindowVoiceCall()){
            if(CallService.Companion.getInstance() != null) CallService.Companion.getInstance().removeFloatingWindowVoiceCall();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground hands the call to the floating window and closes this screen, but
        // only when the feature is on, a service exists and overlays are allowed.
        if(FloatingWindowVoiceCall.Companion.getEnableFloatingWindowVoiceCall()){
            if(CallService.Companion.getInstance() != null) {
                if (FloatingWindowVoiceCall.Companion.canDrawOverlays(this)) {
                    CallService.Companion.getInstance().showFloatingWindowVoiceCall();
                    onBackPressed();
                }
            }
        }
    }
    @Override
    public void onBackPressed() {
        // The super call finishes the activity. Cleanup happens here and again in onDestroy, so
        // the host's onDestroy callback may be called twice for one screen.
        super.onBackPressed();
        
        removeCallServiceListener();
        if(mVoiceCallCallBack != null){
            mVoiceCallCallBack.onDestroy();
        }
        mIns = null;
    }

    @Override
    protected void onDestroy() {
        // Covers exits that skip onBackPressed, such as the system destroying the activity.
        super.onDestroy();
        
        removeCallServiceListener();
        if(mVoiceCallCallBack != null){
            mVoiceCallCallBack.onDestroy();
        }
        mIns = null;
    }
    
    /**
     * 移除CallService的监听器
     */
    private void removeCallServiceListener(){
        // setOnServiceEventListener lives on the companion, so it is cleared whether or not a
        // service instance exists.
        CallService.Companion.setOnServiceEventListener(null);
        // These listeners live on the service instance, so they are cleared only when one exists.
        if(CallService.Companion.getInstance() != null) {
            CallService.Companion.getInstance().setAgoraEventHandler(null);
            CallService.Companion.getInstance().setMOnTimeUpdateListener(null);
            CallService.Companion.getInstance().setMUserInfoListener(null);
        }
    }

    /**
     * The input and lifecycle overrides from here on only wrap the framework calls with
     * instrumentation hooks.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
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
