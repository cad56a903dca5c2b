/*
 * Binds the teacher details screen's views to a TeacherDetailsViewModel through Android data
 * binding. The constructor maps the inflated view tree into 12 slots, attaches the loading and
 * error included layouts, and schedules a full bind. setViewModel and emissions of the view
 * model's state flow set bits in mDirtyFlags and request a rebind. executeBindings then reads the
 * current TeacherDetailsState once and pushes loading, error, about text and contact-card
 * visibility into the views and the two included bindings.
 */
package ir.pririvik.learn.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import ir.pririvik.learn.presentation.BR;
import unnamed.TeacherDetailsState;
import kotlinx.coroutines.flow.StateFlow;

public class TeacherDetailsFragmentBindingImpl extends TeacherDetailsFragmentBinding {

    /**
     * Slot 0, the root, includes two layouts whose bindings land in slots 4 and 5; the 12 is the
     * total slot count and must equal the count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"loading_layout", "error_layout"},
            new int[] {4, 5},
            new int[] {ir.pririvik.framework.ui.R.layout.loading_layout,
                ir.pririvik.framework.ui.R.layout.error_layout});
        // Views that carry no binding expression are found by id and placed in slots 6 to 11,
        // which the constructor below casts to the matching view types.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.pririvik.learn.presentation.R.id.teacher_details_card, 6);
        sViewsWithIds.put(ir.pririvik.learn.presentation.R.id.teacher_details_about_title, 7);
        sViewsWithIds.put(ir.pririvik.learn.presentation.R.id.teacher_contact_title, 8);
        sViewsWithIds.put(ir.pririvik.learn.presentation.R.id.teacher_details_communication_ways_recycler_view, 9);
        sViewsWithIds.put(ir.pririvik.learn.presentation.R.id.teacher_details_courses_title, 10);
        sViewsWithIds.put(ir.pririvik.learn.presentation.R.id.teacher_details_courses_recycler_view, 11);
    }
    /**
     * Dirty bits: 0x1 means the state flow emitted, 0x2 means the view model was replaced, 0x4
     * means a full invalidation; the initial -1 is replaced by 0x4 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @Nullable
    private final ir.pririvik.framework.ui.databinding.LoadingLayoutBinding mboundView01;
    @Nullable
    private final ir.pririvik.framework.ui.databinding.ErrorLayoutBinding mboundView02;

    public TeacherDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 12-slot array; the slot order it fills is the order the private
        // constructor relies on for its casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TeacherDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, which is the single state flow
        // registered at id 0 in executeBindings; the cast order must match the superclass
        // constructor's parameters.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Bound views have their layout tags cleared with null, while the expand button gets the
        // fixed tag "less" before the first rebind runs setExpandableText on it.
        this.aboutTeacherExpandButton.setTag("less");
        this.mboundView01 = (ir.pririvik.framework.ui.databinding.LoadingLayoutBinding) bindings[4];
        // Registering the included bindings ties them to this binding; their invalidation,
        // lifecycle owner and execution are all driven from this class.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (ir.pririvik.framework.ui.databinding.ErrorLayoutBinding) bindings[5];
        setContainedBinding(this.mboundView02);
        this.teacherContactCard.setTag(null);
        this.teacherDetailsAbout.setTag(null);
        this.teacherDetailsParentRelativeLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even if no view model is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (BR.viewModel == variableId) {
            setViewModel((ir.pririvik.learn.presentation.teacher.TeacherDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.pririvik.learn.presentation.teacher.TeacherDetailsViewModel ViewModel) {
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
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((StateFlow<TeacherDetailsState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(StateFlow<TeacherDetailsState> ViewModelState, int fieldId) {
        // Only a BR._all notification marks the state dirty with 0x1, and returning true tells the
        // library that a rebind is needed.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<? extends ir.pririvik.learn.domain.model.teacher.CommunicationWayModel> javaUtilListVmTeacherCommunicationWays = null;
        boolean viewModelStateTeacherCommunicationWaysSizeInt0 = false;
        boolean viewModelStateError = false;
        int viewModelStateTeacherCommunicationWaysSize = 0;
        boolean viewModelStateIsLoading = false;
        ir.pririvik.learn.presentation.teacher.TeacherDetailsViewModel viewModel = mViewModel;
        StateFlow<TeacherDetailsState> viewModelState = null;
        ir.pririvik.framework.ui.UiText viewModelStateLoadingMessage = null;
        ir.pririvik.framework.ui.ErrorModel viewModelStateError1 = null;
        boolean viewModelStateErrorHasError = false;
        java.lang.String viewModelStateTeacherAbout1 = null;

        // Any of the three bits means the state must be read again, because a new view model, a
        // new state value or a full invalidation can each change every derived value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // Runs even when the view model is null: passing null unregisters any earlier
                // flow, so a replaced view model stops driving this binding.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);


                // With no state flow, the defaults stay in force: loading false, error false, a
                // null about text, and a list size of 0, which hides the contact card.
                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateError1 = null;
                    java.lang.String viewModelStateTeacherAbout2 = null;
                    ir.pririvik.framework.ui.UiText viewModelStateLoadingMessage1 = null;
                    boolean viewModelStateIsLoading1 = false;
                    ir.pririvik.learn.domain.model.teacher.TeacherModel viewModelStateTeacher1 = null;

                    TeacherDetailsState viewModelStateGetValue = viewModelState.getValue();

                    if (viewModelStateGetValue != null) {
                        // read viewModel.state.getValue().error
                        viewModelStateError1 = viewModelStateGetValue.getErrorModel();
                        // read viewModel.state.getValue().isLoading
                        viewModelStateIsLoading1 = viewModelStateGetValue.isLoading();
                        // read viewModel.state.getValue().Teacher
                        viewModelStateTeacher1 = viewModelStateGetValue.getTeacherModel();
                        // read viewModel.state.getValue().LoadingMessage
                        viewModelStateLoadingMessage1 = viewModelStateGetValue.getLoadingMessage();
                    }


                    if (viewModelStateError1 != null) {
                        // read viewModel.state.getValue().error.hasError
                        viewModelStateErrorHasError = viewModelStateError1.getHasError();
                    }

                    if(viewModelStateTeacher1 != null) {
                        // read viewModel.state.getValue().Teacher.About
                        viewModelStateTeacherAbout2 = viewModelStateTeacher1.getAbout();
                        // read viewModel.state.getValue().Teacher.CommunicationWays
                        javaUtilListVmTeacherCommunicationWays = viewModelStateTeacher1.getCommunicationWays();
                    }

                    // For example, a teacher with three communication ways gives a size of 3, so
                    // the comparison yields true and the contact card is shown; a null teacher or
                    // a null or empty list leaves the size at 0 and hides the card.
                    if (javaUtilListVmTeacherCommunicationWays != null) {
                        // read viewModel.state.getValue().Teacher.CommunicationWays.size()
                        viewModelStateTeacherCommunicationWaysSize = javaUtilListVmTeacherCommunicationWays.size();
                    }

                    viewModelStateTeacherCommunicationWaysSizeInt0 = viewModelStateTeacherCommunicationWaysSize > 0;
                    viewModelStateLoadingMessage = viewModelStateLoadingMessage1;
                    viewModelStateError = viewModelStateErrorHasError;
                    viewModelStateIsLoading = viewModelStateIsLoading1;
                    viewModelStateTeacherAbout1 = viewModelStateTeacherAbout2;
                }
        }
        // Only a full invalidation runs setExpandableText; a new view model or a state emission
        // alone does not repeat it.
        if ((dirtyFlags & 0x4L) != 0) {

                ir.pririvik.framework.ui.ViewBindingsKt.setExpandableText(this.aboutTeacherExpandButton, this.teacherDetailsAbout);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // These setters only hand values to the included bindings; their own views change
                // when executeBindingsOn runs at the end of this method.
                this.mboundView01.setShowLoading(viewModelStateIsLoading);
                this.mboundView01.setLoadingMessage(viewModelStateLoadingMessage);
                this.mboundView02.setShowError(viewModelStateError);
                this.mboundView02.setErrorModel(viewModelStateError1);

                ir.pririvik.framework.ui.ViewBindingsKt.setVisible(this.teacherContactCard, viewModelStateTeacherCommunicationWaysSizeInt0);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teacherDetailsAbout, viewModelStateTeacherAbout1);
        }
        // Runs after the variables above are set, so the included bindings apply this pass's
        // values in the same frame.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
}
