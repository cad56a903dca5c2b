/*
 * Declares the typed image reference and bindable variables for a vertical banner list item: a
 * banner model and a click listener. The abstract setters are implemented by a subclass that
 * stores into mBanner and mClickListener, which the getters return. The static inflate and bind
 * overloads resolve to the library's inflateInternal or bind with this item's layout id. They use
 * DataBindingUtil's default component when none is passed.
 */
package ir.pririvik.learn.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.pririvik.learn.domain.model.homePage.HomePageBannerModel;
import ir.pririvik.learn.presentation.R;

public abstract class HomePageVerticalBannerListItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView courseItemImage;

  /**
   * This field stays null until setBanner is called; getBanner returns the last value stored.
   */
  @Bindable
  protected HomePageBannerModel mBanner;

  @Bindable
  protected View.OnClickListener mClickListener;

  public HomePageVerticalBannerListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView courseItemImage) {
    // _localFieldCount is the count of observable fields the binding tracks; the implementing
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.courseItemImage = courseItemImage;
  }

  public abstract void setBanner(@Nullable HomePageBannerModel banner);

  @Nullable
  public HomePageBannerModel getBanner() {
    return mBanner;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static HomePageVerticalBannerListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePageVerticalBannerListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePageVerticalBannerListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Every inflate overload ends here. Parent and attachToParent are forwarded, while the
    // two-argument form passes null and false so the item is inflated detached.
    return ViewDataBinding.<HomePageVerticalBannerListItemBinding>inflateInternal(inflater, R.layout.home_page_vertical_banner_list_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static HomePageVerticalBannerListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomePageVerticalBannerListItemBinding>inflateInternal(inflater, R.layout.home_page_vertical_banner_list_item, null, false, component);
  }

  public static HomePageVerticalBannerListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageVerticalBannerListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the binding class for this layout; the cast assumes the
    // view was inflated from it.
    return (HomePageVerticalBannerListItemBinding)bind(component, view, R.layout.home_page_vertical_banner_list_item);
  }
}
