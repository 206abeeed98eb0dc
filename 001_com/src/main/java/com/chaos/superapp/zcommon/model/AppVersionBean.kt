/*
 * Holds a version-check result: public and adaptive versions, release notes, a download link, and
 * an integer update method with three companion codes.
 */
package com.chaos.superapp.zcommon.model

data class AppVersionBean(
    val id: String? = "",
    val publicVersion: String? = "",//对外版本
    val adaptiveVersion: String? = "",
    val updateMethod: Int,
    val description: String? = "", //版本说明
    val packageLink: String? = "",//下载链接
) {
    companion object {
        val UPDATE_ENFORCE = 20//强制更新
        val UPDATE_NORMAL = 30//推荐可更新
        val UPDATE_BETE = 40//查询异常
    }
}
