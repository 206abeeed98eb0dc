/*
 * Declares no properties or body, so instances carry nothing but their type.
 */
package com.chaos.lib_common.event

class OrderStatusChangeEvent
