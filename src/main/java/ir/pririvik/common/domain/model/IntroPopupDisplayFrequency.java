/*
 * Gives each popup display frequency an int code from 0 to 2. getValue returns the code, and
 * Companion.valueOf turns a code back into a constant by searching all constants, using ONCE when
 * no code matches.
 */
package ir.pririvik.common.domain.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import androidx.annotation.Keep;
import org.jetbrains.annotations.NotNull;

@Keep
public enum IntroPopupDisplayFrequency {
    ONCE(0),
    DAILY(1),
    EVERY_OPEN(2);
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final Companion Companion = new Companion(null);
    private final int value;
    IntroPopupDisplayFrequency(int value) {
        this.value = value;
    }
    @NotNull
    public static EnumEntries<IntroPopupDisplayFrequency> getEntries(){
        return $ENTRIES;
    }
    public final int getValue(){
        return value;
    }

    @Keep
    public static final class Companion {
        /**
         * The single instance is the static Companion field, created with a null marker; this
         * constructor simply delegates to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Falls back to ONCE when no constant has the given value.
        @NotNull
        public final IntroPopupDisplayFrequency valueOf(int value) {
            IntroPopupDisplayFrequency[] introPopupDisplayFrequencies = IntroPopupDisplayFrequency.values();
            IntroPopupDisplayFrequency introPopupDisplayFrequencyFinal = null;
            // The constants are scanned in declaration order and the first match ends the search;
            // the codes here are all distinct.
            for (IntroPopupDisplayFrequency introPopupDisplayFrequency : introPopupDisplayFrequencies) {
                if (introPopupDisplayFrequency.getValue() == value) {
                    introPopupDisplayFrequencyFinal = introPopupDisplayFrequency;
                    break;
                }
            }
            // Example: valueOf(1) gives DAILY, but valueOf(5) finds no match and gives ONCE, the
            // same result as valueOf(0), so an unknown code cannot be told apart from ONCE.
            if (introPopupDisplayFrequencyFinal == null) {
                introPopupDisplayFrequencyFinal = IntroPopupDisplayFrequency.ONCE;
            }
            return introPopupDisplayFrequencyFinal;
        }

        private Companion() {}
    }
}
