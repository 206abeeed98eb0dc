/*
 * Builds and launches an Android share chooser from a ShareBean, either for text or for a single
 * image. When there is no image, or any content is present, a plain-text send intent is built and
 * the chooser opens at the end of the method. Otherwise the image is first fetched through the
 * Glide cache helper. In that case the chooser opens only from the success callback, after the
 * download finishes.
 */
package com.chaos.module_supper.web

import android.app.Activity
import android.content.Intent

import androidx.core.content.FileProvider

import chaos.glidehelper.GlideAdvancedHelper

import com.blankj.utilcode.util.ToastUtils
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.bean.ShareBean
import com.hd.webcontainer.datamodel.H5Plugin

import java.io.File

class ShopPlugin : H5Plugin() {
    companion object {
        /**
         * 调用系统的分享功能
         */
        fun callSystemShare(shareBean: ShareBean, activity: Activity?) {
            var shareIntent: Intent? = null
            // Text wins whenever content is set: an image "a.png" with content "hi" is still
            // shared as text/plain, and the image is ignored.
            if (shareBean.image.isNullOrEmpty() || !shareBean.content.isNullOrEmpty()) {
                shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBean.content)
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareBean.title)
                shareIntent.type = "text/plain"
            } else {
                shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBean.content)
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareBean.title)
                // The download is asynchronous, so this branch returns without starting anything
                // and leaves the chooser to the callback.
                GlideAdvancedHelper.getInstance(BaseApplication.application, null)
                    .downLoadImageJustCache(
                        shareBean.image,
                        object : GlideAdvancedHelper.IDownCacheLoadListener {
                            override fun onSuc(path: String) {
                                // The cached file is exposed through FileProvider under a fixed
                                // authority, so that provider must be declared for the app.
                                shareIntent.putExtra(
                                    Intent.EXTRA_STREAM,
                                    FileProvider.getUriForFile(
                                        BaseApplication.application,
                                        "com.chaos.superapp.provider",
                                        File(path)
                                    )
                                )
                                shareIntent.type = "image/*"
                                val chooserIntent: Intent =
                                    Intent.createChooser(shareIntent, shareBean.title)
                                activity?.startActivity(chooserIntent)
                            }

                            override fun onFailed() {
                                // On failure no chooser opens at all, not even for the title and
                                // content text.
                                ToastUtils.showShort("download fail")
                            }
                        })
            }

            // Repeats the first check so the chooser starts here only for the text branch, never a
            // second time for an image share.
            if (shareBean.image.isNullOrEmpty() || !shareBean.content.isNullOrEmpty()) {
                val chooserIntent: Intent = Intent.createChooser(shareIntent, shareBean.title)
                activity?.startActivity(chooserIntent)
            }
        }
    }
}
