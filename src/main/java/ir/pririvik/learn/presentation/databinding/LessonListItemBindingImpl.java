/*
 * Binds one lesson to a list item by tracking changed inputs in a bit mask and applying only the
 * affected view updates. Setting the lesson or the click listener marks a bit and requests a
 * rebind. executeBindings later takes the mask under the lock, reads the lesson's title,
 * description, thumbnail path, free flag and attended and playable flags, and pushes them into the
 * views. The lock icon shows open or closed according to the free flag, and it is hidden when the
 * course is attended and playable on the device. Construction maps the views, clears their tags
 * and invalidates everything, so the first pass binds all of them.
 */
package ir.pririvik.learn.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.pririvik.framework.ui.ViewBindingsKt;
import ir.pririvik.learn.presentation.R;

import ir.pririvik.learn.presentation.BR;

public class LessonListItemBindingImpl extends LessonListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
      sIncludes = null;
      // The header is located by id into slot 5, which the private constructor passes on as
      // lessonListItemHeader; the other slots come from the layout's tagged views.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.lesson_list_item_header, 5);
  }

  public LessonListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // Six slots: the card root at 0, then image 1, title 2, free icon 3, description 4 and
      // header 5. The local field count is 0 because nothing observable is watched.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LessonListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.isFreeIndicatorIcon.setTag(null);
        this.lessonCard.setTag(null);
        this.lessonItemDescription.setTag(null);
        this.lessonItemImage.setTag(null);
        this.lessonItemTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes every view even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4, the setup bit, is set here, and it matches the 0x6, 0x5 and 0x4
                // masks: 0x4 & 0x6 = 0x4 and 0x4 & 0x5 = 0x4, so all three update blocks run.
                mDirtyFlags = 0x4L;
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
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.lesson == variableId) {
            setLesson((ir.pririvik.learn.domain.model.lesson.LessonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 lets executeBindings reassign only the card's click listener without
            // recomputing lesson-derived values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setLesson(@Nullable ir.pririvik.learn.domain.model.lesson.LessonModel Lesson) {
        this.mLesson = Lesson;
        synchronized(this) {
            // Bit 0x2 falls inside the lesson mask 0x6 but outside the listener mask 0x5, so a new
            // lesson leaves the listener untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lesson);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can be reported here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask in one locked step means a setter called during binding
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        ir.pririvik.learn.domain.model.lesson.LessonModel lesson = mLesson;
        java.lang.String lessonTitle = null;
        android.graphics.drawable.Drawable imageViewIconLockOpen24LessonIsFreeLockIconJavaLangObjectIconLock24 = null;
        boolean courseCanBePlayedOnDevice = false;
        java.lang.String lessonThumbnailPath = null;
        boolean lessonIsFree = false;
        boolean courseCanBePlayedOnDevice1 = false;
        java.lang.String lessonDescription = null;
        int courseCanBePlayedOnDeviceViewGONEViewVISIBLE = 0;
        boolean lessonAttendedToCourse1 = false;

        // Runs when the lesson changed or on the setup pass. With a null lesson the strings stay
        // null and both flags stay false, so the icon shows locked and visible.
        if ((dirtyFlags & 0x6L) != 0) {
                    if (lesson != null) {
                        // read Lesson.title
                        lessonTitle = lesson.getTitle();
                        // read Lesson.thumbnailPath
                        lessonThumbnailPath = lesson.getThumbnailPath();
                        // read Lesson.attendedToCourse
                        lessonAttendedToCourse1 = lesson.getAttendedToCourse();
                        // read Lesson.isFree
                        lessonIsFree = lesson.getFree();
                        // read Lesson.description
                        lessonDescription = lesson.getDescription();
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    if(lessonAttendedToCourse1) {
                            // Bits 0x8 to 0x100 record which branch of each condition was taken;
                            // 0x10 gates the read of the playable flag below.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(lessonIsFree) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read AppCompatResources.getDrawable(isFreeIndicatorIcon.getContext(), lesson.isFree)
                    imageViewIconLockOpen24LessonIsFreeLockIconJavaLangObjectIconLock24 = AppCompatResources.getDrawable(isFreeIndicatorIcon.getContext(), lessonIsFree ? R.drawable.ic_round_lock_open_24 : R.drawable.ic_round_lock_24);
        }
        // The playable flag is read only when the course is attended, so an unattended lesson
        // never calls getCourseCanBePlayedOnDevice.
        if ((dirtyFlags & 0x10L) != 0) {



                if (lesson != null) {
                    // read Lesson.courseCanBePlayedOnDevice
                    courseCanBePlayedOnDevice = lesson.getCourseCanBePlayedOnDevice();
                }
        }
        // Example: attended true and playable true give true, and the icon is GONE. Attended false
        // gives false whatever the playable flag is, and the icon stays VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read Lesson.attendedToCourse ? Lesson.courseCanBePlayedOnDevice : false
                    courseCanBePlayedOnDevice1 = lessonAttendedToCourse1 ? courseCanBePlayedOnDevice : false;
                if((dirtyFlags & 0x6L) != 0) {
                    if(courseCanBePlayedOnDevice1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // the lock icon is hidden once the course can be played on this device
                    courseCanBePlayedOnDeviceViewGONEViewVISIBLE = courseCanBePlayedOnDevice1 ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // Drawable and visibility are both rewritten on every lesson change, so a view reused
            // for another lesson gets both reset.
            ImageViewBindingAdapter.setImageDrawable(this.isFreeIndicatorIcon, imageViewIconLockOpen24LessonIsFreeLockIconJavaLangObjectIconLock24);
            this.isFreeIndicatorIcon.setVisibility(courseCanBePlayedOnDeviceViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.lessonItemDescription, lessonDescription);
            ViewBindingsKt.setVisibleIfNotEmpty(this.lessonItemDescription, lessonDescription);
            // The thumbnail path is handed over as is and may be null when there is no lesson.
            ViewBindingsKt.loadImage(this.lessonItemImage, lessonThumbnailPath);
            TextViewBindingAdapter.setText(this.lessonItemTitle, lessonTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs on a listener change or on the setup pass; a null listener is passed through to
            // the card.
            this.lessonCard.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the 0x4 bit set by invalidateAll reaches this block, so the marquee is switched
            // on at setup and not on each lesson change.
            ViewBindingsKt.setMarquee(this.lessonItemTitle, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): lesson
        flag 2 (0x4L): null
        flag 3 (0x8L): !lesson.attendedToCourse
        flag 4 (0x10L): lesson.attendedToCourse
        flag 5 (0x20L): !lesson.isFree
        flag 6 (0x40L): lesson.isFree
        flag 7 (0x80L): !(lesson.attendedToCourse ? lesson.courseCanBePlayedOnDevice : false)
        flag 8 (0x100L): lesson.attendedToCourse ? lesson.courseCanBePlayedOnDevice : false
    flag mapping end*/
}
