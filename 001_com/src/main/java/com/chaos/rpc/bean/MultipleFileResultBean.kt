package com.chaos.rpc.bean

/**
 * The reply of a batch upload: one result per uploaded file, in the order they were sent.
 */
data class MultipleFileResultBean(val uploadResultDTOList: List<UploadResultDTOListBean>) {

    /**
     * Where one uploaded file can be fetched from.
     */
    data class UploadResultDTOListBean(val url: String)
}
