/*
 * Holds typed references to a slider item layout whose root FrameLayout wraps a RoundedImageView.
 * Both inflate paths go through bind, which looks up the image by id and throws when it is absent.
 * The root serves both as getRoot and as sliderImageWrapper.
 */
package ir.pririvik.learn.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.pririvik.learn.presentation.R;

public final class HomePageHorizontalBannerListSliderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView sliderImage;

  @NonNull
  public final FrameLayout sliderImageWrapper;

  private HomePageHorizontalBannerListSliderLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView sliderImage, @NonNull FrameLayout sliderImageWrapper) {
    this.rootView = rootView;
    this.sliderImage = sliderImage;
    this.sliderImageWrapper = sliderImageWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageHorizontalBannerListSliderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageHorizontalBannerListSliderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout params from the
    // parent without adding it. The view is added by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_page_horizontal_banner_list_slider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageHorizontalBannerListSliderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block on a missing child skips the constructor and falls
    // through to the exception that names the missing id's resource.
    missingId: {
      id = R.id.slider_image;
      RoundedImageView sliderImage = ViewBindings.findChildViewById(rootView, id);
      if (sliderImage == null) {
        break missingId;
      }

      // The root itself is the wrapper, so rootView and sliderImageWrapper refer to the same
      // FrameLayout. The cast requires the layout's root to be a FrameLayout.
      FrameLayout sliderImageWrapper = (FrameLayout) rootView;

      return new HomePageHorizontalBannerListSliderLayoutBinding((FrameLayout) rootView, sliderImage,
          sliderImageWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
