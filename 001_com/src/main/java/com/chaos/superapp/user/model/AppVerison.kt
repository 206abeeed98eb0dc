package com.chaos.superapp.user.model

/**
 * APP版本更新
 */
data class AppVerison(
    var packageLink: String,
    var publicVersion: String,
    var adaptiveVersion: String,
    var versionInfo: String, // 更新内容
    var updateModel: String, // update model
    var versionId: String
)
