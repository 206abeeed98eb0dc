/*
 * Carries app update metadata: download link, version strings, version notes and the update mode.
 */
package com.chaos.lib_common.bean

data class AppVerison(
        var packageLink: String,//安装包下载链接
        var publicVersion: String,//版本号
        var adaptiveVersion: String?,//版本适配
        var versionInfo: String,//版本信息
        var updateModel: String?,//升级模式
        var versionId: String?,//版本号
        ) {
        /**
         * These are plain vals, not const, holding string values for updateModel.
         */
        companion object {
                val MODEL_COMMON = "coerce"
                val MODEL_COERCE = "auto"
                val MODEL_BETA = "beta"
        }
}
