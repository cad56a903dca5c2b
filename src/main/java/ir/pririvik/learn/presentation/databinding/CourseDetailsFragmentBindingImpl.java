/*
 * Connects the course details layout to a CourseDetailsViewModel. It finds the layout's views and
 * watches the view model's state flow. On each rebind it copies course fields into texts, images
 * and visibility toggles, and it forwards clicks to the view model as events. A bit mask records
 * why a rebind is needed: 0x1 for a new state emission, 0x2 for a new view model, 0x4 for a full
 * invalidation. Setters and the flow callback set these bits under the object lock, and
 * executeBindings takes and clears them in one step before it reads anything, while the included
 * loading and error layouts are invalidated, checked and executed together with this binding.
 */
package ir.pririvik.learn.presentation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import ir.pririvik.framework.storage.StorageType;
import ir.pririvik.framework.ui.ErrorModel;
import ir.pririvik.framework.ui.UiText;
import ir.pririvik.framework.ui.ViewBindingsKt;
import ir.pririvik.framework.ui.databinding.ErrorLayoutBinding;
import ir.pririvik.framework.ui.databinding.LoadingLayoutBinding;
import ir.pririvik.learn.domain.model.AttendanceModel;
import ir.pririvik.learn.domain.model.course.CourseDetailsModel;
import ir.pririvik.learn.domain.model.course.SectionModel;
import ir.pririvik.learn.presentation.components.PriceView;
import ir.pririvik.learn.presentation.courseDetail.CourseDetailsViewModel;

import java.util.List;

import ir.pririvik.learn.presentation.BR;
import ir.pririvik.learn.presentation.generated.callback.OnClickListener;
import unnamed.CourseDetailsState;
import unnamed.NumberFormatter;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Implements OnClickListener.Listener so that each of the five click listeners can route a click
 * back to _internalCallbackOnClick along with its own source id.
 */
public class CourseDetailsFragmentBindingImpl extends CourseDetailsFragmentBinding implements OnClickListener.Listener {

    /**
     * Describes which layouts are included and the slots their bindings occupy in the 44-slot
     * array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(44);
        // Slot 0, the root, holds both included layouts, and mapBindings stores their bindings in
        // slots 31 and 32.
        sIncludes.setIncludes(0, new String[]{"loading_layout", "error_layout"},new int[]{31, 32}, new int[]{ir.pririvik.framework.ui.R.layout.loading_layout, ir.pririvik.framework.ui.R.layout.error_layout});
        // Views that have ids but no binding expression, in slots 33 to 43, so that mapBindings
        // can still find them and pass them to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.pririvik.learn.presentation.R.id.course_details_top_container, 33);
        sViewsWithIds.put(ir.pririvik.learn.presentation.R.id.course_details_info_container, 34);
        sViewsWithIds.put(ir.pririvik.learn.presentation.R.id.course_info_title, 35);
        sViewsWithIds.put(ir.pririvik.learn.presentation.R.id.course_details_info_card, 36);
        sViewsWithIds.put(ir.pririvik.learn.presentation.R.id.course_details_teacher_info_container, 37);
        sViewsWithIds.put(ir.pririvik.learn.presentation.R.id.course_details_lessons_count_info_container, 38);
        sViewsWithIds.put(ir.pririvik.learn.presentation.R.id.course_details_duration_info_container, 39);
        sViewsWithIds.put(ir.pririvik.learn.presentation.R.id.attendance_info_card, 40);
        sViewsWithIds.put(ir.pririvik.learn.presentation.R.id.course_details_teachers_other_courses_container, 41);
        sViewsWithIds.put(ir.pririvik.learn.presentation.R.id.course_details_teachers_other_courses_title, 42);
        sViewsWithIds.put(ir.pririvik.learn.presentation.R.id.course_details_teachers_other_courses_recycler_view, 43);
    }

    /**
     * Binding of the included loading layout, which gets the loading flag and message on each pass
     * that has a bit in 0x7 set.
     */
    @Nullable
    private final LoadingLayoutBinding mboundView0;
    /**
     * Binding of the included error layout, which gets the error model and its hasError flag on
     * each pass that has a bit in 0x7 set.
     */
    @Nullable
    private final ErrorLayoutBinding mboundView01;
    /**
     * Views without ids are reachable only through their slot in the bindings array, and the
     * number in each field name is that slot.
     */
    @NonNull
    private final View mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final View mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final View mboundView17;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final View mboundView20;
    @NonNull
    private final View mboundView25;
    @NonNull
    private final TextView mboundView27;
    @NonNull
    private final View mboundView28;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView30;
    @NonNull
    private final PriceView mboundView9;
    /**
     * Each listener wraps this object together with a source id, and mCallbackN carries id N-1.
     * They are final, so they are attached once, during a full invalidation.
     */
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback3;

