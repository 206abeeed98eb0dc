/*
 * Builds the chat screen in code: a title, the message list, an input bar with send and "+", and a
 * function panel hidden under them. onCreate reads the chat from the intent extras and gives it to
 * the presenter, which sends messages back through the View callbacks. All rows come from
 * mMessages, kept oldest first. showMessage matches rows by messageId, so a later copy of a
 * message replaces its row instead of adding one. Socket pushes are kept only for this chat id. To
 * send text, the screen first asks the server for a message id, then shows the message as sending
 * and hands it to the chat manager. The push callback and the open requests taken in onCreate are
 * released in onDestroy.
 */
package top.maxim.im.message.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chaos.net_utils.net.BaseResponse;
import com.chaos.rpc.WNIMMessageLoader;
import com.fenmemex.im.R;
import com.fenmemex.im.common.IMEvent;
import com.google.gson.JsonObject;
import com.quanera.im.db.SendStatus;
import com.quanera.im.db.WNIMMessage;
import com.quanera.im.tcp.MessageRequest;
import com.quanera.im.tcp.WOWNOWIMClient;
import com.quanera.im.util.WNIMDBUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import im.manager.IMServiceManager;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import top.maxim.im.common.base.PermissionActivity;
import top.maxim.im.common.bean.BMXMessage;
import top.maxim.im.common.utils.SharePreferenceUtils;
import top.maxim.im.common.view.Header;
import top.maxim.im.message.contract.ChatBaseContract;
import top.maxim.im.message.customviews.panel.IPanel;
import top.maxim.im.message.customviews.panel.PanelFactoryImp;
import top.maxim.im.message.presenter.ChatBasePresenterWOWNOWIM;

/**
 * The chat screen: the stored messages of one chat (newest at the bottom; a picture or video message shows the
 * picture, a video's first frame), messages pushed by the socket for this chat, and a text box that sends text messages. The "+" opens the function panel
 * (album, video, location), whose picks the chat presenter sends; a tap on a picture, video or location
 * message opens it through the presenter. ChatSingleActivity and ChatGroupActivity open it for a
 * single or a group chat.
 */
public class ChatBaseActivity extends PermissionActivity implements ChatBaseContract.View {

    /** Told of the stored conversation of the chat when the presenter takes the chat up. */
    public interface GetConversation {
        void get(WNIMMessage conversation);
    }

    /**
     * startChat writes these extras and onCreate reads them; ChatSingleActivity also reads the
     * peer extra before this class's onCreate runs.
     */
    public static final String EXTRA_CHAT_ID = "chatId";
    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final String EXTRA_PEER_OPERATOR_NO = "peerOperatorNo";
    public static final String EXTRA_GROUP_ID = "groupId";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_AVATAR = "avatar";
    /**
     * Passed as both count arguments of findIMMessageList in loadMessages.
     */
    private static final int PAGE_SIZE = 50;

    /** The chat screen on top, null when none is open. */
    public static ChatBaseActivity mInstacn;
    /** Set while a voice call from the chat is being started, so repeated taps are ignored. */
    public static boolean mIsLoadingVoiceCall = false;

    /**
     * 0 when the intent has no chat id; startChat never opens a screen for chat id 0.
     */
    public long mChatId;
    /**
     * Falls back to the single chat value when the extra is missing, so only an explicit group
     * value gives group behaviour.
     */
    protected int mChatType;
    protected String mPeerOperatorNo;
    protected String mGroupId;
    /** The stored conversation of this chat, as the presenter hands it over. */
    public WNIMMessage conversationInfoQUANERA;
    public GetConversation mGetCon;
    protected ChatBasePresenterWOWNOWIM mPresenter;
    /**
     * Starts hidden; the "+" button shows and hides it, and picking an item hides it again.
     */
    private View mFunctionPanel;

