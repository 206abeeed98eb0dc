/*
 * Downloads each image URL through Glide at its original size, waiting on every download in turn,
 * and points the login page's links at the local file before saving the whole LoginPage as JSON in
 * BusinessGlobal.
 */
package com.chaos.module_supper.main.ui

import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.chaos.lib_common.utils.GlideListener
import com.chaos.module_common_business.model.LoginPage
import com.chaos.module_common_business.util.BusinessGlobal
import java.util.ArrayList

internal class CacheLoginPageConfigLambda(private val loginPage: LoginPage, private val activity: MainActivity) : Function1<List<String>, Unit> {
    override fun invoke(images: List<String>) {
        for (item in images) {
            try {
                // Int.MIN_VALUE keeps the original image size
                val file = Glide.with(activity).load(item)
                    .listener(GlideListener.requestListener(item))
                    .downloadOnly(Int.MIN_VALUE, Int.MIN_VALUE)
                    .get()
                // Each success replaces links with a one-element list. With two URLs that both
                // download, links ends up holding only the second file's path.
                loginPage.links = arrayListOf(file.path)
            } catch (e: Exception) {
                // A failed download is only printed. The config is still saved afterwards with
                // whatever links it already had.
                e.printStackTrace()
            }
        }
        BusinessGlobal.setLoginPageConfig(GsonUtils.toJson(loginPage))
    }
}
