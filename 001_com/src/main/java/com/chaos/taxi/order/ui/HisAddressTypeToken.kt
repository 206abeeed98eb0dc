/*
 * Keeps the generic type ArrayList<PointInfoBean> at runtime for Gson parsing.
 */
package com.chaos.taxi.order.ui

import com.chaos.module_common_business.model.PointInfoBean
import com.google.gson.reflect.TypeToken

class HisAddressTypeToken : TypeToken<ArrayList<PointInfoBean>>()
