/*
 * Holds a version record as six required, mutable strings that Java serialization can write out,
 * with no defaults.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class VersionBean(
    var publicVersion: String,
    var adaptiveVersion: String,
    var updateModel: String,
    var versionId: String,
    var packageLink: String,
    var versionInfo: String,
): Serializable
