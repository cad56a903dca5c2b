/*
 * Abstract base for the binding of the profile account details layout. It exposes the layout's six
 * id-bearing views as final fields and holds the bound ProfileDetailsViewModel. Every static
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout's resource id, and the
 * bind overloads attach to an existing view through ViewDataBinding.bind. Overloads without a
 * component argument pass DataBindingUtil's default component, and the concrete subclass supplies
 * setViewModel and the rebinding logic.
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
import ir.pririvik.profile.presentation.profileDetails.ProfileDetailsViewModel;

public abstract class ProfileAccountDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout addressEditText;

  @NonNull
  public final TextInputLayout detailDeviceText;

  @NonNull
  public final TextInputLayout detailPhoneText;

  @NonNull
  public final TextInputLayout nameEditText;

  @NonNull
  public final MaterialButton saveProfileDetailsButton;

  @NonNull
  public final ProgressBar saveProfileDetailsProgress;

  @Bindable
  protected ProfileDetailsViewModel mViewModel;

  /**
   * The views arrive already located by the subclass's view mapping. _localFieldCount is the
   * number of observable fields the binding tracks.
   */
  public ProfileAccountDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputLayout addressEditText, TextInputLayout detailDeviceText,
      TextInputLayout detailPhoneText, TextInputLayout nameEditText,
      MaterialButton saveProfileDetailsButton, ProgressBar saveProfileDetailsProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressEditText = addressEditText;
    this.detailDeviceText = detailDeviceText;
    this.detailPhoneText = detailPhoneText;
    this.nameEditText = nameEditText;
    this.saveProfileDetailsButton = saveProfileDetailsButton;
    this.saveProfileDetailsProgress = saveProfileDetailsProgress;
  }

  /**
   * The implementation must also mark the bindings dirty and request a rebind, since this field
   * alone does not update the views.
   */
  public abstract void setViewModel(@Nullable ProfileDetailsViewModel viewModel);

  @Nullable
  public ProfileDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProfileAccountDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileAccountDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileAccountDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileAccountDetailsFragmentBinding>inflateInternal(inflater, R.layout.profile_account_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileAccountDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root is not attached and gets no
    // parent layout params.
    return ViewDataBinding.<ProfileAccountDetailsFragmentBinding>inflateInternal(inflater, R.layout.profile_account_details_fragment, null, false, component);
  }

  @NonNull
  public static ProfileAccountDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileAccountDetailsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind looks up the binding for the profile_account_details_fragment layout id, and the cast
    // assumes the view was inflated from that layout.
    return (ProfileAccountDetailsFragmentBinding)bind(component, view, R.layout.profile_account_details_fragment);
  }
}
