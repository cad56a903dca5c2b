/*
 * Lists the native ad layout kinds with a stable integer coding that is used in two ways. Gson
 * reads and writes each constant as the string of its number through SerializedName, and Companion
 * converts to and from plain ints. Both conversions fall back to Post rather than None: unknown
 * numbers become Post, and a null type becomes 1. getEntries exposes a list of the constants in
 * declaration order, built once.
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
public enum NativeType {
    /**
     * The SerializedName values match the fromInteger and toInteger numbering, None 0 through
     * BottomRightSticky 4.
     */
    @SerializedName("0")
    None,
    @SerializedName("1")
    Post,
    @SerializedName("2")
    ContentList,
    @SerializedName("3")
    TopLeftSticky,
    @SerializedName("4")
    BottomRightSticky;

    /**
     * Built once from values() and shared by every getEntries caller, so no array copy is made per
     * call.
     */
    private static final EnumEntries<NativeType> entries = EnumEntriesKt.enumEntries(NativeType.values());

    @NonNull
    public static EnumEntries<NativeType> getEntries() {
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
        public final NativeType fromInteger(int i) {
            // Example: fromInteger(4) gives BottomRightSticky, while 5 or -1 falls to the default
            // and gives Post. An unknown number is therefore never read as None.
            switch (i) {
                case 0 -> {
                    return NativeType.None;
                }
                case 1 -> {
                    return NativeType.Post;
                }
                case 2 -> {
                    return NativeType.ContentList;
                }
                case 3 -> {
                    return NativeType.TopLeftSticky;
                }
                case 4 -> {
                    return NativeType.BottomRightSticky;
                }
                default -> {
                    return NativeType.Post;
                }
            }
        }

        public final int toInteger(@Nullable NativeType nativeType) {
            // Null maps to 1, Post's number, so fromInteger(toInteger(null)) yields Post and null
            // and Post encode the same.
            return nativeType == null ? 1 : switch (nativeType) {
                case None -> 0;
                case Post -> 1;
                case ContentList -> 2;
                case TopLeftSticky -> 3;
                case BottomRightSticky -> 4;
            };
        }
    }

    @Override
    public @NonNull
    String toString() {
        // Returns exactly the declared constant name. The default branch cannot be reached with
        // these five constants.
        switch (this) {
            case None -> {
                return "None";
            }
            case Post -> {
                return "Post";
            }
            case ContentList -> {
                return "ContentList";
            }
            case TopLeftSticky -> {
                return "TopLeftSticky";
            }
            case BottomRightSticky -> {
                return "BottomRightSticky";
            }
            default -> throw new NoWhenBranchMatchedException();
        }
    }
}
