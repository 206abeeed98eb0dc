/*
 * A bottom popup that shows a shop head image, loaded from url with GlideAdvancedHelper, and
 * closes when the close icon is tapped. The listener is stored, but onClick handles only the close
 * icon, so this view never reports a selection.
 */
package com.chaos.module_shop.common.view

import android.content.Context
import android.view.View

import chaos.glidehelper.GlideAdvancedHelper

import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_shop.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnSelectListener

class BottomShopHeadImgPopView(var mContext: Context, var url:String, var listener: OnSelectListener) : BottomPopupView(mContext), View.OnClickListener{

    override fun getImplLayoutId(): Int {
        return R.layout.shop_head_img_layout
    }

    override fun onCreate() {
        super.onCreate()

        val imgClose = getImageView(R.id.img_close)
        val imgStoreHead = getImageView(R.id.img_store_head)

        imgClose.setOnClickListener(this)

        // Loading starts in onCreate, once the popup's layout and image view exist.
        GlideAdvancedHelper.getInstance(context, imgStoreHead).setUrl(url).loadImage()


    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_close -> dismiss()
        }
    }
}
