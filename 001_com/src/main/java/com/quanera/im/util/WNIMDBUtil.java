/*
 * Keeps local chat, message and translation tables in step with the server, running every database
 * access as a task on one shared thread pool and returning results through callbacks. init must
 * run first, because it sets the context and creates the executor all other methods submit to. The
 * two list loaders read a local page, delete duplicate rows, compare sequences with the chat's
 * stored last-message data and, on a gap, fetch offline messages, store them and rerun until
 * nothing is missing or a retry cap is hit. Delivered pages trigger an ack and unread reset; chat
 * methods merge server or message data into WNChat rows and raise IMEvent notifications.
 */
package com.quanera.im.util;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.chaos.keep.alive.common.protobuf.C2cMessageAckRequest;
import com.chaos.keep.alive.common.protobuf.C2gMessageAckRequest;
import com.chaos.keep.alive.common.protobuf.Command;
import com.chaos.net_utils.net.BaseListData;
import com.chaos.net_utils.net.BaseResponse;
import com.chaos.rpc.RpcService;
import com.chaos.rpc.WNIMMessageLoader;
import com.chaos.rpc.bean.GroupLastMessageBean;
import com.chaos.rpc.bean.WNIMChatBean;
import com.chaos.rpc.bean.WNIMChatCreateBean;
import com.chaos.rpc.bean.WNIMOfflineMsgBean;
import com.fenmemex.im.common.IMEvent;
import com.quanera.im.db.RoomDBHelper;
import com.quanera.im.db.SendStatus;
import com.quanera.im.db.WNChat;
import com.quanera.im.db.WNIMMessage;
import com.quanera.im.db.WNIMMessageTranslate;
import com.quanera.im.tcp.BizType;
import com.quanera.im.tcp.MessageRequest;
import com.quanera.im.tcp.MessageType;
import com.quanera.im.tcp.WOWNOWIMClient;

import im.manager.IMServiceManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

import top.maxim.im.common.utils.SharePreferenceUtils;

/**
 * All state here is static and shared by every caller. Each public method returns at once; its
 * work runs later on a pool thread, so results only arrive through the callback.
 */
public class WNIMDBUtil {
    /**
     * Upper bound on server syncs that one findIMMessageList chain may start before it gives up
     * and delivers what is cached. With 5, the chain can fetch at most five times; the next check
     * sees the counter at 5, delivers the current page and resets the counter.
     */
    private static final int fetchAndStoreOfflineMessagesMaxCount = 5;
    /**
     * Counter for the limit above. It is shared by all chats and all callers, raised before each
     * fetch, reset to 0 when a caller passes isInit true or when the limit is reached.
     */
    public static int fetchAndStoreOfflineMessagesCount = 0;
    /**
     * Same cap and counter, kept separately for findIMMessageListBefore, so paging back through
     * history does not use up the attempts of the newest-page loader and vice versa.
     */
    private static final int fetchAndStoreOfflineMessagesMaxCountBefore = 5;
    public static int fetchAndStoreOfflineMessagesCountBefore = 0;
    /**
     * Set by init and read by every task to reach the database through RoomDBHelper. Until init
     * has run it is null and the executor below does not exist.
     */
    public static Context mContext;
    /**
     * Executor behind every method in this class; tasks submitted to it run in parallel, so two
     * calls made in order may finish in either order.
     */
    public static ThreadPoolExecutor mThreadPoolExecutor;

    public static void init(Context context) {
        mContext = context;
        // A repeated init keeps the existing executor but still replaces mContext with the newer
        // context.
        if (mThreadPoolExecutor == null) {
            // Zero core threads, no upper thread limit and a SynchronousQueue, so each task is
            // handed straight to an idle thread or a new one is made; nothing waits in a queue.
            // Idle threads exit after 20 seconds. The okhttp factory names threads "WNIMDB
            // Dispatcher" and, with false, makes them non-daemon.
            mThreadPoolExecutor = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                    20, TimeUnit.SECONDS,
                    new SynchronousQueue(), Util.threadFactory("WNIMDB Dispatcher", false));
        }

