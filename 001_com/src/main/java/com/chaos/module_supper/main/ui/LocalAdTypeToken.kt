/*
 * Gson type token capturing ArrayList<AdverBean>, so a typed ad list can be rebuilt from JSON
 * despite type erasure.
 */
package com.chaos.module_supper.main.ui

import com.chaos.lib_common.bean.AdverBean
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class LocalAdTypeToken : TypeToken<ArrayList<AdverBean>>() {}
