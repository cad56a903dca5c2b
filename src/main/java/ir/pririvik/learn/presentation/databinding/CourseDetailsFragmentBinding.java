/*
 * Declares the typed holder for the course details layout: public references to its views plus a
 * bindable CourseDetailsViewModel, and static inflate and bind entry points. A concrete subclass
 * supplies every view through the constructor and must implement setViewModel; getViewModel
 * returns whatever ends up in mViewModel. The short inflate and bind overloads pass
 * DataBindingUtil's default component to the deprecated overloads, which inflate or bind against
 * R.layout.course_details_fragment through ViewDataBinding. Nothing here observes data or updates
 * views; that work belongs to the subclass.
 */
package ir.pririvik.learn.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CourseDetailsFragmentBinding extends ViewDataBinding {

    @Bindable
    protected ir.pririvik.learn.presentation.courseDetail.CourseDetailsViewModel mViewModel;

    /**
     * Each view field is final and assigned once in the constructor, so a reference stays fixed
     * for the life of the binding.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton attendToCourseButton;
    @NonNull
    public final android.widget.LinearLayout attendaceDateContainer;
    @NonNull
    public final android.widget.LinearLayout attendaceDevicesContainer;
    @NonNull
    public final com.google.android.material.card.MaterialCardView attendanceInfoCard;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout courseDetailsContainer;
    @NonNull
    public final android.widget.TextView courseDetailsDescriptionText;
    @NonNull
    public final android.widget.LinearLayout courseDetailsDurationInfoContainer;
    @NonNull
    public final com.google.android.material.card.MaterialCardView courseDetailsInfoCard;
    @NonNull
    public final android.widget.LinearLayout courseDetailsInfoContainer;
    @NonNull
    public final android.widget.LinearLayout courseDetailsLessonsCountInfoContainer;
    @NonNull
    public final android.widget.LinearLayout courseDetailsPlayableDevicesCountInfoContainer;
    @NonNull
    public final android.widget.LinearLayout courseDetailsPriceInfoContainer;
    @NonNull
    public final android.widget.LinearLayout courseDetailsSectionsCountInfoContainer;
    @NonNull
    public final android.widget.LinearLayout courseDetailsStorageTypeInfoContainer;
    @NonNull
    public final android.widget.TextView courseDetailsStorageTypeValueText;
    @NonNull
    public final android.widget.LinearLayout courseDetailsTeacherInfoContainer;
    @NonNull
    public final android.widget.LinearLayout courseDetailsTeachersOtherCoursesContainer;
    /**
     * The recycler view's adapter and layout manager are not set here; whoever owns the binding
     * has to attach them.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView courseDetailsTeachersOtherCoursesRecyclerView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView courseDetailsTeachersOtherCoursesTitle;
    @NonNull
    public final android.widget.ImageView courseDetailsThumbnailImage;
    @NonNull
    public final android.widget.TextView courseDetailsTitleText;
    @NonNull
    public final android.widget.LinearLayout courseDetailsTopContainer;
    @NonNull
    public final android.widget.TextView courseInfoTitle;
    @NonNull
    public final android.widget.TextView isAttendedToCourseText;
    @NonNull
    public final android.widget.TextView isNotAttendedToCourseText;
    @NonNull
    public final com.google.android.material.button.MaterialButton openCourseButton;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observable fields the subclass
     * may register; the views arrive in the same order as the fields are declared.
     */
    public CourseDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton attendToCourseButton
        , android.widget.LinearLayout attendaceDateContainer
        , android.widget.LinearLayout attendaceDevicesContainer
        , com.google.android.material.card.MaterialCardView attendanceInfoCard
        , androidx.constraintlayout.widget.ConstraintLayout courseDetailsContainer
        , android.widget.TextView courseDetailsDescriptionText
        , android.widget.LinearLayout courseDetailsDurationInfoContainer
        , com.google.android.material.card.MaterialCardView courseDetailsInfoCard
        , android.widget.LinearLayout courseDetailsInfoContainer
        , android.widget.LinearLayout courseDetailsLessonsCountInfoContainer
        , android.widget.LinearLayout courseDetailsPlayableDevicesCountInfoContainer
        , android.widget.LinearLayout courseDetailsPriceInfoContainer
        , android.widget.LinearLayout courseDetailsSectionsCountInfoContainer
        , android.widget.LinearLayout courseDetailsStorageTypeInfoContainer
        , android.widget.TextView courseDetailsStorageTypeValueText
        , android.widget.LinearLayout courseDetailsTeacherInfoContainer
        , android.widget.LinearLayout courseDetailsTeachersOtherCoursesContainer
        , androidx.recyclerview.widget.RecyclerView courseDetailsTeachersOtherCoursesRecyclerView
        , com.google.android.material.textview.MaterialTextView courseDetailsTeachersOtherCoursesTitle
        , android.widget.ImageView courseDetailsThumbnailImage
        , android.widget.TextView courseDetailsTitleText
        , android.widget.LinearLayout courseDetailsTopContainer
        , android.widget.TextView courseInfoTitle
        , android.widget.TextView isAttendedToCourseText
        , android.widget.TextView isNotAttendedToCourseText
        , com.google.android.material.button.MaterialButton openCourseButton
    ) {
        // The base class records the component, root and field count; the views are then stored
        // exactly as passed, with no null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.attendToCourseButton = attendToCourseButton;
        this.attendaceDateContainer = attendaceDateContainer;
        this.attendaceDevicesContainer = attendaceDevicesContainer;
        this.attendanceInfoCard = attendanceInfoCard;
        this.courseDetailsContainer = courseDetailsContainer;
        this.courseDetailsDescriptionText = courseDetailsDescriptionText;
        this.courseDetailsDurationInfoContainer = courseDetailsDurationInfoContainer;
        this.courseDetailsInfoCard = courseDetailsInfoCard;
        this.courseDetailsInfoContainer = courseDetailsInfoContainer;
        this.courseDetailsLessonsCountInfoContainer = courseDetailsLessonsCountInfoContainer;
        this.courseDetailsPlayableDevicesCountInfoContainer = courseDetailsPlayableDevicesCountInfoContainer;
        this.courseDetailsPriceInfoContainer = courseDetailsPriceInfoContainer;
        this.courseDetailsSectionsCountInfoContainer = courseDetailsSectionsCountInfoContainer;
        this.courseDetailsStorageTypeInfoContainer = courseDetailsStorageTypeInfoContainer;
        this.courseDetailsStorageTypeValueText = courseDetailsStorageTypeValueText;
        this.courseDetailsTeacherInfoContainer = courseDetailsTeacherInfoContainer;
        this.courseDetailsTeachersOtherCoursesContainer = courseDetailsTeachersOtherCoursesContainer;
        this.courseDetailsTeachersOtherCoursesRecyclerView = courseDetailsTeachersOtherCoursesRecyclerView;
        this.courseDetailsTeachersOtherCoursesTitle = courseDetailsTeachersOtherCoursesTitle;
        this.courseDetailsThumbnailImage = courseDetailsThumbnailImage;
        this.courseDetailsTitleText = courseDetailsTitleText;
        this.courseDetailsTopContainer = courseDetailsTopContainer;
        this.courseInfoTitle = courseInfoTitle;
        this.isAttendedToCourseText = isAttendedToCourseText;
        this.isNotAttendedToCourseText = isNotAttendedToCourseText;
        this.openCourseButton = openCourseButton;
    }
    //getters and setters
    public abstract void setViewModel(@Nullable ir.pririvik.learn.presentation.courseDetail.CourseDetailsViewModel ViewModel);
    @Nullable
    public ir.pririvik.learn.presentation.courseDetail.CourseDetailsViewModel getViewModel() {
        // Returns null until an implementation of setViewModel stores a model.
        return mViewModel;
    }

    //static binding methods
    @NonNull
    public static CourseDetailsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: true adds the inflated tree to root, false only
        // uses root to build layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CourseDetailsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so no container layout parameters are applied to the root view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CourseDetailsFragmentBinding bind(@NonNull android.view.View view) {
        // Wraps a view that is already inflated; the view is expected to come from
        // course_details_fragment, since the layout id passed on is fixed.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CourseDetailsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal performs the inflation for this layout id and returns the binding typed
        // as this class.
        return androidx.databinding.ViewDataBinding.<CourseDetailsFragmentBinding>inflateInternal(inflater, ir.pririvik.learn.presentation.R.layout.course_details_fragment, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static CourseDetailsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return androidx.databinding.ViewDataBinding.<CourseDetailsFragmentBinding>inflateInternal(inflater, ir.pririvik.learn.presentation.R.layout.course_details_fragment, null, false, component);
    }
    @NonNull
    @Deprecated
    public static CourseDetailsFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on the binding that ViewDataBinding returns for this layout id being a
        // CourseDetailsFragmentBinding.
        return (CourseDetailsFragmentBinding)bind(component, view, ir.pririvik.learn.presentation.R.layout.course_details_fragment);
    }


}
