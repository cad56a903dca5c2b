/*
 * Binds a password form with a repeat field to a view model's StateFlow of form state, in both
 * directions. executeBindings reads the flow's current value, writes both passwords into the two
 * inputs, and swaps the button and progress bar by the loading flag. Text watchers write each edit
 * back into that same state object. The flow is observed as local field 0, and invalidateAll,
 * setViewModel and flow emissions each set a bit in mDirtyFlags that the next executeBindings pass
 * consumes. A button click sends a submit event to the view model.
 */
package ir.pririvik.profile.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;
import ir.pririvik.profile.presentation.BR;

import unnamed.ProfileSetPasswordEvent;
import unnamed.ProfileSetPasswordState;

public class ProfileSetPasswordFragmentBindingImpl extends ProfileSetPasswordFragmentBinding implements ir.pririvik.profile.presentation.generated.callback.OnClickListener.Listener {

    /**
     * sIncludes records that the root view (slot 0) hosts the loading and error layouts at binding
     * slots 5 and 6; the 10 is the length of the bindings array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"loading_layout", "error_layout"},
            new int[] {5, 6},
            new int[] {ir.pririvik.framework.ui.R.layout.loading_layout,
                ir.pririvik.framework.ui.R.layout.error_layout});
        // These views have ids but no bound expressions, so they get slots 7, 8 and 9 only to feed
        // the superclass fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.pririvik.profile.presentation.R.id.set_password_container, 7);
        sViewsWithIds.put(ir.pririvik.profile.presentation.R.id.set_password_edit_text, 8);
        sViewsWithIds.put(ir.pririvik.profile.presentation.R.id.set_password_repeat_edit_text, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @Nullable
    private final ir.pririvik.framework.ui.databinding.LoadingLayoutBinding mboundView5;
    @Nullable
    private final ir.pririvik.framework.ui.databinding.ErrorLayoutBinding mboundView6;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers

    private androidx.databinding.InverseBindingListener setPasswordEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the first input's text changes. It walks viewModel, then its state flow, then
        // the flow's current value, and stops silently at the first null. It then writes the text
        // into that state object with setPassword. With no view model, or a null state value, the
        // typed text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.state.password
            //         is viewModel.state.setPassword((java.lang.String) newValue)
            java.lang.String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel
            ir.pririvik.profile.presentation.profileSetPassword.ProfileSetPasswordViewModel viewModel = mViewModel;
            // viewModel.state
            kotlinx.coroutines.flow.StateFlow<ProfileSetPasswordState> viewModelState = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.state.getValue()
            ProfileSetPasswordState viewModelStateValue = null;
            // viewModel.state.getValue() != null
            boolean viewModelStateJavaLangObjectNull = false;
            // viewModel.state != null
            boolean viewModelStateJavaLangObjectNull1 = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelState = viewModel.getState();

                viewModelStateJavaLangObjectNull1 = (viewModelState) != (null);
                if (viewModelStateJavaLangObjectNull1) {




                    viewModelStateValue = viewModelState.getValue();

                    viewModelStateJavaLangObjectNull = (viewModelStateValue) != (null);
                    if (viewModelStateJavaLangObjectNull) {




                        // The state object is changed in place and no new value is assigned to the
                        // flow, so this write alone does not make the flow emit or trigger
                        // onChangeViewModelState.
                        viewModelStateValue.setPassword(((java.lang.String) (newValue)));
                    }
                }
            }
        }
    };
    /**
     * Same null-checked walk as the listener above, for the repeat input, ending in
     * setRepeatPassword on the current state object.
     */
    private androidx.databinding.InverseBindingListener setPasswordRepeatEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.state.repeatPassword
            //         is viewModel.state.setRepeatPassword((java.lang.String) newValue)
            java.lang.String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel
            ir.pririvik.profile.presentation.profileSetPassword.ProfileSetPasswordViewModel viewModel = mViewModel;
            // viewModel.state
            kotlinx.coroutines.flow.StateFlow<ProfileSetPasswordState> viewModelState = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.state.getValue()
            ProfileSetPasswordState viewModelStateValue = null;
            // viewModel.state.getValue() != null
            boolean viewModelStateJavaLangObjectNull = false;
            // viewModel.state != null
            boolean viewModelStateJavaLangObjectNull1 = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelState = viewModel.getState();

