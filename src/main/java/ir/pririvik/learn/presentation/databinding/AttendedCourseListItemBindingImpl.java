/*
 * Binds one course card in a list to a CourseModel and five listeners, copying the course text,
 * thumbnail and free flag into the views and wiring the click handlers. Each setter stores its
 * value, sets one dirty bit and requests a rebind. executeBindings later takes a snapshot of the
 * bits and refreshes only the views whose mask overlaps them. The constructor marks everything
 * dirty, so the first pass fills every view. The lock on this guards the dirty bits that the
 * setters and the binding pass share.
 */
package ir.pririvik.learn.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.pririvik.learn.presentation.BR;

public class AttendedCourseListItemBindingImpl extends AttendedCourseListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ImageView courseItemFreeBadge;
    @NonNull
    private final android.widget.ImageView courseMoreImage;

    // one bit per bindable variable, 0x20 forces a full rebind
    private long mDirtyFlags = -1L;

    public AttendedCourseListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 8 views from the root. With no includes and no id table, only views that carry
        // binding tags land in the array, at the indices read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AttendedCourseListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.card.setTag(null);
        // The other views have their binding tags cleared to null, but the expand button is given
        // the literal tag "more" instead.
        this.courseDescriptionExpandButton.setTag("more");
        this.courseItemDescription.setTag(null);
        this.courseItemImage.setTag(null);
        this.courseItemSubtitle.setTag(null);
        this.courseItemTitle.setTag(null);
        // Indices 2 and 3 are views the base class does not expose, so they are kept as private
        // fields here.
        this.courseItemFreeBadge = (android.widget.ImageView) bindings[2];
        this.courseItemFreeBadge.setTag(null);
        this.courseMoreImage = (android.widget.ImageView) bindings[3];
        this.courseMoreImage.setTag(null);
        setRootTag(root);
        // Without this call the views would stay empty until some setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not OR-ed. 0x20 overlaps every mask in executeBindings
                // (for example 0x20 & 0x22 is nonzero), so one full pass covers all the other bits
                // anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter call until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id and returns false for ids this layout does not declare. A value of
     * the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.longClickListener == variableId) {
            setLongClickListener((android.view.View.OnLongClickListener) variable);
        }
        else if (BR.course == variableId) {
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

    /**
     * Every setter below follows the same order: store the field, mark its bit under the lock,
     * notify observers of the property, then schedule a rebind. The views change only on the later
     * pass, not here.
     */
    public void setLongClickListener(@Nullable android.view.View.OnLongClickListener LongClickListener) {
        this.mLongClickListener = LongClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.longClickListener);
        super.requestRebind();
    }
    public void setCourse(@Nullable ir.pririvik.learn.domain.model.course.CourseModel Course) {
        this.mCourse = Course;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.course);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setTeacherClickListener(@Nullable android.view.View.OnClickListener TeacherClickListener) {
        this.mTeacherClickListener = TeacherClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.teacherClickListener);
        super.requestRebind();
    }
    public void setMoreClickListener(@Nullable android.view.View.OnClickListener MoreClickListener) {
        this.mMoreClickListener = MoreClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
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
        // The flags are read and zeroed in one locked step. A setter that runs during the pass
        // then sets a fresh bit and triggers another rebind, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnLongClickListener LongClickListener = mLongClickListener;
        ir.pririvik.learn.domain.model.course.CourseModel Course = mCourse;
        android.view.View.OnClickListener ClickListener = mClickListener;
        android.view.View.OnClickListener TeacherClickListener = mTeacherClickListener;
        android.view.View.OnClickListener MoreClickListener = mMoreClickListener;
        java.lang.String CourseThumbnailPath = null;
        java.lang.String CourseTeacherName = null;
        java.lang.String CourseDescription = null;
        boolean CourseIsFree = false;
        java.lang.String CourseTitle = null;

        // Course fields are read only when the course bit 0x2 or the full bit 0x20 is set. A null
        // course keeps the defaults, so every text gets null and setVisible gets false.
        if ((dirtyFlags & 0x22L) != 0) {



                if (Course != null) {
                    // read Course.thumbnailPath
                    CourseThumbnailPath = Course.getThumbnailPath();
                    // read Course.teacherName
                    CourseTeacherName = Course.getTeacherName();
                    // read Course.description
                    CourseDescription = Course.getDescription();
                    // read Course.isFree
                    CourseIsFree = Course.isFree();
                    // read Course.title
                    CourseTitle = Course.getTitle();
                }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.card.setOnLongClickListener(LongClickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.card.setOnClickListener(ClickListener);
        }
        // Runs only on the full rebind, because its inputs are constant. It ties the expand button
        // to the description view and strikes through the subtitle.
        if ((dirtyFlags & 0x20L) != 0) {

            ir.pririvik.framework.ui.ViewBindingsKt.setExpandableText(this.courseDescriptionExpandButton, this.courseItemDescription);
            ir.pririvik.framework.ui.ViewBindingsKt.setStrikeThrough(this.courseItemSubtitle, true);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseItemDescription, CourseDescription);
            ir.pririvik.framework.ui.ViewBindingsKt.loadImage(this.courseItemImage, CourseThumbnailPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseItemSubtitle, CourseTeacherName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseItemTitle, CourseTitle);
            ir.pririvik.framework.ui.ViewBindingsKt.setVisible(this.courseItemFreeBadge, CourseIsFree);
        }
        // Example: after only setTeacherClickListener the flags are 0x8. 0x8 & 0x28 is nonzero,
        // but 0x8 masked with 0x22, 0x21, 0x24, 0x20 and 0x30 is zero, so only the subtitle
        // listener is reset.
        if ((dirtyFlags & 0x28L) != 0) {
            this.courseItemSubtitle.setOnClickListener(TeacherClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.courseMoreImage.setOnClickListener(MoreClickListener);
        }
    }
}
