/*
 * Carries a commodity's non-null sku together with a nullable ex value.
 */
package com.quanera.im.tcp

class IMCommodityContent(var ex: String?, var sku: String)
