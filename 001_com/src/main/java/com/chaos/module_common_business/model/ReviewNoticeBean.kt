/*
 * Carries the text content of a review notice, which may be null.
 */
package com.chaos.module_common_business.model

data class ReviewNoticeBean(
  val content : String?
)
