package com.chaos.taxi.order.viewmodel

import com.chaos.module_common_business.model.PointInfoBean
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

// cashUsualAddressHisList 反序列化用的 TypeToken。
internal class UsualAddressHisListType : TypeToken<ArrayList<PointInfoBean>>()
