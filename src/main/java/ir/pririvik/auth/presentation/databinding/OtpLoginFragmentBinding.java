/*
 * Holds the views of the otp_login_fragment layout as public final fields, together with the
 * bindable OtpLoginViewModel, and provides static ways to inflate or bind that layout. The
 * no-component overloads pass DataBindingUtil's default component on to the deprecated overloads.
 * Those call ViewDataBinding with R.layout.otp_login_fragment, which resolves the concrete binding
 * through the module's mapper. OtpLoginFragmentBindingImpl supplies setViewModel and fills every
 * view field through this class's constructor.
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
import ir.pririvik.auth.presentation.otpLogin.OtpLoginViewModel;

public abstract class OtpLoginFragmentBinding extends ViewDataBinding {
  /**
   * Each view field below is assigned once in the constructor, from the slot array that the
   * subclass builds.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView changeNumberButton;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final ImageView loginLogoType;

  @NonNull
  public final CoordinatorLayout loginParentLayout;

  @NonNull
  public final MaterialButton otpLoginButton;

  @NonNull
  public final LinearLayout otpLoginFormLayout;

  @NonNull
  public final TextInputEditText otpLoginOtpCodeInput;

  @NonNull
  public final TextInputLayout otpLoginOtpEditText;

  @NonNull
  public final ProgressBar otpLoginProgress;

  @NonNull
  public final TextView otpSentMessage;

  @NonNull
  public final TextView resendCodeButton;

  /**
   * Backing field for getViewModel, written by setViewModel in the subclass. Click handlers and
   * the text listener read it when an event happens, so it can be null before a view model is set.
   */
  @Bindable
  protected OtpLoginViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots that the binding tracks.
   * OtpLoginFragmentBindingImpl passes 1, for the view model's state flow.
   */
  public OtpLoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, TextView changeNumberButton, LinearLayout loginLayout,
      ImageView loginLogoType, CoordinatorLayout loginParentLayout, MaterialButton otpLoginButton,
      LinearLayout otpLoginFormLayout, TextInputEditText otpLoginOtpCodeInput,
      TextInputLayout otpLoginOtpEditText, ProgressBar otpLoginProgress, TextView otpSentMessage,
      TextView resendCodeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.changeNumberButton = changeNumberButton;
    this.loginLayout = loginLayout;
    this.loginLogoType = loginLogoType;
    this.loginParentLayout = loginParentLayout;
    this.otpLoginButton = otpLoginButton;
    this.otpLoginFormLayout = otpLoginFormLayout;
    this.otpLoginOtpCodeInput = otpLoginOtpCodeInput;
    this.otpLoginOtpEditText = otpLoginOtpEditText;
    this.otpLoginProgress = otpLoginProgress;
    this.otpSentMessage = otpSentMessage;
    this.resendCodeButton = resendCodeButton;
  }

  public abstract void setViewModel(@Nullable OtpLoginViewModel viewModel);

  @Nullable
  public OtpLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OtpLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers that don't use a custom component need not
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OtpLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated. Its root must carry the tag
   * "layout/otp_login_fragment_0", or the mapper's getDataBinder throws.
   */
  public static OtpLoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtpLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.otp_login_fragment and gets the binding through the
    // registered mapper. The type argument fixes the return type.
    return ViewDataBinding.<OtpLoginFragmentBinding>inflateInternal(inflater, R.layout.otp_login_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OtpLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the inflated view has no parent until the
    // caller adds it.
    return ViewDataBinding.<OtpLoginFragmentBinding>inflateInternal(inflater, R.layout.otp_login_fragment, null, false, component);
  }

  @Deprecated
  public static OtpLoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning OtpLoginFragmentBindingImpl for this layout id.
    return (OtpLoginFragmentBinding)bind(component, view, R.layout.otp_login_fragment);
  }
}
