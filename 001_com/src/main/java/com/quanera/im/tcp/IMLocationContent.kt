/*
 * Stores latitude and longitude as non-null strings, alongside a nullable ex.
 */
package com.quanera.im.tcp

class IMLocationContent(var latitude: String, var longitude: String, var ex: String?)
