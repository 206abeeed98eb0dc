/*
 * Gson type token carrying the generic type ArrayList<String> for deserialization.
 */
package com.chaos.module_supper.mine.ui

import com.google.gson.reflect.TypeToken

class InitDataTypeToken : TypeToken<java.util.ArrayList<String>>()
