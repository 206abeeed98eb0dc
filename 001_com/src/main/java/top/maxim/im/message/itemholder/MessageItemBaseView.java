/*
 * Renders the shared frame of one chat message row and leaves the message body to subclasses. The
 * constructor asks the subclass for its body view through initView. obtainView then inflates a
 * left, right or center shell chosen by mItemPos, places this view inside the shell's fl_message
 * container and looks up the shared widgets. bindData(Object) must follow obtainView because it
 * writes into those widgets: it formats the time label, sets up the avatar and sender name, calls
 * the subclass bindData(), and sets the send and read indicators last. Avatar lookups finish on
 * callbacks that read mMaxMessageV3 and static state on the chat activities when they return.
 */
package top.maxim.im.message.itemholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chaos.net_utils.net.BaseResponse;
import com.chaos.rpc.RpcService;
import com.chaos.rpc.WNIMMessageLoader;
import com.chaos.rpc.bean.IMInfoBean;
import com.chaos.rpc.bean.WNIMUserBean;
import com.fenmemex.im.R;
import com.fenmemex.im.callback.IMCallback;
import com.fenmemex.im.model.ResponseBean;
import com.quanera.im.db.SendStatus;
import com.quanera.im.db.WNChat;
import com.quanera.im.db.WNIMMessage;
import com.quanera.im.tcp.MessageRequest;
import com.quanera.im.util.WNIMDBUtil;

import im.manager.IMServiceManager;
import im.manager.UserManager;

import io.openim.android.sdk.models.Message;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import top.maxim.im.common.bean.BMXMessage;
import top.maxim.im.common.utils.SharePreferenceUtils;
import top.maxim.im.common.view.ImageRequestConfig;
import top.maxim.im.message.interfaces.ChatActionListener;
import top.maxim.im.message.view.ChatBaseActivity;
import top.maxim.im.message.view.ChatSingleActivity;

public abstract class MessageItemBaseView extends FrameLayout implements IItemChatFactory {
    /**
     * Values of mItemPos: 1 picks the incoming shell and 0 the outgoing one; obtainView treats any
     * other value, not only -1, as a centered row.
     */
    public static final int ITEM_LEFT = 1;
    public static final int ITEM_RIGHT = 0;
    public static final int ITEM_CENTER = -1;
    /**
     * Avatar loading options that show the default avatar for empty, failed and pending loads;
     * RGB_565 stores each pixel in two bytes instead of four, giving up alpha and some color depth
     * to save memory.
     */
    protected ImageRequestConfig ICON_CONFIG;

    /**
     * Cached result of getIMInfo; once set, getIMInfo calls that pass a callback are answered from
     * it without a new request.
     */
    public IMInfoBean mIMInfoBean;
    protected int mItemPos;
    protected Context mContext;
    protected ChatActionListener mActionListener;
    protected BMXMessage mMaxMessage;
    protected Message mMaxMessageV2;
    /**
     * The message bound to this row, set by bindData(Object) and read by the resend tap, the
     * avatar callbacks and the send-status indicators.
     */
    protected WNIMMessage mMaxMessageV3;
    protected WNIMMessage mMaxMessageV3Last;

    ConstraintLayout item_base_all_in;

    private ProgressBar mSendingImg;  //发送中进度
    private ImageView mSendFailImg;  //重发图片
    /**
     * Looked up only for outgoing rows, so it stays null for left and center rows.
     */
    private TextView mTvReadStatus;     //已读/未读

    View mItemView;

    ImageView mIconView;
    private TextView mUsetText;
    TextView mTxtMessageTime;
    private RecyclerView.Adapter mAdapter;

    public MessageItemBaseView(Context context, ChatActionListener listener, int pos, RecyclerView.Adapter adapter) {
        super(context);
        mAdapter = adapter;
        mContext = context;
        mActionListener = listener;
        mItemPos = pos;
        // initView runs inside the base constructor, so subclass fields with initializers are not
        // yet assigned and ICON_CONFIG is still null while it runs. The view it returns is kept in
        // mItemView only until obtainView replaces it with the inflated shell.
        mItemView = initView(this);

        ICON_CONFIG = new ImageRequestConfig.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageForEmptyUri(R.drawable.default_avatar_icon)
                .showImageOnFail(R.drawable.default_avatar_icon)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnLoading(R.drawable.default_avatar_icon)
                .build();
    }

