/*
 * Drives the my_pririvik screen from MyPririvikViewModel. Setting a view model, or an emission of
 * its state StateFlow, sets dirty bits and requests a rebind. The resulting executeBindings pass
 * reads the current MyPririvikState once and turns it into card visibilities, the version text,
 * and the loading message and flag of the included loading layout. All eleven card listeners call
 * one dispatcher, _internalCallbackOnClick, which turns the card's source id into a
 * MyPririvikEvent for the view model. After construction, every access to mDirtyFlags, the state
 * shared by the setters, the flow callback and the bind pass, happens under the instance lock.
 */
package ir.pririvik.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import ir.pririvik.presentation.BR;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;

import ir.pririvik.framework.ui.R;
import ir.pririvik.framework.ui.ViewBindingsKt;
import ir.pririvik.framework.ui.databinding.LoadingLayoutBinding;
import ir.pririvik.framework.ui.UiText;
import ir.pririvik.presentation.myPririvik.MyPririvikViewModel;
import ir.pririvik.presentation.myPririvik.MyPririvikEvent;

import unnamed.MyPririvikState;

/**
 * Implements the click Listener interface, so each card's OnClickListener calls back into this
 * binding with its own source id.
 */
public class MyPririvikFragmentBindingImpl extends MyPririvikFragmentBinding implements ir.pririvik.presentation.generated.callback.OnClickListener.Listener {

