/*
 * Keeps a coordinate pair as two mutable strings and is serializable.
 */
package com.chaos.module_groupon.merchant.model

import java.io.Serializable

class Location(var lat: String, var lon: String) : Serializable
