/*
 * Holds four optional strings that describe where an uploaded file can be found, each null when
 * absent.
 */
package com.chaos.module_coolcash.authentication.model

data class UploadPhotoResponse(
    val visitHost: String? = null, // 主机名字
    val groupId: String? = null, // 分组前缀值
    val fileId: String? = null, // key
    val url: String? = null //持久化文件访问Url
)
