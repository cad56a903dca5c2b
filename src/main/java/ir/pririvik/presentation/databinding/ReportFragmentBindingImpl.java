/*
 * Mirrors the bug-report view model's state flow into the included loading layout. setViewModel
 * sets dirty bit 0x2 and a state-flow emission sets 0x1, and each leads to a rebind.
 * executeBindings clears the flags and reads viewModel.state again, registering it as local field
 * 0. It then pushes the loading flag and message into the loading layout and finally runs that
 * layout's own pass. mDirtyFlags is always accessed under the instance lock.
 */
package ir.pririvik.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;
import ir.pririvik.presentation.BR;

import ir.pririvik.framework.ui.UiText;


/**
 * Mutes unchecked warnings for the StateFlow cast in onFieldChange.
 */
@SuppressWarnings("unchecked")
public class ReportFragmentBindingImpl extends ReportFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the included loading layout at 1 and the web view at 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The root (view 0) includes loading_layout, whose binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"loading_layout"},
            new int[] {1},
            new int[] {ir.pririvik.framework.ui.R.layout.loading_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts report_web_view into slot 2, which the constructor reads as the web view.
        sViewsWithIds.put(ir.pririvik.presentation.R.id.report_web_view, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final ir.pririvik.framework.ui.databinding.LoadingLayoutBinding loadingLayoutBinding;

    /**
     * mapBindings fills a three-element array from the inflated tree using sIncludes and
     * sViewsWithIds; the private constructor then unpacks it.
     */
    public ReportFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ReportFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the single observed state flow, id 0.
        super(bindingComponent, root, 1
            , (android.webkit.WebView) bindings[2]
            );
        this.loadingLayoutBinding = (ir.pririvik.framework.ui.databinding.LoadingLayoutBinding) bindings[1];
        // Marks the included loading layout's binding as contained in this one, so this binding's
        // passes drive it.
        setContainedBinding(this.loadingLayoutBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's layout marker tag before setRootTag records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first pass pushes values even with no view model set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; any bit inside 0x7 leads to the same full
                // re-read.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the included binding too, so its bindings rerun.
        loadingLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a pass is pending;
            // otherwise the included layout decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ir.pririvik.presentation.bugReport.BugReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ir.pririvik.presentation.bugReport.BugReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // For example, flags of 0 become 0x2, which passes the 0x7 test in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the viewModel property, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner for its observations.
        loadingLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the only registered local field; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((kotlinx.coroutines.flow.StateFlow<unnamed.BugReportState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow<unnamed.BugReportState> ViewModelState, int fieldId) {
        // Only BR._all sets bit 0x1; any other field id returns false without scheduling a pass.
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
            // Copies and clears the flags in one locked step, so changes that arrive mid-pass are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelStateIsLoading = false;
        ir.pririvik.presentation.bugReport.BugReportViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<unnamed.BugReportState> viewModelState = null;
        unnamed.BugReportState viewModelStateValue = null;
        UiText viewModelStateMessage = null;

        // Masks the state (0x1), view model (0x2) and invalidate (0x4) bits; any of them triggers
        // the full read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // Also runs with a null viewModelState, which drops the earlier flow's
                // registration; a new flow replaces the previous one under id 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.value
                    viewModelStateValue = viewModelState.getValue();
                }


                // With no view model or no state value, the loading layout gets false and a null
                // message; the loading flag comes from getLoading.
                if (viewModelStateValue != null) {
                    // read viewModel.state.value.message
                    viewModelStateMessage = viewModelStateValue.getMessage();
                    // read viewModel.state.value.isLoading
                    viewModelStateIsLoading = viewModelStateValue.getLoading();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.loadingLayoutBinding.setShowLoading(viewModelStateIsLoading);
            this.loadingLayoutBinding.setLoadingMessage(viewModelStateMessage);
        }
        // Runs the included layout's pending bindings after its two variables are set.
        executeBindingsOn(loadingLayoutBinding);
    }
    /**
     * All bits are set at first, so bindings count as pending from construction until
     * invalidateAll narrows the flags to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
