/*
 * View binding for the logo-style native ad layout, also rooted at a NativeAdView. Instead of a
 * banner image and media view, it holds a RoundedImageView logo, giving five required child views.
 * inflate creates the layout and delegates to bind, which resolves each view by id and throws when
 * one is absent.
 */
package ir.pririvik.learn.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.makeramen.roundedimageview.RoundedImageView;

import ir.pririvik.learn.presentation.R;

/**
 * Fields are final and set once, so a binding instance always refers to the views found when bind
 * ran.
 */
public final class TapsellNativeAdLogoLayoutBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final ConstraintLayout logoNativeAdHeader;

  @NonNull
  public final ConstraintLayout tapsellNativeadCtaView;

  @NonNull
  public final TextView tapsellNativeadDescription;

  @NonNull
  public final RoundedImageView tapsellNativeadLogo;

  @NonNull
  public final TextView tapsellNativeadTitle;

  private TapsellNativeAdLogoLayoutBinding(@NonNull NativeAdView rootView,
      @NonNull ConstraintLayout logoNativeAdHeader,
      @NonNull ConstraintLayout tapsellNativeadCtaView,
      @NonNull TextView tapsellNativeadDescription, @NonNull RoundedImageView tapsellNativeadLogo,
      @NonNull TextView tapsellNativeadTitle) {
    this.rootView = rootView;
    this.logoNativeAdHeader = logoNativeAdHeader;
    this.tapsellNativeadCtaView = tapsellNativeadCtaView;
    this.tapsellNativeadDescription = tapsellNativeadDescription;
    this.tapsellNativeadLogo = tapsellNativeadLogo;
    this.tapsellNativeadTitle = tapsellNativeadTitle;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static TapsellNativeAdLogoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TapsellNativeAdLogoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation and attachment happens through addView, so attachToParent
    // set to true with a null parent throws instead of attaching.
    View root = inflater.inflate(R.layout.tapsell_native_ad_logo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TapsellNativeAdLogoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view ends the search; later ids are not checked, so the message names only
    // that one view.
    missingId: {
      id = R.id.logo_native_ad_header;
      ConstraintLayout logoNativeAdHeader = ViewBindings.findChildViewById(rootView, id);
      if (logoNativeAdHeader == null) {
        break missingId;
      }

      id = R.id.tapsell_nativead_cta_view;
      ConstraintLayout tapsellNativeadCtaView = ViewBindings.findChildViewById(rootView, id);
      if (tapsellNativeadCtaView == null) {
        break missingId;
      }

      id = R.id.tapsell_nativead_description;
      TextView tapsellNativeadDescription = ViewBindings.findChildViewById(rootView, id);
      if (tapsellNativeadDescription == null) {
        break missingId;
      }

      id = R.id.tapsell_nativead_logo;
      RoundedImageView tapsellNativeadLogo = ViewBindings.findChildViewById(rootView, id);
      if (tapsellNativeadLogo == null) {
        break missingId;
      }

      id = R.id.tapsell_nativead_title;
      TextView tapsellNativeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tapsellNativeadTitle == null) {
        break missingId;
      }

      // The root must be a NativeAdView for this cast to succeed.
      return new TapsellNativeAdLogoLayoutBinding((NativeAdView) rootView, logoNativeAdHeader,
          tapsellNativeadCtaView, tapsellNativeadDescription, tapsellNativeadLogo,
          tapsellNativeadTitle);
    }
    // The id left over from the failed step is converted to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
