/*
 * Immutable trio of non-null strings; unlike several neighbouring beans, it is not serializable.
 */
package com.chaos.rpc.bean

data class ThirdPartyInfoBean(val openId: String, val accessToken: String, val nickName: String)