                viewModelStateJavaLangObjectNull1 = (viewModelState) != (null);
                if (viewModelStateJavaLangObjectNull1) {




                    viewModelStateValue = viewModelState.getValue();

                    viewModelStateJavaLangObjectNull = (viewModelStateValue) != (null);
                    if (viewModelStateJavaLangObjectNull) {




                        viewModelStateValue.setRepeatPassword(((java.lang.String) (newValue)));
                    }
                }
            }
        }
    };

    public ProfileSetPasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 10-slot array indexed by the numbers
        // in sIncludes and sViewsWithIds; the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ProfileSetPasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single state flow registered
        // as field 0 in executeBindings. Slots 3, 7, 8, 4 and 9 become the button, container, two
        // input layouts and progress bar held by the superclass.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (ir.pririvik.framework.ui.databinding.LoadingLayoutBinding) bindings[5];
        // setContainedBinding attaches each included layout's binding to this one, so their
        // rebinds are scheduled through this binding.
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (ir.pririvik.framework.ui.databinding.ErrorLayoutBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.setPasswordButton.setTag(null);
        this.setPasswordProgress.setTag(null);
        // setRootTag tags the root with this binding so it can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new ir.pririvik.profile.presentation.generated.callback.OnClickListener(this, 1);
        // invalidateAll runs last and replaces the all-ones initial flags with 0x4, so the first
        // executeBindings does both the one-time listener setup and a full value pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full invalidation, and the 0x7 mask also covers it, so
                // executeBindings runs both its setup block and its value block. Assigning rather
                // than OR-ing drops any pending 0x1 or 0x2, which the full pass covers anyway.
                mDirtyFlags = 0x4L;
        }
        // The included bindings keep their own flags, so they are invalidated separately.
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding's flags are nonzero or either included binding
            // has its own; the read shares the lock that the setters and flow callbacks use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel belongs to this layout; any other id leaves everything unchanged and
        // returns false.
        if (BR.viewModel == variableId) {
            setViewModel((ir.pririvik.profile.presentation.profileSetPassword.ProfileSetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ir.pririvik.profile.presentation.profileSetPassword.ProfileSetPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 means the view model reference changed, so the next pass re-reads its state
            // flow and re-registers observation.
            mDirtyFlags |= 0x2L;
        }
        // Listeners of the bindable viewModel property are notified before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on to both included bindings; StateFlow observation
        // through ViewDataBindingKtx depends on a lifecycle owner being set.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the state flow registered in executeBindings; there are no other
            // fields, so any other id returns false.
            case 0 :
                return onChangeViewModelState((kotlinx.coroutines.flow.StateFlow<ProfileSetPasswordState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow<ProfileSetPasswordState> ViewModelState, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; returning true tells the caller that
        // a rebind is needed.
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
            // The flags are copied and cleared under the lock, so a change arriving during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelStateGetValueIsLoadingViewMode = 0;
        java.lang.String viewModelStateGetValuePassword = null;
        int viewModelStateGetValueIsLoadingViewModeI1ViewModeGone = 0;
        ir.pririvik.profile.presentation.profileSetPassword.ProfileSetPasswordViewModel viewModel = mViewModel;
        boolean viewModelStateGetValueIsLoading = false;
        java.lang.String viewModelStateGetValueRepeatPassword = null;
        kotlinx.coroutines.flow.StateFlow<ProfileSetPasswordState> viewModelState = null;
        ProfileSetPasswordState viewModelStateGetValue = null;

        // Mask 0x7 covers a state emission (0x1), a new view model (0x2) and a full invalidation
        // (0x4); any of them recomputes every state-derived value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
            // Called even when viewModelState is null, so switching to a null view model or a null
            // flow drops observation of the previous flow in slot 0.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);


            if (viewModelState != null) {
                // read viewModel.state.getValue()
                viewModelStateGetValue = viewModelState.getValue();
            }


            // If any link in the chain is null, the defaults stay: both texts null and isLoading
            // false.
            if (viewModelStateGetValue != null) {
                // read viewModel.state.getValue().password
                viewModelStateGetValuePassword = viewModelStateGetValue.getPassword();
                // read viewModel.state.getValue().isLoading
                viewModelStateGetValueIsLoading = viewModelStateGetValue.isLoading();
                // read viewModel.state.getValue().repeatPassword
                viewModelStateGetValueRepeatPassword = viewModelStateGetValue.getRepeatPassword();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelStateGetValueIsLoading) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }


                // read viewModel.state.getValue().isLoading ? View.VISIBLE : View.GONE
                viewModelStateGetValueIsLoadingViewMode = viewModelStateGetValueIsLoading ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModel.state.getValue().isLoading ? View.GONE : View.VISIBLE
                viewModelStateGetValueIsLoadingViewModeI1ViewModeGone = viewModelStateGetValueIsLoading ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full invalidation. The included layouts get fixed false flags, the
            // inverse listeners are attached as text watchers, and the click callback is set; none
            // of these depend on state, so emissions skip them.
            this.mboundView5.setShowLoading(false);
            this.mboundView6.setShowError(false);
            // The before, on and after text-change callbacks are null; only the inverse listener
            // is passed, so edits reach it alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, setPasswordEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, setPasswordRepeatEditTextandroidTextAttrChanged);
            this.setPasswordButton.setOnClickListener(mCallback1);
        }
        // For example, isLoading true gives the button GONE and the progress bar VISIBLE.
        // isLoading false, including the null-state default, gives the reverse, so exactly one of
        // the two shows.
        if ((dirtyFlags & 0x7L) != 0) {

            // On a full pass the watchers above are already attached here, so text written now can
            // reach the inverse listeners, which store the same string back into the state.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelStateGetValuePassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelStateGetValueRepeatPassword);
            this.setPasswordButton.setVisibility(viewModelStateGetValueIsLoadingViewModeI1ViewModeGone);
            this.setPasswordProgress.setVisibility(viewModelStateGetValueIsLoadingViewMode);
        }
        // The included bindings run their own pending work after this pass has set their
        // variables.
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ir.pririvik.profile.presentation.profileSetPassword.ProfileSetPasswordViewModel viewModel = mViewModel;


        // Handles the only click callback (id 1) on the set-password button; sourceId is not
        // checked. With no view model attached the click does nothing; otherwise it sends the
        // Submit event singleton.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onEvent(ProfileSetPasswordEvent.Submit.INSTANCE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
