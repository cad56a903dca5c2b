/*
 * Abstract data-binding base for teacher_details_fragment. It exposes the layout's cards, texts,
 * button and two recycler views as final fields, and holds the bindable TeacherDetailsViewModel.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout id; overloads without a component use DataBindingUtil's default one.
 * setViewModel is abstract, so storing the model and scheduling a rebind are left to the subclass.
 */
package ir.pririvik.learn.presentation.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ir.pririvik.learn.presentation.R;
import ir.pririvik.learn.presentation.teacher.TeacherDetailsViewModel;

public abstract class TeacherDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton aboutTeacherExpandButton;

  @NonNull
  public final MaterialCardView teacherContactCard;

  @NonNull
  public final TextView teacherContactTitle;

  @NonNull
  public final TextView teacherDetailsAbout;

  @NonNull
  public final TextView teacherDetailsAboutTitle;

  @NonNull
  public final MaterialCardView teacherDetailsCard;

  @NonNull
  public final RecyclerView teacherDetailsCommunicationWaysRecyclerView;

  @NonNull
  public final RecyclerView teacherDetailsCoursesRecyclerView;

  @NonNull
  public final MaterialTextView teacherDetailsCoursesTitle;

  @NonNull
  public final ConstraintLayout teacherDetailsParentRelativeLayout;

  /**
   * Bindable view model returned by getViewModel; it is protected so the subclass can assign it in
   * setViewModel, and it stays null until one is set.
   */
  @Bindable
  protected TeacherDetailsViewModel mViewModel;

  /**
   * _localFieldCount tells the superclass how many observable fields the subclass tracks; the view
   * arguments are stored exactly as given.
   */
  public TeacherDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton aboutTeacherExpandButton, MaterialCardView teacherContactCard,
      TextView teacherContactTitle, TextView teacherDetailsAbout, TextView teacherDetailsAboutTitle,
      MaterialCardView teacherDetailsCard,
      RecyclerView teacherDetailsCommunicationWaysRecyclerView,
      RecyclerView teacherDetailsCoursesRecyclerView, MaterialTextView teacherDetailsCoursesTitle,
      ConstraintLayout teacherDetailsParentRelativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutTeacherExpandButton = aboutTeacherExpandButton;
    this.teacherContactCard = teacherContactCard;
    this.teacherContactTitle = teacherContactTitle;
    this.teacherDetailsAbout = teacherDetailsAbout;
    this.teacherDetailsAboutTitle = teacherDetailsAboutTitle;
    this.teacherDetailsCard = teacherDetailsCard;
    this.teacherDetailsCommunicationWaysRecyclerView = teacherDetailsCommunicationWaysRecyclerView;
    this.teacherDetailsCoursesRecyclerView = teacherDetailsCoursesRecyclerView;
    this.teacherDetailsCoursesTitle = teacherDetailsCoursesTitle;
    this.teacherDetailsParentRelativeLayout = teacherDetailsParentRelativeLayout;
  }

  @Nullable
  public TeacherDetailsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable TeacherDetailsViewModel viewModel);

  @NonNull
  public static TeacherDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TeacherDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TeacherDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the root is returned detached.
    return ViewDataBinding.<TeacherDetailsFragmentBinding>inflateInternal(inflater, R.layout.teacher_details_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TeacherDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so with attachToRoot true the inflated
    // layout is added to root.
    return ViewDataBinding.<TeacherDetailsFragmentBinding>inflateInternal(inflater, R.layout.teacher_details_fragment, root, attachToRoot, component);
  }

  public static TeacherDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for the view, and the result is cast
    // to this type.
    return (TeacherDetailsFragmentBinding)bind(component, view, R.layout.teacher_details_fragment);
  }
}
