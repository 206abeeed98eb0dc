/*
 * Sends chat messages through the shared TCP client and builds voice-call signalling messages. The
 * peer-only voice-call overload finds the stored chat with the peer, or creates a single chat
 * through the message loader when none is stored. It then hands the chat id to an id-taking
 * overload. Those overloads request a fresh message id, build a text message describing the call
 * event, give it to the callback and send it through sendMessageV2. Every pending subscription
 * sits in one synchronized list that all three overloads share.
 */
package top.maxim.im.bmxmanager;

import android.util.Log;

import com.chaos.net_utils.net.BaseResponse;
import com.chaos.rpc.WNIMMessageLoader;
import com.chaos.rpc.bean.WNIMChatCreateBean;
import com.fenmemex.im.callback.IMCallback;
import com.google.gson.JsonObject;
import com.quanera.im.db.WNChat;
import com.quanera.im.tcp.MessageRequest;
import com.quanera.im.tcp.WOWNOWIMClient;
import com.quanera.im.util.WNIMDBUtil;

import im.manager.IMServiceManager;

import io.openim.android.sdk.models.Message;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatManager extends BaseManager {

    private static final String TAG = "ChatManager";
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final ChatManager sInstance = new ChatManager();
    /**
     * Collects every subscription made by the voice-call senders; each entry is removed once its
     * subscription terminates.
     */
    private List<Disposable> disposableList = Collections.synchronizedList(new ArrayList<>());

    public static ChatManager getInstance() {
        return sInstance;
    }

    private ChatManager() {
    }

    /**
     * Logs the request only when the service debug flag is set, then passes it to the client
     * singleton; every voice-call overload ends its send here.
     */
    public void sendMessageV2(MessageRequest msg) {
        if (IMServiceManager.mIsWOWNOWIMDebug) Log.d(TAG, "-----WOWNOWIM---ChatManager-----------msg: " + msg);
        WOWNOWIMClient.INSTANCE.sendIMMessage(msg);
    }

    public void sendMessage(Message msg) {
        Log.d(TAG, "-----openIM---ChatManager-----------");
    }

    /**
     * Chooses the "type" written into the call message's ex data. Only CALL also adds tag "first",
     * so CALL_REPEAT sends the same type without the tag.
     */
    public enum CallType {
        CALL,
        CALL_REPEAT,
        REJECT,
        CANCEL,
        TIMEOUT,
    }

    /**
     * Resolves a chat id before sending. A stored chat with a non-empty id is reused; otherwise a
     * single chat is created. Either way the overload that takes a chat id sends the message.
     * Lookup and creation failures reach callback.onError, and a null callback is allowed
     * throughout.
     */
    public void sendMessageWithVoiceCall(String myOp, String otherOp, String channelName, CallType callType, IMCallback<MessageRequest> callback) {
        WNIMDBUtil.findChatByPeerId(otherOp, new WNIMDBUtil.GetCallBack() {
            @Override
            public void result(Object bean) {
                if (bean instanceof WNChat && (((WNChat) bean).chatId != null && !((WNChat) bean).chatId.isEmpty())) {
                    // The stored id is text, so Long.parseLong throws NumberFormatException if it
                    // is not a decimal long.
                    ChatManager.this.sendMessageWithVoiceCall(myOp, otherOp, channelName, callType, Long.parseLong(((WNChat) bean).chatId), callback);
                } else {
                        // 创建chat
                        WNIMMessageLoader.Companion.getInstance().chatCreate(WNIMMessageLoader.ChatType.SINGLE_CHAT, myOp, otherOp, "")
                                .subscribe(new Observer<BaseResponse<WNIMChatCreateBean>>() {
                                    private Disposable disposable;

                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        disposable = d;
                                        disposableList.add(d);
                                    }

                                    @Override
                                    public void onNext(BaseResponse<WNIMChatCreateBean> m) {
                                        // A response without data or chat id ends here with an
                                        // error and nothing is sent. The disposable stays listed
                                        // until the stream terminates.
                                        if (m.getData() == null || m.getData().getChatId() == null) {
                                            if (callback != null)
                                                callback.onError("Chat creation failed, please try again later.");
                                            return;
                                        }
                                        // The returned id is passed on as a long, without narrowing.
                                        ChatManager.this.sendMessageWithVoiceCall(myOp, otherOp, channelName, callType, m.getData().getChatId().longValue(), callback);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        disposableList.remove(disposable);
                                        if (callback != null)
                                            callback.onError(e.getMessage());
                                    }

                                    @Override
                                    public void onComplete() {
                                        disposableList.remove(disposable);
                                    }
                                });

                }
            }

            // A lookup failure is reported to the callback.
            @Override
            public void error(String errorMsg) {
                if (callback != null)
                    callback.onError(errorMsg);
            }
        });

    }

    /**
     * Asks the loader for a new message id, then builds a single-chat text message. Its content
     * JSON holds a fixed fallback text and, under "ex", the channel name and call type. For CALL
     * on channel "room1", ex becomes {"channelName":"room1","type":"voiceCall","tag":"first"}.
     */
    public void sendMessageWithVoiceCall(String myOp, String otherOp, String channelName, CallType callType, long chatId, IMCallback<MessageRequest> callback) {
            WNIMMessageLoader.Companion.getInstance().genId().subscribe(new Observer<BaseResponse<Long>>() {
                private Disposable disposable;

                @Override
                public void onSubscribe(Disposable d) {
                    disposable = d;
                    disposableList.add(d);
                }

                @Override
                public void onNext(BaseResponse<Long> longBaseResponse) {
                    MessageRequest msg = new MessageRequest();
                    msg.setMessageId(longBaseResponse.getData());
                    msg.setFromOperatorNo(myOp);
                    JsonObject content = new JsonObject();
                    content.addProperty("text", "该版本暂不支持，请升级到最新版本");
                    JsonObject ex = new JsonObject();
                    ex.addProperty("channelName", channelName);
                    // A null callType makes this switch throw NullPointerException before anything
                    // is built.
                    switch (callType) {
                        case CALL: {
                            ex.addProperty("type", "voiceCall");
                            ex.addProperty("tag", "first");
                            break;
                        }
                        case CALL_REPEAT: {
                            ex.addProperty("type", "voiceCall");
                            break;
                        }
                        case REJECT: {
                            ex.addProperty("type", "voiceCallReject");
                            break;
                        }
                        case CANCEL: {
                            ex.addProperty("type", "voiceCallCancel");
                            break;
                        }
                        case TIMEOUT: {
                            ex.addProperty("type", "voiceCallTimeout");
                            break;
                        }
                    }
                    // ex is stored as its serialized string, not as a nested object, so a reader
                    // must parse the "ex" value a second time.
                    content.addProperty("ex", ex.toString());
                    msg.setContent(content.toString());
                    msg.setChatType(MessageRequest.ChatType.SINGLE.getValue());
                    msg.setToOperatorNo(otherOp);
                    msg.setCategory(MessageRequest.Category.TEXT.getValue());
                    msg.setChatId(chatId);
                    // The callback gets the finished message before sendMessageV2 runs, so an
                    // exception during the send does not undo onSucc.
                    if (callback != null)
                        callback.onSucc(msg);
                    if (IMServiceManager.mIsWOWNOWIMDebug) Log.d(TAG, "sendMessageWithVoiceCall-id:" + msg.getMessageId() + ", content:" + msg.getContent());
                    getInstance().sendMessageV2(msg);
                }

                // Only the throwable's message reaches the callback, and that message may be null.
                @Override
                public void onError(Throwable e) {
                    disposableList.remove(disposable);
                    if (callback != null)
                        callback.onError(e.getMessage());
                }

                @Override
                public void onComplete() {
                    disposableList.remove(disposable);
                }
            });
    }

    public void sendMessageWithVoiceCallCancel() {

    }

    /**
     * Works like the overload above, except that the caller picks the chat type and the message is
     * marked to skip push.
     */
    public void sendMessageWithVoiceCall(String myOp, String otherOp, String channelName, CallType callType, long chatId, int chatType, IMCallback<MessageRequest> callback) {
            WNIMMessageLoader.Companion.getInstance().genId().subscribe(new Observer<BaseResponse<Long>>() {
                private Disposable disposable;

                @Override
                public void onSubscribe(Disposable d) {
                    disposable = d;
                    disposableList.add(d);
                }

                @Override
                public void onNext(BaseResponse<Long> longBaseResponse) {
                    MessageRequest msg = new MessageRequest();
                    msg.setMessageId(longBaseResponse.getData());
                    msg.setFromOperatorNo(myOp);
                    JsonObject content = new JsonObject();
                    content.addProperty("text", "该版本暂不支持，请升级到最新版本");
                    JsonObject ex = new JsonObject();
                    ex.addProperty("channelName", channelName);
                    switch (callType) {
                        case CALL: {
                            ex.addProperty("type", "voiceCall");
                            ex.addProperty("tag", "first");
                            break;
                        }
                        case CALL_REPEAT: {
                            ex.addProperty("type", "voiceCall");
                            break;
                        }
                        case REJECT: {
                            ex.addProperty("type", "voiceCallReject");
                            break;
                        }
                        case CANCEL: {
                            ex.addProperty("type", "voiceCallCancel");
                            break;
                        }
                        case TIMEOUT: {
                            ex.addProperty("type", "voiceCallTimeout");
                            break;
                        }
                    }
                    content.addProperty("ex", ex.toString());
                    msg.setContent(content.toString());
                    // Only SINGLE messages get a recipient operator and a GROUP message is
                    // addressed by chatId alone. Any other chatType value leaves the chat type
                    // unset.
                    if (chatType == MessageRequest.ChatType.SINGLE.getValue()) {
                        msg.setChatType(MessageRequest.ChatType.SINGLE.getValue());
                        msg.setToOperatorNo(otherOp);
                    }
                    if (chatType == MessageRequest.ChatType.GROUP.getValue()) {
                        msg.setChatType(MessageRequest.ChatType.GROUP.getValue());
                    }
                    msg.setCategory(MessageRequest.Category.TEXT.getValue());
                    msg.setChatId(chatId);
                    // The single-chat overload above leaves skipPush untouched, so only this path
                    // suppresses push.
                    msg.setSkipPush(true);
                    if (callback != null)
                        callback.onSucc(msg);
                    if (IMServiceManager.mIsWOWNOWIMDebug) Log.d(TAG, "sendMessageWithVoiceCall-id:" + msg.getMessageId() + ", content:" + msg.getContent());
                    getInstance().sendMessageV2(msg);
                }

                @Override
                public void onError(Throwable e) {
                    disposableList.remove(disposable);
                    if (callback != null)
                        callback.onError(e.getMessage());
                }

                @Override
                public void onComplete() {
                    disposableList.remove(disposable);
                }
            });
    }

}
