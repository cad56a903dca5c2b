/*
 * Declares the typed view holder for the change-password layout. It exposes the submit button, the
 * three password input layouts and the progress bar, and keeps the bound view model for subclasses
 * to apply. The static bind and inflate helpers resolve the layout resource and hand it to the
 * data-binding runtime, which creates the concrete binding. The overloads without a component pass
 * the default binding component and delegate to the component overloads. Callers set the view
 * model through setViewModel and read it back through getViewModel.
 */
package ir.pririvik.profile.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ir.pririvik.profile.presentation.R;
import ir.pririvik.profile.presentation.profileChangePassword.ProfileChangePasswordViewModel;

public abstract class ProfileChangePasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton changePasswordButton;

  @NonNull
  public final TextInputLayout changePasswordNewEditText;

  @NonNull
  public final TextInputLayout changePasswordNewRepeatEditText;

  @NonNull
  public final TextInputLayout changePasswordOldEditText;

  @NonNull
  public final ProgressBar changePasswordProgress;

  /**
   * Written by subclasses in setViewModel and returned unchanged by getViewModel. Null means no
   * view model is bound.
   */
  @Bindable
  protected ProfileChangePasswordViewModel mViewModel;

  /**
   * Only stores the view references passed in. _localFieldCount tells the base class how many
   * observable fields the subclass will register.
   */
  public ProfileChangePasswordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton changePasswordButton,
      TextInputLayout changePasswordNewEditText, TextInputLayout changePasswordNewRepeatEditText,
      TextInputLayout changePasswordOldEditText, ProgressBar changePasswordProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePasswordButton = changePasswordButton;
    this.changePasswordNewEditText = changePasswordNewEditText;
    this.changePasswordNewRepeatEditText = changePasswordNewRepeatEditText;
    this.changePasswordOldEditText = changePasswordOldEditText;
    this.changePasswordProgress = changePasswordProgress;
  }

  /**
   * Abstract so the subclass can both store the value and mark its bindings for refresh.
   */
  public abstract void setViewModel(@Nullable ProfileChangePasswordViewModel viewModel);

  @Nullable
  public ProfileChangePasswordViewModel getViewModel() {
    return mViewModel;
  }

  public static ProfileChangePasswordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileChangePasswordFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the runtime which binding to create for an already-inflated view tree.
    // The result is cast to this type.
    return (ProfileChangePasswordFragmentBinding)ViewDataBinding.bind(component, view, R.layout.profile_change_password_fragment);
  }

  @NonNull
  public static ProfileChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileChangePasswordFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passes the parent and attach flag through to the runtime. With attachToRoot true, the
    // inflated view is added to root.
    return ViewDataBinding.<ProfileChangePasswordFragmentBinding>inflateInternal(inflater, R.layout.profile_change_password_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false. The inflated root
    // comes back detached and without parent layout params.
    return ViewDataBinding.<ProfileChangePasswordFragmentBinding>inflateInternal(inflater, R.layout.profile_change_password_fragment, null, false, component);
  }
}
