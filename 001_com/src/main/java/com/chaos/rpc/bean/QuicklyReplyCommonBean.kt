/*
 * Mutable wrapper around one content string, which may be null.
 */
package com.chaos.rpc.bean

data class QuicklyReplyCommonBean(var content: String?)