        // Opens the database on a pool thread so the first real query does not pay that cost on
        // the caller's thread.
        mThreadPoolExecutor.execute(() -> {
            RoomDBHelper.getDatabaseInstance(context);
        });
    }

    /**
     * Passes the chat's stored message with the highest sequence, or null when the chat has none,
     * to the callback on a pool thread. Both branches forward the query result unchanged.
     */
    public static void findMessageWithMaxSeq(MessageRequest messageRequest, GetCallBack getCallBack) {
        mThreadPoolExecutor.execute(() -> {
            WNIMMessage wnimMessage = RoomDBHelper.getDatabaseInstance(mContext).getWNIMMessageDto()
                    .findMessageWithMaxSeq(messageRequest.getChatId());
            if (wnimMessage != null) {
                if (getCallBack != null) {
                    getCallBack.result(wnimMessage);
                }
            } else {
                if (getCallBack != null) {
                    getCallBack.result(null);
                }
            }
        });
    }

    /**
     * Insert-or-merge keyed by chat id and message id. A new row is built from the request with
     * the given timestamp and send status, stored, and returned through the callback. For an
     * existing row only sendStatus, sequence and content are refreshed, and the callback is not
     * invoked in that branch.
     */
    public static void addIMMessage(MessageRequest messageRequest, Long timestamp, int sendStatus, GetCallBack getCallBack) {
        mThreadPoolExecutor.execute(() -> {
            WNIMMessage message = RoomDBHelper.getDatabaseInstance(mContext).getWNIMMessageDto()
                    .findMessageById(messageRequest.getChatId(), messageRequest.getMessageId());
            // A row whose messageId is null counts as absent, so it is rebuilt from the request
            // rather than merged.
            if (message == null || message.messageId == null) {
                if (IMServiceManager.mIsWOWNOWIMDebug) {
                    Log.d("addIMMessage", "addIMMessage: " + messageRequest.getMessageId());
                }
                WNIMMessage wnimMessage = new WNIMMessage();
                wnimMessage.timestamp = timestamp;
                wnimMessage.messageId = messageRequest.getMessageId();
                wnimMessage.chatId = messageRequest.getChatId();
                wnimMessage.content = messageRequest.getContent();
                wnimMessage.fromOperatorNo = messageRequest.getFromOperatorNo();
                wnimMessage.toOperatorNo = messageRequest.getToOperatorNo();
                wnimMessage.category = messageRequest.getCategory();
                wnimMessage.chatType = messageRequest.getChatType();
                wnimMessage.sendStatus = sendStatus;
                wnimMessage.sequence = messageRequest.getSequence();

                RoomDBHelper.getDatabaseInstance(mContext).getWNIMMessageDto().insertMessage(wnimMessage);
                if (getCallBack != null) {
                    getCallBack.result(wnimMessage);
                }
            } else {
                if (IMServiceManager.mIsWOWNOWIMDebug) {
                    Log.d("addIMMessage", "addIMMessage: " + messageRequest.getMessageId() + " is already exists");
                }
                // isInsert turns true only when one of the three tracked fields differs, so repeat
                // calls with the same data cause no write. Timestamp, sender, receiver and
                // category of a stored row are never changed here.
                boolean isInsert = false;
                if (message.sendStatus != sendStatus) {
                    //更新发送状态
                    message.sendStatus = sendStatus;
                    isInsert = true;
                }
                if (message.sequence != messageRequest.getSequence()) {
                    //更新sequence
                    message.sequence = messageRequest.getSequence();
                    isInsert = true;
                }
                if (!Objects.equals(message.content, messageRequest.getContent())) {
                    //更新content
                    message.content = messageRequest.getContent();
                    isInsert = true;
                }
                // insertMessage is used for both new rows and these write-backs of a found row.
                if (isInsert) {
                    RoomDBHelper.getDatabaseInstance(mContext).getWNIMMessageDto().insertMessage(message);
                }
            }
        });
    }

    /**
     * Updates a stored message after a send result. sendStatus is always replaced; the callback
     * gets the updated row. When no row matches, nothing is written and neither callback method
     * runs. Any exception in the lookup or write is reported through error with its message.
     */
    public static void findIMMessageUpdate(Long chatId, Long messageId, int status, long sequence, GetCallBack getCallBack) {
        mThreadPoolExecutor.execute(() -> {
            try {
                WNIMMessage m = RoomDBHelper.getDatabaseInstance(mContext).getWNIMMessageDto().findMessageById(chatId, messageId);
                if (IMServiceManager.mIsWOWNOWIMDebug) {
                    Log.d("WNIMDBUtil", "findIMMessageUpdate: msgId = " + messageId + ", status = " + status + ", sequence = " + sequence + ", chatId = " + (m != null ? m.chatId:""));
                }
                if (m != null) {
                    m.sendStatus = status;
                    // A sequence of 0 means the caller has no sequence to report, so the stored
                    // one is kept; for example status FAIL with sequence 0 changes only the
                    // status.
                    if (sequence != 0) {
                        m.sequence = sequence;
                    }
                    RoomDBHelper.getDatabaseInstance(mContext).getWNIMMessageDto().insertMessage(m);
                    if (getCallBack != null) {
                        getCallBack.result(m);
                    }
                }
            } catch (Exception e) {
                if (getCallBack != null) {
                    getCallBack.error(e.getMessage());
                }
            }
        });
    }

    /**
     * Loads the newest page of a chat and repairs gaps before delivering it. Case 1 compares the
     * newest confirmed local message with the chat's stored last message id; Case 2 looks for
     * holes in the page's sequences; Case 3 checks whether a short page is missing older history.
     * Each case that fetches reruns this method after storing, with pageSizeFetch as the page
     * size, so the callback gets one final list unless a fetch fails, when it gets error and then
     * the cached list.
     */
    public static void findIMMessageList(Long chatId, int pageSize, int pageSizeFetch, boolean isInit, GetCallBack getCallBack) {
        // Reset happens on the caller's thread before the task is queued, so a fresh open of a
        // chat gets the full five sync attempts while the method's own reruns pass false and keep
        // counting.
        if (isInit) {
            fetchAndStoreOfflineMessagesCount = 0;
        }

        mThreadPoolExecutor.execute(() -> {

            // The page is treated as newest first: index 0 is the most recent message, as the Case
            // 1 pick and the continuity check both assume.
            List<WNIMMessage> allList = RoomDBHelper.getDatabaseInstance(mContext)
                    .getWNIMMessageDto().findMessageByChatId(chatId, pageSize);
            if (IMServiceManager.mIsWOWNOWIMDebug) {
                StringBuilder s = new StringBuilder();
                for (WNIMMessage im : allList) {
                    s.append("id:").append(im.messageId).
                            append(",seq:").append(im.sequence).
                            append(",status:").append(im.sendStatus).append("; ");
                }
                Log.d("WNIMDBUtil", "findIMMessageList-chatId: " + chatId + ", pageSize: " + pageSize +
                    ", pageSizeFetch: " + pageSizeFetch + ", list: " + allList.size() + ", data: " + s);
            }
            //过滤messageId相同的数据
            boolean isExecutedSql = filterSameMessageId(allList, "findIMMessageList");
            if (isExecutedSql) {
                //使用递归再次调用
                findIMMessageList(chatId, pageSize, pageSizeFetch, false, getCallBack);
                return;
            }

            // Both values come from the chat row: lastMessageId and lastMessageSequence describe
            // the newest message the server reported for the chat. A missing row or an exception
            // while reading it leaves both at 0.
            long serviceLastMessageId = 0;
            long serviceLastSequence = 0;
            WNChat lastWNChat = null;
            try {
                lastWNChat = RoomDBHelper.getDatabaseInstance(mContext).getWNChatDto()
                        .findChatById(String.valueOf(chatId));
                if (lastWNChat == null) {
                    serviceLastMessageId = 0;
                } else {
                    serviceLastMessageId = lastWNChat.lastMessageId;
                }
                if (lastWNChat != null) {
                    serviceLastSequence = lastWNChat.lastMessageSequence;
                } else {
                    serviceLastSequence = 0;
                }
            } catch (Exception e) {
            }
            // Without a chat row the chat is assumed to be single; chatType later selects the
            // single or group offline endpoint in fetchAndStoreOfflineMessages.
            int chatType;
            if (lastWNChat == null) {
                chatType = WNIMMessageLoader.ChatType.SINGLE_CHAT.getType();
            } else {
                chatType = lastWNChat.type;
            }
            if (IMServiceManager.mIsWOWNOWIMDebug) {
                Log.d("WNIMDBUtil", "findIMMessageList-最新离线消息-serviceLastMessageId:" + serviceLastMessageId + ", serviceLastSequence:" + serviceLastSequence + "，chatType:" + chatType);
            }
            // A server last id of 0 means there is no reference point, so no case below runs and
            // the local page is delivered as it stands.
            if (serviceLastMessageId == 0) {
                //服务端无返回
            } else {
                Long startMessageId = 0L;
                Long lastSequence = 0L;
                if (allList != null && !allList.isEmpty()) {
                    // Starts at the newest message and takes the first one with SUCCESS status; if
                    // none qualifies the newest message is kept whatever its status. Its id and
                    // sequence become the local reference for Case 1.
                    WNIMMessage lastWNIMMessage = allList.get(0);
                    for (int i = 0; i < allList.size(); i++) {
                        WNIMMessage wnimMessage = allList.get(i);
                        if (wnimMessage.sendStatus == SendStatus.SUCCESS.getValue()) {
                            lastWNIMMessage = wnimMessage;
                            break;
                        }
                    }

                    //找到状态为成功的列表中的最新发送消息
                    if (lastWNIMMessage != null) {
                        startMessageId = lastWNIMMessage.messageId;
                        lastSequence = lastWNIMMessage.sequence;
                    }
                }

                //Case1.判断是否需要重新同步数据
                if (IMServiceManager.mIsWOWNOWIMDebug) {
                    Log.d("WNIMDBUtil", "findIMMessageList-Case1.本地缓存最新消息id-lastWNIMMessageId：" + startMessageId +
                            ", lastSequence:" + lastSequence +
                            " 比对最新离线消息id-serviceLastMessageId：" + serviceLastMessageId);
                }
                //本地sequence大于服务端sequence时，清空本地数据后重新拉取
                if (IMServiceManager.mFixMessageSeqBiggerServer && lastSequence != 0 && serviceLastSequence != 0) {
                    if (lastSequence > serviceLastSequence) {
                        if (IMServiceManager.mIsWOWNOWIMDebug) {
                            Log.d("WNIMDBUtil", "findIMMessageList-Case1.本地缓存最新消息sequence异常(lastSequence:" + lastSequence + ", serviceLastSequence:"+ serviceLastSequence +")，清空本地数据，重新拉取");
                        }
                        // If the delete throws, the exception is dropped and the method goes on to
                        // the normal id comparison below.
                        try {
                            //清空本地数据
                            RoomDBHelper.getDatabaseInstance(mContext).getWNIMMessageDto().deleteMessageByChatId(chatId);
                            //重新拉取
                            findIMMessageList(chatId, pageSizeFetch, pageSizeFetch, false, getCallBack);
                            return;
                        } catch (Exception e) {

                        }
                    }
                }
                // Both sides are Long here, so equals compares values. Example: newest confirmed
                // local id 500 against the chat's 520 means newer messages exist on the server, so
                // a fetch runs from the local sequence up to the chat's sequence.
                if (!Objects.equals(startMessageId, serviceLastMessageId)) {  //有新的离线消息，开始同步数据
                    if (IMServiceManager.mIsWOWNOWIMDebug) {
                        Log.d("WNIMDBUtil", "findIMMessageList-Case1.有新离线消息，开始同步数据-startMessageId：" + startMessageId + ",endMessageId:" + serviceLastMessageId);
                    }
                    // When the cap is reached the cached page is delivered as is and the counter
                    // is reset so the next load starts over.
                    if (fetchAndStoreOfflineMessagesCount >= fetchAndStoreOfflineMessagesMaxCount) {
                        if (IMServiceManager.mIsWOWNOWIMDebug) {
                            Log.d("WNIMDBUtil", "findIMMessageList-Case1.有新离线消息，达到最大同步次数，不再继续同步数据，返回现有数据");
                        }
                        if (getCallBack != null) {
                            getCallBack.result(allList);
                        }
                        fetchAndStoreOfflineMessagesCount = 0;
                        return;
                    }
                    fetchAndStoreOfflineMessagesCount++;
                    // On a non-null result the new rows are in the table, so the method reruns to
                    // read them; a null result means the server had nothing, and the cached page
                    // is delivered. These callbacks run on an RxJava io thread, and the rerun
                    // moves work back onto the pool.
                    fetchAndStoreOfflineMessages(chatType, chatId, lastSequence, serviceLastSequence, pageSizeFetch, new GetCallBack() {
                        @Override
                        public void result(Object object) {
                            if (object == null) {
                                if (IMServiceManager.mIsWOWNOWIMDebug) {
                                    Log.d("WNIMDBUtil", "findIMMessageList-Case1.有新离线消息，开始同步数据-同步数据完成，但没有拉取到数据");
                                }
                                if (getCallBack != null) {
                                    getCallBack.result(allList);
                                }
                                return;
                            }
                            if (IMServiceManager.mIsWOWNOWIMDebug) {
                                Log.d("WNIMDBUtil", "findIMMessageList-Case1.有新离线消息，开始同步数据-同步数据完成，重新查询本地缓存");
                            }
                            findIMMessageList(chatId, pageSizeFetch, pageSizeFetch, false, getCallBack);
                        }

                        @Override
                        public void error(String msg) {
                            if (IMServiceManager.mIsWOWNOWIMDebug) {
                                Log.d("WNIMDBUtil", "findIMMessageList-Case1.有新离线消息，开始同步数据-同步数据失败：" + msg);
                            }
                            // On failure the caller is told twice: first error with the message,
                            // then result with the cached page, so a screen can show old data next
                            // to the error.
                            if (getCallBack != null) {
                                getCallBack.error(msg);
                                getCallBack.result(allList);
                            }
                        }
                    });
                    return;
                } else {  //无新的离线消息
                    if (allList == null || allList.isEmpty()) {
                        if (IMServiceManager.mIsWOWNOWIMDebug) {
                            Log.d("WNIMDBUtil", "findIMMessageList-空列表不需要同步数据，返回");
                        }
                        getCallBack.result(allList);
                        return;
                    }
                    //Case2.检查列表是否有连续的sequence
                    if (IMServiceManager.mIsWOWNOWIMDebug) {
                        Log.d("WNIMDBUtil", "findIMMessageList-Case2.检查列表是否连续sequence-数据：" + allList.get(0).messageId + "到" + allList.get(allList.size()-1).messageId);
                    }
                    // Reached only when the newest confirmed id matches the chat's last id. The
                    // returned message is the one whose predecessor sequence is absent from the
                    // page; its sequence becomes the upper bound of the fetch below, with 0 as the
                    // lower bound.
                    Pair<Boolean, WNIMMessage> isContinuousBeanPair = checkWNIMMessageListIsContinuous(allList, "findIMMessageList-Case2.检查列表是否连续sequence");
                    //sequence是从1开始的，所以到1都是连续的
                    if (!isContinuousBeanPair.first) {
                        WNIMMessage isContinuousMessage = isContinuousBeanPair.second;
                        if (IMServiceManager.mIsWOWNOWIMDebug) {
                            Log.d("WNIMDBUtil", "findIMMessageList-case2.sequence不连续，存在遗漏消息，开始同步数据-endMessageId:" + isContinuousMessage.messageId);
                        }
                        if (fetchAndStoreOfflineMessagesCount >= fetchAndStoreOfflineMessagesMaxCount) {
                            if (IMServiceManager.mIsWOWNOWIMDebug) {
                                Log.d("WNIMDBUtil", "findIMMessageList-case2.sequence不连续，存在遗漏消息，达到最大同步次数，不再继续同步数据，返回现有数据");
                            }
                            if (getCallBack != null) {
                                getCallBack.result(allList);
                            }
                            fetchAndStoreOfflineMessagesCount = 0;
                            return;
                        }
                        fetchAndStoreOfflineMessagesCount++;
                        // Lower bound 0 and the gap message's sequence as upper bound; with page
                        // 1, pageSizeFetch rows and descending sort, the server returns the newest
                        // messages at or below that point.
                        fetchAndStoreOfflineMessages(chatType, chatId, 0l, isContinuousMessage.sequence, pageSizeFetch, new GetCallBack() {
                            @Override
                            public void result(Object object) {
                                if (object == null) {
                                    if (IMServiceManager.mIsWOWNOWIMDebug) {
                                        Log.d("WNIMDBUtil", "findIMMessageList-case2.sequence不连续，存在遗漏消息，开始同步数据-同步数据完成，但没有拉取到数据");
                                    }
                                    if (getCallBack != null) {
                                        getCallBack.result(allList);
                                    }
                                    return;
                                }
                                if (IMServiceManager.mIsWOWNOWIMDebug) {
                                    Log.d("WNIMDBUtil", "findIMMessageList-case2.sequence不连续，存在遗漏消息，开始同步数据-同步数据完成，重新查询本地缓存");
                                }
                                findIMMessageList(chatId, pageSizeFetch, pageSizeFetch, false, getCallBack);
                            }

                            @Override
                            public void error(String msg) {
                                if (IMServiceManager.mIsWOWNOWIMDebug) {
                                    Log.d("WNIMDBUtil", "findIMMessageList-case2.不连续，存在遗漏消息，开始同步数据-同步数据失败：" + msg);
                                }
                                if (getCallBack != null) {
                                    getCallBack.error(msg);
                                    getCallBack.result(allList);
                                }
                            }
                        });
                        return;
                    }

                    //Case3.判断缓存列表数是否小于翻页数且第一条的sequence不为1
                    WNIMMessage lastSuccessMessage = null;
                    // Walks from the end of the page, the oldest side, to find the oldest message
                    // with SUCCESS status; unconfirmed rows carry no reliable sequence.
                    for (int i = allList.size() - 1; i >= 0; i--) {
                        WNIMMessage wnimMessage = allList.get(i);
                        if (wnimMessage.sendStatus == SendStatus.SUCCESS.getValue()) {
                            lastSuccessMessage = wnimMessage;
                            break;
                        }
                    }
                    if (IMServiceManager.mIsWOWNOWIMDebug) {
                        Log.d("WNIMDBUtil", "findIMMessageList-Case3.判断缓存列表数:" + allList.size() + "是否小于翻页数：" + pageSize + "且第一条的sequence：" +
                                (lastSuccessMessage != null ? lastSuccessMessage.sequence : "") + " 是否不为1");
                    }
                    // Example: pageSize 20, 8 cached messages, oldest confirmed sequence 45. Since
                    // sequences start at 1, sequences 1 to 44 are not cached, so a fetch up to 45
                    // is started. A full page, or an oldest sequence of 1, skips the fetch.
                    if (allList.size() < pageSize && lastSuccessMessage != null && lastSuccessMessage.sequence != 1) {
                        if (IMServiceManager.mIsWOWNOWIMDebug) {
                            Log.d("WNIMDBUtil", "findIMMessageList-Case3.缓存列表数小于翻页数且第一条的sequence不为1，开始同步数据-endMessageId:" + lastSuccessMessage.messageId + ", sequence:" + lastSuccessMessage.sequence);
                        }
                        if (fetchAndStoreOfflineMessagesCount >= fetchAndStoreOfflineMessagesMaxCount) {
                            if (IMServiceManager.mIsWOWNOWIMDebug) {
                                Log.d("WNIMDBUtil", "findIMMessageList-Case3.缓存列表数小于翻页数且第一条的sequence不为1，达到最大同步次数，不再继续同步数据，返回现有数据");
                            }
                            if (getCallBack != null) {
                                getCallBack.result(allList);
                            }
                            fetchAndStoreOfflineMessagesCount = 0;
                            return;
                        }
                        fetchAndStoreOfflineMessagesCount++;
                        fetchAndStoreOfflineMessages(chatType, chatId, 0L, lastSuccessMessage.sequence, pageSizeFetch, new GetCallBack() {
                            @Override
                            public void result(Object object) {
                                if (object == null) {
                                    if (IMServiceManager.mIsWOWNOWIMDebug) {
                                        Log.d("WNIMDBUtil", "findIMMessageList-Case3.缓存列表数小于翻页数且第一条的sequence不为1-同步数据完成，但没有拉取到数据");
                                    }
                                    if (getCallBack != null) {
                                        getCallBack.result(allList);
                                    }
                                    return;
                                }
                                if (IMServiceManager.mIsWOWNOWIMDebug) {
                                    Log.d("WNIMDBUtil", "findIMMessageList-Case3.缓存列表数小于" + pageSize + "且第一条的sequence不为1，开始同步数据"
                                            + "缓存列表数小于翻页数且第一条的sequence不为1-同步数据完成，重新查询本地缓存");
                                }
                                findIMMessageList(chatId, pageSizeFetch, pageSizeFetch, false, getCallBack);
                            }

                            @Override
                            public void error(String msg) {
                                if (IMServiceManager.mIsWOWNOWIMDebug) {
                                    Log.d("WNIMDBUtil", "findIMMessageList-Case3.缓存列表数小于翻页数且第一条的sequence不为1-同步数据失败：" + msg);
                                }
                                if (getCallBack != null) {
                                    getCallBack.error(msg);
                                    getCallBack.result(allList);
                                }
                            }
                        });
                        return;
                    }
                }
            }
            if (IMServiceManager.mIsWOWNOWIMDebug) {
                Log.d("WNIMDBUtil", "findIMMessageList-不需要同步数据，设置未读并返回list.size:" + (allList != null? allList.size() : 0));
            }
            // The page is delivered first; the unread check then runs on the same pool thread and
            // may send an ack and reset the chat's unread count.
            getCallBack.result(allList);
            messageUnReadCheckUpdate(allList);
        });
    }

    //删除列表中messageId重复的数据，有删除时返回true
    private static boolean filterSameMessageId(List<WNIMMessage> allList, String sourceMethodName) {
        // Walks the page and deletes duplicates from the table, returning true when any row was
        // deleted so the caller re-reads. It also sets every non-SUCCESS row in the list object to
        // FAIL in memory only, so a caller that keeps this list sees no SENDING rows.
        if (IMServiceManager.mIsWOWNOWIMDebug) {
            Log.d("WNIMDBUtil", sourceMethodName + "-过滤list中messageId相同的数据");
        }
        List<WNIMMessage> listTempSame = null;
        if (allList != null && !allList.isEmpty()) {
            List<WNIMMessage> listTemp = new ArrayList<>();
            for (WNIMMessage wnimMessage : allList) {
                // Rows without a positive messageId are neither kept nor deleted; they are simply
                // ignored by the duplicate check.
                if (wnimMessage.messageId != null && wnimMessage.messageId > 0) {
                    if (wnimMessage.sendStatus != SendStatus.SUCCESS.getValue()) {
                        //修正发送状态不是成功的数据存在不正常的发送中状态情况
                        wnimMessage.sendStatus = SendStatus.FAIL.getValue();
                    }
                    //排除messageId相同的数据
                    if (!listTemp.isEmpty()) {
                        // Each new row is compared with every row kept so far. Example: page order
                        // A(id 7), B(id 7): A is kept first, B matches, and A, the earlier copy,
                        // is added for deletion while B is skipped.
                        boolean isExit = false;
                        for (WNIMMessage wnimTempMessage : listTemp) {
                            if (Objects.equals(wnimTempMessage.messageId, wnimMessage.messageId)) {
                                isExit = true;
                                if (listTempSame == null) {
                                    listTempSame = new ArrayList<>();
                                }
                                // With three copies of one id, the first copy is matched by both
                                // later copies and is added to the delete list twice.
                                listTempSame.add(wnimTempMessage);
                            }
                        }
                        //存在相同的数据
                        if (isExit) {
                            continue;
                        }
                    }
                    listTemp.add(wnimMessage);
                }
            }
        }
        if (listTempSame != null) {
            if (IMServiceManager.mIsWOWNOWIMDebug) {
                StringBuilder si = new StringBuilder();
                for (WNIMMessage im : listTempSame) {
                    si.append("messageId:").append(im.messageId).append(",sequence:").append(im.sequence).append(",content:").append(im.content).append("|");
                }
                if (IMServiceManager.mIsWOWNOWIMDebug) {
                    Log.d("WNIMDBUtil", sourceMethodName + "-删除list中messageId相同的数据-重新执行查询-需要排查！！-listTempSame: " + si);
                }
            }
            // The delete runs on the calling pool thread before the method returns true.
            RoomDBHelper.getDatabaseInstance(mContext).getWNIMMessageDto().deleteMessage(listTempSame);
            return true;
        }
        return false;
    }


    //检测List是否连续，不连续时Pair的second中返回不连续的那条数据
    private static Pair<Boolean, WNIMMessage> checkWNIMMessageListIsContinuous(List<WNIMMessage> allList, String sourceMethodName) {
        // Reports whether the page, newest first, has consecutive sequences. For each row except
        // the last, it looks anywhere in the page for sequence minus one; the first row whose
        // predecessor is missing makes the result false and is returned as second. Otherwise
        // second stays null.
        boolean isContinuous = true;
        WNIMMessage checkContinuousMessage = null;
        if (allList != null && !allList.isEmpty() && allList.size() > 1) {  //0跟1的情况就不必检查连续了
            //由于allList是从最新的消息开始计算的，所以i起始为0，例如[2,3,4,5,6,7] 0跟1，1跟2需要判断不连续
            for (int i = 0; i < allList.size(); i++) {
                // The last row is the oldest in the page, and its predecessor is expected to sit
                // outside the page, so it is never checked.
                if (i + 1 == allList.size()) {
                    //到列表最后就不需要计算
                    break;
                }
                WNIMMessage wnimMessage = allList.get(i);
                // SENDING and FAIL rows may carry no server sequence, so they are skipped and
                // cannot flag a gap.
                if (wnimMessage.sendStatus == SendStatus.SENDING.getValue() || wnimMessage.sendStatus == SendStatus.FAIL.getValue()) {
                    //发送中或者发送失败，数据不准确
                    continue;
                }
                long keySequence = wnimMessage.sequence;
                // Sequences begin at 1, so a row with sequence 1 has no predecessor and everything
                // after it counts as continuous; the loop stops here with true.
                if (keySequence == 1) {
                    if (IMServiceManager.mIsWOWNOWIMDebug) {
                        Log.d("WNIMDBUtil", sourceMethodName + "-检查到sequence为1，认为是连续的，结束检查");
                    }
                    break;
                }
                boolean isExit = false;
                // Example: page sequences 7, 6, 4, 3. Row 7 finds 6; row 6 looks for 5, finds
                // none, so the result is false and the row with sequence 6 is returned.
                for (int j = 0; j < allList.size(); j++) {
                    WNIMMessage wnimMessageTemp = allList.get(j);
                    if (wnimMessageTemp.sequence == keySequence - 1) {
                        isExit = true;
                        break;
                    }
                }
                if (!isExit) {
                    isContinuous = false;

                    // This neighbour is used only for the debug log; because the loop breaks
                    // before the last index, i plus one is always inside the list here.
                    WNIMMessage endWNIMMessage = wnimMessage;
                    if (i + 1 < allList.size()) {
                        endWNIMMessage = allList.get(i + 1);
                    } else {
                        endWNIMMessage = wnimMessage;
                    }
                    if (IMServiceManager.mIsWOWNOWIMDebug) {
                        Log.d("WNIMDBUtil", sourceMethodName + "-存在消息的sequence不连续-区间是-id:" + wnimMessage.messageId + ", sequence: " + wnimMessage.sequence +
                                " 到 id:" + endWNIMMessage.messageId + "sequence: " + endWNIMMessage.sequence);
                    }
                    checkContinuousMessage = wnimMessage;
                    break;
                }
            }
        }
        return new Pair<>(isContinuous, checkContinuousMessage);
    }

    // 拉取部分数据并存入数据库
    private static void fetchAndStoreOfflineMessages(int chatType, Long chatId, Long startSequence, Long endSequence, int pageSizeFetch, GetCallBack getCallBack) {
        // Fetches one page of a chat's messages between two sequences from the server and stores
        // each one as SUCCESS. The callback gets the raw server list when it is non-empty, null
        // when it is empty, or error with the throwable's message on failure. All three arrive on
        // an RxJava io thread, not on the pool.
        Observer<BaseResponse<BaseListData<WNIMOfflineMsgBean>>> observer = new Observer<BaseResponse<BaseListData<WNIMOfflineMsgBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponse<BaseListData<WNIMOfflineMsgBean>> response) {
                // The list passed on to the caller is the one from the response, including any
                // entries skipped by the filter below.
                List<WNIMOfflineMsgBean> list = response.getData().getList();
                if (!list.isEmpty()) {
                    if (IMServiceManager.mIsWOWNOWIMDebug) {
                        Log.d("WNIMDBUtil", "fetchAndStoreOfflineMessages: " + list.size() + ", start:" + list.get(0).getMessageId() + ", end:" + list.get(list.size() - 1).getMessageId());
                    }
                    for (WNIMOfflineMsgBean wnimOfflineMsgBean : list) {
                        // Entries lacking a real message id or chat id cannot be matched to a row,
                        // so they are not stored.
                        if (wnimOfflineMsgBean.getMessageId() == null || wnimOfflineMsgBean.getMessageId() == 0 ||
                                wnimOfflineMsgBean.getChatId() == null || wnimOfflineMsgBean.getChatId() == 0) {
                            continue;
                        }
                        WNIMMessage wnimMessage = new WNIMMessage();
                        wnimMessage.timestamp = wnimOfflineMsgBean.getTimestamp();
                        wnimMessage.messageId = wnimOfflineMsgBean.getMessageId();
                        wnimMessage.chatId = wnimOfflineMsgBean.getChatId();
                        wnimMessage.content = wnimOfflineMsgBean.getContent();
                        wnimMessage.fromOperatorNo = wnimOfflineMsgBean.getFromOperatorNo();
                        // The receiver is kept only for single chats; group messages are stored
                        // with toOperatorNo unset.
                        if (chatType == MessageRequest.ChatType.SINGLE.getValue()) {
                            wnimMessage.toOperatorNo = wnimOfflineMsgBean.getToOperatorNo();
                        }
                        // A missing category is stored as TEXT so the row always has a category.
                        wnimMessage.category = wnimOfflineMsgBean.getCategory() == null ? MessageRequest.Category.TEXT.getValue() : wnimOfflineMsgBean.getCategory();
                        wnimMessage.chatType = chatType;
                        wnimMessage.sendStatus = SendStatus.SUCCESS.getValue();
                        wnimMessage.sequence = wnimOfflineMsgBean.getSequence();

                        // Each entry is checked against the table one by one, so entries that are
                        // already cached are merged instead of duplicated.
                        WNIMMessage message = RoomDBHelper.getDatabaseInstance(mContext).getWNIMMessageDto().findMessageById(wnimOfflineMsgBean.getChatId(), wnimOfflineMsgBean.getMessageId());
                        if (message == null || message.messageId == null) {
                            RoomDBHelper.getDatabaseInstance(mContext).getWNIMMessageDto().insertMessage(wnimMessage);
                        } else {
                            //已存在时只修正发送状态和sequence
                            boolean isInsert = false;
                            if (message.sendStatus != SendStatus.SUCCESS.getValue()) {
                                message.sendStatus = SendStatus.SUCCESS.getValue();
                                isInsert = true;
                            }
                            if (!Objects.equals(message.sequence, wnimOfflineMsgBean.getSequence())) {
                                message.sequence = wnimOfflineMsgBean.getSequence();
                                isInsert = true;
                            }
                            if (isInsert) {
                                RoomDBHelper.getDatabaseInstance(mContext).getWNIMMessageDto().insertMessage(message);
                            }
                        }
                    }
                    if (getCallBack != null) {
                        if (IMServiceManager.mIsWOWNOWIMDebug) {
                            Log.d("WNIMDBUtil", "fetchAndStoreOfflineMessages-成功拉取离线缓存数据和缓存");
                        }
                        // A non-null list tells the loaders to re-read the table, even if every
                        // entry was skipped or already matched.
                        getCallBack.result(list);
                    }
                } else {
                    if (IMServiceManager.mIsWOWNOWIMDebug) {
                        Log.d("WNIMDBUtil", "fetchAndStoreOfflineMessages: 离线消息列表为空，直接返回");
                    }
                    if (getCallBack != null) {
                        // null is the loaders' signal that the server had nothing, so they deliver
                        // the cached page instead of rerunning.
                        getCallBack.result(null);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getCallBack != null) {
                    getCallBack.error(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        };
        // Single chats use the c2c endpoint and everything else the c2g one, both with page 1,
        // pageSizeFetch rows and descending order, passing the current user number and device id.
        // subscribeOn and observeOn both use the io scheduler, so the observer runs there.
        if (chatType == WNIMMessageLoader.ChatType.SINGLE_CHAT.getType()) {
            WNIMMessageLoader.Companion.getInstance().c2cOfflineMsgSequence(chatId, startSequence, endSequence,
                            SharePreferenceUtils.getInstance().getUserNo(), IMServiceManager.mDeviceId, 1, pageSizeFetch, WNIMMessageLoader.Sort.DESC)
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(observer);
        } else {
            WNIMMessageLoader.Companion.getInstance().c2gOfflineMsgSequence(chatId, startSequence, endSequence,
                            SharePreferenceUtils.getInstance().getUserNo(), IMServiceManager.mDeviceId, 1, pageSizeFetch, WNIMMessageLoader.Sort.DESC)
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(observer);
        }
    }

    /**
     * Finds the newest message sent by someone else and, if it is newer than the chat's stored
     * lastUnReadMessageId, records it, sends an ack for it and clears the chat's unread count.
     * Empty or null lists do nothing.
     */
    private static void messageUnReadCheckUpdate(List<WNIMMessage> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        WNIMMessage maxMessage = null;
        // Iterates a snapshot copy, so the caller's list is not walked directly while the caller
        // may still be using it.
        for (WNIMMessage wnimMessage : new CopyOnWriteArrayList<>(list)) {// 最大id为最新的消息
            //不大于当前最大id,不做处理
            if (maxMessage != null && wnimMessage.messageId <= maxMessage.messageId) {
                continue;
            }

            // Messages from the current user are excluded, so a page holding only the user's own
            // messages sends no ack.
            if (wnimMessage.fromOperatorNo.equals(SharePreferenceUtils.getInstance().getUserNo())) {
                //自己发送的消息,不做处理
                continue;
            }

            maxMessage = wnimMessage;
        }
        if (maxMessage == null) {
            return;
        }

        if (IMServiceManager.mIsWOWNOWIMDebug) {
            Log.d("WNIMDBUtil", "messageUnReadCheckUpdate-maxMessage = " + maxMessage.messageId + ",fromOp:" + maxMessage.fromOperatorNo + ",toOp:" + maxMessage.toOperatorNo
                    + ",sequence:" + maxMessage.sequence + ", content:" + maxMessage.content);
        }

        // appId is resolved here on the pool thread before the chat lookup, and captured by the
        // callback below.
        String appId = RpcService.getAppId(IMServiceManager.mProject);
        WNIMMessage finalMaxMessage = maxMessage;
        // The chat is read in a second pool task; if no chat row exists the callback receives null
        // and nothing further happens.
        findChatById(maxMessage.chatId, new GetCallBack() {
            @Override
            public void result(Object object) {
                if(object instanceof WNChat) {
                    WNChat wnChat = (WNChat) object;
                    // lastUnReadMessageId is the high-water mark of messages already acked for
                    // this chat; null counts as 0, meaning none yet.
                    long IMReadMid = wnChat.lastUnReadMessageId == null ? 0L : wnChat.lastUnReadMessageId;
                    long mId = finalMaxMessage.messageId;
                    // Example: stored mark 300 and newest other-user message 310 leads to an ack
                    // and a new mark of 310; a newest id of 300 or lower leaves everything
                    // unchanged.
                    if (IMReadMid != 0 && mId <= IMReadMid) {
                        //发送过，不需要在发送
                        if (IMServiceManager.mIsWOWNOWIMDebug) {
                            Log.d("WNIMDBUtil", "messageUnReadCheckUpdate-messageUnRead: mId:" + mId + " <= IMReadMid:" + IMReadMid + ", no need to send ack");
                        }
                    } else {
                        // The mark is written before the ack is sent, so a repeated check for the
                        // same page finds the mark equal and does not ack again.
                        wnChat.lastUnReadMessageId = mId;
                        RoomDBHelper.getDatabaseInstance(mContext).getWNChatDto().insertChat(wnChat);
                        if (IMServiceManager.mIsWOWNOWIMDebug) {
                            Log.d("WNIMDBUtil", "messageUnReadCheckUpdate-mId:" + mId + " > IMReadMid:" + IMReadMid + ", need to send ack" +", chatType:" + finalMaxMessage.chatType);
                        }
                        //提交消息ack
                        if (finalMaxMessage.chatType == MessageRequest.ChatType.SINGLE.getValue()) {
                            // Single chats get a CLIENT_ACK with a C2c body that includes the
                            // receiver; after either ack, findIMChatUpdate with isAddUnread false
                            // sets the stored unread count to 0 for this existing chat.
                            WOWNOWIMClient.INSTANCE.sendMessage(Command.newBuilder()
                                    .setMessageType(MessageType.CLIENT_ACK.getValue())
                                    .setBizType(BizType.SINGLE_CHAT.getValue())
                                    .setTimestamp(System.currentTimeMillis()) // 设置为当前时间戳
                                    .setOperatorNo(IMServiceManager.mOperatorNo)
                                    .setDeviceId(IMServiceManager.mDeviceId)
                                    .setAppId(appId)
                                    .setAppSdkVersion(IMServiceManager.mAppSdkVersion)
                                    .setBody(C2cMessageAckRequest.newBuilder()
                                            .setChatType(finalMaxMessage.chatType)
                                            .setToOperatorNo(finalMaxMessage.toOperatorNo)
                                            .setOperatorNo(SharePreferenceUtils.getInstance().getUserNo())
                                            .setChatId(finalMaxMessage.chatId)
                                            .setMessageId(finalMaxMessage.messageId)
                                            .setDeviceId(IMServiceManager.mDeviceId)
                                            .setSequence(finalMaxMessage.sequence)
                                            .build().toByteString())
                                    .build());
                        } else {
                            // Group chats get a CLIENT_ACK with a C2g body, which has no receiver
                            // field; the rest of the envelope matches the single-chat ack.
                            WOWNOWIMClient.INSTANCE.sendMessage(Command.newBuilder()
                                    .setMessageType(MessageType.CLIENT_ACK.getValue())
                                    .setBizType(BizType.GROUP_CHAT.getValue())
                                    .setTimestamp(System.currentTimeMillis()) // 设置为当前时间戳
                                    .setOperatorNo(IMServiceManager.mOperatorNo)
                                    .setDeviceId(IMServiceManager.mDeviceId)
                                    .setAppId(appId)
                                    .setAppSdkVersion(IMServiceManager.mAppSdkVersion)
                                    .setBody(C2gMessageAckRequest.newBuilder()
                                            .setChatType(finalMaxMessage.chatType)
                                            .setOperatorNo(SharePreferenceUtils.getInstance().getUserNo())
                                            .setChatId(finalMaxMessage.chatId)
                                            .setMessageId(finalMaxMessage.messageId)
                                            .setDeviceId(IMServiceManager.mDeviceId)
                                            .setSequence(finalMaxMessage.sequence)
                                            .build().toByteString())
                                    .build());
                        }


                        //更新会话未读消息数
                        WNIMDBUtil.findIMChatUpdate(String.valueOf(finalMaxMessage.chatId), null, false, null);
                    }
                }

            }
            @Override
            public void error(String msg) {

            }
        });


    }

    /**
     * Loads the page of messages older than an anchor message and repairs gaps, like
     * findIMMessageList but without the chat's last-message comparison. Case 1 checks the join
     * between page and anchor, Case 2 holes inside the page, Case 3 missing older history. The
     * final list is delivered oldest first.
     */
    public static void findIMMessageListBefore(WNIMMessage startWNIMMessage, int pageSize, int pageSizeFetch, boolean isInit, GetCallBack getCallBack) {
        if (isInit) {
            fetchAndStoreOfflineMessagesCountBefore = 0;
        }
        // chatId and sequence are read from the anchor on the caller's thread, before the task is
        // queued.
        long chatId = startWNIMMessage.chatId;
        long startSequence = startWNIMMessage.sequence;
        mThreadPoolExecutor.execute(() -> {


            // Index 0 is treated as the message nearest the anchor, as Case 1 and the final
            // reversal both assume.
            List<WNIMMessage> listAll = RoomDBHelper.getDatabaseInstance(mContext)
                    .getWNIMMessageDto().findMessageByChatIdBefore(chatId, startSequence, pageSize);
            if (IMServiceManager.mIsWOWNOWIMDebug) {
                Log.d("WNIMDBUtil", "----------------------------------------");
            }
            if (IMServiceManager.mIsWOWNOWIMDebug) {
                Log.d("WNIMDBUtil", "findIMMessageListBefore-chatId: " + chatId + ", startSequence: " + startSequence + ", pageSize: " + pageSize +
                    ", pageSizeFetch: " + pageSizeFetch + ", list: " + listAll.size());
            }
            //过滤messageId相同的数据
            boolean isExecutedSql = filterSameMessageId(listAll, "findIMMessageListBefore");
            // As in findIMMessageList, deleting duplicates makes this page stale, so the method
            // requeues itself with isInit false and ends without a callback.
            if (isExecutedSql) {
                //使用递归再次调用
                findIMMessageListBefore(startWNIMMessage, pageSize, pageSizeFetch, false, getCallBack);
                return;
            }
            if (IMServiceManager.mIsWOWNOWIMDebug) {
                Log.d("WNIMDBUtil", "findIMMessageListBefore-检查到startMsg之间是否有新离线消息");
            }
            // The chat row is read only for its type; a missing row or an exception leads to the
            // single-chat endpoint.
            WNChat lastWNChat = null;
            try {
                lastWNChat = RoomDBHelper.getDatabaseInstance(mContext)
                        .getWNChatDto().findChatById(String.valueOf(chatId));
            } catch (Exception e) {
            }
            int chatType;
            if (lastWNChat == null) {
                chatType = WNIMMessageLoader.ChatType.SINGLE_CHAT.getType();
            } else {
                chatType = lastWNChat.type;
            }
            //Case1.判断是否需要重新同步数据
            if (listAll != null && !listAll.isEmpty()) {
                // Takes the confirmed message nearest the anchor, or the nearest message at all
                // when none is confirmed.
                WNIMMessage checkSequenceMessage = listAll.get(0);
                for (int i = 0; i < listAll.size(); i++) {
                    WNIMMessage wnimMessage = listAll.get(i);
                    if (wnimMessage.sendStatus == SendStatus.SUCCESS.getValue()) {
                        checkSequenceMessage = wnimMessage;
                        break;
                    }
                }
                if (IMServiceManager.mIsWOWNOWIMDebug) {
                    Log.d("WNIMDBUtil", "findIMMessageListBefore-Case1.检查到startMsg之间是否有新离线消息-startWNIMMessage.sequence:" + checkSequenceMessage.sequence + ", startMsg.sequence:" + startWNIMMessage.sequence + ", chatType:" + chatType);
                }
                // Only a confirmed anchor gives a reliable sequence. Example: anchor sequence 50
                // and nearest confirmed message 44 means sequences 45 to 49 are not cached, so a
                // fetch is started.
                if (checkSequenceMessage.sequence != null && checkSequenceMessage.sequence != startWNIMMessage.sequence - 1
                        && startWNIMMessage.sendStatus == SendStatus.SUCCESS.getValue()) {
                    if (IMServiceManager.mIsWOWNOWIMDebug) {
                        Log.d("WNIMDBUtil", "findIMMessageListBefore-Case1.第一条消息的sequence不是startMsg的sequence-1，开始同步数据-startMessageId:" + checkSequenceMessage.messageId + ", endMessageId:" + startWNIMMessage.messageId);
                    }
                    if (fetchAndStoreOfflineMessagesCountBefore >= fetchAndStoreOfflineMessagesMaxCountBefore) {
                        if (IMServiceManager.mIsWOWNOWIMDebug) {
                            Log.d("WNIMDBUtil", "findIMMessageListBefore-Case1.第一条消息的sequence不是startMsg的sequence-1，达到最大同步次数，不再继续同步数据，返回现有数据");
                        }
                        if (getCallBack != null) {
                            getCallBack.result(listAll);
                        }
                        fetchAndStoreOfflineMessagesCountBefore = 0;
                        return;
                    }
                    fetchAndStoreOfflineMessagesCountBefore++;
                    // Bounds are the nearest cached sequence and the anchor's sequence, so only
                    // the missing stretch between them is asked for.
                    fetchAndStoreOfflineMessages(chatType, chatId, checkSequenceMessage.sequence, startWNIMMessage.sequence, pageSizeFetch, new GetCallBack() {
                        @Override
                        public void result(Object object) {
                            if (object == null) {
                                if (IMServiceManager.mIsWOWNOWIMDebug) {
                                    Log.d("WNIMDBUtil", "findIMMessageListBefore-Case1.第一条消息的sequence不是startMsg的sequence-1，开始同步数据-同步数据完成，但没有拉取到数据");
                                }
                                if (getCallBack != null) {
                                    getCallBack.result(listAll);
                                }
                                return;
                            }
                            if (IMServiceManager.mIsWOWNOWIMDebug) {
                                Log.d("WNIMDBUtil", "findIMMessageListBefore-Case1.第一条消息的sequence不是startMsg的sequence-1，开始同步数据-同步数据完成，重新查询本地缓存");
                            }
                            // After storing, the same anchor is loaded again with pageSizeFetch
                            // for both sizes, keeping the Before counter.
                            findIMMessageListBefore(startWNIMMessage, pageSizeFetch, pageSizeFetch, false, getCallBack);
                        }

                        @Override
                        public void error(String msg) {
                            if (IMServiceManager.mIsWOWNOWIMDebug) {
                                Log.d("WNIMDBUtil", "findIMMessageListBefore-Case1.第一条消息的sequence不是startMsg的sequence-1，开始同步数据-同步数据失败：" + msg);
                            }
                            if (getCallBack != null) {
                                getCallBack.error(msg);
                                getCallBack.result(listAll);
                            }
                        }
                    });
                    return;
                }
            }

            //Case2.检查列表是否有连续的sequence
            if (listAll != null && !listAll.isEmpty()) {
                if (IMServiceManager.mIsWOWNOWIMDebug) {
                    Log.d("WNIMDBUtil", "findIMMessageListBefore-Case2.检查列表sequence是否连续-数据：" + listAll.get(0).messageId + "到" + listAll.get(listAll.size()-1).messageId);
                }
                // Same continuity check as in findIMMessageList; a gap leads to a fetch from 0 up
                // to the sequence of the row whose predecessor is missing.
                Pair<Boolean, WNIMMessage> isContinuousBeanPair = checkWNIMMessageListIsContinuous(listAll, "findIMMessageListBefore-Case2.检查列表sequence是否连续");
                //sequence是从1开始的，所以到1都是连续的
                if (!isContinuousBeanPair.first) {
                    if (IMServiceManager.mIsWOWNOWIMDebug) {
                        Log.d("WNIMDBUtil", "findIMMessageListBefore-Case2.sequence不连续，存在遗漏消息，发起同步");
                    }
                    WNIMMessage isContinuousMessage = isContinuousBeanPair.second;
                    if (fetchAndStoreOfflineMessagesCountBefore >= fetchAndStoreOfflineMessagesMaxCountBefore) {
                        if (IMServiceManager.mIsWOWNOWIMDebug) {
                            Log.d("WNIMDBUtil", "findIMMessageListBefore-Case2.sequence不连续，存在遗漏消息，达到最大同步次数，不再继续同步数据，返回现有数据");
                        }
                        if (getCallBack != null) {
                            getCallBack.result(listAll);
                        }
                        fetchAndStoreOfflineMessagesCountBefore = 0;
                        return;
                    }
                    fetchAndStoreOfflineMessagesCountBefore++;
                    fetchAndStoreOfflineMessages(chatType, chatId, 0l, isContinuousMessage.sequence, pageSizeFetch, new GetCallBack() {
                        @Override
                        public void result(Object object) {
                            if (object == null) {
                                if (IMServiceManager.mIsWOWNOWIMDebug) {
                                    Log.d("WNIMDBUtil", "findIMMessageListBefore-case2.sequence不连续说明存在遗漏消息，开始同步数据-同步数据完成，但没有拉取到数据");
                                }
                                if (getCallBack != null) {
                                    getCallBack.result(listAll);
                                }
                                return;
                            }
                            if (IMServiceManager.mIsWOWNOWIMDebug) {
                                Log.d("WNIMDBUtil", "findIMMessageListBefore-case2.sequence不连续说明存在遗漏消息-同步数据完成，重新查询本地缓存");
                            }
                            findIMMessageListBefore(startWNIMMessage, pageSizeFetch, pageSizeFetch, false, getCallBack);
                        }

                        @Override
                        public void error(String msg) {
                            if (IMServiceManager.mIsWOWNOWIMDebug) {
                                Log.d("WNIMDBUtil", "findIMMessageListBefore-case2.sequence不连续说明存在遗漏消息-同步数据失败：" + msg);
                            }
                            if (getCallBack != null) {
                                getCallBack.error(msg);
                                getCallBack.result(listAll);
                            }
                        }
                    });
                    return;
                }
            }

            //Case3.判断缓存列表数是否小于翻页数且第一条的sequence不为1
            WNIMMessage currentFirstMessage = null;
            if (listAll == null || listAll.isEmpty()) {
                //如果没有数据取历史的最小sequence判断
                currentFirstMessage = RoomDBHelper.getDatabaseInstance(mContext).getWNIMMessageDto().findMessageWithMinSeq(chatId);
            } else {
                // Oldest confirmed row in the page; if there is none, the chat's minimum-sequence
                // row from the table is used instead.
                for (int i = listAll.size() - 1; i >= 0; i--) {
                    WNIMMessage wnimMessage = listAll.get(i);
                    if (wnimMessage.sendStatus == SendStatus.SUCCESS.getValue()) {
                        currentFirstMessage = wnimMessage;
                        break;
                    }
                }
                if (currentFirstMessage == null) {
                    currentFirstMessage = RoomDBHelper.getDatabaseInstance(mContext).getWNIMMessageDto().findMessageWithMinSeq(chatId);
                }
            }
            // A short or empty page whose oldest known sequence is not 1 means older history is
            // not cached. Example: pageSize 20, 5 rows, oldest sequence 12: a fetch up to 12
            // follows.
            if ((listAll == null || listAll.isEmpty() || listAll.size() < pageSize)
                    && currentFirstMessage != null && currentFirstMessage.sequence != 1) {
                if (IMServiceManager.mIsWOWNOWIMDebug) {
                    Log.d("WNIMDBUtil", "findIMMessageListBefore-Case3.缓存列表数小于" + pageSize + "且第一条的sequence不为1，开始同步数据-endMessageId:" + currentFirstMessage.messageId + ", sequence:" + currentFirstMessage.sequence);
                }
                if (fetchAndStoreOfflineMessagesCountBefore >= fetchAndStoreOfflineMessagesMaxCountBefore) {
                    if (IMServiceManager.mIsWOWNOWIMDebug) {
                        Log.d("WNIMDBUtil", "findIMMessageListBefore-Case3.缓存列表数小于" + pageSize + "且第一条的sequence不为1，达到最大同步次数，不再继续同步数据，返回现有数据");
                    }
                    if (getCallBack != null) {
                        getCallBack.result(listAll);
                    }
                    fetchAndStoreOfflineMessagesCountBefore = 0;
                    return;
                }
                fetchAndStoreOfflineMessagesCountBefore++;
                WNIMMessage finalCurrentFirstMessage = currentFirstMessage;
                List<WNIMMessage> finalListAll = listAll;
                // Same three outcomes as the other fetches: rerun on data, cached page on null,
                // error then cached page on failure.
                fetchAndStoreOfflineMessages(chatType, chatId, 0L, finalCurrentFirstMessage.sequence, pageSizeFetch, new GetCallBack() {
                    @Override
                    public void result(Object object) {
                        if (object == null) {
                            if (IMServiceManager.mIsWOWNOWIMDebug) {
                                Log.d("WNIMDBUtil", "findIMMessageListBefore-Case3.缓存列表数小于" + pageSize + "且第一条的sequence不为1，开始同步数据-同步数据完成，但没有拉取到数据");
                            }
                            if (getCallBack != null) {
                                getCallBack.result(finalListAll);
                            }
                            return;
                        }
                        if (IMServiceManager.mIsWOWNOWIMDebug) {
                            Log.d("WNIMDBUtil", "findIMMessageListBefore-Case3.缓存列表数小于" + pageSize + "且第一条的sequence不为1，开始同步数据-同步数据完成，重新查询本地缓存");
                        }
                        findIMMessageListBefore(startWNIMMessage, pageSizeFetch, pageSizeFetch, false, getCallBack);
                    }

                    @Override
                    public void error(String msg) {
                        if (IMServiceManager.mIsWOWNOWIMDebug) {
                            Log.d("WNIMDBUtil", "findIMMessageListBefore-Case3.缓存列表数小于" + pageSize + "且第一条的sequence不为1，开始同步数据-同步数据失败：" + msg);
                        }
                        if (getCallBack != null) {
                            getCallBack.error(msg);
                            getCallBack.result(finalListAll);
                        }
                    }
                });
                return;
            }

            if (IMServiceManager.mIsWOWNOWIMDebug) {
                Log.d("WNIMDBUtil", "findIMMessageListBefore-不需要同步数据，倒序返回list.size:" + (listAll != null ? listAll.size() : 0) + "并设置未读");
            }

            // 将 listAll 倒序
            List<WNIMMessage> reversedListAll = listAll;
            // The loop flips the order, so the message next to the anchor ends up last and the
            // caller receives the page oldest first.
            if (listAll != null && !listAll.isEmpty()) {
                int count = listAll.size();
                reversedListAll = new ArrayList<>();
                for (int i = count - 1; i >= 0; i--) {
                    reversedListAll.add(listAll.get(i));
                }
            }
            // The reversed page goes to the callback, and then the unread check runs on it.
            getCallBack.result(reversedListAll);
            messageUnReadCheckUpdate(reversedListAll);
        });
    }

    /**
     * For each chat id, reads its newest message with a page size of 1 and collects those in input
     * order.
     */
    public static void findIMMessageListByIds(List<Long> chatIdList, GetCallBack getCallBack) {
        mThreadPoolExecutor.execute(() -> {
            List<WNIMMessage> chatList = new ArrayList<>();
            for (Long chatId : chatIdList) {
                List<WNIMMessage> list = RoomDBHelper.getDatabaseInstance(mContext)
                        .getWNIMMessageDto().findMessageByChatId(chatId, 1);
                // Chats without any stored message are left out, so the result may be shorter than
                // chatIdList and positions need not line up with it.
                if (!list.isEmpty()) {
                    chatList.add(list.get(0));
                }
            }
            getCallBack.result(chatList);
        });
    }

    /**
     * Reports true only when a row is found and that row has a non-null messageId; the callback
     * runs on a pool thread.
     */
    public static void isExits(Long chatId, Long messageId, CheckCallBack checkCallBack) {
        mThreadPoolExecutor.execute(() -> {
            WNIMMessage wnimMessage = RoomDBHelper.getDatabaseInstance(mContext)
                    .getWNIMMessageDto().findMessageById(chatId, messageId);
            if (checkCallBack != null) {
                checkCallBack.result(wnimMessage != null && wnimMessage.messageId != null);
            }
        });
    }

    /**
     * Passes the chat list to the callback in whatever order the DAO returns.
     */
    public static void findIMChatList(GetCallBack getCallBack) {
        mThreadPoolExecutor.execute(() -> {
            List<WNChat> list = RoomDBHelper.getDatabaseInstance(mContext).getWNChatDto().findChatList();
            getCallBack.result(list);
        });
    }

    /**
     * Queues one storeIMChat task for a single server chat bean.
     */
    public static void addIMChat(WNIMChatBean m, GetCallBack getCallBack) {
        mThreadPoolExecutor.execute(storeIMChat(m, getCallBack));
    }

    /** Stores a page of server chats one after another, as addIMChat does each, then runs then (on the store's thread). */
    public static void addIMChats(List<WNIMChatBean> chats, Runnable then) {
        // All chats are stored in one task, one after another, so their order is kept and then
        // sees every store finished. No per-chat callback is given; an exception from one store
        // ends the task before then runs.
        mThreadPoolExecutor.execute(() -> {
            for (WNIMChatBean m : chats) {
                storeIMChat(m, null).run();
            }
            then.run();
        });
    }

    /**
     * Returns the merge of one server chat bean into the chat table as a Runnable, so it can be
     * queued alone or run inline by addIMChats.
     */
    private static Runnable storeIMChat(WNIMChatBean m, GetCallBack getCallBack) {
        return () -> {

            WNChat wnChat = RoomDBHelper.getDatabaseInstance(mContext).getWNChatDto().findChatById(m.getId());
            // A row with a null chatId is treated as absent and replaced by a new one.
            if (wnChat == null || wnChat.chatId == null) {
                if (IMServiceManager.mIsWOWNOWIMDebug) {
                    Log.d("addIMChat", "addIMChat: " + m.getId());
                }
                wnChat = new WNChat();
                // New rows default to type 1 and an unread count of 0 when the bean lacks them,
                // and delMessageId starts at "-1".
                wnChat.type = (m.getType() == null) ? 1 : m.getType();
                wnChat.peerId = m.getPeerId();
                wnChat.chatId = m.getId();
                wnChat.nickname = m.getNickname();
                wnChat.avatar = m.getAvatar();
                wnChat.unReadCount = (m.getUnReadCount() == null) ? 0 : m.getUnReadCount();
                wnChat.delMessageId = "-1";

                // Missing last-message data is stored as 0, which findIMMessageList reads as "no
                // server reference" and then skips its syncs.
                wnChat.lastMessageId = (m.getLastMessage() == null || m.getLastMessage().getMessageId() == null) ? 0L : m.getLastMessage().getMessageId();
                wnChat.lastMessageSequence = (m.getLastMessage() == null || m.getLastMessage().getSequence() == null) ? 0L : m.getLastMessage().getSequence();
                RoomDBHelper.getDatabaseInstance(mContext).getWNChatDto().insertChat(wnChat);
                IMEvent.getInstance().onNewConversation(IMEvent.chatDBToList(wnChat));
                IMEvent.getInstance().onTotalUnreadMessageCountChanged();
                if (getCallBack != null) {
                    getCallBack.result(wnChat);
                }
            } else {
                boolean isInsert = false;

                int type = (m.getType() == null) ? 1 : m.getType();
                if (wnChat.type != type) {
                    isInsert = true;
                    wnChat.type = type;
                }
                if (!wnChat.chatId.equals(m.getId())) {
                    isInsert = true;
                    wnChat.chatId = m.getId();
                }
                if (!Objects.equals(wnChat.peerId, m.getPeerId())) {
                    isInsert = true;
                    wnChat.peerId = m.getPeerId();
                }
                // Nickname and avatar are only filled in when the stored value is empty and the
                // bean's is not, so a stored name or avatar is never overwritten here.
                if((wnChat.nickname == null || wnChat.nickname.isEmpty()) && m.getNickname() != null && !m.getNickname().isEmpty()) {
                    isInsert = true;
                    wnChat.nickname = m.getNickname();
                }
                if((wnChat.avatar == null || wnChat.avatar.isEmpty()) && m.getAvatar() != null && !m.getAvatar().isEmpty()) {
                    isInsert = true;
                    wnChat.avatar = m.getAvatar();
                }
                // Unread count and last-message fields are replaced only when the bean supplies
                // them; null fields leave the stored values.
                if (m.getUnReadCount() != null && wnChat.unReadCount != m.getUnReadCount()) {
                    isInsert = true;
                    wnChat.unReadCount = m.getUnReadCount();
                }
                // Objects.equals compares the boxed ids by value, so equal ids do not count as a
                // change.
                if (m.getLastMessage() != null && !Objects.equals(wnChat.lastMessageId, m.getLastMessage().getMessageId())) {
                    isInsert = true;
                    wnChat.lastMessageId = m.getLastMessage().getMessageId();
                }
                if (m.getLastMessage() != null && !Objects.equals(wnChat.lastMessageSequence, m.getLastMessage().getSequence())) {
                    isInsert = true;
                    wnChat.lastMessageSequence = m.getLastMessage().getSequence();
                }
                // Nothing is written, no event fires and the callback does not run when no field
                // changed.
                if (isInsert) {
                    RoomDBHelper.getDatabaseInstance(mContext).getWNChatDto().insertChat(wnChat);
                    IMEvent.getInstance().onConversationChanged(IMEvent.chatDBToList(wnChat));
                    IMEvent.getInstance().onTotalUnreadMessageCountChanged();
                    if (getCallBack != null) {
                        getCallBack.result(wnChat);
                    }
                }

            }
        };
    }

    /** The stored chat (null when not stored), as a WNChat. */
    public static void findIMChat(String chatId, ChatCallBack chatCallBack) {
        // The GetCallBack variant below only calls result, so error here is for other routes; any
        // non-WNChat result, including null, becomes null.
        findIMChat(chatId, new GetCallBack() {
            @Override
            public void result(Object object) {
                chatCallBack.result(object instanceof WNChat ? (WNChat) object : null);
            }

            @Override
            public void error(String msg) {
                chatCallBack.result(null);
            }
        });
    }

    /**
     * Passes the chat row for a string id, or null, to the callback on a pool thread.
     */
    public static void findIMChat(String chatId, GetCallBack getCallBack) {
        mThreadPoolExecutor.execute(() -> {
            WNChat wnChat = RoomDBHelper.getDatabaseInstance(mContext).getWNChatDto().findChatById(chatId);
            getCallBack.result(wnChat);
        });
    }

    /**
     * Creates or updates a chat's unread state for an incoming message. An existing chat has its
     * count raised by one or reset to 0. A new chat is built from messageRequest and completed
     * from the server (single or group) before it is stored; on a server failure the local version
     * is stored anyway. Events and the callback follow each store.
     */
    public static void findIMChatUpdate(String chatId, MessageRequest messageRequest, boolean isAddUnread, GetCallBack getCallBack) {
        mThreadPoolExecutor.execute(() -> {
            WNChat existChat = RoomDBHelper.getDatabaseInstance(mContext).getWNChatDto().findChatById(chatId);
            WNChat wnChat;
            // For a new chat, messageRequest supplies type and peer; without it nothing is stored
            // and the callback is not called.
            if (existChat == null) {
                //检查messageRequest是否为空
                if(messageRequest == null) {
                    return;
                }
                //新数据
                wnChat = new WNChat();
                wnChat.type = messageRequest.getChatType();
                wnChat.chatId = chatId;
                wnChat.nickname = "";
                wnChat.avatar = "";
                // For a fresh object this is one more than its initial count, or 0 when
                // isAddUnread is false.
                wnChat.unReadCount = isAddUnread ? wnChat.unReadCount + 1 : 0;
                wnChat.delMessageId = "-1";
                // Only single and group types are handled; any other chat type stores nothing and
                // never calls back.
                if (messageRequest.getChatType() == MessageRequest.ChatType.SINGLE.getValue()) {
                    wnChat.peerId = messageRequest.getFromOperatorNo();
                    WNIMMessageLoader.Companion.getInstance()
                            .chatCreate(WNIMMessageLoader.ChatType.SINGLE_CHAT, SharePreferenceUtils.getInstance().getUserNo(), messageRequest.getFromOperatorNo(), "")
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(new Observer<BaseResponse<WNIMChatCreateBean>>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(BaseResponse<WNIMChatCreateBean> response) {
                                    wnChat.nickname = response.getData().getNickname();
                                    wnChat.avatar = response.getData().getAvatar();
                                    // The server's unread count replaces the locally computed one,
                                    // and last-message fields are set only when the server sends a
                                    // last message.
                                    wnChat.unReadCount = (response.getData().getUnReadCount() == null) ? 0 : response.getData().getUnReadCount();
                                    if (response.getData().getLastMessage() != null) {
                                        wnChat.lastMessageId = (response.getData().getLastMessage().getMessageId() == null) ? 0L : response.getData().getLastMessage().getMessageId();
                                        wnChat.lastMessageSequence = (response.getData().getLastMessage().getSequence() == null) ? 0L : response.getData().getLastMessage().getSequence();
                                    }
                                    RoomDBHelper.getDatabaseInstance(mContext).getWNChatDto().insertChat(wnChat);
                                    IMEvent.getInstance().onNewConversation(IMEvent.chatDBToList(wnChat));
                                    IMEvent.getInstance().onTotalUnreadMessageCountChanged();
                                    if (getCallBack != null) {
                                        getCallBack.result(wnChat);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // On failure the chat is still stored with local data only, so
                                    // the conversation appears even without a nickname or avatar.
                                    RoomDBHelper.getDatabaseInstance(mContext).getWNChatDto().insertChat(wnChat);
                                    IMEvent.getInstance().onNewConversation(IMEvent.chatDBToList(wnChat));
                                    IMEvent.getInstance().onTotalUnreadMessageCountChanged();
                                    if (getCallBack != null) {
                                        getCallBack.result(wnChat);
                                    }
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                } else if (messageRequest.getChatType() == MessageRequest.ChatType.GROUP.getValue()) {
                    // Group chats ask for the group's last message to get the group id and unread
                    // count; the chat is stored in onNext or, with local data, in onError.
                    WNIMMessageLoader.Companion.getInstance()
                            .groupLastMessage(null, chatId, SharePreferenceUtils.getInstance().getUserNo(), IMServiceManager.mDeviceId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(new Observer<BaseResponse<GroupLastMessageBean>>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(BaseResponse<GroupLastMessageBean> response) {
                                    // peerId becomes the group id as text, or "" when the server
                                    // sends none.
                                    wnChat.peerId = (response.getData().getGroupId() == null) ? "" : response.getData().getGroupId().toString();
                                    wnChat.unReadCount = (response.getData().getUnReadCount() == null) ? 0 : response.getData().getUnReadCount();
                                    RoomDBHelper.getDatabaseInstance(mContext).getWNChatDto().insertChat(wnChat);
                                    IMEvent.getInstance().onNewConversation(IMEvent.chatDBToList(wnChat));
                                    IMEvent.getInstance().onTotalUnreadMessageCountChanged();
                                    if (getCallBack != null) {
                                        getCallBack.result(wnChat);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    RoomDBHelper.getDatabaseInstance(mContext).getWNChatDto().insertChat(wnChat);
                                    IMEvent.getInstance().onNewConversation(IMEvent.chatDBToList(wnChat));
                                    IMEvent.getInstance().onTotalUnreadMessageCountChanged();
                                    if (getCallBack != null) {
                                        getCallBack.result(wnChat);
                                    }
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }

            } else {
                boolean isUpdate = false;
                // The class-wide lock serializes this read-modify-write among all pool threads
                // running this branch. Example: two messages arrive while the count is 3; the
                // second task waits, reads 4 and writes 5.
                synchronized (WNIMDBUtil.class) {
                    // Read again under the lock, so each count update starts from the stored value.
                    WNChat latestChat = RoomDBHelper.getDatabaseInstance(mContext).getWNChatDto().findChatById(chatId);
                    wnChat = latestChat != null ? latestChat : existChat;
                    if (isAddUnread || wnChat.unReadCount != 0) { // 是否新增未读
                        isUpdate = true;
                    }
                    // When isAddUnread is false the count is set to 0; the row is written in both
                    // cases, even when the value is unchanged.
                    wnChat.unReadCount = isAddUnread ? wnChat.unReadCount + 1 : 0;
                    RoomDBHelper.getDatabaseInstance(mContext).getWNChatDto().insertChat(wnChat);
                }
                // The conversation event fires only for a real change (an increase, or a reset
                // from a non-zero count); the total-unread event always fires.
                if (isUpdate) {
                    IMEvent.getInstance().onConversationChanged(IMEvent.chatDBToList(wnChat));
                }
                IMEvent.getInstance().onTotalUnreadMessageCountChanged();
                if (getCallBack != null) {
                    getCallBack.result(wnChat);
                }
            }
        });
    }

    /**
     * Sets a chat's delMessageId and stores it; an unknown chat id leads to no write, no events
     * and no callback.
     */
    public static void findIMChatUpdate(String chatId, String delMessageId, GetCallBack getCallBack) {
        mThreadPoolExecutor.execute(() -> {
            WNChat wnChat = RoomDBHelper.getDatabaseInstance(mContext).getWNChatDto().findChatById(chatId);
            if (wnChat != null) {
                wnChat.delMessageId = delMessageId;
                RoomDBHelper.getDatabaseInstance(mContext).getWNChatDto().insertChat(wnChat);
                IMEvent.getInstance().onConversationChanged(IMEvent.chatDBToList(wnChat));
                IMEvent.getInstance().onTotalUnreadMessageCountChanged();
                if (getCallBack != null) {
                    getCallBack.result(wnChat);
                }
            }
        });
    }

    /**
     * Chat rows are keyed by string id, so the numeric id is converted before the lookup; a
     * missing chat passes null.
     */
    public static void findChatById(long chatId, GetCallBack getCallBack) {
        mThreadPoolExecutor.execute(() -> {
            WNChat wnChat = RoomDBHelper.getDatabaseInstance(mContext).getWNChatDto().findChatById(String.valueOf(chatId));
            if (getCallBack != null) {
                getCallBack.result(wnChat);
            }
        });
    }

    /**
     * Passes the message row, or null, for the chat id and message id pair to the callback.
     */
    public static void findMessageById(long chatId, long messageId, GetCallBack getCallBack) {
        mThreadPoolExecutor.execute(() -> {
            WNIMMessage wnimMessage = RoomDBHelper.getDatabaseInstance(mContext).getWNIMMessageDto()
                    .findMessageById(chatId, messageId);
            if (getCallBack != null) {
                getCallBack.result(wnimMessage);
            }
        });
    }

    /**
     * Stores the given chat row as is, with no merge and no events.
     */
    public static void addChat(WNChat wnChat) {
        mThreadPoolExecutor.execute(() -> {
            RoomDBHelper.getDatabaseInstance(mContext).getWNChatDto().insertChat(wnChat);
        });
    }

    /**
     * Looks the chat up by peerId and passes the row or null to the callback.
     */
    public static void findChatByPeerId(String peerId, GetCallBack getCallBack) {
        mThreadPoolExecutor.execute(() -> {
            WNChat wnChat = RoomDBHelper.getDatabaseInstance(mContext).getWNChatDto().findChatByPeerId(peerId);
            if (getCallBack != null) {
                getCallBack.result(wnChat);
            }
        });
    }

    /**
     * Passes the DAO's findMessageMaxIdByContent result for the chat and exact content, or null,
     * to the callback.
     */
    public static void findMessageByContent(long chatId, String content, GetCallBack getCallBack) {
        mThreadPoolExecutor.execute(() -> {
            WNIMMessage wnimMessage = RoomDBHelper.getDatabaseInstance(mContext).getWNIMMessageDto()
                    .findMessageMaxIdByContent(chatId, content);
            if (getCallBack != null) {
                getCallBack.result(wnimMessage);
            }
        });
    }

    /**
     * The timestamp is set to now, and deleteMessageTranslate later compares against it to drop
     * stale translations.
     */
    public static void addMessageTranslate(long chatId, long messageId, String language, String content) {
        mThreadPoolExecutor.execute(() -> {
            WNIMMessageTranslate wnimMessageTranslate = new WNIMMessageTranslate();
            wnimMessageTranslate.timestamp = System.currentTimeMillis();
            wnimMessageTranslate.chatId = chatId;
            wnimMessageTranslate.messageId = messageId;
            wnimMessageTranslate.language = language;
            wnimMessageTranslate.content = content;
            RoomDBHelper.getDatabaseInstance(mContext).getWNIMMessageTranslateDto().insertMessage(wnimMessageTranslate);
        });
    }

    /**
     * Stores the given translation unchanged, so its own timestamp decides when cleanup removes
     * it.
     */
    public static void addMessageTranslate(WNIMMessageTranslate wnimMessageTranslate) {
        mThreadPoolExecutor.execute(() -> {
            RoomDBHelper.getDatabaseInstance(mContext).getWNIMMessageTranslateDto().insertMessage(wnimMessageTranslate);
        });
    }

    /**
     * Looks up the cached translation for one message in one language and passes it, or null, to
     * the callback.
     */
    public static void getMessageTranslate(long chatId, long messageId, String language, GetCallBack getCallBack) {
        mThreadPoolExecutor.execute(() -> {
            WNIMMessageTranslate wnimMessageTranslate = RoomDBHelper.getDatabaseInstance(mContext).getWNIMMessageTranslateDto()
                    .findMessageById(chatId, messageId, language);
            if (getCallBack != null) {
                getCallBack.result(wnimMessageTranslate);
            }
        });
    }

    /**
     * The log is written on the caller's thread; the cleanup itself runs on a pool thread.
     */
    public static void deleteMessageTranslate() {
        if (IMServiceManager.mIsWOWNOWIMDebug) {
            Log.d("deleteMessageTranslate", "定期清理翻译缓存");
        }
        mThreadPoolExecutor.execute(() -> {
            // 24 × 60 × 60 × 1000 = 86,400,000 ms, so the cutoff handed to deleteOldMessages is
            // the current time minus one day.
            long timeDiff = System.currentTimeMillis() - (24 * 60 * 60 * 1000); // 24小时的毫秒数
            RoomDBHelper.getDatabaseInstance(mContext).getWNIMMessageTranslateDto().deleteOldMessages(timeDiff);
        });
    }

    /**
     * Generic callback: result carries whatever the method produced (a WNIMMessage, a WNChat, a
     * list or null), so callers must cast. In this class it is invoked on pool threads or RxJava
     * io threads.
     */
    public interface GetCallBack {
        void result(Object object);

        void error(String msg);
    }

    /**
     * Typed callback for findIMChat, receiving the chat row or null.
     */
    public interface ChatCallBack {
        void result(WNChat chat);
    }

    /**
     * Callback for isExits, receiving whether a message row with a non-null id was found.
     */
    public interface CheckCallBack {
        void result(boolean isHave);
    }
}
