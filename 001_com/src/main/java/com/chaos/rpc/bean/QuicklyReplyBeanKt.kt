/*
 * Top-level string constants for sender roles, receiver roles, business lines and reply types;
 * @file:JvmName makes Java see them as static fields of QuicklyReplyBeanKt.
 */
@file:JvmName("QuicklyReplyBeanKt")

package com.chaos.rpc.bean

const val SENDERROLE_GONOW_USER = "GONOW_USER"

const val SENDERROLE_GONOW_DRIVER = "GONOW_DRIVER"

const val SENDERROLE_YUMNOW_RIDER = "YUMNOW_RIDER"

const val SENDERROLE_YUMNOW_USER = "YUMNOW_USER"

const val SENDERROLE_YUMNOW_MERCHANT = "YUMNOW_MERCHANT"

/**
 * Each receiver value equals the matching sender value and the ReceiverRole enum's value string.
 */
const val RECEIVERROLE_GONOW_USER = "GONOW_USER"

const val RECEIVERROLE_GONOW_DRIVER = "GONOW_DRIVER"

const val RECEIVERROLE_YUMNOW_RIDER = "YUMNOW_RIDER"

const val RECEIVERROLE_YUMNOW_USER = "YUMNOW_USER"

const val RECEIVERROLE_YUMNOW_MERCHANT = "YUMNOW_MERCHANT"

const val BUSINESSLINE_GONOW = "GONOW"

const val BUSINESSLINE_YUMNOW = "YUMNOW"

const val TYPE_AUTO_REPLY = "AUTO_REPLY"

const val TYPE_QUICKLY_REPLY = "QUICKLY_REPLY"
