/*
 * Declares the binding for home_page_course_list_layout: public references to the list container,
 * a RecyclerView, a "see all" text view and a title view, plus the bindable segment model. The
 * subclass implements setSegment and does the binding. The static inflate and bind overloads
 * create or attach instances through ViewDataBinding, using either the default binding component
 * or one passed in.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import ir.pririvik.learn.domain.model.homePage.HomePageSegmentModel;
import ir.pririvik.learn.presentation.R;

public abstract class HomePageCourseListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout homePageCourseListContainer;

  @NonNull
  public final RecyclerView homePageCourseListRecyclerView;

  @NonNull
  public final TextView homePageCourseListSeeAll;

  @NonNull
  public final MaterialTextView homePageCourseListTitle;

  /**
   * Holds the last value given to setSegment; getSegment returns it unchanged.
   */
  @Bindable
  protected HomePageSegmentModel mSegment;

  /**
   * The subclass supplies all four views after it maps the inflated layout.
   */
  public HomePageCourseListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout homePageCourseListContainer,
      RecyclerView homePageCourseListRecyclerView, TextView homePageCourseListSeeAll,
      MaterialTextView homePageCourseListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homePageCourseListContainer = homePageCourseListContainer;
    this.homePageCourseListRecyclerView = homePageCourseListRecyclerView;
    this.homePageCourseListSeeAll = homePageCourseListSeeAll;
    this.homePageCourseListTitle = homePageCourseListTitle;
  }

  public abstract void setSegment(@Nullable HomePageSegmentModel segment);

  @Nullable
  public HomePageSegmentModel getSegment() {
    return mSegment;
  }

  @NonNull
  public static HomePageCourseListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePageCourseListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Inflation and binding creation happen in one call; the result is cast to this layout's
    // binding type.
    return (HomePageCourseListLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_page_course_list_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HomePageCourseListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePageCourseListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (HomePageCourseListLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_page_course_list_layout, null, false, bindingComponent);
  }

  /**
   * For views already inflated from home_page_course_list_layout, using the default component.
   */
  public static HomePageCourseListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageCourseListLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Finds the binding for this layout id on the given view and casts it.
    return (HomePageCourseListLayoutBinding)bind(bindingComponent, view, R.layout.home_page_course_list_layout);
  }
}
