/*
 * Gives privacy_policy_fragment a typed binding: callers get the web view as a final field and the
 * bound PrivacyPolicyViewModel through getViewModel. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.privacy_policy_fragment. The bind overloads hand
 * an existing view and that id to ViewDataBinding.bind. Both short forms fill in DataBindingUtil's
 * default component.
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
import ir.pririvik.presentation.privacyPolicy.PrivacyPolicyViewModel;

/**
 * Data-binding base for privacy_policy_fragment. It exposes the web view and the bound PrivacyPolicyViewModel, while
 * setViewModel is left to the subclass so it can mark its bindings dirty.
 */
public abstract class PrivacyPolicyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final WebView privacyPolicyWebView;

  /**
   * Null until the subclass's setViewModel assigns it; getViewModel hands back this same
   * reference.
   */
  @Bindable
  protected PrivacyPolicyViewModel mViewModel;

  /**
   * The subclass finds privacyPolicyWebView among the inflated views and passes it here together
   * with its observed-field count.
   */
  public PrivacyPolicyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView privacyPolicyWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privacyPolicyWebView = privacyPolicyWebView;
  }

  public abstract void setViewModel(@Nullable PrivacyPolicyViewModel viewModel);

  @Nullable
  public PrivacyPolicyViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the two-argument overload with the default component, which gives a detached
   * binding.
   */
  @NonNull
  public static PrivacyPolicyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrivacyPolicyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and goes through the four-argument overload; root may be null
    // when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacyPolicyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrivacyPolicyFragmentBinding>inflateInternal(inflater, R.layout.privacy_policy_fragment, root, attachToRoot, component);
  }

  /**
   * Root is null and attachToRoot is false, so the caller must attach the returned root view.
   */
  @NonNull
  @Deprecated
  public static PrivacyPolicyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrivacyPolicyFragmentBinding>inflateInternal(inflater, R.layout.privacy_policy_fragment, null, false, component);
  }

  /**
   * Binds an already inflated privacy_policy_fragment view using the default component.
   */
  public static PrivacyPolicyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacyPolicyFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the binding for privacy_policy_fragment is created; the cast assumes the
    // view came from that layout.
    return (PrivacyPolicyFragmentBinding)bind(component, view, R.layout.privacy_policy_fragment);
  }
}
