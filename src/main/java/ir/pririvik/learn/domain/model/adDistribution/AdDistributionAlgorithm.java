package ir.pririvik.learn.domain.model.adDistribution;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import com.google.gson.annotations.SerializedName;

@Keep
public enum AdDistributionAlgorithm {
    /**
     * The string in SerializedName repeats the numeric value, so keep the two in step when adding constants.
     */
    @SerializedName("0")
    ROUND_ROBIN(0),
    @SerializedName("1")
    FIFO(1);
    private final int value;

    /**
     * ENTRIES is built once from values(), so getEntries returns the same list on every call.
     */
    final private static EnumEntries<AdDistributionAlgorithm> ENTRIES = EnumEntriesKt.enumEntries(values());

    AdDistributionAlgorithm(int value) {
        this.value = value;
    }

    @NonNull
    public static EnumEntries<AdDistributionAlgorithm> getEntries() {
        return ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
