// Stands in for the Tapsell Plus SDK's AdMobMediaView (ir.tapsell.plus.adNetworks.admob); not the library.
package ir.tapsell.plus.adNetworks.admob;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdMobMediaView extends FrameLayout {
    public AdMobMediaView(Context context) {
        super(context);
    }

    public AdMobMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
