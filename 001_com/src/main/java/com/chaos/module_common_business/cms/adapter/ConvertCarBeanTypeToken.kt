/*
 * Captures the generic type CMSCarBean so that Gson can deserialize into it.
 */
package com.chaos.module_common_business.cms.adapter

import com.chaos.module_common_business.cms.model.CMSCarBean
import com.google.gson.reflect.TypeToken

class ConvertCarBeanTypeToken : TypeToken<CMSCarBean>() {
}
