/*
 * Carries four required, immutable strings about a version, compared by value.
 */
package com.chaos.rpc.bean

data class VersionBean(val line: String, val versionMsg: String, val version: String, val code: String)
