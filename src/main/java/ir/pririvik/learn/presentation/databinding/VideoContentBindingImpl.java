/*
 * Concrete binding for the video card. From the ContentItem's download status and model it works
 * out visibilities, the download button's icon and clickability, the progress value, the texts and
 * the thumbnail, and it attaches the three listeners to the card and the button. Each setter
 * raises its own bit in mDirtyFlags and requests a rebind. executeBindings then snapshots those
 * bits and, through masks, touches only the views whose inputs changed. During the pass it adds
 * status bits to its local copy to decide whether the progress must be read. The included
 * parent-preview binding is invalidated, checked and executed together with this one.
 */
package ir.pririvik.learn.presentation.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import ir.pririvik.framework.storage.StorageType;
import ir.pririvik.framework.ui.ViewBindingsKt;
import ir.pririvik.learn.domain.model.content.ContentModel;
import ir.pririvik.learn.presentation.R;

import ir.pririvik.learn.presentation.BR;
import unnamed.ContentItem;
import unnamed.CourseBindingAdapters;
import unnamed.ContentDownloadState;

public class VideoContentBindingImpl extends VideoContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are sixteen slots. Slot 3, the inner ConstraintLayout, includes
        // parent_content_preview_layout, and that binding goes to slot 11. Slots 12 to 15 are
        // views found by id only, and no binding expression writes to them.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(3, 
            new String[] {"parent_content_preview_layout"},
            new int[] {11},
            new int[] {R.layout.parent_content_preview_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.storage_not_found_text, 12);
        sViewsWithIds.put(R.id.video_content_container, 13);
        sViewsWithIds.put(R.id.VideoPreviewPlayButton, 14);
        sViewsWithIds.put(R.id.video_details_container, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundViewLayout;

    public VideoContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root card, 1 and 2 the storage-not-found panel and icon, 3 the inner layout, 4
     * the thumbnail, 5 the progress container, 6 the download button, 7 the progress indicator, 8
     * the duration, 9 the size, 10 the caption and 11 the include. The local field count of 1
     * reserves field 0 for the include.
     */
    private VideoContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[14]
            , (ir.pririvik.learn.presentation.databinding.ParentContentPreviewLayoutBinding) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.boundViewLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        // Clears the tags that mapBindings used to locate the bound views.
        this.boundViewLayout.setTag(null);
        // Registers the include so that its changes come back through onFieldChange as field 0.
        setContainedBinding(this.parentContent);
        this.storageNotFoundContainer.setTag(null);
        this.storageNotFoundIcon.setTag(null);
        this.videoContentCaption.setTag(null);
        this.videoContentCard.setTag(null);
        this.videoContentImage.setTag(null);
        this.videoDownloadButton.setTag(null);
        this.videoDownloadProgress.setTag(null);
        this.videoDurationText.setTag(null);
        this.videoProgressContainer.setTag(null);
        this.videoSizeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. Every mask in executeBindings except the 0x8000
                // progress test includes it, so the first pass sets every bound view.
                mDirtyFlags = 0x20L;
        }
        parentContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending here.
        if (parentContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids that match none of the four variables fall through and return false.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.content == variableId) {
            setContent((ContentItem) variable);
        }
        else if (BR.longClickListener == variableId) {
            setLongClickListener((android.view.View.OnLongClickListener) variable);
        }
        else if (BR.downloadButtonClickListener == variableId) {
            setDownloadButtonClickListener((android.view.View.OnClickListener) variable);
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
            // Bit 0x2 only affects the card's click listener, through mask 0x22.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setContent(@Nullable ContentItem Content) {
        this.mContent = Content;
        synchronized(this) {
            // Bit 0x4 feeds every status-derived and model-derived view, through masks 0x34 and
            // 0x24.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }
    @Override
    public void setLongClickListener(@Nullable android.view.View.OnLongClickListener LongClickListener) {
        this.mLongClickListener = LongClickListener;
        synchronized(this) {
            // Bit 0x8 only affects the card's long-click listener, through mask 0x28.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.longClickListener);
        super.requestRebind();
    }
    @Override
    public void setDownloadButtonClickListener(@Nullable android.view.View.OnClickListener DownloadButtonClickListener) {
        this.mDownloadButtonClickListener = DownloadButtonClickListener;
        synchronized(this) {
            // Bit 0x10 falls inside mask 0x34, so the button is bound again with the new listener
            // and a freshly computed pending check.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.downloadButtonClickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the include so that its observers follow the same lifecycle.
        parentContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeParentContent(((ir.pririvik.learn.presentation.databinding.ParentContentPreviewLayoutBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeParentContent(ir.pririvik.learn.presentation.databinding.ParentContentPreviewLayoutBinding ParentContent, int fieldId) {
        // Only a whole-object change of the include sets 0x1, and no mask here tests that bit. The
        // include refreshes itself through executeBindingsOn.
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
        // The snapshot and the reset happen under one lock, so bits set by setters during this
        // pass carry over to the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass uses one consistent set of
        // values even if a setter runs meanwhile.
        android.view.View.OnClickListener clickListener = mClickListener;
        ContentItem content = mContent;
        android.view.View.OnLongClickListener longClickListener = mLongClickListener;
        android.view.View.OnClickListener downloadButtonClickListener = mDownloadButtonClickListener;
        ContentDownloadState contentDownloadStatus = null;
        int downloadedVisibility = 0;
        int storageNotFoundVisibility = 0;
        Drawable downloadButtonDrawable = null;
        String contentSize = null;
        String contentModelCaption = null;
        boolean downloading = false;
        String storageTypeDescription = null;
        String contentModelImageFilePath = null;
        ContentModel contentModelParent = null;
        String contentModelDuration = null;
        StorageType contentModelStorageType = null;
        boolean notPending = false;

        // Content, the download listener and a full refresh all need the status, so any one of
        // them enters this block.
        if ((dirtyFlags & 0x34L) != 0) {
            // read content != null ? content.downloadStatus : null
            contentDownloadStatus = ((content != null) ? content.getStatus() : null);

            // View values are derived only on a content change or a full refresh. For example,
            // dirtyFlags 0x10 gives 0x10 & 0x24 = 0, so the visibilities and texts keep their
            // previous values.
            if ((dirtyFlags & 0x24L) != 0) {
                boolean storageNotFound = contentDownloadStatus == ContentDownloadState.STORAGE_NOT_FOUND;
                boolean downloaded = contentDownloadStatus == ContentDownloadState.DOWNLOADED;
                downloading = contentDownloadStatus == ContentDownloadState.DOWNLOADING;

                // These bits go only into the local copy. Status DOWNLOADING adds 0x8080, which
                // later lets the 0x8000 test read the progress; any other status adds 0x4040.
                dirtyFlags |= storageNotFound ? 0x800L : 0x400L;
                dirtyFlags |= downloaded ? 0x2000L : 0x1000L;
                dirtyFlags |= downloading ? 0x8080L : 0x4040L;

                // DOWNLOADED makes downloadedVisibility GONE, which hides the button, the progress
                // container and the size text. A null status leaves all three VISIBLE and the
                // storage panel GONE.
                storageNotFoundVisibility = storageNotFound ? View.VISIBLE : View.GONE;
                downloadedVisibility = downloaded ? View.GONE : View.VISIBLE;
                // The drawable is resolved from the button's own context: the stop icon while
                // downloading, otherwise the downward arrow.
                downloadButtonDrawable = AppCompatResources.getDrawable(videoDownloadButton.getContext(), downloading ? R.drawable.ic_round_stop_24 : R.drawable.ic_round_arrow_downward_24);
            }

            // This runs outside the 0x24 block because the button's clickability must be
            // recomputed even when only the download listener changed.
            boolean pending = contentDownloadStatus == ContentDownloadState.PENDING;
            dirtyFlags |= pending ? 0x200L : 0x100L;
            // the download button is not clickable while the download is pending
            notPending = !pending;

            if ((dirtyFlags & 0x24L) != 0) {
                ContentModel contentModel = null;
                // When content is null, the size and the model stay null, so every model-derived
                // value below also stays null and is passed on as null.
                if (content != null) {
                    // read content.size
                    contentSize = content.getProgressText();
                    // read content.model
                    contentModel = content.getModel();
                }

                if (contentModel != null) {
                    contentModelParent = contentModel.getParent();
                    contentModelDuration = contentModel.getDuration();
                    contentModelStorageType = contentModel.getStorageType();
                    contentModelCaption = contentModel.getCaption();
                    contentModelImageFilePath = contentModel.getImageFilePath();
                }

                // The storage type's toString becomes the icon's content description. It stays
                // null when there is no model or no storage type.
                if (contentModelStorageType != null) {
                    storageTypeDescription = contentModelStorageType.toString();
                }
            }
        }
        // the progress is only read while downloading
        int contentDownloadProgress = ((dirtyFlags & 0x8000L) != 0 && content != null) ? content.getProgress() : 0;
        // While downloading with getProgress() at 42, this becomes 42. A PENDING status gives 0
        // and never calls getProgress.
        int videoDownloadProgressProgress = 0;
        if ((dirtyFlags & 0x24L) != 0) {
            videoDownloadProgressProgress = downloading ? contentDownloadProgress : 0;
        }

        // This uses the same 0x24 test as the derivation block, so every value pushed here was
        // computed in this pass.
        if ((dirtyFlags & 0x24L) != 0) {
            this.parentContent.setParentContent(contentModelParent);
            this.storageNotFoundContainer.setVisibility(storageNotFoundVisibility);
            CourseBindingAdapters.setStorageIcon(this.storageNotFoundIcon, contentModelStorageType);
            TextViewBindingAdapter.setText(this.videoContentCaption, contentModelCaption);
            ViewBindingsKt.setVisibleIfNotEmpty(this.videoContentCaption, contentModelCaption);
            ViewBindingsKt.loadImageWithPlaceholderCheck(this.videoContentImage, contentModelImageFilePath);
            ImageViewBindingAdapter.setImageDrawable(this.videoDownloadButton, downloadButtonDrawable);
            this.videoDownloadButton.setVisibility(downloadedVisibility);
            CourseBindingAdapters.setDownloadStatus(this.videoDownloadProgress, contentDownloadStatus);
            CourseBindingAdapters.setDownloadProgress(this.videoDownloadProgress, videoDownloadProgressProgress);
            TextViewBindingAdapter.setText(this.videoDurationText, contentModelDuration);
            this.videoProgressContainer.setVisibility(downloadedVisibility);
            this.videoSizeText.setVisibility(downloadedVisibility);
            TextViewBindingAdapter.setText(this.videoSizeText, contentSize);
            // The content description is applied only when getBuildSdkInt() returns at least 4.
            if (getBuildSdkInt() >= 4) {
                this.storageNotFoundIcon.setContentDescription(storageTypeDescription);
            }
        }
        // This runs only on a full refresh and sets the storage-not-found panel's click listener
        // to null.
        if ((dirtyFlags & 0x20L) != 0) {
            this.storageNotFoundContainer.setOnClickListener(null);
        }
        // 0x22 matches a card click listener change or a full refresh. 0x28 below does the same
        // for the long-click listener.
        if ((dirtyFlags & 0x22L) != 0) {
            this.videoContentCard.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.videoContentCard.setOnLongClickListener(longClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // setOnClick applies the listener and the clickable flag together. It runs again on
            // any content or download-listener change, so the flag follows the latest status.
            ViewBindingAdapter.setOnClick(this.videoDownloadButton, downloadButtonClickListener, notPending);
        }
        // Runs the include's pending bindings last, after setParentContent has given it this
        // pass's parent.
        executeBindingsOn(parentContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parentContent
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): content
        flag 3 (0x8L): longClickListener
        flag 4 (0x10L): downloadButtonClickListener
        flag 5 (0x20L): null
        flag 6 (0x40L): content.downloadStatus != DOWNLOADING
        flag 7 (0x80L): content.downloadStatus == DOWNLOADING
        flag 8 (0x100L): content.downloadStatus != PENDING
        flag 9 (0x200L): content.downloadStatus == PENDING
        flag 10 (0x400L): content.downloadStatus != STORAGE_NOT_FOUND
        flag 11 (0x800L): content.downloadStatus == STORAGE_NOT_FOUND
        flag 12 (0x1000L): content.downloadStatus != DOWNLOADED
        flag 13 (0x2000L): content.downloadStatus == DOWNLOADED
        flag 14 (0x4000L): content.downloadStatus != DOWNLOADING
        flag 15 (0x8000L): content.downloadStatus == DOWNLOADING
    flag mapping end*/
}
