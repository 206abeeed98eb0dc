/*
 * Named ArrayList of MakingUpBean records, adding no behaviour of its own.
 */
package com.chaos.module_shop.store.model

import java.util.ArrayList

class MakingUpBeanList:ArrayList<MakingUpBean>() {
}
