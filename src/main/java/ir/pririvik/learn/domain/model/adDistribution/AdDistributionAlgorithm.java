package ir.pririvik.learn.domain.model.adDistribution;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import unnamed.lr3;
import unnamed.qz3;
import unnamed.r45;

@lr3
public enum AdDistributionAlgorithm {
    /**
     * The string in r45 repeats the numeric value, so keep the two in step when adding constants.
     */
    @r45("0")
    ROUND_ROBIN(0),
    @r45("1")
    FIFO(1);
    private final int value;

    /**
     * ENTRIES is built once from values(), so getEntries returns the same list on every call.
     */
    final private static EnumEntries<AdDistributionAlgorithm> ENTRIES = EnumEntriesKt.enumEntries(values());

    AdDistributionAlgorithm(int value) {
        this.value = value;
    }

    @qz3
    public static EnumEntries<AdDistributionAlgorithm> getEntries() {
        return ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
