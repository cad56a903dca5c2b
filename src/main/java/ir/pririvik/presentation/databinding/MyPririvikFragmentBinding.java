/*
 * Types the my_pririvik_fragment layout for data binding. The fields hold the views found when the
 * layout is bound, and mViewModel holds the screen's view model. The static inflate and bind
 * overloads are the entry points. Those without a component argument fetch DataBindingUtil's
 * default component and forward to the component-taking forms, which pass the layout id to
 * ViewDataBinding so it can build the concrete binding.
 */
package ir.pririvik.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import ir.pririvik.presentation.R;
import ir.pririvik.presentation.myPririvik.MyPririvikViewModel;

/**
 * Data-binding base for the my_pririvik layout. It exposes the eleven cards and the version text,
 * and leaves setting the view model to the concrete subclass.
 */
public abstract class MyPririvikFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView accountDetailsBtnCard;

  @NonNull
  public final MaterialCardView bugReportBtnCard;

  @NonNull
  public final MaterialCardView changeDefaultStorageBtnCard;

  @NonNull
  public final MaterialCardView changePasswordBtnCard;

  @NonNull
  public final MaterialCardView checkForUpdateBtnCard;

  @NonNull
  public final MaterialCardView helpBtnCard;

  @NonNull
  public final MaterialCardView loginBtnCard;

  @NonNull
  public final MaterialCardView logoutBtnCard;

  @NonNull
  public final MaterialCardView privacyPolicyBtnCard;

  @NonNull
  public final MaterialCardView setPasswordBtnCard;

  @NonNull
  public final MaterialCardView teacherRegisterBtnCard;

  @NonNull
  public final TextView versionText;

  @Bindable
  protected MyPririvikViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The twelve views
   * arrive already located and are stored as given.
   */
  public MyPririvikFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView accountDetailsBtnCard, MaterialCardView bugReportBtnCard,
      MaterialCardView changeDefaultStorageBtnCard, MaterialCardView changePasswordBtnCard,
      MaterialCardView checkForUpdateBtnCard, MaterialCardView helpBtnCard,
      MaterialCardView loginBtnCard, MaterialCardView logoutBtnCard,
      MaterialCardView privacyPolicyBtnCard, MaterialCardView setPasswordBtnCard,
      MaterialCardView teacherRegisterBtnCard, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountDetailsBtnCard = accountDetailsBtnCard;
    this.bugReportBtnCard = bugReportBtnCard;
    this.changeDefaultStorageBtnCard = changeDefaultStorageBtnCard;
    this.changePasswordBtnCard = changePasswordBtnCard;
    this.checkForUpdateBtnCard = checkForUpdateBtnCard;
    this.helpBtnCard = helpBtnCard;
    this.loginBtnCard = loginBtnCard;
    this.logoutBtnCard = logoutBtnCard;
    this.privacyPolicyBtnCard = privacyPolicyBtnCard;
    this.setPasswordBtnCard = setPasswordBtnCard;
    this.teacherRegisterBtnCard = teacherRegisterBtnCard;
    this.versionText = versionText;
  }

  /**
   * Left to the subclass, which records the view model, marks itself dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MyPririvikViewModel viewModel);

  @Nullable
  public MyPririvikViewModel getViewModel() {
    // Null until setViewModel has been given a non-null view model, and null again after it is set
    // to null.
    return mViewModel;
  }

  @NonNull
  public static MyPririvikFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep LayoutInflater's usual meaning: with attachToRoot true, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPririvikFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the returned binding always matches my_pririvik_fragment.
    return ViewDataBinding.<MyPririvikFragmentBinding>inflateInternal(inflater, R.layout.my_pririvik_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MyPririvikFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default component as the three-argument overload, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPririvikFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the view comes back standalone and its root layout params
    // are not resolved against a container.
    return ViewDataBinding.<MyPririvikFragmentBinding>inflateInternal(inflater, R.layout.my_pririvik_fragment, null, false, component);
  }

  public static MyPririvikFragmentBinding bind(@NonNull View view) {
    // Forwards with the default component, the same one the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyPririvikFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from my_pririvik_fragment; the result is cast to this type.
    return (MyPririvikFragmentBinding)bind(component, view, R.layout.my_pririvik_fragment);
  }
}
