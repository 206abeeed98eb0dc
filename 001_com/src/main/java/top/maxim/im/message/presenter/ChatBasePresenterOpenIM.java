/*
 * Runs a chat screen for a one-to-one or group conversation on the OpenIM Android SDK. Incoming
 * messages, read receipts and revokes arrive through a listener registered on the IMEvent
 * singleton and are pushed into the ChatBaseContract.View. User actions become outgoing messages
 * through MessageSendUtils. Attachment actions (album, camera, video, file, location, voice) first
 * pass a permission chain in which requestPermissions, onGrantedPermission and
 * hasPermissionHandler call one another, then start a picker or recorder whose result comes back
 * through onActivityResult and is sent. The constructor registers the listener, setChatBaseView
 * and setChatInfo must run before any view or send path is used, and onDestroyPresenter
 * unregisters the listener.
 */
package top.maxim.im.message.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.fenmemex.im.R;
import com.fenmemex.im.common.IMEvent;
import com.fenmemex.im.ui.MapDetailActivity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quanera.im.db.WNIMMessage;

import im.manager.ChatManager;
import im.manager.IMServiceManager;
import im.manager.QUANERAUser;

import io.openim.android.sdk.listener.OnAdvanceMsgListener;
import io.openim.android.sdk.models.ConversationInfo;
import io.openim.android.sdk.models.FileElem;
import io.openim.android.sdk.models.LocationElem;
import io.openim.android.sdk.models.Message;
import io.openim.android.sdk.models.PictureElem;
import io.openim.android.sdk.models.ReadReceiptInfo;
import io.openim.android.sdk.models.RevokedInfo;
import io.openim.android.sdk.models.SoundElem;
import io.openim.android.sdk.models.VideoElem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import rx.subscriptions.CompositeSubscription;

import top.maxim.im.common.base.PermissionActivity;
import top.maxim.im.common.bean.BMXMessage;
import top.maxim.im.common.bean.MessageBean;
import top.maxim.im.common.bean.PhotoViewBean;
import top.maxim.im.common.bean.PhotoViewListBean;
import top.maxim.im.common.provider.CommonProvider;
import top.maxim.im.common.utils.CameraUtils;
import top.maxim.im.common.utils.FileConfig;
import top.maxim.im.common.utils.FileUtils;
import top.maxim.im.common.utils.ScreenUtils;
import top.maxim.im.common.utils.SharePreferenceUtils;
import top.maxim.im.common.utils.ToastUtil;
import top.maxim.im.common.utils.VoicePlayHelper;
import top.maxim.im.common.utils.VoiceRecordHelper;
import top.maxim.im.common.utils.dialog.CommonDialog;
import top.maxim.im.common.utils.dialog.CustomDialog;
import top.maxim.im.common.utils.dialog.DialogUtils;
import top.maxim.im.common.utils.permissions.PermissionsMgr;
import top.maxim.im.common.utils.permissions.PermissionsResultAction;
import top.maxim.im.common.utils.video.PhotoRecorderActivity;
import top.maxim.im.message.contract.ChatBaseContract;
import top.maxim.im.message.utils.ChatAttachmentManagerV2;
import top.maxim.im.message.utils.ChatUtils;
import top.maxim.im.message.utils.VoicePlayManagerV2;
import top.maxim.im.message.view.ChatBaseActivity;
import top.maxim.im.message.view.ChatGroupActivity;
import top.maxim.im.message.view.ChatSingleActivity;
import top.maxim.im.message.view.ChooseFileActivity;
import top.maxim.im.message.view.PhotoDetailActivity;
import top.maxim.im.message.view.VideoDetailActivity;
import top.maxim.im.sdk.utils.MessageSendUtils;

public class ChatBasePresenterOpenIM implements ChatBaseContract.Presenter {

    private static final String TAG = "ChatBasePresenterOpenIM";

    /**
     * Request codes passed to startActivityForResult or to the picker helpers; onActivityResult
     * switches on these same values, so each one must stay distinct from the others.
     */
    private final int LOCATION_REQUEST = 35234;
    private final int CAMERA_REQUEST = 1000;
    private final int IMAGE_REQUEST = 1001;
    private final int FILE_REQUEST = 1002;
    private final int VIDEO_REQUEST = 1003;
    private final int FORWARD_REQUEST = 1004;

    /**
     * Flow tags carried through requestPermissions into onGrantedPermission, onDeniedPermission
     * and hasPermissionHandler, so a grant can resume the action that asked for it; for example
     * TYPE_VIDEO_PERMISSION makes a CAMERA grant go on to ask for RECORD_AUDIO and then open the
     * recorder.
     */
    private final int TYPE_CAMERA_PERMISSION = 1;
    private final int TYPE_PHOTO_PERMISSION = 2;
    private final int TYPE_VOICE_PERMISSION = 3;
    private final int TYPE_FILE_PERMISSION = 4;
    private final int TYPE_LOCATION_PERMISSION = 5;
    private final int TYPE_VIDEO_PERMISSION = 6;

    /**
     * Set by setChatBaseView; most methods below use it without a null check, so they need that
     * call first.
     */
    private ChatBaseContract.View mView;
    private ChatBaseContract.Model mModel;
    private int mRecordingStatus = 1; // 1: idle, 2: recording

    protected BMXMessage.MessageType mChatType;
    protected long mMyUserId;
    protected long mChatId;
    protected MessageSendUtils mSendUtils;
    private CompositeSubscription mSubcription;

    private String mVoiceName;
    private VoicePlayHelper mVoicePlayHelper;
    private VoiceRecordHelper mVoiceRecordHelper;
    /**
     * The last action and elapsed time given to onSendVoiceRequest, kept so that once a missing
     * RECORD_AUDIO or storage permission is granted, onGrantedPermission or hasPermissionHandler
     * can replay recordMedia with the same arguments.
     */
    private int mRecordVoiceAction;
    private long mRecordVoiceTime;

    /**
     * Read by setChatInfo to clear the unread count and by reSendMessage, which sends nothing
     * while it is null; onDestroyPresenter drops it.
     */
    protected ConversationInfo mConversation;

    private String mCameraName;
    private String mCameraDir;
    /**
     * Full path the camera is asked to write, built in takePic; onActivityResult reads it for
     * CAMERA_REQUEST, and it is saved and restored under camera_path so the result still finds the
     * file if the activity is recreated while the camera is open.
     */
    private String mCameraPath;

    private String myUserName;

    /**
     * Static, so one value is shared by every presenter instance; in onRecvNewMessage it decides
     * whether content types 1500 to 1599, other than 1508 and 1509, reach the view.
     */
    public static boolean mShowAllMsg = true;//是否在UI层显示所有消息

    /**
     * SDK callbacks, registered in the constructor and removed in onDestroyPresenter; each one
     * forwards into mView.
     */
    private OnAdvanceMsgListener msgListener = new OnAdvanceMsgListener() {
        @Override
        public void onRecvNewMessage(Message message) {
            Log.d("msgListener", "------" + "onRecvNewMessage" + "----" + "isWOWNOWIMView:" + IMServiceManager.mIsWOWNOWIMView);

            // While the QUANERA IM view is flagged as showing, new messages are ignored here
            // entirely, including input-status messages.
            if (IMServiceManager.mIsWOWNOWIMView) {
                return;
            }

            if (message != null) {
                // Input-status signals never reach the message list: content type 113, or type 101
                // whose ex text contains input_status, go to handelInputStatus with an empty
                // extra.
                if (message.getContentType() == 113) {
                    handelInputStatus("");
                } else if (message.getContentType() == 101
                        && message.getEx() != null
                        && message.getEx().toString().contains("input_status")) {
                    handelInputStatus("");
                } else {
                    // While ChatGroupActivity.mInstacn is null, no ordinary message is handed to
                    // the view, whatever the chat type of this presenter.
                    if (ChatGroupActivity.mInstacn == null) {
                        return;
                    }
                    // 业务/通知类消息只在指定类型或显示全部时展示
                    if ((message.getContentType() >= 1500 && message.getContentType() <= 1599)
                            || (message.getContentType() >= 1512 && message.getContentType() <= 1515)) {
                        // The second range, 1512 to 1515, lies inside the first, so the test
                        // matches 1500 to 1599. Worked cases: 1508 or 1509 is shown; 1520 is shown
                        // only while mShowAllMsg is true; 102 skips this test and is shown. mView
                        // is used unchecked here, so setChatBaseView must have run first.
                        if (message.getContentType() == 1508 || message.getContentType() == 1509 || mShowAllMsg) {
                            mView.receiveChatMessageV2(message);
                        }
                    } else {
                        mView.receiveChatMessageV2(message);
                    }
                }
            }
        }

        @Override
        public void onRecvC2CReadReceipt(List<ReadReceiptInfo> list) {
            Log.d("msgListener", "------" + "onRecvC2CReadReceipt" + "----");
            // Each non-null receipt goes to the view in its own call; a null or empty list does
            // nothing.
            if (list != null && !list.isEmpty() && list.size() != 0) {
                for (int i = 0; i < list.size(); i++) {
                    ReadReceiptInfo rRecepit = list.get(i);
                    if (rRecepit != null) {
                        if (mView != null) {
                            mView.updateChatMessage(rRecepit);
                        }
                    }
                }
            }
        }

        @Override
        public void onRecvGroupMessageReadReceipt(List<ReadReceiptInfo> list) {
            Log.d("msgListener", "------" + "onRecvGroupMessageReadReceipt" + "----");
        }

        @Override
        public void onRecvMessageRevoked(String id) {
            Log.d("msgListener", "------" + "onRecvMessageRevoked" + "----");
            if (mView != null) {
                mView.revokeChatMessage(id);
            }
        }

        @Override
        public void onRecvMessageRevokedV2(RevokedInfo info) {
            Log.d("msgListener", "------" + "onRecvMessageRevokedV2" + "----");
            if (mView != null) {
                // Only the client message ID is used, the same key onRecvMessageRevoked hands to
                // revokeChatMessage.
                mView.revokeChatMessage(info.getClientMsgID());
            }
        }
    };

