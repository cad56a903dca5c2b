/*
 * Holds the fields of an impression request. Gson reads and writes each property under the key
 * named in its SerializedName, and the androidx NonNull marks flag which fields are required.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import ir.pririvik.learniaad.domain.model.AdUnitType
import java.util.UUID
import androidx.annotation.NonNull as NonNull2

data class ImpressionRequestDto(
    @SerializedName("adUnitId")
    @NonNull2
    val adUnitId: UUID,
    @SerializedName("deviceKey")
    @NonNull2
    val deviceKey: String,
    @SerializedName("adUnitType")
    @NonNull2
    val adUnitType: AdUnitType,
    @SerializedName("testMode")
    val testMode: Boolean,
)
