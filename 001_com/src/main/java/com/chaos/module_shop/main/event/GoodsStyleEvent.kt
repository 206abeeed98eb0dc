/*
 * Event class whose constructor takes a vertical-style flag, defaulting to false.
 */
package com.chaos.module_shop.main.event

class GoodsStyleEvent(isVerticalStyle: Boolean = false)
