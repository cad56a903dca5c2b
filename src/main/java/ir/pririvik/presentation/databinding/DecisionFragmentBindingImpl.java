/*
 * Keeps decision_fragment's included loading layout in step with the LoadingState in the bound
 * DecisionViewModel's state flow. Dirty bits record why a rebind is needed: 0x1 for a new state
 * emission, 0x2 for a new view model and 0x4 for a full invalidation. executeBindings takes and
 * clears those bits, reads the current state, re-registers the flow observer and pushes the
 * loading flag and message into the included binding. It then runs that binding's own pending
 * work.
 */
package ir.pririvik.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;
import ir.pririvik.presentation.BR;

import ir.pririvik.framework.ui.UiText;


/** Generated-style binding of decision_fragment: the loading layout follows the view model's state. */
@SuppressWarnings("unchecked")
public class DecisionFragmentBindingImpl extends DecisionFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: slot 0 is the root FrameLayout, which includes loading_layout into
        // slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"loading_layout"},
            new int[] {1},
            new int[] {ir.pririvik.framework.ui.R.layout.loading_layout});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @Nullable
    private final ir.pririvik.framework.ui.databinding.LoadingLayoutBinding loadingLayoutBinding;

    public DecisionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of those two slots from the inflated views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DecisionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, holds the observed state flow.
        super(bindingComponent, root, 1);
        this.loadingLayoutBinding = (ir.pririvik.framework.ui.databinding.LoadingLayoutBinding) bindings[1];
        setContainedBinding(this.loadingLayoutBinding);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that the mapper checked; setRootTag then attaches this binding to
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings push every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than or-ed. Because executeBindings tests the whole 0x7 mask,
                // this bit alone forces every value to be recomputed.
                mDirtyFlags = 0x4L;
        }
        loadingLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts.
        if (loadingLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel (5) is accepted, and any other id returns false. A value of another
        // type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ir.pririvik.presentation.decision.DecisionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ir.pririvik.presentation.decision.DecisionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so it observes on the same
        // lifecycle.
        loadingLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((kotlinx.coroutines.flow.StateFlow<unnamed.LoadingState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow<unnamed.LoadingState> ViewModelState, int fieldId) {
        // Only a BR._all notification from the flow sets the state bit. Any other field id is
        // ignored and reports no change.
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
            // Snapshot and clear under the lock, so a change arriving during binding sets fresh
            // bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelStateIsLoading = false;
        ir.pririvik.presentation.decision.DecisionViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<unnamed.LoadingState> viewModelState = null;
        unnamed.LoadingState viewModelStateValue = null;
        UiText viewModelStateMessage = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model the state stays null and the registration is dropped. The
                // loading layout then gets false and a null message.
                if (viewModel != null) {
                    viewModelState = viewModel.getState();
                }
                // Points field 0 at the current flow, replacing the observer of any previous view
                // model's flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);


                if (viewModelState != null) {
                    viewModelStateValue = viewModelState.getValue();
                }


                if (viewModelStateValue != null) {
                    viewModelStateMessage = viewModelStateValue.getMessage();
                    viewModelStateIsLoading = viewModelStateValue.isLoading();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.loadingLayoutBinding.setShowLoading(viewModelStateIsLoading);
            this.loadingLayoutBinding.setLoadingMessage(viewModelStateMessage);
        }
        executeBindingsOn(loadingLayoutBinding);
    }
    /**
     * Starts with all bits set. invalidateAll in the constructor then replaces this value with
     * 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
