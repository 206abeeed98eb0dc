/*
 * Static helpers that run Room database work for stored users and cached message ids on one shared
 * thread pool. init must run first, because every other method submits to mThreadPoolExecutor and
 * init is where it is created. Results go to callbacks, which run on a pool thread rather than the
 * caller's thread. The message cache lets callers check whether a message id was already stored
 * and remove rows by date.
 */
package com.lk.push.util;

import android.content.Context;

import com.lk.push.db.CacheMessage;
import com.lk.push.db.RoomDBHelper;
import com.lk.push.db.WNHelloUser;

import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

public class WNHelloDBUtil {
    /**
     * Shared by all methods and created only in init.
     */
    public static ThreadPoolExecutor mThreadPoolExecutor;

    public static void init(Context context) {
        if (mThreadPoolExecutor == null) {
            // Core size 0 with a SynchronousQueue means each task goes to an idle thread or a new
            // one. Idle threads end after 20 seconds, and the threads are non-daemon and named
            // "WNHelloDB Dispatcher".
            mThreadPoolExecutor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 20, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), Util.threadFactory("WNHelloDB Dispatcher", false));
        }
        mThreadPoolExecutor.execute(() -> {
            // Opens the database instance in the background so later tasks find it ready.
            RoomDBHelper.getDatabaseInstance(context);
        });
    }

    public static void getUser(Context context, GetCallBack callBack) {
        if (context == null) {
            return;
        }
        mThreadPoolExecutor.execute(() -> {
            List<WNHelloUser> list = RoomDBHelper.getDatabaseInstance(context).getWNHelloUserDto().allUsers();

            if (list != null && !list.isEmpty()) {
                if (callBack != null) {
                    // Only the first stored user is returned; an empty or null list yields null.
                    callBack.result(list.get(0));
                }
            } else {
                if (callBack != null) {
                    callBack.result(null);
                }
            }
        });
    }

    public static void addUser(Context context, String userId) {
        if (context == null) {
            return;
        }
        mThreadPoolExecutor.execute(() -> {
            // The insert is skipped when a stored user already has this exact non-empty id;
            // otherwise a new row is inserted.
            WNHelloUser user = RoomDBHelper.getDatabaseInstance(context).getWNHelloUserDto().findUser(userId);
            if (user != null) {
                if (user.userId != null && !user.userId.isEmpty()) {
                    if (user.userId.equals(userId)) {
                        return;
                    }
                }
            }
            user = new WNHelloUser();
            user.userId = userId;
            RoomDBHelper.getDatabaseInstance(context).getWNHelloUserDto().insertUser(user);
        });
    }

    public static void delUser(Context context) {
        if (context == null) {
            return;
        }
        mThreadPoolExecutor.execute(() -> {
            List<WNHelloUser> list = RoomDBHelper.getDatabaseInstance(context).getWNHelloUserDto().allUsers();
            if (list != null && !list.isEmpty()) {
                // Removes every stored user.
                RoomDBHelper.getDatabaseInstance(context).getWNHelloUserDto().deleteUsers(list.toArray(new WNHelloUser[list.size()]));
            }
        });
    }

    /**
     * Unlike the user methods, there is no null check on context.
     */
    public static void addMessage(Context context, String msgId, long msgDate) {
        mThreadPoolExecutor.execute(() -> {
            CacheMessage cacheMessage = new CacheMessage();
            cacheMessage.msgId = msgId;
            cacheMessage.msgDate = msgDate;
            RoomDBHelper.getDatabaseInstance(context).getCacheMessageDto().insertCacheMessage(cacheMessage);
        });
    }

    public static void isExits(Context context, String msgId, CheckCallBack callBack) {
        mThreadPoolExecutor.execute(() -> {
            CacheMessage cacheMessage = RoomDBHelper.getDatabaseInstance(context).getCacheMessageDto().findByMsgId(msgId);
            if (callBack != null) {
                // True only for a stored row with a non-empty msgId.
                callBack.result(cacheMessage != null && cacheMessage.msgId != null && !"".equals(cacheMessage.msgId));
            }
        });
    }

    public static void delMessageByBeforeTime(Context context, long beforeTime) {
        mThreadPoolExecutor.execute(() -> {
            List<CacheMessage> cacheMessages = RoomDBHelper.getDatabaseInstance(context).getCacheMessageDto().findBeforeDateMessages(beforeTime);
            // Assumes the DAO returns a list, not null; an empty list skips the delete.
            if (!cacheMessages.isEmpty()) {
                RoomDBHelper.getDatabaseInstance(context).getCacheMessageDto().deleteMessages(cacheMessages.toArray(new CacheMessage[cacheMessages.size()]));
            }
        });
    }

    public interface CheckCallBack {
        public void result(boolean isExits);
    }

    public interface GetCallBack {
        public void result(Object o);
    }
}
