/*
 * A serializable list of SelectionBean nodes that can be used anywhere an ArrayList is expected.
 */
package com.chaos.module_shop.store.model

import java.io.Serializable

class SelectionCenterBean : ArrayList<SelectionBean>(), Serializable
