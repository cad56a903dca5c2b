/*
 * Declares the binding for a price block made of three text views (price, discounted price and
 * currency), plus one bindable course model. Instances come from the inflate overloads, each of
 * which reaches inflateInternal with the price_view layout, or from bind on a view already
 * inflated from it. Setting the course model is left to a concrete subclass.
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

import ir.pririvik.learn.domain.model.course.BaseCourseModel;
import ir.pririvik.learn.presentation.R;

public abstract class PriceViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView currencyTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView priceWithDiscountTextView;

  /**
   * Null until setCourseDto stores a model; getCourseDto returns the same reference.
   */
  @Bindable
  protected BaseCourseModel mCourseDto;

  public PriceViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currencyTextView, TextView priceTextView, TextView priceWithDiscountTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currencyTextView = currencyTextView;
    this.priceTextView = priceTextView;
    this.priceWithDiscountTextView = priceWithDiscountTextView;
  }

  public abstract void setCourseDto(@Nullable BaseCourseModel courseDto);

  @Nullable
  public BaseCourseModel getCourseDto() {
    return mCourseDto;
  }

  /**
   * Adds DataBindingUtil's default component and defers to the four-argument form, so every
   * inflate path uses the same price_view layout.
   */
  @NonNull
  public static PriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PriceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PriceViewBinding>inflateInternal(inflater, R.layout.price_view, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PriceViewBinding>inflateInternal(inflater, R.layout.price_view, root, attachToRoot, component);
  }

  /**
   * Casts the binding that ViewDataBinding.bind builds for price_view, so the view must have been
   * inflated from that layout.
   */
  @Deprecated
  public static PriceViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (PriceViewBinding)bind(component, view, R.layout.price_view);
  }

  public static PriceViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
