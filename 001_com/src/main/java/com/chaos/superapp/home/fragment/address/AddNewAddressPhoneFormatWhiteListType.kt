/*
 * Gson type token for reading JSON as a nullable WhiteListBean.
 */
package com.chaos.superapp.home.fragment.address

import com.chaos.module_common_business.util.WhiteListBean
import com.google.gson.reflect.TypeToken

class AddNewAddressPhoneFormatWhiteListType : TypeToken<WhiteListBean?>() {}
