/*
 * Runs the group chat screen for an order conversation. setChatInfo reads the group id from
 * ChatSingleActivity.mIMMessage and fetches the group record. initHeaderAndBottomButtonWithData
 * then parses the record's ex JSON and uses bizType to decide the header avatars, title,
 * right-hand icons, the invite-customer-service banner, quick replies and the order detail.
 * Lookups go through WNIMMessageLoader observables, and the group, IM info, rider and merchant
 * results are cached in fields, so later taps reuse the first response. Call popups either start
 * an in-app voice call through ChatManager or dial the number. A push callback reruns the header
 * setup when a customerInvite message arrives in this chat.
 */
package top.maxim.im.message.presenter;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.chaos.net_utils.net.BaseResponse;
import com.chaos.rpc.RpcService;
import com.chaos.rpc.WNIMMessageLoader;
import com.chaos.rpc.bean.Businessline;
import com.chaos.rpc.bean.GroupFindBean;
import com.chaos.rpc.bean.IMInfoBean;
import com.chaos.rpc.bean.LauncherPageConfigBean;
import com.chaos.rpc.bean.PhoneBean;
import com.chaos.rpc.bean.QuicklyReplyCommonBean;
import com.chaos.rpc.bean.RiderInfoBean;
import com.chaos.rpc.bean.WNIMGroupMemberBean;
import com.chaos.rpc.bean.WNIMMerchantBean;
import com.fenmemex.im.R;
import com.fenmemex.im.callback.IMCallback;
import com.fenmemex.im.common.IMEvent;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.quanera.im.tcp.MessageRequest;
import com.quanera.im.tcp.WOWNOWIMClient;

import im.manager.ChatManager;
import im.manager.IMServiceManager;
import im.manager.UserManager;

import io.openim.android.sdk.models.GroupInfo;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import top.maxim.im.common.bean.BMXMessage;
import top.maxim.im.common.bean.CommonMessageBean;
import top.maxim.im.common.bean.TitleHeaderBean;
import top.maxim.im.common.utils.SharePreferenceUtils;
import top.maxim.im.common.view.Header;
import top.maxim.im.message.contract.ChatGroupContract;
import top.maxim.im.message.view.ChatSingleActivity;
import top.maxim.im.message.view.ContactInformationPopupView;
import top.maxim.im.message.view.ContactPhonePopupView;
import top.maxim.im.message.view.MerchantPhoneVoiceCallPopupView;
import top.maxim.im.message.view.PhoneVoiceCallPopupView;

/**
 * Each cache field is filled on the first successful response and is not cleared for the life of
 * the presenter. The caches ignore the order number they were fetched for, so one instance serves
 * a single group and order.
 */
@NBSInstrumented
public class ChatGroupPresenterWOWNOWIM extends ChatBasePresenterWOWNOWIM implements ChatGroupContract.Presenter {
    /**
     * Set once from the constructor argument. Every header, banner and popup update goes through
     * this view.
     */
    private final ChatGroupContract.View mView;
    /**
     * Not assigned anywhere in this class, so setChatBaseView receives its default null value.
     */
    private ChatGroupContract.Model mModel;

    /**
     * Cache for getIMInfo; holds the last non-null response data, and a null response leaves it
     * unusable as a cache.
     */
    public IMInfoBean mIMInfoBean;
    /**
     * Read only by onGroupAck and not filled in this class.
     */
    private List<Long> mMemberIdList;
    private final int AT_REQUEST = 2000;
    /**
     * Holds only the most recent getIMInfo subscription, which onDestroyPresenter disposes on its
     * own rather than through mDisposables.
     */
    private Disposable mGetIMInfoDisposable;
    /**
     * Cache for riderInfoByOrderNo. customerApplyCreate fetches rider info again without reading
     * or writing this field.
     */
    private RiderInfoBean mRiderInfoBean;
    /**
     * Cache for userMerchantQueryByOrderNo, shared by the user call popup, the rider/merchant
     * dialog and customerApplyCreate.
     */
    private WNIMMerchantBean mWNIMMerchantBean;
    /**
     * The latest quick-reply subscription; a later initReplyList call overwrites it, and only the
     * last one is disposed on destroy.
     */
    private Disposable mQuicklyReplyGetByChatDp;
    /**
     * Not assigned in this class; clearAtFeed and handleAt both return early when it is null, and
     * getChatAtMembers hands back the same reference.
     */
    private Map<String, String> mAtMap;
    /**
     * Set through setGroupAck and checked by ackMessage before any read receipt is sent.
     */
    private boolean mShowAckRead = false;
    /**
     * Cache for groupFind, so the push-triggered header refresh reuses the group record fetched
     * first.
     */
    private GroupFindBean mGroupFindBean;
    /**
     * Collects most network subscriptions so one dispose call cancels them. After dispose,
     * RxJava's CompositeDisposable disposes anything added later straight away.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();


    /**
     * The view gets its presenter reference before the base class is given the view, so the view
     * is wired up before any base-class setup that uses it.
     */
    public ChatGroupPresenterWOWNOWIM(ChatGroupContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
        this.setChatBaseView(mView, mModel);
    }


    /**
     * Only pushes for this chat are acted on. A message whose content contains "customerInvite",
     * the tag sendCustomerInviteMessage sends, reruns the header setup. Because groupFind is
     * cached, the rerun reuses the stored group data and only repeats the bizType-specific
     * requests, such as customerApplyExist.
     */
    private final WOWNOWIMClient.PushMessageCallback pushMessageCallback = (sender, msg) -> {
        if (msg != null && msg.chatId != null) {
            // Messages from other chats are ignored so another conversation's invite cannot
            // reshape this screen's header.
            if (msg.chatId != mChatId) {
                return;
            }
            // The substring check matches any content that contains the tag, not only the exact
            // invite message.
            if (msg.content.contains("customerInvite")) {
                //刷新headerTitle
                if (ChatSingleActivity.mIMMessage != null && ChatSingleActivity.mIMMessage.getGroupId() != null) {
                    initHeaderAndBottomButton(ChatSingleActivity.mIMMessage.getGroupId());
                }
            }
        }
    };


    /**
     * Receives the rider info for an order, either from mRiderInfoBean or from the network.
     */
    interface RiderInfoCallback {
        void onRiderInfoReceived(RiderInfoBean riderInfo);
    }

    /**
     * Receives the IM info for an order, which carries the rider, user and store numbers and
     * phones used by the bizType 5 layouts and the merchant call popup.
     */
    interface IMInfoCallback {
        void getIMInfo(IMInfoBean getIm);
    }

    /**
     * Receives the merchant-side order data: user, merchant, receiver and order time.
     */
    interface MerchantQueryByOrderNo {
        void onQuery(WNIMMerchantBean merchantInfo);
    }

    /**
     * Runs the base teardown first, then unregisters the push callback so no header refresh runs
     * after destroy. It then cancels the tracked requests, so their callbacks no longer reach the
     * view.
     */
    @Override
    public void onDestroyPresenter() {
        super.onDestroyPresenter();
        IMEvent.getInstance().removePushMessageCallbacks(pushMessageCallback);
        if (mGetIMInfoDisposable != null) {
            mGetIMInfoDisposable.dispose();
        }
        if (mQuicklyReplyGetByChatDp != null) {
            mQuicklyReplyGetByChatDp.dispose();
        }
        mDisposables.dispose();
    }

