/*
 * Binds the album_content_image_slider_layout layout, whose FrameLayout root is exposed both by
 * getRoot and as sliderImageWrapper, together with the slider ImageView. inflate builds the tree
 * without letting the inflater attach it, attaches it by hand when asked, and passes the root to
 * bind. bind throws a NullPointerException naming the ID if the image is missing.
 */
package ir.pririvik.learn.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.pririvik.learn.presentation.R;

public final class AlbumContentImageSliderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView sliderImage;

  @NonNull
  public final FrameLayout sliderImageWrapper;

  private AlbumContentImageSliderLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView sliderImage, @NonNull FrameLayout sliderImageWrapper) {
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
  public static AlbumContentImageSliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is neither attached nor given layout params by one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumContentImageSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the manual addView below.
    View root = inflater.inflate(R.layout.album_content_image_slider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumContentImageSliderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.slider_image;
      ImageView sliderImage = ViewBindings.findChildViewById(rootView, id);
      if (sliderImage == null) {
        break missingId;
      }

      // The wrapper is the root itself rather than a looked-up child, so it needs no ID check;
      // both fields refer to the same FrameLayout.
      FrameLayout sliderImageWrapper = (FrameLayout) rootView;

      return new AlbumContentImageSliderLayoutBinding((FrameLayout) rootView, sliderImage,
          sliderImageWrapper);
    }
    // Only the slider_image lookup can lead here, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