    /**
     * Builds the subclass's message body, receiving this view as its parent; called once, from the
     * constructor.
     */
    protected abstract View initView(ViewGroup view);

    /**
     * Inflates the shell for the row's side and returns the shell, not this view, as the row's
     * root view; this view ends up as the content of the shell's fl_message container.
     */
    @Override
    public View obtainView(ViewGroup parent) {
        if (mItemPos == ITEM_LEFT) {
            mItemView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_chat_base_left, parent, false);
        } else if (mItemPos == ITEM_RIGHT) {
            mItemView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_chat_base_right, parent, false);
            mTvReadStatus = mItemView.findViewById(R.id.tv_read_status);
        } else {
            mItemView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_chat_base_center, parent, false);
        }
        mItemView.setVisibility(View.VISIBLE);

        item_base_all_in = mItemView.findViewById(R.id.item_base_all_in);
        item_base_all_in.setVisibility(View.VISIBLE);

        FrameLayout flMessage = mItemView.findViewById(R.id.fl_message);
        // The shell was just inflated, so clearing it only guarantees this view is the container's
        // single child.
        flMessage.removeAllViews();
        flMessage.addView(this);

        // Must run after mItemView is reassigned, because it looks up the shared widgets in the
        // new shell.
        bindCommonView();
        return mItemView;
    }

    /**
     * A WNIMMessage replaces the bound message and refreshes the time label. Any other object
     * keeps the previously bound message, and if none was ever bound the method returns after the
     * type check. The later order matters: the avatar is set up first, the subclass fills its body
     * next, and the send and read indicators are set last.
     */
    @Override
    public void bindData(Object object) {
        if (object instanceof WNIMMessage) {
            mMaxMessageV3 = (WNIMMessage) object;

            //时间格式处理
            long now = System.currentTimeMillis();
            long msgTime = mMaxMessageV3.timestamp;
            // Milliseconds; used only by the one-week test and the debug log.
            long diff = now - msgTime;
            String displayTime;
            Calendar msgCalendar = Calendar.getInstance();
            msgCalendar.setTimeInMillis(msgTime);
            Calendar nowCalendar = Calendar.getInstance();
            boolean sameYear = msgCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR);

            // The year and the day of the year are both compared, so only a message from today
            // shows as bare HH:mm.
            if (sameYear && msgCalendar.get(Calendar.DAY_OF_YEAR) == nowCalendar.get(Calendar.DAY_OF_YEAR)) {
                // SimpleDateFormat formats with the device's default locale and time zone.
                SimpleDateFormat displayFormat = new SimpleDateFormat("HH:mm");
                displayTime = displayFormat.format(msgTime);
            } else if (sameYear && msgCalendar.get(Calendar.DAY_OF_YEAR) == nowCalendar.get(Calendar.DAY_OF_YEAR) - 1) { //昨天
                displayTime = getContext().getString(R.string.message_time_yesterday) + " " + new SimpleDateFormat("HH:mm").format(msgTime);
            } else if (diff < 7 * 24 * 60 * 60 * 1000L) {   //一周内
                SimpleDateFormat displayFormat = new SimpleDateFormat("HH:mm");
                String[] weekOfDays = {getContext().getString(R.string.message_time_sunday), getContext().getString(R.string.message_time_monday), getContext().getString(R.string.message_time_tuesday), getContext().getString(R.string.message_time_wednesday), getContext().getString(R.string.message_time_thursday), getContext().getString(R.string.message_time_friday), getContext().getString(R.string.message_time_saturday)};
                // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting
                // one indexes this Sunday-first array; a Wednesday gives 4, index 3.
                displayTime = weekOfDays[msgCalendar.get(Calendar.DAY_OF_WEEK) - 1] + " " + displayFormat.format(msgTime);
            } else {
                // Older messages show month, day and time without a year.
                SimpleDateFormat displayFormat = new SimpleDateFormat("MM/dd HH:mm");
                displayTime = displayFormat.format(msgTime);
            }
            if (IMServiceManager.mIsWOWNOWIMDebug) {
                Log.d("MessageItemBaseView", "bindData----now:" + now + "----msgTime:" + msgTime + "----diff:" + diff + "----displayTime:" + displayTime);
            }
            mTxtMessageTime.setText(displayTime);
        }
        // Also reached when the object was not a WNIMMessage; with no message ever bound, nothing
        // else in the row is touched.
        if (mMaxMessageV3 == null) {
            return;
        }
        FrameLayout flMessage = (FrameLayout) mItemView.findViewById(R.id.fl_message);
        ImageView icon = (ImageView) mItemView.findViewById(R.id.message_avatar);
        FrameLayout fl_msg_loading = (FrameLayout) mItemView.findViewById(R.id.fl_msg_loading);

        // Starts the avatar and name setup, parts of which complete later on callbacks.
        showHeadV3();
        //更新等待加载提示
        if (fl_msg_loading != null) {
            fl_msg_loading.setVisibility(View.VISIBLE);
        }
        flMessage.setVisibility(View.VISIBLE);
        //区分显示
        if (mItemPos == ITEM_LEFT) {
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }

        // The subclass fills the message body here, after the shared frame is made visible.
        bindData();
        // Runs after the subclass so the indicators reflect the status left on the message.
        showSendStatusV3();
        showReadStatusV3();
    }

    /**
     * Looks up the shared widgets in the current shell. Center rows only get the time label, so
     * the avatar, name and send-status fields stay null for them, which is why later methods test
     * these fields for null.
     */
    private void bindCommonView() {
        mTxtMessageTime = mItemView.findViewById(R.id.message_time);

        if (mItemPos != ITEM_CENTER) {
            //头像
            mIconView = mItemView.findViewById(R.id.message_avatar);
            //发送者名称
            mUsetText = mItemView.findViewById(R.id.message_name);
            //重发图片
            mSendFailImg = mItemView.findViewById(R.id.img_sendfail);
            mSendFailImg.setVisibility(GONE);
            //重发进度
            mSendingImg = mItemView.findViewById(R.id.img_sending);
            mSendingImg.setVisibility(GONE);
            //重发
            mSendFailImg.setOnClickListener(view -> {
                mSendFailImg.setVisibility(GONE);
                mSendingImg.setVisibility(VISIBLE);
                if (mActionListener != null && mMaxMessageV3 != null) {
                    mMaxMessageV3.sendStatus = SendStatus.SENDING.getValue();
                    mActionListener.onReSendMessage(mMaxMessageV3);
                }
            });
        }
    }

    /**
     * 显示时间 隐藏时间
     */
    @Override
    public void showChatExtra(boolean isShowTime, boolean isShowMyAck) {
        if (isShowTime) {
            mTxtMessageTime.setVisibility(View.VISIBLE);
        } else {
            mTxtMessageTime.setVisibility(View.GONE);
        }
        mShowReadAck = isShowMyAck;
    }

    /**
     * Written only by showChatExtra.
     */
    private boolean mShowReadAck;


    @Override
    public void onViewAttach() {
    }

    @Override
    public void onViewDetach() {
    }

    /**
     * Sets the avatar and sender name for non-center rows. Own messages use the peer-side user
     * info on the static ChatSingleActivity.mIMMessage. Other senders take a group path or a
     * single-chat path, and both finish on asynchronous callbacks. The name label starts hidden
     * and is shown only when a group sender is identified.
     */
    private void showHeadV3() {

        //非中部显示头像。
        if (mItemPos != ITEM_CENTER && mMaxMessageV3 != null) {
            //是否是自己
            boolean isMine = Objects.equals(mMaxMessageV3.fromOperatorNo, String.valueOf(SharePreferenceUtils.getInstance().getUserNo()));

            mUsetText.setVisibility(GONE);
            // 默认头像
            if (isMine) {
                //聊天参与者是自己
                if (mIconView != null && ChatSingleActivity.mIMMessage != null && ChatSingleActivity.mIMMessage.getUserInfoTo() != null) {
                    try {
                        int avatarDefault = ChatSingleActivity.mIMMessage.getUserInfoTo().getAvatarDefault();
                        // A nonzero default resource is shown first so the icon is not blank while
                        // the URL loads; the URL is skipped when empty or the literal text "null".
                        if (avatarDefault != 0) mIconView.setImageResource(avatarDefault);
                        String avatarUrl = ChatSingleActivity.mIMMessage.getUserInfoTo().getAvatarUrl();
                        if (!TextUtils.isEmpty(avatarUrl) && !"null".equals(avatarUrl)) {
                            Glide.with(mIconView.getContext())
                                    .load(avatarUrl)
                                    .placeholder(R.drawable.ic_avatar_placeholder_im)
                                    .circleCrop()
                                    .into(mIconView);
                        }
                    } catch (Exception ignored) {
                    }
                }
            } else {
                if (mIconView != null) {
                    if (mMaxMessageV3.chatType == MessageRequest.ChatType.GROUP.getValue()) {
                        if (ChatSingleActivity.mIMMessage != null && ChatSingleActivity.mIMMessage.getGroupId() != null) {
                            long groupId = Long.parseLong(ChatSingleActivity.mIMMessage.getGroupId());
                            String userNo = mMaxMessageV3.fromOperatorNo;
                            // Operator numbers starting with an uppercase O are treated as
                            // customer service: fixed icon and a label made of the
                            // customer-service text followed by the number. The early return also
                            // skips the icon click listener at the end of the method.
                            boolean isCustomerService = userNo.startsWith("O");
                            if (isCustomerService) {      //客服账号
                                Glide.with(mIconView.getContext())
                                        .load(R.drawable.im_header_type_customer_service)
                                        .circleCrop()
                                        .into(mIconView);
                                mUsetText.setText(mContext.getString(R.string.im_group_name_customer_service) + userNo);
                                mUsetText.setVisibility(VISIBLE);
                                return;
                            } else {
                                boolean customerIcon = false;
                                // The chat's ex field is parsed as JSON. bizType 3, or any other
                                // bizType (a missing one reads as 0) in the TO_USER project,
                                // forces the rider icon and sets customerIcon so a generic user
                                // avatar later does not replace it. Unparsable JSON leaves the
                                // flag false.
                                if (ChatSingleActivity.mIMMessage.getEx() != null) {
                                    String bizOrderExt = ChatSingleActivity.mIMMessage.getEx();
                                    if (bizOrderExt != null) {
                                        try {
                                            JSONObject bizOrderJSON = new JSONObject(bizOrderExt);
                                            if (bizOrderJSON.optInt("bizType", 0) == 3) {
                                                Glide.with(mIconView.getContext())
                                                        .load(R.drawable.ic_avatar_rider_im)
                                                        .circleCrop()
                                                        .into(mIconView);
                                                customerIcon = true;
                                            } else {
                                                //to-user 骑手头像特殊
                                                if (IMServiceManager.mProject == RpcService.Project.TO_USER) {
                                                    Glide.with(mIconView.getContext())
                                                            .load(R.drawable.ic_avatar_rider_im)
                                                            .circleCrop()
                                                            .into(mIconView);
                                                    customerIcon = true;
                                                }
                                            }
                                        } catch (JSONException ignored) {
                                        }
                                    }
                                }
                                boolean finalCustomerIcon = customerIcon;
                                // Captures the message bound now; the callback drops its result if
                                // RecyclerView has since reused this row for another message.
                                WNIMMessage boundMessage = mMaxMessageV3;
                                UserManager.getInstance().findByOperatorNo(userNo, new IMCallback<ResponseBean<WNIMUserBean>>() {
                                    @Override
                                    public void onSucc(ResponseBean<WNIMUserBean> response) {
                                        if (mMaxMessageV3 != boundMessage) {
                                            return;
                                        }
                                        if (response != null && response.getData() != null) {
                                            WNIMUserBean bean = response.getData();
                                            // Merchant accounts (appId SuperMerchant or
                                            // SuperMerchantPos) get their own avatar over a
                                            // merchant placeholder, and Delivery accounts the
                                            // rider icon; both replace the icon even when
                                            // customerIcon was set.
                                            if (bean.getAppId().equals("SuperMerchant") || bean.getAppId().equals("SuperMerchantPos")) {
                                                Glide.with(mIconView.getContext())
                                                        .load(bean.getAvatar())
                                                        .placeholder(R.drawable.ic_avatar_merchant_im)
                                                        .circleCrop()
                                                        .into(mIconView);
                                                mUsetText.setVisibility(VISIBLE);
                                                mUsetText.setText(bean.getNickname());
                                            } else if (bean.getAppId().equals("Delivery")) {
                                                Glide.with(mIconView.getContext())
                                                        .load(R.drawable.ic_avatar_rider_im)
                                                        .circleCrop()
                                                        .into(mIconView);
                                                mUsetText.setVisibility(VISIBLE);
                                                mUsetText.setText(bean.getNickname());
                                            } else {
                                                // Any other user keeps the rider icon chosen from
                                                // the ex field, if one was; otherwise the user's own
                                                // avatar loads.
                                                if (!finalCustomerIcon) {
                                                    Glide.with(mIconView.getContext())
                                                            .load(bean.getAvatar())
                                                            .placeholder(R.drawable.ic_avatar_placeholder_im)
                                                            .circleCrop()
                                                            .into(mIconView);
                                                }
                                                mUsetText.setVisibility(VISIBLE);
                                                mUsetText.setText(bean.getNickname());
                                            }
                                        } else {
                                            // No user data: the generic placeholder is shown
                                            // unless the rider icon was chosen, and the name stays
                                            // hidden.
                                            if (!finalCustomerIcon) {
                                                Glide.with(mIconView.getContext())
                                                        .load(R.drawable.ic_avatar_placeholder_im)
                                                        .circleCrop()
                                                        .into(mIconView);
                                            }
                                            mUsetText.setVisibility(GONE);
                                        }
                                    }

                                    // Failures leave the icon and name as they were.
                                    @Override
                                    public void onFail(String messasge) {

                                    }

                                    @Override
                                    public void onError(String messasge) {

                                    }
                                });
                            }
                        }
                    } else if (ChatSingleActivity.mIMMessage != null && ChatSingleActivity.mIMMessage.getUserInfoFrom() != null) {
                        WNIMDBUtil.findChatById(ChatBaseActivity.mInstacn.mChatId, new WNIMDBUtil.GetCallBack() {
                            @Override
                            public void result(Object object) {
                                // The view work is posted to the icon's UI thread. It reads
                                // mMaxMessageV3 when it runs, so it logs and looks up whichever
                                // message is bound at that moment.
                                mIconView.post(() -> {
                                    if (IMServiceManager.mIsWOWNOWIMDebug) {
                                        Log.d("MessageItemBaseView", "showHeadV3----fromOperatorNo:" + mMaxMessageV3.fromOperatorNo + "----bean:" + object);
                                    }
                                    // No stored chat: fall back to the sender info on
                                    // ChatSingleActivity.mIMMessage, default resource first, then
                                    // a non-empty URL; any exception leaves the icon unchanged.
                                    if (object == null) {
                                        if (IMServiceManager.mIsWOWNOWIMDebug) {
                                            Log.d("MessageItemBaseView", "showHeadV3----bean is null");
                                        }
                                        try {
                                            int avatarDefault = ChatSingleActivity.mIMMessage.getUserInfoFrom().getAvatarDefault();
                                            if (avatarDefault != 0) mIconView.setImageResource(avatarDefault);
                                            String avatarUrl = ChatSingleActivity.mIMMessage.getUserInfoFrom().getAvatarUrl();
                                            if (!TextUtils.isEmpty(avatarUrl) && !"null".equals(avatarUrl)) {
                                                Glide.with(mIconView.getContext())
                                                        .load(avatarUrl)
                                                        .placeholder(R.drawable.default_avatar_icon)
                                                        .circleCrop()
                                                        .into(mIconView);
                                            }
                                        } catch (Exception ignored) {
                                        }

                                    } else {
                                        if (IMServiceManager.mIsWOWNOWIMDebug) {
                                            Log.d("MessageItemBaseView", "showHeadV3----bean is WNChat");
                                        }
                                        // A stored chat with an avatar wins; without one the
                                        // sender is looked up by operator number, and an empty
                                        // response, failure or error each end with the default
                                        // avatar.
                                        String userIcon = ((WNChat) object).avatar;
                                        if (!TextUtils.isEmpty(userIcon) && !"null".equals(userIcon)) {
                                            Glide.with(mIconView.getContext())
                                                    .load(userIcon)
                                                    .placeholder(R.drawable.default_avatar_icon)
                                                    .circleCrop()
                                                    .error(R.drawable.default_avatar_icon)
                                                    .into(mIconView);
                                        } else {
                                            if (IMServiceManager.mIsWOWNOWIMDebug) {
                                                Log.d("MessageItemBaseView", "showHeadV3----findByOperatorNo:" + mMaxMessageV3.fromOperatorNo);
                                            }
                                            UserManager.getInstance().findByOperatorNo(mMaxMessageV3.fromOperatorNo, new IMCallback<ResponseBean<WNIMUserBean>>() {
                                                @Override
                                                public void onSucc(ResponseBean<WNIMUserBean> response) {
                                                    if (response != null && response.getData() != null) {
                                                        if (IMServiceManager.mIsWOWNOWIMDebug) {
                                                            // This log line is written only when the response
                                                            // carries data.
                                                            Log.d("MessageItemBaseView", "showHeadV3----findByOperatorNo----onSucc:" + response.getData().getAvatar());
                                                        }
                                                        Glide.with(mIconView.getContext())
                                                                .load(response.getData().getAvatar())
                                                                .placeholder(R.drawable.default_avatar_icon)
                                                                .circleCrop()
                                                                .error(R.drawable.default_avatar_icon)
                                                                .into(mIconView);
                                                    } else {
                                                        mIconView.setImageResource(R.drawable.default_avatar_icon);
                                                    }
                                                }

                                                @Override
                                                public void onFail(String messasge) {
                                                    mIconView.setImageResource(R.drawable.default_avatar_icon);
                                                }

                                                @Override
                                                public void onError(String messasge) {
                                                    mIconView.setImageResource(R.drawable.default_avatar_icon);
                                                }
                                            });
                                        }
                                    }
                                });
                            }

                            @Override
                            public void error(String message) {
                                // A database error uses the same fallback as the missing-chat
                                // case, with the default avatar also shown if the URL load fails.
                                mIconView.post(() -> {
                                    try {
                                        int avatarDefault = ChatSingleActivity.mIMMessage.getUserInfoFrom().getAvatarDefault();
                                        if (avatarDefault != 0) mIconView.setImageResource(avatarDefault);
                                        String avatarUrl = ChatSingleActivity.mIMMessage.getUserInfoFrom().getAvatarUrl();
                                        if (!TextUtils.isEmpty(avatarUrl) && !"null".equals(avatarUrl)) {
                                            Glide.with(mIconView.getContext())
                                                    .load(avatarUrl)
                                                    .placeholder(R.drawable.default_avatar_icon)
                                                    .circleCrop()
                                                    .error(R.drawable.default_avatar_icon)
                                                    .into(mIconView);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                });
                            }
                        });
                    }
                }
            }


            if (mIconView != null) {
                mIconView.setOnClickListener(v -> {

                });
            }
        }
    }

    /**
     * Returns true in every case, which consumes the long press so the click listener set next to
     * it does not also fire for that gesture.
     */
    class ItemLongClickListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            if (mActionListener != null) {
                return true;
            }
            return true;
        }
    }

    /**
     * Subclasses pass their bubble view. A tap forwards the bound message to onItemFunc, and a
     * long press is consumed by ItemLongClickListener.
     */
    protected void setItemViewListener(View mChatMainBodyContainer) {
        mChatMainBodyContainer.setOnLongClickListener(new ItemLongClickListener());
        mChatMainBodyContainer.setOnClickListener(view -> {
            if (mActionListener != null && mMaxMessageV3 != null) {
                mActionListener.onItemFunc(mMaxMessageV3);
            }
        });
    }

    /**
     * Formats a seconds count as mm:ss below one hour and hh:mm:ss from one hour on. Zero or
     * negative gives 00:00. For example, 125 gives 02:05; 3725 gives minute 62, so hour 1, minute
     * 2 and second 3725 - 3600 - 120 = 5, printed as 01:02:05.
     */
    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0) return "00:00";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                // More than 99 hours, that is 360,000 seconds or more, is capped at 99:59:59 so
                // the hour field stays two digits.
                if (hour > 99) return "99:59:59";
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    /**
     * Pads 0 to 9 with a leading zero, e.g. 7 becomes 07; 10 and above and negatives are printed
     * as they are, e.g. -3 stays -3.
     */
    public static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10) retStr = "0" + Integer.toString(i);
        else retStr = "" + i;
        return retStr;
    }

    /**
     * The read-status label is hidden on every outgoing row; the other shells never look it up.
     */
    private void showReadStatusV3() {
        if (mItemPos == ITEM_RIGHT && mTvReadStatus != null) {
            mTvReadStatus.setVisibility(GONE);
        }
    }

    /**
     * Sets the two indicators on outgoing rows: SUCCESS hides both, FAIL shows the resend icon,
     * and any other value shows the spinner. With no message bound, the status is taken as 0 and
     * falls into whichever case matches 0.
     */
    private void showSendStatusV3() {
        if (mItemPos == ITEM_RIGHT && mSendFailImg != null && mSendingImg != null) {
            int sendStatus = mMaxMessageV3 == null ? 0 : mMaxMessageV3.sendStatus;
            if (sendStatus == SendStatus.SUCCESS.getValue()) {
                mSendFailImg.setVisibility(GONE);
                mSendingImg.setVisibility(GONE);
            } else if (sendStatus == SendStatus.FAIL.getValue()) {
                mSendFailImg.setVisibility(VISIBLE);
                mSendingImg.setVisibility(GONE);
            } else {
                mSendFailImg.setVisibility(GONE);
                mSendingImg.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Subclass hook that fills the message body from mMaxMessageV3; called from bindData(Object)
     * after the avatar setup and before the status indicators.
     */
    protected abstract void bindData();

    /**
     * Receives the order info from getIMInfo, either from the cache or after the network load.
     */
    interface IMInfoCallback {
        void getIMInfo(IMInfoBean imInfo);
    }

    /**
     * Returns the cached mIMInfoBean immediately when both it and a callback exist. Otherwise it
     * subscribes to the loader for subOrderNo, stores the response data, which may be null, in
     * mIMInfoBean and passes it to the callback. Without a callback the load still runs and only
     * fills the cache. Errors are dropped, so in that case the callback is never called.
     */
    private void getIMInfo(String subOrderNo, IMInfoCallback imInfoCallback) {

        if (imInfoCallback != null && mIMInfoBean != null) {
            imInfoCallback.getIMInfo(mIMInfoBean);
            return;
        }

        WNIMMessageLoader.Companion.getInstance().getIMInfo(subOrderNo).subscribe(new Observer<BaseResponse<IMInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponse<IMInfoBean> imInfoBeanBaseResponse) {

                IMInfoBean data = imInfoBeanBaseResponse.getData();
                mIMInfoBean = data;
                if (imInfoCallback != null) {
                    imInfoCallback.getIMInfo(data);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });


    }
}
