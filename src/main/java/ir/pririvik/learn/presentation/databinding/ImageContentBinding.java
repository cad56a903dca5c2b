/*
 * Declares the bound views and the two bindable variables of the image content layout, and offers
 * ways to create a binding for it. The view fields are filled once by the constructor and never
 * reassigned. The setters are left to a subclass, while the getters return the stored values. The
 * inflate overloads inflate the image_content layout and bind it, and bind wraps an already
 * inflated view; each uses either the data binding component it is given or the default one.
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

import com.google.android.material.card.MaterialCardView;

import ir.pririvik.learn.presentation.R;

import unnamed.ContentItem;

public abstract class ImageContentBinding extends ViewDataBinding {

    @NonNull
    public final TextView imageContentCaption;
    @NonNull
    public final MaterialCardView imageContentCard;
    @NonNull
    public final LinearLayout imageContentContainer;
    @NonNull
    public final ImageView imageContentImage;
    /**
     * This is the binding of an included layout, not a plain view, so its own variables are set
     * through it.
     */
    @NonNull
    public final ParentContentPreviewLayoutBinding parentContent;
    /**
     * Holds the current content item. It is null until setContent runs, and getContent returns it
     * as stored.
     */
    @Bindable
    protected ContentItem mContent;
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass tracks.
     */
    public ImageContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView imageContentCaption, MaterialCardView imageContentCard,
        LinearLayout imageContentContainer, ImageView imageContentImage,
        ParentContentPreviewLayoutBinding parentContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageContentCaption = imageContentCaption;
        this.imageContentCard = imageContentCard;
        this.imageContentContainer = imageContentContainer;
        this.imageContentImage = imageContentImage;
        this.parentContent = parentContent;
    }

    public abstract void setContent(@Nullable ContentItem Content);

    @Nullable
    public ContentItem getContent() {
        return mContent;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * With attachToRoot true the new view is added to root. Either way the returned binding wraps
     * the inflated layout.
     */
    @NonNull
    public static ImageContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ImageContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ImageContentBinding>inflateInternal(inflater, R.layout.image_content, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the view gets no parent layout params until it is added
     * somewhere.
     */
    @NonNull
    public static ImageContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ImageContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ImageContentBinding>inflateInternal(inflater, R.layout.image_content, null, false, component);
    }
    /**
     * Wraps a view already inflated from image_content, using the default component.
     */
    public static ImageContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ImageContentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ImageContentBinding)bind(component, view, R.layout.image_content);
    }
}
