/*
 * Declares the abstract binding for the lesson list item layout. It holds final references to six
 * views of that layout and two bindable variables, a click listener and a lesson, whose setters a
 * subclass implements. The static inflate methods inflate R.layout.lesson_list_item through
 * ViewDataBinding.inflateInternal, and the bind methods wrap a view that is already inflated. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one. Callers read views through the public fields and push data through
 * setLesson and setClickListener.
 */
package ir.pririvik.learn.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;

import ir.pririvik.learn.domain.model.lesson.LessonModel;
import ir.pririvik.learn.presentation.R;

public abstract class LessonListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView isFreeIndicatorIcon;

  @NonNull
  public final MaterialCardView lessonCard;

  @NonNull
  public final TextView lessonItemDescription;

  @NonNull
  public final RoundedImageView lessonItemImage;

  @NonNull
  public final TextView lessonItemTitle;

  @NonNull
  public final ConstraintLayout lessonListItemHeader;

  /**
   * Backing field for getClickListener; it stays null until the setClickListener implementation
   * assigns it.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Backing field for getLesson; the subclass reads it when binding, and while it is null every
   * lesson-derived view value falls back to null or false.
   */
  @Bindable
  protected LessonModel mLesson;

  /**
   * Receives the views that the subclass has already located in the inflated layout and stores
   * them; the three leading arguments go unchanged to ViewDataBinding.
   */
  public LessonListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView isFreeIndicatorIcon, MaterialCardView lessonCard, TextView lessonItemDescription,
      RoundedImageView lessonItemImage, TextView lessonItemTitle,
      ConstraintLayout lessonListItemHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.isFreeIndicatorIcon = isFreeIndicatorIcon;
    this.lessonCard = lessonCard;
    this.lessonItemDescription = lessonItemDescription;
    this.lessonItemImage = lessonItemImage;
    this.lessonItemTitle = lessonItemTitle;
    this.lessonListItemHeader = lessonListItemHeader;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setLesson(@Nullable LessonModel lesson);

  @Nullable
  public LessonModel getLesson() {
    return mLesson;
  }

  @NonNull
  public static LessonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LessonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LessonListItemBinding>inflateInternal(inflater, R.layout.lesson_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LessonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LessonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach means the returned root has no parent, so the caller must add
    // it to a container.
    return ViewDataBinding.<LessonListItemBinding>inflateInternal(inflater, R.layout.lesson_list_item, null, false, component);
  }

  public static LessonListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LessonListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a lesson_list_item layout.
    return (LessonListItemBinding)bind(component, view, R.layout.lesson_list_item);
  }
}
