package com.chaos.module_common_business.util

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Same type as JssdkWhiteListTypeToken1, explicitly typed as Type.
 */
@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
var JssdkWhiteListTypeToken2 = object :  TypeToken<WhiteListBean>() { }.type as Type
