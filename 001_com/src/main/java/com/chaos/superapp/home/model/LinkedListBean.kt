/*
 * Serializable holder pairing a name with a mutable ArrayList of strings.
 */
package com.chaos.superapp.home.model

import java.io.Serializable
import java.util.ArrayList

data class LinkedListBean(
    var name:String,
    var list:ArrayList<String>)
    : Serializable
