/*
 * Binds the adivery_native_ad_logo_layout layout, which has a rounded icon where the banner layout
 * has a media view, and exposes its views as final fields. The flow is inflate, then an optional
 * manual attach, then bind. bind resolves the call-to-action button, description, headline, icon
 * and header in that order. It throws a NullPointerException with the resource name of the first
 * ID that has no matching child, so a binding is only returned when every field is filled.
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

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

import ir.pririvik.learn.presentation.R;

public final class AdiveryNativeAdLogoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton adiveryCallToAction;

  @NonNull
  public final TextView adiveryDescription;

  @NonNull
  public final TextView adiveryHeadline;

  @NonNull
  public final RoundedImageView adiveryIcon;

  @NonNull
  public final ConstraintLayout adiveryLogoNativeAdHeader;

  private AdiveryNativeAdLogoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton adiveryCallToAction, @NonNull TextView adiveryDescription,
      @NonNull TextView adiveryHeadline, @NonNull RoundedImageView adiveryIcon,
      @NonNull ConstraintLayout adiveryLogoNativeAdHeader) {
    this.rootView = rootView;
    this.adiveryCallToAction = adiveryCallToAction;
    this.adiveryDescription = adiveryDescription;
    this.adiveryHeadline = adiveryHeadline;
    this.adiveryIcon = adiveryIcon;
    this.adiveryLogoNativeAdHeader = adiveryLogoNativeAdHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdiveryNativeAdLogoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is neither attached nor given layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdiveryNativeAdLogoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a given parent still shapes the layout
    // params; addView below does the attach, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adivery_native_ad_logo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdiveryNativeAdLogoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup and the block is left at the first null. After the break,
    // id names exactly the view that was missing; for example, a layout lacking adivery_icon fails
    // after three successful lookups with that name.
    missingId: {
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

      id = R.id.adivery_icon;
      RoundedImageView adiveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (adiveryIcon == null) {
        break missingId;
      }

      id = R.id.adivery_logo_native_ad_header;
      ConstraintLayout adiveryLogoNativeAdHeader = ViewBindings.findChildViewById(rootView, id);
      if (adiveryLogoNativeAdHeader == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here with
      // ClassCastException rather than with the missing-view message.
      return new AdiveryNativeAdLogoLayoutBinding((LinearLayout) rootView, adiveryCallToAction,
          adiveryDescription, adiveryHeadline, adiveryIcon, adiveryLogoNativeAdHeader);
    }
    // Converts the failed ID to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
