// Stands in for the Adivery SDK (com.adivery.sdk); not the library: configuring succeeds, ads answer no fill.
package com.adivery.sdk;

import android.app.Application;

public final class Adivery {
    private Adivery() {
    }

    public static void configure(Application application, String appId) {
    }
}
