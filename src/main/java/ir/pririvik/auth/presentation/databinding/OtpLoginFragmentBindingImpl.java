/*
 * Binds the OTP login screen to an OtpLoginViewModel. It observes the view model's
 * StateFlow<OtpLoginState> and recomputes every dependent view when the state, the view model or
 * the whole binding becomes dirty. The dirty state is kept as bits in mDirtyFlags, which is shared
 * under synchronized(this) by the setters, by onFieldChange and by executeBindings.
 * executeBindings takes a snapshot of the flags, derives the text, visibility and enabled values,
 * and applies them. Clicks on the three buttons reach _internalCallbackOnClick as OtpLoginEvent
 * values. Edits in the code field flow back into the state through an inverse-binding listener.
 * Two included layouts, loading and error, are bound alongside and kept hidden.
 */
package ir.pririvik.auth.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.pririvik.auth.presentation.otpLogin.OtpLoginEvent;
import ir.pririvik.auth.presentation.otpLogin.OtpLoginViewModel;
import ir.pririvik.framework.ui.R;
import ir.pririvik.framework.ui.databinding.ErrorLayoutBinding;
import ir.pririvik.framework.ui.databinding.LoadingLayoutBinding;

import ir.pririvik.auth.presentation.BR;
import ir.pririvik.auth.presentation.generated.callback.OnClickListener;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.NumberFormatter;
import unnamed.OtpLoginState;

public class OtpLoginFragmentBindingImpl extends OtpLoginFragmentBinding implements OnClickListener.Listener {

