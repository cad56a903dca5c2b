/*
 * View binding for the banner-style native ad layout, whose root is a NativeAdView. bind finds six
 * required child views by id in a fixed order (header, banner image, media view, call-to-action
 * container, description, title) and wraps them together with the root. The inflate overloads
 * create the layout and route through bind, so every path fails fast when the layout lacks any of
 * those ids.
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

import ir.pririvik.learn.presentation.R;
import ir.tapsell.plus.adNetworks.admob.AdMobMediaView;
import ir.tapsell.sdk.nativeads.views.RatioImageView;

/**
 * Holds references to the header, the RatioImageView banner, the AdMobMediaView, the
 * call-to-action container and the two text views; getRoot returns the NativeAdView.
 */
public final class TapsellNativeAdBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final ConstraintLayout bannerNativeAdHeader;

  @NonNull
  public final RatioImageView tapsellNativeadBanner;

  @NonNull
  public final AdMobMediaView tapsellNativeadBannerAdmob;

  @NonNull
  public final ConstraintLayout tapsellNativeadCtaView;

  @NonNull
  public final TextView tapsellNativeadDescription;

  @NonNull
  public final TextView tapsellNativeadTitle;

  private TapsellNativeAdBannerLayoutBinding(@NonNull NativeAdView rootView,
      @NonNull ConstraintLayout bannerNativeAdHeader, @NonNull RatioImageView tapsellNativeadBanner,
      @NonNull AdMobMediaView tapsellNativeadBannerAdmob,
      @NonNull ConstraintLayout tapsellNativeadCtaView,
      @NonNull TextView tapsellNativeadDescription, @NonNull TextView tapsellNativeadTitle) {
    this.rootView = rootView;
    this.bannerNativeAdHeader = bannerNativeAdHeader;
    this.tapsellNativeadBanner = tapsellNativeadBanner;
    this.tapsellNativeadBannerAdmob = tapsellNativeadBannerAdmob;
    this.tapsellNativeadCtaView = tapsellNativeadCtaView;
    this.tapsellNativeadDescription = tapsellNativeadDescription;
    this.tapsellNativeadTitle = tapsellNativeadTitle;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static TapsellNativeAdBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflated root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TapsellNativeAdBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attach false, so parent only supplies layout params; the view is attached by
    // the addView below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tapsell_native_ad_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TapsellNativeAdBannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit: any null lookup breaks out with id still
    // set to that view's id. For example, a missing description view reports the
    // tapsell_nativead_description resource name.
    missingId: {
      id = R.id.banner_native_ad_header;
      ConstraintLayout bannerNativeAdHeader = ViewBindings.findChildViewById(rootView, id);
      if (bannerNativeAdHeader == null) {
        break missingId;
      }

      id = R.id.tapsell_nativead_banner;
      RatioImageView tapsellNativeadBanner = ViewBindings.findChildViewById(rootView, id);
      if (tapsellNativeadBanner == null) {
        break missingId;
      }

      id = R.id.tapsell_nativead_banner_admob;
      AdMobMediaView tapsellNativeadBannerAdmob = ViewBindings.findChildViewById(rootView, id);
      if (tapsellNativeadBannerAdmob == null) {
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

      id = R.id.tapsell_nativead_title;
      TextView tapsellNativeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tapsellNativeadTitle == null) {
        break missingId;
      }

      // The cast requires the given root to be a NativeAdView.
      return new TapsellNativeAdBannerLayoutBinding((NativeAdView) rootView, bannerNativeAdHeader,
          tapsellNativeadBanner, tapsellNativeadBannerAdmob, tapsellNativeadCtaView,
          tapsellNativeadDescription, tapsellNativeadTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
