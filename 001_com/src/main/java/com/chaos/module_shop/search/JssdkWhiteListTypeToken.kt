/*
 * Supplies the full generic type Gson needs to parse JSON into a WhiteListBean.
 */
package com.chaos.module_shop.search

import com.chaos.module_common_business.util.WhiteListBean
import com.google.gson.reflect.TypeToken

internal class JssdkWhiteListTypeToken : TypeToken<WhiteListBean>()
