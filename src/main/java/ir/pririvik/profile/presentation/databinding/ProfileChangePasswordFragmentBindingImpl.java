/*
 * Binds the change-password screen to its view model's state flow in both directions.
 * executeBindings reads the current state value and pushes its three password strings into the
 * edit texts and its saving flag into the button and progress visibility. Three inverse listeners
 * copy typed text back into that same state object. A bit mask guarded by synchronized(this)
 * records what changed: setViewModel, flow emissions and invalidateAll each set a bit and request
 * a rebind. The submit click goes through a numbered callback into _internalCallbackOnClick. The
 * included loading and error bindings follow this one's invalidation, pending state, lifecycle
 * owner and execution.
 */
package ir.pririvik.profile.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;
import ir.pririvik.profile.presentation.BR;
import androidx.lifecycle.LifecycleOwner;


/**
 * Implements the click-callback interface so the button's listener can call back into
 * _internalCallbackOnClick with its source id.
 */
public class ProfileChangePasswordFragmentBindingImpl extends ProfileChangePasswordFragmentBinding implements ir.pririvik.profile.presentation.generated.callback.OnClickListener.Listener {

    /**
     * Describes the two layouts included under the root view at index 0: loading at binding index
     * 6 and error at index 7, out of 11 binding slots in total.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the three input layouts that have ids but no expressions to slots 8, 9 and 10. The
     * constructor passes these slots to the base class as the old, new and repeat fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"loading_layout", "error_layout"},
            new int[] {6, 7},
            new int[] {ir.pririvik.framework.ui.R.layout.loading_layout,
                ir.pririvik.framework.ui.R.layout.error_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.pririvik.profile.presentation.R.id.change_password_old_edit_text, 8);
        sViewsWithIds.put(ir.pririvik.profile.presentation.R.id.change_password_new_edit_text, 9);
        sViewsWithIds.put(ir.pririvik.profile.presentation.R.id.change_password_new_repeat_edit_text, 10);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Child binding for the included loading layout. Its show flag is set to false on each full
     * refresh.
     */
    @Nullable
    private final ir.pririvik.framework.ui.databinding.LoadingLayoutBinding mboundView01;
    /**
     * Child binding for the included error layout. Its show flag is set to false on each full
     * refresh.
     */
    @Nullable
    private final ir.pririvik.framework.ui.databinding.ErrorLayoutBinding mboundView02;
    /**
     * Edit text for the old password, bound both ways to the state's oldPassword.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    /**
     * Edit text for the new password, bound both ways to the state's newPassword.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    /**
     * Edit text for the repeated new password, bound both ways to the state's newPasswordRepeat.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // Inverse Binding Event Handlers

        private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            // Runs when the old-password text changes. It reads the text and walks view model,
            // state flow and the flow's current value. Only if all three are non-null does it call
            // setOldPassword on that current value. At any null step the typed text is dropped.
            @Override
            public void onChange() {
                // Inverse of viewModel.state.oldPassword
                //         is viewModel.state.setOldPassword((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.state != null
                boolean viewModelStateJavaLangObjectNull = false;
                // viewModel
                ir.pririvik.profile.presentation.profileChangePassword.ProfileChangePasswordViewModel viewModel = mViewModel;
                // viewModel.state
                kotlinx.coroutines.flow.StateFlow<unnamed.ProfileChangePasswordState> viewModelState = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelState = viewModel.getState();

                    viewModelStateJavaLangObjectNull = (viewModelState) != (null);
                    if (viewModelStateJavaLangObjectNull) {




                        unnamed.ProfileChangePasswordState viewModelStateGet = viewModelState.getValue();
                        if (viewModelStateGet != null) {
                            // read viewModel.state.oldPassword
                            viewModelStateGet.setOldPassword(((java.lang.String) callbackArg_0));
                        }
                    }
                }
            }
        };
        /**
         * Same walk for the new-password field, ending in setNewPassword on the state's current
         * value.
         */
        private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.state.newPassword
                //         is viewModel.state.setNewPassword((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.state != null
                boolean viewModelStateJavaLangObjectNull = false;
                // viewModel
                ir.pririvik.profile.presentation.profileChangePassword.ProfileChangePasswordViewModel viewModel = mViewModel;
                // viewModel.state
                kotlinx.coroutines.flow.StateFlow<unnamed.ProfileChangePasswordState> viewModelState = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelState = viewModel.getState();

