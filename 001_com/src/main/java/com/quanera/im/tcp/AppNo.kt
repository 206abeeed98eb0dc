/*
 * Declares an enum with no constants, so it has no values to select.
 */
package com.quanera.im.tcp

enum class AppNo
