/*
 * Enumerates contact channels and maps each one to a Gson wire value, an integer code, a drawable
 * icon, a string resource and a display label. The companion holds the mappings. The enum's static
 * icon and stringRes methods only delegate to the single companion instance created at class load.
 * Integer decoding falls back to NotSpecified, and encoding a null gives 0.
 */
package ir.pririvik.learn.domain.model.teacher;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import ir.pririvik.learn.domain.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.annotation.Nullable;
import androidx.annotation.Keep;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;
import com.google.gson.annotations.SerializedName;
import kotlin.NoWhenBranchMatchedException;

@Keep
public enum CommunicationType {
    /**
     * The names "0" to "4" match the companion's integer codes; keep them in step when adding a
     * channel.
     */
    @SerializedName(value = "0")
    NotSpecified,
    @SerializedName(value = "1")
    WhatsApp,
    @SerializedName(value = "2")
    Instagram,
    @SerializedName(value = "3")
    Telegram,
    @SerializedName(value = "4")
    Phone;

    @NonNull
    public static EnumEntries<CommunicationType> getEntries() {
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
        public final CommunicationType fromInteger(int value) {
            // Values 1 to 4 select a channel; any other value, such as 0 or 9, gives NotSpecified.
            switch (value) {
                case 1:
                    return WhatsApp;
                case 2:
                    return Instagram;
                case 3:
                    return Telegram;
                case 4:
                    return Phone;
                default:
                    return NotSpecified;
            }
        }

        @DrawableRes
        @Keep
        public final int icon(@NonNull CommunicationType $this$icon) {
            // A null argument throws here, unlike in toInteger, which accepts null.
            Intrinsics.checkNotNullParameter($this$icon, "<this>");
            // Each channel has its own icon; the default branch is reached only if a constant is
            // added without a case.
            switch ($this$icon) {
                case NotSpecified:
                    return R.drawable.ic_baseline_connect_without_contact_24;
                case WhatsApp:
                    return R.drawable.ic_whatsapp_icon;
                case Instagram:
                    return R.drawable.ic_instagram;
                case Telegram:
                    return R.drawable.ic_telegram_logo;
                case Phone:
                    return R.drawable.ic_round_phone_24;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        @StringRes
        @Keep
        public final int stringRes(@NonNull CommunicationType $this$stringRes) {
            Intrinsics.checkNotNullParameter($this$stringRes, "<this>");
            // Returns a resource id, not text; the caller loads the string through Android
            // resources.
            switch ($this$stringRes) {
                case NotSpecified:
                    return R.string.not_specified_communication_way_text;
                case WhatsApp:
                    return R.string.whats_app_communication_way_text;
                case Instagram:
                    return R.string.instagram_communication_way_text;
                case Telegram:
                    return R.string.telegram_communication_way_text;
                case Phone:
                    return R.string.phone_communication_way_text;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * Inverse of fromInteger for all five constants, so fromInteger(toInteger(x)) returns x. A
         * null maps to 0 and so decodes back as NotSpecified.
         */
        public final int toInteger(@Nullable CommunicationType $this$toInteger) {
            if ($this$toInteger == null) {
                return 0;
            }

            switch ($this$toInteger) {
                case NotSpecified:
                    return 0;
                case WhatsApp:
                    return 1;
                case Instagram:
                    return 2;
                case Telegram:
                    return 3;
                case Phone:
                    return 4;
                default:
                    return 0;
            }
        }
    }

    @Keep
    @DrawableRes
    public static final int icon(@NonNull CommunicationType $this$icon) {
        // The companion is assigned in the static block, which finishes before any static method
        // of the enum can run.
        return companion.icon($this$icon);
    }

    @Keep
    @StringRes
    public static final int stringRes(@NonNull CommunicationType $this$stringRes) {
        return companion.stringRes($this$stringRes);
    }

    @NonNull
    @Override
    public String toString() {
        // Returns fixed display labels, not constant names; use name() for identifiers.
        switch (this) {
            case NotSpecified:
                return "نا مشخص";
            case WhatsApp:
                return "واتس‌اپ";
            case Instagram:
                return "اینستاگرام";
            case Telegram:
                return "تلگرام";
            case Phone:
                return "تلفن";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @NonNull
    public static final Companion companion;
    private static final EnumEntries<CommunicationType> entries;

    static {
        Companion instance = new Companion((DefaultConstructorMarker) null);
        companion = instance;
        entries = EnumEntriesKt.enumEntries(values());
    }
}
