/*
 * Defines content kinds with two numeric encodings. The first is a small code (0 to 4, and 10)
 * used in JSON through SerializedName and by toInteger and fromInteger. The second is a base
 * offset from typeInterval that starts a block of 10000 positions per kind, which
 * fromIntervaledPosition maps back to the kind. toString gives a Persian display label. Unknown
 * codes and positions fall back to NotSpecified, while the switch methods throw
 * NoWhenBranchMatchedException only for a constant they do not list.
 */
package ir.pririvik.learn.domain.model.content;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import com.google.gson.annotations.SerializedName;

@Keep
public enum ContentType {
    /**
     * The SerializedName strings equal the codes from toInteger. Album uses 10, leaving 5 to 9 unassigned.
     */
    @SerializedName("0")
    NotSpecified,
    @SerializedName("1")
    Text,
    @SerializedName("2")
    Image,
    @SerializedName("3")
    Audio,
    @SerializedName("4")
    Video,
    @SerializedName("10")
    Album;

    /**
     * Built once from values() and shared by every getEntries call.
     */
    final private static EnumEntries<ContentType> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<ContentType> getEntries() {
        return ENTRIES;
    }

    @NonNull
    public static final Companion Companion = new Companion(null);

    /**
     * Static shortcut to the Companion method, so callers need no Companion reference.
     */
    @NonNull
    public static ContentType fromIntervaledPosition(int i) {
        return Companion.fromIntervaledPosition(i);
    }

    @Override
    @NonNull
    public String toString() {
        // The default branch only matters if a constant is added without its own case; such a
        // constant then throws instead of printing a label.
        switch (this) {
            case NotSpecified:
                return "نا مشخص";
            case Text:
                return "محتوای متنی";
            case Image:
                return "محتوای تصویری";
            case Audio:
                return "محتوای صوتی";
            case Video:
                return "محتوای ویدئویی";
            case Album:
                return "محتوای تصویری";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns the base offset, which is the code times 10000 (Album 10 gives 100000). Adding an
     * index below 10000 gives a position, for example Audio 30000 + 7 = 30007, which
     * fromIntervaledPosition maps back to Audio.
     */
    public final int typeInterval() {
        switch (this) {

            case NotSpecified:
                return 0;
            case Text:
                return 10000;
            case Image:
                return 20000;
            case Audio:
                return 30000;
            case Video:
                return 40000;
            case Album:
                return 100000;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns the code of the argument, not of the receiver, so Text.value(Video) is 4; the codes
     * are the same as Companion.toInteger.
     */
    public final int value(@NonNull ContentType contentType) {

        switch (contentType) {

            case NotSpecified:
                return 0;
            case Text:
                return 1;
            case Image:
                return 2;
            case Audio:
                return 3;
            case Video:
                return 4;
            case Album:
                return 10;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Keep
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Codes without a constant, such as 5 or -1, give NotSpecified, so
         * toInteger(fromInteger(5)) is 0, not 5.
         */
        @NonNull
        public final ContentType fromInteger(int i) {
            switch (i) {
                case 0:
                    return ContentType.NotSpecified;
                case 1:
                    return ContentType.Text;
                case 2:
                    return ContentType.Image;
                case 3:
                    return ContentType.Audio;
                case 4:
                    return ContentType.Video;
                case 10:
                    return ContentType.Album;
                default:
                    return ContentType.NotSpecified;
            }
        }

        // Maps a position inside a type's interval block back to that type.
        @NonNull
        public final ContentType fromIntervaledPosition(int i) {
            // Example: 23456 lies in 20000 to 29999 and gives Image. Values from 50000 to 99999,
            // from 110000 up, or below 0 reach the final return and give NotSpecified.
            if (0 <= i && i < 10000) {
                return ContentType.NotSpecified;
            } else if (10000 <= i && i < 20000) {
                return ContentType.Text;
            } else if (20000 <= i && i < 30000) {
                return ContentType.Image;
            } else if (30000 <= i && i < 40000) {
                return ContentType.Audio;
            } else if (40000 <= i && i < 50000) {
                return ContentType.Video;
            } else if (100000 <= i && i < 110000) {
                return ContentType.Album;
            }
            return ContentType.NotSpecified;
        }

        /**
         * Inverse of fromInteger for every constant; keep it in step with the SerializedName
         * strings.
         */
        public final int toInteger(@NonNull ContentType contentType) {
            switch (contentType) {

                case NotSpecified:
                    return 0;
                case Text:
                    return 1;
                case Image:
                    return 2;
                case Audio:
                    return 3;
                case Video:
                    return 4;
                case Album:
                    return 10;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }
}
