/*
 * Gson type token for a List of String, used to parse generic string lists.
 */
package com.chaos.module_common_business.cash

import com.google.gson.reflect.TypeToken

class CashActivitySuccessPayListType : TypeToken<List<String>>()
