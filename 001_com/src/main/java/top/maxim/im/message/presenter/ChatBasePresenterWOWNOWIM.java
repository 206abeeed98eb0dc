/*
 * Presenter for a chat screen that sits between a ChatBaseContract.View and the messaging layers.
 * It takes push and ack callbacks for the current chat and forwards them to the view, and it loads
 * pages of stored messages from the local database. It builds and sends text, image, video,
 * location, voice, file and custom messages, and routes taps on message items to photo, video,
 * file and map screens. Image and video sends first show the message as SENDING, then upload the
 * file, rewrite its content with the uploaded URL and only then send it. Feature buttons check
 * runtime permissions per API level and, once granted, resume through a permission type code. Call
 * setChatBaseView before setChatInfo and before callbacks arrive, because both use mView;
 * onDestroyPresenter detaches the callbacks and cancels uploads.
 */
package top.maxim.im.message.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chaos.net_utils.net.BaseResponse;
import com.chaos.rpc.BaseLoader;
import com.chaos.rpc.bean.MultipleFileResultBean;
import com.chaos.rpc.bean.WNIMOfflineMsgBean;
import com.fenmemex.im.R;
import com.fenmemex.im.callback.IMCallback;
import com.fenmemex.im.common.IMEvent;
import com.fenmemex.im.model.ResponseList;
import com.fenmemex.im.ui.MapDetailActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.quanera.im.db.RoomDBHelper;
import com.quanera.im.db.SendStatus;
import com.quanera.im.db.WNIMMessage;
import com.quanera.im.tcp.MessageRequest;
import com.quanera.im.tcp.WOWNOWIMClient;
import com.quanera.im.util.WNIMDBUtil;

import im.manager.ChatManager;
import im.manager.IMServiceManager;

import io.openim.android.sdk.models.FileElem;
import io.openim.android.sdk.models.LocationElem;
import io.openim.android.sdk.models.Message;
import io.openim.android.sdk.models.PictureElem;
import io.openim.android.sdk.models.SoundElem;
import io.openim.android.sdk.models.VideoElem;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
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
import top.maxim.im.common.view.Header;
import top.maxim.im.message.contract.ChatBaseContract;
import top.maxim.im.message.utils.ChatAttachmentManagerV2;
import top.maxim.im.message.utils.ChatUtils;
import top.maxim.im.message.utils.NetworkUtils;
import top.maxim.im.message.utils.VoicePlayManagerV2;
import top.maxim.im.message.view.ChatBaseActivity;
import top.maxim.im.message.view.ChatSingleActivity;
import top.maxim.im.message.view.ChooseFileActivity;
import top.maxim.im.message.view.PhotoDetailActivity;
import top.maxim.im.message.view.VideoDetailActivity;
import top.maxim.im.message.view.VideoGsyDetailActivity;
import top.maxim.im.sdk.utils.MessageSendUtils;

/**
 * Implements the presenter contract for three message models side by side: BMXMessage, the SDK
 * Message type (content types such as 102 or 105) and the locally stored WNIMMessage (categories
 * from MessageRequest.Category). Only the WNIMMessage paths build MessageRequest objects and hand
 * them to top.maxim.im.bmxmanager.ChatManager.sendMessageV2. The Message paths mostly open local
 * attachments or start downloads through ChatAttachmentManagerV2. A maintainer changing one
 * overload should check which model the calling view actually passes.
 */
public class ChatBasePresenterWOWNOWIM implements ChatBaseContract.Presenter {
    private static final String TAG = "ChatBasePresenterWOWNOWIM";
    public static boolean mShowAllMsg = true;

    /**
     * Request codes for startActivityForResult. onActivityResult switches on exactly these values,
     * so each launcher method here (takePic, showVideoView, chooseFile, openMap, gallery) must use
     * the matching constant, or its result falls into the default branch and is dropped.
     */
    private final int LOCATION_REQUEST = 35234;
    private final int CAMERA_REQUEST = 1000;//相机
    private final int IMAGE_REQUEST = 1001;//图片
    private final int FILE_REQUEST = 1002;//文件
    private final int VIDEO_REQUEST = 1003;//视频
    private final int FORWARD_REQUEST = 1004;//转发
    //权限
    private final int TYPE_CAMERA_PERMISSION = 1;
    /**
     * Permission type codes are passed through requestPermissions into the shared grant and deny
     * handlers. There is one grant callback for all features, so this code alone decides which
     * feature is resumed once a permission arrives: camera, gallery, voice, file, location or
     * video.
     */
    private final int TYPE_PHOTO_PERMISSION = 2;
    private final int TYPE_VOICE_PERMISSION = 3;
    private final int TYPE_FILE_PERMISSION = 4;
    private final int TYPE_LOCATION_PERMISSION = 5;
    private final int TYPE_VIDEO_PERMISSION = 6;

    /**
     * Chat currently shown, set in setChatInfo. Both socket callbacks drop any body whose chatId
     * differs, and every database query and reload by message id is keyed by it. Until setChatInfo
     * runs it is 0.
     */
    protected long mChatId;
    /**
     * Rebuilt on every setChatInfo call and null before the first one. All send paths except
     * FORWARD_REQUEST use it without a null check, so setChatInfo must run before any send.
     */
    protected MessageSendUtils mSendUtils;
    /**
     * Mapped to the numeric chat type throughout: Single becomes 1 and every other value becomes
     * 2. It also decides whether a receiver operator number is looked up and whether toOperatorNo
     * is filled.
     */
    protected BMXMessage.MessageType mChatType;
    protected long mMyUserId;
    /**
     * Passed to initChatData and published to ChatBaseActivity in setChatInfo. It is not assigned
     * anywhere in this class.
     */
    protected WNIMMessage mConversation;
    private String mCameraDir;
    private String mCameraName;
    /**
     * Full path of the photo the camera is asked to write. It is set by takePic, saved and
     * restored through the instance-state bundle under "camera_path", and read back in the
     * CAMERA_REQUEST branch of onActivityResult.
     */
    private String mCameraPath;

    private ChatBaseContract.View mView;
    private ChatBaseContract.Model mModel;
    private VoiceRecordHelper mVoiceRecordHelper;
    private VoicePlayHelper mVoicePlayHelper;
    /**
     * Recording state machine used by recordMedia: 1 means idle and 2 means recording. Only action
     * 1 acts while idle, and actions 2 to 6 only act while recording. restoreRecording puts it
     * back to 1.
     */
    private int mRecordingStatus = 1;
    /**
     * Path of the current voice file under FileConfig.DIR_APP_CACHE_VOICE, named by the start time
     * in milliseconds with an .amr extension. It is reused by the stop, max and cancel actions.
     */
    private String mVoiceName;
    private String myUserName;//自己的用户名
    WNIMMessage startMessage;
    /**
     * The last voice action and time are kept so that, once RECORD_AUDIO or storage is granted,
     * the grant handlers can call recordMedia again with the same arguments the user triggered.
     */
    private long mRecordVoiceTime;
    private int mRecordVoiceAction;
    /**
     * Created in setChatBaseView and unsubscribed and nulled in onDestroyPresenter.
     */
    private CompositeSubscription mSubcription;
    /**
     * The push callback is kept in a field so the very same instance can be passed to
     * removePushMessageCallbacks later.
     */
    private WOWNOWIMClient.PushMessageCallback callback = null;
    /**
     * Collects every upload subscription from onSubscribe, for sends and resends. The list only
     * grows until onDestroyPresenter disposes and clears all of them.
     */
    private List<Disposable> mDisposables = new ArrayList<>();
    /**
     * Set only in onDestroyPresenter. The ack callback reads it because that callback stays
     * installed on the WOWNOWIMClient singleton after this presenter is destroyed.
     */
    private boolean mDestroyed;

    /**
     * Registers both socket callbacks at construction time, before setChatInfo has set mChatId.
     * Callbacks that arrive earlier are compared with chat id 0 and are dropped unless the body
     * also carries chatId 0.
     */
    public ChatBasePresenterWOWNOWIM() {
        // Push path: a message for this chat goes to the view as a received message and then
        // starts a gap check against the local database.
        callback = (bizType, body) -> {
            if (IMServiceManager.mIsWOWNOWIMDebug) {
                Log.d("ChatBasePresenterQUANERA", "setPushMessageCallback-bizType:" + bizType + ",body:" + body);
            }
            // A null body is ignored, so no gap check runs either.
            if (null == body) return;

            // Pushes for other chats are dropped here and are not forwarded anywhere by this
            // presenter.
            if (mChatId != body.chatId) {
                if (IMServiceManager.mIsWOWNOWIMDebug) {
                    Log.d("ChatBasePresenterQUANERA", "setPushMessageCallback-mChatId:" + mChatId + " != body.getChatId():" + body.chatId);
                }
                return;
            }
            if (mView != null) {
                mView.receiveChatMessageV3(body);
            }

            // Each accepted push starts one new background thread through checkMissingMessage, so
            // a burst of pushes starts one thread per push.
            checkMissingMessage();
        };
        // The push callback is added to the IMEvent list and removed again in onDestroyPresenter.
        // The ack callback is set on the WOWNOWIMClient singleton; after onDestroyPresenter it
        // ignores every ack.
        IMEvent.getInstance().addPushMessageCallbacks(callback);

        // Ack path: a send result for this chat is applied to the existing row through
        // updateChatMessage instead of being added as a new message, and then the same gap check
        // runs.
        WOWNOWIMClient.INSTANCE.setAckMessageCallback((msgType, body) -> {
            // The mDestroyed test stops a destroyed presenter from touching its view, because
            // setAckMessageCallback replaces only the singleton's handler and it is never cleared.
            if (null == body || mDestroyed) return;
            if (IMServiceManager.mIsWOWNOWIMDebug) {
                Log.d("ChatBasePresenterQUANERA", "setAckMessageCallback-bizType:" + msgType + ",body:" + body + ",mChatId:" + mChatId + ", sendStatus:" + body.sendStatus);
            }
            if (mChatId != body.chatId) {
                if (IMServiceManager.mIsWOWNOWIMDebug) {
                    Log.d("ChatBasePresenterQUANERA", "setAckMessageCallback-mChatId" + mChatId + " != body.getChatId():" + body.chatId);
                }
                return;
            }

            if (mView != null) {
                mView.updateChatMessage(body);
            }

            checkMissingMessage();
        });
    }

