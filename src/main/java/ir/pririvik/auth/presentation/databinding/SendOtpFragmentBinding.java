/*
 * Gives typed access to the views of the send_otp_fragment layout and holds the SendOtpViewModel
 * that the layout's expressions read. Instances come from the static inflate or bind methods,
 * which pass the layout resource to ViewDataBinding. A concrete subclass supplies the located
 * views through the constructor and implements setViewModel. The caller then sets the view model
 * so that the layout can bind to it.
 */
package ir.pririvik.auth.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import ir.pririvik.auth.presentation.R;
import ir.pririvik.auth.presentation.sendOtp.SendOtpViewModel;

public abstract class SendOtpFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final ImageView loginLogoType;

  @NonNull
  public final CoordinatorLayout loginParentLayout;

  @NonNull
  public final TextView privacyPolicyButton;

  /**
   * Written through setViewModel; this class only reads it, through getViewModel.
   */
  @Bindable
  protected SendOtpViewModel mViewModel;

  /**
   * The subclass passes the slot count it observes and the views it located in the inflated
   * layout.
   */
  public SendOtpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, LinearLayout loginLayout, ImageView loginLogoType,
      CoordinatorLayout loginParentLayout, TextView privacyPolicyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.loginLayout = loginLayout;
    this.loginLogoType = loginLogoType;
    this.loginParentLayout = loginParentLayout;
    this.privacyPolicyButton = privacyPolicyButton;
  }

  /**
   * The subclass must store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable SendOtpViewModel viewModel);

  @Nullable
  public SendOtpViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static SendOtpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SendOtpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<SendOtpFragmentBinding>inflateInternal(inflater, ir.pririvik.auth.presentation.R.layout.send_otp_fragment, null, false, component);
  }

  @NonNull
  public static SendOtpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SendOtpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; the returned binding still
    // belongs to the layout's own root.
    return ViewDataBinding.<SendOtpFragmentBinding>inflateInternal(inflater, ir.pririvik.auth.presentation.R.layout.send_otp_fragment, root, attachToRoot, component);
  }

  public static SendOtpFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SendOtpFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated send_otp_fragment layout; the result is cast to
    // this type.
    return (SendOtpFragmentBinding)bind(component, view, ir.pririvik.auth.presentation.R.layout.send_otp_fragment);
  }
}
