/*
 * Binds a ContentItem and three listeners onto an audio card: caption, duration, size text,
 * waveform seek bar, download progress, a storage-not-found notice, a play/download button and an
 * included parent-content preview. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later copies and clears those bits under the lock and updates
 * only the views whose inputs changed. The download status decides which notice, size text,
 * progress value and button icon are shown. The included binding shares invalidation, pending
 * checks and the lifecycle owner, and it is executed at the end of every pass.
 */
package ir.pririvik.learn.presentation.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ir.pririvik.framework.storage.StorageType;
import ir.pririvik.framework.ui.ViewBindingsKt;
import ir.pririvik.learn.domain.model.content.ContentModel;
import ir.pririvik.learn.presentation.R;

import rm.com.audiowave.AudioWaveView;

import ir.pririvik.learn.presentation.BR;
import unnamed.ContentItem;
import unnamed.CourseBindingAdapters;
import unnamed.ContentDownloadState;
import unnamed.PlaybackState;

/**
 * Input bits in mDirtyFlags are 0x1 for the included parentContent, 0x2 clickListener, 0x4
 * content, 0x8 longClickListener, 0x10 playClickListener and 0x20 full rebind. Bits from 0x40
 * upward are set only on the local copy inside executeBindings. They record which way a status
 * check went, so later blocks compute only the value the chosen branch needs.
 */
