package com.chaos.lib_common.event

/**
 * Posted when a request fails at the network level; [url] is the address of the failed request.
 */
class NetErrorEvent(val url: String?)
