/*
 * Offers exactly two signing choices; valueOf accepts only the lowercase names md5 and rsa.
 */
package com.lk.push.util

/**
 * 接口传参数需要签名时,使用何种方式进行加密
 */
enum class PostSignType {
    md5,
    rsa
}
