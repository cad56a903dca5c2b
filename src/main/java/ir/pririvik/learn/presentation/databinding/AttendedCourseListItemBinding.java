/*
 * Abstract data binding for the attended_course_list_item layout. It exposes the card, expand
 * button, image and three text views as final fields, and holds five bindable variables: a
 * CourseModel and four handlers for click, long click, more and teacher. Each variable has an
 * abstract setter for the concrete binding to implement and a getter that returns the stored
 * field. The static inflate and bind methods delegate to ViewDataBinding with the default
 * component from DataBindingUtil. So an item can be created from a LayoutInflater, or bound to a
 * view already inflated from that layout.
 */
package ir.pririvik.learn.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;

import ir.pririvik.learn.domain.model.course.CourseModel;
import ir.pririvik.learn.presentation.R;

public abstract class AttendedCourseListItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialButton courseDescriptionExpandButton;

  @NonNull
  public final TextView courseItemDescription;

  @NonNull
  public final RoundedImageView courseItemImage;

  @NonNull
  public final TextView courseItemSubtitle;

  @NonNull
  public final TextView courseItemTitle;

  /**
   * The bindable fields are written only by the subclass setters; the getters here just read them
   * and return null until the matching setter runs.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The course shown by the item.
   */
  @Bindable
  protected CourseModel mCourse;

  @Bindable
  protected View.OnLongClickListener mLongClickListener;

  @Bindable
  protected View.OnClickListener mMoreClickListener;

  @Bindable
  protected View.OnClickListener mTeacherClickListener;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass tracks; the views
   * arrive already resolved by that subclass.
   */
  public AttendedCourseListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView card, MaterialButton courseDescriptionExpandButton,
      TextView courseItemDescription, RoundedImageView courseItemImage, TextView courseItemSubtitle,
      TextView courseItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.courseDescriptionExpandButton = courseDescriptionExpandButton;
    this.courseItemDescription = courseItemDescription;
    this.courseItemImage = courseItemImage;
    this.courseItemSubtitle = courseItemSubtitle;
    this.courseItemTitle = courseItemTitle;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setCourse(@Nullable CourseModel course);

  @Nullable
  public CourseModel getCourse() {
    return mCourse;
  }

  public abstract void setLongClickListener(@Nullable View.OnLongClickListener longClickListener);

  @Nullable
  public View.OnLongClickListener getLongClickListener() {
    return mLongClickListener;
  }

  public abstract void setMoreClickListener(@Nullable View.OnClickListener moreClickListener);

  @Nullable
  public View.OnClickListener getMoreClickListener() {
    return mMoreClickListener;
  }

  public abstract void setTeacherClickListener(@Nullable View.OnClickListener teacherClickListener);

  @Nullable
  public View.OnClickListener getTeacherClickListener() {
    return mTeacherClickListener;
  }

  @NonNull
  public static AttendedCourseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, not attached, default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AttendedCourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default binding component is used; a given parent supplies the root's layout params, and
    // attaching is left to the inflater through inflateInternal.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttendedCourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout resource decides which binding comes back, and the component argument is passed
    // through to it.
    return ViewDataBinding.<AttendedCourseListItemBinding>inflateInternal(inflater, R.layout.attended_course_list_item, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static AttendedCourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AttendedCourseListItemBinding>inflateInternal(inflater, R.layout.attended_course_list_item, null, false, component);
  }

  public static AttendedCourseListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttendedCourseListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind looks the binding up by the attended_course_list_item layout id, so the
    // cast holds only for a view inflated from that layout.
    return (AttendedCourseListItemBinding)bind(component, view, R.layout.attended_course_list_item);
  }
}
