/*
 * Binds the password-login screen to PasswordLoginViewModel in both directions. executeBindings
 * reads the LoginState held in the view model's StateFlow, pushes the phone number and password
 * into the two edit texts, and switches the login button and progress bar on isLoading. Two
 * InverseBindingListener instances write user edits back into the current LoginState. Three click
 * callbacks lead to _internalCallbackOnClick, which turns each source id into a LoginEvent for the
 * view model. mDirtyFlags, guarded by synchronizing on this, links these paths: setters and the
 * flow observer OR bits into it, and executeBindings takes it and resets it to zero before
 * reading.
 */
package ir.pririvik.auth.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.pririvik.auth.presentation.passwordLogin.PasswordLoginViewModel;

import ir.pririvik.auth.presentation.BR;
import ir.pririvik.auth.presentation.generated.callback.OnClickListener;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.LoginState;

/**
 * Implementing the listener lets each OnClickListener built in the constructor call back into
 * _internalCallbackOnClick with its own id.
 */
public class PasswordLoginFragmentBindingImpl extends PasswordLoginFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 16 binding slots; the two included layouts hang under root slot 0 and fill
        // slots 7 and 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"loading_layout", "error_layout"},
            new int[] {7, 8},
            new int[] {ir.pririvik.framework.ui.R.layout.loading_layout, ir.pririvik.framework.ui.R.layout.error_layout});
        // Views that have ids but no expressions, mapped to slots 9 to 15 so mapBindings places
        // them where the constructor reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ir.pririvik.auth.presentation.R.id.animationView, 9);
        sViewsWithIds.put(ir.pririvik.auth.presentation.R.id.login_layout, 10);
        sViewsWithIds.put(ir.pririvik.auth.presentation.R.id.loginLogoType, 11);
        sViewsWithIds.put(ir.pririvik.auth.presentation.R.id.passwordLoginFormLayout, 12);
        sViewsWithIds.put(ir.pririvik.auth.presentation.R.id.splash_slogan_text_2, 13);
        sViewsWithIds.put(ir.pririvik.auth.presentation.R.id.password_login_phone_number_edit_text, 14);
        sViewsWithIds.put(ir.pririvik.auth.presentation.R.id.password_login_password_edit_text_layout, 15);
    }
    // views
    @Nullable
    private final ir.pririvik.framework.ui.databinding.LoadingLayoutBinding mboundView0;
    /**
     * The included error layout's binding; like the loading binding, it is invalidated, given the
     * lifecycle owner and rebound together with this one.
     */
    @Nullable
    private final ir.pririvik.framework.ui.databinding.ErrorLayoutBinding mboundView01;
    /**
     * The phone number edit text in slot 1; it is reached only through this private field.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change in the phone field. It mutates the LoginState already held by
        // the flow rather than setting a new value, so the flow emits nothing and no rebind
        // follows.
        @Override
        public void onChange() {
            // Inverse of viewModel.state.value.phoneNumber
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // The view model is read at call time, so edits made before setViewModel, or while the
            // state is null, are dropped.
            PasswordLoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                StateFlow<LoginState> viewModelState = viewModel.getState();
                if (viewModelState != null) {
                    LoginState viewModelStateValue = viewModelState.getValue();
                    if (viewModelStateValue != null) {
                        viewModelStateValue.setPhoneNumber(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same path as the phone listener, but stores the password field's text through setPassword.
     */
    private InverseBindingListener passwordLoginPasswordEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.state.value.password
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordLoginPasswordEditText);
            PasswordLoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                StateFlow<LoginState> viewModelState = viewModel.getState();
                if (viewModelState != null) {
                    LoginState viewModelStateValue = viewModelState.getValue();
                    if (viewModelStateValue != null) {
                        viewModelStateValue.setPassword(callbackArg_0);
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and fills a 16-element array by slot, using the layout's
     * tags, sIncludes and sViewsWithIds.
     */
    public PasswordLoginFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PasswordLoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor; slot 0 is the root
        // CoordinatorLayout, and the count of 1 is the single observed field, the StateFlow in
        // slot 0.
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags the layout used to locate bound views, leaving those tags free for other
        // use.
        this.loginParentLayout.setTag(null);
        this.mboundView0 = (ir.pririvik.framework.ui.databinding.LoadingLayoutBinding) bindings[7];
        // Registers the included loading binding as a child of this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (ir.pririvik.framework.ui.databinding.ErrorLayoutBinding) bindings[8];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.passwordLoginButton.setTag(null);
        this.passwordLoginPasswordEditText.setTag(null);
        this.passwordLoginProgress.setTag(null);
        this.privacyPolicyButton.setTag(null);
        this.switchToOtpLoginButton.setTag(null);
        // Stores this binding on the root view, so a later lookup on that view finds it.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Flags the first pass so that it installs the listeners and the included-layout defaults,
        // and schedules it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, which discards the all-ones initial value; 0x4
                // alone still passes the 0x7 test in executeBindings, so the state is read on this
                // pass as well.
                mDirtyFlags = 0x4L;
        }
        // The included bindings are invalidated too, so executeBindingsOn rebinds them in the same
        // pass.
        mboundView0.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts if this binding or either included binding still has dirty
            // flags.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false so the caller knows
        // nothing was set.
        if (BR.viewModel == variableId) {
            setViewModel((ir.pririvik.auth.presentation.passwordLogin.PasswordLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.pririvik.auth.presentation.passwordLogin.PasswordLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing keeps bits already pending, such as 0x4 from construction.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property observers of the @Bindable field before the rebind runs.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to the included bindings too; the StateFlow registered in executeBindings
        // depends on a lifecycle owner to be collected.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one passed to updateStateFlowRegistration; no other slots exist, so any
        // other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((StateFlow<LoginState>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported for BR._all marks 0x1. Returning true asks for a rebind;
     * false ignores the event.
     */
    private boolean onChangeViewModelState(StateFlow<LoginState> ViewModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // 0x1 by itself passes the 0x7 mask, so the next pass rereads the state and updates
            // text and visibility.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means bits set during this pass
            // schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelGetStateIsLoadingVar = false;
        java.lang.String viewModelGetStatePasswordVar = null;
        java.lang.String viewModelGetStatePhoneNumberVar = null;
        int viewModelGetStateIsLoadingViewGONEViewVISIBLE = 0;
        StateFlow<LoginState> viewModelState = null;
        ir.pririvik.auth.presentation.passwordLogin.PasswordLoginViewModel viewModel = mViewModel;
        int viewModelGetStateIsLoadingPasswordLoginButtonAndroidVis = 0;
        LoginState viewModelGetStateValue = null;

        // Mask 0x7 covers the state, the view model and the initial pass; for example, after
        // setViewModel the flags are 0x2, and 0x2 & 0x7 is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // Called even when the flow is null, so slot 0 always follows the current view
                // model's flow and a null flow clears the previous registration.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelGetStateValue = viewModelState.getValue();
                }


                // A null state leaves both strings null and isLoading false.
                if (viewModelGetStateValue != null) {
                    // read viewModel.state.value.password
                    viewModelGetStatePasswordVar = viewModelGetStateValue.getPassword();
                    // read viewModel.state.value.phoneNumber
                    viewModelGetStatePhoneNumberVar = viewModelGetStateValue.getPhoneNumber();
                    // read viewModel.state.value.isLoading
                    viewModelGetStateIsLoadingVar = viewModelGetStateValue.isLoading();
                }
            // Worked case: isLoading true makes the progress bar VISIBLE and the login button GONE
            // below; false, including a null state or view model, gives the reverse.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelGetStateIsLoadingVar) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }


            // read viewModel.state.value.isLoading ? View.VISIBLE : View.GONE
            viewModelGetStateIsLoadingViewGONEViewVISIBLE = ((viewModelGetStateIsLoadingVar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModel.state.value.isLoading ? View.GONE : View.VISIBLE
            viewModelGetStateIsLoadingPasswordLoginButtonAndroidVis = ((viewModelGetStateIsLoadingVar) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only invalidateAll sets 0x4, so this one-time setup runs on the first pass and after
        // each full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            // Each full rebind therefore resets both included layouts to hidden.
            this.mboundView0.setShowLoading(false);
            this.mboundView01.setShowError(false);
            // The inverse listener is attached here, so each later text change in the phone field
            // reaches mboundView1androidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.passwordLoginButton.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordLoginPasswordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordLoginPasswordEditTextandroidTextAttrChanged);
            ir.pririvik.framework.ui.ViewBindingsKt.setStrikeThrough(this.privacyPolicyButton, true);
            this.privacyPolicyButton.setOnClickListener(mCallback1);
            this.switchToOtpLoginButton.setOnClickListener(mCallback2);
        }
        // TextViewBindingAdapter.setText returns early when the text is unchanged, so pushing
        // state back into a field the user just edited does not loop through the inverse listener.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelGetStatePhoneNumberVar);
            this.passwordLoginButton.setVisibility(viewModelGetStateIsLoadingPasswordLoginButtonAndroidVis);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordLoginPasswordEditText, viewModelGetStatePasswordVar);
            this.passwordLoginProgress.setVisibility(viewModelGetStateIsLoadingViewGONEViewVISIBLE);
        }
        // Runs the included bindings' pending work in the same pass, after this binding's own
        // views.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView01);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids match the constructor: 1 is the privacy policy button (ResetEvent), 2 the switch to
        // OTP button (DismissEvent) and 3 the login button (SubmitEvent).
        switch(sourceId) {
            case 1: {
                // viewModel?.onEvent(LoginEvent.ResetEvent)
                ir.pririvik.auth.presentation.passwordLogin.PasswordLoginViewModel viewModel = mViewModel;
                // A click before setViewModel, or after setting null, is ignored.
                if (viewModel != null) {
                    viewModel.onEvent(unnamed.LoginEvent.ResetEvent.INSTANCE);
                }
                break;
            }
            case 2: {
                // viewModel?.onEvent(LoginEvent.DismissEvent)
                ir.pririvik.auth.presentation.passwordLogin.PasswordLoginViewModel viewModel1 = mViewModel;
                // viewModel != null
                boolean viewModelControllerJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelControllerJavaLangObjectNull) {
                    viewModel1.onEvent(unnamed.LoginEvent.DismissEvent.INSTANCE);
                }
                break;
            }
            case 3: {
                // viewModel?.onEvent(LoginEvent.SubmitEvent)
                ir.pririvik.auth.presentation.passwordLogin.PasswordLoginViewModel viewModel2 = mViewModel;
                // viewModel != null
                boolean viewModelControllerJavaLangObjectNull = (viewModel2) != (null);
                if (viewModelControllerJavaLangObjectNull) {
                    viewModel2.onEvent(unnamed.LoginEvent.SubmitEvent.INSTANCE);
                }
                break;
            }
        }
    }
    // callbacks
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Built in the constructor and installed on the login button during the 0x4 pass.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial bindings and included layouts
        flag 3 (0x8L), flag 5 (0x20L): viewModel.state.value.isLoading is false
        flag 4 (0x10L), flag 6 (0x40L): viewModel.state.value.isLoading is true
    flag mapping end*/
}
