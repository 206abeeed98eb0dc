/*
 * After the OCR photo uploads, stores the first returned URL in the shared photoUrl reference and
 * sends it to the OCR service. It uses mode "1" when the mode is null or empty. The OCR result
 * goes to ShopWebActivityOcrSuccess or ShopWebActivityOcrFailure.
 */
package com.chaos.module_supper.web

import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.MultipleFileResultBean
import kotlin.jvm.internal.Ref

internal class ShopWebActivityOcrPhotoUploaded(private val photoUrl: Ref.ObjectRef<String>, private val mode: String?, private val activity: ShopWebActivity) : Function1<BaseResponse<MultipleFileResultBean>?,Unit> {
    override fun invoke(it: BaseResponse<MultipleFileResultBean>?) {
        photoUrl.element = it!!.data!!.uploadResultDTOList[0].url
        var newMode = "1"
        if (mode != null && !mode.isEmpty()) {
            newMode = mode
        }
        val onSuccess = ShopWebActivityOcrSuccess(activity)
        val onFailure = ShopWebActivityOcrFailure(activity)
        CommonApiLoader.ocrCode(photoUrl.element, newMode).subscribe(
            { response -> onSuccess(response) },
            { error -> onFailure(error) }
        )
    }
}
