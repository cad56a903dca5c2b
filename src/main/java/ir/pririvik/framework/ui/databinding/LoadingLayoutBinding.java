/*
 * Abstract data-binding base for loading_layout. It exposes the layout's container, progress bar
 * and message text, and holds two bindable variables: a UiText message and a Boolean show flag.
 * LoadingLayoutBindingImpl fills in the abstract setters. The static inflate and bind methods
 * obtain instances through ViewDataBinding, using the default binding component unless one is
 * given.
 */
package ir.pririvik.framework.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.pririvik.framework.ui.R;
import ir.pririvik.framework.ui.UiText;

public abstract class LoadingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout loadingProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressMessage;

  /**
   * Nullable; the subclass passes it to the message view's text helper as it is.
   */
  @Bindable
  protected UiText mLoadingMessage;

  /**
   * Null binds as false in the subclass, which sets the container to GONE.
   */
  @Bindable
  protected Boolean mShowLoading;

  @SuppressWarnings("deprecation")
  public LoadingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout loadingProgress, ProgressBar progressBar, TextView progressMessage) {
    // LoadingLayoutBindingImpl passes 0 observable local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingProgress = loadingProgress;
    this.progressBar = progressBar;
    this.progressMessage = progressMessage;
  }

  @Nullable
  public UiText getLoadingMessage() {
    return mLoadingMessage;
  }

  public abstract void setLoadingMessage(@Nullable UiText loadingMessage);

  @Nullable
  public Boolean getShowLoading() {
    return mShowLoading;
  }

  public abstract void setShowLoading(@Nullable Boolean showLoading);

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Instances come from the mapper for loading_layout, which checks that the root's tag is
    // layout/loading_layout_0 before building LoadingLayoutBindingImpl.
    return ViewDataBinding.<LoadingLayoutBinding>inflateInternal(inflater, R.layout.loading_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoadingLayoutBinding>inflateInternal(inflater, R.layout.loading_layout, null, false, component);
  }

  public static LoadingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper maps this layout id to a LoadingLayoutBinding. A root
    // without the expected tag is rejected there.
    return (LoadingLayoutBinding)bind(component, view, R.layout.loading_layout);
  }
}
