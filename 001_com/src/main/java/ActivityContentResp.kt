/*
 * Holds one activity content entry: a nullable Price amount with gift id, name and quantity
 * strings.
 */
import com.chaos.module_common_business.model.Price
import java.io.Serializable

data class ActivityContentResp(
    var amount: Price?,
    var giftId: String?,
    var giftName: String?,
    var quanity: String?,
) : Serializable
