/*
 * Declares the binding for home_page_banner_layout: public references to the banner image, the
 * title and the course container views, plus the bindable segment model. A layout-specific
 * subclass supplies setSegment. The static inflate and bind methods build instances through
 * ViewDataBinding, using either the default binding component or one passed in.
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
import com.makeramen.roundedimageview.RoundedImageView;

import ir.pririvik.learn.domain.model.homePage.HomePageSegmentModel;
import ir.pririvik.learn.presentation.R;

public abstract class HomePageBannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView homePageBannerImage;

  @NonNull
  public final MaterialTextView homePageBannerTitle;

  @NonNull
  public final LinearLayout homePageCourseContainer;

  /**
   * Holds the last segment passed to setSegment; subclasses read it when binding, and getSegment
   * returns it as is.
   */
  @Bindable
  protected HomePageSegmentModel mSegment;

  /**
   * Subclass constructors pass in the views they located, along with their number of observed
   * fields.
   */
  public HomePageBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView homePageBannerImage, MaterialTextView homePageBannerTitle,
      LinearLayout homePageCourseContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homePageBannerImage = homePageBannerImage;
    this.homePageBannerTitle = homePageBannerTitle;
    this.homePageCourseContainer = homePageCourseContainer;
  }

  public abstract void setSegment(@Nullable HomePageSegmentModel segment);

  @Nullable
  public HomePageSegmentModel getSegment() {
    return mSegment;
  }

  @NonNull
  public static HomePageBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePageBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns its binding, which is cast here to this
    // type.
    return (HomePageBannerLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_page_banner_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HomePageBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePageBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (HomePageBannerLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_page_banner_layout, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from home_page_banner_layout, using the default component.
   */
  public static HomePageBannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageBannerLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id is passed so that this layout's binding is created for the view.
    return (HomePageBannerLayoutBinding)bind(bindingComponent, view, R.layout.home_page_banner_layout);
  }
}
