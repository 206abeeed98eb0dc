package com.chaos.module_common_business.event

/**
 * 去电动车落地页
 * */
data class TaxiEvent(var bizType: Int, var jsonContent: String = "")
