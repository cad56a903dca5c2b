/*
 * Immutable pair of start and end indices with an inclusive flag: closed sets the flag to true and
 * open sets it to false. Neither factory checks that start is not after end.
 */
package unnamed;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
class IndexRange {

    public final int startIndex;
    public final int endIndex;
    public final boolean inclusive;

    public IndexRange(int startIndex, int endIndex, boolean inclusive) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.inclusive = inclusive;
    }

    public static IndexRange closed(int startIndex, int endIndex) {
        return new IndexRange(startIndex, endIndex, true);
    }

    public static IndexRange open(int startIndex, int endIndex) {
        return new IndexRange(startIndex, endIndex, false);
    }
}