    /**
     * Package-private; registering with the IMEvent singleton here means every instance must reach
     * onDestroyPresenter to be unregistered.
     */
    ChatBasePresenterOpenIM() {
        IMEvent.getInstance().addAdvanceMsgListener(msgListener);
    }

    private void setUnRead(List<Message> result) {
        List<String> msgList = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            Message data = result.get(i);
            if (!data.isRead()) {
                Log.d("setUnRead", "isRead:" + data.isRead() + "-----" + data.getContent());
                msgList.add(data.getClientMsgID());
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState == null) {
            return;
        }
        // Only a non-empty path is stored, so saving before any photo leaves the bundle unchanged.
        if (!TextUtils.isEmpty(mCameraPath)) {
            outState.putString("camera_path", mCameraPath);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        String cameraPath = savedInstanceState.getString("camera_path");
        // An empty saved value leaves the current mCameraPath in place.
        if (!TextUtils.isEmpty(cameraPath)) {
            mCameraPath = cameraPath;
        }
    }

    @Override
    public void onPause() {
        // Stopping playback here keeps a voice message from playing on after the screen is paused.
        stopAudio();
        readAllMessage();
    }

    @Override
    public void readAllMessage() {

    }


    @Override
    public void setChatInfo(BMXMessage.MessageType chatType, long myUserId, long chatId) {
        mChatType = chatType;
        mMyUserId = myUserId;
        mChatId = chatId;
        // A new MessageSendUtils is made on every call; the send paths below use it, so nothing
        // can be sent before this method runs.
        mSendUtils = new MessageSendUtils();

        // Long.parseLong throws NumberFormatException when the conversation ID is not a decimal
        // number; on a match the local unread count is zeroed and the latest message, stored as
        // JSON, is decoded and passed to initChatData.
        if (mConversation != null && Long.parseLong(mConversation.getConversationID()) == chatId) {
            if (mConversation.getUnreadCount() > 0) {
                mConversation.setUnreadCount(0);
            }
            // jsonToBean returns null for malformed JSON, so initChatData may receive null here.
            Message msg = jsonToBean(mConversation.getLatestMsg(), Message.class);
            initChatData(msg);
        } else {
            if (chatType == BMXMessage.MessageType.Single) {
                return;
            } else if (chatType == BMXMessage.MessageType.Group) {
            }
        }
    }

    /**
     * 将json字符串，转化为对象
     */
    public static <T> T jsonToBean(String jsonStr, Class<T> cls) {
        Gson gson = new Gson();
        T t = null;
        // A new Gson is built per call; a JsonSyntaxException is logged with the raw text and
        // yields null, and a null jsonStr also gives null under Gson's rules.
        try {
            t = gson.fromJson(jsonStr, cls);
        } catch (JsonSyntaxException e) {
            Log.e("frank", "jsonToBean Exception===" + e.toString() + "\n" + jsonStr);
        }
        return t;
    }

    @Override
    public void initChatData(long msgId) {
    }

    @Override
    public void initChatData(WNIMMessage startMsg) {
    }

    @Override
    public void getPullDownChatMessages(WNIMMessage startMsg, int offset) {

    }

    Message startMessage;

    @Override
    public void initChatData(Message startMsg) {
    }

    @Override
    public void getPullDownChatMessages(long msgId, int offset) {

    }

    @Override
    public void getPullDownChatMessages(final Message startMsg, int offset) {

    }

    @Override
    public void setChatBaseView(ChatBaseContract.View view, ChatBaseContract.Model model) {
        mView = view;
        mModel = model;
        // A fresh CompositeSubscription is made each time a view is attached; onDestroyPresenter
        // unsubscribes it.
        mSubcription = new CompositeSubscription();
    }

    /**
     * Storage check for album, camera and voice: API 33 and above need nothing, 29 to 32 need
     * READ_EXTERNAL_STORAGE only, and below 29 both read and write are needed. For example on API
     * 30 a user who granted read passes without write.
     */
    private boolean checkReadWritePermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            return true;
        } else if (Build.VERSION.SDK_INT < 29) {
            return hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            return hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * On API 33 and above no storage permission is checked, so the file branch of
     * onFunctionRequest opens the picker directly there.
     */
    private boolean checkFileReadPermissions() {
        if (Build.VERSION.SDK_INT >= 33){
            return true;
        } else {
            return hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * Only below API 29 does write access need a grant; from 29 up this returns true, which lets
     * onGrantedPermission go straight to hasPermissionHandler after a read grant.
     */
    private boolean checkWritePermissions() {
        if (Build.VERSION.SDK_INT >= 33){
            return true;
        } else if (Build.VERSION.SDK_INT < 29){
            return hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            return true;
        }
    }

    /**
     * Asks for READ_MEDIA_IMAGES on API 33 and above and READ_EXTERNAL_STORAGE below; used by the
     * voice path when storage access is missing.
     */
    private void requestPermissionsRead(int type){
        if (Build.VERSION.SDK_INT >= 33) {
            requestPermissions(type, Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            requestPermissions(type, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * The action is chosen by comparing title with localized string resources, so the caller must
     * pass the exact resource text; an unmatched title does nothing. Each branch either starts the
     * action at once or starts a permission request that onGrantedPermission later resumes.
     */
    @Override
    public void onFunctionRequest(String title) {
        // 获取单图片
        if (title.equals(mView.getContext().getResources().getString(R.string.im_message_func_album))) {
            // The gallery result comes back under IMAGE_REQUEST.
            if (checkReadWritePermissions()) {
                CameraUtils.getInstance().takeGalley((Activity) mView.getContext(), IMAGE_REQUEST);
            } else {
                if (Build.VERSION.SDK_INT >= 33) {
                    requestPermissions(TYPE_PHOTO_PERMISSION, Manifest.permission.READ_MEDIA_IMAGES);
                } else {
                    // Below API 29 this read grant then leads onGrantedPermission to ask for write
                    // before the gallery opens.
                    requestPermissions(TYPE_PHOTO_PERMISSION, Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            }
        } else if (title.equals(mView.getContext().getResources().getString(R.string.im_message_func_takephoto))) {
            // A photo needs CAMERA as well as the storage rule from checkReadWritePermissions.
            if (hasPermission(Manifest.permission.CAMERA) && checkReadWritePermissions()) {
                takePic();
            } else {
                if (Build.VERSION.SDK_INT >= 33) {
                    requestPermissions(TYPE_CAMERA_PERMISSION, Manifest.permission.CAMERA);
                } else {
                    // Below API 33 the chain starts with storage: the read grant leads through
                    // onGrantedPermission to hasPermissionHandler, which asks for CAMERA if still
                    // missing and then calls takePic; below 29 a write request sits between them.
                    requestPermissions(TYPE_CAMERA_PERMISSION, Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            }
        } else if (title.equals(mView.getContext().getResources().getString(R.string.im_message_func_video))) {
            // Video needs CAMERA, RECORD_AUDIO and, below API 29, write access.
            if (hasPermission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO) && checkWritePermissions()) {
                showVideoView();
            } else {
                if (Build.VERSION.SDK_INT < 29) {
                    // Below 29 the chain starts with write, and hasPermissionHandler then asks for
                    // CAMERA and RECORD_AUDIO in turn; from 29 up it starts at CAMERA, whose grant
                    // asks for RECORD_AUDIO if missing before showVideoView.
                    requestPermissions(TYPE_VIDEO_PERMISSION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    requestPermissions(TYPE_VIDEO_PERMISSION, Manifest.permission.CAMERA);
                }
            }
        } else if (title.equals(mView.getContext().getResources().getString(R.string.im_message_func_file))) {
            // From API 33 checkFileReadPermissions returns true, so the picker opens without any
            // request.
            if (checkFileReadPermissions()) {
                chooseFile();
            } else if (Build.VERSION.SDK_INT < 33){
                requestPermissions(TYPE_FILE_PERMISSION, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        } else if (title.equals(mView.getContext().getResources().getString(R.string.im_message_func_local))) {
            if (mView != null) {
                // Both fine and coarse location must be held here; only fine is requested, and its
                // grant asks for coarse if needed before hasPermissionHandler repeats this lookup.
                if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    // With no location listener on ChatManager, the in-app map opens seeded with
                    // the last known fix and returns its pick under LOCATION_REQUEST; with a
                    // listener set, sendCurrentLocation geocodes the fix and asks before sending.
                    if (ChatManager.getInstance().mMessageLocationListener == null) {
                        LocationManager mLocationManager = (LocationManager) ((mView == null) ? null
                                : mView.getContext().getSystemService(Context.LOCATION_SERVICE));
                        if (mLocationManager == null) {
                            return;
                        }
                        String curProvider = "";
                        List<String> providerList = mLocationManager.getProviders(true);
                        // A null provider list shows a prompt and stops.
                        if (providerList == null) {
                            ToastUtil.showTextViewPrompt("未插卡,暂不支持");
                            return;
                        }

                        // Providers are tried in the order network, GPS, passive, and the first
                        // enabled one wins; if none is enabled curProvider stays empty and the map
                        // opens with no position.
                        if (providerList.contains(LocationManager.NETWORK_PROVIDER)) {
                            curProvider = LocationManager.NETWORK_PROVIDER;
                        } else if (providerList.contains(LocationManager.GPS_PROVIDER)) {
                            curProvider = LocationManager.GPS_PROVIDER;
                        } else if (providerList.contains(LocationManager.PASSIVE_PROVIDER)) {
                            curProvider = LocationManager.PASSIVE_PROVIDER;
                        }
                        // Zero stands for no fix; openMap leaves out both extras when either value
                        // is 0.0.
                        double longitude = 0.0D;
                        double latitude = 0.0D;
                        //query the location,if not open the gps,the location will be null
                        Location location = null;
                        if (!TextUtils.isEmpty(curProvider)) {
                            if ((ActivityCompat.checkSelfPermission(mView.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                                    || (ActivityCompat.checkSelfPermission(mView.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                                location = mLocationManager.getLastKnownLocation(curProvider);
                            }
                            if (location != null) {
                                longitude = location.getLongitude();
                                latitude = location.getLatitude();
                            }
                        }

                        openMap(latitude, longitude, true);
                    } else {
                        sendCurrentLocation();
                    }
                } else {
                    requestPermissions(TYPE_LOCATION_PERMISSION, Manifest.permission.ACCESS_FINE_LOCATION);
                }
            }
        } else if (title.equals(mView.getContext().getResources().getString(R.string.im_message_func_phonecall))) {
            if (ChatManager.getInstance().mPhoneCallListener == null) {
                ChatBaseActivity.mIsLoadingVoiceCall = false;
                return;
            }
            if (ChatBaseActivity.mIsLoadingVoiceCall) {
                return;
            }
            // The static mIsLoadingVoiceCall flag blocks a second call start while one is loading;
            // it is set before the listener runs and cleared here only when no call listener
            // exists.
            ChatBaseActivity.mIsLoadingVoiceCall = true;
            if (mChatType == BMXMessage.MessageType.Single) {
                List<QUANERAUser> singleVoiceCallUser = new ArrayList<>();
                QUANERAUser QUANERAUser = new QUANERAUser();
                QUANERAUser.setUserId(String.valueOf(mChatId));
                // Nickname, avatar and operator number come from ChatSingleActivity.mIMMessage
                // when it carries sender info; otherwise only the user ID is set.
                if (ChatSingleActivity.mIMMessage != null && ChatSingleActivity.mIMMessage.getUserInfoFrom() != null) {
                    QUANERAUser.setNickName(ChatSingleActivity.mIMMessage.getUserInfoFrom().getName());
                    QUANERAUser.setHeadImgUrl(ChatSingleActivity.mIMMessage.getUserInfoFrom().getAvatarUrl());
                    QUANERAUser.setOperatorNo(ChatSingleActivity.mIMMessage.getUserInfoFrom().getId());
                }

                singleVoiceCallUser.add(QUANERAUser);
                ChatManager.getInstance().mPhoneCallListener.onClick(
                        mView.getContext(), ChatManager.PhoneCallType.voice, singleVoiceCallUser, "");
            } else if (mChatType == BMXMessage.MessageType.Group) {

            }
        }
    }

    @Override
    public void onSendCustomRequest(String data, String json, String description) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // Chat type code for MessageSendUtils: 1 for Single and 2 for any other type, so Group
        // gives 2.
        int msgType = mChatType == BMXMessage.MessageType.Single ? 1 : 2;
        Message message = mSendUtils.sendCustomMessage(msgType, String.valueOf(mMyUserId), String.valueOf(mChatId),
                data, json, description);
        mView.sendChatMessage(message);
    }

    @Override
    public void onSendTextRequest(String text) {
        onSendTextRequest(text, null);
    }

    @Override
    public void onSendTextRequest(String text, String linkParams) {
        // Null or empty text shows a prompt and sends nothing.
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showTextViewPrompt("文字不能为空!");
            return;
        }
        int msgType = mChatType == BMXMessage.MessageType.Single ? 1 : 2;
        // The @-member map is passed along with the text; getChatAtMembers returns null in this
        // class unless a subclass overrides it.
        Message message = mSendUtils.sendTextMessage(msgType, String.valueOf(mMyUserId), String.valueOf(mChatId), text, getChatAtMembers(), myUserName, linkParams);
        // clearAtFeed runs only after the message is built, so the mentions are read before they
        // are cleared.
        clearAtFeed();

        mView.sendChatMessage(message);
    }

    @Override
    public void clearAtFeed() {

    }

    @Override
    public Map<String, String> getChatAtMembers() {

        return null;
    }

    @Override
    public void onSendVoiceRequest(int action, long time) {
        mRecordVoiceAction = action;
        mRecordVoiceTime = time;
        try {
            // Only action 1, which starts recording, checks the SD card and permissions; other
            // actions go straight to recordMedia, which ignores them unless a recording is in
            // progress.
            if (action == 1) {
                if (!FileUtils.checkSDCard()) {
                    ToastUtil.showTextViewPrompt("SD 不存在！");
                    return;
                }
                if (hasPermission(Manifest.permission.RECORD_AUDIO) && checkReadWritePermissions()) {
                    recordMedia(action, time);
                } else if (checkReadWritePermissions()) {
                    requestPermissions(TYPE_VOICE_PERMISSION, Manifest.permission.RECORD_AUDIO);
                } else {
                    // Storage is missing: ask for read first; the grant leads to
                    // hasPermissionHandler, which asks for RECORD_AUDIO if still missing and then
                    // records.
                    requestPermissionsRead(TYPE_VOICE_PERMISSION);
                }
            } else {
                recordMedia(action, time);
            }

        } catch (IOException e) {
            // createNewFile inside recordMedia can throw; the failure is only logged and no
            // recording starts.
            Log.e(TAG, "recordMedia is failed:" + e);
        }
    }

    @Override
    public void stopAudio() {
        stopVoicePlay();
    }

    @SuppressLint("NewApi")
    @Override
    public void onItemFunc(WNIMMessage data) {

    }

    protected boolean isCurrentSession(BMXMessage data) {

        return false;
    }


    @SuppressLint("NewApi")
    @Override
    public void onItemFunc(BMXMessage data) {
        if (data == null) {
            return;
        }
        // Dispatch by content type; a tap on a text message does nothing.
        BMXMessage.ContentType contentType = data.contentType();
        if (contentType == BMXMessage.ContentType.Text) {
        } else if (contentType == BMXMessage.ContentType.Image) {
            onImageItemClickV1(data);
        } else if (contentType == BMXMessage.ContentType.Voice) {
            onAudioItemClick(data);
        } else if (contentType == BMXMessage.ContentType.File) {
            onFileItemClick(data);
        } else if (contentType == BMXMessage.ContentType.Video) {
            openVideoItemClick(data);
        } else if (contentType == BMXMessage.ContentType.Location) {
            openLocationItemClick(data);
        }
    }

    @Override
    public void onMessageLongClick(WNIMMessage data) {

    }

    @SuppressLint("NewApi")
    @Override
    public void onMessageLongClick(BMXMessage data) {
        if (data == null) {
            return;
        }
        showOperateMessage(data);
    }

    @Override
    public void onMessageReadAck(BMXMessage home) {
        ackMessage(home);
    }

    @Override
    public void onGroupAck(BMXMessage msg) {

    }

    @Override
    public void onItemFunc(Message data) {
        if (data == null) return;
        // Content type 102 goes to the image handler, 103 to voice, 104 to video, 105 to file and
        // 109 to location; 101 and any other value do nothing.
        switch (data.getContentType()) {
            case 101:
                break;
            case 102:
                onImageItemClickV2(data);
                break;
            case 103:
                onAudioItemClickV2(data);
                break;
            case 105:
                onFileItemClickV2(data);
                break;
            case 104:
                openVideoItemClickV2(data);
                break;
            case 109:
                openLocationItemClickV2(data);
                break;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onMessageLongClick(Message message) {
        if (message == null) {
            return;
        }
        // Only messages whose sender ID equals the stored user ID can open the menu; status 5, and
        // any status other than 2, also show nothing.
        if (!Objects.equals(message.getSendID(), String.valueOf(SharePreferenceUtils.getInstance().getUserId()))) {
            return;
        } else if (message.getStatus() == 5) {
            return;
        } else if (message.getStatus() == 2) {
            // A message older than IMServiceManager.REVOKE_TIME_OUT, measured in milliseconds from
            // getSendTime to now, gets no menu; for example with a timeout of 120000 and a send
            // 130000 ms ago, nothing shows.
            if (System.currentTimeMillis() - message.getSendTime() > IMServiceManager.REVOKE_TIME_OUT) {
                return;
            }
            // The dialog is built in code: a full-width recall row, a divider image and a cancel
            // row.
            CustomDialog dialog = new CustomDialog();
            LinearLayout customRootView = new LinearLayout(mView.getContext());
            customRootView.setOrientation(LinearLayout.VERTICAL);
            customRootView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            TextView tv_recall = new TextView(mView.getContext());
            tv_recall.setPadding(ScreenUtils.dp2px(15), 0, ScreenUtils.dp2px(15), ScreenUtils.dp2px(15));
            tv_recall.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            tv_recall.setTextColor(mView.getContext().getResources().getColor(R.color.color_black));
            tv_recall.setBackgroundColor(mView.getContext().getResources().getColor(R.color.color_white));
            tv_recall.setText(mView.getContext().getResources().getString(R.string.message_base_recall));
            tv_recall.setGravity(Gravity.CENTER);
            // The dialog is dismissed before revokeMessage runs.
            tv_recall.setOnClickListener(v -> {
                dialog.dismiss();
                revokeMessage(message);
            });
            customRootView.addView(tv_recall, params);

            ImageView cusLineView = new ImageView(mView.getContext());
            cusLineView.setBackgroundResource(R.drawable.line_bg);
            customRootView.addView(cusLineView, params);

            TextView tv_cancel = new TextView(mView.getContext());
            tv_cancel.setPadding(ScreenUtils.dp2px(15), ScreenUtils.dp2px(15), ScreenUtils.dp2px(15), 0);
            tv_cancel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            tv_cancel.setTextColor(mView.getContext().getResources().getColor(R.color.color_black));
            tv_cancel.setBackgroundColor(mView.getContext().getResources().getColor(R.color.color_white));
            tv_cancel.setText(mView.getContext().getResources().getString(R.string.cancel));
            tv_cancel.setGravity(Gravity.CENTER);
            tv_cancel.setOnClickListener(v -> dialog.dismiss());

            customRootView.addView(tv_cancel, params);
            dialog.setCustomView(customRootView);
            dialog.showDialog((Activity) mView.getContext());
        }
    }

    @Override
    public void onMessageReadAck(Message message) {
        ackMessageV2(message);
    }

    @Override
    public void onReSendMessage(WNIMMessage data) {

    }

    @Override
    public void onReSendMessage(BMXMessage data) {
        reSendMessage(data);
    }

    @Override
    public void onReSendMessage(Message message) {
        reSendMessage(message);
    }

    /**
     * Menu for a BMXMessage: delete and relay rows for every message, copy only for text, revoke
     * for own messages whose delivery status is null or Deliveried, and mark-unread for received
     * messages.
     */
    private void showOperateMessage(final BMXMessage bean) {
        if (bean == null) {
            return;
        }
        CustomDialog dialog = new CustomDialog();
        LinearLayout customRootView = new LinearLayout(mView.getContext());
        customRootView.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        TextView tv_delete = new TextView(mView.getContext());
        tv_delete.setPadding(ScreenUtils.dp2px(15), 0, ScreenUtils.dp2px(15), 0);
        tv_delete.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        tv_delete.setTextColor(mView.getContext().getResources().getColor(R.color.color_black));
        tv_delete.setBackgroundColor(mView.getContext().getResources().getColor(R.color.color_white));
        tv_delete.setText(mView.getContext().getString(R.string.delete));
        tv_delete.setOnClickListener(v -> {
            dialog.dismiss();
            deleteMessage(bean);
        });
        customRootView.addView(tv_delete, params);

        if (bean.contentType() == BMXMessage.ContentType.Text) {
            TextView tv_copy = new TextView(mView.getContext());
            tv_copy.setPadding(ScreenUtils.dp2px(15), ScreenUtils.dp2px(15), ScreenUtils.dp2px(15), 0);
            tv_copy.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            tv_copy.setTextColor(mView.getContext().getResources().getColor(R.color.color_black));
            tv_copy.setBackgroundColor(mView.getContext().getResources().getColor(R.color.color_white));
            tv_copy.setText(mView.getContext().getString(R.string.chat_msg_copy));
            tv_copy.setOnClickListener(v -> {
                dialog.dismiss();
                copyMessage(bean);
            });

            customRootView.addView(tv_copy, params);
        }

        TextView tv_relay = new TextView(mView.getContext());
        tv_relay.setPadding(ScreenUtils.dp2px(15), ScreenUtils.dp2px(15), ScreenUtils.dp2px(15), 0);
        tv_relay.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        tv_relay.setTextColor(mView.getContext().getResources().getColor(R.color.color_black));
        tv_relay.setBackgroundColor(mView.getContext().getResources().getColor(R.color.color_white));
        tv_relay.setText(mView.getContext().getString(R.string.chat_msg_relay));
        tv_relay.setOnClickListener(v -> {
            dialog.dismiss();
        });
        customRootView.addView(tv_relay, params);

        if (!bean.isReceiveMsg()) {
            BMXMessage.DeliveryStatus status = bean.deliveryStatus();
            if (status == null || status == BMXMessage.DeliveryStatus.Deliveried) {
                TextView tv_revoke = new TextView(mView.getContext());
                tv_revoke.setPadding(ScreenUtils.dp2px(15), ScreenUtils.dp2px(15), ScreenUtils.dp2px(15), 0);
                tv_revoke.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                tv_revoke.setTextColor(mView.getContext().getResources().getColor(R.color.color_black));
                tv_revoke.setBackgroundColor(mView.getContext().getResources().getColor(R.color.color_white));
                tv_revoke.setText(mView.getContext().getString(R.string.chat_msg_revoke));
                tv_revoke.setOnClickListener(v -> {
                    dialog.dismiss();
                    revokeMessage(bean);
                });
                customRootView.addView(tv_revoke, params);
            }
        }

        if (bean.isReceiveMsg()) {
            TextView tv_ack = new TextView(mView.getContext());
            tv_ack.setPadding(ScreenUtils.dp2px(15), ScreenUtils.dp2px(15), ScreenUtils.dp2px(15), 0);
            tv_ack.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            tv_ack.setTextColor(mView.getContext().getResources().getColor(R.color.color_black));
            tv_ack.setBackgroundColor(mView.getContext().getResources().getColor(R.color.color_white));
            tv_ack.setText(mView.getContext().getString(R.string.chat_msg_ack));
            tv_ack.setOnClickListener(v -> {
                dialog.dismiss();
                ackMessage(bean);
            });
            TextView tv_unread = new TextView(mView.getContext());
            tv_unread.setPadding(ScreenUtils.dp2px(15), ScreenUtils.dp2px(15), ScreenUtils.dp2px(15), 0);
            tv_unread.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            tv_unread.setTextColor(mView.getContext().getResources().getColor(R.color.color_black));
            tv_unread.setBackgroundColor(mView.getContext().getResources().getColor(R.color.color_white));
            tv_unread.setText(mView.getContext().getString(R.string.chat_msg_unread));
            tv_unread.setOnClickListener(v -> {
                dialog.dismiss();
                setUnReadMessage(bean);
            });

            customRootView.addView(tv_unread, params);
        }

        dialog.setCustomView(customRootView);
        dialog.showDialog((Activity) mView.getContext());
    }


    protected void handelInputStatus(String extra) {

    }


    private void reSendMessage(BMXMessage data) {

    }

    private void reSendMessage(Message data) {
        // Nothing is sent while mConversation is null; the fully qualified
        // top.maxim.im.bmxmanager.ChatManager is a different class from the imported
        // im.manager.ChatManager used elsewhere in this file.
        if (data != null && mConversation != null) {
            top.maxim.im.bmxmanager.ChatManager.getInstance().sendMessage(data);
        }
    }

    /**
     * v1消息已读回执
     */
    protected void ackMessage(final BMXMessage bean) {

    }


    /**
     * v2消息已读回执
     */
    protected void ackMessageV2(final Message bean) {
        if (bean != null && !bean.isRead()) {
            List<String> list = new ArrayList<>();
            list.add(bean.getClientMsgID());

            if (mChatType == BMXMessage.MessageType.Single) {

            } else if (mChatType == BMXMessage.MessageType.Group) {

            }
        }
    }

    private void deleteMessage(final BMXMessage bean) {

    }


    private void onAudioItemClick(final BMXMessage bean) {

    }

    private void onAudioItemClickV2(final Message bean) {

        // Requires a non-null message of content type 103 with a sound element.
        if (mView == null || bean == null || bean.getContentType() != 103) {
            return;
        }
        // The message is acked as read before playback is tried, even when no local file exists.
        ackMessageV2(bean);
        SoundElem soundElem = bean.getSoundElem();
        if (soundElem == null) {
            return;
        }
        // The player is created on the first voice tap and the sensor is registered once with it;
        // later taps reuse both.
        if (mVoicePlayHelper == null) {
            mVoicePlayHelper = new VoicePlayHelper((Activity) mView.getContext());
            registerSensor();
        }
        // Tapping while anything plays only stops playback, so a second tap acts as stop.
        if (mVoicePlayHelper.isPlaying()) {
            stopVoicePlay();
            return;
        }
        String filePath = null;
        if (TextUtils.isEmpty(soundElem.getSoundPath())) {
            Log.i(TAG, "http voiceUrl is null");
        }
        //本地
        if (!TextUtils.isEmpty(soundElem.getSoundPath()) && new File(soundElem.getSoundPath()).exists()) {
            filePath = soundElem.getSoundPath();
        } else {
            Log.i(TAG, "local voiceUrl is null");
        }
        // Any other playback is stopped before the new one starts.
        stopVoicePlay();
        if (!TextUtils.isEmpty(filePath)) {
            playVoiceV2(filePath, bean);
        } else {
            // With no local file a prompt shows and ChatAttachmentManagerV2 starts the download;
            // playback does not start in this call.
            ToastUtil.showTextViewPrompt("DownLoading");
            ChatAttachmentManagerV2.getInstance().downLoad(bean);
        }
    }


    private void playVoice(String filePath, final BMXMessage bean) {

    }

    /**
     * A state machine over mRecordingStatus: action 1 starts only when idle, while 2, 3 and 4 act
     * only while recording and each returns to idle through restoreRecording; any other pairing
     * does nothing. Every call first stops playback and resets the decibel callback so the mic
     * level shown follows the recorder.
     */
    private void recordMedia(int action, long time) throws IOException {
        stopAudio();
        if (mVoiceRecordHelper == null) {
            mVoiceRecordHelper = new VoiceRecordHelper((Activity) mView.getContext());
        }
        mVoiceRecordHelper.setCallBackSoundDecibel(new VoiceRecordHelper.OnCallBackSoundDecibel() {
            @Override
            public void callBackSoundDecibel(float decibel) {
                if (mView != null) {
                    mView.showRecordMicView((int) decibel);
                }
            }
        });

        int msgType = mChatType == BMXMessage.MessageType.Single ? 1 : 2;

        if (action == 1 && mRecordingStatus == 1) {
            mView.showRecordView();
            mRecordingStatus = 2;
            long mRecordStartTime = System.currentTimeMillis();
            if (mRecordingStatus == 2) {
                //开始录音
                mVoiceName = FileConfig.DIR_APP_CACHE_VOICE + "/" + mRecordStartTime + ".amr";
                // The file is named by start time in milliseconds under the voice cache directory,
                // as DIR_APP_CACHE_VOICE/<millis>.amr, and missing parent folders are made first;
                // createNewFile may throw IOException, which the callers log.
                File tempFile = new File(mVoiceName);
                if (!tempFile.exists()) {
                    tempFile.getParentFile().mkdirs();
                }
                tempFile.createNewFile();
                mVoiceRecordHelper.startVoiceRecord(mVoiceName);
            }
        } else if (action == 2 && mRecordingStatus == 2) {// 录制完成
            restoreRecording();
            // A too-short recording takes the same stopVoiceRecord(true, name) call as a cancel
            // and sends nothing.
            if (time < 1) { // 录音时间小于1秒
                mVoiceRecordHelper.stopVoiceRecord(true, mVoiceName);
            } else {
                // Otherwise the recorder is stopped with false and the file is sent only if it
                // exists with non-zero length, using time cast to int as the duration; an empty
                // file counts as a failed recording and a permission hint shows.
                mVoiceRecordHelper.stopVoiceRecord(false, null);
                File mVoiceFile = new File(mVoiceName);
                if (mVoiceFile.exists() && mVoiceFile.length() > 0) {
                    mView.sendChatMessage(mSendUtils.sendAudioMessage(msgType, String.valueOf(mMyUserId),
                            String.valueOf(mChatId), mVoiceName, (int) time));
                } else {
                    mVoiceRecordHelper.stopVoiceRecord(true, mVoiceName);

                    ToastUtil.showTextViewPrompt(mView.getContext().getString(R.string.record_fail_check_permission));
                }
            }
        } else if (action == 4 && mRecordingStatus == 2) {
            // Action 4 stops and sends with a fixed duration of 60, but only when the file length
            // in bytes is at least 60; a shorter or missing file sends nothing.
            mVoiceRecordHelper.stopVoiceRecord(false, null);
            restoreRecording();
            long length = 0L;
            File mVoiceFile = new File(mVoiceName);
            if (mVoiceFile.isFile()) {
                if (mVoiceFile.exists()) {
                    length = mVoiceFile.length();
                }
            }
            int duration = 60;
            if (length >= duration) {
                mView.sendChatMessage(mSendUtils.sendAudioMessage(msgType, String.valueOf(mMyUserId),
                        String.valueOf(mChatId), mVoiceName, duration));
            }
        } else if (action == 3 && mRecordingStatus == 2) {
            // Action 3 discards the recording.
            restoreRecording();
            mVoiceRecordHelper.stopVoiceRecord(true, mVoiceName);
        }
    }

    /**
     * Resets to idle and hides the recording overlay; every finishing action goes through here.
     */
    private void restoreRecording() {
        mRecordingStatus = 1;
        mView.hideRecordView();
    }

    /**
     * Clears the view's playing state even when no player exists yet.
     */
    private void stopVoicePlay() {
        if (mView != null) {
            mView.cancelVoicePlay();
        }
        if (mVoicePlayHelper != null) {
            mVoicePlayHelper.stopVoice();
        }
    }


    private void playVoiceV2(String filePath, final Message bean) {

        // mVoicePlayHelper must already exist, which onAudioItemClickV2 ensures; otherwise nothing
        // plays.
        if (mView == null || TextUtils.isEmpty(filePath) || bean == null
                || bean.getContentType() != 103 || mVoicePlayHelper == null) {
            return;
        }
        if (bean.getSoundElem() == null) {
            return;
        }
        // The listener is replaced on every play, so callbacks report the message now playing to
        // VoicePlayManagerV2.
        mVoicePlayHelper.setOnVoiceFinishListener(new VoicePlayHelper.OnVoiceFinishListener() {
            @Override
            public void onFinish() {
                if (mView == null) {
                    return;
                }
                VoicePlayManagerV2.getInstance().onFinishCallback(bean);
            }

            @Override
            public void onStart() {
                VoicePlayManagerV2.getInstance().onStartCallback(bean);
            }

            @Override
            public void onError() {
                // Errors are reported as a finish, so the manager sees the same end callback
                // either way.
                onFinish();
            }
        });
        mVoicePlayHelper.startVoice(filePath);
    }

    private void onFileItemClick(BMXMessage bean) {

    }

    private void onFileItemClickV2(Message bean) {

        // Requires a non-null message of content type 105 with a file element.
        if (mView == null || bean == null || bean.getContentType() != 105) {
            return;
        }

        FileElem fileElem = bean.getFileElem();
        if (fileElem == null) {
            return;
        }
        String localPath = null;
        //本地
        if (!TextUtils.isEmpty(fileElem.getFilePath()) && new File(fileElem.getFilePath()).exists()) {
            localPath = fileElem.getFilePath();
        } else {
            Log.i(TAG, "local path is null");
        }

        // A local copy opens in an external viewer; otherwise a prompt shows and
        // ChatAttachmentManagerV2 downloads the file.
        if (!TextUtils.isEmpty(localPath)) {
            openFilePreView(localPath);
        } else {
            ToastUtil.showTextViewPrompt("正在下载");
            ChatAttachmentManagerV2.getInstance().downLoad(bean);
        }
    }

    private void openVideoItemClick(BMXMessage bean) {

    }

    private void openVideoItemClickV2(Message bean) {

        if (mView == null || bean == null || bean.getContentType() != 104) {
            return;
        }
        VideoElem videoElem = bean.getVideoElem();
        if (videoElem == null) {
            return;
        }

        String localPath = null;
        File file;
        //本地
        if (!TextUtils.isEmpty(videoElem.getVideoPath())) {
            file = new File(videoElem.getVideoPath());
            if (file.exists()) {
                localPath = videoElem.getVideoPath();
            }
        }
        // Unlike voice and file taps, a missing local video only shows the prompt and starts no
        // download here.
        if (TextUtils.isEmpty(localPath)) {
            ToastUtil.showTextViewPrompt("正在下载");
            return;
        }
        VideoDetailActivity.openVideoDetail(mView.getContext(), localPath);
    }

    private void onImageItemClickV1(final BMXMessage bean) {

    }

    private void onImageItemClickV2(final Message bean) {
        if (mView == null || bean == null || bean.getContentType() != 102) {
            return;
        }

        PictureElem pictureElem = bean.getPictureElem();
        if (pictureElem == null) {
            return;
        }
        String localPath = null;
        File file;
        if (!TextUtils.isEmpty(pictureElem.getSourcePath())) {
            file = new File(pictureElem.getSourcePath());
            if (file.exists()) {
                localPath = pictureElem.getSourcePath();
            }
        }
        // Only the full source path is used; if that file is not on disk the tap does nothing.
        if (TextUtils.isEmpty(localPath)) {
            return;
        }
        // The viewer gets a one-item list with the same path as both full image and thumbnail.
        List<PhotoViewBean> imageList = new ArrayList<>();
        PhotoViewBean photoViewBean = new PhotoViewBean();
        photoViewBean.setLocalPath(pictureElem.getSourcePath());
        photoViewBean.setThumbLocalPath(pictureElem.getSourcePath());
        imageList.add(photoViewBean);
        PhotoViewListBean photoViewListBean = new PhotoViewListBean();
        photoViewListBean.setPhotoViewBeans(imageList);
        PhotoDetailActivity.openPhotoDetail(mView.getContext(), photoViewListBean);
    }

    private void openLocationItemClick(BMXMessage bean) {

    }

    private void openFilePreView(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // mView must be non-null, since getContext is called before any check.
        Context context = mView.getContext();
        if (context == null) {
            return;
        }
        Uri uri;
        File file = new File(path);
        if (!TextUtils.isEmpty(path) && file.exists()) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    String authority = context.getPackageName() + ".fileProvider";
                    uri = FileProvider.getUriForFile(context, authority, file);
                } else {
                    uri = Uri.fromFile(file);
                }
            } catch (Exception e) {
                // Any failure to build the URI, such as a path outside the provider's roots, is
                // reported as a missing file.
                ToastUtil.showTextViewPrompt(context.getResources().getString(R.string.chat_file_not_exit));
                return;
            }
            intent.setData(uri);


            // 判断是否有对应意图的app
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                // Without an app that handles ACTION_VIEW for this URI a prompt shows instead of
                // an ActivityNotFoundException.
                context.startActivity(intent);
            } else {
                ToastUtil.showTextViewPrompt(context.getResources().getString(R.string.chat_file_not_open));
            }
        } else {
            ToastUtil.showTextViewPrompt(context.getResources().getString(R.string.chat_file_not_exit));
        }
    }


    private void openLocationItemClickV2(Message bean) {

        // bean must be non-null; onItemFunc checks that before dispatching here.
        LocationElem locationElem = bean.getLocationElem();
        if (locationElem == null) {
            return;
        }
        // Both titles start as the element description, and a shortAddress key in the ex JSON
        // replaces only the first; for example ex with shortAddress A and description B opens the
        // map with A as the title and B as the address.
        String desc = locationElem.getDescription();//default address
        String address = locationElem.getDescription();//address
        Object object = bean.getEx();
        String ext = null;
        if (object != null) {
            ext = object.toString();
        }

        //extension
        if (ext != null && !"".equals(ext) && ext.contains("shortAddress")) {
            // Malformed JSON or a missing key leaves the description in place; the contains test
            // is only a pre-filter.
            try {
                JSONObject jsonObject = new JSONObject(ext);
                String temp = jsonObject.getString("shortAddress");
                //default address
                desc = temp;
            } catch (Exception e) {

            }
        }

        // The view's context must be an Activity for this cast.
        MapDetailActivity.startActivity((Activity) mView.getContext(),
                desc, address, locationElem.getLatitude(), locationElem.getLongitude());
    }

    @Deprecated
    private void copyMessage(BMXMessage weakReference) {

    }

    private void setUnReadMessage(BMXMessage bean) {

    }

    private void revokeMessage(final BMXMessage bean) {

    }

    private void revokeMessage(final Message bean) {

    }

    /**
     * Compares canonical forms, so symbolic links and .. segments are resolved first. With base
     * /c: /c/a.pdf passes, /c/sub/a.pdf fails, and /c/../a.pdf resolves to /a.pdf and fails; an
     * IOException from canonicalization reaches the catch in onActivityResult.
     */
    private static boolean isDirectChildOf(File file, String baseDir) throws IOException {
        File base = new File(baseDir).getCanonicalFile();
        File parent = file.getCanonicalFile().getParentFile();
        return parent != null && parent.equals(base);
    }

    /**
     * Copies the content behind the Uri into the given file in 1 KB chunks. An IOException is
     * printed and rethrown unchecked, so the caller sends no message. The streams are closed on
     * every path.
     */
    private void copyImage(Uri imageUri, File copyImage, Context context) {
        try (InputStream in = context.getContentResolver().openInputStream(imageUri);
             OutputStream out = new FileOutputStream(copyImage)) {
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Shared by the send cases below: 1 for Single, 2 for any other type.
        int msgType = mChatType == BMXMessage.MessageType.Single ? 1 : 2;

        switch (requestCode) {
            case LOCATION_REQUEST:
                // Only a null Intent is rejected here; the result code is not checked, and missing
                // coordinates default to 0.0.
                if (data == null) {
                    return;
                }
                double latitude = data.getDoubleExtra("latitude", 0.0);
                double longitude = data.getDoubleExtra("longitude", 0.0);
                String address = data.getStringExtra("address");
                String shortAddress = data.getStringExtra("shortAddress");
                Message messageV2 = mSendUtils.sendLocationMessage(msgType, String.valueOf(mMyUserId)
                        , String.valueOf(mChatId), latitude, longitude, address, shortAddress);
                mView.sendChatMessage(messageV2);
                break;
            case VIDEO_REQUEST:
                if ((resultCode == Activity.RESULT_OK) && (data != null)) {
                    int tempChatType = mChatType == BMXMessage.MessageType.Single ? 1 : 2;
                    // The recorder returns record_type 1 for a video and 2 for a still photo; any
                    // other value, including the default -1, sends nothing.
                    int recordType = data.getIntExtra("record_type", -1);
                    if (recordType == 1) {
                        String videoPath = data.getStringExtra("video_path");
                        // A path that is empty, missing or zero-length counts as a failed
                        // recording.
                        if (TextUtils.isEmpty(videoPath)
                                || !new File(videoPath).exists()
                                || new File(videoPath).length() <= 0) {
                            ToastUtil.showTextViewPrompt("视频录制失败");
                            return;
                        }
                        int duration = data.getIntExtra("duration", 0);
                        int width = data.getIntExtra("width", 0);
                        int height = data.getIntExtra("height", 0);
                        mView.sendChatMessage(mSendUtils.sendVideoMessage(tempChatType, String.valueOf(mMyUserId)
                                , String.valueOf(mChatId), videoPath, duration, width, height));
                    } else if (recordType == 2) {
                        String cameraPath = data.getStringExtra("camera_path");
                        if (TextUtils.isEmpty(cameraPath)) {
                            ToastUtil.showTextViewPrompt("照片拍摄失败");
                            return;
                        }
                        File imgFile = new File(cameraPath);
                        // The media scanner broadcast lets the gallery index the new file;
                        // getImageSize gives width and height at indices 0 and 1.
                        mView.getContext().sendBroadcast(new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.parse("file://" + imgFile)));
                        int[] imageSize = ChatUtils.getInstance().getImageSize(cameraPath);
                        mView.sendChatMessage(mSendUtils.sendImageMessage(tempChatType, String.valueOf(mMyUserId)
                                , String.valueOf(mChatId), cameraPath, imageSize[0], imageSize[1]));
                    }
                }
                break;
            case CAMERA_REQUEST:
                // Uses mCameraPath from takePic, or from restored state after recreation; nothing
                // is sent on cancel or when the camera left no file.
                if ((resultCode == Activity.RESULT_OK)
                        && !TextUtils.isEmpty(mCameraPath) && new File(mCameraPath).exists()) {
                    File imgFile = new File(mCameraPath);
                    mView.getContext().sendBroadcast(new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" + imgFile)));
                    int[] imageSize = ChatUtils.getInstance().getImageSize(mCameraPath);
                    mView.sendChatMessage(mSendUtils.sendImageMessage(msgType, String.valueOf(mMyUserId)
                            , String.valueOf(mChatId), mCameraPath, imageSize[0], imageSize[1]));
                }
                break;
            case IMAGE_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        if (data != null) {
                            Uri uri = data.getData();
                            // The picked content is copied into the camera cache directory under a
                            // millisecond name, so the message points at an app-owned copy; its
                            // size is sent as 0 by 0.
                            String pathCopy = FileConfig.DIR_APP_CACHE_CAMERA + "/" + System.currentTimeMillis() + ".jpg";
                            File copyImage = new File(pathCopy);
                            // If copyImage fails it throws RuntimeException, the catch below
                            // prints it, and no message is sent.
                            copyImage(uri, copyImage, mView.getContext());
                            mView.sendChatMessage(mSendUtils.sendImageMessage(msgType, String.valueOf(mMyUserId)
                                    , String.valueOf(mChatId), pathCopy, 0, 0));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case FILE_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // A null data Intent throws here and is absorbed by the outer catch.
                        Uri uri = data.getData();
                        ContentResolver contentResolver = mView.getContext().getContentResolver();
                        Cursor cursor = contentResolver.query(uri, null, null, null, null);
                        try {
                        if (cursor != null && cursor.moveToFirst()) {
                            // The cursor is closed once the name is read, and in any case below.
                            String displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                            cursor.close();
                            // getName keeps only the last path segment, so a display name like
                            // x/y.pdf becomes y.pdf; a null name becomes the file name null
                            // through String.valueOf.
                            String fileName = new File(String.valueOf(displayName)).getName();
                            // Copies land directly in DIR_APP_CACHE, so a later pick with the same
                            // display name overwrites the earlier copy.
                            String pathCopy = FileConfig.DIR_APP_CACHE + "/" + fileName;
                            File copyImage = new File(pathCopy);
                            // A name that still resolves outside DIR_APP_CACHE stops the send; for
                            // example .. survives getName, resolves to the parent directory and
                            // fails the test.
                            if (!isDirectChildOf(copyImage, FileConfig.DIR_APP_CACHE)) {
                                return;
                            }
                            copyImage(uri, copyImage, mView.getContext());
                            mView.sendChatMessage(mSendUtils.sendFileMessage(msgType, String.valueOf(mMyUserId)
                                    , String.valueOf(mChatId), pathCopy, ""));
                            if (IMServiceManager.mIsOpenDebug) {
                                Log.d(TAG, "File pathCopy: " + pathCopy);
                            }
                        }
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case FORWARD_REQUEST:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Forwarding: when the target type and ID match this chat, the forwarded
                    // message is also shown through the view; otherwise it is only sent. A missing
                    // bean, a chat_id of 0 or less, or no mSendUtils does nothing.
                    BMXMessage.MessageType type =  (BMXMessage.MessageType) data.getSerializableExtra("chat_type");
                    MessageBean bean = (MessageBean) data.getSerializableExtra("chat_msg");
                    long userId = data.getLongExtra("chat_id", 0);
                    if (bean != null && userId > 0 && mSendUtils != null) {
                        if (mChatType == type && mChatId == userId) {
                            //转发到当前会话
                            if (mView != null) {
                                mView.sendChatMessage(mSendUtils.forwardMessage(bean, type, mMyUserId, userId));
                            }
                        } else {
                            //转发到其他会话
                            mSendUtils.forwardMessage(bean, type, mMyUserId, userId);
                        }
                    }
                }
                break;
        }
    }


    // 注册传感器
    @Override
    public void registerSensor() {
        // Does nothing until the voice player exists, so the first voice tap registers the sensor
        // through onAudioItemClickV2.
        if (mVoicePlayHelper != null) {
            mVoicePlayHelper.registerListener();
        }
    }

    // 注销传感器
    @Override
    public void unRegisterSensor() {
        if (mVoicePlayHelper != null) {
            mVoicePlayHelper.unRegisterListener();
        }
    }

    /**
     * Permission checks require the view's context to be a PermissionActivity and throw
     * IllegalArgumentException otherwise, while requestPermissions only logs in that case.
     */
    private boolean hasPermission(String... permissions) {
        if (mView.getContext() instanceof PermissionActivity) {
            return ((PermissionActivity) mView.getContext()).hasPermission(permissions);
        } else {
            throw new IllegalArgumentException("is not allow request permission");
        }
    }

    private void requestPermissions(final int type, final String... permissions) {
        if (!(mView.getContext() instanceof PermissionActivity)) {
            Log.d(TAG, "activity is not PermissionActivity");
            return;
        }
        // Both callbacks carry the flow tag, so the result resumes or ends the right action.
        PermissionsMgr.getInstance().requestPermissionsIfNecessaryForResult((Activity) mView.getContext(), permissions,
                new PermissionsResultAction() {

                    @Override
                    public void onGranted(List<String> permissionsList) {
                        Log.d(TAG, "Permission is Granted:" + permissionsList);
                        onGrantedPermission(type, permissionsList);
                    }

                    @Override
                    public void onDenied(List<String> permissionsList) {
                        Log.d(TAG, "Permission is Denied" + permissionsList);
                        onDeniedPermission(type, permissionsList);
                    }
                });
    }


    /**
     * 权限赋予
     *
     * @param type            赋予权限类型
     * @param permissionsList 权限列表
     */
    private void onGrantedPermission(int type, List<String> permissionsList) {
        // Each granted permission is handled in turn; most cases either ask for the next missing
        // permission or call hasPermissionHandler to start the action.
        if (permissionsList == null || permissionsList.size() == 0) {
            return;
        }
        for (String permission : permissionsList) {
            switch (permission) {
                // A fine-location grant continues only once coarse location is also held.
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    if (hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        hasPermissionHandler(type);
                    } else {
                        requestPermissions(type, Manifest.permission.ACCESS_COARSE_LOCATION);
                    }
                    break;
                case Manifest.permission.CAMERA:
                    if (type == TYPE_CAMERA_PERMISSION) {
                        takePic();
                    } else if (type == TYPE_VIDEO_PERMISSION) {
                        if (hasPermission(Manifest.permission.RECORD_AUDIO)) {
                            showVideoView();
                        } else {
                            requestPermissions(type, Manifest.permission.RECORD_AUDIO);
                        }
                    }
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    hasPermissionHandler(type);
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.READ_MEDIA_IMAGES:
                    // After a read grant, write is asked for only when checkWritePermissions
                    // fails, which happens only below API 29, and the file flow skips it. Example
                    // on API 27 album: read granted, write missing, write requested, its grant
                    // calls hasPermissionHandler and the gallery opens.
                    if (checkWritePermissions() || type == TYPE_FILE_PERMISSION) {
                        hasPermissionHandler(type);
                    } else {
                        requestPermissions(type, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                    break;
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                    hasPermissionHandler(type);
                    break;
                // An audio grant replays the stored voice action, or opens the recorder in the
                // video flow.
                case Manifest.permission.RECORD_AUDIO:
                    if (type == TYPE_VOICE_PERMISSION) {
                        try {
                            recordMedia(mRecordVoiceAction, mRecordVoiceTime);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else if (type == TYPE_VIDEO_PERMISSION) {
                        showVideoView();
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 权限拒绝
     *
     * @param type            赋予权限类型
     * @param permissionsList 权限列表
     */
    private void onDeniedPermission(int type, List<String> permissionsList) {
        if (permissionsList == null || permissionsList.size() == 0) {
            return;
        }
        // Denials end the flow: camera, location and audio show a hint matching the flow tag,
        // while a storage denial calls CommonProvider.openAppPermission for any flow.
        // READ_MEDIA_IMAGES has no case, so its denial shows nothing.
        for (String permission : permissionsList) {
            switch (permission) {
                case Manifest.permission.CAMERA:
                    if (type == TYPE_CAMERA_PERMISSION) {
                        ToastUtil.showTextViewPrompt(mView.getContext().getString(R.string.camera_fail_check_permission));
                    } else if (type == TYPE_VIDEO_PERMISSION) {
                        ToastUtil.showTextViewPrompt(mView.getContext().getString(R.string.video_fail_check_permission));
                    }
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    CommonProvider.openAppPermission((Activity) mView.getContext());
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                    if (type == TYPE_LOCATION_PERMISSION) {
                        ToastUtil.showTextViewPrompt(mView.getContext().getString(R.string.location_fail_check_permission));
                    }
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    if (type == TYPE_VOICE_PERMISSION) {
                        ToastUtil.showTextViewPrompt(mView.getContext().getString(R.string.record_fail_check_permission));
                    } else if (type == TYPE_VIDEO_PERMISSION) {
                        ToastUtil.showTextViewPrompt(mView.getContext().getString(R.string.video_fail_check_permission));
                    }
                    break;
            }
        }

    }

    /**
     * Resumes a flow once its storage or location step is satisfied, asking for any permission
     * still missing; each request made here comes back through onGrantedPermission.
     */
    private void hasPermissionHandler(int type) {
        switch (type) {
            case TYPE_CAMERA_PERMISSION:
                if (hasPermission(Manifest.permission.CAMERA)) {
                    takePic();
                } else {
                    requestPermissions(type, Manifest.permission.CAMERA);
                }
                break;
            case TYPE_PHOTO_PERMISSION:
                CameraUtils.getInstance().takeGalley((Activity) mView.getContext(), IMAGE_REQUEST);
                break;
            case TYPE_VOICE_PERMISSION:
                try {
                    if (hasPermission(Manifest.permission.RECORD_AUDIO)) {
                        recordMedia(mRecordVoiceAction, mRecordVoiceTime);
                    } else {
                        requestPermissions(type, Manifest.permission.RECORD_AUDIO);
                    }
                } catch (IOException e) {
                    Log.e(TAG, "recordMedia is failed:" + e);
                }
                break;
            case TYPE_FILE_PERMISSION:
                chooseFile();
                break;
            case TYPE_LOCATION_PERMISSION:
                // The check here needs only coarse location; the lookup that follows matches the
                // one in onFunctionRequest.
                if (hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    if (ChatManager.getInstance().mMessageLocationListener == null) {
                        LocationManager mLocationManager = (LocationManager) ((mView == null) ? null
                                : mView.getContext().getSystemService(Context.LOCATION_SERVICE));
                        if (mLocationManager == null) {
                            return;
                        }
                        String curProvider = "";
                        List<String> providerList = mLocationManager.getProviders(true);
                        if (providerList == null) {
                            ToastUtil.showTextViewPrompt("未插卡,暂不支持");
                            return;
                        }

                        if (providerList.contains(LocationManager.NETWORK_PROVIDER)) {
                            curProvider = LocationManager.NETWORK_PROVIDER;
                        } else if (providerList.contains(LocationManager.GPS_PROVIDER)) {
                            curProvider = LocationManager.GPS_PROVIDER;
                        } else if (providerList.contains(LocationManager.PASSIVE_PROVIDER)) {
                            curProvider = LocationManager.PASSIVE_PROVIDER;
                        }
                        double longitude = 0.0D;
                        double latitude = 0.0D;
                        Location location = null;
                        if (!TextUtils.isEmpty(curProvider)) {
                            if ((ActivityCompat.checkSelfPermission(mView.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                                    || (ActivityCompat.checkSelfPermission(mView.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                                location = mLocationManager.getLastKnownLocation(curProvider);
                            }
                            if (location != null) {
                                longitude = location.getLongitude();
                                latitude = location.getLatitude();
                            }
                        }

                        openMap(latitude, longitude, true);
                    } else {
                        sendCurrentLocation();
                    }
                } else {
                    requestPermissions(type, Manifest.permission.ACCESS_COARSE_LOCATION);
                }
                break;
            // Video asks for CAMERA first, then RECORD_AUDIO, before opening the recorder.
            case TYPE_VIDEO_PERMISSION:
                if (hasPermission(Manifest.permission.CAMERA)) {
                    if (hasPermission(Manifest.permission.RECORD_AUDIO)) {
                        showVideoView();
                    } else {
                        requestPermissions(type, Manifest.permission.RECORD_AUDIO);
                    }
                } else {
                    requestPermissions(type, Manifest.permission.CAMERA);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts the in-app map screen by implicit action and category, limited by setPackage to this
     * app's own activities.
     */
    private void openMap(double latitude, double longitude, boolean callBackLocation) {
        Intent intent = new Intent();
        intent.setAction("hd_map_action");
        intent.addCategory("hd_map_category");
        intent.setPackage(mView.getContext().getPackageName());
        // Coordinates go in as lat and lnt only when both are non-zero, so the map opens without a
        // position when there is no fix.
        if (latitude != 0.0 && longitude != 0.0) {
            intent.putExtra("lat", latitude);
            intent.putExtra("lnt", longitude);
        }
        // Only with callBackLocation does the pick return to onActivityResult as LOCATION_REQUEST;
        // both callers here pass true.
        if (callBackLocation) {
            ((Activity) mView.getContext()).startActivityForResult(intent, LOCATION_REQUEST);
        } else {
            ((Activity) mView.getContext()).startActivity(intent);
        }
    }


    private void takePic() {
        if (!TextUtils.isEmpty(mCameraName)) {
            mCameraName = null;
        }
        if (!TextUtils.isEmpty(mCameraDir)) {
            mCameraDir = null;
        }
        if (!TextUtils.isEmpty(mCameraPath)) {
            mCameraPath = null;
        }
        mCameraName = CameraUtils.getInstance().getCameraName();
        mCameraDir = FileConfig.DIR_APP_CACHE_CAMERA + "/";
        // A fresh name comes from CameraUtils each time, giving DIR_APP_CACHE_CAMERA/<name>.jpg,
        // and the path is kept in mCameraPath for the CAMERA_REQUEST result.
        mCameraPath = mCameraDir + mCameraName + ".jpg";
        CameraUtils.getInstance().takePhoto(mCameraDir, mCameraPath, (Activity) mView.getContext(), CAMERA_REQUEST);
    }

    /**
     * The recorder replies under VIDEO_REQUEST with record_type and its extras.
     */
    private void showVideoView() {
        Intent intent = new Intent(mView.getContext(), PhotoRecorderActivity.class);
        ((Activity) mView.getContext()).startActivityForResult(intent, VIDEO_REQUEST);
    }

    /**
     * The chosen document returns under FILE_REQUEST as a content Uri.
     */
    private void chooseFile() {
        ChooseFileActivity.openChooseFileActivity(mView.getContext(), FILE_REQUEST);
    }

    /**
     * 发送当前位置
     */
    private void sendCurrentLocation() {
        // Same provider choice as onFunctionRequest, but the fix is reverse-geocoded and confirmed
        // by dialog instead of opening the map.
        LocationManager mLocationManager = (LocationManager) ((mView == null) ? null
                : mView.getContext().getSystemService(Context.LOCATION_SERVICE));
        if (mLocationManager == null) {
            return;
        }
        String curProvider = "";
        List<String> providerList = mLocationManager.getProviders(true);
        if (providerList == null) {
            ToastUtil.showTextViewPrompt("未插卡,暂不支持");
            return;
        }

        if (providerList.contains(LocationManager.NETWORK_PROVIDER)) {
            curProvider = LocationManager.NETWORK_PROVIDER;
        } else if (providerList.contains(LocationManager.GPS_PROVIDER)) {
            curProvider = LocationManager.GPS_PROVIDER;
        } else if (providerList.contains(LocationManager.PASSIVE_PROVIDER)) {
            curProvider = LocationManager.PASSIVE_PROVIDER;
        }

        if (!TextUtils.isEmpty(curProvider)) {
            // If neither location permission is held inside this branch, the method returns with
            // no prompt.
            if ((ActivityCompat.checkSelfPermission(mView.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                    || (ActivityCompat.checkSelfPermission(mView.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                Location location = mLocationManager.getLastKnownLocation(curProvider);
                if (location != null) {
                    double longitude = location.getLongitude();
                    double latitude = location.getLatitude();
                    String addressStr = "";
                    // Geocoder uses Locale.CHINESE and asks for one result; getFromLocation works
                    // synchronously and may throw IOException, which shows a failure prompt.
                    Geocoder geocoder = new Geocoder(mView.getContext(), Locale.CHINESE);
                    try {
                        List addList = geocoder.getFromLocation(latitude, longitude, 1);
                        if (addList == null || addList.isEmpty()) {
                            ToastUtil.showTextViewPrompt("获取位置失败");
                            return;
                        }
                        Address address = (Address) addList.get(0);
                        int maxIndex = address.getMaxAddressLineIndex();
                        if (maxIndex >= 2) {
                            addressStr = address.getAddressLine(1) + address.getAddressLine(2);
                        } else if (maxIndex >= 1) {
                            addressStr = address.getAddressLine(0) + address.getAddressLine(1);
                        } else if (maxIndex >= 0) {
                            addressStr = address.getAddressLine(0);
                        }

                        if (!TextUtils.isEmpty(addressStr)) {
                            showSendLocationDialog(addressStr, latitude, longitude);
                        } else {
                            ToastUtil.showTextViewPrompt("获取位置失败");
                            return;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtil.showTextViewPrompt("获取位置失败");
                        return;
                    }
                } else {
                    ToastUtil.showTextViewPrompt("未插卡,暂不支持");
                    return;
                }
            }
        } else {
            ToastUtil.showTextViewPrompt("未插卡,暂不支持");
            return;
        }
    }

    private void showSendLocationDialog(final String address, final double latitude, final double longitude) {
        DialogUtils.getInstance().showDialog((Activity) mView.getContext(),
                mView.getContext().getResources().getString(R.string.ensure_to_send), address,
                new CommonDialog.OnDialogListener() {

                    @Override
                    public void onConfirmListener() {
                        // On confirm the geocoded text is sent as the address with no short
                        // address; cancel does nothing.
                        int type = mChatType == BMXMessage.MessageType.Single ? 1 : 2;
                        mView.sendChatMessage(mSendUtils.sendLocationMessage(type, String.valueOf(mMyUserId)
                                , String.valueOf(mChatId), latitude, longitude, address, null));
                    }

                    @Override
                    public void onCancelListener() {

                    }
                });
    }

    @Override
    public void onDestroyPresenter() {
        if (mConversation != null) {
            mConversation = null;
        }

        if (mSubcription != null) {
            mSubcription.unsubscribe();
            mSubcription = null;
        }
        // Removing the listener from the IMEvent singleton stops further SDK callbacks into mView;
        // mSubcription stays null until setChatBaseView runs again.
        IMEvent.getInstance().removeAdvanceMsgListener(msgListener);
    }
}
