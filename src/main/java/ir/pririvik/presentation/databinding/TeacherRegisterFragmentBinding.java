/*
 * Declares the typed binding for the teacher_register_fragment layout: a WebView field, a bindable
 * view model slot and static factories. The overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads, which inflate or
 * bind R.layout.teacher_register_fragment and cast the result. setViewModel is left to the
 * concrete subclass, which stores into mViewModel; getViewModel returns that field, null until one
 * is set.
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
import ir.pririvik.presentation.teacherRegister.TeacherRegisterViewModel;

public abstract class TeacherRegisterFragmentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final WebView teacherRegisterWebView;

  @Bindable
  protected TeacherRegisterViewModel mViewModel;

  public TeacherRegisterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView teacherRegisterWebView) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.teacherRegisterWebView = teacherRegisterWebView;
  }

  public abstract void setViewModel(@Nullable TeacherRegisterViewModel viewModel);

  @Nullable
  public TeacherRegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TeacherRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; the returned binding still points
    // at the layout's own root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TeacherRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static TeacherRegisterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeacherRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so the layout id must map to a binding of this class.
    return (TeacherRegisterFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.teacher_register_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TeacherRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached tree, and no parent layout params are
    // applied to its root.
    return (TeacherRegisterFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.teacher_register_fragment, null, false, component);
  }

  @Deprecated
  public static TeacherRegisterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the layout id tells the lookup which binding class to build
    // for it.
    return (TeacherRegisterFragmentBinding)bind(component, view, R.layout.teacher_register_fragment);
  }
}
