package com.chaos.module_common_business.util

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Same type as JssdkWhiteListType, explicitly typed as Type.
 */
@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
var JssdkWhiteListNonNullType = object :  TypeToken<WhiteListBean>() { }.type as Type