                    viewModelStateJavaLangObjectNull = (viewModelState) != (null);
                    if (viewModelStateJavaLangObjectNull) {




                        unnamed.ProfileChangePasswordState viewModelStateGet = viewModelState.getValue();
                        if (viewModelStateGet != null) {
                            // read viewModel.state.newPassword
                            viewModelStateGet.setNewPassword(((java.lang.String) callbackArg_0));
                        }
                    }
                }
            }
        };
        /**
         * Same walk for the repeat field, ending in setNewPasswordRepeat on the state's current
         * value.
         */
        private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.state.newPasswordRepeat
                //         is viewModel.state.setNewPasswordRepeat((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.state != null
                boolean viewModelStateJavaLangObjectNull = false;
                // viewModel
                ir.pririvik.profile.presentation.profileChangePassword.ProfileChangePasswordViewModel viewModel = mViewModel;
                // viewModel.state
                kotlinx.coroutines.flow.StateFlow<unnamed.ProfileChangePasswordState> viewModelState = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelState = viewModel.getState();

                    viewModelStateJavaLangObjectNull = (viewModelState) != (null);
                    if (viewModelStateJavaLangObjectNull) {




                        unnamed.ProfileChangePasswordState viewModelStateGet = viewModelState.getValue();
                        if (viewModelStateGet != null) {
                            // read viewModel.state.newPasswordRepeat
                            viewModelStateGet.setNewPasswordRepeat(((java.lang.String) callbackArg_0));
                        }
                    }
                }
            }
        };

    /**
     * mapBindings walks the root view and fills an 11-slot array using sIncludes and
     * sViewsWithIds. The private constructor then unpacks that array.
     */
    public ProfileChangePasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ProfileChangePasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local observable field, the state flow registered as field 0 in
        // executeBindings. Slots 4, 9, 10, 8 and 5 supply the button, new, repeat, old and
        // progress views in the order the base constructor expects.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[5]
            );
        // Clears the tags that located these views while the bindings array was being mapped.
        this.changePasswordButton.setTag(null);
        this.changePasswordProgress.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (ir.pririvik.framework.ui.databinding.LoadingLayoutBinding) bindings[6];
        // Registers the included loading binding as a child of this one; the next line does the
        // same for the error binding.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (ir.pririvik.framework.ui.databinding.ErrorLayoutBinding) bindings[7];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback6 = new ir.pririvik.profile.presentation.generated.callback.OnClickListener(this, 1);
        // The click callback is built with source id 1 just before this call, so the first
        // executeBindings can attach it. invalidateAll replaces the all-ones initial mask with
        // only bit 0x4, the full-refresh bit, and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces every expression, including the one-time listener and constant
                // setup, to run on the next bind. The included bindings are invalidated too,
                // before requestRebind.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding's mask is non-zero or if either included binding
        // has pending bindings. The lock covers only the read of the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted, and any other id returns false. A value of the
        // wrong type for viewModel throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ir.pririvik.profile.presentation.profileChangePassword.ProfileChangePasswordViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.pririvik.profile.presentation.profileChangePassword.ProfileChangePasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as replaced, so the next bind re-reads its state flow
            // and registers it again.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's viewModel property before scheduling the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Also hands the owner to both included bindings. Collecting the state flow registered as
        // field 0 depends on a lifecycle owner being set here.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, the view model's state flow. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((kotlinx.coroutines.flow.StateFlow<unnamed.ProfileChangePasswordState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow<unnamed.ProfileChangePasswordState> ViewModelState, int fieldId) {
        // A flow emission arrives as BR._all. It sets bit 0x1 and returns true, so the base class
        // schedules a rebind. Other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the mask under the lock. Changes that arrive during binding set
            // fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStateGetNewPassword = null;
        unnamed.ProfileChangePasswordState viewModelStateGet = null;
        java.lang.String viewModelStateGetNewPasswordRepeat = null;
        ir.pririvik.profile.presentation.profileChangePassword.ProfileChangePasswordViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<unnamed.ProfileChangePasswordState> viewModelState = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelStateGetIsSavingViewVISIBLEViewGONE = 0;
        java.lang.String viewModelStateGetOldPassword = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStateGetIsSaving = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelStateGetIsSavingViewGONEViewVISIBLE = 0;

        // Mask 0x7 covers all three bits, so any change re-reads the whole state. For example,
        // after setViewModel the mask is 0x2: this block runs, but the 0x4 block below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
            // Registers field 0 on the current flow, or unregisters it when the flow is null.
            // Emissions of the new flow then reach onFieldChange, and a replaced flow is no longer
            // observed.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);


            if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModelState != null) {
                        // read viewModel.state.getValue()
                        viewModelStateGet = viewModelState.getValue();
                    }


                    // When the view model, flow or value is null, all three strings stay null and
                    // isSaving stays false.
                    if (viewModelStateGet != null) {
                        // read viewModel.state.oldPassword
                        viewModelStateGetOldPassword = viewModelStateGet.getOldPassword();
                        // read viewModel.state.newPasswordRepeat
                        viewModelStateGetNewPasswordRepeat = viewModelStateGet.getNewPasswordRepeat();
                        // read viewModel.state.isSaving
                        androidxDatabindingViewDataBindingSafeUnboxViewModelStateGetIsSaving = viewModelStateGet.isSaving();
                        // read viewModel.state.newPassword
                        viewModelStateGetNewPassword = viewModelStateGet.getNewPassword();
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelStateGetIsSaving) {
                            dirtyFlags |= 0x50L;
                    }
                    else {
                            dirtyFlags |= 0x28L;
                    }
                }


                    // read viewModel.state.isSaving ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelStateGetIsSavingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelStateGetIsSaving) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.state.isSaving ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelStateGetIsSavingViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelStateGetIsSaving) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Bit 0x4 is set only by invalidateAll. The click listener, the hidden loading and error
        // layouts and the three text watchers are therefore installed once per full refresh, not
        // on every state change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.changePasswordButton.setOnClickListener(mCallback6);
            this.mboundView01.setShowLoading(false);
            this.mboundView02.setShowError(false);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        // With isSaving true, the button is GONE and the progress bar VISIBLE. When it is false,
        // including when no state is available, the button shows and the progress bar is hidden.
        // setText skips the write when the text already matches, so echoing typed text back from
        // the state neither resets the cursor nor loops through the inverse listeners.
        if ((dirtyFlags & 0x7L) != 0) {

            this.changePasswordButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelStateGetIsSavingViewGONEViewVISIBLE);
            this.changePasswordProgress.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelStateGetIsSavingViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelStateGetOldPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelStateGetNewPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelStateGetNewPasswordRepeat);
        }
        // Runs the included bindings' own pending work after this binding's views are updated.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ir.pririvik.profile.presentation.profileChangePassword.ProfileChangePasswordViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model bound, the click is ignored. sourceId is not checked because this
        // binding owns only one click callback, id 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onEvent(unnamed.ChangePasswordEvent.Submit.INSTANCE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
