/*
 * Handles a failed OCR request. It clears the activity's status and, if the shared companion field
 * holds a pending OCR action, sends a failure reply to the page. The photo is attached as Base64
 * oriImageData only when encoding succeeded and gave non-empty text.
 */
package com.chaos.module_supper.web

internal class ShopWebActivityOcrFailure(private val activity: ShopWebActivity) : Function1<Throwable?,Unit> {
    override fun invoke(error: Throwable?) {
        activity.clearStatus()
        if (ShopPlugin2.Companion.currentOcrAction != null) {
            val map: HashMap<String, Any?> = HashMap<String, Any?>()
            var imageData: String = ""
            try {
                imageData = activity.fileToBase64(activity.photoPath)
            } catch (e: Exception) {
            }
            if (imageData.isNotEmpty() && imageData.isNotEmpty()) {
                map["oriImageData"] = imageData
            }
            activity.plugin!!.respondJs(false, ShopPlugin2.Companion.RESULTCODE_FAIL, ShopPlugin2.Companion.currentOcrAction!!, map)
        }
    }
}
