/*
 * Declares the typed view holder for the set-password layout. It exposes the submit button, the
 * container layout, the password and repeat input layouts and the progress bar, plus the bound
 * view model. Overloads without a component pass the default binding component. The component
 * overloads hand profile_set_password_fragment to the data-binding runtime, which creates the
 * concrete binding for that layout.
 */
package ir.pririvik.profile.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ir.pririvik.profile.presentation.R;
import ir.pririvik.profile.presentation.profileSetPassword.ProfileSetPasswordViewModel;

public abstract class ProfileSetPasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton setPasswordButton;

  @NonNull
  public final ConstraintLayout setPasswordContainer;

  @NonNull
  public final TextInputLayout setPasswordEditText;

  @NonNull
  public final ProgressBar setPasswordProgress;

  @NonNull
  public final TextInputLayout setPasswordRepeatEditText;

  /**
   * Null until a subclass's setViewModel stores a value. getViewModel returns it as is.
   */
  @Bindable
  protected ProfileSetPasswordViewModel mViewModel;

  /**
   * Stores the five views in parameter order. The password and repeat layouts share the
   * TextInputLayout type, so swapping those two arguments would compile but bind the wrong fields.
   */
  public ProfileSetPasswordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton setPasswordButton,
      ConstraintLayout setPasswordContainer, TextInputLayout setPasswordEditText,
      ProgressBar setPasswordProgress, TextInputLayout setPasswordRepeatEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.setPasswordButton = setPasswordButton;
    this.setPasswordContainer = setPasswordContainer;
    this.setPasswordEditText = setPasswordEditText;
    this.setPasswordProgress = setPasswordProgress;
    this.setPasswordRepeatEditText = setPasswordRepeatEditText;
  }

  /**
   * Abstract so the implementing binding can both store the view model and schedule a refresh of
   * its bound views.
   */
  public abstract void setViewModel(@Nullable ProfileSetPasswordViewModel viewModel);

  @Nullable
  public ProfileSetPasswordViewModel getViewModel() {
    return mViewModel;
  }

  public static ProfileSetPasswordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileSetPasswordFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding to create for an already-inflated view tree. The result
    // is cast to this type.
    return (ProfileSetPasswordFragmentBinding)ViewDataBinding.bind(component, view, R.layout.profile_set_password_fragment);
  }

  @NonNull
  public static ProfileSetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileSetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileSetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the given parent and attach flag to the runtime. With attachToRoot true, the inflated
    // view is added to root.
    return ViewDataBinding.<ProfileSetPasswordFragmentBinding>inflateInternal(inflater, R.layout.profile_set_password_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileSetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root view comes back detached.
    return ViewDataBinding.<ProfileSetPasswordFragmentBinding>inflateInternal(inflater, R.layout.profile_set_password_fragment, null, false, component);
  }
}
