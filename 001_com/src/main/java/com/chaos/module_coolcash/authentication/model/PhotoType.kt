/*
 * Defines six distinct integer request codes, one per photo kind, spaced 100 apart from 1000 to
 * 1500.
 */
package com.chaos.module_coolcash.authentication.model

class PhotoType {
    companion object {
        const val AVATAR_REQUEST_CODE = 1000
        const val CARD_FRONT_REQUEST_CODE = 1100
        const val CARD_BACK_REQUEST_CODE = 1200
        const val HAND_CARD_REQUEST_CODE = 1300
        const val STORE_REQUEST_CODE = 1400
        const val BUSINESS_LICENSE_REQUEST_CODE = 1500
    }
}
