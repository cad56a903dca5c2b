/*
 * Gives typed access to the views of the password_login_fragment layout and holds the
 * PasswordLoginViewModel that the layout's expressions read. Callers get an instance from the
 * static inflate or bind methods, which hand the layout resource to ViewDataBinding. A concrete
 * subclass such as PasswordLoginFragmentBindingImpl passes the located views into the constructor
 * and implements setViewModel. After creation, the caller sets the view model and a lifecycle
 * owner so that the bound expressions can refresh.
 */
package ir.pririvik.auth.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.pririvik.auth.presentation.R;
import ir.pririvik.auth.presentation.passwordLogin.PasswordLoginViewModel;

public abstract class PasswordLoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final ImageView loginLogoType;

  @NonNull
  public final CoordinatorLayout loginParentLayout;

  @NonNull
  public final MaterialButton passwordLoginButton;

  @NonNull
  public final LinearLayout passwordLoginFormLayout;

  @NonNull
  public final TextInputEditText passwordLoginPasswordEditText;

  @NonNull
  public final TextInputLayout passwordLoginPasswordEditTextLayout;

  /**
   * Despite its name, this field holds the TextInputLayout that wraps the phone field; this class
   * exposes no field for the edit text inside it.
   */
  @NonNull
  public final TextInputLayout passwordLoginPhoneNumberEditText;

  @NonNull
  public final ProgressBar passwordLoginProgress;

  @NonNull
  public final TextView privacyPolicyButton;

  @NonNull
  public final TextView splashSloganText2;

  @NonNull
  public final TextView switchToOtpLoginButton;

  /**
   * Written through setViewModel, which in the subclass also marks the binding dirty; assigning
   * the field directly skips that rebind.
   */
  @Bindable
  protected PasswordLoginViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the superclass tracks; the subclass passes
   * 1, for the view model's state flow.
   */
  public PasswordLoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, LinearLayout loginLayout, ImageView loginLogoType,
      CoordinatorLayout loginParentLayout, MaterialButton passwordLoginButton,
      LinearLayout passwordLoginFormLayout, TextInputEditText passwordLoginPasswordEditText,
      TextInputLayout passwordLoginPasswordEditTextLayout,
      TextInputLayout passwordLoginPhoneNumberEditText, ProgressBar passwordLoginProgress,
      TextView privacyPolicyButton, TextView splashSloganText2, TextView switchToOtpLoginButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.loginLayout = loginLayout;
    this.loginLogoType = loginLogoType;
    this.loginParentLayout = loginParentLayout;
    this.passwordLoginButton = passwordLoginButton;
    this.passwordLoginFormLayout = passwordLoginFormLayout;
    this.passwordLoginPasswordEditText = passwordLoginPasswordEditText;
    this.passwordLoginPasswordEditTextLayout = passwordLoginPasswordEditTextLayout;
    this.passwordLoginPhoneNumberEditText = passwordLoginPhoneNumberEditText;
    this.passwordLoginProgress = passwordLoginProgress;
    this.privacyPolicyButton = privacyPolicyButton;
    this.splashSloganText2 = splashSloganText2;
    this.switchToOtpLoginButton = switchToOtpLoginButton;
  }

  /**
   * A null model is allowed: the next rebind then leaves both text fields empty, shows the login
   * button and hides the progress bar.
   */
  public abstract void setViewModel(@Nullable PasswordLoginViewModel viewModel);

  @Nullable
  public PasswordLoginViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static PasswordLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against a container;
    // the default component may be null if none was set on DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PasswordLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false.
    return ViewDataBinding.<PasswordLoginFragmentBinding>inflateInternal(inflater, ir.pririvik.auth.presentation.R.layout.password_login_fragment, null, false, component);
  }

  @NonNull
  public static PasswordLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PasswordLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; the binding returned is still
    // the one for the layout's own root view.
    return ViewDataBinding.<PasswordLoginFragmentBinding>inflateInternal(inflater, ir.pririvik.auth.presentation.R.layout.password_login_fragment, root, attachToRoot, component);
  }

  public static PasswordLoginFragmentBinding bind(@NonNull View view) {
    // The view must be the root of an inflated password_login_fragment layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PasswordLoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the layout id given here must belong to this binding.
    return (PasswordLoginFragmentBinding)bind(component, view, ir.pririvik.auth.presentation.R.layout.password_login_fragment);
  }
}
