/*
 * Binds splash_activity to typed fields. inflate builds the view tree and passes its root to bind,
 * which casts it to LinearLayout and looks up splash_text and version_text beneath it, keeping all
 * three in a holder whose fields never change.
 */
package ir.pririvik.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.pririvik.presentation.R;

/**
 * Generated-style view binding of splash_activity.
 */
public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView splashText;

  @NonNull
  public final TextView versionText;

  private SplashActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView splashText,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.splashText = splashText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent, which
    // bind needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.splash_activity, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent with true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    return new SplashActivityBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.splash_text),
        (TextView) rootView.findViewById(R.id.version_text));
  }
}
