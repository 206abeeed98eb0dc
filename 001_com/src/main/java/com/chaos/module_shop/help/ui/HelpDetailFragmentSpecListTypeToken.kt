/*
 * A Gson type token that keeps the generic type List<String?>? available at runtime.
 */
package com.chaos.module_shop.help.ui

import com.google.gson.reflect.TypeToken

class HelpDetailFragmentSpecListTypeToken : TypeToken<List<String?>?>()
