package com.chaos.module_shop.help.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Swallows submit errors, so a failed region check gives no feedback.
 */
internal object HelpGoodsDetailFragmentSubmitError : Lambda<Unit>(1), Function1<Throwable, Unit> {
  override fun invoke(e: Throwable) {
  }
}
