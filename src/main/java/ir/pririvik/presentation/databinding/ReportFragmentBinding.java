/*
 * Gives report_fragment a typed binding: callers get the report web view as a final field and the
 * bound BugReportViewModel through getViewModel. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.report_fragment. The bind overloads pass an
 * existing view and that id to ViewDataBinding.bind. The short forms supply DataBindingUtil's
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
import ir.pririvik.presentation.bugReport.BugReportViewModel;

/**
 * Data-binding base for report_fragment. It exposes the web view and the bound BugReportViewModel, while
 * setViewModel is left to the subclass so it can mark its bindings dirty.
 */
public abstract class ReportFragmentBinding extends ViewDataBinding {
  @NonNull
  public final WebView reportWebView;

  /**
   * Stays null until the subclass's setViewModel assigns it; getViewModel returns this reference.
   */
  @Bindable
  protected BugReportViewModel mViewModel;

  /**
   * The subclass takes reportWebView from the inflated views and passes it with its observed-field
   * count.
   */
  public ReportFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView reportWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportWebView = reportWebView;
  }

  public abstract void setViewModel(@Nullable BugReportViewModel viewModel);

  @Nullable
  public BugReportViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the two-argument overload with the default component, so the result is not attached to
   * any parent.
   */
  @NonNull
  public static ReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; with attachToRoot true, LayoutInflater adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportFragmentBinding>inflateInternal(inflater, R.layout.report_fragment, root, attachToRoot, component);
  }

  /**
   * Passes a null root and attachToRoot false, so the caller places the returned root view itself.
   */
  @NonNull
  @Deprecated
  public static ReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReportFragmentBinding>inflateInternal(inflater, R.layout.report_fragment, null, false, component);
  }

  /**
   * Binds an already inflated report_fragment view with the default component.
   */
  public static ReportFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the binding for report_fragment is created; the cast assumes the
    // view came from that layout.
    return (ReportFragmentBinding)bind(component, view, R.layout.report_fragment);
  }
}
