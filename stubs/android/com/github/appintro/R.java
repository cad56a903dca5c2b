// Stands in for AppIntro's R (com.github.appintro); not the library: its ids are the app's, from stubs/android/res.
package com.github.appintro;

public final class R {
    public static final class id {
        public static final int background = ir.pririvik.R.id.background;
    }
}
