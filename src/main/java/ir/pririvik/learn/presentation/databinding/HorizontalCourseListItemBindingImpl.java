/*
 * Binds a horizontal course list item. It holds a course and three listeners and pushes them into
 * a card, an image, three text views, two badges, a more icon and a price view. Each setter stores
 * its value, sets one dirty bit and asks for a rebind. executeBindings later takes and clears the
 * bits under the lock and updates only the views whose mask matches. Construction maps nine views
 * from the root, clears their tags and marks everything dirty, so the first pass fills every view.
 */
package ir.pririvik.learn.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.pririvik.learn.presentation.BR;

public class HorizontalCourseListItemBindingImpl extends HorizontalCourseListItemBinding {

    /**
     * Both of these are null: the layout has no included layouts and no views found by id alone,
     * so all nine slots come from tagged views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.ImageView freeBadge;
    @NonNull
    private final android.widget.ImageView discountBadge;
    @NonNull
    private final android.widget.ImageView moreIcon;
    @NonNull
    private final ir.pririvik.learn.presentation.components.PriceView priceView;

    public HorizontalCourseListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the slot count. Index 0 is the card, 1 the image, 2 and 3 the badges, 4 the more
        // icon, 5 to 7 the title, subtitle and description, and 8 the price view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HorizontalCourseListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable values are watched, which is why onFieldChange
        // always returns false. The superclass views are passed in slot order 0, 7, 1, 6, 5.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing each tag removes the slot markers that mapBindings read, so the views keep no
        // binding tags after setup.
        this.card.setTag(null);
        this.courseItemDescription.setTag(null);
        this.courseItemImage.setTag(null);
        this.courseItemSubtitle.setTag(null);
        this.courseItemTitle.setTag(null);
        this.freeBadge = (android.widget.ImageView) bindings[2];
        this.freeBadge.setTag(null);
        this.discountBadge = (android.widget.ImageView) bindings[3];
        this.discountBadge.setTag(null);
        this.moreIcon = (android.widget.ImageView) bindings[4];
        this.moreIcon.setTag(null);
        this.priceView = (ir.pririvik.learn.presentation.components.PriceView) bindings[8];
        this.priceView.setTag(null);
        // setRootTag links this binding to its root view. invalidateAll must come last, after
        // every field is assigned, because the pass it schedules reads them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x10 is enough: every mask tested in executeBindings (0x11, 0x12,
                // 0x14, 0x18) includes it, so all branches run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a setter whose rebind has not
            // run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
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
        else if (BR.moreClickListener == variableId) {
            setMoreClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLongClickListener(@Nullable android.view.View.OnLongClickListener LongClickListener) {
        // The field is written before its bit is set, so the next executeBindings, which clears
        // the bits and then reads the fields, sees this value.
        this.mLongClickListener = LongClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.longClickListener);
        super.requestRebind();
    }
    @Override
    public void setCourse(@Nullable ir.pririvik.learn.domain.model.course.CourseModel Course) {
        // A null course is accepted. The next pass then gives the three texts null, both badges
        // false and the price view null.
        this.mCourse = Course;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.course);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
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
        // Bits are read and cleared in one locked step. A setter that runs during this pass sets a
        // fresh bit and triggers another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All four values are copied once, so every view updated in this pass sees the same
        // snapshot.
        ir.pririvik.learn.domain.model.course.CourseModel course = mCourse;
        android.view.View.OnClickListener clickListener = mClickListener;
        android.view.View.OnClickListener moreClickListener = mMoreClickListener;
        android.view.View.OnLongClickListener longClickListener = mLongClickListener;

        java.lang.String courseItemDescriptionCourseDescription = null;
        java.lang.String courseItemSubtitleCourseTeacherName = null;
        java.lang.String courseItemImageCourseThumbnailPath = null;
        java.lang.String courseItemTitleCourseTitle = null;
        boolean courseIsFree = false;
        boolean courseIsDiscounted = false;

        // Course fields are read only when 0x2 or 0x10 is set. With a null course the defaults
        // above stay in place.
        if ((dirtyFlags & 0x12L) != 0 && course != null) {
            // read course
            courseItemImageCourseThumbnailPath = course.getThumbnailPath();
            courseItemSubtitleCourseTeacherName = course.getTeacherName();
            courseItemDescriptionCourseDescription = course.getDescription();
            courseIsFree = course.isFree();
            courseIsDiscounted = course.isDiscounted();
            courseItemTitleCourseTitle = course.getTitle();
        }

        // Example: after setClickListener alone the flags are 0x4. Only 0x14 matches; 0x12, 0x11,
        // 0x10 and 0x18 do not, so only the card's click listener is reassigned.
        if ((dirtyFlags & 0x14L) != 0) {
            this.card.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.card.setOnLongClickListener(longClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseItemDescription, courseItemDescriptionCourseDescription);
            ir.pririvik.framework.ui.ViewBindingsKt.loadImage(this.courseItemImage, courseItemImageCourseThumbnailPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseItemSubtitle, courseItemSubtitleCourseTeacherName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseItemTitle, courseItemTitleCourseTitle);
            ir.pririvik.framework.ui.ViewBindingsKt.setVisible(this.freeBadge, courseIsFree);
            ir.pririvik.framework.ui.ViewBindingsKt.setVisible(this.discountBadge, courseIsDiscounted);
            // The price view gets the course object itself, null included, under the same mask as
            // the texts.
            this.priceView.setCourseDto(course);
        }
        // Marquee depends on no variable, so it is applied only on a full rebind. Changing the
        // course alone does not reapply it.
        if ((dirtyFlags & 0x10L) != 0) {
            ir.pririvik.framework.ui.ViewBindingsKt.setMarquee(this.courseItemTitle, true);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.moreIcon.setOnClickListener(moreClickListener);
        }
    }
    // dirty flag bits: 0x1 longClickListener, 0x2 course, 0x4 clickListener, 0x8 moreClickListener, 0x10 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
