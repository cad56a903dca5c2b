/*
 * Lists the ad networks, each read by Gson from its numeric string name, and maps each one to the
 * AdType a list shows.
 */
package ir.pririvik.learn.domain.model.adDistribution

import com.google.gson.annotations.SerializedName
import unnamed.AdType

enum class AdNetwork(val value: Int){
    @SerializedName("0")
    TAPSELL(0),

    @SerializedName("1")
    ADIVERY(1),

    @SerializedName("2")
    LEARNIA_AD(2);

    fun toListItemType(): AdType = when(this){
        TAPSELL -> AdType.TapsellAd
        ADIVERY -> AdType.AdiveryAd
        LEARNIA_AD -> AdType.LearniaAd
    }
}
