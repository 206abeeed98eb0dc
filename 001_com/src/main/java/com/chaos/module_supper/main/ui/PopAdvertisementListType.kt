/*
 * Gson TypeToken subclass that carries the full generic type
 * BaseResponse<List<PopAdvertisementBean>>, which parsing needs because erasure would otherwise
 * drop it.
 */
package com.chaos.module_supper.main.ui

import com.chaos.module_common_business.model.PopAdvertisementBean
import com.chaos.net_utils.net.BaseResponse
import com.google.gson.reflect.TypeToken

internal class PopAdvertisementListType :
    TypeToken<BaseResponse<List<PopAdvertisementBean>>?>()
