/*
 * A Gson TypeToken that keeps the nullable WhiteListBean type so it survives for deserialization.
 */
package com.chaos.module_supper.web

import com.chaos.module_common_business.util.WhiteListBean
import com.google.gson.reflect.TypeToken

class ShopWebActivityInitWebViewJssdkWhiteList : TypeToken<WhiteListBean?>() { }
