/*
 * Opens the image viewer route with the one image URL held in the shared reference, read when
 * invoked rather than when built.
 */
package com.chaos.module_shop.search

import com.alibaba.android.arouter.launcher.ARouter
import kotlin.jvm.internal.Ref

internal class OpenImageWatcher(private val shopDetailImage: Ref.ObjectRef<String>) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        ARouter.getInstance()
            .build("/shop/imageview_watcher")
            .withStringArrayList("imgUrl", arrayListOf(shopDetailImage.element))
            .navigation()
    }

}
