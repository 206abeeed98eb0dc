/*
 * Logs in to the WOWNOW IM service when a remote config switch allows it, looks up the stored chat
 * with a given driver, and opens a one-to-one chat tied to a ride order. checkLoginIM is the entry
 * point and skips everything while the instance's disposable is set; checkLoginOutIM disposes it.
 * The conversation listener flag lives in the companion object, so it is shared by every IMHelp
 * instance in the process. openIm works independently of login and reports failures as a top
 * snackbar.
 */
package com.chaos.taxi.ride.util

import android.app.Activity
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.taxi.ride.model.DriverUserInfoBean
import com.fenmemex.im.callback.IMCallback
import com.fenmemex.im.common.IMEvent
import com.fenmemex.im.model.ConversationInfo
import com.fenmemex.im.model.ResponseBean
import com.fenmemex.im.model.UserInfo
import com.quanera.im.db.WNChat
import com.quanera.im.listener.OnConversationListener
import com.quanera.im.util.WNIMDBUtil
import im.manager.ChatManager
import im.manager.UserManager
import io.reactivex.disposables.Disposable

class IMHelp {
    /**
     * checkLoginIM returns early whenever this is non-null, and checkLoginOutIM disposes it only
     * while it is still active.
     */
    private var disposable : Disposable?=null

    companion object {
        /**
         * Process-wide, so the conversation listener is registered at most once however many
         * instances call checkLoginIM.
         */
        private var conversationListenerAdded = false
    }

    fun checkLoginOutIM(){
        // The reference is kept after disposal, so a later checkLoginIM on this instance still
        // sees it as non-null and returns early.
        if(disposable!=null&&!disposable!!.isDisposed){
            disposable?.dispose()
        }
    }
    /**
     * 判断是否登陆IM
     */
    fun checkLoginIM(driverOp:String){
        if(disposable!=null){
            return
        }
        checkLoginWOWNOWIM(driverOp)
    }


    /**
     * 登录WNIM
     */
    private fun checkLoginWOWNOWIM(driverOp:String){
        // When the "WOWNOWIMTCP" config value is false, neither the login nor the listener
        // registration below happens.
        if(!FirebaseHelper.getInstance().getValue("WOWNOWIMTCP").asBoolean()){
            return
        }
        var needLogin = !UserManager.mIsLoginWOWNOWIM
        // Scans the locally stored chat list for an entry whose peerId equals driverOp; null,
        // non-list and empty results are ignored, and each element is cast to WNChat.
        WNIMDBUtil.findIMChatList(object : WNIMDBUtil.GetCallBack {
            override fun result(value: Any?) {
                if (value != null && value is List<*> && value.isNotEmpty()) {
                   val chat =   value.find {
                       (it as WNChat).peerId==driverOp
                   }
                }
            }

            override fun error(obj: String?) {
            }
        })
        // Login is requested whatever mIsLoginWOWNOWIM holds; on success the same lookup runs
        // again against the list as it stands after login, while onError and onFail do nothing.
        UserManager.getInstance().loginWOWNOWIM(object :IMCallback<ResponseBean<UserInfo>>{
            override fun onSucc(bean: ResponseBean<UserInfo>?) {
                WNIMDBUtil.findIMChatList(object : WNIMDBUtil.GetCallBack {
                    override fun result(value: Any?) {
                        if (value != null && value is List<*> && value.isNotEmpty()) {
                            val chat =   value.find {
                                (it as WNChat).peerId==driverOp
                            }
                        }
                    }
                    override fun error(obj: String?) {
                    }
                })
            }

            override
            fun onError(msg: String) {}

            override fun onFail(msg: String) {}
        })

        // The listener is added only once, on the first call that passes the config check.
        if (conversationListenerAdded) {
            return
        }
        // Set before registering, so any later call returns at the check above.
        conversationListenerAdded = true
        IMEvent.getInstance().addWNConversationListener(object : OnConversationListener {
            override fun onSyncServerStart() {
            }

            override fun onSyncServerFinish(chatType: Int) {
            }


            override fun onSyncServerFailed() {
            }

            override fun onConversationChanged(wNConversations: MutableList<ConversationInfo>?) {
                wNConversations?.let {
                    // A null or non-numeric unreadNumber such as "abc" throws on parsing; the
                    // exception is caught per entry, so the loop continues with the remaining
                    // conversations.
                    it.forEach {
                        try {
                            // unread number may not be a valid integer
                            val unreadCount: Int = Integer.valueOf(it.unreadNumber)
                        }catch (e:Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            override fun onNewConversation(wNConversations: MutableList<ConversationInfo>?) {
                wNConversations?.let {
                    it.forEach {
                        try {
                            // unread number may not be a valid integer
                            val unreadCount: Int = Integer.valueOf(it.unreadNumber)
                        }catch (e:Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Int) {

            }


        })
    }

    /**
     * Does nothing when bean is null; otherwise the current operator number is the sender and
     * bean.operatorNo the peer, with the order number and the driver's phone attached. Failure and
     * error messages are shown on the activity's content view.
     */
    fun openIm(bean: DriverUserInfoBean?,activity: Activity?,orderNo:String){
        if(bean!=null) {
            val driverPid = GlobalVarUtils.operatorNo
            ChatManager.getInstance().createMessageSingle(activity,driverPid,
                bean.operatorNo, ChatManager.Businessline.GoNow,orderNo,bean.userPhone,object :IMCallback<ResponseBean<ConversationInfo>>{

                    override fun onFail(message: String?) {
                        TopSnackUtil.showTopSnack(activity?.findViewById(android.R.id.content), message)
                    }

                    override fun onError(message: String?) {
                        TopSnackUtil.showTopSnack(activity?.findViewById(android.R.id.content), message)
                    }

                    override fun onSucc(bean: ResponseBean<ConversationInfo>?) {
                    }
            })
        }
    }
}
