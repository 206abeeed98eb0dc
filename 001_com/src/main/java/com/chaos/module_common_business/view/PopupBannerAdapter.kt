/*
 * Feeds the pages of a popup banner, each page bound from the popImage of one
 * ImageAndLinkInfoBean. A URL ending in .json is treated as a Lottie animation. A remote config
 * flag chooses whether it is downloaded through Glide on a new thread or through LottieUtils.
 * Either way readFileAsString reads the downloaded file, and the animation is set and started
 * inside post on the view. Any other URL is loaded as a still image through GlideAdvancedHelper
 * into the same banner_image view.
 */
package com.chaos.module_common_business.view

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import chaos.glidehelper.GlideAdvancedHelper

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlideListener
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
 * mLottieUtils may be passed in or left null. It is created on the first bind that takes the
 * LottieUtils path, and that instance is reused for later binds.
 */
class PopupBannerAdapter(
    var mLottieUtils: LottieUtils? = null,
    var context: Context,
    data: List<ImageAndLinkInfoBean> = ArrayList<ImageAndLinkInfoBean>(),
) : BannerAdapter<ImageAndLinkInfoBean, PopupBannerAdapter.ImageViewHolder>(data) {


    class ImageViewHolder(itemView: ConstraintLayout) :
        RecyclerView.ViewHolder(itemView)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = BannerUtils.getView(parent, R.layout.popup_banner_image)
        /**
         * The cast needs the root of popup_banner_image to be a ConstraintLayout. Any other root
         * type throws ClassCastException here.
         */
        return ImageViewHolder(view as ConstraintLayout)

    }

    override fun onBindView(
        holder: ImageViewHolder?,
        data: ImageAndLinkInfoBean?,
        position: Int,
        size: Int,
    ) {

        try {
            // Null data or a null popImage gives "". That does not end with ".json", so it goes to
            // the still-image branch.
            val url = data?.popImage ?: ""
            val lottieAnimationView =
                holder?.itemView?.findViewById<LottieAnimationView>(R.id.banner_image)
            // The trim applies only to this check. For example, " a.json " matches, but the
            // untrimmed string is what gets downloaded.
            if (url.trim().endsWith(".json")) {

                // Only the exact value "on" picks the Glide download. Every other value falls
                // through to LottieUtils.
                if (FirebaseHelper.getInstance()
                        .getValue("lottie_glide_download_pup").asString() == "on"
                ) {

                    // observeOn moves delivery of the one-element list onto a new thread. The
                    // blocking get() below therefore runs off the thread that called onBindView.
                    Observable.just(arrayListOf(url)).observeOn(Schedulers.newThread())
                        .subscribe { items ->
                            for (item in items) {
                                try {
                                    Log.d("PupupCommon", "start---download----:$item")
                                    // downloadOnly(...).get() blocks until Glide has the original
                                    // file on disk, then returns that File.
                                    val target = Glide.with(context)
                                        .load(item)
                                        .listener(GlideListener.requestListener(item))
                                        .downloadOnly(
                                            Target.SIZE_ORIGINAL,
                                            Target.SIZE_ORIGINAL
                                        )
                                        .get()
                                    Log.d("PupupCommon", "end---download----:$item")

                                    val path = target.path
                                    val jsonFile = File(path)
                                    if (jsonFile.exists()) {
                                        val jsonString = readFileAsString(path)
                                        lottieAnimationView?.run {
                                            // The view is changed inside post so the work runs on
                                            // its UI thread. The URL is passed as the animation's
                                            // cache key.
                                            post {
                                                setAnimationFromJson(jsonString, item)
                                                playAnimation()
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    // A failed download or read is printed, and the loop goes on
                                    // to the next URL.
                                    e.printStackTrace()
                                }

                            }

                        }

                } else {
                    if (mLottieUtils == null) mLottieUtils = LottieUtils()
                    mLottieUtils?.downLoadLottieFile(
                        context, url, object : LottieUtils.OnLottieListener {
                            override fun onLottieSuccess(url: String, path: String) {
                                // Here readFileAsString runs inside post, so the file is read on
                                // the view's UI thread rather than the download thread.
                                lottieAnimationView?.run {
                                    post {
                                        try {
                                            val jsonString = readFileAsString(path)
                                            if (jsonString != null) {
                                                setAnimationFromJson(
                                                    jsonString,
                                                    url
                                                )
                                                playAnimation()
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }

                            override fun onLottieFailure(error: String) {

                            }

                            override fun onLottieProgress(url: String, progress: Int) {

                            }

                        })

                }
            } else {

                // LottieAnimationView extends ImageView, so the same banner_image view can receive
                // a still image.
                GlideAdvancedHelper.getInstance(
                    context,
                    holder?.itemView?.findViewById<ImageView?>(R.id.banner_image)
                ).setError(R.drawable.shadow_holder_place_300_300_error)
                    .setPlaceholder(R.drawable.shadow_holder_place_300_300)
                    .setUrl(url)
                    .loadImage()
            }
        } catch (e: Exception) {
        }


    }

    /**
     * Returns an empty string if the file is missing or reading fails. The file is decoded as
     * UTF-8, so a multi-byte character such as "é" comes out whole.
     */
    fun readFileAsString(filePath: String): String {
        // Stays "" unless the file exists and is read without an exception.
        var fileData = ""
        var fis: FileInputStream? = null
        val jsonFile = File(filePath)
        try {
            if (jsonFile.exists()) {
                fis = FileInputStream(jsonFile)
                // readBytes loads the whole file into memory at once.
                fileData = fis.readBytes().toString(Charsets.UTF_8)
            }
        } catch (e: Exception) {
            Log.d("TourGuide", e.toString())
        } finally {
            try {
                // Closing in finally releases the stream even when the read throws. A failure
                // while closing is ignored.
                fis?.close()
            } catch (ex: IOException) {
            }
        }
        return fileData
    }

}
