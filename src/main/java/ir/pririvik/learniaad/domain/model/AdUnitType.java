/*
 * Lists the ad unit kinds with a stable integer coding that is used in two ways. Gson reads and
 * writes each constant as the string of its number through SerializedName, and Companion converts
 * to and from plain ints. Both conversions fall back to Native: an unknown number becomes Native,
 * and a null type becomes 3. getEntries exposes a list of the constants in declaration order,
 * built once.
 */
package ir.pririvik.learniaad.domain.model;

import androidx.annotation.Nullable;
import androidx.annotation.Keep;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import androidx.annotation.NonNull;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;

@Keep
public enum AdUnitType {
    /**
     * The SerializedName values match the fromInteger and toInteger numbering, MobileBanner 0 through
     * RichMedia 4.
     */
    @SerializedName("0")
    MobileBanner, @SerializedName("1")
    Banner, @SerializedName("2")
    Interstitial, @SerializedName("3")
    Native, @SerializedName("4")
    RichMedia;

    /**
     * Built once from values(), so every caller of getEntries shares one list rather than getting
     * a fresh array copy.
     */
    private static final EnumEntries<AdUnitType> entries = EnumEntriesKt.enumEntries(AdUnitType.values());

    @NonNull
    public static EnumEntries<AdUnitType> getEntries() {
        return entries;
    }

    /**
     * A single shared instance through which the integer conversions are called.
     */
    @NonNull
    public static final Companion Companion = new Companion(null);

    @Keep
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NonNull
        public final AdUnitType fromInteger(int i) {
            // Example: fromInteger(2) gives Interstitial, while 7 or -1 falls to the default and
            // gives Native, so no int input throws.
            switch (i) {
                case 0 -> {
                    return AdUnitType.MobileBanner;
                }
                case 1 -> {
                    return AdUnitType.Banner;
                }
                case 2 -> {
                    return AdUnitType.Interstitial;
                }
                case 3 -> {
                    return AdUnitType.Native;
                }
                case 4 -> {
                    return AdUnitType.RichMedia;
                }
                default -> {
                    return AdUnitType.Native;
                }
            }
        }

        public final int toInteger(@Nullable AdUnitType adUnitType) {
            // Null maps to 3, the same number as Native, so toInteger(null) and toInteger(Native)
            // cannot be told apart. fromInteger(toInteger(null)) yields Native.
            return adUnitType == null ? 3 : switch (adUnitType) {
                case MobileBanner -> 0;
                case Banner -> 1;
                case Interstitial -> 2;
                case Native -> 3;
                case RichMedia -> 4;
            };
        }
    }

    @Override
    public @NonNull
    String toString() {
        // Returns exactly the declared constant name, the same text name() gives. The default
        // branch cannot be reached with these five constants.
        switch (this) {
            case MobileBanner -> {
                return "MobileBanner";
            }
            case Banner -> {
                return "Banner";
            }
            case Interstitial -> {
                return "Interstitial";
            }
            case Native -> {
                return "Native";
            }
            case RichMedia -> {
                return "RichMedia";
            }
            default -> throw new NoWhenBranchMatchedException();
        }
    }
}
