package com.chaos.superapp.home.fragment.address

import com.chaos.module_common_business.util.WhiteListBean
import com.google.gson.reflect.TypeToken

/**
 * Same type token as AddNewAddressPhoneFormatWhiteListType, as its own class.
 */
class AddNewAddressMapSwitchWhiteListType : TypeToken<WhiteListBean?>() {}
