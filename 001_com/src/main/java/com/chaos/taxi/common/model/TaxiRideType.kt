/*
 * Maps an integer to a ride type by declaration position, so reordering the constants changes
 * every stored value.
 */
package com.chaos.taxi.common.model

enum class TaxiRideType {
    NO_DEST,
    SINGLE_DEST,
    MULTI_DEST;

    companion object {
        fun getTypeFromValue(value: Int): TaxiRideType? {
            for (type in entries) {
                if (type.ordinal == value) {
                    return type
                }
            }
            return null
        }
    }
}
