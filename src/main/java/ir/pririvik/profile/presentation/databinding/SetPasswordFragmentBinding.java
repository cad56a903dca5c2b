/*
 * Declares the binding contract for the set_password_fragment layout. It exposes that layout's
 * named views as final fields, holds the bound SetPasswordViewModel, and offers static factories
 * that either inflate the layout or bind an existing view. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id. Overloads that take no
 * component fill it in with DataBindingUtil.getDefaultComponent(). A concrete subclass supplies
 * setViewModel and all of the binding logic.
 */
package ir.pririvik.profile.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ir.pririvik.profile.presentation.R;
import ir.pririvik.profile.presentation.setPassword.SetPasswordViewModel;

/**
 * Abstract holder whose view fields are assigned exactly once, in the constructor, and never
 * change afterwards.
 */
public abstract class SetPasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout passwordEditText;

  @NonNull
  public final TextInputLayout repeatPasswordEditText;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final LinearLayout setPasswordButtonContainer;

  @NonNull
  public final CoordinatorLayout setPasswordContainer;

  @NonNull
  public final ConstraintLayout setPasswordFormContainer;

  @NonNull
  public final LinearLayout setPasswordInfo;

  @NonNull
  public final ProgressBar setPasswordProgress;

  @Bindable
  protected SetPasswordViewModel mViewModel;

  public SetPasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout passwordEditText, TextInputLayout repeatPasswordEditText,
      MaterialButton saveButton, LinearLayout setPasswordButtonContainer,
      CoordinatorLayout setPasswordContainer, ConstraintLayout setPasswordFormContainer,
      LinearLayout setPasswordInfo, ProgressBar setPasswordProgress) {
    // _localFieldCount sets how many observable slots the base class tracks; the implementation
    // passes 1, which is the slot used for the view model's state flow.
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordEditText = passwordEditText;
    this.repeatPasswordEditText = repeatPasswordEditText;
    this.saveButton = saveButton;
    this.setPasswordButtonContainer = setPasswordButtonContainer;
    this.setPasswordContainer = setPasswordContainer;
    this.setPasswordFormContainer = setPasswordFormContainer;
    this.setPasswordInfo = setPasswordInfo;
    this.setPasswordProgress = setPasswordProgress;
  }

  /**
   * Implementations must store the model, mark it dirty and request a rebind so that the views
   * pick up its state.
   */
  public abstract void setViewModel(@Nullable SetPasswordViewModel viewModel);

  @Nullable
  public SetPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments are passed straight to the inflater, so a non-null root
    // with attachToRoot false only supplies layout params to the new view.
    return ViewDataBinding.<SetPasswordFragmentBinding>inflateInternal(inflater, ir.pririvik.profile.presentation.R.layout.set_password_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the inflated view is returned detached and has no
    // parent-derived layout params.
    return ViewDataBinding.<SetPasswordFragmentBinding>inflateInternal(inflater, ir.pririvik.profile.presentation.R.layout.set_password_fragment, null, false, component);
  }

  public static SetPasswordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetPasswordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout id; the cast holds because this
    // layout maps to this class.
    return (SetPasswordFragmentBinding)bind(component, view, ir.pririvik.profile.presentation.R.layout.set_password_fragment);
  }
}
