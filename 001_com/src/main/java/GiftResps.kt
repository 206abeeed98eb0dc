/*
 * Serializable gift record with nullable Int activity id, gift id and quantity, plus a name.
 */
import java.io.Serializable

data class GiftResps(
    var activityId: Int?,
    var giftId: Int?,
    var giftName: String?,
    var quantity: Int?,
) : Serializable
