/*
 * Groups six mutable, non-null string fields into one record that Java serialization can write.
 */
package com.chaos.module_supper.mine.model

import java.io.Serializable

data class VersionBean(
    var publicVersion: String,
    var adaptiveVersion: String,
    var updateModel: String,
    var versionId: String,
    var packageLink: String,
    var versionInfo: String
) : Serializable
