/*
 * Wraps a reassignable PopPushBean that may be null, so readers must check it.
 */
package com.chaos.module_common_business.event

import com.chaos.module_common_business.model.PopPushBean

data class PushPopupEvent(var pushBean: PopPushBean?)
