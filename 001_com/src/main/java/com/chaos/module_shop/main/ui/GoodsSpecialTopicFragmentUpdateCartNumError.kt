/*
 * A Throwable handler that ignores every error passed to it.
 */
package com.chaos.module_shop.main.ui

internal object GoodsSpecialTopicFragmentUpdateCartNumError : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {

  }
}
