/*
 * Opens "/shop/imageview_watcher" with imgUrl as a one-item list. The shared reference is read on
 * each invoke, so later changes to it are used.
 */
package com.chaos.module_shop.store.ui

import com.alibaba.android.arouter.launcher.ARouter
import kotlin.jvm.internal.Ref

class ShopSellerStoreDetailFragmentOpenImageWatcher(
val shopDetailImage: Ref.ObjectRef<String?>,
) : Function1<Unit, Unit> {
  public override fun invoke(it: Unit) {
    ARouter.getInstance().build("/shop/imageview_watcher").withStringArrayList("imgUrl", arrayListOf(shopDetailImage.element)).navigation()
  }
}
