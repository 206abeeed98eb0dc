/*
 * Pairs a required storeId string with a nullable ex value.
 */
package com.quanera.im.tcp

class IMShopContent(var ex: String?, var storeId: String)
