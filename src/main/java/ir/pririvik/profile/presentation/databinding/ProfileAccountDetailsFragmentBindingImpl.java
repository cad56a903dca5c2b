/*
 * Concrete binding for the profile account details screen that copies ProfileDetailsViewModel
 * state into the views and sends edits and clicks back. The view model's state StateFlow is
 * observed as local field 0. A flow change, a new view model or invalidateAll sets bits in
 * mDirtyFlags, and executeBindings later rereads the whole state chain to update the loading
 * layout, the four text fields and the save button and progress visibility. Two inverse listeners
 * write edits of the name and address fields back into the user model, and the save button's click
 * is sent to the view model as SaveProfile. The included loading and error bindings are
 * invalidated, given the lifecycle owner and executed along with this one.
 */
package ir.pririvik.profile.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;
import ir.pririvik.profile.presentation.BR;

import ir.pririvik.profile.presentation.profileDetails.ProfileDetailsViewModel;

import unnamed.ProfileDetailsState;

public class ProfileAccountDetailsFragmentBindingImpl extends ProfileAccountDetailsFragmentBinding implements ir.pririvik.profile.presentation.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots in total. Slot 0, the root, contains the loading and error
        // layouts, which land in slots 7 and 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"loading_layout", "error_layout"},
            new int[] {7, 8},
            new int[] {ir.pririvik.framework.ui.R.layout.loading_layout,
                ir.pririvik.framework.ui.R.layout.error_layout});
        // These views are found by id rather than by tag and go into slots 9 to 12. They are the
        // four TextInputLayouts passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.pririvik.profile.presentation.R.id.name_edit_text, 9);
        sViewsWithIds.put(ir.pririvik.profile.presentation.R.id.detail_phone_text, 10);
        sViewsWithIds.put(ir.pririvik.profile.presentation.R.id.detail_device_text, 11);
        sViewsWithIds.put(ir.pririvik.profile.presentation.R.id.address_edit_text, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @Nullable
    private final ir.pririvik.framework.ui.databinding.LoadingLayoutBinding mboundView01;
    @Nullable
    private final ir.pririvik.framework.ui.databinding.ErrorLayoutBinding mboundView02;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView4;
    /**
     * Created in the constructor with source id 1. It forwards clicks to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of the name field, once executeBindings has attached it as a
        // text watcher. It stores the text with setName on the current state's user. If the view
        // model, its state flow, the state value or the user is null, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.state.user.name
            //         is viewModel.state.user.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel.state.user
            ir.pririvik.profile.domain.model.UserModel viewModelStateUser = null;
            // viewModel.state.user != null
            boolean viewModelStateUserJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.state
            ProfileDetailsState viewModelState = null;
            // viewModel.state != null
            boolean viewModelStateJavaLangObjectNull = false;
            // viewModel.state()
            kotlinx.coroutines.flow.StateFlow<ProfileDetailsState> viewModelStateGetValue = null;
            // viewModel
            ProfileDetailsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStateGetValue = viewModel.getState();

                viewModelStateJavaLangObjectNull = (viewModelStateGetValue) != (null);
                if (viewModelStateJavaLangObjectNull) {




                    // The name is set on the user held by the current state value; no new value is
                    // assigned to the flow here.
                    viewModelState = viewModelStateGetValue.getValue();

                    viewModelStateUserJavaLangObjectNull = (viewModelState) != (null);
                    if (viewModelStateUserJavaLangObjectNull) {




                        viewModelStateUser = viewModelState.getUser();

                        viewModelStateUserJavaLangObjectNull = (viewModelStateUser) != (null);
                        if (viewModelStateUserJavaLangObjectNull) {




                            viewModelStateUser.setName(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Does the same write-back for the address field through setAddress. The phone and device
     * fields have no such listener, so their edits never reach the model.
     */
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.state.user.address
            //         is viewModel.state.user.setAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel.state.user
            ir.pririvik.profile.domain.model.UserModel viewModelStateUser = null;
            // viewModel.state.user != null
            boolean viewModelStateUserJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.state
            ProfileDetailsState viewModelState = null;
            // viewModel.state != null
            boolean viewModelStateJavaLangObjectNull = false;
            // viewModel.state()
            kotlinx.coroutines.flow.StateFlow<ProfileDetailsState> viewModelStateGetValue = null;
            // viewModel
            ProfileDetailsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStateGetValue = viewModel.getState();

                viewModelStateJavaLangObjectNull = (viewModelStateGetValue) != (null);
                if (viewModelStateJavaLangObjectNull) {




                    viewModelState = viewModelStateGetValue.getValue();

                    viewModelStateUserJavaLangObjectNull = (viewModelState) != (null);
                    if (viewModelStateUserJavaLangObjectNull) {




                        viewModelStateUser = viewModelState.getUser();

                        viewModelStateUserJavaLangObjectNull = (viewModelStateUser) != (null);
                        if (viewModelStateUserJavaLangObjectNull) {




                            viewModelStateUser.setAddress(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Bit 0x1 means the state flow reported a change, 0x2 means a new view model was set and 0x4
     * means invalidateAll was called. The field starts at -1, all bits set, until the
     * constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ProfileAccountDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 13-slot array from the layout tags,
        // sIncludes and sViewsWithIds. The private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ProfileAccountDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields, the state flow at id 0. Slots 12 down to 9 feed
        // the address, device, phone and name layouts in that order, matching sViewsWithIds.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag each bound view carried once mapBindings has located it. setRootTag then
        // ties the root view to this binding.
        this.mboundView0.setTag(null);
        this.mboundView01 = (ir.pririvik.framework.ui.databinding.LoadingLayoutBinding) bindings[7];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (ir.pririvik.framework.ui.databinding.ErrorLayoutBinding) bindings[8];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.saveProfileDetailsButton.setTag(null);
        this.saveProfileDetailsProgress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ir.pririvik.profile.presentation.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. mCallback5 must exist before this, because the 0x4 pass
        // attaches it to the save button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than ORing it in. That single bit still selects both the
                // state block (mask 0x7) and the one-time listener block (mask 0x4) in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The included bindings are invalidated too, so the next pass rebinds them fully.
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding's flags are non-zero or either included binding
        // still has pending bindings.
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
        // Only the viewModel variable is known here. Any other id returns false and the value is
        // ignored.
        if (BR.viewModel == variableId) {
            setViewModel((ProfileDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProfileDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the whole state chain for rereading. notifyPropertyChanged then informs
            // observers of the viewModel property before the rebind is requested.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layouts get the same owner, so their observers follow the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the StateFlow registered in executeBindings. No other ids are tracked.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((kotlinx.coroutines.flow.StateFlow<ProfileDetailsState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow<ProfileDetailsState> ViewModelState, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Other field ids return false and
        // leave the flags unchanged.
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
        // The flags are read and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        ProfileDetailsViewModel viewModel = mViewModel;
        // viewModel.state.user
        ir.pririvik.profile.domain.model.UserModel viewModelStateUser = null;
        // viewModel.state()
        kotlinx.coroutines.flow.StateFlow<ProfileDetailsState> viewModelStateGetValue = null;
        // viewModel.state
        ProfileDetailsState viewModelState = null;
        // viewModel.state.showLoading
        boolean viewModelStateShowLoading = false;
        // viewModel.state.user.deviceName
        java.lang.String viewModelStateUserDeviceName = null;
        // viewModel.state.loadingMessage
        ir.pririvik.framework.ui.UiText viewModelStateLoadingMessage = null;
        // viewModel.state.user.name
        java.lang.String viewModelStateUserName = null;
        // viewModel.state.isSaveEnabled
        boolean viewModelStateIsSaveEnabled = false;
        // viewModel.state.user.address
        java.lang.String viewModelStateUserAddress = null;
        // viewModel.state.user.phoneNumber
        java.lang.String viewModelStateUserPhoneNumber = null;
        int saveProfileDetailsProgressAndroidVisibilityViewVISIBLEViewGONE = 0;
        int viewModelStateJavaLangObjectNullViewModelStateIsSaveEnabledSaveProfileDetailsButtonAndroidVisibilityViewVISIBLEViewGONE = 0;

        // Any of the three dirty bits rereads the whole chain viewModel, state flow, state value,
        // user. A null link leaves every later value at false or null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.state()
                    viewModelStateGetValue = viewModel.getState();
                }

            // Observation of field 0 is updated on every pass to the current flow, which is null
            // when there is no view model, so a new view model's flow replaces the old one.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelStateGetValue);


            if (viewModelStateGetValue != null) {
                // read viewModel.state
                viewModelState = viewModelStateGetValue.getValue();
            }


            // The loading flag, the loading message, isSaving() and the user are all read from one
            // state value, so a single pass never mixes two states.
            if (viewModelState != null) {
                // read viewModel.state.showLoading
                viewModelStateShowLoading = viewModelState.isLoading();
                // read viewModel.state.loadingMessage
                viewModelStateLoadingMessage = viewModelState.getLoadingMessage();
                // read viewModel.state.isSaveEnabled
                viewModelStateIsSaveEnabled = viewModelState.isSaving();
                // read viewModel.state.user
                viewModelStateUser = viewModelState.getUser();
            }

            // Below, isSaving() true hides the save button (GONE) and shows the progress bar
            // (VISIBLE). False does the reverse, and so does a missing state, since the flag then
            // stays false.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelStateIsSaveEnabled) {
                    dirtyFlags |= 0x50L;
                }
                else {
                    dirtyFlags |= 0x28L;
                }
            }
            // read viewModel.state.isSaveEnabled ? View.GONE : View.VISIBLE
            viewModelStateJavaLangObjectNullViewModelStateIsSaveEnabledSaveProfileDetailsButtonAndroidVisibilityViewVISIBLEViewGONE = ((viewModelStateIsSaveEnabled) ? (View.GONE) : (View.VISIBLE));
            // read viewModel.state.isSaveEnabled ? View.VISIBLE : View.GONE
            saveProfileDetailsProgressAndroidVisibilityViewVISIBLEViewGONE = ((viewModelStateIsSaveEnabled) ? (View.VISIBLE) : (View.GONE));

            // A null user leaves all four strings null, and the setText calls below then clear the
            // fields.
            if (viewModelStateUser != null) {
                // read viewModel.state.user.name
                viewModelStateUserName = viewModelStateUser.getName();
                // read viewModel.state.user.deviceName
                viewModelStateUserDeviceName = viewModelStateUser.getDeviceName();
                // read viewModel.state.user.phoneNumber
                viewModelStateUserPhoneNumber = viewModelStateUser.getPhoneNumber();
                // read viewModel.state.user.address
                viewModelStateUserAddress = viewModelStateUser.getAddress();
            }
        }
        // This uses the same mask as above, so every flow change, view model change or full
        // invalidation pushes all values, including the loading layout's flag and message.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView01.setShowLoading(viewModelStateShowLoading);
            this.mboundView01.setLoadingMessage(viewModelStateLoadingMessage);
            // TextViewBindingAdapter.setText skips the write when the content is unchanged, so
            // text the user just typed and wrote back is not set again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelStateUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelStateUserPhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelStateUserDeviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelStateUserAddress);
            this.saveProfileDetailsButton.setVisibility(viewModelStateJavaLangObjectNullViewModelStateIsSaveEnabledSaveProfileDetailsButtonAndroidVisibilityViewVISIBLEViewGONE);
            this.saveProfileDetailsProgress.setVisibility(saveProfileDetailsProgressAndroidVisibilityViewVISIBLEViewGONE);
        }
        // Runs only on a full invalidation (bit 0x4). It hides the error layout, attaches the two
        // write-back watchers and sets the save click listener, none of which depend on state
        // values.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView02.setShowError(false);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            this.saveProfileDetailsButton.setOnClickListener(mCallback5);
        }
        // The included bindings are executed on every pass, whatever bits were dirty here.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    /**
     * sourceId is not checked, and the only callback is created with id 1. A click with no view
     * model does nothing; otherwise it sends the SaveProfile event.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ProfileDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onEvent(ir.pririvik.profile.presentation.profileDetails.ProfileDetailsEvent.SaveProfile.INSTANCE);
        }
    }
}
