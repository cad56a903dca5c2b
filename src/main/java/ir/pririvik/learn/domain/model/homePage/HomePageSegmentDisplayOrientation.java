package ir.pririvik.learn.domain.model.homePage;

import unnamed.DefaultConstructorMarker;
import unnamed.EnumList;
import unnamed.EnumEntriesFactory;
import unnamed.NonNull;
import unnamed.Nullable;
import unnamed.Constants;
import unnamed.NoWhenBranchMatchedException;
import unnamed.SerializedName;

@Constants
public enum HomePageSegmentDisplayOrientation {
    @SerializedName(value = "0")
    Horizontal,
    @SerializedName(value = "1")
    Vertical;

    @NonNull
    public static EnumList<HomePageSegmentDisplayOrientation> getEntries() {
        return entries;
    }

    @Constants
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        @NonNull
        public final HomePageSegmentDisplayOrientation fromInteger(int value) {
            switch (value) {
                case 1:
                    return Vertical;
                default:
                    return Horizontal;
            }
        }

        /**
         * Null maps to 0, the Horizontal code, so a null value comes back as Horizontal after a
         * round trip.
         */
        public final int toInteger(@Nullable HomePageSegmentDisplayOrientation displayOrientation) {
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
                throw new NoWhenBranchMatchedException();
        }
    }

    @NonNull
    public static final Companion companion;
    private static final EnumList<HomePageSegmentDisplayOrientation> entries;

    static {
        companion = new Companion(null);
        entries = EnumEntriesFactory.enumEntries(values());
    }
}
