/*
 * Holds typed references to the views of the native ad list item layout. That layout has a
 * LinearLayout root, which is also exposed as nativeBannerParent, a card, and three ad containers.
 * inflate creates the layout without attaching it, adds it to the parent if asked, and hands it to
 * bind. bind looks up each required child by id and throws as soon as one is absent. There are no
 * binding variables or rebind logic here.
 */
package ir.pririvik.learn.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adivery.sdk.AdiveryNativeAdView;
import com.google.android.material.card.MaterialCardView;

import ir.pririvik.learn.presentation.R;

public final class NativeAdListItemBinding implements ViewBinding {
  /**
   * Same object as nativeBannerParent; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdiveryNativeAdView adiveryNativeAdContainer;

  @NonNull
  public final FrameLayout learniaAdNativeAdContainer;

  @NonNull
  public final MaterialCardView nativeBannerCard;

  @NonNull
  public final LinearLayout nativeBannerParent;

  @NonNull
  public final FrameLayout tapsellNativeAdContainer;

  private NativeAdListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AdiveryNativeAdView adiveryNativeAdContainer,
      @NonNull FrameLayout learniaAdNativeAdContainer, @NonNull MaterialCardView nativeBannerCard,
      @NonNull LinearLayout nativeBannerParent, @NonNull FrameLayout tapsellNativeAdContainer) {
    this.rootView = rootView;
    this.adiveryNativeAdContainer = adiveryNativeAdContainer;
    this.learniaAdNativeAdContainer = learniaAdNativeAdContainer;
    this.nativeBannerCard = nativeBannerCard;
    this.nativeBannerParent = nativeBannerParent;
    this.tapsellNativeAdContainer = tapsellNativeAdContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the returned view, which bind needs;
    // with attachToParent true, parent must be non-null, because it is added by hand.
    View root = inflater.inflate(R.layout.native_ad_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdListItemBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the missing view.
    int id;
    // Each lookup breaks out of this labeled block on null, skipping the constructor and falling
    // through to the throw.
    missingId: {
      id = R.id.adivery_native_ad_container;
      AdiveryNativeAdView adiveryNativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (adiveryNativeAdContainer == null) {
        break missingId;
      }

      id = R.id.learnia_ad_native_ad_container;
      FrameLayout learniaAdNativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (learniaAdNativeAdContainer == null) {
        break missingId;
      }

      id = R.id.native_banner_card;
      MaterialCardView nativeBannerCard = ViewBindings.findChildViewById(rootView, id);
      if (nativeBannerCard == null) {
        break missingId;
      }

      // The root itself is the parent view, so no lookup is needed; the cast assumes the layout's
      // root is a LinearLayout.
      LinearLayout nativeBannerParent = (LinearLayout) rootView;

      id = R.id.tapsell_native_ad_container;
      FrameLayout tapsellNativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (tapsellNativeAdContainer == null) {
        break missingId;
      }

      return new NativeAdListItemBinding((LinearLayout) rootView, adiveryNativeAdContainer,
          learniaAdNativeAdContainer, nativeBannerCard, nativeBannerParent,
          tapsellNativeAdContainer);
    }
    // Example: if the card is absent, id is R.id.native_banner_card and the message ends with that
    // resource's full name, in package:id/native_banner_card form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
