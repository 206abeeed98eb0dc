/*
 * Groups an activity's content entries, its title, check-result strings, gift entries, a market
 * type string and a nullable Boolean result. Java serialization of a populated instance also needs
 * the nested objects to be Serializable.
 */
import java.io.Serializable

data class FullGiftBean(
    var activityContentResps: MutableList<ActivityContentResp>?,
    var activityTitle: ActivityTitle?,
    var checkActivityResults: MutableList<String>?,
    var giftListResps: MutableList<GiftResps>?,
    var marketType: String?,
    var result: Boolean?,
) : Serializable
