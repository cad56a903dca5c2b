/*
 * Declares the typed binding for communication_ways_list_item: three view references and two
 * bindable variables, a click listener and a CommunicationWayModel. The setters are left to a
 * subclass, and the getters return the stored fields. The static inflate and bind factories all
 * resolve to that layout id, and the non-deprecated ones pass DataBindingUtil's default component.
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

import ir.pririvik.learn.domain.model.teacher.CommunicationWayModel;

public abstract class CommunicationWaysListItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView communicationWayIcon;
    @NonNull
    public final TextView communicationWayTitle;
    /**
     * The Impl subclass binds the communication way's description into this view.
     */
    @NonNull
    public final TextView storageSpace;
    /**
     * These bindable fields are written only by the subclass setters; the getters return them
     * without triggering a rebind.
     */
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @Bindable
    protected CommunicationWayModel mCommunicationWay;
    public CommunicationWaysListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView communicationWayIcon, TextView communicationWayTitle
        , TextView storageSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.communicationWayIcon = communicationWayIcon;
        this.communicationWayTitle = communicationWayTitle;
        this.storageSpace = storageSpace;
    }
    /**
     * The subclass stores the listener, marks it dirty and requests a rebind.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public abstract void setCommunicationWay(@Nullable CommunicationWayModel communicationWay);
    @Nullable
    public CommunicationWayModel getCommunicationWay() {
        return mCommunicationWay;
    }
    @NonNull
    public static CommunicationWaysListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommunicationWaysListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommunicationWaysListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommunicationWaysListItemBinding>inflateInternal(inflater, ir.pririvik.learn.presentation.R.layout.communication_ways_list_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static CommunicationWaysListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CommunicationWaysListItemBinding>inflateInternal(inflater, ir.pririvik.learn.presentation.R.layout.communication_ways_list_item, null, false, component);
    }
    /**
     * Binds an already inflated view of this layout instead of inflating a new one; the result is
     * cast to this type.
     */
    public static CommunicationWaysListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommunicationWaysListItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (CommunicationWaysListItemBinding)bind(component, view, ir.pririvik.learn.presentation.R.layout.communication_ways_list_item);
    }
}
