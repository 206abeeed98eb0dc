package com.chaos.module_common_business.adapter

import android.widget.ImageView
import chaos.glidehelper.GlideAdvancedHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.R
import com.chaos.rpc.utils.GlobalVarUtils
import com.fenmemex.im.model.ConversationInfo
import com.fenmemex.im.model.ConversationInfo.Type
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONObject

@NBSInstrumented
class MessageIMAdapter : BaseQuickAdapter<ConversationInfo, BaseViewHolder>(R.layout.item_message_new) {

    override fun convert(helper: BaseViewHolder, item: ConversationInfo) {
        //设置图标,（单聊/群聊/系统消息）
        //系统消息
        if (item!!.id == null) {
            GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.igv_icon))
                .setLocalResId(R.drawable.message_system_icon).loadImage()

        } else if (item!!.type === Type.GROUP) {
            //群图标，群头像
            GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.igv_icon))
                .setCircle(true).setError(R.mipmap.default_avatar).setUrl(item.icon)
                .loadImage()

        } else {
            //单聊，个人图标
            if (item!!.imMessage.userInfoFrom!!.avatarUrl == null || item!!.imMessage.userInfoFrom!!.avatarUrl!!.length == 0 || "null" == item!!.imMessage.userInfoFrom!!.avatarUrl || "undefined" == item!!.imMessage.userInfoFrom!!.avatarUrl) {
                //用户头像为空，或头像url无效
                //默认头像 和 公众号、骑手、店、外卖店铺
                var imageId = R.mipmap.default_avatar
                if (item!!.imMessage.userInfoFrom!!.type != null) {
                    when (item!!.imMessage.userInfoFrom!!.type) {
                        "11"// 公众号
                        -> imageId = R.drawable.message_platform_icon
                        "10"// 外卖店铺
                        -> imageId = R.drawable.message_takeout_store_icon
                        "9"// 骑手
                        -> imageId = R.drawable.message_rider_icon
                        "8"// 店铺
                        -> imageId = R.drawable.message_shop_store_icon
                        else -> {
                        }
                    }
                }
                GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.igv_icon))
                    .setLocalResId(imageId).loadImage()
            } else {
                GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.igv_icon))
                    .setCircle(true).setError(R.mipmap.default_avatar)
                    .setUrl(item!!.imMessage.userInfoFrom!!.avatarUrl).loadImage()
            }
        }

        //设置未读消息小红点
        if (item!!.unreadNumber != null && item!!.unreadNumber!!.length != 0 && "0" != item!!.unreadNumber) {
            //未读消息数 不为0，显示未读消息小红点
            helper.setGone(R.id.igv_read, true)
            var count = 0
            try {
                count = Integer.parseInt(item!!.unreadNumber)
            } catch (e: Exception) {
            }

            if (count > 99)
                helper.setText(R.id.igv_read, "...")
            else
                helper.setText(R.id.igv_read, count.toString())
        } else {
            //未读消息数 为0，隐藏未读消息小红点
            helper.setGone(R.id.igv_read, false)
        }

        //设置标题
        if (item!!.id == null) {
            helper.setText(R.id.txt_title, R.string.message_system_title)
        } else if (item!!.type === Type.GROUP) {
            //群名称
            helper.setText(R.id.txt_title, item.name)
        } else {
            //用户姓名
            helper.setText(R.id.txt_title, item.imMessage.userInfoFrom!!.name)
        }

        //设置时间
        val time = if (item?.imMessage?.content == null) null else item?.imMessage?.content?.time
        if (item!!.imMessage == null || item!!.imMessage.content == null || time == null || time.length == 0 || "0" == time) {
            helper.setGone(R.id.txt_time, false)
        } else {
            helper.setGone(R.id.txt_time, true)
            //今日格式：HH:mm，今年：dd/MM HH:mm，其它：dd/MM/yyyy HH:mm
            val formatter = SimpleDateFormat("dd/MM/yyyy")
            val date = Date(java.lang.Long.parseLong(item.imMessage.content!!.time))
            val dateString = formatter.format(date)
            var dateStringNew: String? = ""
            when {
                (dateString) == (getNowDay()) -> // 今天
                    dateStringNew = SimpleDateFormat("HH:mm").format(Date(java.lang.Long.parseLong(item.imMessage.content!!.time)))
                dateString.contains(getNowYear()) -> // 今年
                    dateStringNew = SimpleDateFormat("dd/MM HH:mm").format(Date(java.lang.Long.parseLong(item.imMessage.content!!.time)))
                else -> //其它日期/年
                    dateStringNew = SimpleDateFormat("dd/MM/yyyy HH:mm").format(Date(java.lang.Long.parseLong(item.imMessage.content!!.time)))
            }
            helper.setText(R.id.txt_time, dateStringNew)
        }

        //消息内容
        if (item!!.imMessage == null || item!!.imMessage.content == null || item!!.imMessage.content!!.text == null || item!!.imMessage.content!!.text!!.length == 0) {
            helper.setText(R.id.txt_content, R.string.im_nomessage_hint)
        } else {
            helper.setText(R.id.txt_content, item.imMessage.content!!.text)
        }

        //设置扩展按钮
        var isHaveOrderDetail = item?.ex?.contains("orderNo") ?: false
        helper.setVisible(R.id.igv_ex_order_detail, isHaveOrderDetail)
        helper.setOnClickListener(R.id.igv_ex_order_detail) {
            if (item?.ex?.contains("orderNo") == true) {
                val orderNo = JSONObject(item?.ex).optString("orderNo", "")
                if (orderNo.isNullOrEmpty()) return@setOnClickListener
                RouterUtil.navigateTo(ARouter.getInstance().build("/discover/order_detail").withString("orderNo", orderNo))
            }
        }

        //设置聊天头部显示图片(店铺、骑手、客服、用户、用户+店铺)
        helper.setVisible(R.id.igv_icon, true)//显示头像
        helper.setVisible(R.id.igv_icon_small_first, false)//隐藏用户头像（小）
        helper.setVisible(R.id.igv_icon_small_second, false)//隐藏店铺头像（小）
        helper.setVisible(R.id.cl_icon_small_third, false)//隐藏用户+店铺头像icon
        if (item?.ex != null && item!!.ex!!.length > 0) {
            try {
                val jsonObject = JSONObject(item?.ex)
                if (jsonObject.has("bizType")) {
                    when (jsonObject.optInt("bizType", 0)) {
                        1 -> {// 客服
                            GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.igv_icon))
                                .setLocalResId(R.drawable.im_header_type_customer_service).loadImage()
                        }
                        3 -> { // 两用户
                            if (item?.imMessage != null && item?.imMessage?.memberInfoList != null && !item?.imMessage?.memberInfoList.isNullOrEmpty()) {
                                //判断等于2是否为两用户（精确值），大于2是为群用户
                                if (item?.imMessage?.memberInfoList!!.size > 2) {
                                    //群显示多个头像
                                    helper.setVisible(R.id.igv_icon, false)//隐藏主头像
                                    helper.setVisible(R.id.igv_icon_small_first, true)//显示 用户头像（小）
                                    helper.setVisible(R.id.igv_icon_small_second, true)//显示 用户头像（小）
                                } else {
                                    //头像显示骑手头像
                                    GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.igv_icon))
                                        .setLocalResId(R.drawable.ic_avatar_rider_im).loadImage()
                                }
                            } else {
                                helper.setVisible(R.id.igv_icon, false)//隐藏主头像
                                helper.setVisible(R.id.igv_icon_small_first, true)//显示 用户头像（小）
                                helper.setVisible(R.id.igv_icon_small_second, true)//显示 用户头像（小）
                            }
                        }
                        5 -> {// 店铺
                            if (item?.imMessage != null && item?.imMessage?.memberInfoList != null && !item?.imMessage?.memberInfoList.isNullOrEmpty()) {
                                GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.igv_icon))
                                    .setCircle(true).setError(R.drawable.ic_avatar_merchant_im)
                                    .setUrl(item?.icon)
                                    .loadImage()
                                //显示店铺图片
                            } else {
                                helper.setVisible(R.id.igv_icon, false)//隐藏主头像
                                helper.setVisible(R.id.cl_icon_small_third, true)//显示用户+店铺头像icon
                                //显示店铺图片
                                GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.igv_icon_store))
                                    .setError(R.drawable.ic_avatar_user_im_square)
                                    .setUrl(item?.icon)
                                    .loadImage()
                                GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.igv_icon_user))
                                    .setError(R.drawable.ic_avatar_user_im_square)
                                    .setUrl(GlobalVarUtils.getUserInfo().headURL)
                                    .loadImage()
                            }
                        }
                        else -> {

                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    fun getNowYear(): String {
        val formatter = SimpleDateFormat("yyyy")
        return formatter.format(Date())
    }

    fun getNowDay(): String {
        val formatter = SimpleDateFormat("dd/MM/yyyy")
        return formatter.format(Date())
    }

}
