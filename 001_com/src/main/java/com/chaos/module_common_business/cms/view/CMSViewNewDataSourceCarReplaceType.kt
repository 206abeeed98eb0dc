/*
 * Captures the generic type CMSCarBean so Gson can deserialize JSON into it.
 */
package com.chaos.module_common_business.cms.view

import com.chaos.module_common_business.cms.model.CMSCarBean
import com.google.gson.reflect.TypeToken

class CMSViewNewDataSourceCarReplaceType : TypeToken<CMSCarBean>()
