/*
 * Binds a set-name form to a view model's StateFlow of state, in both directions. executeBindings
 * reads the flow's current value and drives the loading overlay, the root's visibility, the save
 * button, the progress bar and the name input. A text watcher writes each edit into the user
 * object inside that state. The flow is observed as local field 0, and its emissions, setViewModel
 * and invalidateAll each set a bit in mDirtyFlags that the next pass consumes. A save click sends
 * a submit event to the view model.
 */
package ir.pririvik.profile.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;
import ir.pririvik.profile.presentation.BR;

import unnamed.SetNameState;

public class SetNameFragmentBindingImpl extends SetNameFragmentBinding implements ir.pririvik.profile.presentation.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) hosts the loading and error layouts at slots 4 and 5 of an 8-slot
        // bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"loading_layout", "error_layout"},
            new int[] {4, 5},
            new int[] {ir.pririvik.framework.ui.R.layout.loading_layout,
                ir.pririvik.framework.ui.R.layout.error_layout});
        // The form container and the name input layout have ids but no bound expressions, so slots
        // 6 and 7 only feed the superclass fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.pririvik.profile.presentation.R.id.set_name_form_container, 6);
        sViewsWithIds.put(ir.pririvik.profile.presentation.R.id.name_edit_text, 7);
    }
    // views
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    @Nullable
    private final ir.pririvik.framework.ui.databinding.LoadingLayoutBinding mboundView4;
    @Nullable
    private final ir.pririvik.framework.ui.databinding.ErrorLayoutBinding mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers

    private androidx.databinding.InverseBindingListener nameEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each change of the name input. It walks viewModel, then the state flow, the
        // current value and its user, stopping silently at the first null, and calls setName on
        // that user. A null view model, value or user drops the edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.state.user.name
            //         is viewModel.state.user.setName((java.lang.String) newValue)
            java.lang.String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel
            ir.pririvik.profile.presentation.setName.SetNameViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.state
            kotlinx.coroutines.flow.StateFlow<SetNameState> viewModelState = null;
            // viewModel.state.getValue()
            SetNameState viewModelStateValue = null;
            // viewModel.state.getValue() != null
            boolean viewModelStateValueJavaLangObjectNull = false;
            // viewModel.state.user
            ir.pririvik.profile.domain.model.UserModel viewModelStateUser = null;
            // viewModel.state.user != null
            boolean viewModelStateUserJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelState = viewModel.getState();

                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateValue = viewModelState.getValue();

                    viewModelStateValueJavaLangObjectNull = (viewModelStateValue) != (null);
                    if (viewModelStateValueJavaLangObjectNull) {




                        viewModelStateUser = viewModelStateValue.getUser();

                        viewModelStateUserJavaLangObjectNull = (viewModelStateUser) != (null);
                        if (viewModelStateUserJavaLangObjectNull) {




                            // The user is changed in place and the flow gets no new value, so this
                            // write alone triggers no rebind.
                            viewModelStateUser.setName(((java.lang.String) (newValue)));
                        }
                    }
                }
            }
        }
    };

    public SetNameFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 8 slots indexed by sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SetNameFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the state flow. Slots 7, 2, 0, 6 and 3 become the input
        // layout, save button, root coordinator, form container and progress bar.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            );
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (ir.pririvik.framework.ui.databinding.LoadingLayoutBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (ir.pririvik.framework.ui.databinding.ErrorLayoutBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.saveButton.setTag(null);
        this.setNameContainer.setTag(null);
        this.updateNameProgress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ir.pririvik.profile.presentation.generated.callback.OnClickListener(this, 1);
        // invalidateAll replaces the all-ones initial flags with 0x4, so the first pass runs both
        // the value block and the one-time setup block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full invalidation; assigning it discards pending 0x1 and 0x2
                // bits, which the full pass covers.
                mDirtyFlags = 0x4L;
        }
        // The included bindings keep separate flags and are invalidated on their own.
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding's flags are nonzero or either included binding has work of
            // its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((ir.pririvik.profile.presentation.setName.SetNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ir.pririvik.profile.presentation.setName.SetNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model reference, so the next pass re-reads its flow and
            // re-registers observation.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to both included bindings; StateFlow observation needs a
        // lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the state flow; any other id returns false.
            case 0 :
                return onChangeViewModelState((kotlinx.coroutines.flow.StateFlow<SetNameState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow<SetNameState> ViewModelState, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and reports that a rebind is needed.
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
            // The flags are copied and cleared under the lock, so changes made during this pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ir.pririvik.framework.ui.UiText viewModelStateGetValueLoadingMessage = null;
        java.lang.String viewModelStateUserName = null;
        int viewModelStateGetValueIsNameContainerVisibleViewModeVisibleViewModeGone = 0;
        int viewModelStateGetValueIsSavingViewModeGoneViewModeVisible = 0;
        ir.pririvik.profile.domain.model.UserModel viewModelStateGetValueUser = null;
        ir.pririvik.profile.presentation.setName.SetNameViewModel viewModel = mViewModel;
        boolean viewModelStateGetValueIsLoading = false;
        boolean viewModelStateGetValueIsNameContainerVisible = false;
        int viewModelStateGetValueIsSavingViewModeVisibleViewModeGone = 0;
        kotlinx.coroutines.flow.StateFlow<SetNameState> viewModelState = null;
        SetNameState viewModelStateGetValue = null;
        boolean viewModelStateGetValueIsSaving = false;

        // Any of bits 0x1, 0x2 or 0x4 recomputes every state-derived value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
            // Also called with null, which stops observing whatever flow was registered in slot 0
            // before.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);


            if (viewModelState != null) {
                // read viewModel.state.getValue()
                viewModelStateGetValue = viewModelState.getValue();
            }


            // With no state value, every flag stays false and the loading message and user stay
            // null.
            if (viewModelStateGetValue != null) {
                // read viewModel.state.getValue().isNameContainerVisible
                viewModelStateGetValueIsNameContainerVisible = viewModelStateGetValue.getNameContainerVisible();
                // read viewModel.state.getValue().isLoading
                viewModelStateGetValueIsLoading = viewModelStateGetValue.isLoading();
                // read viewModel.state.getValue().loadingMessage
                viewModelStateGetValueLoadingMessage = viewModelStateGetValue.getLoadingMessage();
                // read viewModel.state.getValue().isSaving
                viewModelStateGetValueIsSaving = viewModelStateGetValue.isSaving();
                // read viewModel.state.getValue().user
                viewModelStateGetValueUser = viewModelStateGetValue.getUser();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelStateGetValueIsNameContainerVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelStateGetValueIsSaving) {
                        dirtyFlags |= 0x140L;
                }
                else {
                        dirtyFlags |= 0xa0L;
                }
            }


                // read viewModel.state.getValue().isNameContainerVisible ? View.VISIBLE : View.GONE
                viewModelStateGetValueIsNameContainerVisibleViewModeVisibleViewModeGone = viewModelStateGetValueIsNameContainerVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModel.state.getValue().isSaving ? View.VISIBLE : View.GONE
                viewModelStateGetValueIsSavingViewModeGoneViewModeVisible = viewModelStateGetValueIsSaving ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModel.state.getValue().isSaving ? View.GONE : View.VISIBLE
                viewModelStateGetValueIsSavingViewModeVisibleViewModeGone = viewModelStateGetValueIsSaving ? android.view.View.GONE : android.view.View.VISIBLE;


                // A state with a null user leaves the name text null.
                if (viewModelStateGetValueUser != null) {
                    // read viewModel.state.getValue().user.name
                    viewModelStateUserName = viewModelStateGetValueUser.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: isSaving true gives the save button GONE and the progress bar VISIBLE, and
            // false gives the reverse. The root shows only when the name-container flag is true,
            // so a null view model hides the whole root. The loading layout follows isLoading and
            // loadingMessage on every pass; the error layout is fixed below.
            this.mboundView4.setShowLoading(viewModelStateGetValueIsLoading);
            this.mboundView4.setLoadingMessage(viewModelStateGetValueLoadingMessage);
            // This block runs before the setup block, so on the first pass the name text is
            // written before the watcher is attached and cannot reach the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelStateUserName);
            this.saveButton.setVisibility(viewModelStateGetValueIsSavingViewModeVisibleViewModeGone);
            this.setNameContainer.setVisibility(viewModelStateGetValueIsNameContainerVisibleViewModeVisibleViewModeGone);
            this.updateNameProgress.setVisibility(viewModelStateGetValueIsSavingViewModeGoneViewModeVisible);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full invalidation: a fixed error flag, the name watcher carrying the
            // inverse listener, and the save click callback, none of which depend on state.
            this.mboundView5.setShowError(false);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEditTextandroidTextAttrChanged);
            this.saveButton.setOnClickListener(mCallback1);
        }
        // The included bindings run their own pending work after this pass has set their
        // variables.
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ir.pririvik.profile.presentation.setName.SetNameViewModel viewModel = mViewModel;


        // Handles the single click callback (id 1) on the save button; sourceId is not checked.
        // Without a view model the click does nothing; otherwise it sends the SubmitEvent
        // singleton.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onEvent(ir.pririvik.profile.presentation.setName.SetNameEvent.SubmitEvent.INSTANCE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
