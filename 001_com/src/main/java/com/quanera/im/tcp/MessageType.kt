package com.quanera.im.tcp

/**
 * The integer is the frame type on the wire; the names describe direction, from app or from
 * server.
 */
enum class MessageType(val value: Int = 1) {
    APP_SEND(1), /// APP端发送消息
    SERVER_PUSH(2), /// 服务器推送消息
    CLIENT_ACK(3), /// Client端接收消息回执
    SERVER_ACK(4), /// Server端接收消息回执
}
