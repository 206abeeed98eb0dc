/*
 * Downloads each URL through Glide at its original size, one at a time. After each successful
 * download it walks every ad bean, setting bMp4 from mediaType and giving the local file path to
 * the bean whose imageUrl equals that URL. The ad list is then saved as JSON.
 */
package com.chaos.module_supper.main.ui

import com.bumptech.glide.Glide
import com.chaos.lib_common.bean.AdverBean
import com.chaos.lib_common.utils.GlideListener
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import java.io.File
import java.util.ArrayList

    internal class DownloadAdverLambda(private val advers: List<AdverBean>, private val activity: MainActivity) :
        Function1<ArrayList<String>, Unit> {
        override fun invoke(it: ArrayList<String>) {
            for (item in it) {
                try {
                    // Int.MIN_VALUE keeps the original image size
                    val file: File = Glide.with(activity).load(item)
                        .listener(GlideListener.requestListener(item))
                        .downloadOnly(Int.MIN_VALUE, Int.MIN_VALUE)
                        .get()
                    for (bean in advers) {
                        // Only the exact string "MP4" sets the flag; "mp4" or null leaves it
                        // false.
                        bean.bMp4 =
                            bean.mediaType != null && bean.mediaType == "MP4"
                        if (bean.imageUrl == item) {
                            file.path?.let { bean.picPath = it }
                        }
                    }
                } catch (e: Exception) {
                    // A failed download is only printed. Beans for that URL keep their earlier
                    // picPath, and the list is still saved.
                    e.printStackTrace()
                }
            }
            GlobalVarUtils.setLuacherAdver(GsonUtils.toJson(advers))
        }
    }
