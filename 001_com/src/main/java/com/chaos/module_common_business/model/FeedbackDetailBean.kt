/*
 * Feedback record detail: the user's suggestion text and images with creation time, the reply's
 * text, images and time, and a solution status code.
 */
package com.chaos.module_common_business.model

data class FeedbackDetailBean (


    val replyTime: String?,
    val contentOfReply: String?,

    var imageUrlsOfReply: List<String>?,
    var createTime: String?,


    val suggestContent: String?,

    var imageUrls: List<String>?,



    val suggestionInfoId: String?, //* 意见投诉信息编码
    /*处理状态：
    10 : 未解决
    11: 已解决*/
    val solutionStatus: String?
){
    companion object {
        const val solutionStatus_not_done: String = "10"
        const val solutionStatus_done: String = "11"
    }
}