    /**
     * The base call runs first so mChatId is set before the push callback and the invite flows
     * read it.
     */
    @Override
    public void setChatInfo(BMXMessage.MessageType chatType, long userId, long chatId) {
        super.setChatInfo(chatType, userId, chatId);

        // Without a static message or with a null group id, neither the header setup nor the push
        // callback registration happens.
        if (ChatSingleActivity.mIMMessage != null) {
            String groupId = ChatSingleActivity.mIMMessage.getGroupId();
            if (groupId == null) {
                return;
            }
            //刷新标题
            initHeaderAndBottomButton(groupId);
            // Registered only after the header setup has started, so it belongs to a screen that
            // has a group id.
            IMEvent.getInstance().addPushMessageCallbacks(pushMessageCallback);
        }

    }

    //根据群扩展信息设置标题栏和底部按钮，无法按业务类型处理时显示群名和人数
    private void initHeaderAndBottomButtonWithData(String groupId, String ex, String groupName, String groupAvatar) {
        // mView comes from the constructor, so this guard only covers a null view argument.
        if (mView == null) {
            return;
        }
        // The group name is the fallback title. It is replaced by the localized title only when
        // the ex JSON parses at least that far.
        String headTitle = groupName;
        boolean isHandled = false;
        // ex is expected to be a JSON object with "groupName" holding a JSON string of locale
        // keys, a required "orderNo", and an optional numeric "bizType" that defaults to 0.
        // Example: {"groupName":"{\"zh-CN\":\"A\",\"en-US\":\"B\"}","orderNo":"9","bizType":3}
        // with lang "fr-FR" gives title "B" and takes the bizType 3 path.
        if (ex != null) {
            try {
                JSONObject jsonObject = new JSONObject(ex);

                // getString throws when the key is absent or not a string. The catch below then
                // leaves isHandled false, so the plain group name with the member count is shown.
                String titleGroup = jsonObject.getString("groupName");
                JSONObject object = new JSONObject(titleGroup);
                String lang = ChatManager.getInstance().lang;
                String title;
                // Only zh-CN and km-KH get their own key, and every other language reads en-US. A
                // locale key missing from the nested object falls back to the group name.
                if (Objects.equals(lang, "zh-CN")) {
                    title = object.optString("zh-CN", groupName);
                } else if (Objects.equals(lang, "km-KH")) {
                    title = object.optString("km-KH", groupName);
                } else {
                    title = object.optString("en-US", groupName);
                }
                // Set before "orderNo" is read, so an ex without "orderNo" still shows the
                // localized title in the fallback path.
                headTitle = title;
                // Kept as a one-element list; every callback below reads the order number through
                // get(0).
                List<String> orderNo = new ArrayList<>();
                orderNo.add(jsonObject.getString("orderNo"));
                int bizType = jsonObject.optInt("bizType", 0);

                // This list instance is handed to setHeadRightList and later cleared and refilled
                // inside asynchronous callbacks for bizType 3 and 5, so the view may see its
                // contents change after it was passed in.
                List<String> icon = new ArrayList<>();
                // The header takes icons as strings, so the drawable resource id is converted to
                // its decimal text.
                icon.add(R.drawable.customer_servcie_phone + "");
                if (IMServiceManager.mIsWOWNOWIMDebug) {
                    Log.d("ChatGroupPresenter", "initHeaderAndBottomButtonWithData----bizType：" + bizType);
                }
                // 0 falls through to the plain title. 1 and 4 behave the same: default customer
                // title, auto-created customer-service request, a phone icon for the service
                // lines, and quick replies. 2 is like 1 but its icon opens the rider and merchant
                // contact dialog. 3 and 5 build layouts per app project. Any other value leaves
                // isHandled false.
                switch (bizType) {
                    case 0:
                        break;
                    case 1:
                        // isHandled is set synchronously, before any request returns, so the
                        // fallback title is skipped even if the later requests fail and never
                        // update the header.
                        isHandled = true;
                        mView.setHeadTitle(mView.getContext().getString(R.string.im_group_customer_default_title));
                        // submitCustomerApply creates the request only when none exists yet. The
                        // group id is passed as the chat id and is later parsed as a long.
                        submitCustomerApply(orderNo.get(0), bizType, groupId);
                        mView.setHeadRightList(icon, Header.TitleHeaderRightListStyle.Big, (context, bean, index) -> showCustomerServicePhone(context));
                        initReplyList();
                        break;
                    case 2:
                        isHandled = true;
                        mView.setHeadTitle(mView.getContext().getString(R.string.im_group_customer_default_title));
                        submitCustomerApply(orderNo.get(0), bizType, groupId);
                        // Each tap loads the rider info and then the merchant data before showing
                        // the dialog; both are cached, so only the first tap waits on the network.
                        mView.setHeadRightList(icon, Header.TitleHeaderRightListStyle.Big, (context, bean, index) -> {
                            riderInfoByOrderNo(orderNo.get(0), riderInfoBean -> {
                                userMerchantQueryByOrderNo(orderNo.get(0), merchantBean -> {
                                    riderInfoByOrderNoPopUp(context, riderInfoBean, merchantBean);
                                });
                            });
                        });
                        initReplyList();
                        break;
                    case 3:
                        isHandled = true;
                        // Everything for bizType 3 waits on this existence check. Because its
                        // error path is empty, a failed check leaves the header without the
                        // avatars, icons or banner.
                        customerApplyExist(SharePreferenceUtils.getInstance().getOperatorNoWN(), orderNo.get(0), bizType, isExist -> {
                            // Quick replies are offered only while customer service has not yet
                            // been invited.
                            if (!isExist) {
                                initReplyList();
                            }
                            getWOWNOWIMUser(groupId, memberBeans -> {
                                //判断权限
                                String leftTitle = "";
                                // In the user app the header shows the rider avatar, plus a
                                // customer-service badge when the group has more than two members.
                                // Example: user, rider and an agent make 3 members, so two header
                                // entries are shown.
                                if (IMServiceManager.mProject == RpcService.Project.TO_USER) {
                                    List<TitleHeaderBean> headerList = new ArrayList<>();
                                    headerList.add(new TitleHeaderBean(R.drawable.ic_avatar_rider_im, "", mView.getContext().getResources()
                                            .getString(R.string.im_header_type_rider)));
                                    if (memberBeans.size() > 2) {
                                        headerList.add(new TitleHeaderBean(R.drawable.im_header_type_customer_service, "", null));
                                    }
                                    mView.setHeadList(headerList);
                                    // Once customer service has been invited, the title becomes a
                                    // single space. Otherwise the left title is the nickname of
                                    // the first member who is not the current operator.
                                    if (isExist) {
                                        mView.setHeadTitle(" ");
                                    } else {
                                        mView.setHeadList(headerList);
                                        for (WNIMGroupMemberBean item : memberBeans) {
                                            if (!item.getMemberId().equals(SharePreferenceUtils.getInstance().getOperatorNoWN())) {
                                                leftTitle = item.getNickname();
                                                break;
                                            }
                                        }
                                        mView.setHeadTitleLeft(leftTitle);
                                    }
                                } else if (IMServiceManager.mProject == RpcService.Project.TO_DELIVERYMAN) {
                                    List<TitleHeaderBean> headerList = new ArrayList<>();

                                    for (WNIMGroupMemberBean item : memberBeans) {
                                        if (!item.getMemberId().equals(SharePreferenceUtils.getInstance().getOperatorNoWN()) && item.getAvatar() != null && item.getAvatar().startsWith("http")) {
                                            headerList.add(new TitleHeaderBean(0, item.getAvatar(), null));
                                            break;
                                        }
                                    }
                                    if (headerList.isEmpty()) {
                                        headerList.add(new TitleHeaderBean(R.drawable.ic_avatar_placeholder_im, "", null));
                                    }

                                    if (memberBeans.size() > 2) {
                                        headerList.add(new TitleHeaderBean(R.drawable.im_header_type_customer_service, "", null));
                                    }
                                    mView.setHeadList(headerList);
                                    if (isExist) {
                                        mView.setHeadTitle(" ");
                                    } else {
                                        for (WNIMGroupMemberBean item : memberBeans) {
                                            if (!item.getMemberId().equals(SharePreferenceUtils.getInstance().getOperatorNoWN())) {
                                                leftTitle = item.getNickname();
                                                break;
                                            }
                                        }
                                        mView.setHeadTitleLeft(leftTitle);
                                    }
                                }
                            });
                            // Runs right after the member request is started, not after it
                            // returns, so the two-icon set (voice call, customer service) replaces
                            // the default phone icon without waiting for the member list.
                            icon.clear();
                            icon.add(R.drawable.im_header_phone_voicecall_icon + "");
                            icon.add(R.drawable.im_header_customer_icon + "");
                            // Icon 0 calls the other party: the rider from the user app, or the
                            // user from the delivery app. In any other project icon 0 does
                            // nothing. Icon 1 opens the customer-service contact flow.
                            mView.setHeadRightList(icon, Header.TitleHeaderRightListStyle.Normal, (context, bean, index) -> {
                                if (index == 0) {
                                    if (IMServiceManager.mProject == RpcService.Project.TO_USER) {
                                        showRiderCallPopup(orderNo.get(0), context);
                                    } else if (IMServiceManager.mProject == RpcService.Project.TO_DELIVERYMAN) {
                                        showUserCallPopup(orderNo.get(0), context);
                                    }
                                } else if (index == 1) {
                                    showCustomerContactPopup(context, orderNo.get(0), bizType);
                                }
                            });

                            // Tapping the banner creates the customer-service request bound to
                            // this chat. On success it hides the banner, sends the invite message
                            // that the push callback reacts to, and clears the quick replies.
                            if (!isExist) {
                                mView.showInviteCustomer(true, () -> {
                                    customerApplyCreate(orderNo.get(0), bizType, String.valueOf(mChatId), (orderNoData, type, chatId) -> {
                                        mView.showInviteCustomer(false, null);
                                        sendCustomerInviteMessage();
                                        mView.setReplyList(null);
                                    });
                                });
                            } else {
                                mView.showInviteCustomer(false, null);
                            }
                        });
                        break;

                    case 4:
                        isHandled = true;
                        mView.setHeadTitle(mView.getContext().getString(R.string.im_group_customer_default_title));
                        submitCustomerApply(orderNo.get(0), bizType, groupId);
                        mView.setHeadRightList(icon, Header.TitleHeaderRightListStyle.Big, (context, bean, index) -> showCustomerServicePhone(context));
                        initReplyList();
                        break;

                    // bizType 5 is the merchant group. Each project builds its header from the
                    // member list matched against the order's IM info, and quick replies are not
                    // loaded.
                    case 5:
                        isHandled = true;
                        customerApplyExist(SharePreferenceUtils.getInstance().getOperatorNoWN(), orderNo.get(0), bizType, isExist -> {
                            getWOWNOWIMUser(groupId, memberBeans -> {
                                if (IMServiceManager.mProject == RpcService.Project.TO_USER) {
                                    getIMInfo(orderNo.get(0), imInfoBean -> {
                                        String riderNo = imInfoBean.getRiderNo();
                                        boolean hasRider = false;
                                        boolean hasCustomerService = false;
                                        // The rider is matched by the rider number from the IM
                                        // info. Members whose id starts with "O" are counted as
                                        // customer service, and the rider check runs first, so the
                                        // rider is never also counted as customer service.
                                        for (WNIMGroupMemberBean item : memberBeans) {
                                            if (item.getMemberId().equals(riderNo)) {
                                                hasRider = true;
                                                continue;
                                            }
                                            //客服的成员号以O开头
                                            if (item.getMemberId().startsWith("O")) {
                                                hasCustomerService = true;
                                            }
                                        }
                                        List<TitleHeaderBean> headerList = new ArrayList<>();
                                        // The merchant entry uses the group's face URL as its
                                        // avatar and carries the merchant label.
                                        headerList.add(new TitleHeaderBean(R.drawable.ic_avatar_merchant_im, groupAvatar, mView.getContext().getResources()
                                                .getString(R.string.im_header_type_merchant)));
                                        if (hasRider) {
                                            headerList.add(new TitleHeaderBean(R.drawable.ic_avatar_rider_im, "", mView.getContext().getResources()
                                                    .getString(R.string.im_header_type_rider)));
                                        }
                                        if (hasCustomerService) {
                                            headerList.add(new TitleHeaderBean(R.drawable.im_header_type_customer_service, "", null));
                                        }
                                        mView.setHeadList(headerList);
                                        // The localized group title is shown on the left only when
                                        // the chat is just user and merchant: no rider, no
                                        // customer service and no invite yet.
                                        mView.setHeadTitleLeft(!hasCustomerService && !hasRider && !isExist ? title : "");
                                        icon.clear();
                                        icon.add(R.drawable.im_header_phone_voicecall_icon + "");
                                        // The second icon is customer service once invited. Before
                                        // that it is a merchant icon that passes the store number
                                        // to ChatManager.mStoreClick, when that callback is set.
                                        if (isExist) {
                                            icon.add(R.drawable.im_header_customer_icon + "");
                                        } else {
                                            icon.add(R.drawable.im_header_merchant_icon + "");
                                        }
                                        // Copied because hasRider is reassigned inside the loop,
                                        // and the click lambda can only capture an effectively
                                        // final local.
                                        boolean finalHasRider = hasRider;
                                        mView.setHeadRightList(icon, Header.TitleHeaderRightListStyle.Normal, (context, bean, index) -> {
                                            if (index == 0) {
                                                // In the user app the call popup offers the rider
                                                // (when present) and the merchant, but not the user.
                                                showMerchantCallPopup(orderNo.get(0), false, finalHasRider, true, context);
                                            } else if (index == 1) {
                                                if (isExist) {
                                                    showCustomerServicePhone(context);
                                                } else if (ChatManager.getInstance().mStoreClick != null) {
                                                    ChatManager.getInstance().mStoreClick.invoke(imInfoBean.getStoreNo());
                                                }
                                            }
                                        });
                                        if (!isExist) {
                                            // After a successful invite the same icon list is
                                            // refilled so the second icon switches from the
                                            // merchant to customer service.
                                            mView.showInviteCustomerV2(true, () -> {
                                                customerApplyCreate(orderNo.get(0), bizType, String.valueOf(mChatId), (orderNoData, type, chatId) -> {
                                                    mView.showInviteCustomerV2(false, null);
                                                    sendCustomerInviteMessage();
                                                    icon.clear();
                                                    icon.add(R.drawable.im_header_phone_voicecall_icon + "");
                                                    icon.add(R.drawable.im_header_customer_icon + "");
                                                    mView.setHeadRightList(icon, Header.TitleHeaderRightListStyle.Normal, (context, bean, index) -> {
                                                        if (index == 0) {
                                                            showMerchantCallPopup(orderNo.get(0), false, finalHasRider, true, context);
                                                        } else if (index == 1) {
                                                            showCustomerServicePhone(context);
                                                        }
                                                    });
                                                });
                                            });
                                        } else {
                                            mView.showInviteCustomerV2(false, null);
                                        }
                                        // Argument values are chosen per project; here the chips
                                        // depend on whether a rider or customer service is in the
                                        // group.
                                        mView.showBottomChip(hasRider || hasCustomerService, hasRider, false);
                                    });
                                } else if (IMServiceManager.mProject == RpcService.Project.TO_DELIVERYMAN) {
                                    // In the delivery app the header shows the merchant, then the
                                    // avatar of the member whose id equals the order's user
                                    // number, then the service badge if an "O" member exists.
                                    getIMInfo(orderNo.get(0), imInfoBean -> {
                                        boolean hasCustomerService = false;
                                        for (WNIMGroupMemberBean item : memberBeans) {
                                            if (item.getMemberId().startsWith("O")) {
                                                hasCustomerService = true;
                                                break;
                                            }
                                        }
                                        List<TitleHeaderBean> headerList = new ArrayList<>();
                                        headerList.add(new TitleHeaderBean(R.drawable.ic_avatar_merchant_im, groupAvatar, mView.getContext().getResources()
                                                .getString(R.string.im_header_type_merchant)));
                                        for (WNIMGroupMemberBean item : memberBeans) {
                                            if (item.getMemberId().equals(imInfoBean.getUserNo())) {
                                                headerList.add(new TitleHeaderBean(0, item.getAvatar(), null));
                                                break;
                                            }
                                        }
                                        if (hasCustomerService) {
                                            headerList.add(new TitleHeaderBean(R.drawable.im_header_type_customer_service, "", null));
                                        }
                                        mView.setHeadList(headerList);
                                        mView.setHeadTitle("");
                                        icon.clear();
                                        icon.add(R.drawable.im_header_phone_voicecall_icon + "");
                                        icon.add(R.drawable.im_header_customer_icon + "");
                                        mView.setHeadRightList(icon, Header.TitleHeaderRightListStyle.Normal, (context, bean, index) -> {
                                            if (index == 0) {
                                                // The delivery app's call popup lists the user and
                                                // the merchant but never the rider.
                                                showMerchantCallPopup(orderNo.get(0), true, false, true, context);
                                            } else if (index == 1) {
                                                showCustomerContactPopup(context, orderNo.get(0), bizType);
                                            }
                                        });
                                        if (!isExist) {
                                            mView.showInviteCustomerV2(true, () -> {
                                                customerApplyCreate(orderNo.get(0), bizType, String.valueOf(mChatId), (orderNoData, type, chatId) -> {
                                                    mView.showInviteCustomerV2(false, null);
                                                    sendCustomerInviteMessage();
                                                    mView.setHeadTitle(" ");
                                                });
                                            });
                                        } else {
                                            mView.showInviteCustomerV2(false, null);
                                        }
                                        mView.showBottomChip(true, false, true);
                                    });
                                } else if (IMServiceManager.mProject == RpcService.Project.TO_MERCHANT
                                        || IMServiceManager.mProject == RpcService.Project.TO_MERCHANT_POS) {
                                    // In the merchant apps the loop records the rider, customer
                                    // service and the user's nickname. The continue statements
                                    // keep one member from being classified twice.
                                    getIMInfo(orderNo.get(0), imInfoBean -> {
                                        String userNickname = "";
                                        boolean hasRider = false;
                                        boolean hasCustomerService = false;
                                        for (WNIMGroupMemberBean item : memberBeans) {
                                            if (item.getMemberId().equals(imInfoBean.getRiderNo())) {
                                                hasRider = true;
                                                continue;
                                            }
                                            if (item.getMemberId().startsWith("O")) {
                                                hasCustomerService = true;
                                                continue;
                                            }
                                            if (item.getMemberId().equals(imInfoBean.getUserNo())) {
                                                userNickname = item.getNickname();
                                            }
                                        }
                                        List<TitleHeaderBean> headerList = new ArrayList<>();
                                        for (WNIMGroupMemberBean item : memberBeans) {
                                            if (item.getMemberId().equals(imInfoBean.getUserNo())) {
                                                headerList.add(new TitleHeaderBean(0, item.getAvatar(), null));
                                                break;
                                            }
                                        }
                                        if (hasRider) {
                                            headerList.add(new TitleHeaderBean(R.drawable.ic_avatar_rider_im, "", mView.getContext().getResources()
                                                    .getString(R.string.im_header_type_rider)));
                                        }
                                        if (hasCustomerService) {
                                            headerList.add(new TitleHeaderBean(R.drawable.im_header_type_customer_service, "", null));
                                        }
                                        mView.setHeadList(headerList);
                                        // The user's nickname is shown only while the chat is just
                                        // merchant and user and no invite exists; otherwise the
                                        // left title is emptied.
                                        mView.setHeadTitleLeft(hasCustomerService || hasRider || isExist ? "" : userNickname);
                                        icon.clear();
                                        icon.add(R.drawable.im_header_phone_voicecall_icon + "");
                                        icon.add(R.drawable.im_header_customer_icon + "");
                                        boolean finalHasRider = hasRider;
                                        mView.setHeadRightList(icon, Header.TitleHeaderRightListStyle.Normal, (context, bean, index) -> {
                                            if (index == 0) {
                                                // The merchant apps' call popup lists the user and
                                                // the rider but never the merchant.
                                                showMerchantCallPopup(orderNo.get(0), true, finalHasRider, false, context);
                                            } else if (index == 1) {
                                                showCustomerContactPopup(context, orderNo.get(0), bizType);
                                            }
                                        });
                                        if (!isExist) {
                                            mView.showInviteCustomerV2(true, () -> {
                                                customerApplyCreate(orderNo.get(0), bizType, String.valueOf(mChatId), (orderNoData, type, chatId) -> {
                                                    mView.showInviteCustomerV2(false, null);
                                                    sendCustomerInviteMessage();
                                                    mView.setHeadTitle(" ");
                                                });
                                            });
                                        } else {
                                            mView.showInviteCustomerV2(false, null);
                                        }
                                        mView.showBottomChip(false, hasRider, hasRider || hasCustomerService);
                                    });
                                }
                            });
                        });
                        break;
                }
                // Runs synchronously after the switch, so it also covers unhandled values.
                // Example: bizType 7 with orderNo "9" shows the order detail and the fallback
                // title together.
                if (bizType != 0 && !orderNo.get(0).isEmpty()) {
                    mView.showOrderDetail(orderNo.get(0));
                }
            } catch (Exception e) {
                if (IMServiceManager.mIsWOWNOWIMDebug) {
                    Log.d("ChatGroupPresenter", "initHeaderAndBottomButtonWithData----e：" + e.getMessage());
                }
            }
        }

        // The title is set at once, then replaced when the members load. Example: group "Team"
        // with 4 members ends as "Team(4)".
        if (!isHandled) {
            mView.setHeadTitle(headTitle);
            String finalTitle = headTitle;
            // getWOWNOWIMUser parses the group id as a long, so a non-numeric id throws
            // NumberFormatException here, outside the try block.
            getWOWNOWIMUser(groupId, memberBeans -> {
                mView.setHeadTitle(finalTitle + "(" + memberBeans.size() + ")");
            });
        }
    }

