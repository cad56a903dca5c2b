/*
 * Declares the binding for the attended-courses screen. It exposes the coordinator, the parent
 * layout, the swipe-refresh layout and the recycler view, and it holds the view-model variable.
 * Static factories inflate or bind the attended_courses_fragment layout. A subclass supplies
 * setViewModel and the actual binding logic.
 */
package ir.pririvik.learn.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.pririvik.learn.presentation.R;
import ir.pririvik.learn.presentation.attendedCourses.AttendedCoursesViewModel;

public abstract class AttendedCoursesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout courseListCoordinatorLayout;

  @NonNull
  public final RelativeLayout courseListParentRelativeLayout;

  @NonNull
  public final SwipeRefreshLayout courseListSwipeRefreshLayout;

  @NonNull
  public final RecyclerView coursesRecyclerView;

  /**
   * Written only through setViewModel in a subclass; getViewModel returns null until then.
   */
  @Bindable
  protected AttendedCoursesViewModel mViewModel;

  /**
   * Only stores the views the subclass passes in. The local field count goes to ViewDataBinding,
   * which tracks that many observable fields.
   */
  public AttendedCoursesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout courseListCoordinatorLayout, RelativeLayout courseListParentRelativeLayout,
      SwipeRefreshLayout courseListSwipeRefreshLayout, RecyclerView coursesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseListCoordinatorLayout = courseListCoordinatorLayout;
    this.courseListParentRelativeLayout = courseListParentRelativeLayout;
    this.courseListSwipeRefreshLayout = courseListSwipeRefreshLayout;
    this.coursesRecyclerView = coursesRecyclerView;
  }

  public abstract void setViewModel(@Nullable AttendedCoursesViewModel viewModel);

  @Nullable
  public AttendedCoursesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * These overloads fall back to the default binding component from DataBindingUtil and end in the
   * four-argument form below.
   */
  @NonNull
  public static AttendedCoursesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AttendedCoursesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Here l is the binding component. inflateInternal inflates the layout and returns its binding
   * typed as this class.
   */
  @Deprecated
  @NonNull
  public static AttendedCoursesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object l) {
    return ViewDataBinding.<AttendedCoursesFragmentBinding>inflateInternal(inflater, R.layout.attended_courses_fragment, root, attachToRoot, l);
  }

  @Deprecated
  @NonNull
  public static AttendedCoursesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object l) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against any container.
    return ViewDataBinding.<AttendedCoursesFragmentBinding>inflateInternal(inflater, R.layout.attended_courses_fragment, null, false, l);
  }

  public static AttendedCoursesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttendedCoursesFragmentBinding bind(@NonNull View view, @Nullable Object l) {
    // Binds an existing view, expected to be the root inflated from this layout, through the
    // superclass lookup by layout id, then casts the result.
    return (AttendedCoursesFragmentBinding)bind(l, view, R.layout.attended_courses_fragment);
  }
}
