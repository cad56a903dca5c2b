/*
 * Keeps a section row's title, lock icon and card click listener in step with the bound section
 * model and listener. Each setter stores its value, sets a dirty bit, notifies observers and
 * requests a rebind. executeBindings snapshots and clears the mask, then derives the title, the
 * icon drawable and the icon visibility from the section. It applies them when the section
 * changed, and attaches the listener when the listener changed.
 */
package ir.pririvik.learn.presentation.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.pririvik.learn.domain.model.course.SectionModel;
import ir.pririvik.learn.presentation.R;

import ir.pririvik.learn.presentation.BR;

public class SectionListItemBindingImpl extends SectionListItemBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  public SectionListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns the card at index 0, the title at 1 and the icon at 2; the private
    // constructor casts them in that order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SectionListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    this.isFreeIndicatorIcon.setTag(null);
    this.sectionCard.setTag(null);
    this.sectionTitle.setTag(null);
    // setRootTag ties this binding to the card root so a later lookup on that view finds it;
    // invalidateAll then queues the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 means every input, while setSection uses 0x1 and setClickListener 0x2, so the checks
        // against 0x5 and 0x6 both pass after a full invalidate.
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
    if (BR.section == variableId) {
      setSection((SectionModel) variable);
    }
    else if (BR.clickListener == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSection(@Nullable SectionModel Section) {
    this.mSection = Section;
    synchronized(this) {
      // OR-ing keeps a pending listener bit, so both changes are applied in the same pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.section);
    super.requestRebind();
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickListener);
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
      // Zeroing the shared mask under the lock lets a setter that runs during binding schedule a
      // fresh pass instead of being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SectionModel section = mSection;
    android.view.View.OnClickListener clickListener = mClickListener;

    boolean sectionCourseCanBePlayedOnDeviceAndCourseAttended = false;
    java.lang.String sectionTitle = null;
    boolean sectionHasFreeLesson = false;
    int isFreeIndicatorIconAndroidVISIBLEIsFreeIndicatorIconAndroidGONE = 0;
    Drawable isFreeIndicatorIconAndroidDrawableIcRoundLock24IsFreeIndicatorIconAndroidDrawableIcRoundLockOpen24 = null;

    if ((dirtyFlags & 0x5L) != 0) {
      // With a null section all three reads are skipped, so the title is null, the icon is the
      // closed lock and the icon stays visible.
      if (section != null) {
        // read section.title
        sectionTitle = section.getTitle();
        // read section.hasFreeLesson
        sectionHasFreeLesson = section.getHasFreeLesson();
        // read section.courseCanBePlayedOnDeviceAndCourseAttended
        sectionCourseCanBePlayedOnDeviceAndCourseAttended = section.getCourseCanBePlayedOnDeviceAndCourseAttended();
      }
      // Bits 0x8 and 0x10 record whether the section has a free lesson, and 0x20 and 0x40 whether
      // it can be played and is attended. They are set only on the local copy.
      if ((dirtyFlags & 0x5L) != 0) {
        if (sectionHasFreeLesson) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
      if ((dirtyFlags & 0x5L) != 0) {
        if (sectionCourseCanBePlayedOnDeviceAndCourseAttended) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }

      // read sectionHasFreeLesson ? @drawable/ic_round_lock_open_24 : @drawable/ic_round_lock_24
      isFreeIndicatorIconAndroidDrawableIcRoundLock24IsFreeIndicatorIconAndroidDrawableIcRoundLockOpen24 = sectionHasFreeLesson ? 
        AppCompatResources.getDrawable(isFreeIndicatorIcon.getContext(), R.drawable.ic_round_lock_open_24) : 
        AppCompatResources.getDrawable(isFreeIndicatorIcon.getContext(), R.drawable.ic_round_lock_24);
      // read sectionCourseCanBePlayedOnDeviceAndCourseAttended ? android.view.View.GONE : android.view.View.VISIBLE
      isFreeIndicatorIconAndroidVISIBLEIsFreeIndicatorIconAndroidGONE = sectionCourseCanBePlayedOnDeviceAndCourseAttended ? android.view.View.GONE : android.view.View.VISIBLE
      ;
    }
    // For example, a section with a free lesson that is not attended shows the open lock, visible.
    // One that is attended and playable hides the icon, whichever drawable was chosen.
    if ((dirtyFlags & 0x5L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.isFreeIndicatorIcon, isFreeIndicatorIconAndroidDrawableIcRoundLock24IsFreeIndicatorIconAndroidDrawableIcRoundLockOpen24);
      this.isFreeIndicatorIcon.setVisibility(isFreeIndicatorIconAndroidVISIBLEIsFreeIndicatorIconAndroidGONE);
      TextViewBindingAdapter.setText(this.sectionTitle, sectionTitle);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Runs when the listener changed or on a full invalidate, so binding a null listener removes
      // the card's earlier handler.
      this.sectionCard.setOnClickListener(clickListener);
    }
  }
  /**
   * All bits start set; invalidateAll in the constructor overwrites this with 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
