/*
 * Serializable request parameter that pairs an address number with a LocationP.
 */
package com.chaos.lib_common.bean

import java.io.Serializable

class AddressParamBean(var addressNo: String="", var location: LocationP):Serializable
