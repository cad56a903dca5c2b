/*
 * Declares the binding for a preview row that shows a parent content item's caption and image
 * inside a clickable LinearLayout. It exposes those three views as fields and holds two bindable
 * values, the content model and a click listener. Callers get an instance from an inflate
 * overload, each of which ends in inflateInternal with the parent_content_preview_layout resource,
 * or from bind on a view already inflated from that layout. The setters are abstract, so a
 * concrete subclass decides how changes reach the views.
 */
package ir.pririvik.learn.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.pririvik.learn.domain.model.content.ContentModel;
import ir.pririvik.learn.presentation.R;

public abstract class ParentContentPreviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView parentContentCaption;

  @NonNull
  public final ImageView parentContentImage;

  @NonNull
  public final LinearLayout parentContentPreview;

  /**
   * Null until a content model is assigned; getParentContent returns this same reference.
   */
  @Bindable
  protected ContentModel mParentContent;

  @Bindable
  protected View.OnClickListener mClickListener;

  public ParentContentPreviewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView parentContentCaption, ImageView parentContentImage,
      LinearLayout parentContentPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentContentCaption = parentContentCaption;
    this.parentContentImage = parentContentImage;
    this.parentContentPreview = parentContentPreview;
  }

  public abstract void setParentContent(@Nullable ContentModel parentContent);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public ContentModel getParentContent() {
    return mParentContent;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * A parent passed with attachToRoot false only supplies layout parameters and does not receive
   * the view; this overload fills in DataBindingUtil's default component.
   */
  @NonNull
  public static ParentContentPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is not added to any view
   * hierarchy.
   */
  @NonNull
  public static ParentContentPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParentContentPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ParentContentPreviewLayoutBinding>inflateInternal(inflater, R.layout.parent_content_preview_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ParentContentPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ParentContentPreviewLayoutBinding>inflateInternal(inflater, R.layout.parent_content_preview_layout, root, attachToRoot, component);
  }

  /**
   * Casts the binding that ViewDataBinding.bind builds for parent_content_preview_layout, so the
   * view passed must have been inflated from that layout.
   */
  @Deprecated
  public static ParentContentPreviewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ParentContentPreviewLayoutBinding)bind(component, view, R.layout.parent_content_preview_layout);
  }

  public static ParentContentPreviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