    /**
     * Slot 0, the root, hosts two included layouts whose bindings land in slots 7 and 8. The
     * number 14 is the total slot count that is also passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"loading_layout", "error_layout"},
            new int[] {7, 8},
            new int[] { R.layout.loading_layout,
                R.layout.error_layout});
        // Views that have an id but no expression go into slots 9 to 13, so that the constructor
        // can pass them to the abstract base.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ir.pririvik.auth.presentation.R.id.animationView, 9);
        sViewsWithIds.put(ir.pririvik.auth.presentation.R.id.login_layout, 10);
        sViewsWithIds.put(ir.pririvik.auth.presentation.R.id.loginLogoType, 11);
        sViewsWithIds.put(ir.pririvik.auth.presentation.R.id.otpLoginFormLayout, 12);
        sViewsWithIds.put(ir.pririvik.auth.presentation.R.id.otp_login_otp_edit_text, 13);
    }
    // views
    @Nullable
    private final LoadingLayoutBinding mboundView0;
    @Nullable
    private final ErrorLayoutBinding mboundView01;
    // variables
    private androidx.databinding.InverseBindingListener otpLoginOtpCodeInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the parsed input back into viewModel.state.value's otp code
            String otpLoginOtpCodeInputandroidTextAttrValue = TextViewBindingAdapter.getTextString(otpLoginOtpCodeInput);
            // The view model is read at each text change, so text typed while no view model, state
            // or state value exists is not written anywhere.
            OtpLoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                StateFlow<OtpLoginState> viewModelState = viewModel.getState();
                if (viewModelState != null) {
                    OtpLoginState viewModelStateValue = viewModelState.getValue();
                    if (viewModelStateValue != null) {
                        NumberFormatter.parse(otpLoginOtpCodeInputandroidTextAttrValue);
                        viewModelStateValue.setOtpCode(NumberFormatter.parse(otpLoginOtpCodeInputandroidTextAttrValue));
                    }
                }
            }
        }
    };
    // callback impls
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    // dirty flag
    private long mDirtyFlags = -1L;
    public OtpLoginFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills the 14 slots using the include and id tables
        // above, before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private OtpLoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views. setRootTag then ties the root
        // to this binding.
        this.changeNumberButton.setTag(null);
        this.loginParentLayout.setTag(null);
        this.mboundView0 = (LoadingLayoutBinding) bindings[7];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (ErrorLayoutBinding) bindings[8];
        setContainedBinding(this.mboundView01);
        this.otpLoginButton.setTag(null);
        this.otpLoginOtpCodeInput.setTag(null);
        this.otpLoginProgress.setTag(null);
        this.otpSentMessage.setTag(null);
        this.resendCodeButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 2);
        // Runs last, because the first bind reads every field and callback assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR. A full invalidate already covers the state and view
                // model work through the 0x7 mask.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Included bindings keep their own dirty flags, so they are checked after this binding's
        // flags.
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
        // viewModel is the only variable handled here. Any other id returns false, so the caller
        // knows it was not accepted.
        if (BR.viewModel == variableId) {
            setViewModel((OtpLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OtpLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings read the new view model's state flow and
            // register observation on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included bindings observe with the same owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the state flow registered in executeBindings. Returning true reports
        // that the change made this binding dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((StateFlow<OtpLoginState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(StateFlow<OtpLoginState> ViewModelState, int fieldId) {
        // Only a whole-value change (_all) marks the state dirty through bit 0x1.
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
        long dirtyFlags;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. A change that arrives
            // during the bind then sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OtpLoginViewModel viewModel = mViewModel;
        long stateDirtyFlags = dirtyFlags & 0x7L;
        boolean resendButtonEnabled = false;
        boolean loading;
        int countDownTimer;
        String otpSentMessageText;
        int loginButtonVisibility;
        int progressVisibility;
        String otpCodeText;
        boolean countingDown;
        if (stateDirtyFlags != 0) {
            // read viewModel.state
            StateFlow<OtpLoginState> viewModelState;
            if (viewModel != null) {
                viewModelState = viewModel.getState();
            } else {
                viewModelState = null;
            }
            // Points slot 0 at the current flow, or at none when it is null, so onFieldChange
            // hears this view model's state.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);
            // read viewModel.state.value
            OtpLoginState viewModelStateValue;
            if (viewModelState != null) {
                viewModelStateValue = viewModelState.getValue();
            } else {
                viewModelStateValue = null;
            }
            String phoneNumber;
            Integer otpCode;
            if (viewModelStateValue != null) {
                phoneNumber = viewModelStateValue.getPhoneNumber();
                loading = viewModelStateValue.isLoading();
                otpCode = viewModelStateValue.getOtpCode();
                countDownTimer = viewModelStateValue.getCountDownTimer();
            } else {
                // With no state value, the views fall back to not loading, no countdown and no
                // phone number or code.
                countDownTimer = 0;
                loading = false;
                phoneNumber = null;
                otpCode = null;
            }
            if (stateDirtyFlags != 0) {
                // These branch bits record which side was taken. Of them, only 0x10 (countdown
                // running) is read later in this method.
                dirtyFlags |= loading ? 0x140L : 0xa0L;
            }
            otpSentMessageText = otpSentMessage.getResources().getString(ir.pririvik.auth.presentation.R.string.otp_code_sent_message, phoneNumber);
            // the login button is hidden while the progress bar shows
            loginButtonVisibility = loading ? View.GONE : View.VISIBLE;
            progressVisibility = loading ? View.VISIBLE : View.GONE;
            otpCodeText = NumberFormatter.format(otpCode);
            // Example: a countDownTimer of 30 gives countingDown true and bit 0x10. A value of 0
            // gives bit 0x8 and no countdown text.
            countingDown = countDownTimer > 0;
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= countingDown ? 0x410L : 0x208L;
            }
        } else {
            // These defaults are never applied, because every setter that uses them needs a bit in
            // 0x7.
            countDownTimer = 0;
            loginButtonVisibility = 0;
            loading = false;
            progressVisibility = 0;
            countingDown = false;
            otpSentMessageText = null;
            otpCodeText = null;
        }
        long resendDirtyFlags = dirtyFlags & 0x7L;
        if (resendDirtyFlags != 0) {
            // resending is blocked while loading or while the countdown runs
            boolean resendBlocked = loading || countingDown;
            if (resendDirtyFlags != 0) {
                dirtyFlags |= resendBlocked ? 0x1000L : 0x800L;
            }
            // Example: loading false with a countDownTimer of 0 leaves resend enabled. Either
            // loading or a positive timer disables it.
            resendButtonEnabled = !resendBlocked;
        }
        // With bit 0x10 set, the text is the countdown string formatted with countDownTimer, for
        // example 30. Otherwise the default resend text is picked below.
        String resendButtonText = (dirtyFlags & 0x10L) != 0
                ? resendCodeButton.getResources().getString(ir.pririvik.auth.presentation.R.string.resend_otp_countdown_message, countDownTimer)
                : null;
        long bindingDirtyFlags = dirtyFlags & 0x7L;
        if (bindingDirtyFlags != 0) {
            if (!countingDown) {
                resendButtonText = resendCodeButton.getResources().getString(ir.pririvik.auth.presentation.R.string.resend_code_btn_text);
            }
        } else {
            // Without a state-related bit the text goes unused, since the setters below are
            // skipped.
            resendButtonText = null;
        }
        // Bit 0x4 comes from invalidateAll, so the listeners, the text watcher and the hidden
        // flags of the included layouts are set once per full invalidate, not on every state
        // change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.changeNumberButton.setOnClickListener(mCallback6);
            // The included loading and error layouts stay hidden. Loading is shown by
            // otpLoginProgress instead.
            this.mboundView0.setShowLoading(Boolean.FALSE);
            this.mboundView01.setShowError(Boolean.FALSE);
            this.otpLoginButton.setOnClickListener(mCallback4);
            // Attaching the inverse listener makes the code field two-way: edits flow back through
            // otpLoginOtpCodeInputandroidTextAttrChanged.
            TextViewBindingAdapter.setTextWatcher(this.otpLoginOtpCodeInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, otpLoginOtpCodeInputandroidTextAttrChanged);
            this.resendCodeButton.setOnClickListener(mCallback5);
        }
        if (bindingDirtyFlags != 0) {
            this.otpLoginButton.setVisibility(loginButtonVisibility);
            // TextViewBindingAdapter.setText leaves the field alone when its text already matches,
            // so writing the state back after an edit does not replace the user's text.
            TextViewBindingAdapter.setText(this.otpLoginOtpCodeInput, otpCodeText);
            this.otpLoginProgress.setVisibility(progressVisibility);
            TextViewBindingAdapter.setText(this.otpSentMessage, otpSentMessageText);
            this.resendCodeButton.setEnabled(resendButtonEnabled);
            TextViewBindingAdapter.setText(this.resendCodeButton, resendButtonText);
        }
        // The included bindings apply their own pending values after this binding's setters.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor: 1 for the login
        // button, 2 for resend and 3 for change number. Each case sends one event to the current
        // view model and does nothing when it is null.
        switch(sourceId) {
            case 1: {
                OtpLoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onEvent(OtpLoginEvent.Verified.INSTANCE);
                }
                break;
            }
            case 2: {
                OtpLoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onEvent(OtpLoginEvent.Resent.INSTANCE);
                }
                break;
            }
            case 3: {
                OtpLoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onEvent(OtpLoginEvent.Dismissed.INSTANCE);
                }
                break;
            }
        }
    }
}
