/*
 * Each send state carries a stable Int code, running from 0 to 2.
 */
package com.quanera.im.db

/**
 * 发送状态
 */
enum class SendStatus(val value: Int = 0) {
    SENDING(0),
    SUCCESS(1),
    FAIL(2),
}
