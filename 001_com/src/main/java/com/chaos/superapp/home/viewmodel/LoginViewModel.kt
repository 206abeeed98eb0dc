/*
 * ViewModel for the login screens: SMS-code login or registration, password login, passwordless
 * login, setting a password, segment number lookup and a Telegram login session. Each action
 * subscribes to an Rx call from a loader and posts the response or error message into a LiveData
 * field that the UI observes. The Telegram flow runs in order: tgLoginInit opens a session, then
 * tgLoginCheckStart polls its state. Polling shares pollStartTime, tgCheckDisposable and
 * pollRunnable with a main-looper Handler, and stopTgLoginCheck resets them.
 */
package com.chaos.superapp.home.viewmodel

import android.app.Application
import android.os.Handler
import android.os.Looper

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseRefreshViewModel
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.PasswordlessLoginBean
import com.chaos.module_common_business.model.TgLoginSessionBeanV2
import com.chaos.module_common_business.model.TgPollLoginStateBeanV2
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.scheduler.CustException
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.RpcService
import com.chaos.rpc.bean.SendLoginSmsBean
import com.chaos.superapp.R
import com.chaos.superapp.home.model.LoginBean
import com.chaos.superapp.order.model.RedPointEvent
import com.chaos.superapp.order.model.SegmentNumberBean
import com.chaos.superapp.zcommon.net.DataLoader

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class LoginViewModel(application: Application) : BaseRefreshViewModel<LoginBean>(application) {

    var onBack = LiveDataUtil.getLiveData("onBack")

    companion object {
        // Declared in the companion object, so every LoginViewModel instance shares one red-point
        // LiveData.
        var redPoint = LiveDataUtil.getLiveData(RedPointEvent())
    }

    var errorInfo = LiveDataUtil.getLiveData("net error")
    var mainLoader = DataLoader.getInstance()
    /**
     * The response-typed fields are created with an empty BaseResponse, which only fixes the
     * LiveData's element type.
     */
    var sendMsgSuc = LiveDataUtil.getLiveData(BaseResponse<SendLoginSmsBean>("", "", null))

    var loginWithPswSuc = LiveDataUtil.getLiveData(false)
    var loginWithPswFail = LiveDataUtil.getLiveData<String>("")


    var loginOrRegisterSuc = LiveDataUtil.getLiveData(BaseResponse<com.chaos.rpc.bean.LoginBean>("", "", null))

    val segmentNumberEvent = SingleLiveEvent<ArrayList<SegmentNumberBean>>()

    var tgLoginInit = LiveDataUtil.getLiveData(BaseResponse<TgLoginSessionBeanV2>("", "", null))

    var tgLoginCheck = LiveDataUtil.getLiveData(BaseResponse<TgPollLoginStateBeanV2>("", "", null))


    var passwordLessLogin = LiveDataUtil.getLiveData(BaseResponse<PasswordlessLoginBean?>("", "", null))

    @Throws(Exception::class)
    fun passwordLessLogin(loginName: String) {
        val ob = CommonApiLoader.passwordLessLogin("" + loginName)
            .subscribe(Consumer {
                passwordLessLogin?.postValue(it)
            }, Consumer {
                getRpcErrorInfo?.postValue(it.message)
            })
        accept(ob)
    }

    fun tgLoginInit() {
        val ob= CommonApiLoader.telegramInitLoginSessionV2().subscribe(Consumer{
            tgLoginInit?.postValue(it)
        },Consumer{
            getRpcErrorInfo?.postValue(it.message)
        })
        accept(ob)

    }

    private var pollStartTime: Long = 0
    private var tgCheckDisposable: Disposable? = null
    private var pollRunnable: Runnable? = null
    private val pollHandler = Handler(Looper.getMainLooper())

    /**
     * Stopping first cancels any earlier session's pending runnable and request before the clock
     * is reset. The first poll runs at once. The runnable is assigned afterwards, but responses
     * are observed on the main thread. When this is called on the main thread, pollRunnable is
     * therefore set before the first result can ask for a reschedule. fromTag is not read.
     */
    fun tgLoginCheckStart(uuid: String, expireSeconds: Long, fromTag: String) {
        stopTgLoginCheck()
        pollStartTime = System.currentTimeMillis()
        poll(uuid, expireSeconds)
        pollRunnable = Runnable { poll(uuid, expireSeconds) }
    }

    private fun poll(uuid: String, expireSeconds: Long) {
        // The remote-config value is in seconds: a value of 120 gives 120000 ms.
        val firebaeMaxIntervalMs = FirebaseHelper.getInstance().getValue("TgLoginCheckMaxInterval").asLong() * 1000
        val elapsed = System.currentTimeMillis() - pollStartTime
        // Polling ends at whichever limit comes first. With expireSeconds 300 and the config value
        // 120, a poll at 130000 ms elapsed stops, because 130000 > 120000.
        if (elapsed > firebaeMaxIntervalMs || elapsed > expireSeconds * 1000) {
            clearStatusViewEvent?.postValue("")
            stopTgLoginCheck()
            return
        }
        tgCheckDisposable = CommonApiLoader.telegramPollLoginStateV2(uuid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // While the user has not yet answered, the next poll is posted one second after
                // this response arrives, so polls never overlap. If the session was stopped
                // meanwhile, pollRunnable is null and nothing is rescheduled.
                if (it.data?.status == "AUTHORIZING") {
                    pollRunnable?.also { runnable ->
                        pollHandler.postDelayed(runnable, 1000)
                    }
                } else {
                    // Any other status, or a response without data, ends polling and hands the
                    // response to the UI.
                    stopTgLoginCheck()
                    tgLoginCheck?.postValue(it)
                }
            }, Consumer {
                // A failed request ends polling rather than retrying.
                stopTgLoginCheck()
                getRpcErrorInfo?.postValue(it.message)
            }).also {
                accept(it)
            }
    }

    /**
     * Removal matches on the runnable and the Handler, so the Handler that posted the poll
     * removes it.
     */
    private fun stopTgLoginCheck() {
        pollRunnable?.let {
            pollHandler.removeCallbacks(it)
        }
        pollRunnable = null
        // Disposing drops an in-flight request, so its result can no longer reschedule or post.
        tgCheckDisposable?.dispose()
        tgCheckDisposable = null
    }

    fun querySegmentNumber() {
        val ob = mainLoader
            .querySegmentNumber()
            .subscribe(Consumer {
                segmentNumberEvent.postValue(it.data)
            }, Consumer {
                it.printStackTrace()
            })
        accept(ob)
    }


    /**
     * Each call replaces the field with a fresh event. Observers of an earlier instance stop
     * receiving failures. loginWithPswNew posts to whatever instance the field holds when its
     * error arrives.
     */
    fun getShowLoginWithPswFail(): SingleLiveEvent<String> {
        loginWithPswFail = LiveDataUtil.getLiveData("")
        return loginWithPswFail
    }

    fun sendLoginOrRegisterMsg(
        mobile: String,
        userSMS: Boolean? = null,
        isTgBind: Boolean? = null
    ) {
        mainLoader
            .sendLoginOrRegisterMsg(mobile, userSMS, isTgBind)
            .subscribe(Consumer {
                sendMsgSuc?.postValue(it)
            }, Consumer {
                if (it is CustException) {
                    // Error code U5010 sends the screen back through onBack instead of showing the
                    // message.
                    if (it.code == "U5010") {
                        onBack?.postValue("onBack")
                        return@Consumer
                    }
                }
                getRpcErrorInfo?.postValue(it.message)
            })
    }

    fun msgLoginOrRegister(smsCode: String, mobile: String, udToken: String, tgUUID: String? = null) {
        mainLoader
            .msgLoginOrRegister(smsCode, mobile, udToken, tgUUID)
            .subscribe(Consumer {
                loginOrRegisterSuc?.postValue(it)
            }, Consumer {
                getRpcErrorInfo?.postValue(it.message)
            })
    }


    /**
     * Sets the login password of the account of [phone]: the signed-in user's, or with the
     * [apiTicket] of the code checked for it (a reset); a non-empty device token is handed to the
     * gateway first.
     */
    fun setPassword(password: String, token: String, phone: String, apiTicket: String?): Observable<BaseResponse<Map<String, String>>> {
        if (token.isNotEmpty()) {
            RpcService.getInstance().secToken(token)
        }
        // Unlike the other actions, this returns the call unsubscribed. The caller subscribes and
        // receives results on the main thread.
        return LoginLoader.getInstance()
            .setLoginPsw(phone, password, apiTicket)
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun loginWithPswNew(phone: String, psw: String) {
        val context = getApplication<Application>()
        // The login proceeds whatever the token callback reports. A token is only passed to
        // RpcService when one is non-empty.
        WatchManUtil.getToken(context, object : WatchManUtil.GetTokenCallback {
            override fun onResult(code: Int, msg: String?, token: String?) {
                if (!token.isNullOrEmpty()) {
                    RpcService.getInstance().secToken(token)
                }

                LoginLoader.getInstance()
                    .loginWithPsw(phone, psw)
                    .subscribe(Consumer {
                        loginWithPswSuc?.postValue(true)
                    },Consumer {
                        if (it is CustException){
                            // Code U4005 goes to loginWithPswFail, with a string resource used
                            // when the server message is empty. Every other error goes to
                            // getRpcErrorInfo.
                            if (it.code=="U4005"){
                                if (it.msg.isEmpty()){
                                    loginWithPswFail?.postValue(context.resources.getString(R.string.login_new_login_fail_content))
                                }else{
                                    loginWithPswFail?.postValue(it.msg)
                                }
                                return@Consumer
                            }
                        }
                        getRpcErrorInfo?.postValue(it.message)
                    })
            }
        })
    }

    /**
     * Same flow as loginWithPswNew but without the U4005 case, so every failure reaches
     * getRpcErrorInfo.
     */
    fun loginWithPsw(phone: String, psw: String) {
        WatchManUtil.getToken(getApplication(), object : WatchManUtil.GetTokenCallback {
            override fun onResult(code: Int, msg: String?, token: String?) {
                if (!token.isNullOrEmpty()) {
                    RpcService.getInstance().secToken(token)
                }

                LoginLoader.getInstance()
                    .loginWithPsw(phone, psw)
                    .subscribe(Consumer {
                        loginWithPswSuc?.postValue(true)
                    },Consumer {
                        getRpcErrorInfo?.postValue(it.message)
                    })
            }
        })
    }
}