    /**
     * Fourteen slots are mapped in all; the root in slot 0 includes loading_layout, whose binding
     * lands in slot 13.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"loading_layout"},
            new int[] {13},
            new int[] {R.layout.loading_layout});
        // Null, so no views are collected by id alone; root, cards, version text and include all
        // come from the fourteen mapped slots.
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 means the state flow emitted, 0x2 a new view model was set, and 0x4 a full
     * invalidation, which is also the only trigger for attaching click listeners. The field starts
     * with every bit set, and the constructor's invalidateAll replaces that with 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final LoadingLayoutBinding loadingLayout;
    @Nullable
    private final View.OnClickListener accountDetailsClickCallback;
    @Nullable
    private final View.OnClickListener helpClickCallback;
    @Nullable
    private final View.OnClickListener teacherRegisterClickCallback;
    @Nullable
    private final View.OnClickListener privacyPolicyClickCallback;
    @Nullable
    private final View.OnClickListener changePasswordClickCallback;
    @Nullable
    private final View.OnClickListener logoutClickCallback;
    @Nullable
    private final View.OnClickListener bugReportClickCallback;
    @Nullable
    private final View.OnClickListener checkForUpdateClickCallback;
    @Nullable
    private final View.OnClickListener changeDefaultStorageClickCallback;
    @Nullable
    private final View.OnClickListener setPasswordClickCallback;
    @Nullable
    private final View.OnClickListener loginClickCallback;

    public MyPririvikFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a fourteen-slot array from the inflated root, and the private
        // constructor picks each view out of it by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MyPririvikFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, for the single observable tracked here: the view model's
        // state flow, as local field 0. Each card's slot equals the source id of its click
        // listener below; for example, set password is slot 3 and its listener has id 3.
        super(bindingComponent, root, 1
            , (MaterialCardView) bindings[1]
            , (MaterialCardView) bindings[9]
            , (MaterialCardView) bindings[5]
            , (MaterialCardView) bindings[2]
            , (MaterialCardView) bindings[7]
            , (MaterialCardView) bindings[8]
            , (MaterialCardView) bindings[11]
            , (MaterialCardView) bindings[10]
            , (MaterialCardView) bindings[4]
            , (MaterialCardView) bindings[3]
            , (MaterialCardView) bindings[6]
            , (TextView) bindings[12]
            );
        // Clears the tags that mapBindings used to locate each view.
        this.accountDetailsBtnCard.setTag(null);
        this.bugReportBtnCard.setTag(null);
        this.changeDefaultStorageBtnCard.setTag(null);
        this.changePasswordBtnCard.setTag(null);
        this.checkForUpdateBtnCard.setTag(null);
        this.helpBtnCard.setTag(null);
        this.loginBtnCard.setTag(null);
        this.logoutBtnCard.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 13 is filled because of the include declared in sIncludes. setContainedBinding
        // registers that binding as a child of this one.
        this.loadingLayout = (LoadingLayoutBinding) bindings[13];
        setContainedBinding(this.loadingLayout);
        this.privacyPolicyBtnCard.setTag(null);
        this.setPasswordBtnCard.setTag(null);
        this.teacherRegisterBtnCard.setTag(null);
        this.versionText.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding from that view
        // finds it.
        setRootTag(root);
        // listeners
        this.loginClickCallback = new ir.pririvik.presentation.generated.callback.OnClickListener(this, 11);
        // Each listener carries the source id that _internalCallbackOnClick switches on.
        this.helpClickCallback = new ir.pririvik.presentation.generated.callback.OnClickListener(this, 8);
        this.teacherRegisterClickCallback = new ir.pririvik.presentation.generated.callback.OnClickListener(this, 6);
        this.privacyPolicyClickCallback = new ir.pririvik.presentation.generated.callback.OnClickListener(this, 4);
        this.changePasswordClickCallback = new ir.pririvik.presentation.generated.callback.OnClickListener(this, 2);
        this.logoutClickCallback = new ir.pririvik.presentation.generated.callback.OnClickListener(this, 10);
        this.bugReportClickCallback = new ir.pririvik.presentation.generated.callback.OnClickListener(this, 9);
        this.checkForUpdateClickCallback = new ir.pririvik.presentation.generated.callback.OnClickListener(this, 7);
        this.changeDefaultStorageClickCallback = new ir.pririvik.presentation.generated.callback.OnClickListener(this, 5);
        this.setPasswordClickCallback = new ir.pririvik.presentation.generated.callback.OnClickListener(this, 3);
        this.accountDetailsClickCallback = new ir.pririvik.presentation.generated.callback.OnClickListener(this, 1);
        // Leaves 0x4 set, so the first executeBindings attaches the listeners and reads the state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 alone is enough because every state branch in
                // executeBindings tests the mask 0x7, which contains it.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so hasPendingBindings stays true until it has
        // also run.
        loadingLayout.invalidateAll();
        // Schedules executeBindings for later instead of binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending bindings exist if either this binding's own flags or the included layout's
            // binding has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here. Any other id returns false and changes
        // nothing, while a value that is not a MyPririvikViewModel fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((MyPririvikViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyPririvikViewModel ViewModel) {
        // The field is written before the dirty bit, so the pass the bit triggers reads the new
        // view model. Registration on its state flow happens in that pass, not here.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its @Bindable viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included layout so its observables follow the same
        // lifecycle.
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the state flow registered in executeBindings; no other id is tracked,
        // and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((kotlinx.coroutines.flow.StateFlow<MyPririvikState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow<MyPririvikState> ViewModelState, int fieldId) {
        // Only whole-object notifications count. Returning true reports the binding as dirty, so a
        // rebind follows.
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
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyPririvikViewModel viewModel = mViewModel;
        // Any of the three low bits (emission, new view model, full invalidation) means the state
        // has to be read again.
        long stateDirtyFlags = dirtyFlags & 0x7L;
        MyPririvikState viewModelStateGetValue = null;
        int setPasswordVisibility = View.GONE;
        int changePasswordVisibility = View.VISIBLE;
        boolean viewModelState_IsLoggedIn;
        UiText viewModelState_LoadingMessage;
        UiText viewModelState_VersionText;
        int loggedInVisibility;
        int loggedOutVisibility;
        boolean viewModelState_IsLoading;

        if (stateDirtyFlags != 0) {
            kotlinx.coroutines.flow.StateFlow<MyPririvikState> viewModelState;
            if (viewModel != null) {
                viewModelState = viewModel.getState();
            } else {
                viewModelState = null;
            }
            // Registers local field 0 on the current view model's flow, replacing any earlier
            // registration; with no view model it passes null, dropping the registration.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);
            if (viewModelState != null) {
                viewModelStateGetValue = viewModelState.getValue();
            } else {
                viewModelStateGetValue = null;
            }
            // A null view model or a null state value is treated as logged out and not loading,
            // with no texts.
            if (viewModelStateGetValue != null) {
                viewModelState_IsLoading = viewModelStateGetValue.isLoading();
                viewModelState_IsLoggedIn = viewModelStateGetValue.isLoggedIn();
                viewModelState_LoadingMessage = viewModelStateGetValue.getLoadingMessage();
                viewModelState_VersionText = viewModelStateGetValue.getVersionText();
            } else {
                viewModelState_LoadingMessage = null;
                viewModelState_VersionText = null;
                viewModelState_IsLoading = false;
                viewModelState_IsLoggedIn = false;
            }
            if (stateDirtyFlags != 0) {
                // These are branch bits for this pass only, since mDirtyFlags was cleared above. A
                // logged-in user gets 0x5050, which contains 0x10 and 0x40; a logged-out user gets
                // 0x2828, which contains neither. So the password branch below runs only after a
                // logged-in read.
                dirtyFlags |= viewModelState_IsLoggedIn ? 0x5050L : 0x2828L;
            }
            loggedInVisibility = viewModelState_IsLoggedIn ? View.VISIBLE : View.GONE;
            loggedOutVisibility = viewModelState_IsLoggedIn ? View.GONE : View.VISIBLE;
        } else {
            viewModelState_LoadingMessage = null;
            viewModelState_VersionText = null;
            viewModelState_IsLoading = false;
            // With no state-related bit set these defaults are never applied, because the view
            // updates below are gated on the same mask.
            loggedInVisibility = View.VISIBLE;
            viewModelState_IsLoggedIn = false;
            loggedOutVisibility = View.VISIBLE;
        }
        int changePasswordIfLoggedInVisibility;
        int setPasswordIfLoggedInVisibility;
        // 0x50 is 0x10 | 0x40, present only when the user was read as logged in.
        if ((dirtyFlags & 0x50L) != 0) {
            boolean viewModelState_HasPassword;
            if (viewModelStateGetValue != null) {
                viewModelState_HasPassword = viewModelStateGetValue.getHasPassword();
            } else {
                viewModelState_HasPassword = false;
            }
            if ((dirtyFlags & 0x10L) != 0) {
                dirtyFlags |= viewModelState_HasPassword ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x40L) != 0) {
                dirtyFlags |= viewModelState_HasPassword ? 0x400L : 0x200L;
            }
            // For example, logged in with a password gives changePassword VISIBLE (0x10 set and
            // hasPassword true) and setPassword GONE; logged in without one gives the reverse.
            changePasswordIfLoggedInVisibility = (dirtyFlags & 0x10L) != 0 && !viewModelState_HasPassword ? View.GONE : View.VISIBLE;
            setPasswordIfLoggedInVisibility = (dirtyFlags & 0x40L) != 0 && viewModelState_HasPassword ? View.GONE : View.VISIBLE;
        } else {
            setPasswordIfLoggedInVisibility = View.VISIBLE;
            changePasswordIfLoggedInVisibility = View.VISIBLE;
        }
        // The branch bits never touch the three low bits, so this equals stateDirtyFlags.
        long stateDirtyFlagsAfterPassword = 0x7L & dirtyFlags;
        if (stateDirtyFlagsAfterPassword != 0) {
            // password cards only show for a logged-in user
            changePasswordVisibility = viewModelState_IsLoggedIn ? changePasswordIfLoggedInVisibility : View.GONE;
            // When logged out, setPasswordVisibility keeps its GONE default; with the line above,
            // a logged-out user sees neither password card.
            if (viewModelState_IsLoggedIn) {
                setPasswordVisibility = setPasswordIfLoggedInVisibility;
            }
        } else {
            setPasswordVisibility = View.VISIBLE;
        }
        // Only a full invalidation attaches listeners. The listener objects are final, so the
        // attachment after construction is enough.
        if ((dirtyFlags & 0x4L) != 0) {
            this.accountDetailsBtnCard.setOnClickListener(this.accountDetailsClickCallback);
            this.bugReportBtnCard.setOnClickListener(this.bugReportClickCallback);
            this.changeDefaultStorageBtnCard.setOnClickListener(this.changeDefaultStorageClickCallback);
            this.changePasswordBtnCard.setOnClickListener(this.changePasswordClickCallback);
            this.checkForUpdateBtnCard.setOnClickListener(this.checkForUpdateClickCallback);
            this.helpBtnCard.setOnClickListener(this.helpClickCallback);
            this.loginBtnCard.setOnClickListener(this.loginClickCallback);
            this.logoutBtnCard.setOnClickListener(this.logoutClickCallback);
            this.privacyPolicyBtnCard.setOnClickListener(this.privacyPolicyClickCallback);
            this.setPasswordBtnCard.setOnClickListener(this.setPasswordClickCallback);
            this.teacherRegisterBtnCard.setOnClickListener(this.teacherRegisterClickCallback);
        }
        if (stateDirtyFlagsAfterPassword != 0) {
            // For example, logged in gives account details and logout VISIBLE and login GONE;
            // logged out gives the reverse.
            this.accountDetailsBtnCard.setVisibility(loggedInVisibility);
            this.changePasswordBtnCard.setVisibility(changePasswordVisibility);
            this.loginBtnCard.setVisibility(loggedOutVisibility);
            this.logoutBtnCard.setVisibility(loggedInVisibility);
            // These two set variables of the included layout, which executeBindingsOn below then
            // applies.
            this.loadingLayout.setLoadingMessage(viewModelState_LoadingMessage);
            this.loadingLayout.setShowLoading(viewModelState_IsLoading);
            this.setPasswordBtnCard.setVisibility(setPasswordVisibility);
            // Receives null when there is no state to read.
            ViewBindingsKt.bindTextIfPresent(this.versionText, viewModelState_VersionText);
        }
        // Runs the included binding's pending work in the same pass, after its variables were set
        // above.
        executeBindingsOn(loadingLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Set-password card, slot 3, sends Close.
            case 3: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                MyPririvikViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEvent(MyPririvikEvent.Close.INSTANCE);
                }
                break;
            }
            // Login card, slot 11, sends Back.
            case 11: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull3 = false;
                MyPririvikViewModel viewModel3 = mViewModel;

                viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull3) {
                    viewModel3.onEvent(MyPririvikEvent.Back.INSTANCE);
                }
                break;
            }
            // Check-for-update card, slot 7, sends Dismiss.
            case 7: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull4 = false;
                MyPririvikViewModel viewModel4 = mViewModel;

                viewModelJavaLangObjectNull4 = (viewModel4) != (null);
                if (viewModelJavaLangObjectNull4) {
                    viewModel4.onEvent(MyPririvikEvent.Dismiss.INSTANCE);
                }
                break;
            }
            // Account-details card, slot 1, sends Load.
            case 1: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                MyPririvikViewModel viewModel1 = mViewModel;

                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel1.onEvent(MyPririvikEvent.Load.INSTANCE);
                }
                break;
            }
            // Change-password card, slot 2, sends Retry.
            case 2: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull6 = false;
                MyPririvikViewModel viewModel6 = mViewModel;

                viewModelJavaLangObjectNull6 = (viewModel6) != (null);
                if (viewModelJavaLangObjectNull6) {
                    viewModel6.onEvent(MyPririvikEvent.Retry.INSTANCE);
                }
                break;
            }
            // Teacher-register card, slot 6, sends Reset.
            case 6: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull5 = false;
                MyPririvikViewModel viewModel5 = mViewModel;

                viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull5) {
                    viewModel5.onEvent(MyPririvikEvent.Reset.INSTANCE);
                }
                break;
            }
            // Help card, slot 8, sends Submit.
            case 8: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull7 = false;
                MyPririvikViewModel viewModel7 = mViewModel;

                viewModelJavaLangObjectNull7 = (viewModel7) != (null);
                if (viewModelJavaLangObjectNull7) {
                    viewModel7.onEvent(MyPririvikEvent.Submit.INSTANCE);
                }
                break;
            }
            // Privacy-policy card, slot 4, sends Clear.
            case 4: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull8 = false;
                MyPririvikViewModel viewModel8 = mViewModel;

                viewModelJavaLangObjectNull8 = (viewModel8) != (null);
                if (viewModelJavaLangObjectNull8) {
                    viewModel8.onEvent(MyPririvikEvent.Clear.INSTANCE);
                }
                break;
            }
            // Logout card, slot 10, sends Open.
            case 10: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull9 = false;
                MyPririvikViewModel viewModel9 = mViewModel;

                viewModelJavaLangObjectNull9 = (viewModel9) != (null);
                if (viewModelJavaLangObjectNull9) {
                    viewModel9.onEvent(MyPririvikEvent.Open.INSTANCE);
                }
                break;
            }
            // Change-default-storage card, slot 5, sends Refresh.
            case 5: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull2 = false;
                MyPririvikViewModel viewModel2 = mViewModel;

                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel2.onEvent(MyPririvikEvent.Refresh.INSTANCE);
                }
                break;
            }
            // Bug-report card, slot 9, sends Initial.
            case 9: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull10 = false;
                MyPririvikViewModel viewModel10 = mViewModel;

                viewModelJavaLangObjectNull10 = (viewModel10) != (null);
                if (viewModelJavaLangObjectNull10) {
                    viewModel10.onEvent(MyPririvikEvent.Initial.INSTANCE);
                }
                break;
            }
        }
    }
}