public class AudioContentBindingImpl extends AudioContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are fourteen binding slots in all; slot 3, kept as mboundView3, hosts the included
        // parent_content_preview_layout, whose binding is placed in slot 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(3, 
            new String[] {"parent_content_preview_layout"},
            new int[] {10},
            new int[] {R.layout.parent_content_preview_layout});
        // Views that have an id but no bound expression take the last slots, 11 to 13, so they can
        // still be handed to the base class as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.storage_not_found_text, 11);
        sViewsWithIds.put(R.id.audio_content_container, 12);
        sViewsWithIds.put(R.id.audio_content_player_controls, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    public AudioContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 14-slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AudioContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the included parentContent binding, observed as local
        // field 0 (see onFieldChange).
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (MaterialCardView) bindings[0]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (CircularProgressIndicator) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (ir.pririvik.learn.presentation.databinding.ParentContentPreviewLayoutBinding) bindings[10]
            , (MaterialButton) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[11]
            , (AudioWaveView) bindings[7]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.audioContentCaption.setTag(null);
        this.audioContentCard.setTag(null);
        this.audioDownloadProgress.setTag(null);
        this.audioDurationText.setTag(null);
        this.audioSizeText.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Ties the included binding to this one so it is rebound from this binding's
        // executeBindings.
        setContainedBinding(this.parentContent);
        this.playAudioButton.setTag(null);
        this.storageNotFoundContainer.setTag(null);
        this.storageNotFoundIcon.setTag(null);
        this.waveformSeekBar.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit before any variable is set, so the first pass binds every view
        // even while content is still null.
        invalidateAll();
    }

    /**
     * Sets only 0x20, which every dirty mask below includes, and invalidates the included layout
     * as well so both rebind together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        parentContent.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while any local bit is set or while the included binding still has pending
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (parentContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a BR id to its typed setter and returns false for ids this layout does not
     * declare; a value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.content == variableId) {
            setContent((ContentItem) variable);
        }
        else if (BR.longClickListener == variableId) {
            setLongClickListener((android.view.View.OnLongClickListener) variable);
        }
        else if (BR.playClickListener == variableId) {
            setPlayClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its bit under the lock, notify
     * property observers, then request a rebind, which is scheduled rather than run at once.
     */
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
    public void setContent(@Nullable ContentItem Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }
    @Override
    public void setLongClickListener(@Nullable android.view.View.OnLongClickListener LongClickListener) {
        this.mLongClickListener = LongClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.longClickListener);
        super.requestRebind();
    }
    @Override
    public void setPlayClickListener(@Nullable android.view.View.OnClickListener PlayClickListener) {
        this.mPlayClickListener = PlayClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.playClickListener);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the included binding so both use the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        parentContent.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the included binding, is observed; any other id reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeParentContent((ir.pririvik.learn.presentation.databinding.ParentContentPreviewLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 and returns true only for a BR.parentContent change; other properties of the
     * included binding are ignored.
     */
    private boolean onChangeParentContent(ir.pririvik.learn.presentation.databinding.ParentContentPreviewLayoutBinding ParentContent, int fieldId) {
        if (fieldId == BR.parentContent) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        ContentItem content = mContent;
        android.view.View.OnLongClickListener longClickListener = mLongClickListener;
        android.view.View.OnClickListener playClickListener = mPlayClickListener;
        java.lang.String contentGetDuration = null;
        java.lang.String contentGetSize = null;
        ContentModel contentModel = null;
        float contentGetProgress = 0.0f;
        byte[] contentGetWaveform = null;
        ContentModel contentModelGetParent = null;
        StorageType contentModelGetStorageType = null;
        java.lang.String contentModelGetCaption = null;
        java.lang.String contentModelGetStorageTypeToString = null;
        ContentDownloadState contentGetDownloadStatus = null;
        boolean statusStorageNotFound = false;
        boolean statusDownloaded = false;
        boolean statusDownloading = false;
        int storageNotFoundVisibility = 0;
        int sizeVisibility = 0;
        boolean playButtonEnabled = false;
        PlaybackState contentGetPlaybackState = null;
        boolean contentGetPlaybackStatePlaying = false;
        Drawable playIcon = null;
        int contentGetDownloadProgress = 0;
        Drawable downloadIcon = null;
        Drawable playButtonIcon = null;
        int shownDownloadProgress = 0;

        // 0x34 covers content, playClickListener and full rebind, because the play button's
        // clickable state depends on both the status and the listener.
        if ((dirtyFlags & 0x34L) != 0) {
            // Model values are read only for a content change or a full rebind (0x24); with null
            // content, every string stays null, progress stays 0 and the waveform stays null.
            if ((dirtyFlags & 0x24L) != 0) {
                if (content != null) {
                    // read content.duration
                    contentGetDuration = content.getModel().getDuration();
                    // read content.size
                    contentGetSize = content.getProgressText();
                    // read content.model
                    contentModel = content.getModel();
                    // read content.playbackProgress
                    contentGetProgress = content.getPlaybackProgress();
                    // read content.waveform
                    contentGetWaveform = content.getAudioWaveData();
                }

                if (contentModel != null) {
                    // read content.model.parent
                    contentModelGetParent = contentModel.getParent();
                    // read content.model.storageType
                    contentModelGetStorageType = contentModel.getStorageType();
                    // read content.model.caption
                    contentModelGetCaption = contentModel.getCaption();
                }
                if (contentModelGetStorageType != null) {
                    // read content.model.storageType.toString()
                    contentModelGetStorageTypeToString = contentModelGetStorageType.toString();
                }
            }

            // The status is read under the wider 0x34 mask because the pending check below is also
            // needed when only playClickListener changed.
            if (content != null) {
                // read content.downloadStatus
                contentGetDownloadStatus = content.getStatus();
            }

            // With a null status every comparison is false. For null content this gives a hidden
            // storage notice, a visible size text and the download icon.
            if ((dirtyFlags & 0x24L) != 0) {
                statusStorageNotFound = (contentGetDownloadStatus) == (ContentDownloadState.STORAGE_NOT_FOUND);
                statusDownloaded = (contentGetDownloadStatus) == (ContentDownloadState.DOWNLOADED);
                statusDownloading = (contentGetDownloadStatus) == (ContentDownloadState.DOWNLOADING);

                // the upper flag bits record which side of each status check was taken
                if((dirtyFlags & 0x24L) != 0) {
                    if(statusStorageNotFound) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // If the status is DOWNLOADED, 0x8080 is set, and its 0x80 bit makes the playback
                // block load the play or pause icon. Any other status sets 0x4040, and its 0x40
                // bit makes the download block load the close or arrow icon, so only one drawable
                // is loaded per pass.
                if((dirtyFlags & 0x24L) != 0) {
                    if(statusDownloaded) {
                            dirtyFlags |= 0x8080L;
                    }
                    else {
                            dirtyFlags |= 0x4040L;
                    }
                }
                // DOWNLOADING sets 0x20000, the only bit that lets the progress block read
                // content.getProgress().
                if((dirtyFlags & 0x24L) != 0) {
                    if(statusDownloading) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x40L) != 0) {
                    if(statusDownloading) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // read content.downloadStatus == STORAGE_NOT_FOUND ? View.VISIBLE : View.GONE
                storageNotFoundVisibility = ((statusStorageNotFound) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read content.downloadStatus == DOWNLOADED ? View.GONE : View.VISIBLE
                sizeVisibility = ((statusDownloaded) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // read content.downloadStatus == PENDING
            boolean statusPending = (contentGetDownloadStatus) == (ContentDownloadState.PENDING);
            // A PENDING status makes playButtonEnabled false; a null status is not pending, so the
            // button stays enabled.
            if((dirtyFlags & 0x34L) != 0) {
                if(statusPending) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            playButtonEnabled = !statusPending;
        }
        // Runs only for a DOWNLOADED status: PLAYING selects the pause icon, and any other state,
        // including null, selects the play arrow.
        if ((dirtyFlags & 0x80L) != 0) {
                if (content != null) {
                    // read content.playbackState
                    contentGetPlaybackState = content.getPlaybackState();
                }

                // read content.playbackState == PlaybackState.PLAYING
                contentGetPlaybackStatePlaying = (contentGetPlaybackState) == (PlaybackState.PLAYING);
            if((dirtyFlags & 0x80L) != 0) {
                if(contentGetPlaybackStatePlaying) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            playIcon = AppCompatResources.getDrawable(playAudioButton.getContext(),
                    contentGetPlaybackStatePlaying ? R.drawable.ic_round_pause_24 : R.drawable.ic_round_play_arrow_24);
        }
        // Progress is read only while downloading; otherwise contentGetDownloadProgress stays 0.
        if ((dirtyFlags & 0x20000L) != 0) {
                if (content != null) {
                    // read content.downloadProgress
                    contentGetDownloadProgress = content.getProgress();
                }
        }
        // Loads the close icon while downloading and the down arrow otherwise, using the button's
        // context.
        if ((dirtyFlags & 0x40L) != 0) {
                // read content.downloadStatus == DOWNLOADING ? R.drawable.ic_round_close_24 : R.drawable.ic_round_arrow_downward_24
                downloadIcon = AppCompatResources.getDrawable(playAudioButton.getContext(),
                        statusDownloading ? R.drawable.ic_round_close_24 : R.drawable.ic_round_arrow_downward_24);
        }
        // For example, DOWNLOADING at progress 40 gives the close icon and shownDownloadProgress
        // 40; DOWNLOADED gives the play or pause icon and 0.
        if ((dirtyFlags & 0x24L) != 0) {
                playButtonIcon = ((statusDownloaded) ? (playIcon) : (downloadIcon));

                // read content.downloadStatus == DOWNLOADING ? content.downloadProgress : 0
                shownDownloadProgress = ((statusDownloading) ? (contentGetDownloadProgress) : (0));
        }
        if ((dirtyFlags & 0x24L) != 0) {
                TextViewBindingAdapter.setText(this.audioContentCaption, contentModelGetCaption);
                // The caption's visibility is driven by the same caption string that was just set
                // as its text.
                ViewBindingsKt.setVisibleIfNotEmpty(audioContentCaption, contentModelGetCaption);

                    // The progress indicator gets the raw status first and then the progress,
                    // which is 0 unless the status is DOWNLOADING.
                    CourseBindingAdapters.setDownloadStatus(this.audioDownloadProgress, contentGetDownloadStatus);
                    CourseBindingAdapters.setDownloadProgress(this.audioDownloadProgress, shownDownloadProgress);
                TextViewBindingAdapter.setText(this.audioDurationText, contentGetDuration);
            this.audioSizeText.setVisibility(sizeVisibility);
                TextViewBindingAdapter.setText(this.audioSizeText, contentGetSize);
            // The parent model is null when content or its model is null; the included binding
            // draws it in executeBindingsOn at the end of this pass.
            this.parentContent.setParentContent(contentModelGetParent);
            this.playAudioButton.setIcon(playButtonIcon);
            this.storageNotFoundContainer.setVisibility(storageNotFoundVisibility);
                CourseBindingAdapters.setStorageIcon(this.storageNotFoundIcon, contentModelGetStorageType);
                this.waveformSeekBar.setProgress(contentGetProgress);
                CourseBindingAdapters.setWaveform(this.waveformSeekBar, contentGetWaveform);
            // The content description is set only on API level 4 or higher; it is null when the
            // model or its storage type is null.
            if (getBuildSdkInt() >= 4) {
                    this.storageNotFoundIcon.setContentDescription(contentModelGetStorageTypeToString);
            }
        }
        // The card's click listener is rebound on 0x2 or a full rebind, and its long-click
        // listener on 0x8 or a full rebind.
        if ((dirtyFlags & 0x22L) != 0) {
            this.audioContentCard.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.audioContentCard.setOnLongClickListener(longClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Sets the play listener and passes playButtonEnabled as the clickable flag, so a
            // pending item gets a non-clickable button.
            ViewBindingAdapter.setOnClick(this.playAudioButton, playClickListener, playButtonEnabled);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on a full rebind. The platform's setOnClickListener also marks the
            // container clickable, even with a null listener.
            this.storageNotFoundContainer.setOnClickListener(null);
        }
        // The included layout is bound last, after it received its new parent model above, so it
        // updates in the same pass.
        executeBindingsOn(parentContent);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
