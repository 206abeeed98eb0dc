/*
 * Shows a full-screen image preview: initData reads a string list of image URLs and a start index
 * from the intent extras, then builds a MyImageViewerPopupView anchored to the layout's bg_img
 * view and shows it through XPopup. The activity lives only as long as the popup, because both
 * dismissing it and pressing back inside it finish the activity. The inner ImageLoader uses Glide
 * both to display each page at full size and to download the file that the save button writes.
 */
package com.chaos.module_shop.search.ui

import android.content.Context
import android.graphics.Color
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.utils.GlideListener
import com.chaos.lib_common.widget.MyImageViewerPopupView
import com.chaos.module_shop.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.XPopupCallback
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.lxj.xpopup.photoview.PhotoView

import java.io.File

/**
 * 图片预览页面
 */
class ImageViewWatcherActivity : BaseActivity() {
    @JvmField
    var mImgUrl: String? = "imgUrl"

    @JvmField
    var mIndex: String? = "img_index"

    private var mPhotoView: PhotoView? = null

    override fun initView() {
        translucentStatus()
    }

    override fun initData() {
        val extras = intent.extras
        // The extras must be present (the !! throws otherwise), and "imgUrl" must hold a string
        // list, because the cast to List<Any> below throws if the list is missing.
        val mImageUrlList = extras!!.getStringArrayList("imgUrl")
        // With no "img_index" extra the viewer opens on the first image.
        val mImageIndex = extras.getInt("img_index", 0)

        // The popup uses this view as the start and end point of its open and close animation,
        // scaling from its bounds.
        val srcView = this.findViewById<ImageView>(R.id.bg_img)
        val popupView = MyImageViewerPopupView(this)
            .setSrcView(srcView, mImageIndex) //设置打开、消失时的原始View，会自动计算缩放比例
            .setImageUrls(mImageUrlList as List<Any>) //设置图片url
            .isInfinite(false) //是否需要ViewPager可以无限滚动
            .isShowPlaceholder(false)
            .setPlaceholderColor(Color.WHITE) //占位View的颜色
            .setPlaceholderStrokeColor(Color.WHITE) //占位View的边框颜色
            .setPlaceholderRadius(-1) //占位View的圆角
            .isShowSaveButton(true)
            .setXPopupImageLoader( ImageLoader()) //设置图片加载器

        XPopup.Builder(this)
            .setPopupCallback( object : XPopupCallback{
                override fun onCreated() {

                }

                override fun beforeShow() {

                }

                override fun onShow() {

                }

                override fun onDismiss() {
                    finish()
                }

                // Returning true consumes the back press, so the popup does not also run its own
                // dismiss handling.
                override fun onBackPressed(): Boolean {
                    finish()
                    return true
                }

            })
            .asCustom(popupView).show()

    }

    /**
     * The back press does not go to the superclass; it finishes the activity directly.
     */
    override fun onBackPressed() {
        finish()
    }

    inner class ImageLoader : XPopupImageLoader {


        /**
         * SIZE_ORIGINAL loads the full-resolution image, so zooming is not limited to the view's
         * size; the listener gets the URL only when it is a String and null otherwise.
         */
        override fun loadImage(position: Int, url: Any, imageView: ImageView) {
            Glide.with(imageView)
                .load(url)
                .apply(RequestOptions().placeholder(R.mipmap.shop_defualt).override(Target.SIZE_ORIGINAL))
                .listener(GlideListener.requestListener(url as? String))
                .into(imageView)
        }

        /**
         * get() blocks until the download ends; on any failure the exception is printed and
         * File("") is returned instead of being thrown to the popup.
         */
        override fun getImageFile(context: Context, uri: Any): File {
            try {

                return Glide.with(context)
                    .downloadOnly()
                    .load(uri)
                    .listener(GlideListener.requestListener(uri as? String))
                    .submit()
                    .get()
            } catch (e: Exception) {
                e.printStackTrace();return File("")
            }
        }

    }

    override fun onBindLayout() = R.layout.activity_image_view_watcher


}
