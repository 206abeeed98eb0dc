/*
 * Opens the image viewer route with the full URL list and the tapped index; the ImageView argument
 * is not used.
 */
package com.chaos.module_shop.search

import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_shop.home.adapter.StoreLiveAdapter

class ImageDetailOpener : StoreLiveAdapter.OepnImageDetail {
    override fun imgDetail(url: ArrayList<String>, imageView: ImageView, index: Int) {
        ARouter.getInstance().build("/shop/imageview_watcher").withStringArrayList("imgUrl", url)
            .withInt("img_index", index).navigation()
    }
}
