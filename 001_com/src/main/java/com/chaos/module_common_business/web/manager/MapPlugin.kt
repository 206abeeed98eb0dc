/*
 * Offers three JavaScript-callable actions to a web container, and onPrepare registers their names
 * into the action filter. handle records the calling Activity before delegating to the base class.
 * handleEvent receives an action name with its parameter string and does one of three things. It
 * posts a parsed address on EventBus, asks the listener to remove navigation buttons, or replies
 * with the login name and operator number. respondJs pairs each reply with the pending JsBean for
 * its action, sends it to postHandler as a Message, and then removes that pending entry from
 * mJsBeanList.
 */
package com.chaos.module_common_business.web.manager

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.chaos.lib_common.bean.AddressBean
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.module_common_business.event.AddressChoosedEvent
import com.chaos.rpc.utils.GlobalVarUtils
import com.hd.webcontainer.datamodel.H5Plugin
import com.hd.webcontainer.model.ActResultBean
import com.hd.webcontainer.model.JsBean
import com.hd.webcontainer.model.JsBeanFactory
import org.greenrobot.eventbus.EventBus

class MapPlugin(postHandler: Handler) : H5Plugin() {
    var postHandler: Handler
    var activity: Activity? = null
    /**
     * Must match the when branches in handleEvent, because onPrepare adds exactly these names to
     * the filter.
     */
    var funNames =
        arrayOf("getUserInfo", "removeAllNavButton", "getAddressInfo") // 定义插件支持的方法名
    var iShowListener: IShowOptionIconListener? = null
    override fun handle(
        baseStartActLivedata: MutableLiveData<ActResultBean>?,
        activity: Activity?,
        jsBean: JsBean<*>?
    ): MutableLiveData<JsBean<Any>> {
        this.activity = activity
        return super.handle(baseStartActLivedata, activity, jsBean)
    }

    override fun handleEvent(action: String?, param: String?) {
        super.handleEvent(action, param)
        if (action != null)
            when (action) {
                "getAddressInfo" -> {
                    // A null or empty param, a parse failure, or a null parse result ends with no
                    // reply to the page. The null case throws from !! and is caught below.
                    if (param != null)
                        if (param.isNotEmpty())
                            try {
                                val bean =
                                    GsonUtils.fromJson(param, AddressBean::class.java)
                                val bus = EventBus.getDefault()
                                bus.post(AddressChoosedEvent(bean!!))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                }
                "removeAllNavButton" -> {
                    // The reply reports success even when no listener is set.
                    if (iShowListener != null)
                        iShowListener!!.removeBtn()
                    respondJs(true, action, null)
                }
                "getUserInfo" -> {
                    val map = HashMap<String, Any?>()
                    map["loginName"] = GlobalVarUtils.loginName
                    map["operatorNo"] = GlobalVarUtils.operatorNo
                    // A null or empty login name is answered with code 1 and no data. Otherwise
                    // both fields are sent back, and operatorNo may still be null.
                    if (TextUtils.isEmpty(GlobalVarUtils.loginName)) {
                        respondJs(false, action, null)
                    } else {
                        respondJs(true, action, map)
                    }
                }
            }
    }

    override fun onPrepare(actionFilter: MutableList<String?>?) {
        super.onPrepare(actionFilter)
        // Uses !!, so a null filter list throws NullPointerException.
        for (funName in funNames) {
            actionFilter!!.add(funName)
        }
    }

    private fun setFailedCallBack(action: String, param: String, msg: String) {
        val bean = JsBean<Any>()
        bean.action = action
        bean.param = param
        val jsBeanFactory =
            JsBeanFactory<Any>().setData(msg).setJsBean(bean)
                .setSuccess(false)
        val build: JsBean<Any> = jsBeanFactory.build()
        callJs(action, build.paramsBean)
    }

    override fun onActivityReslut(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityReslut(requestCode, resultCode, data)
    }

    /**
     * For getUserInfo with success true, code is "0" and msg is "getUserInfo::ok". With success
     * false, code is "1" and msg is "getUserInfo::cancel". getJsBean(action) supplies the
     * callbackKey that lets the page match the reply, and the Message carries the reply only in
     * obj.
     */
    fun <T> respondJs(success: Boolean, action: String, data: T) {
        val build = JsBean.ParamsBean<T>()
        build.code = if (success) "0" else "1"
        build.msg = if (success) "$action::ok" else "$action::cancel"
        build.data = data
        val jsBean = getJsBean(action)
        val reply = JsBean<T>()
        reply.action = jsBean.action
        reply.callbackKey = jsBean.callbackKey
        reply.paramsBean = build
        val message = Message()
        message.obj = reply
        postHandler.sendMessage(message)
        // Drops the answered request so it is not matched again.
        mJsBeanList.remove(jsBean)
    }

    interface IShowOptionIconListener {
        /**
         * Has an empty default body, so implementers may leave it out.
         */
        fun removeBtn() {} // 移除导航按钮
    }

    init {
        // Fills the postHandler property, which is declared without an initializer, from the
        // constructor argument.
        this.postHandler = postHandler
    }
}
