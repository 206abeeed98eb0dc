/*
 * Handles action pushes, which are JSON payloads parsed into a PopPushBean and either shown as a
 * system notification or queued for display inside the app. handleActionPush checks a payload and
 * appends it with a timestamp to a JSON array kept through GlobalVarUtils. getActionPush later
 * reads that array and shows the newest entry still inside the remotely configured time window. It
 * drops expired entries and writes the rest back. cleanActionPush empties the queue.
 */
package com.chaos.module_common_business.util

import com.chaos.util.PushUtil
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.module_common_business.model.PopPushBean
import com.chaos.module_common_business.model.PopPushContentBean
import com.chaos.module_common_business.model.PopPushImageBean
import org.json.JSONArray
import org.json.JSONObject
import kotlin.random.Random

object ActionPushUtils {
    val tag = ActionPushUtils::class.java.simpleName

    fun showActionPushNotification(
        context: Context,
        bizId: String,
        pushActionStr: String,
        title: String,
        content: String
    ) {
        // 获取当前时间戳，用于生成唯一的通知ID
        var notificationId: Int
        val tempId = System.currentTimeMillis().toString()

        // The notification id is the last four digits of the current millisecond time, so a time
        // ending in 8901 gives 8901 and ids range from 0 to 9999.
        if (tempId.length > 4) {
            notificationId = tempId.substring(tempId.length - 4).toInt()
        } else {
            // 如果时间戳长度小于等于4，使用随机数
            notificationId = Random.nextInt()
        }
        var clazz: Class<*>? = null
        // The launch activity is looked up by name at run time; if the lookup fails, the exception
        // is swallowed and clazz stays null.
        try {
            clazz =
                Class.forName("com.chaos.module_app.BaseRouteActivity")
        } catch (e: java.lang.Exception) {
        }
        // 创建通知启动的 Activity 的 Intent
        val notificationIntent = Intent(context, clazz)
        notificationIntent.putExtra("bizId", bizId)
        notificationIntent.putExtra("pushAction", pushActionStr)
        PushUtil.sendNotification(
            context, notificationId, notificationIntent, title, content
        )
    }

    fun cleanActionPush()  {
        GlobalVarUtils.setActionPush("")
    }

    fun getActionPushBean(pushActionStr: String?, fromLog: String=""):PopPushBean? {
        if(pushActionStr.isNullOrEmpty())return null
        try {
            var popBean: PopPushBean? = null
            // The payload is first read as an image bean, and only when that yields no image is it
            // read again as a text bean. A payload with an image therefore always becomes an image
            // bean with its link and no content.
            val popPushImage = GsonUtils.fromJson(pushActionStr, PopPushImageBean::class.java)
            if (popPushImage != null && popPushImage.image != null) {
                popBean = PopPushBean(popPushImage.type, popPushImage.image, null,popPushImage.link)
            } else {
                val popPushText = GsonUtils.fromJson(pushActionStr, PopPushContentBean::class.java)
                if (popPushText != null) {
                    popBean = PopPushBean(popPushText.type, null, popPushText.content,null)
                }
            }
            if(popBean!=null) {
                return popBean
            }
        } catch (e: Exception) {
        }
        // Blank input, a parse exception or no bean all lead to null.
        return null
    }

    fun handleActionPush(pushActionStr: String?=null, pushBeanInput: PopPushBean?=null, fromLog: String="") : Boolean {
        //没有pushBeanInput并且pushActionStr为空，不能走下面的流程
        if(pushBeanInput==null){
            // A supplied bean takes precedence, so the string is required only when no bean is
            // passed.
            if(pushActionStr.isNullOrEmpty())return false
        }
        try {
            val bean = pushBeanInput?:getActionPushBean(pushActionStr, fromLog)
            if (bean==null) return false
            if (bean.type.isNullOrEmpty()) return false
            // Only popup and toast types are queued; any other type returns false without storing
            // anything.
            if (!(bean.type == PopPushBean.TYPE_POPUP || bean.type == PopPushBean.TYPE_TOAST)) return false

            //这里需要将数据存储起来能，方便后续处理
            val jsonObj = JSONObject()
            jsonObj.put("time", System.currentTimeMillis())
            jsonObj.put("bean", GsonUtils.toJson(bean))

            var newArr = JSONArray()
            var oldStr = GlobalVarUtils.getActionPush().orEmpty()

            if (oldStr.isNotEmpty()) {
                try {
                    // If the stored text is not a valid JSON array, the write below replaces it
                    // with a new array that holds only the new entry.
                    newArr = JSONArray(oldStr)
                } catch (e: Exception) {
                }
            }
            newArr.put(jsonObj)

            val resultData = newArr.toString()
            GlobalVarUtils.setActionPush(resultData)
        } catch (e: Exception) {
            // Any failure while parsing or storing returns false; true means the entry was
            // appended.
            return false
        }
        return true
    }

    fun getActionPush(context: Context, showPopPushBean: (PopPushBean) -> Unit) {
        val arrStr: String? = GlobalVarUtils.getActionPush()
        if (arrStr.isNullOrEmpty()) return
        try {
            val jsonArr = JSONArray(arrStr)
            var showed = false
            var pushStr: String? = null

            //从后向前遍历，排除过期数据，showed展示数据
            for (i in jsonArr.length() - 1 downTo 0) {
                pushStr = jsonArr.getString(i)
                val obj = JSONObject(pushStr)
                val time = obj.getLong("time")
                val showTimeMin =
                    FirebaseHelper.getInstance().getValue("ActionPushShowTimeMin").asDouble()
                // With ActionPushShowTimeMin at 5, the window is 5 × 60 × 1000 = 300000 ms. An
                // entry stored 200000 ms ago is kept, and one stored 400000 ms ago is deleted.
                // Only the first fresh entry found is shown and removed; other fresh entries stay
                // queued for a later call.
                if ((System.currentTimeMillis() - time) < showTimeMin * 60 * 1000) {
                    if (!showed) {
                        showed = true
                        val bean =
                            com.blankj.utilcode.util.GsonUtils.fromJson(obj.getString("bean"), PopPushBean::class.java)!!
                        showPopPushBean(bean)
                        // After the in-app display, every notification this app has posted is
                        // cancelled.
                        clearAllNotifications(context)
                        jsonArr.remove(i)
                    }
                } else {
                    //删除过期未展示的bean
                    jsonArr.remove(i)
                }
            }
            // The trimmed array is written back even when nothing was shown, so expired entries
            // are removed. On an exception the stored string is left as it was.
            GlobalVarUtils.setActionPush(jsonArr.toString())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun clearAllNotifications(context: Context ) {
        val notificationManager = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager

        // 清除所有通知
        notificationManager.cancelAll()
    }
}
