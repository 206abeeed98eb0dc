/*
 * Holds one mutable flag, showRedPoint, which stays false unless true is passed at construction.
 */
package com.chaos.module_supper.events

data class OrderRedPoint(var showRedPoint:Boolean = false)
