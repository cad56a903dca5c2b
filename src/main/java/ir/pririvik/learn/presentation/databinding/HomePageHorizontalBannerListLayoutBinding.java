/*
 * Declares the binding for home_page_horizontal_banner_list_layout: public references to an
 * ImageCarousel, its container, a CircleIndicator2 slider indicator and a title view, plus the
 * bindable segment model. Subclasses implement setSegment and bind the values. The static inflate
 * and bind overloads produce instances through ViewDataBinding, using the default or a given
 * binding component, and cast the result to this type.
 */
package ir.pririvik.learn.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ir.pririvik.learn.domain.model.homePage.HomePageSegmentModel;
import ir.pririvik.learn.presentation.R;

import me.relex.circleindicator.CircleIndicator2;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

public abstract class HomePageHorizontalBannerListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageCarousel homePageBannerList;

  @NonNull
  public final LinearLayout homePageBannerListContainer;

  @NonNull
  public final CircleIndicator2 homePageBannerListSliderIndicator;

  @NonNull
  public final MaterialTextView homePageBannerListTitle;

  /**
   * Set by the subclass's setSegment; getSegment returns it as stored.
   */
  @Bindable
  protected HomePageSegmentModel mSegment;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass registers.
   */
  public HomePageHorizontalBannerListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageCarousel homePageBannerList,
      LinearLayout homePageBannerListContainer,
      CircleIndicator2 homePageBannerListSliderIndicator,
      MaterialTextView homePageBannerListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homePageBannerList = homePageBannerList;
    this.homePageBannerListContainer = homePageBannerListContainer;
    this.homePageBannerListSliderIndicator = homePageBannerListSliderIndicator;
    this.homePageBannerListTitle = homePageBannerListTitle;
  }

  public abstract void setSegment(@Nullable HomePageSegmentModel segment);

  @Nullable
  public HomePageSegmentModel getSegment() {
    return mSegment;
  }

  @NonNull
  public static HomePageHorizontalBannerListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePageHorizontalBannerListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // root and attachToRoot go straight to inflateInternal together with this layout's id.
    return (HomePageHorizontalBannerListLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_page_horizontal_banner_list_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HomePageHorizontalBannerListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePageHorizontalBannerListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (HomePageHorizontalBannerListLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_page_horizontal_banner_list_layout, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static HomePageHorizontalBannerListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageHorizontalBannerListLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects this layout's binding for the view, and the cast assumes the view came
    // from that layout.
    return (HomePageHorizontalBannerListLayoutBinding)bind(bindingComponent, view, R.layout.home_page_horizontal_banner_list_layout);
  }
}
