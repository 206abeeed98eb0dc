/*
 * Handles scroll events for HelpGoodsDetailFragment. Each event hides the help record view and
 * writes its oldScrollY into a shared Ref.IntRef. Two chained delayed checks, first after 300 ms
 * and then after a further 1000 ms, show the view again only if no later event has overwritten
 * that value.
 */
package com.chaos.module_shop.help.ui

import com.chaos.module_shop.databinding.HelpGoodsDetailFragmentBinding
import com.jakewharton.rxbinding3.view.ViewScrollChangeEvent

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class HelpGoodsDetailFragmentScrollListener(
  private val startY: Ref.IntRef,
  private val helpGoodsDetailFragment: HelpGoodsDetailFragment,
  private val binding: HelpGoodsDetailFragmentBinding
) :
    Lambda<Unit>(1),
    Function1<ViewScrollChangeEvent, Unit> {
  override fun invoke(event: ViewScrollChangeEvent) {
    startY.element = event.oldScrollY
    helpGoodsDetailFragment.showHelpRecordView(false)
    // Show the record view again only once scrolling has stopped
    binding.detailRecycle?.postDelayed(
        {
          // For example, an event at 120 followed within 300 ms by one at 150 sets startY to 150,
          // so this check fails and only the later event can restore the view.
          if (startY.element == event.oldScrollY) {
            binding.detailRecycle?.postDelayed(
                {
                  if (startY.element == event.oldScrollY) {
                    helpGoodsDetailFragment.showHelpRecordView(true)
                  }
                }, 1000)
          }
        }, 300)

  }
}
