/*
 * Connects the send-OTP screen's views to a SendOtpViewModel. Changes from setViewModel, from the
 * observed state flow and from invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then reads the state's current value and uses it to fill the text field and to
 * choose which of the submit button and the progress bar is visible. Typing in the field is
 * written back into that same state value through the inverse listener. Clicks on the three
 * clickable views pass through numbered callbacks into onEvent, and the two included loading and
 * error layouts are refreshed in the same pass.
 */
package ir.pririvik.auth.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.pririvik.auth.presentation.BR;
import ir.pririvik.auth.presentation.generated.callback.OnClickListener;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.SendOtpState;
import unnamed.SendOtpUserEvent;

public class SendOtpFragmentBindingImpl extends SendOtpFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding array has 12 slots; the loading and error layouts are included inside the
        // view at slot 1, and their bindings occupy slots 7 and 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"loading_layout", "error_layout"},
            new int[] {7, 8},
            new int[] {ir.pririvik.framework.ui.R.layout.loading_layout,
                ir.pririvik.framework.ui.R.layout.error_layout});
        // These views have ids but no bound expressions; slots 9 to 11 are passed straight to the
        // superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.pririvik.auth.presentation.R.id.animationView, 9);
        sViewsWithIds.put(ir.pririvik.auth.presentation.R.id.login_layout, 10);
        sViewsWithIds.put(ir.pririvik.auth.presentation.R.id.loginLogoType, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @Nullable
    private final ir.pririvik.framework.ui.databinding.LoadingLayoutBinding mboundView11;
    @Nullable
    private final ir.pririvik.framework.ui.databinding.ErrorLayoutBinding mboundView12;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs whenever the field's text changes. It walks viewModel, then state, then value,
        // stopping silently at the first null, so an edit made before a view model or state value
        // exists is dropped rather than stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.state.value.text
            java.lang.String viewModelStateText = null;
            // viewModel.state.text
            viewModelStateText = TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel.state
            StateFlow<SendOtpState> viewModelState = null;
            // viewModel
            ir.pririvik.auth.presentation.sendOtp.SendOtpViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // read viewModel.state
                viewModelState = viewModel.getState();
                if (viewModelState != null) {
                    // read viewModel.state.value
                    SendOtpState viewModelStateValue = viewModelState.getValue();
                    // viewModel.state.value.text = viewModelStateText
                    if (viewModelStateValue != null) {
                        viewModelStateValue.setPhoneNumber(viewModelStateText);
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills the 12-slot array using the include and id tables
     * above; the private constructor then unpacks it.
     */
    public SendOtpFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SendOtpFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only id 0, the state flow, is ever
        // registered.
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            );
        // The tags were only needed by mapBindings to locate views, so each is cleared once the
        // view is stored.
        this.loginParentLayout.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (ir.pririvik.framework.ui.databinding.LoadingLayoutBinding) bindings[7];
        // Registers the included binding as a child of this one, so it takes part in this
        // binding's rebinds.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (ir.pririvik.framework.ui.databinding.ErrorLayoutBinding) bindings[8];
        setContainedBinding(this.mboundView12);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.button.MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.privacyPolicyButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 2);
        mCallback9 = new OnClickListener(this, 3);
        mCallback7 = new OnClickListener(this, 1);
        // Starts fully dirty, so the first executeBindings attaches listeners and shows the
        // initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any other pending bits, which is harmless because 0x4
                // falls inside the 0x7 mask and so triggers every update in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The included bindings are invalidated as well, because they are only refreshed through
        // executeBindingsOn at the end of this binding's pass.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has dirty bits or if either included binding has its
            // own pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel variable is accepted; any other id returns false, telling the caller
        // the variable was not handled.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ir.pririvik.auth.presentation.sendOtp.SendOtpViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.pririvik.auth.presentation.sendOtp.SendOtpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read the state flow again from the new view model and
            // re-register the observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to both included bindings, so they observe with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the state flow registered in executeBindings; changes reported under
        // any other id are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((StateFlow<SendOtpState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(StateFlow<SendOtpState> viewModelState, int fieldId) {
        // Only a whole-object change marks the state dirty (0x1). Returning true asks for a
        // rebind.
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
        // Flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStateText = null;
        ir.pririvik.auth.presentation.sendOtp.SendOtpViewModel viewModel = mViewModel;
        StateFlow<SendOtpState> viewModelState = null;
        boolean viewModelStateIsLoading = false;
        SendOtpState viewModelStateValue = null;

        // Mask 0x7 covers the state, view model and full-refresh bits, and any one of them
        // requires the state to be read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // Swaps the observed flow for the current one. With a null view model it passes
                // null and observation stops.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.value
                    viewModelStateValue = viewModelState.getValue();
                }


                // With no view model or state value, the text stays null and isLoading stays
                // false, so the field is cleared and the submit button is shown.
                if (viewModelStateValue != null) {
                    // read viewModel.state.text
                    viewModelStateText = viewModelStateValue.getPhoneNumber();
                    // read viewModel.state.isLoading
                    viewModelStateIsLoading = viewModelStateValue.isLoading();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelStateIsLoading) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }
        }
        // Set up only on full invalidation: the included overlays start hidden, and the listeners
        // and strike-through are attached once rather than on every state change.
        if ((dirtyFlags & 0x4L) != 0) {
            mboundView11.setShowLoading(java.lang.Boolean.FALSE);
            mboundView12.setShowError(java.lang.Boolean.FALSE);
    
            // The inverse listener is the only hook passed, so each user edit reaches onChange
            // above.
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback7);
            this.mboundView5.setOnClickListener(mCallback8);
            ir.pririvik.framework.ui.ViewBindingsKt.setStrikeThrough(this.privacyPolicyButton, true);
            this.privacyPolicyButton.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x7L) != 0) {
    
            // The adapter compares the new text with the current text before setting it, which
            // keeps a write-back from onChange from looping into a fresh edit.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelStateText);
            // Example: when isLoading is true the submit button is GONE and the progress bar is
            // VISIBLE; when it is false they swap, so exactly one of the two is shown.
            this.mboundView3.setVisibility(((viewModelStateIsLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            this.mboundView4.setVisibility(((viewModelStateIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // The included bindings run after this binding's own updates, so the showLoading and
        // showError values set above are applied in the same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mboundView3
        if (sourceId == 1) {
            // The view model is read at click time, so a click made while none is set does
            // nothing.
            ir.pririvik.auth.presentation.sendOtp.SendOtpViewModel viewModel = mViewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {


                viewModel.onEvent(SendOtpUserEvent.Submit.INSTANCE);
            }
        }
        // mboundView5
        else if (sourceId == 2) {
            ir.pririvik.auth.presentation.sendOtp.SendOtpViewModel viewModel = mViewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {


                viewModel.onEvent(SendOtpUserEvent.NavigateToPasswordLogin.INSTANCE);
            }
        }
        // privacyPolicyButton
        else if (sourceId == 3) {
            ir.pririvik.auth.presentation.sendOtp.SendOtpViewModel viewModel = mViewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {


                viewModel.onEvent(SendOtpUserEvent.NavigateToPrivacyPolicy.INSTANCE);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
