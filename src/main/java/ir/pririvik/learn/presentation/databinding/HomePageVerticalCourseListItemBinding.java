/*
 * Supplies the typed view holder for a vertical course list item. It exposes the card, image,
 * subtitle and title views as final fields and keeps four bindable values: a course model and
 * three click listeners. Getters return the stored fields, while setters are abstract, so the
 * concrete subclass decides how each change reaches the views. Instances come from inflate on
 * R.layout.home_page_vertical_course_list_item or from bind on a view of that layout. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class HomePageVerticalCourseListItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView courseItemImage;

  @NonNull
  public final TextView courseItemSubtitle;

  @NonNull
  public final TextView courseItemTitle;

  /**
   * Listener the implementation attaches to the card; null detaches it on the next rebind.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Course whose title, teacher name, thumbnail and pricing flags feed the item's views; null is
   * accepted and binds default values.
   */
  @Bindable
  protected CourseModel mCourse;

  /**
   * Listener the implementation attaches to the image in slot 2.
   */
  @Bindable
  protected View.OnClickListener mMoreClickListener;

  /**
   * Listener the implementation attaches to the subtitle view.
   */
  @Bindable
  protected View.OnClickListener mTeacherClickListener;

  /**
   * The four views arrive already resolved from the subclass's bindings array.
   */
  public HomePageVerticalCourseListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView card, ImageView courseItemImage,
      TextView courseItemSubtitle, TextView courseItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.courseItemImage = courseItemImage;
    this.courseItemSubtitle = courseItemSubtitle;
    this.courseItemTitle = courseItemTitle;
  }

  /**
   * Abstract so that each assignment can also mark its own dirty bit and request a rebind.
   */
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
  public static HomePageVerticalCourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePageVerticalCourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; with attachToRoot the inflated item is also added to it.
    return ViewDataBinding.<HomePageVerticalCourseListItemBinding>inflateInternal(inflater, R.layout.home_page_vertical_course_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomePageVerticalCourseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePageVerticalCourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned item has no parent until a caller adds it.
    return ViewDataBinding.<HomePageVerticalCourseListItemBinding>inflateInternal(inflater, R.layout.home_page_vertical_course_list_item, null, false, component);
  }

  public static HomePageVerticalCourseListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageVerticalCourseListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from this same layout id.
    return (HomePageVerticalCourseListItemBinding)bind(component, view, R.layout.home_page_vertical_course_list_item);
  }
}
