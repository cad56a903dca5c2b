/*
 * Binds the set-password layout to a SetPasswordViewModel in both directions. Setting the model,
 * or a change in its state StateFlow, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those flags, reads password, passwordRepeat and isSaving
 * from the flow's current value, and pushes them into the two text fields, the save button and the
 * progress bar. Text edits travel back through two InverseBindingListeners, and taps travel
 * through _internalCallbackOnClick to onEvent. The included loading and error bindings are
 * invalidated, rebound and given the lifecycle owner together with this one.
 */
package ir.pririvik.profile.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import ir.pririvik.profile.presentation.BR;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ir.pririvik.framework.ui.R;
import ir.pririvik.framework.ui.databinding.ErrorLayoutBinding;
import ir.pririvik.framework.ui.databinding.LoadingLayoutBinding;
import ir.pririvik.profile.presentation.setPassword.SetPasswordViewModel;

import unnamed.SetPasswordEvent;
import unnamed.SetPasswordState;

public class SetPasswordFragmentBindingImpl extends SetPasswordFragmentBinding implements ir.pririvik.profile.presentation.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Fires when the first text field changes. It copies the text into the current state value; a
     * null model, flow or value anywhere along the chain drops the edit silently.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.state.password
            String password = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            SetPasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                kotlinx.coroutines.flow.StateFlow<SetPasswordState> valueHolder = viewModel.getState();
                if (valueHolder != null) {
                    SetPasswordState stateValue1 = valueHolder.getValue();
                    if (stateValue1 != null) {
                        // Mutates the existing state object in place and assigns no new value to
                        // the flow, so this write does not by itself trigger a rebind.
                        stateValue1.setPassword(password);
                    }
                }
            }
        }
    };
    /**
     * Same pattern as the password listener, but it writes to passwordRepeat from the second text
     * field.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.state.passwordRepeat
            String passwordRepeat = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            SetPasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                kotlinx.coroutines.flow.StateFlow<SetPasswordState> valueHolder = viewModel.getState();
                if (valueHolder != null) {
                    SetPasswordState stateValue0 = valueHolder.getValue();
                    if (stateValue0 != null) {
                        stateValue0.setPasswordRepeat(passwordRepeat);
                    }
                }
            }
        }
    };
    @Nullable
    private final LoadingLayoutBinding mboundView0;
    @Nullable
    private final ErrorLayoutBinding mboundView01;
    // views
    @NonNull
    private final TextInputEditText mboundView1;
    @NonNull
    private final TextInputEditText mboundView2;
    @NonNull
    private final MaterialButton mboundView5;
    /**
     * All bits start set until the constructor's invalidateAll replaces them with 0x4. Bit 0x1
     * means the state flow changed, 0x2 means the view model was replaced, and 0x4 means a full
     * rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        // There are 13 binding slots. The root at index 0 hosts loading_layout and error_layout,
        // which become slots 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] { "loading_layout", "error_layout" }, new int[] { 6, 7 }, new int[] { R.layout.loading_layout, R.layout.error_layout });
        sViewsWithIds = new SparseIntArray();
        // Views reachable only by id get slots 8 to 12; slots 1 to 5 are found through layout tags
        // instead.
        sViewsWithIds.put(ir.pririvik.profile.presentation.R.id.set_password_form_container, 8);
        sViewsWithIds.put(ir.pririvik.profile.presentation.R.id.password_edit_text, 9);
        sViewsWithIds.put(ir.pririvik.profile.presentation.R.id.repeat_password_edit_text, 10);
        sViewsWithIds.put(ir.pririvik.profile.presentation.R.id.set_password_info, 11);
        sViewsWithIds.put(ir.pririvik.profile.presentation.R.id.set_password_button_container, 12);
    }

    public SetPasswordFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SetPasswordFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes must match the tables in the static block: for example, 9 and 10 are the
        // two input layouts, 3 is the save button and 4 is the progress bar.
        super(bindingComponent, root, 1, ((com.google.android.material.textfield.TextInputLayout) bindings[9]), ((com.google.android.material.textfield.TextInputLayout) bindings[10]), ((com.google.android.material.button.MaterialButton) bindings[3]), ((android.widget.LinearLayout) bindings[12]), ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[8]), ((android.widget.LinearLayout) bindings[11]), ((android.widget.ProgressBar) bindings[4])
        );
        this.mboundView0 = (ir.pririvik.framework.ui.databinding.LoadingLayoutBinding) bindings[6];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (ir.pririvik.framework.ui.databinding.ErrorLayoutBinding) bindings[7];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        // Clears the tag that mapBindings used to locate the view, so the tag is free for other
        // uses.
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (com.google.android.material.button.MaterialButton) bindings[5];
        this.mboundView5.setTag(null);
        this.saveButton.setTag(null);
        this.setPasswordContainer.setTag(null);
        this.setPasswordProgress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ir.pririvik.profile.presentation.generated.callback.OnClickListener(this, 1);
        mCallback3 = new ir.pririvik.profile.presentation.generated.callback.OnClickListener(this, 2);
        // Runs last, after every field and callback exists, because executeBindings uses all of
        // them.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false; a value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((SetPasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SetPasswordViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 falls inside the 0x7 mask in executeBindings, so the flow is re-registered
            // and state is re-read for the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Set Lifecycle Owner for Data-Binding State Flows/LiveDatas
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only the full-rebind bit set, which also covers the
            // 0x7 mask.
            mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in this binding or in either included binding counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        // Slot 0 is the state flow registered in executeBindings; other slots are not tracked.
        case 0 :
            return onChangeViewModelState((kotlinx.coroutines.flow.StateFlow<SetPasswordState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow<SetPasswordState> ViewModelState, int fieldId) {
        // Only a whole-object change (BR._all) marks 0x1, and true tells the framework to schedule
        // a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means any change that arrives mid-pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStatePassword = null;
        boolean viewModelStateIsSaving = false;
        java.lang.String viewModelStatePasswordRepeat = null;
        SetPasswordViewModel viewModel = mViewModel;
        int textViewAndroidVisibilityAndroidVisibilityViewGONEViewVISIBLE = 0;
        int buttonAndroidVisibilityViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                // read viewModel != null ? viewModel.getState() : null
                kotlinx.coroutines.flow.StateFlow<SetPasswordState> viewModelState = null;
                // read viewModel.getState()
                SetPasswordState viewModelStateValue = null;
                if (viewModel != null) {
                    // read viewModel.getState()
                    viewModelState = viewModel.getState();
                }
            // Registers the current flow in slot 0, or unregisters it when the model is null, so
            // later emissions reach onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);


            if (viewModelState != null) {
                // read viewModel.state.value
                viewModelStateValue = viewModelState.getValue();
            }


            // With no model, flow or value, the texts stay null and isSaving stays false.
            if (viewModelStateValue != null) {
                // read viewModel.state.value.password
                viewModelStatePassword = viewModelStateValue.getPassword();
                // read viewModel.state.value.passwordRepeat
                viewModelStatePasswordRepeat = viewModelStateValue.getPasswordRepeat();
                // read viewModel.state.value.isSaving
                viewModelStateIsSaving = viewModelStateValue.isSaving();
            }
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelStateIsSaving) {
                    dirtyFlags |= 0x50L;
            }
            else {
                    dirtyFlags |= 0x28L;
            }
        }
                // read !viewModel.state.value.isSaving
                boolean viewModelStateIsSavingNot = !viewModelStateIsSaving;

                // read !viewModel.state.value.isSaving ? View.GONE : View.VISIBLE
                textViewAndroidVisibilityAndroidVisibilityViewGONEViewVISIBLE = ((viewModelStateIsSavingNot) ? (View.GONE) : (View.VISIBLE));
                // read viewModel.state.value.isSaving ? View.GONE : View.VISIBLE
                buttonAndroidVisibilityViewGONEViewVISIBLE = ((viewModelStateIsSaving) ? (View.GONE) : (View.VISIBLE));
        }
        // Only on a full rebind: it hides the included loading and error views, installs the text
        // watchers and click listeners, and strikes through the skip button.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setShowLoading(false);
            this.mboundView01.setShowError(false);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.mboundView5.setOnClickListener(mCallback3);
            ir.pririvik.framework.ui.ViewBindingsKt.setStrikeThrough(this.mboundView5, true);
            this.saveButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This setText adapter leaves the field untouched when the text is already equal,
            // which keeps a value just echoed back by the inverse listener from resetting the
            // cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelStatePassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelStatePasswordRepeat);
            this.saveButton.setVisibility(buttonAndroidVisibilityViewGONEViewVISIBLE);
            this.setPasswordProgress.setVisibility(textViewAndroidVisibilityAndroidVisibilityViewGONEViewVISIBLE);
        }
        // The included bindings run their own pending work after this binding's views are updated.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
        // A null model ignores the tap. Id 1, from the save button, sends Save; id 2, from the
        // struck-through button, sends Skip.
        switch(callbackId) {
            case 1: {
                // Callback #1 (viewModel.onEvent(SetPasswordEvent.Save))
                SetPasswordViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onEvent(SetPasswordEvent.Save.INSTANCE);
                }
                break;
            }
            case 2: {
                // Callback #2 (viewModel.onEvent(SetPasswordEvent.Skip))
                SetPasswordViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onEvent(SetPasswordEvent.Skip.INSTANCE);
                }
                break;
            }
        }
    }

}
