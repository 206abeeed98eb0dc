/*
 * Pairs three view states with fixed integer codes and offers no reverse lookup.
 */
package com.chaos.taxi.common.model

enum class TaxiViewStatus(val value: Int) {
    CLEAR(0),
    BTN_LOADING(1),
    BTN_DEFAULT(2)
}
