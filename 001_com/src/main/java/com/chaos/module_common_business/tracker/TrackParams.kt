/*
 * Collects tracking parameters as string pairs through chainable calls that each return this same
 * instance.
 */
package com.chaos.module_common_business.tracker

class TrackParams {
    private val map = mutableMapOf<String, String>()

    fun put(key: String, value: Any?): TrackParams {
        // A null value is stored as the text "null", and a repeated key overwrites the earlier
        // value.
        map[key] = value.toString()
        return this
    }

    fun putAll(params: Map<String, String>): TrackParams {
        map.putAll(params)
        return this
    }

    operator fun get(key: String): String? {
        return map[key]
    }

    fun toMap(): Map<String, String> {
        // Hands out the live backing map, so later puts or removals show through it.
        return map
    }

    internal fun internalRemove(key: String): TrackParams {
        map.remove(key)
        return this
    }

    override fun toString(): String {
        return map.toString()
    }
}
