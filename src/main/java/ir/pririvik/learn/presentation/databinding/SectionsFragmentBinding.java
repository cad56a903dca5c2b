/*
 * Declares the binding for the sections screen: a SwipeRefreshLayout and a RecyclerView exposed as
 * fields, plus a bindable SectionsViewModel. Instances are made by the inflate overloads, which
 * end in inflateInternal with sections_fragment, or by bind on a view already inflated from that
 * layout. setViewModel is abstract, so a concrete subclass decides how the model reaches the
 * views.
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
import ir.pririvik.learn.presentation.sections.SectionsViewModel;

public abstract class SectionsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout sectionListSwipeRefreshLayout;

  @NonNull
  public final RecyclerView sectionsRecyclerView;

  /**
   * Null until setViewModel is called; getViewModel returns the same reference.
   */
  @Bindable
  protected SectionsViewModel mViewModel;

  public SectionsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout sectionListSwipeRefreshLayout, RecyclerView sectionsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionListSwipeRefreshLayout = sectionListSwipeRefreshLayout;
    this.sectionsRecyclerView = sectionsRecyclerView;
  }

  public abstract void setViewModel(@Nullable SectionsViewModel viewModel);

  @Nullable
  public SectionsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fills in DataBindingUtil's default component and defers to the four-argument overload. With
   * attachToRoot false, the parent only supplies layout parameters.
   */
  @NonNull
  public static SectionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach the result, so the caller must add the root to a
   * hierarchy.
   */
  @NonNull
  public static SectionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SectionsFragmentBinding>inflateInternal(inflater, R.layout.sections_fragment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SectionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SectionsFragmentBinding>inflateInternal(inflater, R.layout.sections_fragment, root, attachToRoot, component);
  }

  /**
   * Casts the binding that ViewDataBinding.bind builds for sections_fragment, so the view passed
   * must come from that layout.
   */
  @Deprecated
  public static SectionsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SectionsFragmentBinding)bind(component, view, R.layout.sections_fragment);
  }

  public static SectionsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
