package com.chaos.superapp.home.fragment.address

import com.chaos.module_common_business.util.WhiteListBean
import com.google.gson.reflect.TypeToken

/**
 * Same type token as Type1, as its own class.
 */
class AddNewAddressJssdkWhiteListType2 : TypeToken<WhiteListBean?>() {}
