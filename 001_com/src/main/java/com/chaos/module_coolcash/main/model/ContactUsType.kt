/*
 * Names the two contact kinds, phone and email, in that declaration order.
 */
package com.chaos.module_coolcash.main.model

enum class ContactUsType {
    PHONE,EMAIL
}
