/*
 * Gives Gson the full generic type for a list of HomeMultiBean.
 */
package com.chaos.superapp.home.fragment

import com.chaos.superapp.home.model.HomeMultiBean
import com.google.gson.reflect.TypeToken

class HomeFilterStoreNearbyCacheType :
             TypeToken<List<HomeMultiBean>>()
