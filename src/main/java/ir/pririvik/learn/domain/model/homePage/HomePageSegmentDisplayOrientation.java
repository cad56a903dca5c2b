/*
 * Defines the two layouts of a home page segment. Each layout maps to a Gson wire value and,
 * through the companion, to an integer code. Both directions fall back to Horizontal: unknown
 * integers decode to it, and a null orientation encodes as 0.
 */
package ir.pririvik.learn.domain.model.homePage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Keep;
import kotlin.NoWhenBranchMatchedException;
import com.google.gson.annotations.SerializedName;

@Keep
public enum HomePageSegmentDisplayOrientation {
    /**
     * Gson reads and writes "0" for this constant and "1" for Vertical, matching the companion's
     * integer codes; change both together.
     */
    @SerializedName(value = "0")
    Horizontal,
    @SerializedName(value = "1")
    Vertical;

    @NonNull
    public static EnumEntries<HomePageSegmentDisplayOrientation> getEntries() {
        return entries;
    }

    @Keep
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        @NonNull
        public final HomePageSegmentDisplayOrientation fromInteger(int value) {
            // Only 1 gives Vertical. Any other value, such as 0, -1 or 7, gives Horizontal.
            switch (value) {
                case 1:
                    return Vertical;
                default:
                    return Horizontal;
            }
        }

        public final int toInteger(@Nullable HomePageSegmentDisplayOrientation displayOrientation) {
            // i holds code 0, shared by the null case, Horizontal and the return after the switch.
            int i = 0;
            if (displayOrientation == null) {
                return i;
            }
            switch (displayOrientation) {
                case Horizontal:
                    return i;
                case Vertical:
                    return 1;
            }
            return i;
        }
    }

    @NonNull
    @Override
    public String toString() {
        switch (this) {
            case Horizontal:
                return "Horizontal";
            case Vertical:
                return "Vertical";
            default:
                // Reached only if a constant is added without a case here.
                throw new NoWhenBranchMatchedException();
        }
    }

    @NonNull
    public static final Companion companion;
    private static final EnumEntries<HomePageSegmentDisplayOrientation> entries;

    static {
        companion = new Companion(null);
        // Built once at class load from values(), so getEntries lists the constants in declaration
        // order.
        entries = EnumEntriesKt.enumEntries(values());
    }
}
