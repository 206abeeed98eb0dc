/*
 * Describes one pushed message as a Serializable data class, so equality, copy and toString come
 * from its fields; the marketing and personal unread counts default to 0 when omitted, while the
 * other non-null fields must be given.
 */
package com.chaos.rpc.bean

import java.io.Serializable

/**
 * 消息实体详情
 */
data class MessageBean(
    val messageName:String,// 消息名称
    val readStatus:String,// 已读状态
    val bizNo:String,//消息的业务号
    val expand:String,//消息拓展字段
    val messageNo:String,//消息的唯一编号
    val sendSerialNumber:String,//推送序列号
    val messageContent:String,
    val sendTime:String,//消息推送时间
    val unRendNumber:String,//未读消息数量
    val messageType:String,//消息的类型
    val linkAddress:String?,//消息链接地址
    val headPicture:String?,//消息的头像
    val messageContentType:Int?,//消息内容的类型:10-文本;11-图文
    val marketingMessageUnReadNumber:Int = 0,//营销未读消息数量
    val personalMessageUnReadNumber:Int = 0,//个人未读消息数量
    val buttonList : List<MessageButton>?,// 按钮列表
    val businessLine :String?, // 消息所属业务线
):Serializable{
    /**
     * These are plain vals rather than const, so Java code reaches them through the Companion
     * getters; the two Int values match the 10 and 11 listed for messageContentType.
     */
    companion object{
        //消息内容类型：文本
        val MESSAGECONTENTTYPE_TXT           = 10
        //消息内容类型：图文
        val MESSAGECONTENTTYPE_RICH          = 11

        //消息对应的业务线
        val BUSINESSLINE_YUMNOW        :String = "YumNow"
        val BUSINESSLINE_TINHNOW       :String = "TinhNow"
        val BUSINESSLINE_PHONETOPUP    :String = "PhoneTopUp"
        val BUSINESSLINE_OTA           :String = "OTA"
        val BUSINESSLINE_GROUPBUY      :String = "GroupBuy"
        val BUSINESSLINE_GAMECHANNEL   :String = "GameChannel"
        val BUSINESSLINE_HOTELCHANNEL  :String = "HotelChannel"
    }
}
