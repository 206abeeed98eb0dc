/*
 * Declares LoginHelperUtil with an empty companion object and no other members.
 */
package com.chaos.module_common_business.util

class LoginHelperUtil {
    companion object {

    }

}
