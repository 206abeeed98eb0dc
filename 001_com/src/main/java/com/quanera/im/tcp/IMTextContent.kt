/*
 * Plain holder pairing required text with a nullable ex value.
 */
package com.quanera.im.tcp

class IMTextContent(var ex: String?, var text: String)