    /**
     * The adapter's only data, oldest message first, so the newest is at the last index.
     */
    private final List<WNIMMessage> mMessages = new ArrayList<>();
    private MessageAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private EditText mInput;
    /**
     * Holds the subscription of each message-id request. onDestroy disposes them all, so an answer
     * that arrives after the screen closes is not delivered.
     */
    private final List<Disposable> mDisposables = new ArrayList<>();

    /**
     * body.chatId is a boxed Long, so it is checked for null before it is unboxed and compared
     * with mChatId. The row update is posted to the UI thread because mMessages and the adapter
     * are changed there.
     */
    private final WOWNOWIMClient.PushMessageCallback mPushMessageCallback = (bizType, body) -> {
        if (body != null && body.chatId != null && body.chatId == mChatId) {
            runOnUiThread(() -> showMessage(body));
        }
    };

    /** Opens the single chat (chatType 1, peerOperatorNo) or group chat (chatType 2, groupId). */
    public static void startChat(Context context, long chatId, int chatType, String peerOperatorNo, String groupId,
                                 String title, String avatar) {
        // Without a context it uses the one IMServiceManager keeps; if that is null too, nothing
        // opens.
        if (context == null) {
            context = IMServiceManager.mContext;
        }
        if (context == null || chatId == 0) {
            return;
        }
        // For example, chatType equal to the GROUP value opens ChatGroupActivity, and any other
        // value, unknown ones included, opens ChatSingleActivity.
        Class<?> screen = chatType == MessageRequest.ChatType.GROUP.getValue() ? ChatGroupActivity.class : ChatSingleActivity.class;
        Intent intent = new Intent(context, screen);
        intent.putExtra(EXTRA_CHAT_ID, chatId);
        intent.putExtra(EXTRA_CHAT_TYPE, chatType);
        intent.putExtra(EXTRA_PEER_OPERATOR_NO, peerOperatorNo);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_AVATAR, avatar);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // activity, such as the application context.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mChatId = intent.getLongExtra(EXTRA_CHAT_ID, 0);
        mChatType = intent.getIntExtra(EXTRA_CHAT_TYPE, MessageRequest.ChatType.SINGLE.getValue());
        mPeerOperatorNo = intent.getStringExtra(EXTRA_PEER_OPERATOR_NO);
        mGroupId = intent.getStringExtra(EXTRA_GROUP_ID);
        // The view, adapter and list are built before the presenter exists, so messages the
        // presenter delivers have somewhere to go.
        setContentView(buildContentView(intent.getStringExtra(EXTRA_TITLE)));
        mInstacn = this;
        // Removed in onDestroy; until then every push reaches mPushMessageCallback.
        IMEvent.getInstance().addPushMessageCallbacks(mPushMessageCallback);
        mPresenter = new ChatBasePresenterWOWNOWIM();
        mPresenter.setChatBaseView(this, null);
        // loads the stored messages of the chat (initChatData)
        mPresenter.setChatInfo(mChatType == MessageRequest.ChatType.GROUP.getValue() ? BMXMessage.MessageType.Group
                : BMXMessage.MessageType.Single, SharePreferenceUtils.getInstance().getUserId(), mChatId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the presenter as it is, with no check of the request code.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on resume, so when several chat screens are stacked, the one most recently
        // resumed is referenced.
        mInstacn = this;
    }

    @Override
    protected void onDestroy() {
        // The push callback is removed first, so no push reaches a screen that is being torn down.
        IMEvent.getInstance().removePushMessageCallbacks(mPushMessageCallback);
        mPresenter.onDestroyPresenter();
        for (Disposable d : mDisposables) {
            d.dispose();
        }
        // Cleared only if it still points here, so a newer chat screen that resumed in the
        // meantime keeps its reference.
        if (mInstacn == this) {
            mInstacn = null;
        }
        super.onDestroy();
    }

