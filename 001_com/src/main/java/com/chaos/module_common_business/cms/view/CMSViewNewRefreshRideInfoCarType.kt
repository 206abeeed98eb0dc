/*
 * Captures CMSCarBean as a type token for Gson to deserialize JSON into.
 */
package com.chaos.module_common_business.cms.view

import com.chaos.module_common_business.cms.model.CMSCarBean
import com.google.gson.reflect.TypeToken

class CMSViewNewRefreshRideInfoCarType : TypeToken<CMSCarBean>()
