/*
 * Gives storage_help_fragment a typed binding: callers get the help web view as a final field and
 * the bound StorageHelpViewModel through getViewModel. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.storage_help_fragment. The bind overloads pass an
 * existing view plus that id to ViewDataBinding.bind. The short forms take DataBindingUtil's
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
import ir.pririvik.presentation.storageHelp.StorageHelpViewModel;

/**
 * Data-binding base for storage_help_fragment. It exposes the web view and the bound StorageHelpViewModel, while
 * setViewModel is left to the subclass so it can mark its bindings dirty.
 */
public abstract class StorageHelpFragmentBinding extends ViewDataBinding {
  @NonNull
  public final WebView storageHelpWebView;

  /**
   * Null until the subclass's setViewModel assigns it; getViewModel returns this reference.
   */
  @Bindable
  protected StorageHelpViewModel mViewModel;

  /**
   * The subclass resolves storageHelpWebView from the inflated views and passes it along with its
   * observed-field count.
   */
  public StorageHelpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView storageHelpWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storageHelpWebView = storageHelpWebView;
  }

  public abstract void setViewModel(@Nullable StorageHelpViewModel viewModel);

  @Nullable
  public StorageHelpViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Calls the two-argument overload with the default component, giving a binding with no parent.
   */
  @NonNull
  public static StorageHelpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StorageHelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; when attachToRoot is true, LayoutInflater adds the inflated view
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StorageHelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StorageHelpFragmentBinding>inflateInternal(inflater, R.layout.storage_help_fragment, root, attachToRoot, component);
  }

  /**
   * Root is null and attachToRoot is false, so the caller must attach the returned root view.
   */
  @NonNull
  @Deprecated
  public static StorageHelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StorageHelpFragmentBinding>inflateInternal(inflater, R.layout.storage_help_fragment, null, false, component);
  }

  /**
   * Binds an already inflated storage_help_fragment view using the default component.
   */
  public static StorageHelpFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StorageHelpFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the binding for storage_help_fragment is created; the cast assumes the
    // view came from that layout.
    return (StorageHelpFragmentBinding)bind(component, view, R.layout.storage_help_fragment);
  }
}
