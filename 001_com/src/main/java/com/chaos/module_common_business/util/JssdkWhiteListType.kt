/*
 * Gson Type of WhiteListBean, captured through an anonymous TypeToken subclass.
 */
package com.chaos.module_common_business.util

import com.google.gson.reflect.TypeToken

@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
var JssdkWhiteListType = object :  TypeToken<WhiteListBean>() { }.type