    /**
     * Skips loading when the static message says replies are not allowed. Otherwise it fetches the
     * quick replies for this chat and operator on the YUMNOW business line and copies only their
     * content into the view's list.
     */
    private void initReplyList() {
        if (ChatSingleActivity.mIMMessage != null && !ChatSingleActivity.mIMMessage.isCanReply()) {
            return;
        }
        WNIMMessageLoader.Companion
                .getInstance()
                .quicklyReplyGetByChat(Businessline.YUMNOW, mChatId, IMServiceManager.mOperatorNo)
                .subscribe(new Observer<BaseResponse<List<QuicklyReplyCommonBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Overwrites any earlier subscription, so only the latest quick-reply
                        // request is cancelled on destroy.
                        mQuicklyReplyGetByChatDp = d;
                    }

                    @Override
                    public void onNext(BaseResponse<List<QuicklyReplyCommonBean>> wnimBeanBaseResponse) {
                        // A null or empty result leaves whatever reply list the view already
                        // shows.
                        if (wnimBeanBaseResponse.getData() == null || wnimBeanBaseResponse.getData().isEmpty()) {
                            return;
                        }
                        List<CommonMessageBean> showList = new ArrayList<>();
                        for (QuicklyReplyCommonBean item : wnimBeanBaseResponse.getData()) {
                            CommonMessageBean bean = new CommonMessageBean();
                            bean.setContent(item.getContent());
                            showList.add(bean);
                        }
                        if (showList.isEmpty()) {
                            return;
                        }
                        if (mView != null) {
                            mView.setReplyList(showList);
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


    /**
     * A null group record, whether cached or fetched, ends the setup without touching the header.
     */
    private void initHeaderAndBottomButton(String groupId) {
        if (groupId == null) {
            return;
        }
        // groupFind answers from its cache after the first success, so later refreshes see the
        // same ex, name and avatar.
        groupFind(groupId, data -> {
            if (data == null) {
                return;
            }
            String ex = data.getEx();
            String groupName = data.getName();
            String groupAvatar = data.getFaceUrl();
            initHeaderAndBottomButtonWithData(groupId, ex, groupName, groupAvatar);
        });

    }


    /**
     * The localized invite text is sent tagged "customerInvite"; that tag is what the push
     * callback looks for to rebuild the header.
     */
    private void sendCustomerInviteMessage() {
        if (mView == null) {
            return;
        }
        String sendMessage = mView.getContext().getResources().getString(R.string.im_send_invite_customer);
        onSendTextRequest(sendMessage, "customerInvite");
    }

    /**
     * The existence check is repeated on every tap rather than cached. When a request already
     * exists it goes straight to the service phone lines; otherwise a popup offers inviting
     * customer service (1) or calling it (2).
     */
    private void showCustomerContactPopup(Context context, String orderNo, int bizType) {
        customerApplyExist(SharePreferenceUtils.getInstance().getOperatorNoWN(), orderNo, bizType, isExist -> {
            if (isExist) {
                showCustomerServicePhone(context);
            } else {
                new XPopup.Builder(context)
                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .enableDrag(false)
                        .asCustom(new ContactInformationPopupView(context, !isExist, it -> {
                            switch (it) {
                                case 1:
                                    customerApplyCreate(orderNo, bizType, String.valueOf(mChatId), (orderNo1, type, chatId) -> {
                                        // bizType 5 uses the second banner style, so the matching
                                        // banner is the one hidden.
                                        if (bizType == 5) {
                                            mView.showInviteCustomerV2(false, null);
                                        } else {
                                            mView.showInviteCustomer(false, null);
                                        }
                                        sendCustomerInviteMessage();
                                        mView.setHeadTitle(" ");
                                    });
                                    break;
                                case 2: {
                                    showCustomerServicePhone(context);
                                    break;
                                }
                            }
                            return null;
                        })).show();
            }
        });
    }

    /**
     * The rider info comes from the cache after the first load. A null rider phone is shown as an
     * empty string. Choice 1 starts an in-app voice call to the rider number in this group chat;
     * choice 2 dials the rider phone.
     */
    private void showRiderCallPopup(String orderNo, Context context) {
        riderInfoByOrderNo(orderNo, riderInfoBean -> {
            String riderPhone = "";
            if (riderInfoBean.getRiderPhone() != null) {
                riderPhone = callNumFilter(riderInfoBean.getRiderPhone());
            }
            new XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(new PhoneVoiceCallPopupView(context, riderPhone, it -> {
                        switch (it) {

                            case 1: {
                                //呼叫骑手电话
                                if (ChatManager.getInstance().mVoiceCallCallBack != null) {
                                    ChatManager.getInstance().mVoiceCallCallBack
                                            .call(SharePreferenceUtils.getInstance().getOperatorNoWN(), riderInfoBean.getRiderNo(), "", false, true,
                                                    null, mChatId,
                                                    MessageRequest.ChatType.GROUP.getValue());
                                }
                                break;
                            }
                            case 2: {

                                //呼叫骑手电话
                                onCall(context, riderInfoBean.getRiderPhone());
                                break;

                            }
                        }
                        return null;
                    })).show();
        });
    }

    /**
     * Same flow as the rider popup, but the number and operator come from the cached merchant-side
     * order data, and the call targets the user.
     */
    private void showUserCallPopup(String orderNo, Context context) {
        userMerchantQueryByOrderNo(orderNo, wnimMerchantBean -> {
            String userPhone = "";
            if (wnimMerchantBean.getUserMobile() != null) {
                userPhone = callNumFilter(wnimMerchantBean.getUserMobile());
            }
            new XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(new PhoneVoiceCallPopupView(context, userPhone, it -> {
                        switch (it) {
                            case 1: {
                                //呼叫用户电话
                                if (ChatManager.getInstance().mVoiceCallCallBack != null) {
                                    ChatManager.getInstance().mVoiceCallCallBack
                                            .call(SharePreferenceUtils.getInstance().getOperatorNoWN(), wnimMerchantBean.getUserOperatorNo(), "", false, true,
                                                    null, mChatId,
                                                    MessageRequest.ChatType.GROUP.getValue());
                                }

                                break;
                            }
                            case 2: {
                                //呼叫用户电话
                                onCall(context, wnimMerchantBean.getUserMobile());
                                break;
                            }
                        }
                        return null;
                    })).show();
        });
    }

    /**
     * Only the parties whose flag is set and whose phone is non-null get a number; the others are
     * passed as null. Choices pair up as 1/2 user voice/dial, 3/4 rider voice/dial and 5/6
     * merchant voice/dial. Voice calls go to the user, rider or store operator number.
     */
    private void showMerchantCallPopup(String orderNo, boolean showUser, boolean showRider, boolean showMerchant, Context context) {
        getIMInfo(orderNo, getIMInfoBean -> {
            String userPhone = null;
            if (showUser && getIMInfoBean.getUserPhone() != null) {
                userPhone = callNumFilter(getIMInfoBean.getUserPhone());
            }
            String riderPhone = null;
            if (showRider && getIMInfoBean.getRiderPhone() != null) {
                riderPhone = callNumFilter(getIMInfoBean.getRiderPhone());
            }
            String merchantPhone = null;
            if (showMerchant && getIMInfoBean.getStorePhone() != null) {
                merchantPhone = callNumFilter(getIMInfoBean.getStorePhone());
            }
            new XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(new MerchantPhoneVoiceCallPopupView(context, userPhone, riderPhone, merchantPhone, it -> {
                        switch (it) {
                            case 1: {
                                //呼叫用户电话
                                if (ChatManager.getInstance().mVoiceCallCallBack != null) {
                                    ChatManager.getInstance().mVoiceCallCallBack
                                            .call(SharePreferenceUtils.getInstance().getOperatorNoWN(), getIMInfoBean.getUserNo(), "", false, true,
                                                    null, mChatId,
                                                    MessageRequest.ChatType.GROUP.getValue());
                                }
                                break;
                            }
                            case 2: {
                                //呼叫用户电话
                                onCall(context, getIMInfoBean.getUserPhone());
                                break;
                            }
                            case 3: {
                                //呼叫骑手电话
                                if (ChatManager.getInstance().mVoiceCallCallBack != null) {
                                    ChatManager.getInstance().mVoiceCallCallBack
                                            .call(SharePreferenceUtils.getInstance().getOperatorNoWN(), getIMInfoBean.getRiderNo(), "", false, true,
                                                    null, mChatId,
                                                    MessageRequest.ChatType.GROUP.getValue());
                                }
                                break;
                            }
                            case 4: {
                                //呼叫骑手电话
                                onCall(context, getIMInfoBean.getRiderPhone());
                                break;
                            }
                            case 5: {
                                //呼叫商家电话
                                if (ChatManager.getInstance().mVoiceCallCallBack != null) {
                                    ChatManager.getInstance().mVoiceCallCallBack
                                            .call(SharePreferenceUtils.getInstance().getOperatorNoWN(), getIMInfoBean.getStoreOperator(), "", false, true,
                                                    null, mChatId,
                                                    MessageRequest.ChatType.GROUP.getValue());
                                }

                                break;
                            }
                            case 6: {
                                //呼叫商家电话
                                onCall(context, getIMInfoBean.getStorePhone());
                                break;
                            }
                        }
                        return null;
                    })).show();
        });
    }


    /**
     * Not cached, so each call queries the members again. onError and onFail are empty, so on
     * failure the listener is never called and the dependent header step does not run.
     */
    private void getWOWNOWIMUser(String groupId, GetWOWNOWIMUserCallBack listener) {
        UserManager.getInstance().getWOWNOWIMUser(Long.parseLong(groupId), null, new IMCallback<List<WNIMGroupMemberBean>>() {
            @Override
            public void onError(String message) {

            }

            @Override
            public void onSucc(List<WNIMGroupMemberBean> s) {
                if (listener != null) {
                    listener.onGetWOWNOWIMUser(s);
                }
            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    /**
     * The cache is used only when a listener is given. A null response is stored as null, so the
     * next call fetches again, and the listener receives null, which initHeaderAndBottomButton
     * ignores.
     */
    private void groupFind(String groupId, GroupFindCallback listener) {
        if (mGroupFindBean != null && listener != null) {
            listener.onGroupFind(mGroupFindBean);
            return;
        }
        WNIMMessageLoader.Companion
                .getInstance()
                .groupFind(groupId)
                .subscribe(new Observer<BaseResponse<GroupFindBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(BaseResponse<GroupFindBean> data) {
                        mGroupFindBean = data.getData();
                        if (listener != null) {
                            listener.onGroupFind(mGroupFindBean);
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


    /**
     * Creates the request only when the server reports none for this operator, order and bizType.
     * The creation result is not used.
     */
    private void submitCustomerApply(String orderNo, int bizType, String groupId) {
        customerApplyExist(SharePreferenceUtils.getInstance().getOperatorNoWN(), orderNo, bizType, flag -> {
            if (flag) {
                //询问过了
            } else {
                customerApplyCreate(orderNo, bizType, groupId, (orderNo1, type, chatId) -> {
                });
            }
        });
    }

    /**
     * Reads the platform launcher config on each call. The popup's choice is a 1-based index into
     * the call-center list: choice 2 dials list.get(1).
     */
    private void showCustomerServicePhone(Context context) {
        WNIMMessageLoader.Companion
                .getInstance()
                .launcherPagerConfig()
                .subscribe(new Observer<BaseResponse<LauncherPageConfigBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(BaseResponse<LauncherPageConfigBean> launcherPageConfigBeanBaseResponse) {

                        new XPopup.Builder(context)
                                .popupAnimation(PopupAnimation.TranslateFromBottom)
                                .dismissOnBackPressed(true)
                                .dismissOnTouchOutside(true)
                                .enableDrag(false)
                                .asCustom(new ContactPhonePopupView(context, it -> {
                                    // Read at tap time from the response captured when the popup
                                    // was built.
                                    List<PhoneBean> list = launcherPageConfigBeanBaseResponse.getData().getApollo().getCallCenter();

                                    onCall(context, list.get(it - 1).getNum());
                                    return null;
                                })).show();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The cache applies only when a callback is given; with a null callback the request is sent
     * again. A null data response is stored, so the next call fetches again.
     */
    private void getIMInfo(String orderNo, IMInfoCallback c) {
        if (c != null && mIMInfoBean != null) {
            c.getIMInfo(mIMInfoBean);
            return;
        }

        WNIMMessageLoader.Companion
                .getInstance()
                .getIMInfo(orderNo)
                .subscribe(new Observer<BaseResponse<IMInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Replaces the previous reference, so a request still running from an
                        // earlier call is no longer tracked for disposal.
                        mGetIMInfoDisposable = d;
                    }

                    @Override
                    public void onNext(BaseResponse<IMInfoBean> imInfoBeanBaseResponse) {
                        IMInfoBean getIm = imInfoBeanBaseResponse.getData();
                        mIMInfoBean = getIm;
                        if (c != null) {
                            c.getIMInfo(getIm);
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

    /**
     * Same cache pattern as getIMInfo: the stored bean is returned when both it and the callback
     * exist. A null response leaves the cache empty for the next call.
     */
    private void riderInfoByOrderNo(String orderNo, RiderInfoCallback riderInfoCallback) {
        if (riderInfoCallback != null && mRiderInfoBean != null) {
            riderInfoCallback.onRiderInfoReceived(mRiderInfoBean);
            return;
        }
        WNIMMessageLoader.Companion
                .getInstance()
                .riderInfoByOrderNo(orderNo)
                .subscribe(new Observer<BaseResponse<RiderInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(BaseResponse<RiderInfoBean> riderInfoBeanBaseResponse) {
                        RiderInfoBean riderInfo = riderInfoBeanBaseResponse.getData();
                        mRiderInfoBean = riderInfo;
                        if (riderInfoCallback != null) {
                            riderInfoCallback.onRiderInfoReceived(riderInfo);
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

    /**
     * Builds the contact dialog from the rider and merchant data. The merchant and customer rows
     * are shown only when their phone is non-empty and dial through onCall. The Cellcard, Smart,
     * station and transit numbers go through phoneCall, which checks the CALL_PHONE permission.
     */
    private void riderInfoByOrderNoPopUp(Context context, RiderInfoBean riderInfoBean, WNIMMerchantBean merchantBean) {

        View customDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_service_rider, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(customDialogView);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        TextView tvMerchantPhone = customDialogView.findViewById(R.id.tvMerchantPhone);
        tvMerchantPhone.setText(context.getString(R.string.merchantHint) + " " + riderInfoBean.getStoreName());
        LinearLayout merchantView = customDialogView.findViewById(R.id.merchantView);
        if (riderInfoBean.getStorePhone() != null && !riderInfoBean.getStorePhone().isEmpty()) {
            merchantView.setOnClickListener(v -> {
                onCall(context, riderInfoBean.getStorePhone());
            });
            merchantView.setVisibility(View.VISIBLE);
        } else {
            merchantView.setVisibility(View.GONE);
        }
        TextView tvUserPhone = customDialogView.findViewById(R.id.tvCustomerPhone);
        tvUserPhone.setText(context.getString(R.string.customerHint) + " " + merchantBean.getReceiverName());
        LinearLayout customerView = customDialogView.findViewById(R.id.customerView);
        if (merchantBean.getReceiverMobile() != null && !merchantBean.getReceiverMobile().isEmpty()) {
            customerView.setOnClickListener(v -> {
                onCall(context, merchantBean.getReceiverMobile());
            });
            customerView.setVisibility(View.VISIBLE);
        } else {
            customerView.setVisibility(View.GONE);
        }


        View btnCancel = customDialogView.findViewById(R.id.ac_btn_cancel);
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });


        TextView platformCellcardLabel = customDialogView.findViewById(R.id.customerCellcardLabel);

        // The number is parsed for region "KH" and shown in national format. The text is replaced
        // only on API 34 and above, and only when parsing succeeds, but the label stays visible
        // whenever the value is non-empty.
        if (riderInfoBean.getPlatformCellcard() != null && !riderInfoBean.getPlatformCellcard().isEmpty()) {
            try {
                Phonenumber.PhoneNumber number = PhoneNumberUtil.getInstance().parse(riderInfoBean.getPlatformCellcard(), "KH");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    platformCellcardLabel.setText("Cellcard" + ": " + PhoneNumberUtil.getInstance().format(number, PhoneNumberUtil.PhoneNumberFormat.NATIONAL));
                }
            } catch (NumberParseException e) {
                //не удалось проанализировать номер
            }
            platformCellcardLabel.setVisibility(View.VISIBLE);
        } else {
            platformCellcardLabel.setVisibility(View.GONE);
        }


        TextView platformSmartLabel = customDialogView.findViewById(R.id.customerSmartLabel);

        if (riderInfoBean.getPlatformSmart() != null && !riderInfoBean.getPlatformSmart().isEmpty()) {
            try {
                Phonenumber.PhoneNumber number = PhoneNumberUtil.getInstance().parse(riderInfoBean.getPlatformSmart(), "KH");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    platformSmartLabel.setText("Smart" + ": " + PhoneNumberUtil.getInstance().format(number, PhoneNumberUtil.PhoneNumberFormat.NATIONAL));
                }
            } catch (NumberParseException e) {
                //не удалось проанализировать номер
            }
            platformSmartLabel.setVisibility(View.VISIBLE);
        } else {
            platformSmartLabel.setVisibility(View.GONE);
        }


        // Both listeners are set even on hidden labels and pass the raw stored value, not the
        // formatted text.
        platformCellcardLabel.setOnClickListener(v -> {
            phoneCall(context, riderInfoBean.getPlatformCellcard());
        });
        platformSmartLabel.setOnClickListener(v -> {
            phoneCall(context, riderInfoBean.getPlatformSmart());
        });


        // The station row is never hidden. Its text changes only when a non-empty number parses on
        // API 34 and above, and its click passes the manager phone even when it is null or empty.
        TextView deliveryStationPhoneNumber = customDialogView.findViewById(R.id.delivery_station_phone_number);

        if (riderInfoBean.getManagerPhone() != null && !riderInfoBean.getManagerPhone().isEmpty()) {
            try {
                Phonenumber.PhoneNumber number = PhoneNumberUtil.getInstance().parse(riderInfoBean.getManagerPhone(), "KH");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    deliveryStationPhoneNumber.setText(PhoneNumberUtil.getInstance().format(number, PhoneNumberUtil.PhoneNumberFormat.NATIONAL));
                }
            } catch (NumberParseException e) {
                //не удалось проанализировать номер
            }
        }
        deliveryStationPhoneNumber.setOnClickListener(v -> {
            phoneCall(context, riderInfoBean.getManagerPhone());
        });


        // Unlike the station row, the whole transit layout is hidden when there is no number, and
        // the click listener is attached only when one exists.
        TextView transitPointPhoneNumber = customDialogView.findViewById(R.id.transit_point_phone_number);
        if (riderInfoBean.getTransferTelephone() != null && !riderInfoBean.getTransferTelephone().isEmpty()) {
            try {
                Phonenumber.PhoneNumber number = PhoneNumberUtil.getInstance().parse(riderInfoBean.getTransferTelephone(), "KH");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    transitPointPhoneNumber.setText(PhoneNumberUtil.getInstance().format(number, PhoneNumberUtil.PhoneNumberFormat.NATIONAL));
                }
            } catch (NumberParseException e) {
                //не удалось проанализировать номер
            }
            transitPointPhoneNumber.setOnClickListener(v -> {
                phoneCall(context, riderInfoBean.getTransferTelephone());
            });
        } else {
            customDialogView.findViewById(R.id.transit_point_layout).setVisibility(View.GONE);
        }
        // The cancel button and a tap outside, since the dialog is cancelable, are the ways the
        // dialog closes.
        dialog.show();
    }


    /**
     * This dials directly only when CALL_PHONE is already granted. On API 34 and above the number
     * is reformatted first. A number that does not parse for region "KH" dials nothing. Without the permission it
     * requests it with code 302, which needs an Activity context or the cast fails. The number is
     * not dialed after the grant.
     */
    public void phoneCall(Context context, String phoneNumber) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {

            // Permission is already granted

            Intent intent = new Intent(Intent.ACTION_CALL);
            try {
                // Parsing runs before the version check, so below API 34 the raw number is dialed,
                // but only if it also parses. National format drops the country code.
                Phonenumber.PhoneNumber number = PhoneNumberUtil.getInstance().parse(phoneNumber, "KH");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    intent.setData(Uri.parse("tel:" + PhoneNumberUtil.getInstance().format(number, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)));
                } else {
                    intent.setData(Uri.parse("tel:" + phoneNumber));
                }
                context.startActivity(intent);
            } catch (NumberParseException e) {
                //не удалось проанализировать номер
            }

        } else {
            // Permission has not been granted yet

            ActivityCompat.requestPermissions((Activity) context, new String[]{
                            Manifest.permission.CALL_PHONE},
                    302);

        }
    }

    /**
     * Not cached: every call asks the server again. onError is empty, so a failed request leaves
     * every caller waiting with no result.
     */
    private void customerApplyExist(String operatorNo, String orderNo, int bizType, CustomerApplyExist customerApplyExist) {
        WNIMMessageLoader.Companion
                .getInstance()
                .customerApplyExist(operatorNo, orderNo, bizType)
                .subscribe(new Observer<BaseResponse<Boolean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(BaseResponse<Boolean> booleanBaseResponse) {
                        // The result is passed as a primitive boolean, missing data reading as
                        // false. On a network error the callback is never invoked.
                        customerApplyExist.isExist(Boolean.TRUE.equals(booleanBaseResponse.getData()));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Receives whether a customer-service request already exists for the operator, order and
     * bizType.
     */
    interface CustomerApplyExist {
        void isExist(boolean flag);
    }

    /**
     * Receives the order number, the bizType and the string data returned by the create request.
     */
    interface CustomerApplyCreateCallback {
        void onCreate(String orderNo, int bizType, String chatId);
    }

    /**
     * Receives the group record, which may be null.
     */
    interface GroupFindCallback {
        void onGroupFind(GroupFindBean data);
    }

    /**
     * Receives the group's member list as returned by UserManager.
     */
    interface GetWOWNOWIMUserCallBack {
        void onGetWOWNOWIMUser(List<WNIMGroupMemberBean> memberBeans);
    }

    /**
     * Loads the merchant-side order data, from the cache if present, then sends the create
     * request. For bizType 2, 3 and 5 it first fetches rider info fresh, not from mRiderInfoBean,
     * and sends the rider fields. Other types send null for them.
     */
    private void customerApplyCreate(String orderNo, int bizType, String chatId, CustomerApplyCreateCallback listener) {
        userMerchantQueryByOrderNo(orderNo, wnimMerchantBean -> {
            long finalOrderTime;
            if (wnimMerchantBean.getOrderTime() != null) {
                // orderTime arrives as text and is parsed as epoch-style milliseconds. A
                // non-numeric value throws NumberFormatException inside this callback, and no
                // request is sent. A missing value is sent as 0.
                finalOrderTime = Long.parseLong(wnimMerchantBean.getOrderTime());
            } else {
                finalOrderTime = 0L;
            }

            if (bizType == 2 || bizType == 3 || bizType == 5) {
                WNIMMessageLoader.Companion
                        .getInstance()
                        .riderInfoByOrderNo(orderNo)
                        .subscribe(new Observer<BaseResponse<RiderInfoBean>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                mDisposables.add(d);
                            }

                            @Override
                            public void onNext(BaseResponse<RiderInfoBean> riderInfoBeanBaseResponse) {

                                // Null user, merchant, rider and receiver fields are sent as empty
                                // strings. A null rider response sends all four rider fields
                                // empty. The chat id string must be numeric, or Long.parseLong
                                // throws before the request is built.
                                WNIMMessageLoader.Companion
                                        .getInstance()
                                        .customerApplyCreate(
                                                orderNo,
                                                finalOrderTime,
                                                wnimMerchantBean.getUserOperatorNo() == null ? "" : wnimMerchantBean.getUserOperatorNo(),
                                                wnimMerchantBean.getUserName() == null ? "" : wnimMerchantBean.getUserName(),
                                                wnimMerchantBean.getUserMobile() == null ? "" : wnimMerchantBean.getUserMobile(),
                                                wnimMerchantBean.getHeadUrl() == null ? "" : wnimMerchantBean.getHeadUrl(),
                                                wnimMerchantBean.getMerchantNo() == null ? "" : wnimMerchantBean.getMerchantNo(),
                                                wnimMerchantBean.getMerchantName() == null ? "" : wnimMerchantBean.getMerchantName(),
                                                wnimMerchantBean.getMerchantMobile() == null ? "" : wnimMerchantBean.getMerchantMobile(),
                                                "",
                                                riderInfoBeanBaseResponse.getData() != null && riderInfoBeanBaseResponse.getData().getRiderNo() != null ? riderInfoBeanBaseResponse.getData().getRiderNo() : "",
                                                riderInfoBeanBaseResponse.getData() != null && riderInfoBeanBaseResponse.getData().getRiderName() != null ? riderInfoBeanBaseResponse.getData().getRiderName() : "",
                                                riderInfoBeanBaseResponse.getData() != null && riderInfoBeanBaseResponse.getData().getRiderHeadUrl() != null ? riderInfoBeanBaseResponse.getData().getRiderHeadUrl() : "",
                                                riderInfoBeanBaseResponse.getData() != null && riderInfoBeanBaseResponse.getData().getRiderPhone() != null ? riderInfoBeanBaseResponse.getData().getRiderPhone() : "",
                                                wnimMerchantBean.getReceiverName() == null ? "" : wnimMerchantBean.getReceiverName(),
                                                wnimMerchantBean.getReceiverMobile() != null ? wnimMerchantBean.getReceiverMobile() : "",
                                                bizType,
                                                ChatManager.getInstance().lang,
                                                System.currentTimeMillis(),
                                                Long.parseLong(chatId)
                                        ).subscribe(new Observer<BaseResponse<String>>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                                mDisposables.add(d);
                                            }

                                            @Override
                                            public void onNext(BaseResponse<String> stringBaseResponse) {
                                                if (listener != null) {
                                                    // The string data from the response is passed as the
                                                    // chat id argument. All shown callers ignore it
                                                    // except through their own flow.
                                                    listener.onCreate(orderNo, bizType, stringBaseResponse.getData());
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

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {

                // Outside bizType 2, 3 and 5 the four rider fields are sent as null rather than
                // empty strings.
                WNIMMessageLoader.Companion
                        .getInstance()
                        .customerApplyCreate(
                                orderNo,
                                finalOrderTime,
                                wnimMerchantBean.getUserOperatorNo() == null ? "" : wnimMerchantBean.getUserOperatorNo(),
                                wnimMerchantBean.getUserName() == null ? "" : wnimMerchantBean.getUserName(),
                                wnimMerchantBean.getUserMobile() == null ? "" : wnimMerchantBean.getUserMobile(),
                                wnimMerchantBean.getHeadUrl() == null ? "" : wnimMerchantBean.getHeadUrl(),
                                wnimMerchantBean.getMerchantNo() == null ? "" : wnimMerchantBean.getMerchantNo(),
                                wnimMerchantBean.getMerchantName() == null ? "" : wnimMerchantBean.getMerchantName(),
                                wnimMerchantBean.getMerchantMobile() == null ? "" : wnimMerchantBean.getMerchantMobile(),
                                "",
                                null,
                                null,
                                null,
                                null,
                                wnimMerchantBean.getReceiverName() == null ? "" : wnimMerchantBean.getReceiverName(),
                                wnimMerchantBean.getReceiverMobile() == null ? "" : wnimMerchantBean.getReceiverMobile(),
                                bizType,
                                ChatManager.getInstance().lang,
                                System.currentTimeMillis(),
                                Long.parseLong(chatId)
                        )
                        .subscribe(new Observer<BaseResponse<String>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                mDisposables.add(d);
                            }

                            @Override
                            public void onNext(BaseResponse<String> stringBaseResponse) {
                                if (listener != null) {
                                    listener.onCreate(orderNo, bizType, stringBaseResponse.getData());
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
        });
    }

    /**
     * The cache is returned for any order number. The callback must be non-null, because both
     * paths call it directly. A null response is passed on and leaves the cache empty.
     */
    private void userMerchantQueryByOrderNo(String orderNo, MerchantQueryByOrderNo merchantQueryByOrderNo) {
        if (mWNIMMerchantBean != null) {
            merchantQueryByOrderNo.onQuery(mWNIMMerchantBean);
            return;
        }
        SharePreferenceUtils.getInstance().getOperatorNoWN();
        WNIMMessageLoader.Companion
                .getInstance()
                .userMerchantQueryByOrderNo(orderNo)
                .subscribe(new Observer<BaseResponse<WNIMMerchantBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(BaseResponse<WNIMMerchantBean> wnimMerchantBeanBaseResponse) {
                        WNIMMerchantBean merchantInfo = wnimMerchantBeanBaseResponse.getData();
                        mWNIMMerchantBean = merchantInfo;
                        merchantQueryByOrderNo.onQuery(merchantInfo);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Makes one header entry with the customer label for each member whose id is not in
     * roleMessageMemberIds. A null id list skips nobody.
     */
    private List<TitleHeaderBean> buildHeaderBeans(List<WNIMGroupMemberBean> memberBeans, List<String> roleMessageMemberIds) {
        List<TitleHeaderBean> list = new ArrayList<>();
        for (WNIMGroupMemberBean item : memberBeans) {
            if ((roleMessageMemberIds != null && roleMessageMemberIds.contains(item.getMemberId())) || item == null) {
                continue;
            }
            list.add(new TitleHeaderBean(0, item.getAvatar(), mView.getContext().getResources().getString(R.string.im_header_type_customer)));
        }
        return list;
    }

    @Override
    public void clearAtFeed() {
        if (mAtMap != null) {
            mAtMap.clear();
        }
    }

    /**
     * Returns the field itself, so callers see and can change the same map that clearAtFeed
     * empties.
     */
    @Override
    public Map<String, String> getChatAtMembers() {
        return mAtMap;
    }

    @Override
    public void onChatAtMember() {

    }

    /**
     * Stored only; ackMessage reads it each time a message would be acknowledged.
     */
    @Override
    public void setGroupAck(boolean showAckRead) {
        this.mShowAckRead = showAckRead;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void handleAt() {
        if (mAtMap == null || mAtMap.isEmpty()) {
            return;
        }
        List<String> contents = new ArrayList<>();
        for (Map.Entry<String, String> entry : mAtMap.entrySet()) {
            if (entry.getValue() == null || TextUtils.isEmpty(entry.getValue())) {
                continue;
            }
            contents.add("@".concat(entry.getValue()));
        }
        if (contents.isEmpty()) {
            return;
        }
        if (mView != null) {
            mView.insertInAt(contents);
        }
    }

    /**
     * When group read acks are off, no read receipt is sent for any message in this chat.
     */
    @Override
    protected void ackMessage(BMXMessage bean) {
        if (!mShowAckRead) return;
        super.ackMessage(bean);
    }

    @Override
    public void onGroupAck(BMXMessage bean) {
        if (bean == null) {
            return;
        }
        if (mMemberIdList != null) {
            mMemberIdList.isEmpty();
        }
    }


    /**
     * Always reports that a message is not part of the current session.
     */
    @Deprecated
    @Override
    protected boolean isCurrentSession(BMXMessage msg) {
        return false;
    }

    private void syncGroupMember(GroupInfo groupInfo, long mkUserId) {
    }
}
