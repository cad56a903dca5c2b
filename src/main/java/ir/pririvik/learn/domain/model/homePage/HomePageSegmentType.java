/*
 * Lists the kinds of home page segment, with Gson wire names and companion conversions to and from
 * the integers 0 to 3. The two conversions are inverses for the four constants. NotSpecified is
 * the fallback both ways: unknown integers decode to it, and a null type encodes as 0, which
 * decodes back to it.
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
public enum HomePageSegmentType {
    /**
     * The names "0" to "3" must stay equal to the codes in fromInteger and toInteger; adding a
     * constant needs all three updated.
     */
    @SerializedName(value = "0")
    NotSpecified,
    @SerializedName(value = "1")
    CourseList,
    @SerializedName(value = "2")
    BannerList,
    @SerializedName(value = "3")
    Banner;

    @NonNull
    public static EnumEntries<HomePageSegmentType> getEntries() {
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
        public final HomePageSegmentType fromInteger(int value) {
            // For example, 2 gives BannerList, while 0, 4 or -1 all give NotSpecified.
            switch (value) {
                case 1:
                    return CourseList;
                case 2:
                    return BannerList;
                case 3:
                    return Banner;
                default:
                    return NotSpecified;
            }
        }

        public final int toInteger(@Nullable HomePageSegmentType type) {
            if (type == null)
                return 0;
            switch (type) {
                case NotSpecified:
                    return 0;
                case CourseList:
                    return 1;
                case BannerList:
                    return 2;
                case Banner:
                    return 3;
                default:
                    return 0;
            }
        }
    }

    @NonNull
    @Override
    public String toString() {
        // Returns a fixed display label instead of the constant name. Use name() wherever the
        // identifier itself is needed, such as with valueOf.
        switch (this) {
            case NotSpecified:
                return "نا مشخص";
            case CourseList:
                return "لیست دوره";
            case BannerList:
                return "لیست بنر";
            case Banner:
                return "بنر";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @NonNull
    public static final Companion companion;
    private static final EnumEntries<HomePageSegmentType> entries;

    static {
        companion = new Companion(null);
        entries = EnumEntriesKt.enumEntries(values());
    }
}
