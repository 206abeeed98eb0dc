/*
 * Opens a full-screen image viewer over a list of URLs, starting at currentPosition and tied to
 * the source view, with a save button, no wrap-around paging, white placeholder styling and
 * ImageLoader fetching the pictures.
 */
package com.chaos.module_coolcash.merchant.common.view

import android.content.Context
import android.graphics.Color
import android.widget.ImageView

import com.chaos.lib_common.widget.MyImageViewerPopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupType
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener

class PopViewUtils {

    companion object{

        fun showImages(mContext:Context, view:ImageView?, currentPosition:Int, urls:List<String>, viewUpdateListener: OnSrcViewUpdateListener) {
            val info = PopupInfo()
            info.popupType = PopupType.ImageViewer
            val popupView = MyImageViewerPopupView(mContext)
                .setSrcView(view,currentPosition)
                .setImageUrls(urls)
                .isInfinite(false)
                .isShowPlaceholder(false)
                .setPlaceholderColor(Color.WHITE)
                .setPlaceholderStrokeColor(Color.WHITE)
                .setPlaceholderRadius(-1)
                .isShowSaveButton(true)
                .setSrcViewUpdateListener(viewUpdateListener)
                .setXPopupImageLoader(ImageLoader())
            // show() is called directly on the view rather than through a builder, so its
            // popupInfo, typed ImageViewer, is assigned first.
            popupView.popupInfo = info
            popupView.show()
        }

    }

}
