/*
 * Supplies the typed view holder for a horizontal course list item. It exposes the card,
 * description, rounded image, subtitle and title views as final fields and keeps four bindable
 * values: a course, a click listener, a long-click listener and a more-click listener. Getters
 * return the stored fields, while setters are abstract, so a concrete subclass decides how each
 * change reaches the views. Instances come from inflate on R.layout.horizontal_course_list_item or
 * from bind on a view of that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;

import ir.pririvik.learn.domain.model.course.CourseModel;
import ir.pririvik.learn.presentation.R;

public abstract class HorizontalCourseListItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView courseItemDescription;

  @NonNull
  public final RoundedImageView courseItemImage;

  @NonNull
  public final TextView courseItemSubtitle;

  @NonNull
  public final TextView courseItemTitle;

  /**
   * Last value given to setClickListener; null until one is set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Course model for the item, returned unchanged by getCourse; may be null.
   */
  @Bindable
  protected CourseModel mCourse;

  /**
   * The only long-press listener here, of type View.OnLongClickListener, so it is set through
   * setLongClickListener rather than the click setters.
   */
  @Bindable
  protected View.OnLongClickListener mLongClickListener;

  /**
   * Last value given to setMoreClickListener, kept apart from mClickListener so each can be set
   * independently.
   */
  @Bindable
  protected View.OnClickListener mMoreClickListener;

  /**
   * The five views arrive already resolved, so these fields stay fixed for the binding's lifetime.
   */
  public HorizontalCourseListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView card, TextView courseItemDescription,
      RoundedImageView courseItemImage, TextView courseItemSubtitle, TextView courseItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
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

  /**
   * Abstract, like every setter here, so an implementation can mark the value dirty and schedule a
   * rebind.
   */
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

  @NonNull
  public static HorizontalCourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both overloads inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HorizontalCourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; with attachToRoot the inflated item is also added to it.
    return ViewDataBinding.<HorizontalCourseListItemBinding>inflateInternal(inflater, R.layout.horizontal_course_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static HorizontalCourseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HorizontalCourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned item has no parent until a caller adds it.
    return ViewDataBinding.<HorizontalCourseListItemBinding>inflateInternal(inflater, R.layout.horizontal_course_list_item, null, false, component);
  }

  public static HorizontalCourseListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HorizontalCourseListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout id.
    return (HorizontalCourseListItemBinding)bind(component, view, R.layout.horizontal_course_list_item);
  }
}
