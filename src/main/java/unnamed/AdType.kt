/*
 * Gives each ad kind a numeric code and a negative offset band. fromValue maps a number back to a
 * type by which 10,000-wide band below zero it falls in.
 */
package unnamed

enum class AdType(val value: Int) {
    TapsellAd(701),
    AdiveryAd(710),
    LearniaAd(711),
    Content(702);

    fun typeInterval(): Int {
        return when(this){
            TapsellAd -> -10_000
            AdiveryAd -> -20_000
            LearniaAd -> -30_000
            Content -> 0
        }
    }

    companion object {
        fun fromValue(value: Int): AdType {
            return  when{
                // For example, -15,000 lies in (-20,000, -10,000] and yields TapsellAd. Any value
                // above -10,000, including 701, yields Content, as does any value at or below
                // -40,000.
                value > -10_000 -> {Content}
                value <= -10_000 && value > -20_000 -> {TapsellAd}
                value <= -20_000 && value > -30_000 -> {AdiveryAd}
                value <= -30_000 && value > -40_000 -> {LearniaAd}
                else -> {Content}
            }
        }
    }

}
