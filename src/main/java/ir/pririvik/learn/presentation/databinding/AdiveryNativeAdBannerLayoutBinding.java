/*
 * Binds the views of the adivery_native_ad_banner_layout layout to typed fields. inflate builds
 * the tree from that layout, attaches it to a parent only when asked, and hands the root to bind.
 * bind looks up each required child by ID in a fixed order, casts the root to LinearLayout and
 * keeps every view in a final field. If any child is missing, it throws a NullPointerException
 * that names the resource of the first ID it failed to find. Callers then reach the views through
 * the public fields and getRoot.
 */
package ir.pririvik.learn.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adivery.sdk.AdiveryNativeAdMediaView;
import com.google.android.material.button.MaterialButton;

import ir.pririvik.learn.presentation.R;

public final class AdiveryNativeAdBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout adiveryBannerNativeAdHeader;

  @NonNull
  public final MaterialButton adiveryCallToAction;

  @NonNull
  public final TextView adiveryDescription;

  @NonNull
  public final TextView adiveryHeadline;

  @NonNull
  public final AdiveryNativeAdMediaView adiveryImage;

  private AdiveryNativeAdBannerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout adiveryBannerNativeAdHeader,
      @NonNull MaterialButton adiveryCallToAction, @NonNull TextView adiveryDescription,
      @NonNull TextView adiveryHeadline, @NonNull AdiveryNativeAdMediaView adiveryImage) {
    this.rootView = rootView;
    this.adiveryBannerNativeAdHeader = adiveryBannerNativeAdHeader;
    this.adiveryCallToAction = adiveryCallToAction;
    this.adiveryDescription = adiveryDescription;
    this.adiveryHeadline = adiveryHeadline;
    this.adiveryImage = adiveryImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdiveryNativeAdBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdiveryNativeAdBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, though a non-null parent still supplies the
    // root's layout params. Attaching is done by hand below, so attachToParent true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.adivery_native_ad_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdiveryNativeAdBannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to one shared error path. Because id
    // holds the last ID tried, the message names the first missing view: if the header is found
    // but the button is not, id still holds adivery_call_to_action when the block is left.
    missingId: {
      id = R.id.adivery_banner_native_ad_header;
      ConstraintLayout adiveryBannerNativeAdHeader = ViewBindings.findChildViewById(rootView, id);
      if (adiveryBannerNativeAdHeader == null) {
        break missingId;
      }

      id = R.id.adivery_call_to_action;
      MaterialButton adiveryCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adiveryCallToAction == null) {
        break missingId;
      }

      id = R.id.adivery_description;
      TextView adiveryDescription = ViewBindings.findChildViewById(rootView, id);
      if (adiveryDescription == null) {
        break missingId;
      }

      id = R.id.adivery_headline;
      TextView adiveryHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adiveryHeadline == null) {
        break missingId;
      }

      id = R.id.adivery_image;
      AdiveryNativeAdMediaView adiveryImage = ViewBindings.findChildViewById(rootView, id);
      if (adiveryImage == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException if it is not.
      return new AdiveryNativeAdBannerLayoutBinding((LinearLayout) rootView,
          adiveryBannerNativeAdHeader, adiveryCallToAction, adiveryDescription, adiveryHeadline,
          adiveryImage);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
