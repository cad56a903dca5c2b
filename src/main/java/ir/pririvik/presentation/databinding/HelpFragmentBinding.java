/*
 * Declares the data-binding contract for the help screen: the WebView field and a bindable view
 * model. Every inflate and bind overload that takes no component fetches the DataBindingUtil
 * default component and delegates to ViewDataBinding's shared inflation or binding. The concrete
 * subclass supplies setViewModel, which stores into mViewModel and schedules a rebind.
 */
package ir.pririvik.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.pririvik.presentation.R;
import ir.pririvik.presentation.help.HelpViewModel;

public abstract class HelpFragmentBinding extends ViewDataBinding {
  @NonNull
  public final WebView helpWebView;

  /**
   * Written by the subclass's setViewModel. getViewModel returns the last value set, or null
   * before any set.
   */
  @Bindable
  protected HelpViewModel mViewModel;

  /**
   * localFieldCount tells the base class how many observable fields it tracks by local index.
   */
  public HelpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView helpWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpWebView = helpWebView;
  }

  public abstract void setViewModel(@Nullable HelpViewModel viewModel);

  @Nullable
  public HelpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates help_fragment and returns the binding created for it, passing the
    // component through to that binding.
    return ViewDataBinding.<HelpFragmentBinding>inflateInternal(inflater, R.layout.help_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HelpFragmentBinding>inflateInternal(inflater, R.layout.help_fragment, null, false, component);
  }

  public static HelpFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelpFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from help_fragment instead of inflating a new one.
    return (HelpFragmentBinding)bind(component, view, R.layout.help_fragment);
  }
}
