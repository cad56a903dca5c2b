/*
 * Pushes a course model and three click listeners into a course list item's views. Each setter
 * stores its value, ORs one bit into mDirtyFlags and requests a rebind. executeBindings snapshots
 * and clears the bits, then updates only the views whose mask overlaps them. Course data drives
 * the image, title, teacher subtitle, free label, discount section and price views, and the price
 * views are shown only for a non-free course that has a price. Bit 0x10, set only by
 * invalidateAll, forces every view to update and is the only route to setMarquee.
 */
package ir.pririvik.learn.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.pririvik.learn.presentation.BR;

public class HomePageHorizontalCourseListItemBindingImpl extends HomePageHorizontalCourseListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: no view is mapped through an id table or an included layout.
        sViewsWithIds = null;
    }
    /**
     * The mboundView fields are views with bound expressions but no public field; each number is
     * the view's slot in the bindings array.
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

    public HomePageHorizontalCourseListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eleven slots, 0 to 10, one per bound view. The four public views fill 0, 1, 3
        // and 4, and the private fields take the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomePageHorizontalCourseListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        setRootTag(root);
        // invalidateAll leaves only bit 0x10 set, and that bit matches every mask in
        // executeBindings. The first pass therefore writes every view, including the marquee.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids not handled here return false, telling the caller this layout has no such variable.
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
            // Bit 0x1 alone reaches the course-data block (mask 0x11) but none of the listener
            // blocks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.course);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setTeacherClickListener(@Nullable android.view.View.OnClickListener teacherClickListener) {
        this.mTeacherClickListener = teacherClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.teacherClickListener);
        super.requestRebind();
    }
    @Override
    public void setMoreClickListener(@Nullable android.view.View.OnClickListener moreClickListener) {
        this.mMoreClickListener = moreClickListener;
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
        // The flags are taken and zeroed under the lock, so a setter called during this pass
        // re-marks its bit for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ir.pririvik.learn.domain.model.course.CourseModel course = mCourse;
        java.lang.Integer coursePrice = null;
        java.lang.String courseThumbnailPath = null;
        boolean coursePriceAvailable = false;
        java.lang.String courseTeacherName = null;
        boolean isDiscountedGetIsDiscounted = false;
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean courseIsFree = false;
        android.view.View.OnClickListener teacherClickListener = mTeacherClickListener;
        android.view.View.OnClickListener moreClickListener = mMoreClickListener;
        boolean isNotFree = false;
        java.lang.String courseTitle = null;

        if ((dirtyFlags & 0x11L) != 0) {



                // With a null course every read keeps its default: null strings and false flags.
                // As a result, isNotFree becomes true below.
                if (course != null) {
                    // read course.thumbnailPath
                    courseThumbnailPath = course.getThumbnailPath();
                    // read course.teacherName
                    courseTeacherName = course.getTeacherName();
                    // read course.isDiscounted()
                    isDiscountedGetIsDiscounted = course.isDiscounted();
                    // read course.isFree()
                    courseIsFree = course.isFree();
                    // read course.title
                    courseTitle = course.getTitle();
                }


                // read !course.isFree()
                isNotFree = !courseIsFree;
            // This picks a derived bit: 0x40 when the course is not free, 0x20 when it is. These
            // bits exist only in the local copy, and only 0x40 is tested, to gate the price read.
            if((dirtyFlags & 0x11L) != 0) {
                if(isNotFree) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // Example: a course with isFree false and price 120 sets 0x40, reads the price and gives
        // coursePriceAvailable true. If the price is null, coursePriceAvailable stays false.
        if ((dirtyFlags & 0x40L) != 0) {

                if (course != null) {
                    // read course.price
                    coursePrice = course.getPrice();
                }


                // read course.price != null
                coursePriceAvailable = (coursePrice) != (null);
        }
        // Example: a free course never set 0x40, so coursePriceAvailable is still false and the
        // AND keeps it false. For a non-free course with a price, true AND true stays true.
        if ((dirtyFlags & 0x11L) != 0) {

                // read !course.isFree && course.price != null
                coursePriceAvailable = isNotFree && coursePriceAvailable;
        }
        // Mask 0x18 means the more listener changed (0x8) or a full rebind is running (0x10). The
        // 0x12 and 0x14 masks follow the same pattern for the card and subtitle listeners. A null
        // listener is passed through as is.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView2.setOnClickListener(moreClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.card.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.courseItemSubtitle.setOnClickListener(teacherClickListener);
        }
        // This block runs when the course changed or on a full rebind. mboundView10 follows
        // isFree, mboundView5 follows isDiscounted, and mboundView8 and mboundView9 share
        // coursePriceAvailable. The three CourseBindingAdapters calls receive the whole course
        // object, which may be null.
        if ((dirtyFlags & 0x11L) != 0) {

            ir.pririvik.framework.ui.ViewBindingsKt.loadImage(this.courseItemImage, courseThumbnailPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseItemSubtitle, courseTeacherName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseItemTitle, courseTitle);
            ir.pririvik.framework.ui.ViewBindingsKt.setVisible(this.mboundView10, courseIsFree);
            ir.pririvik.framework.ui.ViewBindingsKt.setVisible(this.mboundView5, isDiscountedGetIsDiscounted);
            unnamed.CourseBindingAdapters.bindDiscount(this.mboundView6, course);
            unnamed.CourseBindingAdapters.bindFittedPrice(this.mboundView7, course);
            ir.pririvik.framework.ui.ViewBindingsKt.setVisible(this.mboundView8, coursePriceAvailable);
            unnamed.CourseBindingAdapters.bindPrice(this.mboundView8, course);
            ir.pririvik.framework.ui.ViewBindingsKt.setVisible(this.mboundView9, coursePriceAvailable);
        }
        // Only invalidateAll sets 0x10, so setMarquee is applied on a full rebind and not on a
        // plain course or listener change.
        if ((dirtyFlags & 0x10L) != 0) {

            ir.pririvik.framework.ui.ViewBindingsKt.setMarquee(this.courseItemTitle, true);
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
        flag 5 (0x20L): courseIsFree
        flag 6 (0x40L): !courseIsFree
    flag mapping end*/
}
