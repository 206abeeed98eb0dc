/*
 * A Gson TypeToken subclass that keeps the nullable WhiteListBean type for JSON deserialization.
 */
package com.chaos.module_supper.web

import com.chaos.module_common_business.util.WhiteListBean
import com.google.gson.reflect.TypeToken

class ShopPlugin2HandleEventJssdkWhiteList : TypeToken<WhiteListBean?>() { }