    private View buildContentView(String title) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(17);
        // 12 dp converted to pixels; for example, at density 2.0 this is 24 px.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        titleView.setPadding(pad, pad, pad, pad);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mRecyclerView = new RecyclerView(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MessageAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Height 0 with weight 1 gives the list all the height the title and input bar leave.
        root.addView(mRecyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputBar = new LinearLayout(this);
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        mInput = new EditText(this);
        inputBar.addView(mInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(this);
        send.setText(R.string.im_send_btn);
        // The text is trimmed, so blank input sends nothing. The box is cleared at once, before
        // the message id comes back; restoreText puts the text back if sending fails.
        send.setOnClickListener(v -> {
            String text = mInput.getText().toString().trim();
            if (!text.isEmpty()) {
                sendText(text);
                mInput.setText("");
            }
        });
        inputBar.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView more = new TextView(this);
        more.setText("+");
        more.setTextSize(24);
        more.setPadding(pad, 0, pad, 0);
        more.setOnClickListener(v -> mFunctionPanel.setVisibility(mFunctionPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        inputBar.addView(more, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // TYPE_FUNCTION always gives a PanelDriverView from the factory, so functions is not null
        // here.
        IPanel functions = new PanelFactoryImp(this).obtainPanel(PanelFactoryImp.TYPE_FUNCTION, null);
        // The listener runs only after a tap, when mFunctionPanel is already set. It hides the
        // panel and passes the picked item to the presenter as a String.
        mFunctionPanel = functions.obtainView((type, item) -> {
            mFunctionPanel.setVisibility(View.GONE);
            mPresenter.onFunctionRequest((String) item);
        });
        mFunctionPanel.setVisibility(View.GONE);
        root.addView(mFunctionPanel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /** The stored messages of the chat (the store fetches missing ones from the server). */
    protected void loadMessages() {
        // If the store's executor is missing, nothing loads and the list stays as it was.
        if (WNIMDBUtil.mThreadPoolExecutor == null) {
            return;
        }
        WNIMDBUtil.findIMMessageList(mChatId, PAGE_SIZE, PAGE_SIZE, true, new WNIMDBUtil.GetCallBack() {
            @Override
            public void result(Object object) {
                List<WNIMMessage> list = new ArrayList<>();
                // A non-list answer, or items that are not WNIMMessage, are dropped; an answer
                // with no usable items empties the screen.
                if (object instanceof List) {
                    for (Object o : (List<?>) object) {
                        if (o instanceof WNIMMessage) {
                            list.add((WNIMMessage) o);
                        }
                    }
                }
                // The store answers newest first; the screen shows oldest first.
                Collections.reverse(list);
                // The store answers through a callback, so the list is replaced on the UI thread.
                // For example, an answer [m3, m2, m1] is shown as m1, m2, m3 and scrolled to m3.
                runOnUiThread(() -> {
                    mMessages.clear();
                    mMessages.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    scrollToBottom();
                });
            }

            // An error leaves the shown messages as they were.
            @Override
            public void error(String msg) {
            }
        });
    }

    /** Adds a new message, or updates the shown one with the same message id. */
    protected void showMessage(WNIMMessage message) {
        // A linear search by messageId. Objects.equals tolerates null ids, and two null ids count
        // as the same message.
        for (int i = 0; i < mMessages.size(); i++) {
            if (Objects.equals(mMessages.get(i).messageId, message.messageId)) {
                mMessages.set(i, message);
                mAdapter.notifyItemChanged(i);
                return;
            }
        }
        // A message not already shown goes at the bottom, the newest end.
        mMessages.add(message);
        mAdapter.notifyItemInserted(mMessages.size() - 1);
        scrollToBottom();
    }

    private void scrollToBottom() {
        // Skipped when the list is empty, because the last index would then be -1.
        if (!mMessages.isEmpty()) {
            mRecyclerView.scrollToPosition(mMessages.size() - 1);
        }
    }

    /** Sends a text message: a new message id from the server, then out through the socket. */
    protected void sendText(String text) {
        // The operator number is read once, before the request, and used for both the request and
        // the shown copy.
        String myOp = myOperatorNo();
        WNIMMessageLoader.Companion.getInstance().genId()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Long>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<Long> response) {
                        // With no id in the answer, nothing is shown or sent and the typed text is
                        // put back.
                        if (response.getData() == null) {
                            restoreText(text);
                            return;
                        }
                        MessageRequest request = new MessageRequest();
                        request.setMessageId(response.getData());
                        request.setFromOperatorNo(myOp);
                        JsonObject content = new JsonObject();
                        content.addProperty("text", text);
                        request.setContent(content.toString());
                        request.setCategory(MessageRequest.Category.TEXT.getValue());
                        request.setChatId(mChatId);
                        // A group message carries no receiver. A single message goes to the peer,
                        // or to "" when the intent had no peer operator number.
                        if (mChatType == MessageRequest.ChatType.GROUP.getValue()) {
                            request.setChatType(MessageRequest.ChatType.GROUP.getValue());
                        } else {
                            request.setChatType(MessageRequest.ChatType.SINGLE.getValue());
                            request.setToOperatorNo(mPeerOperatorNo == null ? "" : mPeerOperatorNo);
                        }
                        // A local copy built from the request is shown as SENDING before it is
                        // handed to the chat manager. A later copy with the same id, through
                        // updateChatMessage or a push, replaces this row.
                        WNIMMessage shown = new WNIMMessage();
                        shown.messageId = request.getMessageId();
                        shown.chatId = mChatId;
                        shown.chatType = request.getChatType();
                        shown.fromOperatorNo = myOp;
                        shown.toOperatorNo = request.getToOperatorNo();
                        shown.category = request.getCategory();
                        shown.content = request.getContent();
                        // Uses the phone's clock, not a server time.
                        shown.timestamp = System.currentTimeMillis();
                        shown.sendStatus = SendStatus.SENDING.getValue();
                        showMessage(shown);
                        top.maxim.im.bmxmanager.ChatManager.getInstance().sendMessageV2(request);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        restoreText(text);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** Puts back the text of a message that could not be sent, unless the user has typed anew. */
    private void restoreText(String text) {
        // The text comes back only if the box is empty. For example, if the user has typed "ok"
        // since the failed send, the box keeps "ok".
        if (mInput.getText().length() == 0) {
            mInput.setText(text);
            mInput.setSelection(text.length());
        }
    }

    /**
     * Prefers the stored operator number, then the one IMServiceManager holds, and returns ""
     * rather than null.
     */
    protected static String myOperatorNo() {
        String op = SharePreferenceUtils.getInstance().getOperatorNoWN();
        if (TextUtils.isEmpty(op)) {
            op = IMServiceManager.mOperatorNo;
        }
        return op == null ? "" : op;
    }

    /** The text of a message: the "text" of its JSON content, else the content as it is. */
    protected static String textOf(WNIMMessage message) {
        // For example, content {"text":"hi"} gives "hi". Plain "hello", which is not JSON, or JSON
        // without "text", comes back unchanged.
        if (message.content == null) {
            return "";
        }
        try {
            JSONObject json = new JSONObject(message.content);
            if (json.has("text")) {
                return json.optString("text");
            }
        } catch (Exception ignored) {
        }
        return message.content;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showChatMessagesV3(List<WNIMMessage> messages) {
        // Replaces the whole list with the presenter's messages in the order given, then scrolls
        // to the last one.
        mMessages.clear();
        mMessages.addAll(messages);
        mAdapter.notifyDataSetChanged();
        scrollToBottom();
    }

    @Override
    public void showPullChatMessagesV3(List<WNIMMessage> messages, int pageIndex) {
        // the older page comes newest first: it goes above the shown ones, oldest first
        List<WNIMMessage> older = new ArrayList<>(messages);
        // For example, with m6 and m7 shown and the page [m5, m4], the list becomes m4, m5, m6,
        // m7. The scroll position is not moved here.
        Collections.reverse(older);
        mMessages.addAll(0, older);
        mAdapter.notifyItemRangeInserted(0, older.size());
    }

    @Override
    public void receiveChatMessageV3(WNIMMessage message) {
        // Each of these callbacks posts to the UI thread and goes through showMessage, so a
        // message already shown is updated in its row.
        runOnUiThread(() -> showMessage(message));
    }

    @Override
    public void sendChatMessage(WNIMMessage message) {
        runOnUiThread(() -> showMessage(message));
    }

    @Override
    public void sendChatMessage(io.openim.android.sdk.models.Message message) {
        // a message of the OpenIM chat: this screen shows the app's own IM messages only
    }

    @Override
    public void updateChatMessage(WNIMMessage message) {
        runOnUiThread(() -> showMessage(message));
    }

    @Override
    public void setHeadRightList(List<String> icons, Header.TitleHeaderRightListStyle style,
                                 Header.OnTitleHeaderRightClickListener listener) {
    }

    @Override
    public void showRecordView() {
    }

    @Override
    public void hideRecordView() {
    }

    @Override
    public void showRecordMicView(int decibel) {
    }

    @Override
    public void cancelVoicePlay() {
    }

    /** What a message's row says: its text; for a location its address. */
    protected static String rowText(WNIMMessage message) {
        // A location row shows the content's "ex" shortAddress, or its address when shortAddress
        // is empty. If the content is not JSON or has no "ex", the row falls back to textOf.
        if (message.category == MessageRequest.Category.LOCATION.getValue()) {
            try {
                JSONObject ex = new JSONObject(message.content).getJSONObject("ex");
                String shortAddress = ex.optString("shortAddress");
                return TextUtils.isEmpty(shortAddress) ? ex.optString("address") : shortAddress;
            } catch (Exception ignored) {
            }
        }
        return textOf(message);
    }

    /**
     * Two kinds of row: an image view for picture and video messages, and a text view for all
     * others.
     */
    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            int category = mMessages.get(position).category;
            // View type 1 for image and video categories, 0 for the rest; onBindViewHolder tells
            // them apart by the view class.
            return category == MessageRequest.Category.IMAGE.getValue() || category == MessageRequest.Category.VIDEO.getValue() ? 1 : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 1) {
                // a picture message's row: the picture itself (a video's: its first frame)
                ImageView picture = new ImageView(parent.getContext());
                picture.setAdjustViewBounds(true);
                // The picture is at most 200 dp tall, and its width follows its aspect ratio.
                picture.setMaxHeight((int) (200 * parent.getResources().getDisplayMetrics().density));
                picture.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(picture) {
                };
            }
            TextView view = new TextView(parent.getContext());
            int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            WNIMMessage message = mMessages.get(position);
            if (holder.itemView instanceof ImageView) {
                ImageView picture = (ImageView) holder.itemView;
                String url = "";
                try {
                    // The picture URL is the content's "url"; it stays "" when the content is not
                    // JSON, and Glide is given that value as it is.
                    url = new JSONObject(message.content).optString("url");
                } catch (Exception ignored) {
                }
                Glide.with(picture).load(url).into(picture);
                picture.setOnClickListener(v -> mPresenter.onItemFunc(message));
                return;
            }
            TextView view = (TextView) holder.itemView;
            // A message counts as the user's own when its sender equals the current operator
            // number; own messages sit at the end side of the row.
            boolean mine = Objects.equals(message.fromOperatorNo, myOperatorNo());
            view.setGravity(mine ? Gravity.END : Gravity.START);
            view.setText(rowText(message));
            view.setOnClickListener(v -> mPresenter.onItemFunc(message));
            // A message whose send failed is shown in red; every other status is black.
            view.setTextColor(message.sendStatus == SendStatus.FAIL.getValue() ? Color.RED : Color.BLACK);
        }

        @Override
        public int getItemCount() {
            return mMessages.size();
        }
    }
}
