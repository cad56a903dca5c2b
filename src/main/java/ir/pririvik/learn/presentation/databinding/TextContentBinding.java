/*
 * Abstract view holder for the text_content layout: it keeps final references to the card,
 * caption, container and the included parent-preview binding, plus one bindable ContentItem that a
 * concrete subclass turns into view state. Callers get an instance from the inflate overloads,
 * which inflate R.layout.text_content, or from bind for a view that is already inflated. Both
 * paths end in the data binding library, which creates the concrete subclass. After creation,
 * setContent stores the item, and the views change on the next binding pass.
 */
package ir.pririvik.learn.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import ir.pririvik.learn.presentation.R;

import unnamed.ContentItem;

public abstract class TextContentBinding extends ViewDataBinding {
  @NonNull
  public final ParentContentPreviewLayoutBinding parentContent;

  @NonNull
  public final TextView textContentCaption;

  @NonNull
  public final MaterialCardView textContentCard;

  @NonNull
  public final LinearLayout textContentContainer;

  /**
   * Holds the last value passed to setContent. It is null until one is set, and getContent returns
   * it unchanged.
   */
  @Bindable
  protected ContentItem mContent;

  public TextContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ParentContentPreviewLayoutBinding parentContent, TextView textContentCaption,
      MaterialCardView textContentCard, LinearLayout textContentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentContent = parentContent;
    this.textContentCaption = textContentCaption;
    this.textContentCard = textContentCard;
    this.textContentContainer = textContentContainer;
  }

  public abstract void setContent(@Nullable ContentItem content);

  @Nullable
  public ContentItem getContent() {
    return mContent;
  }

  /**
   * Inflates with the default binding component. When attachToRoot is true, the new view is added
   * to root.
   */
  @NonNull
  public static TextContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TextContentBinding>inflateInternal(inflater, R.layout.text_content, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent view, and attachToRoot is forced to false.
   */
  @NonNull
  public static TextContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TextContentBinding>inflateInternal(inflater, R.layout.text_content, null, false, component);
  }

  /**
   * Wraps a view already inflated from text_content. The result is cast to TextContentBinding, so
   * the view must come from that layout.
   */
  public static TextContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (TextContentBinding)bind(component, view, R.layout.text_content);
  }
}
