/*
 * Declares the abstract binding for the set-name form. It exposes the input layout, save button,
 * root coordinator, form container and progress bar as public final fields, and holds a bindable
 * view-model slot. Static factories inflate or bind R.layout.set_name_fragment. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads that
 * take one, and those do the work.
 */
package ir.pririvik.profile.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import ir.pririvik.profile.presentation.R;
import ir.pririvik.profile.presentation.setName.SetNameViewModel;

public abstract class SetNameFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout nameEditText;
    @NonNull
    public final com.google.android.material.button.MaterialButton saveButton;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout setNameContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout setNameFormContainer;
    @NonNull
    public final android.widget.ProgressBar updateNameProgress;
    /**
     * Read by the subclass during binding and assigned only through setViewModel; getViewModel
     * returns it as is, possibly null.
     */
    @Bindable
    protected SetNameViewModel mViewModel;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
     * already located by the subclass's mapBindings.
     */
    public SetNameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputLayout nameEditText
        , com.google.android.material.button.MaterialButton saveButton
        , androidx.coordinatorlayout.widget.CoordinatorLayout setNameContainer
        , androidx.constraintlayout.widget.ConstraintLayout setNameFormContainer
        , android.widget.ProgressBar updateNameProgress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameEditText = nameEditText;
        this.saveButton = saveButton;
        this.setNameContainer = setNameContainer;
        this.setNameFormContainer = setNameFormContainer;
        this.updateNameProgress = updateNameProgress;
    }
    public abstract void setViewModel(@Nullable ir.pririvik.profile.presentation.setName.SetNameViewModel viewModel);
    @Nullable
    public ir.pririvik.profile.presentation.setName.SetNameViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * With attachToRoot true the inflated view is added to root; root may be null.
     */
    @NonNull
    public static SetNameFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SetNameFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Expects a view inflated from set_name_fragment, since the component overload casts the
     * result to this type.
     */
    public static SetNameFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SetNameFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<SetNameFragmentBinding>inflateInternal(inflater, R.layout.set_name_fragment, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static SetNameFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is detached from any parent.
        return androidx.databinding.ViewDataBinding.<SetNameFragmentBinding>inflateInternal(inflater, R.layout.set_name_fragment, null, false, component);
    }
    @Deprecated
    public static SetNameFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (SetNameFragmentBinding)bind(component, view, R.layout.set_name_fragment);
    }
}
