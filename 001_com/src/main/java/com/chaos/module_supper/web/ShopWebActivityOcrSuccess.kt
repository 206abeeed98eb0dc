/*
 * Handles a successful OCR response. It clears the activity's status and builds a reply holding
 * the response data, adding the photo as oriImageData when Base64 encoding succeeds. It then
 * answers the pending OCR action; with no pending action, nothing is sent.
 */
package com.chaos.module_supper.web

import com.chaos.net_utils.net.BaseResponse

internal class ShopWebActivityOcrSuccess(private val activity: ShopWebActivity) : Function1<BaseResponse<Any?>?,Unit> {
    override fun invoke(it: BaseResponse<Any?>?) {
        activity.clearStatus()

        val map: HashMap<String, Any?> = HashMap<String, Any?>()
        var imageData: String = ""
        try {
            imageData = activity.fileToBase64(activity.photoPath)
        } catch (e: Exception) {
        }
        if (imageData.isNotEmpty() && imageData.isNotEmpty()) {
            map["oriImageData"] = imageData
        }
        map["data"] = it!!.data
        if (ShopPlugin2.Companion.currentOcrAction != null) {
            activity.plugin!!.respondJs(true, ShopPlugin2.Companion.currentOcrAction!!, map)
        }
    }
}
