/*
 * Fills a ShareBean from a store share-content response, picking the title, description and image
 * by app language, then hands the bean to the callback. The title is written into a shared ref, so
 * its holder also sees the new title.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.model.StoreShareContent
import com.chaos.net_utils.net.BaseResponse
import com.fenmemex.share.ShareBean
import kotlin.jvm.internal.Ref

internal class ClickShareContentHandler(
    private val fragment: MerchantDetailFragment,
    private val shareTitle: Ref.ObjectRef<String>,
    private val defaultThumb: String,
    private val shareBean: ShareBean,
    private val callback: (shareBean: ShareBean) -> Unit,
) : Function1<BaseResponse<StoreShareContent?>, Unit> {
    override fun invoke(response: BaseResponse<StoreShareContent?>) {
        val descriptionKm: String
        val imageKm: String
        // Khmer and Chinese use their own fields and any other language uses the default ones. A
        // missing title keeps the ref's current value, and a missing image falls back to
        // defaultThumb.
        when (GlobalVarUtils.lang) {
            fragment.getString(com.chaos.lib_common.R.string.language_khmer) -> {
                shareTitle.element = response.data?.titleKm ?: shareTitle.element
                descriptionKm = response.data?.descriptionKm?: ""
                imageKm = response.data?.imageKm?: defaultThumb
            }
            fragment.getString(com.chaos.lib_common.R.string.language_zh) -> {
                shareTitle.element = response.data?.titleZh ?: shareTitle.element
                descriptionKm = response.data?.descriptionZh?: ""
                imageKm = response.data?.imageZh?: defaultThumb
            }
            else -> {
                shareTitle.element = response.data?.title ?: shareTitle.element
                descriptionKm = response.data?.description?: ""
                imageKm = response.data?.imageEn?: defaultThumb
            }
        }
        // Replaces the first [shopname] and the first {shopname} with the store name, or an empty
        // string if there is none; e.g. "Try [shopname]" with name Cafe becomes "Try Cafe".
        if (shareTitle.element?.contains("shopname")!!) {
            shareTitle.element =
                shareTitle.element!!.replaceFirst("[shopname]", fragment.mShopInfo?.storeNameI18n?: "")
                    .replaceFirst("{shopname}", fragment.mShopInfo?.storeNameI18n?: "")

        }
        shareBean.title = shareTitle.element
        // An empty description falls back to the share URL.
        shareBean.description =
            if (descriptionKm.isEmpty()) shareBean.url else descriptionKm
        shareBean.thumbUrl = imageKm
        callback.invoke(shareBean)
    }
}
