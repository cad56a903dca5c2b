// Stands in for the Adivery SDK's AdiveryNativeAdMediaView (com.adivery.sdk); not the library: a frame holding one ImageView.
package com.adivery.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class AdiveryNativeAdMediaView extends FrameLayout {
    public AdiveryNativeAdMediaView(Context context) {
        this(context, null);
    }

    public AdiveryNativeAdMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new ImageView(context));
    }
}
