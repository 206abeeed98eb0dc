package com.chaos.lib_common.event

import android.os.Bundle

/**
 *@description: RootContainer跳转
 */
data class RootContainerRouterEvent(var routePath: String? = "", var paramsBundle: Bundle? = null, var fullRouterUrl: String? = "", var eventTime: String? = "")
