/*
 * Implements the vertical course item binding. Each of the four setters stores its value, sets its
 * own bit in mDirtyFlags and requests a rebind. executeBindings then applies only the view updates
 * whose bits are set. The course drives text, image, visibility and the CourseBindingAdapters
 * calls, while each listener is attached to one view. Pricing visibility takes two steps: isFree
 * selects flag 0x20 or 0x40, and only the 0x40 path reads the price to decide the flag passed to
 * the two price views. The constructor maps eleven views by index and calls invalidateAll so the
 * first pass writes everything.
 */
package ir.pririvik.learn.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.pririvik.learn.presentation.BR;
import unnamed.CourseBindingAdapters;

public class HomePageVerticalCourseListItemBindingImpl extends HomePageVerticalCourseListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id; all eleven slots are filled by mapBindings without an id map.
        sViewsWithIds = null;
    }
    /**
     * Views without a public field are held privately, each named by its slot in the bindings
     * array.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final ir.pririvik.learn.presentation.components.ShrinkToFitTextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public HomePageVerticalCourseListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 sizes the array for slot indices 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomePageVerticalCourseListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so slots 0, 1, 4 and 3 become
        // the card, image, subtitle and title.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.card.setTag(null);
        this.courseItemImage.setTag(null);
        this.courseItemSubtitle.setTag(null);
        this.courseItemTitle.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ir.pririvik.learn.presentation.components.ShrinkToFitTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Each mapped view has its tag cleared, and then the root is tagged with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the force bit. It overlaps every mask checked in executeBindings (0x11,
                // 0x12, 0x14, 0x18 and 0x10), so one pass rebinds all values, and it is the only
                // bit that enables the title marquee.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Four ids are accepted; any other id returns false and changes nothing, while a value of
        // the wrong type throws ClassCastException at its cast.
        boolean variableSet = true;
        if (BR.course == variableId) {
            setCourse((ir.pririvik.learn.domain.model.course.CourseModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.teacherClickListener == variableId) {
            setTeacherClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.moreClickListener == variableId) {
            setMoreClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourse(@Nullable ir.pririvik.learn.domain.model.course.CourseModel Course) {
        this.mCourse = Course;
        synchronized(this) {
            // The bits 0x1, 0x2, 0x4 and 0x8 are distinct, so setting one listener rebinds only
            // its own view, not the course views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.course);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setTeacherClickListener(@Nullable android.view.View.OnClickListener TeacherClickListener) {
        this.mTeacherClickListener = TeacherClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.teacherClickListener);
        super.requestRebind();
    }
    @Override
    public void setMoreClickListener(@Nullable android.view.View.OnClickListener MoreClickListener) {
        this.mMoreClickListener = MoreClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.moreClickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setter that runs during this pass leaves a
            // fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so the pass uses one set of values even if a setter
        // changes a field meanwhile.
        ir.pririvik.learn.domain.model.course.CourseModel course = mCourse;
        android.view.View.OnClickListener clickListener = mClickListener;
        android.view.View.OnClickListener teacherClickListener = mTeacherClickListener;
        android.view.View.OnClickListener moreClickListener = mMoreClickListener;
        java.lang.Integer coursePrice = null;
        // Defaults match a null course: not free, not discounted and no price, so a missing course
        // still takes the non-free branch below.
        boolean courseIsFree = false;
        boolean courseIsFreeBooleanFalse = false;
        java.lang.String courseTeacherName = null;
        boolean courseIsFreegetPriceNull = false;
        java.lang.String courseThumbnailPath = null;
        boolean courseIsDiscounted = false;
        java.lang.String courseTitle = null;
        boolean coursePricegetPriceNull = false;

        // Runs when the course changed (0x1) or on a full rebind (0x10).
        if ((dirtyFlags & 0x11L) != 0) {
                if (course != null) {
                    // read course.thumbnailPath
                    courseThumbnailPath = course.getThumbnailPath();
                    // read course.teacherName
                    courseTeacherName = course.getTeacherName();
                    // read course.isDiscounted
                    courseIsDiscounted = course.isDiscounted();
                    // read course.isFree
                    courseIsFree = course.isFree();
                    // read course.title
                    courseTitle = course.getTitle();
                }
                // read !course.isFree
                courseIsFreeBooleanFalse = !courseIsFree;
                if(courseIsFree) {
                        // The branch bits are set only on the local copy, so they steer this pass
                        // without leaving a rebind pending.
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
        }
        // the price is only read for courses that are not free
        if ((dirtyFlags & 0x40L) != 0) {
                // A null course leaves coursePrice null, so the derived flag ends up false.
                if (course != null) {
                    // read course.price
                    coursePrice = course.getPrice();
                }
                // read course.price != null
                coursePricegetPriceNull = (coursePrice) != (null);
        }
        // Example: a paid course with a non-null price sets 0x40, coursePricegetPriceNull is true
        // and slots 8 and 9 get true. A free course skips the price read and leaves the flag
        // false, and so does a paid course whose price is null.
        if ((dirtyFlags & 0x11L) != 0 && courseIsFreeBooleanFalse) {
                // read !course.isFree ? course.price != null : false
                courseIsFreegetPriceNull = coursePricegetPriceNull;
        }

        // 0x12 means a new click listener or a full rebind; the subtitle (0x14) and the slot 2
        // image (0x18) use the same scheme with their own bits.
        if ((dirtyFlags & 0x12L) != 0) {
            this.card.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // All course-derived bindings run together, so a new course refreshes every one of
            // them even if only one property differs.
            ir.pririvik.framework.ui.ViewBindingsKt.loadImage(this.courseItemImage, courseThumbnailPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseItemSubtitle, courseTeacherName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseItemTitle, courseTitle);
            // Slot 10 follows isFree and the slot 5 LinearLayout follows isDiscounted directly.
            ir.pririvik.framework.ui.ViewBindingsKt.setVisible(this.mboundView10, courseIsFree);
            ir.pririvik.framework.ui.ViewBindingsKt.setVisible(this.mboundView5, courseIsDiscounted);
            // These adapters receive the whole course, which may be null, not a single property.
            CourseBindingAdapters.bindCourseInfo(this.mboundView6, course);
            CourseBindingAdapters.bindShrinkText(this.mboundView7, course);
            // Slot 8 takes both the derived visibility flag and the badge adapter; slot 9 shares
            // the same flag.
            ir.pririvik.framework.ui.ViewBindingsKt.setVisible(this.mboundView8, courseIsFreegetPriceNull);
            CourseBindingAdapters.bindCourseBadge(this.mboundView8, course);
            ir.pririvik.framework.ui.ViewBindingsKt.setVisible(this.mboundView9, courseIsFreegetPriceNull);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.courseItemSubtitle.setOnClickListener(teacherClickListener);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only the force bit reaches this branch, so the marquee is set on the first pass and
            // after invalidateAll, not on course changes.
            ir.pririvik.framework.ui.ViewBindingsKt.setMarquee(this.courseItemTitle, true);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView2.setOnClickListener(moreClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): course
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): teacherClickListener
        flag 3 (0x8L): moreClickListener
        flag 4 (0x10L): null
        flag 5 (0x20L): !course.isFree ? course.price != null : false
        flag 6 (0x40L): !course.isFree ? course.price != null : false
    flag mapping end*/
}
