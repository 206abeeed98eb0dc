/*
 * Wraps a single Location in a mutable field.
 */
package com.chaos.lib_common.bean

class Geometry(var location: Location)
