package com.chaos.module_supper.main.model

import java.io.Serializable

/**
 * 当前位置
 */
class Location(var lat: String, var lon: String) : Serializable {

}
