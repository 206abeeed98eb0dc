/*
 * Shows each popup banner item either as a Lottie animation or as a static image, both in the same
 * LottieAnimationView. onCreateHolder inflates the item layout, and onBindView works out the image
 * URL from the bean and the current language. URLs ending in ".json" are downloaded, read as text
 * through readFileAsString and played as Lottie. A remote config value chooses whether that
 * download goes through Glide on a new thread or through LottieUtils. Any other URL is loaded by
 * GlideAdvancedHelper with placeholder and error drawables.
 */
package com.chaos.module_common_business.view

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.GlideAdvancedHelper
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlideListener
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.LottieUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.model.ImageAndLinkInfoBean
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import rx.Observable
import rx.schedulers.Schedulers

/**
 * mLottieUtils may be passed in or created on the first Lottie bind, and that instance is then
 * kept for later binds.
 */
class PopupBannerAdapterV2(
    var mLottieUtils: LottieUtils? = null,
    var context: Context, data: List<ImageAndLinkInfoBean> = ArrayList()
) : BannerAdapter<ImageAndLinkInfoBean, PopupBannerAdapterV2.ImageViewHolder>(data) {

    /**
     * The cast needs the root of popup_banner_image to be a ConstraintLayout; any other root
     * throws ClassCastException here.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            BannerUtils.getView(
                parent,
                R.layout.popup_banner_image
            ) as ConstraintLayout
        )
    }

    class ImageViewHolder(itemView: ConstraintLayout) : RecyclerView.ViewHolder(itemView)

    override fun onBindView(
        holder: ImageViewHolder?,
        data: ImageAndLinkInfoBean?,
        position: Int,
        size: Int
    ) {
        try {
            // popImage wins whenever it is non-empty; only an empty one falls through to the
            // per-language URLs in uiBean.
            var bannerImageUrl = data?.popImage ?: ""
            if (bannerImageUrl.isEmpty()) {
                var lang = GlobalVarUtils.getLang()
                // A null or empty language is treated as English.
                if (lang.isNullOrEmpty()) {
                    lang = context.getString(R.string.language_en)
                }

                // A language that matches none of the three strings leaves the URL as "", which
                // then goes to the Glide branch.
                if (lang == context.getString(R.string.language_en)) {
                    bannerImageUrl = data?.uiBean?.enImgUrl ?: ""
                } else if (lang == context.getString(R.string.language_khmer)) {
                    bannerImageUrl = data?.uiBean?.kmImgUrl ?: ""
                } else if (lang == context.getString(R.string.language_zh)) {
                    bannerImageUrl = data?.uiBean?.zhImgUrl ?: ""
                }
            }
            // Both branches load into this view, so banner_image must be a LottieAnimationView in
            // the item layout.
            val image = holder?.itemView?.findViewById<LottieAnimationView>(R.id.banner_image)

            // The check trims first, so "x.json " still counts as Lottie, but the untrimmed URL is
            // what gets downloaded.
            if (bannerImageUrl.trim().endsWith(".json")) {
                // Only the exact value "on" turns on the Glide download path; every other value
                // uses LottieUtils.
                val isLottieGlideDownload = FirebaseHelper.getInstance().getValue("lottie_glide_download_pup").asString() == "on"
                if (isLottieGlideDownload) {
                    val list = ArrayList<String>()
                    list.add(bannerImageUrl)
                    // Moving to a new thread is required because the Glide get() below blocks
                    // until the download ends.
                    val from = Observable.just(list)
                        .observeOn(Schedulers.newThread())//在新线程操作下载逻辑
                    from.subscribe { t ->
                        t!!.forEach {
                            try {
                                Log.d("PupupCommon", "start---download----:$it")
                                // downloadOnly returns the downloaded file rather than a decoded
                                // image, so its contents can be read as JSON.
                                val file = Glide.with(context)
                                    .load(it)
                                    .listener(GlideListener.requestListener(it))
                                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)//进行下载
                                    .get() //同步获取返回值File
                                Log.d("PupupCommon", "end---download----:$it")
                                val path: String = file.path
                                val objectFile = File(path)
                                if (objectFile.exists()) {
                                    val jsonString = readFileAsString(path)
                                    if (image != null) {
                                        // post moves the Lottie calls back onto the view's UI
                                        // thread, since this code runs on the download thread.
                                        image.post {
                                            //加载lottie动画
                                            image.setAnimationFromJson(jsonString, it)
                                            image.playAnimation()
                                            image.setAnimationFromJson(jsonString, it)
                                            image.playAnimation()
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                // A failed download or read only prints the trace, and the view
                                // keeps its previous content.
                                e.printStackTrace()
                            }
                        }
                    }
                } else {
                    // Created lazily so that one LottieUtils instance serves every later bind of
                    // this adapter.
                    if (mLottieUtils == null) {
                        mLottieUtils = LottieUtils()
                    }
                    mLottieUtils?.downLoadLottieFile(context, bannerImageUrl, object :
                        LottieUtils.OnLottieListener {
                        override fun onLottieSuccess(url: String, path: String) {
                            if (image != null) {
                                // Reading the file happens inside post, so this read runs on the
                                // UI thread.
                                image.post {
                                    try {
                                        val readFileAsString = readFileAsString(path)
                                        if (readFileAsString != null) {
                                            image.setAnimationFromJson(readFileAsString, url)
                                            image.playAnimation()
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }

                        // Failures and progress are ignored, so nothing is shown while the file
                        // downloads or when it fails.
                        override fun onLottieFailure(error: String) {

                        }

                        override fun onLottieProgress(url: String, progress: Int) {

                        }

                    })
                }
            } else {
                // Non-JSON URLs, including an empty one, go through Glide with the 300x300
                // placeholder and error drawables.
                GlideAdvancedHelper.getInstance(context, image)
                    .setError(R.drawable.shadow_holder_place_300_300_error)
                    .setPlaceholder(R.drawable.shadow_holder_place_300_300)
                    .setUrl(bannerImageUrl)
                    .loadImage()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Reads the whole file into a String; a read error is logged and gives "".
     */
    fun readFileAsString(filePath: String): String {
        // Starts as "", so a missing file or any read error returns an empty string and never
        // null.
        var content = ""
        val file = File(filePath)
        if (file.exists()) {
            var reader: FileInputStream? = null
            try {
                reader = FileInputStream(file)
                // Reads the whole file as UTF-8; an empty or missing file yields "".
                content = reader.readBytes().toString(Charsets.UTF_8)
            } catch (e: Exception) {
                Log.d("TourGuide", e.toString())
            } finally {
                // Closing in finally releases the stream even when reading throws; a close error
                // is dropped.
                try {
                    reader?.close()
                } catch (e: IOException) {
                }
            }
        }
        return content
    }
}
