/*
 * Gives Gson the full generic type of a nullable list of theme items.
 */
package com.chaos.superapp.home.fragment

import com.chaos.superapp.home.viewmodel.HomeViewModel
import com.google.gson.reflect.TypeToken

class HomeDeliveryThemeListToken :
    TypeToken<ArrayList<HomeViewModel.ThemeItme>?>()
