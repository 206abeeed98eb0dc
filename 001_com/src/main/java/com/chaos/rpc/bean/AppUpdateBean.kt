/*
 * Carries an app update's package link, versions and info text; adaptiveVersion, updateModel and
 * versionId may be null, and instances are Serializable.
 */
package com.chaos.rpc.bean

import java.io.Serializable

data class AppUpdateBean(
    var packageLink: String,
    var publicVersion: String,
    var adaptiveVersion: String?,
    var versionInfo: String,
    var updateModel: String?,
    var versionId: String?
) : Serializable {

    companion object {
        val MODEL_COMMON = "coerce"
        val MODEL_COERCE = "auto"
        val MODEL_BETA = "beta"
    }

}
