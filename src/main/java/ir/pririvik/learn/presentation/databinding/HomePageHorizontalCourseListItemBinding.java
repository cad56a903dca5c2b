/*
 * Declares the typed view references and bindable variables for a horizontal course list item: a
 * card, an image, title and subtitle text views, a course model and three click listeners. The
 * setters are abstract and are left to an implementing subclass, which stores into the protected
 * m-fields that the getters here read back. The static inflate and bind overloads each resolve to
 * the library's inflateInternal or bind with this item's layout id. They fall back to the default
 * binding component when none is given.
 */
package ir.pririvik.learn.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import ir.pririvik.learn.domain.model.course.CourseModel;
import ir.pririvik.learn.presentation.R;

public abstract class HomePageHorizontalCourseListItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView courseItemImage;

  @NonNull
  public final TextView courseItemSubtitle;

  @NonNull
  public final TextView courseItemTitle;

  /**
   * The subclass setter writes this field; getCourse returns whatever was last set, and null until
   * then.
   */
  @Bindable
  protected CourseModel mCourse;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected View.OnClickListener mTeacherClickListener;

  @Bindable
  protected View.OnClickListener mMoreClickListener;

  public HomePageHorizontalCourseListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView card, ImageView courseItemImage,
      TextView courseItemSubtitle, TextView courseItemTitle) {
    // _localFieldCount is the number of observable fields the binding tracks; the implementing
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.courseItemImage = courseItemImage;
    this.courseItemSubtitle = courseItemSubtitle;
    this.courseItemTitle = courseItemTitle;
  }

  public abstract void setCourse(@Nullable CourseModel course);

  @Nullable
  public CourseModel getCourse() {
    return mCourse;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setTeacherClickListener(@Nullable View.OnClickListener teacherClickListener);

  @Nullable
  public View.OnClickListener getTeacherClickListener() {
    return mTeacherClickListener;
  }

  public abstract void setMoreClickListener(@Nullable View.OnClickListener moreClickListener);

  @Nullable
  public View.OnClickListener getMoreClickListener() {
    return mMoreClickListener;
  }

  @NonNull
  public static HomePageHorizontalCourseListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the view is inflated detached, using the default component from
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePageHorizontalCourseListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePageHorizontalCourseListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Every inflate overload ends here: inflateInternal inflates the course item layout and
    // returns its binding, typed by the generic argument.
    return ViewDataBinding.<HomePageHorizontalCourseListItemBinding>inflateInternal(inflater, R.layout.home_page_horizontal_course_list_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static HomePageHorizontalCourseListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomePageHorizontalCourseListItemBinding>inflateInternal(inflater, R.layout.home_page_horizontal_course_list_item, null, false, component);
  }

  public static HomePageHorizontalCourseListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageHorizontalCourseListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the binding class for this layout; the cast assumes the
    // view was inflated from that layout.
    return (HomePageHorizontalCourseListItemBinding)bind(component, view, R.layout.home_page_horizontal_course_list_item);
  }
}
