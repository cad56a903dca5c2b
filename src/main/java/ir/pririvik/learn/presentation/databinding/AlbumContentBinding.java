/*
 * Abstract data binding for the album_content layout. It exposes the caption, card, container,
 * image carousel, slider indicator and the included parent-content binding as final fields, and
 * holds one bindable variable, a ContentItem. setContent is abstract, and the rebinding work lives
 * in the concrete subclass. The static inflate and bind factories go through ViewDataBinding with
 * the default component from DataBindingUtil, keyed by R.layout.album_content.
 */
package ir.pririvik.learn.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import ir.pririvik.learn.presentation.R;

import me.relex.circleindicator.CircleIndicator2;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

import unnamed.ContentItem;

public abstract class AlbumContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView albumContentCaption;

  @NonNull
  public final MaterialCardView albumContentCard;

  @NonNull
  public final LinearLayout albumContentContainer;

  @NonNull
  public final ImageCarousel albumContentImageSlider;

  /**
   * A nested binding for the included parent content preview layout, not a plain view; that
   * layout's views and variables are reached through it.
   */
  @NonNull
  public final ParentContentPreviewLayoutBinding parentContent;

  @NonNull
  public final CircleIndicator2 sliderIndicator;

  @Bindable
  protected ContentItem mContent;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 1, for the included parentContent binding.
   */
  public AlbumContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView albumContentCaption, MaterialCardView albumContentCard,
      LinearLayout albumContentContainer, ImageCarousel albumContentImageSlider,
      ParentContentPreviewLayoutBinding parentContent, CircleIndicator2 sliderIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumContentCaption = albumContentCaption;
    this.albumContentCard = albumContentCard;
    this.albumContentContainer = albumContentContainer;
    this.albumContentImageSlider = albumContentImageSlider;
    this.parentContent = parentContent;
    this.sliderIndicator = sliderIndicator;
  }

  public abstract void setContent(@Nullable ContentItem content);

  @Nullable
  public ContentItem getContent() {
    // Returns null until setContent has been called.
    return mContent;
  }

  @NonNull
  public static AlbumContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, not attached, default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlbumContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlbumContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AlbumContentBinding>inflateInternal(inflater, R.layout.album_content, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static AlbumContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlbumContentBinding>inflateInternal(inflater, R.layout.album_content, null, false, component);
  }

  public static AlbumContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlbumContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind looks the binding up by the album_content layout id, so the cast holds only
    // for a view inflated from that layout.
    return (AlbumContentBinding)bind(component, view, R.layout.album_content);
  }
}
