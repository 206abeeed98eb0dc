/*
 * Pairs a required orderId string with a nullable ex value.
 */
package com.quanera.im.tcp

class IMOrderContent(var ex: String?, var orderId: String)
