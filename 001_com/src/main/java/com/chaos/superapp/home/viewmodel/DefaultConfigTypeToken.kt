package com.chaos.superapp.home.viewmodel

import com.google.gson.reflect.TypeToken

/** ----- getDefaultConfig 解析类型 ----- */

class DefaultConfigTypeToken : TypeToken<ArrayList<HomeViewModel.ThemeItme>>()
