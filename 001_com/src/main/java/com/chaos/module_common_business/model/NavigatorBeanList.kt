/*
 * A non-generic subclass of ArrayList holding NavigatorBean entries and adding no members of its
 * own.
 */
package com.chaos.module_common_business.model

import java.util.ArrayList

class NavigatorBeanList : ArrayList<NavigatorBean>()
