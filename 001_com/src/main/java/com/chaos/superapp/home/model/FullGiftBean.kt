/*
 * Serializable record of activity content, title, check results and gifts; every field is nullable
 * with no default.
 */
package com.chaos.superapp.home.model

import com.chaos.module_common_business.model.Name
import java.io.Serializable

data class FullGiftBean(
    var activityContentResps: List<ActivityContentResp>?,
    var activityTitle: Name?,
    var checkActivityResults: List<String>?,
    var giftListResps: List<GiftResps>?,
    var marketType: String?,
    var result: Boolean?
):Serializable
