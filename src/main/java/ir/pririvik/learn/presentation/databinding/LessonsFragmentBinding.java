/*
 * Declares the abstract binding for the lessons screen layout. It exposes the swipe-refresh
 * container and the recycler view as final fields, plus a bindable LessonsViewModel whose setter a
 * subclass implements. The static inflate overloads inflate R.layout.lessons_fragment through
 * ViewDataBinding.inflateInternal, and bind wraps an existing root view. Overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to the deprecated overloads that take
 * one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.pririvik.learn.presentation.R;
import ir.pririvik.learn.presentation.lessons.LessonsViewModel;

public abstract class LessonsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout lessonListSwipeRefreshLayout;

  @NonNull
  public final RecyclerView lessonsRecyclerView;

  /**
   * Backing field for getViewModel; it is null until setViewModel is called.
   */
  @Bindable
  protected LessonsViewModel mViewModel;

  /**
   * Stores the two views that the subclass has located; the local field count tells the base class
   * how many observables the subclass may watch.
   */
  public LessonsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout lessonListSwipeRefreshLayout, RecyclerView lessonsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonListSwipeRefreshLayout = lessonListSwipeRefreshLayout;
    this.lessonsRecyclerView = lessonsRecyclerView;
  }

  public abstract void setViewModel(@Nullable LessonsViewModel viewModel);

  @Nullable
  public LessonsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LessonsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LessonsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LessonsFragmentBinding>inflateInternal(inflater, R.layout.lessons_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LessonsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LessonsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root itself.
    return ViewDataBinding.<LessonsFragmentBinding>inflateInternal(inflater, R.layout.lessons_fragment, null, false, component);
  }

  public static LessonsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LessonsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a lessons_fragment layout.
    return (LessonsFragmentBinding)bind(component, view, R.layout.lessons_fragment);
  }
}
