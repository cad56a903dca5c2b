/*
 * Binds a TeacherRegisterViewModel to a fragment layout whose root ConstraintLayout includes a
 * loading layout and holds a WebView. Assigning the view model sets bit 0x2, and each emission of
 * its state StateFlow sets bit 0x1, both under the lock on this and both followed by a rebind
 * request. executeBindings takes and clears those bits, reads the current state value and hands
 * its isLoading flag and message to the included loading binding before running that binding.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also pass through to the included
 * binding.
 */
package ir.pririvik.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;
import ir.pririvik.presentation.BR;

import ir.pririvik.framework.ui.UiText;
import ir.pririvik.framework.ui.databinding.LoadingLayoutBinding;
import ir.pririvik.presentation.teacherRegister.TeacherRegisterViewModel;

import unnamed.TeacherRegisterState;

public class TeacherRegisterFragmentBindingImpl extends TeacherRegisterFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: root at 0, included loading layout at 1, WebView at 2; the include is
        // declared as a child of slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"loading_layout"},
            new int[] {1},
            new int[] {ir.pririvik.framework.ui.R.layout.loading_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The WebView is found by id and stored in slot 2, which becomes the base class's
        // teacherRegisterWebView field.
        sViewsWithIds.put(ir.pririvik.presentation.R.id.teacher_register_web_view, 2);
    }
    // views
    @Nullable
    private final LoadingLayoutBinding loadingLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TeacherRegisterFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The tables above drive a single walk of the view tree that returns all three slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TeacherRegisterFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field is declared, matching the single registration at slot 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.webkit.WebView) bindings[2]
            );
        this.loadingLayout = (ir.pririvik.framework.ui.databinding.LoadingLayoutBinding) bindings[1];
        // Marks the included binding as owned by this one so the base class treats it as part of
        // this binding.
        setContainedBinding(this.loadingLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's mapping tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting fully dirty makes the first pass push false and a null message to the loading
        // layout when there is no view model yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x4 already falls inside the 0x7 mask that
                // executeBindings checks.
                mDirtyFlags = 0x4L;
        }
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when this binding holds any dirty bit or the included layout has work of its
            // own.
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
        // Any id other than viewModel returns false without touching the binding.
        if (BR.viewModel == variableId) {
            setViewModel((ir.pririvik.presentation.teacherRegister.TeacherRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.pririvik.presentation.teacherRegister.TeacherRegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 forces the next pass to fetch the new view model's flow and move the
            // observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the state flow, is observed; every other slot returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((kotlinx.coroutines.flow.StateFlow<TeacherRegisterState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow<TeacherRegisterState> ViewModelState, int fieldId) {
        // Returning true only for BR._all means each new state value triggers a rebind, while
        // other field ids are ignored.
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
        // Taking and zeroing the flags together lets updates that race with this pass set new bits
        // for a following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UiText viewModelStateGetValueGetMessage = null;
        kotlinx.coroutines.flow.StateFlow<TeacherRegisterState> viewModelState = null;
        TeacherRegisterState viewModelStateGetValue = null;
        boolean viewModelStateGetValueIsLoading = false;
        TeacherRegisterViewModel viewModel = mViewModel;

        // Any of the three bits reruns the whole read chain; for example 0x2 from a new view model
        // also rereads state and value.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.state
                viewModelState = viewModel.getState();
            }
            // Registering with null unhooks the old flow when the view model is null, so stale
            // emissions stop arriving.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);

            if (viewModelState != null) {
                // read viewModel.state.value
                viewModelStateGetValue = viewModelState.getValue();
            }

            // A null state value leaves the defaults false and null, which are still written
            // below.
            if (viewModelStateGetValue != null) {
                // read viewModel.state.value.message
                viewModelStateGetValueGetMessage = viewModelStateGetValue.getMessage();
                // read viewModel.state.value.isLoading
                viewModelStateGetValueIsLoading = viewModelStateGetValue.isLoading();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            this.loadingLayout.setShowLoading(viewModelStateGetValueIsLoading);
            this.loadingLayout.setLoadingMessage(viewModelStateGetValueGetMessage);
        }
        // The included binding is executed here so its new variables show up in the same frame
        // pass.
        executeBindingsOn(loadingLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
