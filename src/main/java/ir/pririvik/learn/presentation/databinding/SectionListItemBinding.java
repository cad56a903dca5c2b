/*
 * Declares the binding for one section row. The row is a MaterialCardView holding a title text
 * view and an icon that marks whether the section has a free lesson, with a section model and a
 * click listener as bindable values. Callers get it from inflate, which resolves to
 * inflateInternal on section_list_item, or from bind on a view already inflated from that layout.
 * The abstract setters are implemented by a concrete subclass that pushes the values into the
 * views.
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

import ir.pririvik.learn.domain.model.course.SectionModel;
import ir.pririvik.learn.presentation.R;

public abstract class SectionListItemBinding extends ViewDataBinding {
  /**
   * Shows either a lock or an open-lock drawable depending on the section, and its visibility is
   * also driven by the model.
   */
  @NonNull
  public final ImageView isFreeIndicatorIcon;

  @NonNull
  public final MaterialCardView sectionCard;

  @NonNull
  public final TextView sectionTitle;

  @Bindable
  protected SectionModel mSection;

  /**
   * The concrete subclass attaches this listener to the card, not to the title or the icon, so the
   * whole row is the touch target.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  public SectionListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView isFreeIndicatorIcon, MaterialCardView sectionCard, TextView sectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.isFreeIndicatorIcon = isFreeIndicatorIcon;
    this.sectionCard = sectionCard;
    this.sectionTitle = sectionTitle;
  }

  public abstract void setSection(@Nullable SectionModel section);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public SectionModel getSection() {
    return mSection;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * A parent passed with attachToRoot false lends layout parameters without adding the row; the
   * default component is supplied here.
   */
  @NonNull
  public static SectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SectionListItemBinding>inflateInternal(inflater, R.layout.section_list_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SectionListItemBinding>inflateInternal(inflater, R.layout.section_list_item, root, attachToRoot, component);
  }

  @Deprecated
  public static SectionListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SectionListItemBinding)bind(component, view, R.layout.section_list_item);
  }

  public static SectionListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
