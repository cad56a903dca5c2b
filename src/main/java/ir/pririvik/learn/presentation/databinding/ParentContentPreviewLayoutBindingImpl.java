/*
 * Keeps the parent content preview views in step with the bound content model and click listener
 * by tracking changed inputs in a bit mask. Each setter records a dirty bit, notifies observers
 * and schedules a rebind. executeBindings then snapshots and clears the mask under the lock. It
 * sets the caption text, the image and the visibility when the content changed, and the click
 * listener when the listener changed. A missing or empty caption is replaced by the content type's
 * text.
 */
package ir.pririvik.learn.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.pririvik.framework.ui.ViewBindingsKt;
import ir.pririvik.learn.domain.model.content.ContentModel;
import ir.pririvik.learn.domain.model.content.ContentType;

import ir.pririvik.learn.presentation.BR;
import unnamed.CourseBindingAdapters;

public class ParentContentPreviewLayoutBindingImpl extends ParentContentPreviewLayoutBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  public ParentContentPreviewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects three views from the root, and the private constructor casts index 0 to
    // the root layout, 1 to the image and 2 to the caption.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ParentContentPreviewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        );
    this.parentContentCaption.setTag(null);
    this.parentContentImage.setTag(null);
    this.parentContentPreview.setTag(null);
    // Tags the root with this binding so a later lookup on that view can return it; invalidateAll
    // then queues the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 stands for every input at once, while 0x1 is the content and 0x2 the listener, so
        // the 0x5 and 0x6 masks in executeBindings both match after a full invalidate.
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
    if (BR.parentContent == variableId) {
      setParentContent((ContentModel) variable);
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
  public void setParentContent(@Nullable ContentModel ParentContent) {
    this.mParentContent = ParentContent;
    synchronized(this) {
      // OR-ing keeps a pending listener bit, so both changes are applied together in the next
      // executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.parentContent);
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
      // The mask is copied and zeroed inside the lock. A setter that runs during binding then sets
      // a fresh bit and schedules another pass, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ContentModel parentContent = mParentContent;
    android.view.View.OnClickListener clickListener = mClickListener;

    java.lang.String parentContentCaptionOrType = null;
    boolean parentContentNotNull = false;
    boolean parentContentCaptionNull = false;
    boolean parentContentCaptionEqualsEmptyString = false;
    boolean showParentContentType = false;
    java.lang.String parentContentCaption = null;
    ContentType parentContentGetType = null;
    java.lang.String parentContentTypeToString = null;

    // Bits 0x20 and 0x40 record whether the caption was non-null or null, and 0x8 and 0x10 whether
    // the caption or the type is shown. They are set only on the local copy.
    if ((dirtyFlags & 0x5L) != 0) {
      if (parentContent != null) {
        // read parentContent.caption
        parentContentCaption = parentContent.getCaption();
      }

      // read parentContent != null
      parentContentNotNull = (parentContent) != (null);
      // read parentContent.caption == null
      parentContentCaptionNull = (parentContentCaption) == (null);
      if ((dirtyFlags & 0x5L) != 0) {
        if (parentContentCaptionNull) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // read parentContent.caption == ""
      parentContentCaptionEqualsEmptyString = ("").equals(parentContentCaption);
    }
    // For example, caption "" is not null, so 0x20 is set and the empty-string check succeeds,
    // which sets 0x10 and selects the type text. Caption "Intro" sets 0x8 and is shown as is.
    if ((dirtyFlags & 0x5L) != 0) {
      // a missing or empty caption falls back to the content type
      showParentContentType = parentContentCaptionNull ? true : parentContentCaptionEqualsEmptyString;
      if ((dirtyFlags & 0x5L) != 0) {
        if (showParentContentType) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
    }
    // When no content is bound the caption is null, so this branch runs but both reads are
    // skipped, and the chosen text stays null.
    if ((dirtyFlags & 0x10L) != 0) {
      if (parentContent != null) {
        // read parentContent.type
        parentContentGetType = parentContent.getType();
      }
      if (parentContentGetType != null) {
        // read parentContent.type.toString()
        parentContentTypeToString = parentContentGetType.toString();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      parentContentCaptionOrType = showParentContentType ? parentContentTypeToString : parentContentCaption;

      TextViewBindingAdapter.setText(this.parentContentCaption, parentContentCaptionOrType);
      CourseBindingAdapters.setImageUrl(this.parentContentImage, parentContent);
      // Hides the whole preview when no content is bound, although the text and image setters
      // above still run with the null content.
      ViewBindingsKt.setVisible(this.parentContentPreview, parentContentNotNull);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Runs on a listener change or on a full invalidate, so binding a null listener removes any
      // earlier handler.
      this.parentContentPreview.setOnClickListener(clickListener);
    }
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4 before the
   * first bind.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