    /**
     * 判断是否漏接收
     */
    private void checkMissingMessage() {
        // Runs on a new thread each call and reads up to 50 messages of mChatId from the Room
        // database. It takes the first two SUCCESS messages in list order as first and second. If
        // no listed message has sequence first.sequence - 1, it asks
        // ChatManager.fetchOfflineMessages for the range from second.sequence to first.sequence.
        // Example: first has sequence 10 and second has 7; the scan looks for 9, finds none, and
        // fetches with (7, 10).
        new Thread(() -> {
            // The query runs off the main thread and needs mView to be set, because its context
            // opens the database.
            List<WNIMMessage> list = RoomDBHelper.getDatabaseInstance(mView.getContext()).getWNIMMessageDto().findMessageByChatId(mChatId, 50); // Get last 50 messages
            if (list == null || list.isEmpty()) return;
            // With one stored message there is no pair to compare, so no fetch is made.
            if (list.size() == 1) return;

            // 判断是否漏接收
            if (IMServiceManager.mIsWOWNOWIMDebug) {
                Log.d("ChatBasePresenterQUANERA", "setPushMessageCallback-判断是否漏接收，list:" + list.size());
            }
            WNIMMessage messageFirst = null, messageSecond = null;

            // 找出前两条发送成功的消息
            for (WNIMMessage message : list) {
                // SENDING and FAIL messages are skipped, so they neither start nor end the checked
                // range.
                if (message.sendStatus != SendStatus.SUCCESS.getValue()) {
                    continue;
                }
                if (messageFirst != null) {
                    messageSecond = message;
                    break;
                }
                messageFirst = message;
            }

            // With fewer than two SUCCESS messages in the 50 read, nothing is fetched.
            if (messageFirst != null && messageSecond != null) {
                if (IMServiceManager.mIsWOWNOWIMDebug) {
                    Log.d("ChatBasePresenterQUANERA", "setPushMessageCallback-找出list中第一、二发送成功的消息-" + messageFirst.messageId + ", " + messageFirst.sequence + " - " + messageSecond.messageId + ", " + messageSecond.sequence);
                }
                boolean missing = true;
                // Only the single sequence just before first is looked for. If 9 is present while
                // 8 is absent, missing stays false and nothing is fetched.
                for (int i = 0; i < list.size(); i++) {
                    WNIMMessage message = list.get(i);
                    if ((messageFirst.sequence - 1) == message.sequence) {
                        missing = false;
                        if (IMServiceManager.mIsWOWNOWIMDebug) {
                            Log.d("ChatBasePresenterQUANERA", "setPushMessageCallback-没有漏接收");
                        }
                        break;
                    }
                }
                if (missing) {
                    if (IMServiceManager.mIsWOWNOWIMDebug) {
                        Log.d("ChatBasePresenterQUANERA", "setPushMessageCallback-漏接收了，区间:" + messageFirst.messageId + ", " + messageFirst.sequence + " - " + messageSecond.messageId + ", " + messageSecond.sequence);
                    }
                    final WNIMMessage finalMessageFirst = messageFirst, finalMessageSecond = messageSecond;
                    // 漏接收了，走补偿逻辑
                    ChatManager.getInstance().fetchOfflineMessages(messageFirst.chatType, messageFirst.chatId, messageSecond.sequence, messageFirst.sequence, new IMCallback<ResponseList<WNIMOfflineMsgBean>>() {
                        @Override
                        public void onSucc(ResponseList<WNIMOfflineMsgBean> bean) {
                            // A null response or null data list is ignored, and so is an empty
                            // list.
                            if (bean != null && bean.getData() != null) {
                                if (IMServiceManager.mIsWOWNOWIMDebug) {
                                    Log.d("ChatBasePresenterQUANERA", "setPushMessageCallback-漏接收的消息数量:" + bean.getData().size());
                                }
                                List<WNIMOfflineMsgBean> data = bean.getData();
                                if (!data.isEmpty()) {
                                    for (WNIMOfflineMsgBean offlineMsgBean : data) {
                                        // 遍历消息补偿结果，并且过滤掉已存在messageId消息
                                        if (!Objects.equals(offlineMsgBean.getMessageId(), finalMessageFirst.messageId) && !Objects.equals(offlineMsgBean.getMessageId(), finalMessageSecond.messageId)) {
                                            WNIMMessage messageData = new WNIMMessage();
                                            messageData.messageId = offlineMsgBean.getMessageId();
                                            messageData.timestamp = offlineMsgBean.getTimestamp();
                                            messageData.chatId = offlineMsgBean.getChatId();
                                            messageData.content = offlineMsgBean.getContent();
                                            messageData.fromOperatorNo = offlineMsgBean.getFromOperatorNo();
                                            // toOperatorNo is copied only when the offline
                                            // message's chat type is SINGLE; group messages keep
                                            // it unset.
                                            if (offlineMsgBean.getChatType() != null && offlineMsgBean.getChatType() == MessageRequest.ChatType.SINGLE.getValue()) {
                                                messageData.toOperatorNo = offlineMsgBean.getToOperatorNo();
                                            }
                                            // A missing category defaults to TEXT and a missing
                                            // chat type to SINGLE. Every recovered message is
                                            // marked SUCCESS and keeps the server's sequence.
                                            messageData.category = offlineMsgBean.getCategory() == null ? MessageRequest.Category.TEXT.getValue() : offlineMsgBean.getCategory();
                                            messageData.chatType = offlineMsgBean.getChatType() == null ? MessageRequest.ChatType.SINGLE.getValue() : offlineMsgBean.getChatType();
                                            messageData.sendStatus = SendStatus.SUCCESS.getValue();
                                            messageData.sequence = offlineMsgBean.getSequence();
                                            // 展示到UI
                                            if (IMServiceManager.mIsWOWNOWIMDebug) {
                                                Log.d("ChatBasePresenterQUANERA", "setPushMessageCallback-漏接收的消息更新到UI：" + messageData.messageId + ", " + messageData.sequence + ", " + messageData.sendStatus);
                                            }
                                            // Recovered messages reach the view one at a time
                                            // through the same receiveChatMessageV3 entry used for
                                            // pushes.
                                            mView.receiveChatMessageV3(messageData);
                                        } else {
                                            if (IMServiceManager.mIsWOWNOWIMDebug) {
                                                Log.d("ChatBasePresenterQUANERA", "setPushMessageCallback-过滤掉已经存在的消息：" + offlineMsgBean.getMessageId() + ", " + offlineMsgBean.getSequence());
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(String messasge) {
                        }

                        @Override
                        public void onFail(String messasge) {
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Loads the first page of chat mChatId from WNIMDBUtil.findIMMessageList with the fixed
     * arguments 50, 20 and true; the startMessage argument is not read. A non-empty result whose
     * first element is a WNIMMessage is adjusted, reversed and shown on the UI thread. An empty
     * list or any other result type shows nothing.
     */
    @Override
    public void initChatData(final WNIMMessage startMessage) {
        // 获取本地消息数据后回调
        WNIMDBUtil.findIMMessageList(mChatId, 50, 20, true, new WNIMDBUtil.GetCallBack() {
            @Override
            public void result(Object bean) {
                if (bean instanceof List) {
                    List listData = (List) bean;
                    if (!listData.isEmpty() && listData.get(0) instanceof WNIMMessage) {
                        // 更新发送中的消息到发送失败
                        List<WNIMMessage> list = listData;
                        for (WNIMMessage message : list) {
                            // A message loaded while still marked SENDING is shown as FAIL. Only
                            // the loaded objects change; no database update is made here.
                            if (message.sendStatus == SendStatus.SENDING.getValue()) {
                                message.sendStatus = SendStatus.FAIL.getValue();
                            }
                        }
                        // The first page is reversed before display, while pull-down pages in
                        // getPullDownChatMessages are passed on in the order the database helper
                        // returns them.
                        Collections.reverse(list);
                        // 更新UI列表
                        if (mView != null) {
                            ((Activity) mView.getContext()).runOnUiThread(() -> mView.showChatMessagesV3(list));
                        }
                    }
                }
            }

            @Override
            public void error(String error) {
                // Load errors show a toast only when IMServiceManager.mIsWOWNOWIMDebug is on;
                // otherwise they are silent.
                if (IMServiceManager.mIsWOWNOWIMDebug) {
                    Toast.makeText(mView.getContext(), error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Loads the page of messages before startMessage through findIMMessageListBefore and passes
     * pageIndex to the view unchanged. A null startMessage returns at once, so the view gets no
     * callback.
     */
    @Override
    public void getPullDownChatMessages(final WNIMMessage startMessage, int pageIndex) {
        if (startMessage == null) return;
        WNIMDBUtil.findIMMessageListBefore(startMessage, 50, 20, true, new WNIMDBUtil.GetCallBack() {
            @Override
            public void result(Object bean) {
                if (bean instanceof List) {
                    List listData = (List) bean;
                    if (!listData.isEmpty() && listData.get(0) instanceof WNIMMessage) {
                        // 更新发送中的消息到发送失败
                        List<WNIMMessage> list = listData;
                        for (WNIMMessage message : list) {
                            // The same SENDING to FAIL rewrite as the first page, applied only to
                            // the loaded objects.
                            if (message.sendStatus == SendStatus.SENDING.getValue()) {
                                message.sendStatus = SendStatus.FAIL.getValue();
                            }
                        }
                        // 更新UI列表
                        if (mView != null) {
                            ((Activity) mView.getContext()).runOnUiThread(() -> mView.showPullChatMessagesV3(list, pageIndex));
                        }
                    }
                }
            }

            @Override
            public void error(String error) {
                if (IMServiceManager.mIsWOWNOWIMDebug) {
                    Toast.makeText(mView.getContext(), error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Keeps the pending camera path in the bundle, so the CAMERA_REQUEST result can still find the
     * photo if the activity is recreated while the camera is open. An empty path is not written.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            if (!TextUtils.isEmpty(mCameraPath)) {
                outState.putString("camera_path", mCameraPath);
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restores the camera path only when the bundle holds a non-empty value; otherwise the
        // current field is kept.
        if (savedInstanceState != null) {
            String cameraPath = savedInstanceState.getString("camera_path");
            if (!TextUtils.isEmpty(cameraPath)) {
                mCameraPath = cameraPath;
            }
        }
    }

    @Override
    public void onPause() {
        stopAudio();
        //清除未读数
        readAllMessage();
    }

    @Override
    public void readAllMessage() {
    }

    @Override
    public void clearAtFeed() {

    }

    /**
     * Stores the chat identity and creates a new MessageSendUtils on every call. It then publishes
     * mConversation to the activity when it is null or belongs to another chat, loads the first
     * page and sets the header's right-side icons. mView must already be set through
     * setChatBaseView, because initChatData and the header call use it.
     */
    @Override
    public void setChatInfo(BMXMessage.MessageType chatType, long myUserId, long chatId) {
        mChatType = chatType;
        mMyUserId = myUserId;
        mChatId = chatId;
        mSendUtils = new MessageSendUtils();
        // When the condition holds, ChatBaseActivity.mInstacn receives the value of mConversation,
        // which may be null, and its mGetCon hook is called with it when present.
        if (null == mConversation || mConversation.chatId != chatId) {
            if (null != ChatBaseActivity.mInstacn) {
                ChatBaseActivity.mInstacn.conversationInfoQUANERA = mConversation;
                // callback
                if (null != ChatBaseActivity.mInstacn.mGetCon) {
                    ChatBaseActivity.mInstacn.mGetCon.get(mConversation);
                }
            }
        }
        initChatData(mConversation);
        //右上角动态列表
        if (ChatSingleActivity.mIMMessage != null && ChatSingleActivity.mIMMessage.getIconHeaderRightList() != null) {
            mView.setHeadRightList(ChatSingleActivity.mIMMessage.getIconHeaderRightList(), Header.TitleHeaderRightListStyle.Normal, null);
        }
    }

    /**
     * The first call the presenter needs: it stores the view and model and creates a new
     * CompositeSubscription, replacing any earlier one without unsubscribing it.
     */
    @Override
    public void setChatBaseView(ChatBaseContract.View view, ChatBaseContract.Model model) {
        mView = view;
        mModel = model;
        mSubcription = new CompositeSubscription();
    }

    @Override
    public Map<String, String> getChatAtMembers() {
        return null;
    }

    @Override
    public void initChatData(long start) {

    }

    @Override
    public void initChatData(final Message start) {

    }

    @Override
    public void getPullDownChatMessages(long start, int perPager) {

    }

    @Override
    public void getPullDownChatMessages(final Message start, int perPager) {

    }

    /**
     * Creates a new Gson for each call. Malformed JSON is logged together with the input and gives
     * null, so callers must handle a null result.
     */
    public static <T> T jsonToBean(String json, Class<T> cls) {
        Gson gson = new Gson();
        try {
            return gson.fromJson(json, cls);
        } catch (JsonSyntaxException e) {
            Log.e("wnim_json", "jsonToBean Exception===" + e.toString() + "\n" + json);
        }
        return null;
    }

    /**
     * Storage check by API level. On 33 and above it is true without any check; below 29 both READ
     * and WRITE_EXTERNAL_STORAGE are needed; from 29 to 32 only READ is needed. Example: on API 30
     * a granted READ alone returns true.
     */
    private boolean checkReadWritePermissions() {
        boolean hasPermission = false;
        if (Build.VERSION.SDK_INT >= 33) {
            hasPermission = true;
        } else if (Build.VERSION.SDK_INT < 29) {
            hasPermission = hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            hasPermission = hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        return hasPermission;
    }

    /**
     * Always returns true on API 33 and above, where no storage permission is checked.
     */
    private boolean checkFileReadPermissions() {
        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT < 33) {
            hasPermission = hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        return hasPermission;
    }

    /**
     * The combined condition reduces to SDK below 29, so WRITE_EXTERNAL_STORAGE is checked only
     * there and is treated as held on 29 and above.
     */
    private boolean checkWritePermissions() {
        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT < 33 && Build.VERSION.SDK_INT < 29) {
            hasPermission = hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return hasPermission;
    }

    /**
     * Asks for READ_MEDIA_IMAGES on API 33 and above and for READ_EXTERNAL_STORAGE below that,
     * both under the given type code.
     */
    private void requestPermissionsRead(int type) {
        if (Build.VERSION.SDK_INT >= 33) {
            requestPermissions(type, Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            requestPermissions(type, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * Picks a feature by comparing func with localized resource labels, so callers must pass the
     * displayed text of the label. Each feature either runs at once when its permissions are held,
     * or requests one permission and lets the grant handlers chain any further ones. A func that
     * matches no label does nothing.
     */
    @Override
    public void onFunctionRequest(String func) {
        if (func.equals(mView.getContext().getResources().getString(R.string.im_message_func_album))) {
            // Gallery needs only the storage check; on API 33 and above that check always passes,
            // so the gallery opens at once.
            if (checkReadWritePermissions()) {
                CameraUtils.getInstance().takeGalley((Activity) mView.getContext(), IMAGE_REQUEST);
            } else if (Build.VERSION.SDK_INT >= 33) {
                requestPermissions(TYPE_PHOTO_PERMISSION, Manifest.permission.READ_MEDIA_IMAGES);
            } else {
                requestPermissions(TYPE_PHOTO_PERMISSION, Manifest.permission.READ_EXTERNAL_STORAGE);
            }

        } else if (func.equals(mView.getContext().getResources().getString(R.string.im_message_func_takephoto))) {
            // The camera needs CAMERA plus storage. Below 33 the storage request comes first; its
            // grant goes to hasPermissionHandler (below 29 after a WRITE request), which then asks
            // for CAMERA before calling takePic.
            if (hasPermission(Manifest.permission.CAMERA) && checkReadWritePermissions()) {
                takePic();
            } else if (Build.VERSION.SDK_INT >= 33) {
                requestPermissions(TYPE_CAMERA_PERMISSION, Manifest.permission.CAMERA);
            } else {
                requestPermissions(TYPE_CAMERA_PERMISSION, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        } else if (func.equals(mView.getContext().getResources().getString(R.string.im_message_func_video))) {
            // Video needs CAMERA and RECORD_AUDIO, plus WRITE below API 29. The first request
            // depends on the API level; the grant handlers then ask for CAMERA and RECORD_AUDIO in
            // turn before showVideoView runs.
            if (hasPermission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    && checkWritePermissions()) {
                showVideoView();
            } else if (Build.VERSION.SDK_INT < 29) {
                requestPermissions(TYPE_VIDEO_PERMISSION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                requestPermissions(TYPE_VIDEO_PERMISSION, Manifest.permission.CAMERA);
            }
        } else if (func.equals(mView.getContext().getResources().getString(R.string.im_message_func_file))) {
            // From API 33 the file picker opens without any request; below it
            // READ_EXTERNAL_STORAGE is requested first.
            if (checkFileReadPermissions()) {
                chooseFile();
            } else if (Build.VERSION.SDK_INT < 33) {
                requestPermissions(TYPE_FILE_PERMISSION, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        } else if (func.equals(mView.getContext().getResources().getString(R.string.im_message_func_local))) {
            if (mView != null) {
                // Location needs both FINE and COARSE. Without them only FINE is requested here,
                // and its grant handler asks for COARSE if that is still missing.
                if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    // With no ChatManager location listener installed, the map picker opens at the
                    // last known position. With a listener installed, the current address is
                    // geocoded and offered for sending through a confirm dialog instead.
                    if (ChatManager.getInstance().mMessageLocationListener == null) {
                        LocationManager location = mView == null ?
                                null : (LocationManager) mView.getContext().getSystemService(Context.LOCATION_SERVICE);
                        //获取不到位置管理器时返回
                        if (location == null) {
                            return;
                        }
                        // Only enabled providers are listed. The preference order network, GPS,
                        // passive picks the first one present; none present leaves an empty
                        // provider and the coordinates at 0.0.
                        List<String> providers = location.getProviders(true);
                        String locationProvider;
                        // 优先使用网络定位，其次GPS，最后被动定位
                        if (providers == null) {
                            // A null provider list ends the request with a toast, and no map is
                            // opened.
                            ToastUtil.showTextViewPrompt("未插卡,暂不支持");
                            return;
                        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                            locationProvider = LocationManager.NETWORK_PROVIDER;
                        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                            locationProvider = LocationManager.GPS_PROVIDER;
                        } else if (providers.contains(LocationManager.PASSIVE_PROVIDER)) {
                            locationProvider = LocationManager.PASSIVE_PROVIDER;
                        } else {
                            locationProvider = "";
                        }
                        double latitude = 0.0;
                        double longitude = 0.0;
                        if (!TextUtils.isEmpty(locationProvider) && (ActivityCompat.checkSelfPermission(mView.getContext(),
                                Manifest.permission.ACCESS_FINE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED
                                || ActivityCompat.checkSelfPermission(mView.getContext(),
                                Manifest.permission.ACCESS_COARSE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED)) {
                            // getLastKnownLocation returns only a cached fix. With no cached fix
                            // the coordinates stay 0.0, and openMap then adds no position extras.
                            Location locationObj = location.getLastKnownLocation(locationProvider);
                            //获取当前位置信息
                            if (locationObj != null) {
                                longitude = locationObj.getLongitude();
                                latitude = locationObj.getLatitude();
                            }
                        }
                        // The true flag makes openMap start the picker for a result, so the chosen
                        // place returns through the LOCATION_REQUEST branch of onActivityResult.
                        openMap(latitude, longitude, true);
                    } else {
                        sendCurrentLocation();
                    }
                } else {
                    requestPermissions(TYPE_LOCATION_PERMISSION, Manifest.permission.ACCESS_FINE_LOCATION);
                }
            }
        } else if (func.equals(mView.getContext().getResources().getString(R.string.im_message_func_phonecall))) {
        }
    }

    /**
     * An empty desc sends nothing. Otherwise the message from sendCustomMessage, with type 1 for
     * single chats and 2 for others and the ids as strings, is handed to the view through
     * sendChatMessage.
     */
    @Override
    public void onSendCustomRequest(String desc, String material, String lable) {
        if (TextUtils.isEmpty(desc)) return;
        int type = mChatType == BMXMessage.MessageType.Single ? 1 : 2;
        Message content = mSendUtils.sendCustomMessage(type, String.valueOf(mMyUserId),
                String.valueOf(mChatId), desc, material, lable);
        mView.sendChatMessage(content);
    }

    @Override
    public void onSendTextRequest(String content) {
        onSendTextRequest(content, null);
    }

    /**
     * Sends text through MessageSendUtils.sendTextMessageV2, with the stored user number as
     * sender. Empty content shows a toast and stops. In the callback a WNIMMessage is built in
     * SENDING state and added to the view before the request goes to sendMessageV2, and the later
     * ack for this chat updates that row through updateChatMessage.
     */
    @Override
    public void onSendTextRequest(String content, String lable) {
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showTextViewPrompt("文字不能为空!");
            return;
        }
        final int type = mChatType == BMXMessage.MessageType.Single ? 1 : 2;
        final String chatId = String.valueOf(mChatId);
        String receiverNo = chatId;
        // The receiver defaults to the chat id as a string. In a single chat with
        // ChatSingleActivity.mIMMessage set, the peer's operator number is used instead.
        if (ChatSingleActivity.mIMMessage != null && mChatType == BMXMessage.MessageType.Single) {
            receiverNo = ChatSingleActivity.mIMMessage.getUserInfoFrom().getOperatorNo();
        }
        mSendUtils.sendTextMessageV2(type, SharePreferenceUtils.getInstance().getUserNo(), receiverNo, content, lable, message -> {
            // 展示到UI后发送
            WNIMMessage wnimMessage = new WNIMMessage();
            wnimMessage.messageId = message.getMessageId();
            wnimMessage.timestamp = message.getTimestamp();
            wnimMessage.chatId = message.getChatId();
            wnimMessage.content = message.getContent();
            wnimMessage.fromOperatorNo = message.getFromOperatorNo();
            // toOperatorNo is filled only for single chats, which mirrors how the offline and
            // resend paths build messages.
            if (mChatType == BMXMessage.MessageType.Single) {
                wnimMessage.toOperatorNo = message.getToOperatorNo();
            }
            wnimMessage.category = message.getCategory();
            wnimMessage.chatType = message.getChatType();
            wnimMessage.sendStatus = SendStatus.SENDING.getValue();
            wnimMessage.sequence = message.getSequence();
            mView.sendChatMessage(wnimMessage);
            top.maxim.im.bmxmanager.ChatManager.getInstance().sendMessageV2(message);
        });
    }

    /**
     * Entry point for the voice button, using the action codes handled in recordMedia (1 start, 2
     * release, 3 cancel, 4 max length). The action and time are stored first so a later grant can
     * replay them. Only the start action is gated by SD card and permission checks; the other
     * actions go straight to recordMedia. IOException from creating the file is logged.
     */
    @Override
    public void onSendVoiceRequest(int action, long recordvoiceTime) {
        // 当前语音的录制状态;
        mRecordVoiceAction = action;
        mRecordVoiceTime = recordvoiceTime;
        try {
            if (action == 1) { // 开始录音
                if (!FileUtils.checkSDCard()) {
                    ToastUtil.showTextViewPrompt("SD 不存在！");
                } else {
                    // With audio and storage both held, recording starts at once. With only
                    // storage held, RECORD_AUDIO is requested. Otherwise storage is requested
                    // first, and its grant asks for audio before replaying recordMedia.
                    if (hasPermission(Manifest.permission.RECORD_AUDIO) && checkReadWritePermissions()) {
                        recordMedia(action, recordvoiceTime);
                    } else if (checkReadWritePermissions()) {
                        requestPermissions(TYPE_VOICE_PERMISSION, Manifest.permission.RECORD_AUDIO);
                    } else {
                        requestPermissionsRead(TYPE_VOICE_PERMISSION);
                    }
                }
            } else {
                recordMedia(action, recordvoiceTime);
            }
        } catch (IOException e) {
            Log.e(TAG, "recordMedia is failed:" + e);
        }
    }

    @Override
    public void stopAudio() {
        stopVoicePlay();
    }

    /**
     * Dispatches BMXMessage taps by content type to the matching handler; a Text message and a
     * null bean do nothing.
     */
    @Override
    public void onItemFunc(BMXMessage bean) {
        if (null == bean) return;
        BMXMessage.ContentType type = bean.contentType();
        if (type == BMXMessage.ContentType.Text) {
        } else if (type == BMXMessage.ContentType.Image) {
            onImageItemClickV1(bean);
        } else if (type == BMXMessage.ContentType.Voice) {
            onAudioItemClick(bean);
        } else if (type == BMXMessage.ContentType.File) {
            onFileItemClick(bean);
        } else if (type == BMXMessage.ContentType.Video) {
            openVideoItemClick(bean);
        } else if (type == BMXMessage.ContentType.Location) {
            openLocationItemClick(bean);
        }
    }

    @Override
    public void onMessageLongClick(BMXMessage bean) {
        if (null == bean) return;
        showOperateMessage(bean);
    }

    @Override
    public void onMessageReadAck(BMXMessage bean) {
        ackMessage(bean);
    }

    @Override
    public void onGroupAck(BMXMessage bean) {

    }

    /**
     * 点击消息根据消息类型进行不同方式的处理
     *
     * @param bean
     */
    @Override
    public void onItemFunc(Message bean) {
        if (null == bean) return;
        // The numeric codes are SDK content types: 101 text, 102 image, 103 voice, 104 video, 105
        // file, 109 location. Text and any other code do nothing.
        int type = bean.getContentType();
        if (type == 101) { // 文本
        } else if (type == 102) { // 图片
            onImageItemClickV2(bean);
        } else if (type == 103) { // 语音
            onAudioItemClickV2(bean);
        } else if (type == 105) { // 文件
            onFileItemClickV2(bean);
        } else if (type == 104) { // 视频
            openVideoItemClickV2(bean);
        } else if (type == 109) { // 位置
            openLocationItemClickV2(bean);
        }
    }

    /**
     * Only IMAGE, VIDEO and LOCATION categories open a preview for stored messages; TEXT, VOICE,
     * FILE and any other category do nothing here.
     */
    @Override
    public void onItemFunc(WNIMMessage bean) {
        if (null == bean) return;
        int type = bean.category;
        if (type == MessageRequest.Category.TEXT.getValue()) {
        } else if (type == MessageRequest.Category.IMAGE.getValue()) {
            onImageItemClickV3(bean);
        } else if (type == MessageRequest.Category.VOICE.getValue()) {
        } else if (type == MessageRequest.Category.FILE.getValue()) {
        } else if (type == MessageRequest.Category.VIDEO.getValue()) {
            openVideoItemClickV3(bean);
        } else if (type == MessageRequest.Category.LOCATION.getValue()) {
            openLocationItemClickV3(bean);
        }
    }

    /**
     * 消息长按响应事件
     *
     * @param bean
     */
    @Override
    public void onMessageLongClick(final Message bean) {
        if (null == bean) return;
        //撤回消息 条件是自己的消息并且是成功状态才支持撤回
        String userid = String.valueOf(SharePreferenceUtils.getInstance().getUserId());
        // Only the user's own messages qualify: the send id must equal the stored user id as a
        // string. Status 5 returns at once; only status 2 goes on to the revoke check, and any
        // other status shows no dialog.
        if (Objects.equals(bean.getSendID(), userid)) {
            if (bean.getStatus() == 5) {
                return;
            }
            if (bean.getStatus() == 2) {
                // The dialog is shown only while System.currentTimeMillis() minus getSendTime() is
                // at most IMServiceManager.REVOKE_TIME_OUT. One millisecond past the limit, the
                // long press does nothing.
                if (System.currentTimeMillis() - bean.getSendTime() > IMServiceManager.REVOKE_TIME_OUT){
                    return;
                }
                // The dialog is built in code: a vertical layout with a recall option, a line
                // drawable and a cancel option, each with 15dp side padding and 17dp text.
                CustomDialog dialog = new CustomDialog();
                LinearLayout mainCustomLayout = new LinearLayout(mView.getContext());
                mainCustomLayout.setOrientation(LinearLayout.VERTICAL);
                mainCustomLayout.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView revokeTv = new TextView(mView.getContext());
                revokeTv.setPadding(ScreenUtils.dp2px(15f), 0, ScreenUtils.dp2px(15f), ScreenUtils.dp2px(15f));
                revokeTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                revokeTv.setTextColor(mView.getContext().getResources().getColor(R.color.color_black));
                revokeTv.setBackgroundColor(mView.getContext().getResources().getColor(R.color.color_white));
                revokeTv.setText(mView.getContext().getResources().getString(R.string.message_base_recall));
                revokeTv.setGravity(Gravity.CENTER);
                // The dialog is dismissed before revokeMessage runs, so the menu is gone whatever
                // the revoke does.
                revokeTv.setOnClickListener(v -> {
                    dialog.dismiss();
                    revokeMessage(bean);
                });
                mainCustomLayout.addView(revokeTv, params);

                ImageView lineIv = new ImageView(mView.getContext());
                lineIv.setBackgroundResource(R.drawable.line_bg);
                mainCustomLayout.addView(lineIv, params);
                TextView cancelTv = new TextView(mView.getContext());
                cancelTv.setPadding(ScreenUtils.dp2px(15f), ScreenUtils.dp2px(15f), ScreenUtils.dp2px(15f), 0);
                cancelTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                cancelTv.setTextColor(mView.getContext().getResources().getColor(R.color.color_black));
                cancelTv.setBackgroundColor(mView.getContext().getResources().getColor(R.color.color_white));
                cancelTv.setText(mView.getContext().getResources().getString(R.string.cancel));
                cancelTv.setGravity(Gravity.CENTER);
                cancelTv.setOnClickListener(v -> dialog.dismiss());
                mainCustomLayout.addView(cancelTv, params);
                dialog.setCustomView(mainCustomLayout);
                dialog.showDialog((Activity) mView.getContext());
            }
        }
    }

    @Override
    public void onMessageLongClick(WNIMMessage message) {

    }

    /**
     * 消息已读回执
     *
     * @param bean
     */
    @Override
    public void onMessageReadAck(Message bean) {
        ackMessageV2(bean);
    }

    @Override
    public void onReSendMessage(BMXMessage bean) {
        reSendMessage(bean);
    }

    @Override
    public void onReSendMessage(Message bean) {
        reSendMessage(bean);
    }

    /**
     * 消息重发
     *
     * @param bean
     */
    @Override
    public void onReSendMessage(WNIMMessage bean) {
        reSendMessage(bean);
    }

    /**
     * Builds a long-press menu for a BMXMessage in code. Delete is always present and Copy only
     * for text. A forward option is always added. A revoke option appears for sent messages whose
     * delivery status is null or Deliveried, and an unread option appears for received ones. Each
     * option dismisses the dialog before it acts.
     */
    private void showOperateMessage(final BMXMessage bean) {
        if (null == bean) return;
        CustomDialog dialog = new CustomDialog();
        LinearLayout mainCustomLayout = new LinearLayout(mView.getContext());
        mainCustomLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView deleteTv = new TextView(mView.getContext());
        deleteTv.setPadding(ScreenUtils.dp2px(15f), 0, ScreenUtils.dp2px(15f), 0);
        deleteTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        deleteTv.setTextColor(mView.getContext().getResources().getColor(R.color.color_black));
        deleteTv.setBackgroundColor(mView.getContext().getResources().getColor(R.color.color_white));
        deleteTv.setText(mView.getContext().getString(R.string.delete));
        deleteTv.setOnClickListener(v -> {
            dialog.dismiss();
            deleteMessage(bean);
        });
        mainCustomLayout.addView(deleteTv, params);
        if (bean.contentType() == BMXMessage.ContentType.Text) {
            TextView copyTv = new TextView(mView.getContext());
            copyTv.setPadding(ScreenUtils.dp2px(15f), ScreenUtils.dp2px(15f), ScreenUtils.dp2px(15f), 0);
            copyTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            copyTv.setTextColor(mView.getContext().getResources().getColor(R.color.color_black));
            copyTv.setBackgroundColor(mView.getContext().getResources().getColor(R.color.color_white));
            copyTv.setText(mView.getContext().getString(R.string.chat_msg_copy));
            copyTv.setOnClickListener(v -> {
                dialog.dismiss();
                copyMessage(bean);
            });
            mainCustomLayout.addView(copyTv, params);
        }

        TextView relayTv = new TextView(mView.getContext());
        relayTv.setPadding(ScreenUtils.dp2px(15f), ScreenUtils.dp2px(15f), ScreenUtils.dp2px(15f), 0);
        relayTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        relayTv.setTextColor(mView.getContext().getResources().getColor(R.color.color_black));
        relayTv.setBackgroundColor(mView.getContext().getResources().getColor(R.color.color_white));
        relayTv.setText(mView.getContext().getString(R.string.chat_msg_relay));
        relayTv.setOnClickListener(v -> {
            dialog.dismiss();
        });
        mainCustomLayout.addView(relayTv, params);
        if (!bean.isReceiveMsg()) {
            BMXMessage.DeliveryStatus status = bean.deliveryStatus();//消息发送状态
            // A null delivery status also counts, so a sent message with unknown status still gets
            // the revoke option.
            if (status == null || status == BMXMessage.DeliveryStatus.Deliveried) {
                //已送达，才可以撤回；
                TextView revokeTv = new TextView(mView.getContext());
                revokeTv.setPadding(ScreenUtils.dp2px(15f), ScreenUtils.dp2px(15f), ScreenUtils.dp2px(15f), 0);
                revokeTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                revokeTv.setTextColor(mView.getContext().getResources().getColor(R.color.color_black));
                revokeTv.setBackgroundColor(mView.getContext().getResources().getColor(R.color.color_white));
                revokeTv.setText(mView.getContext().getString(R.string.chat_msg_revoke));
                revokeTv.setOnClickListener(v -> {
                    dialog.dismiss();
                    revokeMessage(bean);
                });
                mainCustomLayout.addView(revokeTv, params);
            }
        }
        if (bean.isReceiveMsg()) {
            TextView ackTv = new TextView(mView.getContext());
            ackTv.setPadding(ScreenUtils.dp2px(15f), ScreenUtils.dp2px(15f), ScreenUtils.dp2px(15f), 0);
            ackTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            ackTv.setTextColor(mView.getContext().getResources().getColor(R.color.color_black));
            ackTv.setBackgroundColor(mView.getContext().getResources().getColor(R.color.color_white));
            ackTv.setText(mView.getContext().getString(R.string.chat_msg_ack));
            ackTv.setOnClickListener(v -> {
                dialog.dismiss();
                ackMessage(bean);
            });
            TextView unReadTv = new TextView(mView.getContext());
            unReadTv.setPadding(ScreenUtils.dp2px(15f), ScreenUtils.dp2px(15f), ScreenUtils.dp2px(15f), 0);
            unReadTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            unReadTv.setTextColor(mView.getContext().getResources().getColor(R.color.color_black));
            unReadTv.setBackgroundColor(mView.getContext().getResources().getColor(R.color.color_white));
            unReadTv.setText(mView.getContext().getString(R.string.chat_msg_unread));
            unReadTv.setOnClickListener(v -> {
                dialog.dismiss();
                setUnReadMessage(bean);
            });
            mainCustomLayout.addView(unReadTv, params);
        }
        dialog.setCustomView(mainCustomLayout);
        dialog.showDialog((Activity) mView.getContext());
    }


    protected void handelInputStatus(String message) {

    }

    /**
     * WOWNOWIM-消息重发
     *
     * @param bean
     */
    private void reSendMessage(Message bean) {
        if (bean == null) return;
        top.maxim.im.bmxmanager.ChatManager.getInstance().sendMessage(bean);
    }

    private void reSendMessage(BMXMessage message) {
    }

    /**
     * Rebuilds a MessageRequest from the stored fields and resends it. For IMAGE and VIDEO whose
     * content "url" names an existing local file, the file is uploaded first and the content is
     * rewritten with the uploaded URL before sending. Remote URLs, unparsable content and every
     * other category are sent unchanged. An upload error marks the message FAIL in the view and in
     * the database.
     */
    private void reSendMessage(WNIMMessage wnimMessage) {
        if (null == wnimMessage) return;
        MessageRequest messageRequest = new MessageRequest();
        messageRequest.setMessageId(wnimMessage.messageId);
        messageRequest.setFromOperatorNo(wnimMessage.fromOperatorNo);
        // toOperatorNo is set from the presenter's chat type here, while the post-upload branches
        // below decide by the stored message's chatType value.
        if (mChatType == BMXMessage.MessageType.Single) {
            messageRequest.setToOperatorNo(wnimMessage.toOperatorNo);
        }
        messageRequest.setCategory(wnimMessage.category);
        messageRequest.setContent(wnimMessage.content);
        messageRequest.setChatType(wnimMessage.chatType);
        messageRequest.setChatId(wnimMessage.chatId);

        if (wnimMessage.category == MessageRequest.Category.IMAGE.getValue()) {
            // 本地图片存在时先上传再重发
            String content = wnimMessage.content;
            try {
                JSONObject json = new JSONObject(content);
                // optString gives an empty string for a missing "url"; that names no existing
                // file, so the message is resent as it is.
                String url = json.optString("url");
                File file = new File(url);
                if (file.exists()) {
                    if (IMServiceManager.mIsWOWNOWIMDebug) {
                        Log.d(TAG, "-----WOWNOWIM---reSendMessage-----------图片文件存在，等待上传后发送, content:" + content);
                    }
                    // The row is shown as SENDING again before the upload starts, because the
                    // earlier state was usually FAIL.
                    wnimMessage.sendStatus = SendStatus.SENDING.getValue();
                    mView.updateChatMessage(wnimMessage);
                    List<File> photoList = new ArrayList<>();
                    photoList.add(new File(url));
                    // uploadPhotos is used for both images and videos. Its Disposable is kept in
                    // mDisposables so onDestroyPresenter can cancel it.
                    BaseLoader.Companion.getInstance().uploadPhotos(photoList)
                            .subscribe(new Observer<BaseResponse<MultipleFileResultBean>>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    mDisposables.add(d);
                                }

                                @Override
                                public void onNext(BaseResponse<MultipleFileResultBean> multipleFileResultBeanBaseResponse) {
                                    // The message is read again from the database by id. If no row
                                    // is found, nothing is sent and the row in the view stays
                                    // SENDING.
                                    WNIMDBUtil.findMessageById(mChatId, wnimMessage.messageId, new WNIMDBUtil.GetCallBack() {
                                        @Override
                                        public void result(Object bean) {
                                            if (bean == null) return;
                                            WNIMMessage wnimMessage = (WNIMMessage) bean;
                                            // Only the first upload result is read, which matches
                                            // the single file in the list.
                                            String uploadUrl = multipleFileResultBeanBaseResponse.getData().getUploadResultDTOList().get(0).getUrl();
                                            // The width and height come from the local file, not
                                            // from the upload response.
                                            int[] size = ChatUtils.getInstance().getImageSize(url);
                                            // 图片上传成功后重新复制给content
                                            JsonObject jsonObject = new JsonObject();
                                            jsonObject.addProperty("url", uploadUrl);
                                            JsonObject ex = new JsonObject();
                                            ex.addProperty("width", size[0]);
                                            ex.addProperty("height", size[1]);
                                            // "ex" is stored as a JSON string inside the content,
                                            // not as a nested object. Example:
                                            // {"url":"<uploaded>","ex":"{\"width\":640,\"height\":480}"}.
                                            jsonObject.addProperty("ex", ex.toString());

                                            wnimMessage.content = jsonObject.toString();

                                            // 消息发送
                                            if (IMServiceManager.mIsWOWNOWIMDebug) {
                                                Log.d(TAG, "-----WOWNOWIM---reSendMessage-----------图片上传后发送,content:" + wnimMessage.content);
                                            }
                                            MessageRequest messageRequest = new MessageRequest();
                                            messageRequest.setFromOperatorNo(wnimMessage.fromOperatorNo);
                                            messageRequest.setContent(wnimMessage.content);
                                            messageRequest.setMessageId(wnimMessage.messageId);
                                            messageRequest.setChatId(wnimMessage.chatId);
                                            messageRequest.setCategory(wnimMessage.category);
                                            // A stored chatType of 1 sends as SINGLE with the
                                            // receiver's operator number; any other value sends as
                                            // GROUP without one.
                                            if (wnimMessage.chatType == 1/**单聊*/) {
                                                messageRequest.setChatType(MessageRequest.ChatType.SINGLE.getValue());
                                                messageRequest.setToOperatorNo(wnimMessage.toOperatorNo);
                                            } else {
                                                messageRequest.setChatType(MessageRequest.ChatType.GROUP.getValue());
                                            }
                                            top.maxim.im.bmxmanager.ChatManager.getInstance().sendMessageV2(messageRequest);
                                        }

                                        @Override
                                        public void error(String error) {

                                        }
                                    });
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // 更新UI列表
                                    wnimMessage.sendStatus = SendStatus.FAIL.getValue();
                                    // The view and the stored row are both set to FAIL, so the
                                    // message can be resent again later.
                                    mView.updateChatMessage(wnimMessage);
                                    // 更新本地DB数据
                                    WNIMDBUtil.findIMMessageUpdate(mChatId, wnimMessage.messageId, SendStatus.FAIL.getValue(), 0, null);
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                } else {
                    top.maxim.im.bmxmanager.ChatManager.getInstance().sendMessageV2(messageRequest);
                }
            } catch (JSONException e) {
                // Content that is not a JSON object is sent unchanged, without any upload.
                top.maxim.im.bmxmanager.ChatManager.getInstance().sendMessageV2(messageRequest);
            }
        } else if (wnimMessage.category == MessageRequest.Category.VIDEO.getValue()) {
            // 本地视频存在时先上传再重发
            String content = wnimMessage.content;
            try {
                JSONObject json = new JSONObject(content);
                String url = json.optString("url");
                File file = new File(url);
                // A local video is uploaded through the same photo upload call before it is
                // resent.
                if (file.exists()) {
                    if (IMServiceManager.mIsWOWNOWIMDebug) {
                        Log.d(TAG, "-----WOWNOWIM---reSendMessage-----------视频文件存在，等待上传后发送, content:" + content);
                    }
                    wnimMessage.sendStatus = SendStatus.SENDING.getValue();
                    mView.updateChatMessage(wnimMessage);
                    List<File> photoList = new ArrayList<>();
                    photoList.add(new File(url));
                    BaseLoader.Companion.getInstance().uploadPhotos(photoList)
                            .subscribe(new Observer<BaseResponse<MultipleFileResultBean>>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    mDisposables.add(d);
                                }

                                @Override
                                public void onNext(BaseResponse<MultipleFileResultBean> multipleFileResultBeanBaseResponse) {
                                    WNIMDBUtil.findMessageById(mChatId, wnimMessage.messageId, new WNIMDBUtil.GetCallBack() {
                                        @Override
                                        public void result(Object bean) {
                                            if (bean == null) return;
                                            WNIMMessage wnimMessage = (WNIMMessage) bean;
                                            String url = multipleFileResultBeanBaseResponse.getData().getUploadResultDTOList().get(0).getUrl();

                                            // 视频上传后，更新content内容
                                            String oldContent = wnimMessage.content;
                                            // Width, height and "time" are read from the stored
                                            // content, where "ex" may be a JSON object or a JSON
                                            // string. If that
                                            // parse fails, the exception is swallowed and the
                                            // stored content is sent as it is.
                                            try {
                                                JSONObject contentJson = new JSONObject(oldContent);
                                                JSONObject oldex = contentJson.optJSONObject("ex");
                                                // "ex" is accepted as either an object or a string
                                                // that holds JSON; a missing or empty "ex" gives an
                                                // empty object, so width and height become empty
                                                // strings.
                                                if (oldex == null) {
                                                    String oldexStr = contentJson.optString("ex");
                                                    oldex = TextUtils.isEmpty(oldexStr) ? new JSONObject() : new JSONObject(oldexStr);
                                                }
                                                String width = oldex.optString("width");
                                                String height = oldex.optString("height");
                                                // The duration is read from the "time" key with 0 as
                                                // default. Width and height are copied as strings,
                                                // while the image path writes them as numbers.
                                                int duration = oldex.optInt("time", 0);

                                                // 视频上传成功后重新复制给content
                                                JsonObject jsonObject = new JsonObject();
                                                jsonObject.addProperty("url", url);
                                                JsonObject ex = new JsonObject();
                                                ex.addProperty("width", width);
                                                ex.addProperty("height", height);
                                                ex.addProperty("time", duration);
                                                jsonObject.addProperty("ex", ex.toString());

                                                wnimMessage.content = jsonObject.toString();
                                            } catch (Exception e) {
                                            }

                                            // 消息发送
                                            if (IMServiceManager.mIsWOWNOWIMDebug) {
                                                Log.d(TAG, "-----WOWNOWIM---reSendMessage-----------视频上传后发送,content:" + wnimMessage.content);
                                            }
                                            MessageRequest messageRequest = new MessageRequest();
                                            messageRequest.setFromOperatorNo(wnimMessage.fromOperatorNo);
                                            messageRequest.setContent(wnimMessage.content);
                                            messageRequest.setMessageId(wnimMessage.messageId);
                                            messageRequest.setChatId(wnimMessage.chatId);
                                            messageRequest.setCategory(wnimMessage.category);
                                            if (wnimMessage.chatType == 1/**单聊*/) {
                                                messageRequest.setChatType(MessageRequest.ChatType.SINGLE.getValue());
                                                messageRequest.setToOperatorNo(wnimMessage.toOperatorNo);
                                            } else {
                                                messageRequest.setChatType(MessageRequest.ChatType.GROUP.getValue());
                                            }
                                            top.maxim.im.bmxmanager.ChatManager.getInstance().sendMessageV2(messageRequest);
                                        }

                                        @Override
                                        public void error(String error) {

                                        }
                                    });
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // 更新UI列表
                                    wnimMessage.sendStatus = SendStatus.FAIL.getValue();
                                    // The same FAIL handling as the image branch: view first, then
                                    // the database row through findIMMessageUpdate.
                                    mView.updateChatMessage(wnimMessage);
                                    // 更新本地DB数据
                                    WNIMDBUtil.findIMMessageUpdate(mChatId, wnimMessage.messageId, SendStatus.FAIL.getValue(), 0, null);
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                } else {
                    top.maxim.im.bmxmanager.ChatManager.getInstance().sendMessageV2(messageRequest);
                }
            } catch (JSONException e) {
                // Unparsable video content is also resent unchanged.
                top.maxim.im.bmxmanager.ChatManager.getInstance().sendMessageV2(messageRequest);
            }
        } else {
            top.maxim.im.bmxmanager.ChatManager.getInstance().sendMessageV2(messageRequest);
        }
    }

    @Deprecated
    private void copyMessage(BMXMessage message) {
    }

    private void deleteMessage(final BMXMessage message) {
    }

    private void revokeMessage(final Message message) {
    }

    private void revokeMessage(final BMXMessage message) {
    }

    protected void ackMessage(final BMXMessage message) {
    }

    protected void ackMessageV2(final Message message) {
        if (message == null || message.isRead()) return;
        List<String> msgIds = new ArrayList<>();
        msgIds.add(message.getClientMsgID());
        BMXMessage.MessageType type = mChatType == BMXMessage.MessageType.Single ? BMXMessage.MessageType.Single : BMXMessage.MessageType.Group;
    }

    private void setUnReadMessage(BMXMessage message) {
    }

    private void onAudioItemClick(final BMXMessage bean) {
    }

    /**
     * Drives voice recording by action code. Playback is stopped first, the helper is created
     * once, and the decibel callback is installed on every call to move the mic meter. Action 1
     * while idle creates the file and starts recording. Action 2 stops it and either sends the
     * clip or discards it. Action 4 sends a 60-second clip, and action 3 discards. Any action in
     * the wrong state is ignored; for example, a second start while recording does nothing.
     */
    private void recordMedia(int action, long recordvoiceTime) throws IOException {
        stopAudio();
        if (mVoiceRecordHelper == null) {
            mVoiceRecordHelper = new VoiceRecordHelper((Activity) mView.getContext());
        }
        mVoiceRecordHelper.setCallBackSoundDecibel(new VoiceRecordHelper.OnCallBackSoundDecibel() {
            @Override
            public void callBackSoundDecibel(float value) {
                if (mView != null) {
                    mView.showRecordMicView((int) value);
                }
            }
        });
        // Chat type is 1 for single chats and 2 for others, as in every send path.
        int type = mChatType == BMXMessage.MessageType.Single ? 1 : 2;

        if (action == 1 && mRecordingStatus == 1) {//开始录音
            mView.showRecordView();
            mRecordingStatus = 2;
            long currentTimeMillis = System.currentTimeMillis();
            if (mRecordingStatus == 2) {
                // The file is named by the start time in milliseconds, so each recording gets a
                // new file under the voice cache folder.
                mVoiceName = FileConfig.DIR_APP_CACHE_VOICE + "/" + currentTimeMillis + ".amr";
                File file = new File(mVoiceName);
                // The parent folders are created when the file does not exist yet. createNewFile
                // then throws IOException out of recordMedia if the file still cannot be made.
                if (!file.exists()) {
                    File dir = file.getParentFile();
                    dir.mkdirs();
                }
                file.createNewFile();
                mVoiceRecordHelper.startVoiceRecord(mVoiceName);
            }
        } else if (action == 2 && mRecordingStatus == 2) {//ACTION_UP
            // recordvoiceTime comes from the caller and is cast to int as the message duration.
            // Example: 0 takes the short-recording branch, and 5 sends a clip with duration 5.
            long time = recordvoiceTime;
            restoreRecording();
            // A clip shorter than 1 uses the same stopVoiceRecord(true, mVoiceName) call as
            // cancel, so nothing is sent.
            if (time < 1) {
                mVoiceRecordHelper.stopVoiceRecord(true, mVoiceName);
            } else {
                mVoiceRecordHelper.stopVoiceRecord(false, null);
                // A clip is sent only when its file exists and is not empty. Otherwise it is
                // stopped like a cancel and a toast asks the user to check the permission.
                boolean isExists = new File(mVoiceName).exists();
                if (isExists && new File(mVoiceName).length() > 0) {
                    mView.sendChatMessage(mSendUtils.sendAudioMessage(type, String.valueOf(mMyUserId),
                                    String.valueOf(mChatId), mVoiceName, (int) time));

                } else {
                    mVoiceRecordHelper.stopVoiceRecord(true, mVoiceName);
                    ToastUtil.showTextViewPrompt(mView.getContext().getString(R.string.record_fail_check_permission));
                }
            }
        } else if (action == 4 && mRecordingStatus == 2) {//ACTION_MAX_AUDIO
            // When the maximum length is reached, the recording is stopped and sent with the fixed
            // duration 60, but only if the file is at least 60 bytes long.
            mVoiceRecordHelper.stopVoiceRecord(false, null);
            restoreRecording();
            long fileSize = 0;
            File file = new File(mVoiceName);
            boolean exists = file.isFile() && file.exists();
            if (exists) {
                fileSize = file.length();
            }
            if (fileSize >= 60) {
                mView.sendChatMessage(mSendUtils.sendAudioMessage(type, String.valueOf(mMyUserId),
                                String.valueOf(mChatId), mVoiceName, 60));
            }
        } else if (action == 6 && mRecordingStatus == 2) {
        } else if (action == 5 && mRecordingStatus == 2) {
        } else if (action == 3 && mRecordingStatus == 2) {//ACTION_CANCEL
            // Cancel restores the idle state before stopping, so the record view hides at once.
            restoreRecording();
            mVoiceRecordHelper.stopVoiceRecord(true, mVoiceName);
        }
    }

    /**
     * Needed before the next start, because action 1 acts only while the status is 1.
     */
    private void restoreRecording() {
        mRecordingStatus = 1;
        mView.hideRecordView();
    }

    /**
     * Clears the view's playing state and stops the helper if one exists. It is safe to call when
     * nothing is playing.
     */
    private void stopVoicePlay() {
        if (mView != null) {
            mView.cancelVoicePlay();
        }
        if (mVoicePlayHelper != null) {
            mVoicePlayHelper.stopVoice();
        }
    }

    /**
     * WOWNOWIM-播放语音消息
     */
    private void onAudioItemClickV2(final Message bean) {
        if (null == bean) return;
        // Works as a toggle: a tap while a voice is playing stops it. Otherwise the local sound
        // file plays if it exists, or a toast is shown and the attachment is downloaded.
        if (mView == null || bean == null || bean.getContentType() != 103) {
            return;
        }
        //更新为已读状态
        ackMessageV2(bean);
        SoundElem contentVoice = bean.getSoundElem();
        if (contentVoice == null) return;
        // The play helper and its sensor listener are set up once, on the first voice tap.
        if (mVoicePlayHelper == null) {
            mVoicePlayHelper = new VoicePlayHelper((Activity) mView.getContext());
            registerSensor();
        }

        if (mVoicePlayHelper.isPlaying()) {
            stopVoicePlay();
        } else {
            if (TextUtils.isEmpty(contentVoice.getSoundPath())) {
                Log.i(TAG, "http voiceUrl is null");
            }
            // 获取本地缓存地址
            String localPath = null;
            if (!TextUtils.isEmpty(contentVoice.getSoundPath()) && new File(contentVoice.getSoundPath()).exists()) {
                localPath = contentVoice.getSoundPath();
            } else {
                Log.i(TAG, "local voiceUrl is null");
            }
            // Any earlier playback is stopped before the new one starts, so only one clip plays at
            // a time.
            stopVoicePlay();
            if (!TextUtils.isEmpty(localPath)) {
                playVoiceV2(localPath, bean);
            } else {
                ToastUtil.showTextViewPrompt("DownLoading");
                ChatAttachmentManagerV2.getInstance().downLoad(bean);
            }
        }
    }

    private void playVoice(String fileUrl, final BMXMessage bean) {
    }

    /**
     * Plays a local voice file for an SDK voice message. The finish listener is replaced on each
     * play, so VoicePlayManagerV2 receives start and finish for the current bean only.
     */
    private void playVoiceV2(String fileUrl, final Message bean) {
        if (mView == null || TextUtils.isEmpty(fileUrl) || bean == null || bean.getContentType() != 103 || mVoicePlayHelper == null)
            return;
        SoundElem contentVoice = bean.getSoundElem();
        if (contentVoice == null) return;
        mVoicePlayHelper.setOnVoiceFinishListener(new VoicePlayHelper.OnVoiceFinishListener() {
            @Override
            public void onFinish() {
                if (ChatBasePresenterWOWNOWIM.this.mView == null) return;
                VoicePlayManagerV2.getInstance().onFinishCallback(bean);
            }

            @Override
            public void onStart() {
                VoicePlayManagerV2.getInstance().onStartCallback(bean);
            }

            @Override
            public void onError() {
                // An error is reported to VoicePlayManagerV2 the same way as a normal finish, so
                // the item leaves its playing state.
                this.onFinish();
            }
        });
        mVoicePlayHelper.startVoice(fileUrl);
    }

    /**
     * Copies in 1024-byte chunks and overwrites destinationFile. An IOException is printed and
     * rethrown unchecked, so callers skip sending the path.
     */
    private void copyImage(Uri sourceUri, File destinationFile, Context context) {
        // Both streams are closed by try-with-resources, even when the copy fails.
        try (InputStream inputStream = context.getContentResolver().openInputStream(sourceUri);
             OutputStream outputStream = new FileOutputStream(destinationFile)) {

            byte[] buffer = new byte[1024];
            int bytesRead;

            while ((bytesRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
    }

    private void onFileItemClick(BMXMessage bean) {
    }

    //打开文件预览
    private void openFilePreView(String fileUrl) {
        // Opens a local file in an external viewer through ACTION_VIEW. No MIME type is set, so
        // the choice of handler depends on the data URI alone.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        Context context = mView.getContext();
        if (context == null) return;
        File file = new File(fileUrl);
        // An empty path, a missing file or a FileProvider error all end with the "file does not
        // exist" toast.
        if (!TextUtils.isEmpty(fileUrl) && file.exists()) {
            try{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // From API 24 a content URI is built under the authority package name plus
                    // ".fileProvider", with read access granted to the viewer; older versions use
                    // a file URI.
                    uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
                } else {
                    uri = Uri.fromFile(file);
                }
            }catch (Exception e){
                ToastUtil.showTextViewPrompt(context.getResources().getString(R.string.chat_file_not_exit));
                return;
            }
        } else {
            ToastUtil.showTextViewPrompt(context.getResources().getString(R.string.chat_file_not_exit));
            return;
        }
        intent.setData(uri);
        // When no activity can handle the intent, a "cannot open" toast is shown instead of
        // starting it.
        Intent handle = intent.resolveActivity(context.getPackageManager()) != null ? intent : null;
        if (null != handle) {
            context.startActivity(intent);
        } else {
            ToastUtil.showTextViewPrompt(context.getResources().getString(R.string.chat_file_not_open));
        }
    }

    /**
     * WOWNOWIM-打开文件消息
     *
     * @param bean
     */
    private void onFileItemClickV2(Message bean) {
        if (mView == null || bean == null || bean.getContentType() != 105) {
            return;
        }
        FileElem contentFile = bean.getFileElem();
        if (contentFile == null) return;
        String path = "";
        // A file message opens only from an existing local path. Without one, a toast is shown and
        // ChatAttachmentManagerV2 downloads it.
        if (!TextUtils.isEmpty(contentFile.getFilePath()) && new File(contentFile.getFilePath()).exists()) {
            path = contentFile.getFilePath();
        } else {
            Log.i(TAG, "local path is null");
        }

        if (!TextUtils.isEmpty(path)) {
            openFilePreView(path);
        } else {
            ToastUtil.showTextViewPrompt("正在下载");
            ChatAttachmentManagerV2.getInstance().downLoad(bean);
        }
    }

    private void onImageItemClickV1(final BMXMessage bean) {
    }

    /**
     * WOWNOWIM-打开本地图片预览
     *
     * @param bean
     */
    private void onImageItemClickV2(final Message bean) {
        if (mView == null || bean == null || bean.getContentType() != 102) {
            return;
        }
        PictureElem contentImage = bean.getPictureElem();
        if (contentImage == null) return;

        String path = null;
        // Only an existing local source path is used. Without one the tap does nothing, and no
        // download is started here.
        if (contentImage.getSourcePath() != null && new File(contentImage.getSourcePath()).exists()) {
            path = contentImage.getSourcePath();
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        List<PhotoViewBean> photoViewBeans = new ArrayList<>();
        PhotoViewBean photoViewBean = new PhotoViewBean();
        photoViewBean.setLocalPath(contentImage.getSourcePath());
        photoViewBean.setThumbLocalPath(contentImage.getSourcePath());
        photoViewBeans.add(photoViewBean);
        PhotoViewListBean photoViewListBean = new PhotoViewListBean();
        photoViewListBean.setPhotoViewBeans(photoViewBeans);

        PhotoDetailActivity.openPhotoDetail(mView.getContext(), photoViewListBean);
    }

    private void onImageItemClickV3(final WNIMMessage wnimMessage) {
        if (mView == null || wnimMessage == null) return;

        // Downloads the image at the content's "url" through Glide's download-only request, then
        // opens the photo screen with the cached file for both the full image and the thumbnail.
        // Content that is not JSON is ignored without any message, and a failed download is only
        // logged.
        String content = wnimMessage.content;
        try {
            JSONObject json = new JSONObject(content);
            String url = json.optString("url");

            Glide.with(mView.getContext())
                    .downloadOnly()
                    .load(url)
                    .into(new CustomTarget<File>() {
                        @Override
                        public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                            // Image downloaded successfully, `resource` contains the downloaded file
                            String imagePath = resource.getAbsolutePath();
                            Log.d("ImageDownloader", "Image downloaded to: " + imagePath);

                            List<PhotoViewBean> photoViewBeans = new ArrayList<>();
                            PhotoViewBean photoViewBean = new PhotoViewBean();
                            photoViewBean.setLocalPath(imagePath);
                            photoViewBean.setThumbLocalPath(imagePath);
                            photoViewBeans.add(photoViewBean);
                            PhotoViewListBean photoViewListBean = new PhotoViewListBean();
                            photoViewListBean.setPhotoViewBeans(photoViewBeans);

                            PhotoDetailActivity.openPhotoDetail(mView.getContext(), photoViewListBean);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // Handle image download failure
                            Log.e("ImageDownloader", "Image download failed");
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // Called when the loading is canceled or reset
                        }
                    });
        } catch (Exception ignored) {
        }
    }

    /**
     * WOWNOWIM-打开位置信息预览
     *
     * @param bean
     */
    private void openLocationItemClickV2(Message bean) {
        // Title and subtitle both start as the location description. The title becomes the
        // "shortAddress" from the message's ex text when that text contains the key and parses as
        // JSON.
        LocationElem contentLocation = bean.getLocationElem();
        if (contentLocation == null) return;
        String title = contentLocation.getDescription();
        String subTitle = contentLocation.getDescription();

        String exStr = null;
        if (null != bean.getEx()) {
            exStr = bean.getEx().toString();
        }
        if (null != exStr && !"".equals(exStr) && exStr.contains("shortAddress")) {
            try {
                title = new JSONObject(exStr).getString("shortAddress");
            } catch (Exception e) {
            }
        }

        MapDetailActivity.startActivity((Activity) mView.getContext(), title, subTitle, contentLocation.getLatitude(), contentLocation.getLongitude());
    }

    /**
     * WOWNOWIM-位置信息预览，解析失败的字段按默认值展示
     *
     * @param bean
     */
    private void openLocationItemClickV3(WNIMMessage bean) {
        // Reads latitude and longitude with 0.0 defaults, then the address strings from an "ex"
        // object. If "ex" is missing or is a string rather than an object, getJSONObject throws
        // after the coordinates were read. The map then opens at the coordinates with empty
        // titles.
        String content = bean.content;
        double latitude = 0.0;
        double longitude = 0.0;
        String address = "";
        String shortAddress = "";
        try {
            JSONObject json = new JSONObject(content);
            latitude = json.optDouble("latitude", 0.0);
            longitude = json.optDouble("longitude", 0.0);
            JSONObject ex = json.getJSONObject("ex");
            address = ex.optString("address");
            shortAddress = ex.optString("shortAddress");
        } catch (Exception e) {
        }
        String title = shortAddress;
        String subTitle = address;
        // shortAddress is used as the title and address as the subtitle of the map screen.
        MapDetailActivity.startActivity((Activity) mView.getContext(), title, subTitle, latitude, longitude);
    }

    private void openLocationItemClick(BMXMessage bean) {
    }

    private void openVideoItemClick(BMXMessage bean) {
    }

    /**
     * WOWNOWIM-打开视频消息预览
     *
     * @param bean
     */
    private void openVideoItemClickV2(Message bean) {
        if (null == bean) return;
        if (mView == null || bean == null || bean.getContentType() != 104) {
            return;
        }
        VideoElem contentVideo = bean.getVideoElem();
        if (contentVideo == null) return;
        String path = null;
        // Only an existing local video file is played; otherwise a "downloading" toast is shown.
        if (!TextUtils.isEmpty(contentVideo.getVideoPath()) && new File(contentVideo.getVideoPath()).exists()) {
            path = contentVideo.getVideoPath();
        }
        if (TextUtils.isEmpty(path)) {
            ToastUtil.showTextViewPrompt("正在下载");
        } else {
            VideoDetailActivity.openVideoDetail(mView.getContext(), path);
        }
    }

    /**
     * WOWNOWIM-打开视频预览
     *
     * @param wnimMessage
     */
    private void openVideoItemClickV3(WNIMMessage wnimMessage) {
        if (mView == null) return;
        if (mView == null || wnimMessage == null) {
            return;
        }
        String content = wnimMessage.content;

        // Downloads the content's "url" through Glide's download-only request and plays the cached
        // file in VideoGsyDetailActivity. Content that is not JSON is ignored, and a failed
        // download is only logged.
        try {
            JSONObject json = new JSONObject(content);
            String url = json.optString("url");

            Glide.with(mView.getContext())
                    .downloadOnly()
                    .load(url)
                    .into(new CustomTarget<File>() {
                        @Override
                        public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                            // Video downloaded successfully, `resource` contains the downloaded file
                            String videoPath = resource.getAbsolutePath();
                            Log.d("VideoDownloader", "Video downloaded to: " + videoPath);

                            VideoGsyDetailActivity.openVideoDetail(mView.getContext(), videoPath);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // Handle video download failure
                            Log.e("VideoDownloader", "Video download failed");
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // Called when the loading is canceled or reset
                        }
                    });
        } catch (Exception ignored) {
        }
    }

    /**
     * 处理拍照、相册、文件、视频、转发和定位页面返回的结果
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The numeric chat type and the receiver are worked out once for all branches, the same
        // way onSendTextRequest does it.
        int chatType = mChatType == BMXMessage.MessageType.Single ? 1 : 2;
        final String chatId = String.valueOf(mChatId);
        String receiverNo = chatId;
        if (ChatSingleActivity.mIMMessage != null && mChatType == BMXMessage.MessageType.Single) {
            receiverNo = ChatSingleActivity.mIMMessage.getUserInfoFrom().getOperatorNo();
        }

        switch (requestCode) {
            case CAMERA_REQUEST:
                //拍照
                if (resultCode == Activity.RESULT_OK) {
                    // A photo is sent only when the path from takePic (or from the restored
                    // bundle) names an existing file; a cancelled capture sends nothing.
                    if (!TextUtils.isEmpty(mCameraPath) && new File(mCameraPath).exists()) {
                        File file = new File(mCameraPath);
                        this.mView.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
                        sendImageMessage(mCameraPath);
                    }
                }
                break;
            case IMAGE_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    // A missing intent returns from the whole method, not just from this branch.
                    if (null == data) return;
                    try {
                        Uri selectedImageUri = data.getData();
                        // The picked image is copied to a new cache file named by the current
                        // millisecond, so that the upload works from a plain file path.
                        String path = FileConfig.DIR_APP_CACHE_CAMERA + "/" + System.currentTimeMillis() + ".jpg";
                        File newFile = new File(path);
                        // If the copy fails, copyImage throws IllegalStateException; the catch
                        // below logs it and no image is sent.
                        copyImage(selectedImageUri, newFile, this.mView.getContext());
                        sendImageMessage(path);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case FILE_REQUEST:
                // The whole branch is inside one try, so a null intent, a failed query or a failed
                // copy is logged and nothing is sent.
                if (resultCode == Activity.RESULT_OK) try {
                    // 获取选中的文件的URI
                    Uri selectedFileUri = data.getData();
                    // 查询文件名
                    Cursor cursor = this.mView.getContext().getContentResolver().query(selectedFileUri, null, null, null, null);
                    String fileName = null;
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                // getName keeps only the last path part of the display name. A
                                // null name becomes the text "null" through String.valueOf.
                                fileName = new File(String.valueOf(cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)))).getName();
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                    // With no name found, for example an empty cursor, nothing is copied or sent.
                    if (fileName != null) {

                        // 创建File对象
                        String pathCopy = FileConfig.DIR_APP_CACHE + "/" + fileName;
                        File newFile = new File(pathCopy);
                        // The copy goes ahead only when the canonical parent of the target is the
                        // cache folder itself. Example: a display name ".." gives a target whose
                        // canonical parent is above the cache folder, so the branch breaks out
                        // without copying.
                        if (!new File(FileConfig.DIR_APP_CACHE).getCanonicalFile().equals(newFile.getCanonicalFile().getParentFile())) {
                            break;
                        }
                        // 将原文件拷贝到新位置
                        copyImage(selectedFileUri, newFile, this.mView.getContext());

                        // The file message from sendFileMessage goes to the view with an empty
                        // extra argument; a file of the same name already in the cache is
                        // overwritten by the copy.
                        mView.sendChatMessage(mSendUtils.sendFileMessage(chatType, String.valueOf(mMyUserId),
                                String.valueOf(mChatId), pathCopy, ""));
                        if (IMServiceManager.mIsOpenDebug) {
                            Log.d(TAG, "File pathCopy: " + pathCopy);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case VIDEO_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    if (null == data) return;
                    // The recorder screen's "record_type" extra selects the branch: 1 reads
                    // "video_path", 2 reads "camera_path", and any other value does nothing.
                    int recordType = data.getIntExtra("record_type", -1);
                    // A video is sent only when the file exists and is not empty; duration, width
                    // and height come from the intent extras with 0 as default.
                    if (recordType == 1) {
                        String videoPath = data.getStringExtra("video_path");
                        if (TextUtils.isEmpty(videoPath)
                                || !new File(videoPath).exists() || new File(videoPath).length() <= 0) {
                            ToastUtil.showTextViewPrompt("视频录制失败");
                            return;
                        }
                        int duration = data.getIntExtra("duration", 0);
                        int width = data.getIntExtra("width", 0);
                        int height = data.getIntExtra("height", 0);
                        sendVideoMessage(videoPath, duration, width, height);
                    } else if (recordType == 2) {
                        // The photo branch needs only a non-empty path; it is scanned into the
                        // gallery and then sent like a camera photo.
                        String cameraPath = data.getStringExtra("camera_path");
                        if (TextUtils.isEmpty(cameraPath)) {
                            ToastUtil.showTextViewPrompt("照片拍摄失败");
                            return;
                        }
                        File file = new File(cameraPath);
                        this.mView.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
                        sendImageMessage(cameraPath);
                    }
                }
                break;
            case FORWARD_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    if (null == data) return;
                    //转发回来数据
                    BMXMessage.MessageType chatType_ = (BMXMessage.MessageType) data.getSerializableExtra("chat_type");
                    MessageBean chatMsg =
                            (MessageBean) data.getSerializableExtra("chat_msg");
                    long chatId_ = data.getLongExtra("chat_id", 0);
                    // A forward needs a message, a chat id above 0 and a send utility. If the
                    // target is this chat, the result is also added to the view; otherwise it is
                    // only sent.
                    if (null != chatMsg && chatId_ > 0 && null != mSendUtils) {
                        if (mChatType == chatType_ && mChatId == chatId_) {
                            if (null == mView) return;
                            mView.sendChatMessage(mSendUtils.forwardMessage(chatMsg, chatType_, mMyUserId, chatId_));
                        } else {
                            mSendUtils.forwardMessage(chatMsg, chatType_, mMyUserId, chatId_);
                        }
                    }
                }
                break;
            case LOCATION_REQUEST:
                if (null == data) return;
                // This branch does not check resultCode, so any result carrying an intent is
                // processed; without a network a toast is shown and nothing is sent.
                if (!NetworkUtils.isNetworkAvailable(this.mView.getContext())) {
                    if (IMServiceManager.mIsWOWNOWIMDebug) {
                        Log.d(TAG, "网络不可用，发送消息失败");
                    }
                    Toast.makeText(mView.getContext(), R.string.network_not_available, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Coordinates are turned into strings by concatenation, so 11.55 becomes "11.55".
                // Missing extras give "0.0", and "address" is used as the title and "shortAddress"
                // as the subtitle.
                String latitude = "" + data.getDoubleExtra("latitude", 0);
                String longitude = "" + data.getDoubleExtra("longitude", 0);
                String titile = data.getStringExtra("address");
                String subTitile = data.getStringExtra("shortAddress");

                // 消息发送
                this.mSendUtils.sendLocationMessageV2(chatType, SharePreferenceUtils.getInstance().getUserNo(), receiverNo, latitude, longitude, titile, subTitile, message -> {
                    // 展示到UI后发送
                    WNIMMessage wnimMessage = new WNIMMessage();
                    wnimMessage.messageId = message.getMessageId();
                    wnimMessage.timestamp = message.getTimestamp();
                    wnimMessage.chatId = message.getChatId();
                    wnimMessage.content = message.getContent();
                    wnimMessage.fromOperatorNo = message.getFromOperatorNo();
                    if (mChatType == BMXMessage.MessageType.Single) {
                        wnimMessage.toOperatorNo = message.getToOperatorNo();
                    }
                    wnimMessage.category = message.getCategory();
                    wnimMessage.chatType = message.getChatType();
                    wnimMessage.sendStatus = SendStatus.SENDING.getValue();
                    wnimMessage.sequence = message.getSequence();
                    mView.sendChatMessage(wnimMessage);
                    top.maxim.im.bmxmanager.ChatManager.getInstance().sendMessageV2(message);
                });
                break;
            default:
                break;
        }
    }

    /**
     * Sends an image in three steps. sendImageMessageV2 builds the message, which is stored as
     * SENDING and shown in the view. The file is uploaded, and only after the upload succeeds is
     * the content rewritten with the remote URL and the request sent. Without a network a toast is
     * shown and nothing is built or stored.
     */
    private void sendImageMessage(String imgPath) {
        int chatType = mChatType == BMXMessage.MessageType.Single ? 1 : 2;
        final String chatId = String.valueOf(mChatId);
        String receiverNo = chatId;
        if (ChatSingleActivity.mIMMessage != null && mChatType == BMXMessage.MessageType.Single) {
            receiverNo = ChatSingleActivity.mIMMessage.getUserInfoFrom().getOperatorNo();
        }
        // 获取图片尺寸
        int[] size = ChatUtils.getInstance().getImageSize(imgPath);

        // The network check comes after the image size is read but before anything is stored or
        // shown.
        if (!NetworkUtils.isNetworkAvailable(this.mView.getContext())) {
            if (IMServiceManager.mIsWOWNOWIMDebug) {
                Log.d(TAG, "网络不可用，发送消息失败");
            }
            Toast.makeText(mView.getContext(), R.string.network_not_available, Toast.LENGTH_SHORT).show();
            return;
        }

        // 消息发送
        mSendUtils.sendImageMessageV2(chatType, SharePreferenceUtils.getInstance().getUserNo(), receiverNo, imgPath, size[0], size[1], message -> {
            // 消息本地化存储
            WNIMDBUtil.addIMMessage(message, System.currentTimeMillis(), SendStatus.SENDING.getValue(), new WNIMDBUtil.GetCallBack() {
                @Override
                public void result(Object bean) {
                }

                @Override
                public void error(String error) {
                }
            });

            // 消息发送，需要等待文件上传后再发送
            WNIMMessage wnimMessage = new WNIMMessage();
            // This object is what the view shows and what the error path marks FAIL; the upload's
            // success path works on a fresh copy read from the database.
            wnimMessage.messageId = message.getMessageId();
            wnimMessage.timestamp = message.getTimestamp();
            wnimMessage.chatId = message.getChatId();
            wnimMessage.content = message.getContent();
            wnimMessage.fromOperatorNo = message.getFromOperatorNo();
            wnimMessage.toOperatorNo = message.getToOperatorNo();
            wnimMessage.category = message.getCategory();
            wnimMessage.chatType = message.getChatType();
            wnimMessage.sendStatus = SendStatus.SENDING.getValue();
            wnimMessage.sequence = message.getSequence();

            // 展示到UI
            mView.sendChatMessage(wnimMessage);

            // 立即上传
            if (IMServiceManager.mIsWOWNOWIMDebug) {
                Log.d(TAG, "-----WOWNOWIM---sendImageMessage-------展示到UI后开始上传图片，等待上传后发送, content:" + message.getContent());
            }
            List<File> photoList = new ArrayList();
            photoList.add(new File(imgPath));
            // The local file is uploaded right after the message is shown, and the Disposable is
            // kept so onDestroyPresenter can cancel it.
            BaseLoader.Companion.getInstance().uploadPhotos(photoList)
                    .subscribe(new Observer<BaseResponse<MultipleFileResultBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposables.add(d);
                        }

                        @Override
                        public void onNext(BaseResponse<MultipleFileResultBean> multipleFileResultBeanBaseResponse) {
                            // The stored row is looked up by messageId, so a message is only sent
                            // if the insert above has saved it; a missing row leaves it SENDING.
                            WNIMDBUtil.findMessageById(mChatId, wnimMessage.messageId, new WNIMDBUtil.GetCallBack() {
                                @Override
                                public void result(Object bean) {
                                    if (bean == null) return;
                                    WNIMMessage wnimMessage = (WNIMMessage) bean;
                                    String url = multipleFileResultBeanBaseResponse.getData().getUploadResultDTOList().get(0).getUrl();
                                    // The width and height are read again from the local file for
                                    // the final content, built as in reSendMessage: "url" plus an
                                    // "ex" string.
                                    int[] size = ChatUtils.getInstance().getImageSize(imgPath);
                                    // 图片上传成功后重新复制给content
                                    JsonObject jsonObject = new JsonObject();
                                    jsonObject.addProperty("url", url);
                                    JsonObject ex = new JsonObject();
                                    ex.addProperty("width", size[0]);
                                    ex.addProperty("height", size[1]);
                                    jsonObject.addProperty("ex", ex.toString());

                                    wnimMessage.content = jsonObject.toString();

                                    // 消息发送
                                    if (IMServiceManager.mIsWOWNOWIMDebug) {
                                        Log.d(TAG, "-----WOWNOWIM---sendImageMessage-------图片上传后发送, content:" + wnimMessage.content);
                                    }
                                    MessageRequest messageRequest = new MessageRequest();
                                    messageRequest.setFromOperatorNo(wnimMessage.fromOperatorNo);
                                    messageRequest.setContent(wnimMessage.content);
                                    messageRequest.setMessageId(wnimMessage.messageId);
                                    messageRequest.setChatId(wnimMessage.chatId);
                                    messageRequest.setCategory(wnimMessage.category);
                                    // The chat type of the request follows the presenter's chat,
                                    // so toOperatorNo is set only for single chats.
                                    if (chatType == 1/**单聊*/) {
                                        messageRequest.setChatType(MessageRequest.ChatType.SINGLE.getValue());
                                        messageRequest.setToOperatorNo(wnimMessage.toOperatorNo);
                                    } else {
                                        messageRequest.setChatType(MessageRequest.ChatType.GROUP.getValue());
                                    }
                                    top.maxim.im.bmxmanager.ChatManager.getInstance().sendMessageV2(messageRequest);
                                }

                                @Override
                                public void error(String error) {

                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 更新UI列表
                            wnimMessage.sendStatus = SendStatus.FAIL.getValue();
                            // On upload failure the view shows FAIL and the message is written
                            // again through addIMMessage with FAIL status.
                            mView.updateChatMessage(wnimMessage);
                            // 更新本地DB数据
                            WNIMDBUtil.addIMMessage(message, System.currentTimeMillis(), SendStatus.FAIL.getValue(), null);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        });
    }

    /**
     * Sends a video using the same store, show, upload, then send flow as sendImageMessage. Width,
     * height and duration come from the recorder's result rather than from the file.
     */
    private void sendVideoMessage(String videoPath, int duration, int width, int height) {
        int chatType = mChatType == BMXMessage.MessageType.Single ? 1 : 2;
        final String chatId = String.valueOf(mChatId);
        String receiverNo = chatId;
        if (ChatSingleActivity.mIMMessage != null && mChatType == BMXMessage.MessageType.Single) {
            receiverNo = ChatSingleActivity.mIMMessage.getUserInfoFrom().getOperatorNo();
        }

        // Without a network a toast is shown, and nothing is stored, shown or uploaded.
        if (!NetworkUtils.isNetworkAvailable(this.mView.getContext())) {
            if (IMServiceManager.mIsWOWNOWIMDebug) {
                Log.d(TAG, "网络不可用，发送消息失败");
            }
            Toast.makeText(mView.getContext(), R.string.network_not_available, Toast.LENGTH_SHORT).show();
            return;
        }

        // 消息发送
        mSendUtils.sendVideoMessageV2(chatType, SharePreferenceUtils.getInstance().getUserNo(), receiverNo,
                videoPath, duration, width, height, message -> {
                    // 消息本地化存储
                    WNIMDBUtil.addIMMessage(message, System.currentTimeMillis(), SendStatus.SENDING.getValue(), new WNIMDBUtil.GetCallBack() {
                        @Override
                        public void result(Object bean) {
                        }

                        @Override
                        public void error(String error) {
                        }
                    });

                    // 消息发送，需要等待文件上传后再发送
                    WNIMMessage wnimMessage = new WNIMMessage();
                    // The SENDING copy shown in the view; it is also the object marked FAIL if the
                    // upload fails.
                    wnimMessage.messageId = message.getMessageId();
                    wnimMessage.timestamp = message.getTimestamp();
                    wnimMessage.chatId = message.getChatId();
                    wnimMessage.content = message.getContent();
                    wnimMessage.fromOperatorNo = message.getFromOperatorNo();
                    wnimMessage.toOperatorNo = message.getToOperatorNo();
                    wnimMessage.category = message.getCategory();
                    wnimMessage.chatType = message.getChatType();
                    wnimMessage.sendStatus = SendStatus.SENDING.getValue();
                    wnimMessage.sequence = message.getSequence();

                    // 展示到UI
                    mView.sendChatMessage(wnimMessage);

                    // 立即上传
                    if (IMServiceManager.mIsWOWNOWIMDebug) {
                        Log.d(TAG, "-----WOWNOWIM---sendVideoMessage-------展示到UI后开始上传视频，等待上传后发送, content:" + message.getContent());
                    }
                    List<File> photoList = new ArrayList();
                    photoList.add(new File(videoPath));
                    // The video goes through the same uploadPhotos call as images.
                    BaseLoader.Companion.getInstance().uploadPhotos(photoList)
                            .subscribe(new Observer<BaseResponse<MultipleFileResultBean>>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    mDisposables.add(d);
                                }

                                @Override
                                public void onNext(BaseResponse<MultipleFileResultBean> multipleFileResultBeanBaseResponse) {
                                    // The final content is built only if the stored row is found
                                    // by messageId; otherwise nothing is sent.
                                    WNIMDBUtil.findMessageById(mChatId, wnimMessage.messageId, new WNIMDBUtil.GetCallBack() {
                                        @Override
                                        public void result(Object bean) {
                                            if (bean == null) return;
                                            WNIMMessage wnimMessage = (WNIMMessage) bean;
                                            String url = multipleFileResultBeanBaseResponse.getData().getUploadResultDTOList().get(0).getUrl();

                                            // 视频上传成功后重新复制给content
                                            JsonObject jsonObject = new JsonObject();
                                            // The content is rebuilt as "url" plus an "ex" string
                                            // holding width, height and "duration" from the
                                            // recorder.
                                            jsonObject.addProperty("url", url);
                                            JsonObject ex = new JsonObject();
                                            ex.addProperty("width", width);
                                            ex.addProperty("height", height);
                                            ex.addProperty("duration", duration);
                                            jsonObject.addProperty("ex", ex.toString());

                                            wnimMessage.content = jsonObject.toString();

                                            // 消息发送
                                            if (IMServiceManager.mIsWOWNOWIMDebug) {
                                                Log.d(TAG, "-----WOWNOWIM---sendVideoMessage-------视频上传后发送, content:" + wnimMessage.content);
                                            }
                                            MessageRequest messageRequest = new MessageRequest();
                                            messageRequest.setFromOperatorNo(wnimMessage.fromOperatorNo);
                                            messageRequest.setContent(wnimMessage.content);
                                            messageRequest.setMessageId(wnimMessage.messageId);
                                            messageRequest.setChatId(wnimMessage.chatId);
                                            messageRequest.setCategory(wnimMessage.category);
                                            if (chatType == 1/**单聊*/) {
                                                messageRequest.setChatType(MessageRequest.ChatType.SINGLE.getValue());
                                                messageRequest.setToOperatorNo(wnimMessage.toOperatorNo);
                                            } else {
                                                messageRequest.setChatType(MessageRequest.ChatType.GROUP.getValue());
                                            }
                                            top.maxim.im.bmxmanager.ChatManager.getInstance().sendMessageV2(messageRequest);
                                        }

                                        @Override
                                        public void error(String error) {

                                        }
                                    });
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // 更新UI列表
                                    wnimMessage.sendStatus = SendStatus.FAIL.getValue();
                                    // Upload failure marks the shown message FAIL and writes the
                                    // message again with FAIL status.
                                    mView.updateChatMessage(wnimMessage);
                                    // 更新本地DB数据
                                    WNIMDBUtil.addIMMessage(message, System.currentTimeMillis(), SendStatus.FAIL.getValue(), null);
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                });
    }

    //是否属于当前会话
    protected boolean isCurrentSession(BMXMessage bean) {
        return false;
    }

    /**
     * Starts the app's own map screen through an implicit intent with the "hd_map_action" action
     * and "hd_map_category" category, restricted to this package.
     */
    private void openMap(double latitude, double longitude, boolean isReturnResult) {
        Intent intent = new Intent();
        intent.setAction("hd_map_action");
        intent.addCategory("hd_map_category");
        intent.setPackage(mView.getContext().getPackageName());
        // Position extras are added only when both values are non-zero. Example: (0.0, 104.9)
        // sends no position, and the map screen is left to choose its own.
        if (latitude != 0 && longitude != 0) {
            intent.putExtra("lat", latitude);
            intent.putExtra("lnt", longitude);
        }
        // With isReturnResult the picked place comes back through LOCATION_REQUEST; without it the
        // screen is only shown.
        if (isReturnResult)
            ((Activity) mView.getContext()).startActivityForResult(intent, LOCATION_REQUEST);
        else
            ((Activity) mView.getContext()).startActivity(intent);
    }

    /**
     * Makes a new photo path and starts the camera. The path has to be stored before the camera
     * opens, because onActivityResult reads mCameraPath to find the file.
     */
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
        // The path is the camera cache folder plus a name from CameraUtils and ".jpg".
        mCameraPath = mCameraDir + mCameraName + ".jpg";
        CameraUtils.getInstance().takePhoto(mCameraDir, mCameraPath, (Activity) mView.getContext(), CAMERA_REQUEST);
    }

    /**
     * The recorder screen returns its "record_type", path and size extras to the VIDEO_REQUEST
     * branch of onActivityResult.
     */
    private void showVideoView() {
        //视频
        Intent intent = new Intent(mView.getContext(), PhotoRecorderActivity.class);
        ((Activity) mView.getContext()).startActivityForResult(intent, VIDEO_REQUEST);
    }

    /**
     * The picked file comes back as a content URI in the FILE_REQUEST branch, where it is copied
     * into the cache folder before sending.
     */
    private void chooseFile() {
        //文件
        ChooseFileActivity.openChooseFileActivity(mView.getContext(), FILE_REQUEST);
    }

    /**
     * Geocodes the last known position and offers it for sending. It uses the same provider choice
     * as the map path, asks a Geocoder in Chinese locale for one address and joins some of its
     * lines into a text. A missing provider, no cached fix, no address or an empty text ends with
     * a toast; a non-empty text opens the confirm dialog.
     */
    private void sendCurrentLocation() {
        //定位
        LocationManager location = mView == null ? null : (LocationManager) mView.getContext().getSystemService(Context.LOCATION_SERVICE);
        //获取不到位置管理器时返回
        if (location == null) {
            return;
        }
        List<String> providers = location.getProviders(true);
        String locationProvider;
        // 优先使用网络定位，其次GPS，最后被动定位
        if (providers == null) {
            ToastUtil.showTextViewPrompt("未插卡,暂不支持");
            return;
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            locationProvider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.PASSIVE_PROVIDER)) {
            locationProvider = LocationManager.PASSIVE_PROVIDER;
        } else {
            locationProvider = "";
        }
        double latitude = 0.0;
        double longitude = 0.0;
        // An empty provider or missing location permissions end the method: the first shows a
        // toast and the second returns without one.
        if (!TextUtils.isEmpty(locationProvider)) {
            if (ActivityCompat.checkSelfPermission(mView.getContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(mView.getContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                Location locationObj = location.getLastKnownLocation(locationProvider);
                //获取当前位置信息
                if (locationObj != null) {
                    longitude = locationObj.getLongitude();
                    latitude = locationObj.getLatitude();
                    Geocoder geocoder = new Geocoder(mView.getContext(), Locale.CHINESE);
                    try {
                        // Geocoder.getFromLocation can throw IOException, for example when no
                        // backend is reachable; that case is caught below and ends with the same
                        // failure toast.
                        List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
                        if (addressList == null || addressList.isEmpty()) {
                            ToastUtil.showTextViewPrompt("获取位置失败");
                            return;
                        }
                        Address address = addressList.get(0);
                        StringBuilder sb = new StringBuilder();
                        int maxLines = address.getMaxAddressLineIndex();
                        if (maxLines >= 2) {
                            sb.append(address.getAddressLine(1)).append(address.getAddressLine(2));
                        } else if (maxLines >= 1) {
                            sb.append(address.getAddressLine(0)).append(address.getAddressLine(1));
                        } else if (maxLines >= 0) {
                            sb.append(address.getAddressLine(0));
                        }
                        String splitLocalResult = sb.toString();
                        if (!TextUtils.isEmpty(splitLocalResult)) {
                            showSendLocationDialog(splitLocalResult, latitude, longitude);
                        } else {
                            ToastUtil.showTextViewPrompt("获取位置失败");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtil.showTextViewPrompt("获取位置失败");
                    }
                } else {
                    ToastUtil.showTextViewPrompt("未插卡,暂不支持");
                }
            }
        } else {
            ToastUtil.showTextViewPrompt("未插卡,暂不支持");
        }
    }

    /**
     * Asks the user to confirm the address text. On confirm, sendLocationMessage builds the
     * message with the coordinates and that text and adds it to the view; cancel does nothing.
     */
    private void showSendLocationDialog(String splitLocalResult, final double latitude, final double longitude) {
        DialogUtils.getInstance().showDialog((Activity) mView.getContext(),
                mView.getContext().getResources().getString(R.string.ensure_to_send),
                splitLocalResult,
                new CommonDialog.OnDialogListener() {
                    @Override
                    public void onConfirmListener() {
                        final int type = mChatType == BMXMessage.MessageType.Single ? 1 : 2;
                        mView.sendChatMessage(mSendUtils.sendLocationMessage(type, String.valueOf(mMyUserId),
                                        String.valueOf(mChatId), latitude, longitude, splitLocalResult, null));
                    }

                    @Override
                    public void onCancelListener() {
                    }
                });
    }

    /**
     * Does nothing until the voice play helper exists, which happens on the first voice tap.
     */
    @Override
    public void registerSensor() {
        if (mVoicePlayHelper != null) {
            mVoicePlayHelper.registerListener();
        }
    }

    @Override
    public void unRegisterSensor() {
        if (mVoicePlayHelper != null) {
            mVoicePlayHelper.unRegisterListener();
        }
    }

    /**
     * Detaches this presenter and cancels its work. mDestroyed is set first so the ack callback,
     * which stays on the WOWNOWIMClient singleton, ignores everything from now on. The push
     * callback is removed by identity.
     */
    @Override
    public void onDestroyPresenter() {
        mDestroyed = true;
        if (null != callback) {
            IMEvent.getInstance().removePushMessageCallbacks(callback);
        }
        //取消订阅
        if (null != mSubcription) {
            mSubcription.unsubscribe();
            mSubcription = null;
        }
        // 取消 RxJava 事件
        for (Disposable disposable : mDisposables) {
            // Disposed uploads no longer deliver onNext or onError, so a message whose upload was
            // in progress gets neither a send nor a FAIL update.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        mDisposables.clear();
    }

    /**
     * Delegates to the host PermissionActivity. Any other host makes this throw
     * IllegalArgumentException, so every feature that checks a permission requires such a host.
     */
    private boolean hasPermission(String... permissions) {
        if (mView.getContext() instanceof PermissionActivity) {
            return ((PermissionActivity) mView.getContext()).hasPermission(permissions);
        } else {
            throw new IllegalArgumentException("is not allow request permission");
        }
    }

    /**
     * Unlike hasPermission, a host that is not a PermissionActivity only logs and returns here.
     * The result arrives later and is routed to the grant or deny handler with the same type code.
     */
    private void requestPermissions(int requestPermissionCode, String... permissions) {
        if (!(mView.getContext() instanceof PermissionActivity)) {
            Log.d(TAG, "activity is not PermissionActivity");
            return;
        }

        PermissionsMgr.getInstance().requestPermissionsIfNecessaryForResult((Activity) mView.getContext(), permissions, new PermissionsResultAction() {
            @Override
            public void onGranted(List<String> permissionss) {
                Log.d(TAG, "Permission is Granted:" + permissionss);
                onGrantedPermission(requestPermissionCode, permissionss);
            }

            @Override
            public void onDenied(List<String> permissions) {
                Log.d(TAG, "Permission is Denied" + permissions);
                onDeniedPermission(requestPermissionCode, permissions);
            }
        });
    }

    /**
     * Each permission in the granted list is handled one by one, so one grant can set off a
     * further request or the feature action. Example: CAMERA granted for video while RECORD_AUDIO
     * is missing asks for audio; that grant then reaches the RECORD_AUDIO case and opens the
     * recorder.
     */
    private void onGrantedPermission(int requestPermissionCode, List<String> permissionList) {
        if (permissionList == null || permissionList.size() == 0) {
            return;
        }
        for (String permission : permissionList) {
            switch (permission) {
                case Manifest.permission.CAMERA:
                    if (requestPermissionCode == TYPE_CAMERA_PERMISSION) {
                        takePic();
                    } else if (requestPermissionCode == TYPE_VIDEO_PERMISSION) {
                        // Video needs audio too, so CAMERA alone opens the recorder only when
                        // RECORD_AUDIO is already held.
                        if (hasPermission(Manifest.permission.RECORD_AUDIO)) {
                            showVideoView();
                        } else {
                            requestPermissions(requestPermissionCode, Manifest.permission.RECORD_AUDIO);
                        }
                    }
                    break;

                case Manifest.permission.ACCESS_FINE_LOCATION:
                    // FINE alone does not resume location; COARSE must also be held, or it is
                    // requested next.
                    if (hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        hasPermissionHandler(requestPermissionCode);
                    } else {
                        requestPermissions(requestPermissionCode, Manifest.permission.ACCESS_COARSE_LOCATION);
                    }
                    break;

                case Manifest.permission.ACCESS_COARSE_LOCATION:
                    hasPermissionHandler(requestPermissionCode);
                    break;

                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.READ_MEDIA_IMAGES:
                    // From API 29 the write check always passes, so a read grant goes straight to
                    // hasPermissionHandler. Below 29 WRITE is requested next, except for the file
                    // picker, which needs read only.
                    if (checkWritePermissions() || requestPermissionCode == TYPE_FILE_PERMISSION) {
                        hasPermissionHandler(requestPermissionCode);
                    } else {
                        requestPermissions(requestPermissionCode, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                    break;

                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    hasPermissionHandler(requestPermissionCode);
                    break;

                case Manifest.permission.RECORD_AUDIO:
                    // For voice, the stored action and time are replayed into recordMedia. For
                    // video, the recorder opens without checking CAMERA again.
                    if (requestPermissionCode == TYPE_VOICE_PERMISSION) {
                        try {
                            recordMedia(mRecordVoiceAction, mRecordVoiceTime);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else if (requestPermissionCode == TYPE_VIDEO_PERMISSION) {
                        showVideoView();
                    }
                    break;
            }
        }
    }

    /**
     * Shows a permission-specific toast for each denied permission, chosen by the type code, with
     * nothing else done for camera, location or audio.
     */
    private void onDeniedPermission(int requestPermissionCode, List<String> permissionList) {
        if (permissionList == null || permissionList.size() == 0) {
            return;
        }
        for (String permission : permissionList) {
            switch (permission) {
                case Manifest.permission.CAMERA:
                    if (requestPermissionCode == TYPE_CAMERA_PERMISSION) {
                        ToastUtil.showTextViewPrompt(mView.getContext().getString(R.string.camera_fail_check_permission));
                    } else if (requestPermissionCode == TYPE_VIDEO_PERMISSION) {
                        ToastUtil.showTextViewPrompt(mView.getContext().getString(R.string.video_fail_check_permission));
                    }
                    break;

                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                    if (requestPermissionCode == TYPE_LOCATION_PERMISSION) {
                        ToastUtil.showTextViewPrompt(mView.getContext().getString(R.string.location_fail_check_permission));
                    }
                    break;

                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    // A denied storage permission opens the app's permission settings through
                    // CommonProvider instead of showing a toast, whatever feature asked for it.
                    CommonProvider.openAppPermission((Activity) mView.getContext());
                    break;

                case Manifest.permission.RECORD_AUDIO:
                    if (requestPermissionCode == TYPE_VOICE_PERMISSION) {
                        ToastUtil.showTextViewPrompt(mView.getContext().getString(R.string.record_fail_check_permission));
                    } else if (requestPermissionCode == TYPE_VIDEO_PERMISSION) {
                        ToastUtil.showTextViewPrompt(mView.getContext().getString(R.string.video_fail_check_permission));
                    }
                    break;
            }
        }
    }

    /**
     * Resumes the feature named by the type code once a step of the chain is granted. Each case
     * checks the next permission it still needs and requests it under the same code, so the chain
     * continues until the action itself runs.
     */
    private void hasPermissionHandler(int requestPermissionCode) {
        switch (requestPermissionCode) {
            case TYPE_CAMERA_PERMISSION:
                if (hasPermission(Manifest.permission.CAMERA)) {
                    takePic();
                } else {
                    requestPermissions(requestPermissionCode, Manifest.permission.CAMERA);
                }
                break;

            case TYPE_PHOTO_PERMISSION:
                // The gallery opens without any further check, because this case is reached only
                // after storage is granted.
                CameraUtils.getInstance().takeGalley((Activity) mView.getContext(), IMAGE_REQUEST);
                break;

            case TYPE_VOICE_PERMISSION:
                try {
                    // The voice action is replayed only if RECORD_AUDIO is already held; otherwise
                    // it is requested, and that grant replays it.
                    if (hasPermission(Manifest.permission.RECORD_AUDIO)) {
                        recordMedia(mRecordVoiceAction, mRecordVoiceTime);
                    } else {
                        requestPermissions(requestPermissionCode, Manifest.permission.RECORD_AUDIO);
                    }
                } catch (IOException e) {
                    Log.e(TAG, "recordMedia is failed:" + e);
                }
                break;

            case TYPE_FILE_PERMISSION:
                chooseFile();
                break;

            case TYPE_LOCATION_PERMISSION:
                if (hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    // Repeats the location branch of onFunctionRequest, with only COARSE checked
                    // here; a change to either copy needs the same change in the other.
                    if (ChatManager.getInstance().mMessageLocationListener == null) {
                        LocationManager location = mView == null ?
                                null : (LocationManager) mView.getContext().getSystemService(Context.LOCATION_SERVICE);
                        //获取不到位置管理器时返回
                        if (location == null) {
                            return;
                        }
                        List<String> providers = location.getProviders(true);
                        String locationProvider;
                        // 优先使用网络定位，其次GPS，最后被动定位
                        if (providers == null) {
                            ToastUtil.showTextViewPrompt("未插卡,暂不支持");
                            return;
                        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                            locationProvider = LocationManager.NETWORK_PROVIDER;
                        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                            locationProvider = LocationManager.GPS_PROVIDER;
                        } else if (providers.contains(LocationManager.PASSIVE_PROVIDER)) {
                            locationProvider = LocationManager.PASSIVE_PROVIDER;
                        } else {
                            locationProvider = "";
                        }
                        double latitude = 0.0;
                        double longitude = 0.0;
                        if (!TextUtils.isEmpty(locationProvider) && (ActivityCompat.checkSelfPermission(mView.getContext(),
                                Manifest.permission.ACCESS_FINE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED
                                || ActivityCompat.checkSelfPermission(mView.getContext(),
                                Manifest.permission.ACCESS_COARSE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED)) {
                            Location locationObj = location.getLastKnownLocation(locationProvider);
                            //获取当前位置信息
                            if (locationObj != null) {
                                longitude = locationObj.getLongitude();
                                latitude = locationObj.getLatitude();
                            }
                        }
                        openMap(latitude, longitude, true);
                    } else {
                        sendCurrentLocation();
                    }
                } else {
                    requestPermissions(requestPermissionCode, Manifest.permission.ACCESS_COARSE_LOCATION);
                }
                break;

            case TYPE_VIDEO_PERMISSION:
                // Video resumes in two steps: CAMERA first, then RECORD_AUDIO, before the recorder
                // opens.
                if (hasPermission(Manifest.permission.CAMERA)) {
                    if (hasPermission(Manifest.permission.RECORD_AUDIO)) {
                        showVideoView();
                    } else {
                        requestPermissions(requestPermissionCode, Manifest.permission.RECORD_AUDIO);
                    }
                } else {
                    requestPermissions(requestPermissionCode, Manifest.permission.CAMERA);
                }
                break;
        }
    }

    /**
     * 呼叫电话，打出去，查找是否有权限，如果没有就申请一下权限
     *
     * @param c       上下文
     * @param phoneNo 电话号码
     */
    public void onCall(Context c, String phoneNo) {
        // Without CALL_PHONE, the permission is requested through ActivityCompat with code 1001
        // and this call does not dial. The result goes to the activity and not to this class's
        // handlers, so the user has to tap again.
        if (ContextCompat.checkSelfPermission(c, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) c, new String[]{Manifest.permission.CALL_PHONE},
                    1001);
        } else {
            // The number is filtered first and then dialled directly with ACTION_CALL and a "tel:"
            // URI.
            String phoneStr = callNumFilter(phoneNo);
            Intent intentPhone = new Intent(Intent.ACTION_CALL,
                    Uri.parse("tel:" + phoneStr));
            c.startActivity(intentPhone);
        }

    }

    /**
     * 去掉手机号码的所有非数字符号，以855开头时把855换成0
     *
     * @param inPhone 手机号码
     * @return
     */
    public static String callNumFilter(String inPhone) {
        // Keeps only the digits, one character at a time, then replaces a leading 855 with 0.
        // Example: "+855 12-345" gives the digits "85512345", then "12345", then "012345". A
        // result that already starts with 0 after the prefix is removed, such as "855012" giving
        // "012", gets no second 0. Input without the prefix, such as "(012) 345", just becomes
        // "012345". A null input throws.
        String result = "";
        String checkPre = "";
        for (int i = 0; i < inPhone.length(); i++) {
            String str = inPhone.substring(i, i + 1);
            if (isNum(str)) {
                result = result + str;
            }
        }
        if (result.startsWith("855")) {
            result = result.substring(3);
            checkPre = "0";
        }
        // checkPre is non-empty only when the prefix was removed, so a 0 is added only in that
        // case.
        if (checkPre.length() != 0) {
            if (!result.startsWith("0")) {
                result = "0" + result;
            }
        }
        return result;
    }

    /**
     * 上文进入的判断是否是数字的函数
     */
    public static boolean isNum(String str) {
        // The pattern is compiled on each call. callNumFilter passes single characters, so only
        // the ASCII digits 0 to 9 match; a lone "-" does not, because at least one digit is
        // required.
        Pattern pattern = Pattern.compile("^-?[0-9]+");
        Matcher match = pattern.matcher(str);
        if (match.matches()) {
            return true;
        } else {
            return false;
        }
    }
}
