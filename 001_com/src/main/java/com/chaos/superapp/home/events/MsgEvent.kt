/*
 * Event wrapping a string-to-string HashMap; copy() shares the same map.
 */
package com.chaos.superapp.home.events

import java.util.HashMap

data class MsgEvent(var  data: HashMap<String, String>)
