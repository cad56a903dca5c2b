package ir.pririvik.learniaad.domain.model;

import unnamed.k04;
import unnamed.lr3;
import unnamed.nf1;
import unnamed.pf1;
import unnamed.qz3;
import unnamed.r45;
import unnamed.zt0;
import unnamed.zy3;

@lr3
public enum AdUnitType {
    /**
     * The r45 values match the fromInteger and toInteger numbering, MobileBanner 0 through
     * RichMedia 4.
     */
    @r45("0")
    MobileBanner, @r45("1")
    Banner, @r45("2")
    Interstitial, @r45("3")
    Native, @r45("4")
    RichMedia;

    private static final nf1<AdUnitType> entries = pf1.a(AdUnitType.values());

    @qz3
    public static nf1<AdUnitType> getEntries() {
        return entries;
    }

    @qz3
    public static final Companion Companion = new Companion(null);

    @lr3
    public static final class Companion {
        private Companion() {
        }

        public Companion(zt0 marker) {
            this();
        }

        @qz3
        public final AdUnitType fromInteger(int i) {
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
                // Any number outside 0..4 becomes Native. For example, fromInteger(9) gives
                // Native, which toInteger turns into 3, so unknown inputs do not round-trip.
                default -> {
                    return AdUnitType.Native;
                }
            }
        }

        public final int toInteger(@k04 AdUnitType adUnitType) {
            return switch (adUnitType) {
                // Null maps to 3, the same number as Native. Without this case the switch would
                // throw NullPointerException.
                case null -> 3;
                case MobileBanner -> 0;
                case Banner -> 1;
                case Interstitial -> 2;
                case Native -> 3;
                case RichMedia -> 4;
            };
        }
    }

    @Override
    public @qz3
    String toString() {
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
            // Every constant has its own case above, so this branch is never reached for values of
            // this enum.
            default -> throw new zy3();
        }
    }
}
