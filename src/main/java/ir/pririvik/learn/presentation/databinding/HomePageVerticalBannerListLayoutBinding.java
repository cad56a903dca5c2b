/*
 * Supplies the typed view holder for the vertical banner list layout. It exposes the container,
 * RecyclerView and title as final fields and keeps one bindable segment model, whose setter the
 * concrete subclass implements. Callers get an instance from inflate, which inflates
 * R.layout.home_page_vertical_banner_list_layout through ViewDataBinding.inflateInternal, or from
 * bind on a view of that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). After creation, setSegment supplies the model, and its
 * title reaches the views on the next rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import ir.pririvik.learn.domain.model.homePage.HomePageSegmentModel;
import ir.pririvik.learn.presentation.R;

public abstract class HomePageVerticalBannerListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout homePageBannerListContainer;

  @NonNull
  public final RecyclerView homePageBannerListRecyclerView;

  @NonNull
  public final MaterialTextView homePageBannerListTitle;

  /**
   * Last segment passed to setSegment, returned unchanged by getSegment; null until one is set.
   */
  @Bindable
  protected HomePageSegmentModel mSegment;

  /**
   * Receives views the subclass has already looked up, so these fields stay fixed for the
   * binding's lifetime; _localFieldCount is passed straight to ViewDataBinding.
   */
  public HomePageVerticalBannerListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout homePageBannerListContainer,
      RecyclerView homePageBannerListRecyclerView, MaterialTextView homePageBannerListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homePageBannerListContainer = homePageBannerListContainer;
    this.homePageBannerListRecyclerView = homePageBannerListRecyclerView;
    this.homePageBannerListTitle = homePageBannerListTitle;
  }

  /**
   * The implementation in HomePageVerticalBannerListLayoutBindingImpl stores the value, marks it
   * dirty and requests a rebind instead of writing views directly.
   */
  public abstract void setSegment(@Nullable HomePageSegmentModel segment);

  @Nullable
  public HomePageSegmentModel getSegment() {
    return mSegment;
  }

  @NonNull
  public static HomePageVerticalBannerListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both overloads inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePageVerticalBannerListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view; when attachToRoot is true the view is
    // also added to root.
    return ViewDataBinding.<HomePageVerticalBannerListLayoutBinding>inflateInternal(inflater, R.layout.home_page_vertical_banner_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomePageVerticalBannerListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePageVerticalBannerListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent until a caller adds
    // it.
    return ViewDataBinding.<HomePageVerticalBannerListLayoutBinding>inflateInternal(inflater, R.layout.home_page_vertical_banner_list_layout, null, false, component);
  }

  public static HomePageVerticalBannerListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageVerticalBannerListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout id.
    return (HomePageVerticalBannerListLayoutBinding)bind(component, view, R.layout.home_page_vertical_banner_list_layout);
  }
}
