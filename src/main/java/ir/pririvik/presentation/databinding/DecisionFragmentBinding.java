/*
 * Declares the typed binding for the decision_fragment layout, holding the DecisionViewModel that
 * the layout's expressions read. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.decision_fragment. The bind overloads pass an existing view plus that id to
 * ViewDataBinding.bind. The short forms fill in DataBindingUtil's default component, and a
 * concrete subclass must supply setViewModel.
 */
package ir.pririvik.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.pririvik.presentation.R;
import ir.pririvik.presentation.decision.DecisionViewModel;

/** Data-binding base for decision_fragment (generated-style): the bound DecisionViewModel. */
public abstract class DecisionFragmentBinding extends ViewDataBinding {
  /**
   * Protected so the subclass's setViewModel can assign it; it stays null until assigned, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  protected DecisionViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and gives the number of observable fields
   * the subclass will register.
   */
  public DecisionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable DecisionViewModel viewModel);

  @Nullable
  public DecisionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Shortest form: it calls the two-argument overload with the default component, so there is no
   * parent and the view is not attached.
   */
  @NonNull
  public static DecisionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Routes to the four-argument overload with DataBindingUtil's default component; when
   * attachToRoot is true, LayoutInflater adds the inflated view to root.
   */
  @NonNull
  public static DecisionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DecisionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DecisionFragmentBinding>inflateInternal(inflater, R.layout.decision_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned
   * binding's root view itself.
   */
  @NonNull
  @Deprecated
  public static DecisionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DecisionFragmentBinding>inflateInternal(inflater, R.layout.decision_fragment, null, false, component);
  }

  /**
   * Uses the default component; the view must already be the root of an inflated
   * decision_fragment.
   */
  public static DecisionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DecisionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the binding for decision_fragment is created; the cast assumes the
    // view came from that layout.
    return (DecisionFragmentBinding)bind(component, view, R.layout.decision_fragment);
  }
}
