/*
 * Response holder with a status, an error message, two lists of AddressGoogleMapBean and one
 * nullable single result.
 */
package com.chaos.lib_common.bean

class GeoeMapBean(var status: String, var error_message: String, var results: List<AddressGoogleMapBean>,
                  var predictions: List<AddressGoogleMapBean>, var result: AddressGoogleMapBean?)
