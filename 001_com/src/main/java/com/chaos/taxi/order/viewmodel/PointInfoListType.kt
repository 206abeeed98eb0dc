package com.chaos.taxi.order.viewmodel

import com.chaos.module_common_business.model.PointInfoBean
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

/** PointInfoBean 列表的 Gson TypeToken */
class PointInfoListType : TypeToken<ArrayList<PointInfoBean>>()
