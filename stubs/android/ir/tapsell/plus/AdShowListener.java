// Stands in for the Tapsell Plus SDK's AdShowListener (ir.tapsell.plus); not the library.
package ir.tapsell.plus;

import ir.tapsell.plus.model.TapsellPlusAdModel;

public abstract class AdShowListener {
    public void onOpened(TapsellPlusAdModel tapsellPlusAdModel) {
    }
}
