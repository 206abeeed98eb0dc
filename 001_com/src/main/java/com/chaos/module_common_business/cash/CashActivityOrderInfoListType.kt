/*
 * Gson type token for a List of OrderKeyValueBean, used to parse generic lists.
 */
package com.chaos.module_common_business.cash

import com.google.gson.reflect.TypeToken

class CashActivityOrderInfoListType : TypeToken<List<OrderKeyValueBean>>()
