/*
 * Gson TypeToken subclass that captures the generic type ArrayList of nullable TransferRemindBean,
 * for deserialising such lists.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.module_common_business.model.TransferRemindBean
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class TransferRemindListToken internal constructor() : TypeToken<ArrayList<TransferRemindBean?>?>()
