/*
 * Gson type token describing List<String> for parsing JSON string arrays.
 */
package com.chaos.superapp.order.adapter

import com.google.gson.reflect.TypeToken

class OriginSuccessListTypeToken : TypeToken<List<String>>()
