/*
 * Named ArrayList of MakingBatchBean, adding nothing beyond plain list behaviour.
 */
package com.chaos.module_shop.store.model

import java.util.ArrayList

class MakingBatchBeanList : ArrayList<MakingBatchBean>() {
}
