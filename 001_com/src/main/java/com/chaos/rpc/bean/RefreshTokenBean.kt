package com.chaos.rpc.bean

/**
 * The reply of authcenter/token/refresh.do: the new access token.
 */
data class RefreshTokenBean(val accessToken: String)
