/*
 * Wraps one selected nation entry as an event object.
 */
package com.chaos.module_coolcash.authentication.model

import com.chaos.module_coolcash.common.model.NationCodeBean

data class NationSelectEvent(val nationBean: NationCodeBean.DataBean)
