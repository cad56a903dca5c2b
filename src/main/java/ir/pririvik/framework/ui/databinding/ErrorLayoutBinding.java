/*
 * Abstract data-binding base for error_layout. It exposes the layout's action button, animation
 * view, text and container, and holds two bindable variables: an ErrorModel and a Boolean show
 * flag. Subclasses supply the setters that store a variable and schedule a rebind. The static
 * inflate and bind methods obtain an instance through ViewDataBinding, using the default binding
 * component unless one is passed.
 */
package ir.pririvik.framework.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import ir.pririvik.framework.ui.R;
import ir.pririvik.framework.ui.ErrorModel;

public abstract class ErrorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton errorActionButton;

  @NonNull
  public final LottieAnimationView errorAnim;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ConstraintLayout noDataContainer;

  /**
   * Read by the subclass both when binding and when the action button is clicked. Null is allowed.
   */
  @Bindable
  protected ErrorModel mErrorModel;

  /**
   * Boxed so it can be null; ErrorLayoutBindingImpl treats null as false.
   */
  @Bindable
  protected Boolean mShowError;

  @SuppressWarnings("deprecation")
  public ErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton errorActionButton, LottieAnimationView errorAnim, TextView errorText,
      ConstraintLayout noDataContainer) {
    // _localFieldCount is the number of observable fields the subclass watches.
    // ErrorLayoutBindingImpl passes 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorActionButton = errorActionButton;
    this.errorAnim = errorAnim;
    this.errorText = errorText;
    this.noDataContainer = noDataContainer;
  }

  @Nullable
  public ErrorModel getErrorModel() {
    return mErrorModel;
  }

  public abstract void setErrorModel(@Nullable ErrorModel errorModel);

  @Nullable
  public Boolean getShowError() {
    return mShowError;
  }

  public abstract void setShowError(@Nullable Boolean showError);

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The instance comes from the binding mapper for error_layout. In DataBinderMapperImpl that is
    // an ErrorLayoutBindingImpl, provided the root's tag is layout/error_layout_0.
    return ViewDataBinding.<ErrorLayoutBinding>inflateInternal(inflater, R.layout.error_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ErrorLayoutBinding>inflateInternal(inflater, R.layout.error_layout, null, false, component);
  }

  public static ErrorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The same tag check applies, and the cast holds
    // because the mapper returns an ErrorLayoutBinding for this layout id.
    return (ErrorLayoutBinding)bind(component, view, R.layout.error_layout);
  }
}