    public CourseDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 44-slot array, using the include and id
        // tables to place each view or included binding.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private CourseDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the view model's state flow, which is
        // tracked under id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (com.google.android.material.card.MaterialCardView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[39]
            , (com.google.android.material.card.MaterialCardView) bindings[36]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (com.google.android.material.textview.MaterialTextView) bindings[42]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (com.google.android.material.button.MaterialButton) bindings[6]
        );
        // Clearing the tags removes the markers that mapBindings used to locate the bound views.
        this.attendToCourseButton.setTag(null);
        this.attendaceDateContainer.setTag(null);
        this.attendaceDevicesContainer.setTag(null);
        this.courseDetailsContainer.setTag(null);
        this.courseDetailsDescriptionText.setTag(null);
        this.courseDetailsPlayableDevicesCountInfoContainer.setTag(null);
        this.courseDetailsPriceInfoContainer.setTag(null);
        this.courseDetailsSectionsCountInfoContainer.setTag(null);
        this.courseDetailsStorageTypeInfoContainer.setTag(null);
        this.courseDetailsStorageTypeValueText.setTag(null);
        this.courseDetailsThumbnailImage.setTag(null);
        this.courseDetailsTitleText.setTag(null);
        this.isAttendedToCourseText.setTag(null);
        this.isNotAttendedToCourseText.setTag(null);
        // setContainedBinding ties each included binding to this one, so that it is treated as
        // part of this binding.
        this.mboundView0 = (ir.pririvik.framework.ui.databinding.LoadingLayoutBinding) bindings[31];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (ir.pririvik.framework.ui.databinding.ErrorLayoutBinding) bindings[32];
        setContainedBinding(this.mboundView01);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.view.View) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView25 = (android.view.View) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.view.View) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView9 = (ir.pririvik.learn.presentation.components.PriceView) bindings[9];
        this.mboundView9.setTag(null);
        this.openCourseButton.setTag(null);
        // Stores this binding on the root view, so that a binding lookup on the root returns this
        // object.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 5);
        mCallback2 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 4);
        mCallback4 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 2);
        // Overwrites the all-ones starting value of mDirtyFlags with 0x4, so the first pass binds
        // every expression and also attaches the listeners.
        invalidateAll();
    }

    // Invalidate all binding expressions and request a re-bind to the UI.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x4 falls inside the 0x7 mask, so on its own
                // it forces every expression to be recomputed and also selects listener
                // attachment.
                this.mDirtyFlags = 0x4L;
        }
        // The included bindings are reset as well, so they bind again when executeBindingsOn
        // reaches them.
        mboundView0.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any bit remains from a setter, a flow callback or an
            // invalidation, or if either included binding has work of its own.
            if (this.mDirtyFlags != 0) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is handled. Any other id returns false, so the caller can tell
        // that the variable was not accepted.
        if (BR.viewModel == variableId) {
            setViewModel((CourseDetailsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CourseDetailsViewModel viewModel) {
        // The field is written before the bit is set, so the next executeBindings sees the new
        // view model. Bit 0x2 makes that pass re-register the state flow of the new instance.
        this.mViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same lifecycle owner as this binding, so their observation
        // follows the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onFieldChange(final int mLocalFieldId, final Object object, final int fieldId) {
        // Id 0 is the slot passed to updateStateFlowRegistration. Any other id is ignored and
        // returns false.
        switch (mLocalFieldId) {
            case 0 :
                return onChangeViewModelState((StateFlow<CourseDetailsState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(StateFlow<CourseDetailsState> ViewModelState, int fieldId) {
        // A new flow value arrives as BR._all. It sets 0x1 and returns true, which tells the base
        // class that the binding is dirty. Other field ids leave the flags untouched.
        if (fieldId == BR._all) {
                synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    // executes the variables' updated values in the binding expressions.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock means a change that arrives during
            // binding sets fresh bits for a later pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The view model is read into a local once, so the whole pass works on the same instance
        // even if setViewModel runs at the same time.
        CourseDetailsViewModel viewModelLet = mViewModel;
        long stateDirtyFlags = dirtyFlags & 0x7L;
        String courseAttendedDate = null;
        ErrorModel viewModelErrorGet = null;
        boolean courseCanBePlayedOnDevice;
        boolean courseIsNotAttended;
        UiText viewModelLoadingMessageGet;
        String courseTeacherName;
        String courseThumbnailPath;
        CourseDetailsModel viewModelStateGetCourse;
        int storageTypeStringRes;
        boolean courseHasSections;
        boolean courseIsDiscounted;
        boolean courseIsNotFree;
        boolean courseIsFree;
        boolean viewModelErrorHasError;
        boolean viewModelIsLoading;
        String sectionsCountText;
        boolean courseIsAttended;
        String courseTitle;
        String courseDescription;
        String playableDevicesCountText;
        String courseDuration;
        String lessonsCountText;
        int courseDetailsPriceInfoContainerVisibility;
        // Everything derived from the state is read only when a bit in 0x7 is set. Otherwise
        // defaults are used and the blocks below that write views are skipped.
        if (stateDirtyFlags != 0) {
            // read viewModel.state
            StateFlow<CourseDetailsState> viewModelState;
            if (viewModelLet != null) {
                viewModelState = viewModelLet.getState();
            } else {
                viewModelState = null;
            }
            // Slot 0 is registered again on every pass, which moves the subscription when the view
            // model or its flow changes. A null flow clears the registration.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);
            CourseDetailsState viewModelStateValue;
            if (viewModelState != null) {
                viewModelStateValue = viewModelState.getValue();
            } else {
                viewModelStateValue = null;
            }
            // A null view model, a null flow or a null current value all lead to the same
            // defaults: not loading, no error, no message and no course.
            if (viewModelStateValue != null) {
                viewModelErrorGet = viewModelStateValue.getError();
                viewModelIsLoading = viewModelStateValue.isLoading();
                viewModelStateGetCourse = viewModelStateValue.getCourse();
                viewModelLoadingMessageGet = viewModelStateValue.getMessage();
            } else {
                viewModelLoadingMessageGet = null;
                viewModelErrorGet = null;
                viewModelStateGetCourse = null;
                viewModelIsLoading = false;
            }
            if (viewModelErrorGet != null) {
                viewModelErrorHasError = viewModelErrorGet.getHasError();
            } else {
                viewModelErrorHasError = false;
            }
            StorageType courseStorageType;
            AttendanceModel courseAttendance;
            int courseLessonsCount;
            List<SectionModel> courseSections;
            int coursePlayableDevicesCount;
            // Without a course the texts are null, the counts are 0 and every flag is false, so
            // the free and discount badges, the attendance parts and the storage row are hidden.
            if (viewModelStateGetCourse != null) {
                courseIsAttended = viewModelStateGetCourse.isAttended();
                courseTeacherName = viewModelStateGetCourse.getTeacherName();
                courseStorageType = viewModelStateGetCourse.getStorageType();
                courseIsDiscounted = viewModelStateGetCourse.isDiscounted();
                courseAttendance = viewModelStateGetCourse.getAttendance();
                courseDuration = viewModelStateGetCourse.getDuration();
                courseTitle = viewModelStateGetCourse.getTitle();
                courseIsFree = viewModelStateGetCourse.isFree();
                courseDescription = viewModelStateGetCourse.getDescription();
                courseLessonsCount = viewModelStateGetCourse.getLessonsCount();
                courseThumbnailPath = viewModelStateGetCourse.getThumbnailPath();
                courseSections = viewModelStateGetCourse.getSections();
                coursePlayableDevicesCount = viewModelStateGetCourse.getPlayableDevicesCount();
                courseCanBePlayedOnDevice = viewModelStateGetCourse.getCanBePlayedOnDevice();
            } else {
                courseTeacherName = null;
                courseStorageType = null;
                courseAttendance = null;
                courseDuration = null;
                courseTitle = null;
                courseDescription = null;
                courseThumbnailPath = null;
                courseSections = null;
                courseIsAttended = false;
                courseIsDiscounted = false;
                courseIsFree = false;
                courseLessonsCount = 0;
                coursePlayableDevicesCount = 0;
                courseCanBePlayedOnDevice = false;
            }
            if (stateDirtyFlags != 0) {
                dirtyFlags |= courseIsFree ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= courseCanBePlayedOnDevice ? 0x100L : 0x80L;
            }
            courseIsNotAttended = !courseIsAttended;
            // 0 means there is no storage type. The setText further down is skipped in that case,
            // so the view keeps whatever text it had before.
            storageTypeStringRes = courseStorageType != null ? StorageType.stringRes(courseStorageType) : 0;
            courseIsNotFree = !courseIsFree;
            // Counts are formatted through NumberFormatter. With no course both counts are 0 and
            // are still formatted.
            lessonsCountText = NumberFormatter.format(courseLessonsCount);
            playableDevicesCountText = NumberFormatter.format(coursePlayableDevicesCount);
            if (courseAttendance != null) {
                courseAttendedDate = courseAttendance.getCreationDate();
            }
            int courseSectionsSize;
            // Example: a course with 3 sections gives a size of 3, courseHasSections true and
            // sectionsCountText from NumberFormatter.format(3). A null list counts as 0 and hides
            // the sections row and its separator.
            if (courseSections != null) {
                courseSectionsSize = courseSections.size();
            } else {
                courseSectionsSize = 0;
            }
            if (courseSectionsSize > 0) {
                courseHasSections = true;
            } else {
                courseHasSections = false;
            }
            sectionsCountText = NumberFormatter.format(courseSectionsSize);
            // shouldShowPriceContainer reads the state, so it is re-read on a state emission (0x1)
            // as well as for bits 0x2 and 0x4.
            long priceDirtyFlags = dirtyFlags & 0x7L;
            if (priceDirtyFlags != 0) {
                // read viewModel.shouldShowPriceContainer
                boolean viewModelShouldShowPriceContainer;
                // The rule for showing the price lives in the view model. Without a view model the
                // value is false, so the container becomes GONE.
                if (viewModelLet != null) {
                    viewModelShouldShowPriceContainer = viewModelLet.shouldShowPriceContainer();
                } else {
                    viewModelShouldShowPriceContainer = false;
                }
                if (priceDirtyFlags != 0) {
                    dirtyFlags |= viewModelShouldShowPriceContainer ? 0x10L : 0x8L;
                }
                // The same visibility is applied both to the price container and to mboundView10
                // further down.
                courseDetailsPriceInfoContainerVisibility = viewModelShouldShowPriceContainer ? View.VISIBLE : View.GONE;
            } else {
                courseDetailsPriceInfoContainerVisibility = 0;
            }
        } else {
            // Reached only when no bit in 0x7 is set. The blocks that use these values are skipped
            // in that case, so the defaults are never written to views.
            lessonsCountText = null;
            sectionsCountText = null;
            courseDuration = null;
            courseTitle = null;
            courseDescription = null;
            playableDevicesCountText = null;
            courseThumbnailPath = null;
            courseTeacherName = null;
            viewModelStateGetCourse = null;
            courseAttendedDate = null;
            storageTypeStringRes = 0;
            courseIsAttended = false;
            courseIsNotAttended = false;
            courseHasSections = false;
            courseIsNotFree = false;
            viewModelErrorHasError = false;
            viewModelIsLoading = false;
            courseDetailsPriceInfoContainerVisibility = 0;
            courseIsDiscounted = false;
            courseCanBePlayedOnDevice = false;
            courseIsFree = false;
            viewModelLoadingMessageGet = null;
        }
        long bindDirtyFlags = dirtyFlags & 0x7L;
        boolean showAttendToCourseButton;
        boolean showStorageType;
        if (bindDirtyFlags != 0) {
            // Example: for a paid course that is not yet attended, !(false || false) is true and
            // the attend button shows. A free course or an attended one hides it.
            showAttendToCourseButton = !(courseIsFree || courseIsAttended);
            // The storage row and its separator show when the course can be played on the device
            // or when it is free.
            showStorageType = courseCanBePlayedOnDevice || courseIsFree;
        } else {
            showStorageType = false;
            showAttendToCourseButton = false;
        }
        if (bindDirtyFlags != 0) {
            // Every view write below happens in the same 0x7 pass, so a new emission refreshes
            // texts and visibilities together from one state value.
            ViewBindingsKt.setVisible(this.attendToCourseButton, showAttendToCourseButton);
            ViewBindingsKt.setVisible(this.attendaceDateContainer, courseIsAttended);
            ViewBindingsKt.setVisible(this.attendaceDevicesContainer, courseIsAttended);
            TextViewBindingAdapter.setText(this.courseDetailsDescriptionText, courseDescription);
            ViewBindingsKt.setVisible(this.courseDetailsPlayableDevicesCountInfoContainer, courseIsNotFree);
            ViewBindingsKt.setVisible(this.courseDetailsSectionsCountInfoContainer, courseHasSections);
            ViewBindingsKt.setVisible(this.courseDetailsStorageTypeInfoContainer, showStorageType);
            // A resource id of 0 is not passed to setText, so a course without a storage type
            // leaves the text unchanged.
            if (storageTypeStringRes != 0) this.courseDetailsStorageTypeValueText.setText(storageTypeStringRes);
            ViewBindingsKt.loadImage(this.courseDetailsThumbnailImage, courseThumbnailPath);
            TextViewBindingAdapter.setText(this.courseDetailsTitleText, courseTitle);
            ViewBindingsKt.setVisible(this.isAttendedToCourseText, courseIsAttended);
            ViewBindingsKt.setVisible(this.isNotAttendedToCourseText, courseIsNotAttended);
            // The included layouts get their variables here, and those variables are bound when
            // executeBindingsOn runs at the end of this pass.
            this.mboundView0.setLoadingMessage(viewModelLoadingMessageGet);
            this.mboundView0.setShowLoading(viewModelIsLoading);
            this.mboundView01.setErrorModel(viewModelErrorGet);
            this.mboundView01.setShowError(viewModelErrorHasError);
            TextViewBindingAdapter.setText(this.mboundView11, courseTeacherName);
            TextViewBindingAdapter.setText(this.mboundView13, sectionsCountText);
            ViewBindingsKt.setVisible(this.mboundView14, courseHasSections);
            TextViewBindingAdapter.setText(this.mboundView15, lessonsCountText);
            ViewBindingsKt.bindLocalizedText(this.mboundView16, courseDuration);
            ViewBindingsKt.setVisible(this.mboundView17, courseIsNotFree);
            TextViewBindingAdapter.setText(this.mboundView19, playableDevicesCountText);
            ViewBindingsKt.setVisible(this.mboundView2, courseIsFree);
            ViewBindingsKt.setVisible(this.mboundView20, showStorageType);
            ViewBindingsKt.setVisible(this.mboundView25, courseIsAttended);
            // bindDate receives null when the course has no attendance record.
            ViewBindingsKt.bindDate(this.mboundView27, courseAttendedDate);
            ViewBindingsKt.setVisible(this.mboundView28, courseIsAttended);
            ViewBindingsKt.setVisible(this.mboundView3, courseIsDiscounted);
            // PriceView receives the whole course object, or null when there is no course.
            this.mboundView9.setCourseDto(viewModelStateGetCourse);
        }
        // Only a full invalidation (0x4) attaches the listeners. They never change, so
        // setViewModel and state emissions skip this step, and each click reads mViewModel at the
        // moment it happens.
        if ((dirtyFlags & 0x4L) != 0) {
            this.attendToCourseButton.setOnClickListener(this.mCallback2);
            this.courseDetailsStorageTypeValueText.setOnClickListener(this.mCallback5);
            this.mboundView11.setOnClickListener(this.mCallback4);
            this.mboundView30.setOnClickListener(this.mCallback6);
            this.openCourseButton.setOnClickListener(this.mCallback3);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The visibility computed from shouldShowPriceContainer is applied to both views
            // whenever any bit in 0x7 is set.
            this.courseDetailsPriceInfoContainer.setVisibility(courseDetailsPriceInfoContainerVisibility);
            this.mboundView10.setVisibility(courseDetailsPriceInfoContainerVisibility);
        }
        // The included bindings run last, after their variables were set above, so the loading and
        // error layouts update in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView0);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the OnClickListener that fired. Each case sends one
        // singleton CourseDetailsEvent to the current view model.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ir.pririvik.learn.presentation.courseDetail.CourseDetailsViewModel viewModel = mViewModel;

                // The view model is copied to a local and checked once. With no view model the
                // click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEvent(ir.pririvik.learn.presentation.courseDetail.CourseDetailsEvent.OnBackClick.INSTANCE);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                ir.pririvik.learn.presentation.courseDetail.CourseDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull_ = false;

                // Same pattern as above: a local copy is checked, and the OnRetry event is sent
                // only if a view model is present.
                viewModelJavaLangObjectNull_ = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_) {
                    viewModel.onEvent(ir.pririvik.learn.presentation.courseDetail.CourseDetailsEvent.OnRetry.INSTANCE);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                ir.pririvik.learn.presentation.courseDetail.CourseDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull_ = false;

                // Sends OnStop only when a view model is set. Otherwise the click has no effect.
                viewModelJavaLangObjectNull_ = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_) {
                    viewModel.onEvent(ir.pririvik.learn.presentation.courseDetail.CourseDetailsEvent.OnStop.INSTANCE);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                ir.pririvik.learn.presentation.courseDetail.CourseDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull_ = false;

                // Sends OnResume only when a view model is set. Otherwise the click has no effect.
                viewModelJavaLangObjectNull_ = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_) {
                    viewModel.onEvent(ir.pririvik.learn.presentation.courseDetail.CourseDetailsEvent.OnResume.INSTANCE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                ir.pririvik.learn.presentation.courseDetail.CourseDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull_ = false;

                // Sends OnDownloadClick only when a view model is set. Otherwise the click has no
                // effect.
                viewModelJavaLangObjectNull_ = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_) {
                    viewModel.onEvent(ir.pririvik.learn.presentation.courseDetail.CourseDetailsEvent.OnDownloadClick.INSTANCE);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
