/*
 * Builds and sends a multipart image upload once an upload token has been fetched. The token, file
 * server URL and path segment go through loader.setBody to produce one part. The token, login name
 * and image file are then added as form fields before the service uploads the whole body.
 */
package com.chaos.module_coolcash.common.net

import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_coolcash.authentication.model.TokenForUploadResponse
import com.chaos.net_utils.net.BaseResponse
import io.reactivex.Observable
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UploadSinglePhotoTokenMapper(
    private val loader: CoolCashDataLoader,
    private val imgFile: File
) : (BaseResponse<TokenForUploadResponse>) -> Observable<BaseResponse<String>> {

    override fun invoke(res: BaseResponse<TokenForUploadResponse>): Observable<BaseResponse<String>> {
        // Missing data or a missing token falls back to an empty string, so the upload is still
        // attempted.
        val token = res.data?.token ?:""

        val partMap = HashMap<String, String?>()
        partMap["accessToken"] = token
        partMap["lkRequestBaseUrl"] = GlobalVarUtils.getCcBaseFileServerUrl()
        partMap["pathSegments"] = "file_web"

        val fileBody = loader.setBody(partMap)

        val bodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        bodyBuilder.addPart(fileBody)
        bodyBuilder.addFormDataPart("accessToken", token)
        // The login name comes from the rpc GlobalVarUtils, not the imported lib_common one.
        bodyBuilder.addFormDataPart("loginName", com.chaos.rpc.utils.GlobalVarUtils.getLoginName())
        val body = imgFile.asRequestBody("multipart/form-data".toMediaType())
        bodyBuilder.addFormDataPart("file", imgFile.name, body)

        return CoolCashDataLoader.instance.observe(loader.service.uploadImage(bodyBuilder.build()))
    }
}
