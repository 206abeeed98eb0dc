package com.chaos.module_shop.help.ui

import com.blankj.utilcode.util.ToastUtils

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * A failed region check clears the loading status and shows the error, as the page's own submit does.
 */
internal class HelpGoodsDetailFragmentSubmitError(
  private val helpGoodsDetailFragment: HelpGoodsDetailFragment
) : Lambda<Unit>(1), Function1<Throwable, Unit> {
  override fun invoke(e: Throwable) {
    e.printStackTrace()
    helpGoodsDetailFragment.clearStatus()
    ToastUtils.showShort(e.message ?: "")
  }
}
