/*
 * Declares the binding for an audio content item. It exposes the caption, card, player controls,
 * download progress, duration and size texts, play button, a storage-not-found block and a
 * waveform view. It also holds a nested binding for a parent-content preview. Four bindable
 * variables, the content item and three listeners, are set through setters that a subclass
 * implements. Static factories inflate or bind the audio_content layout with either the default or
 * a given binding component.
 */
package ir.pririvik.learn.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ir.pririvik.learn.presentation.R;

import rm.com.audiowave.AudioWaveView;

import unnamed.ContentItem;

public abstract class AudioContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView audioContentCaption;

  @NonNull
  public final MaterialCardView audioContentCard;

  @NonNull
  public final LinearLayout audioContentContainer;

  @NonNull
  public final LinearLayout audioContentPlayerControls;

  @NonNull
  public final CircularProgressIndicator audioDownloadProgress;

  @NonNull
  public final TextView audioDurationText;

  @NonNull
  public final TextView audioSizeText;

  /**
   * This is a binding of its own for an included parent-content preview layout, not a plain view.
   */
  @NonNull
  public final ParentContentPreviewLayoutBinding parentContent;

  @NonNull
  public final MaterialButton playAudioButton;

  @NonNull
  public final ConstraintLayout storageNotFoundContainer;

  @NonNull
  public final ImageView storageNotFoundIcon;

  @NonNull
  public final TextView storageNotFoundText;

  @NonNull
  public final AudioWaveView waveformSeekBar;

  /**
   * The four bindable fields are written only through the abstract setters below. Each getter
   * returns null until its setter runs.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected ContentItem mContent;

  @Bindable
  protected View.OnLongClickListener mLongClickListener;

  @Bindable
  protected View.OnClickListener mPlayClickListener;

  /**
   * Only stores the views handed in by the subclass. The local field count passes on to
   * ViewDataBinding.
   */
  public AudioContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView audioContentCaption, MaterialCardView audioContentCard,
      LinearLayout audioContentContainer, LinearLayout audioContentPlayerControls,
      CircularProgressIndicator audioDownloadProgress, TextView audioDurationText,
      TextView audioSizeText, ParentContentPreviewLayoutBinding parentContent,
      MaterialButton playAudioButton, ConstraintLayout storageNotFoundContainer,
      ImageView storageNotFoundIcon, TextView storageNotFoundText, AudioWaveView waveformSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioContentCaption = audioContentCaption;
    this.audioContentCard = audioContentCard;
    this.audioContentContainer = audioContentContainer;
    this.audioContentPlayerControls = audioContentPlayerControls;
    this.audioDownloadProgress = audioDownloadProgress;
    this.audioDurationText = audioDurationText;
    this.audioSizeText = audioSizeText;
    this.parentContent = parentContent;
    this.playAudioButton = playAudioButton;
    this.storageNotFoundContainer = storageNotFoundContainer;
    this.storageNotFoundIcon = storageNotFoundIcon;
    this.storageNotFoundText = storageNotFoundText;
    this.waveformSeekBar = waveformSeekBar;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setContent(@Nullable ContentItem content);

  public abstract void setLongClickListener(@Nullable View.OnLongClickListener longClickListener);

  public abstract void setPlayClickListener(@Nullable View.OnClickListener playClickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @Nullable
  public ContentItem getContent() {
    return mContent;
  }

  @Nullable
  public View.OnLongClickListener getLongClickListener() {
    return mLongClickListener;
  }

  @Nullable
  public View.OnClickListener getPlayClickListener() {
    return mPlayClickListener;
  }

  /**
   * Falls back to the default component from DataBindingUtil and ends in inflateInternal with
   * R.layout.audio_content.
   */
  @NonNull
  public static AudioContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AudioContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AudioContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object l) {
    // Here l is the binding component. attachToRoot decides whether the inflated view is added to
    // root.
    return ViewDataBinding.<AudioContentBinding>inflateInternal(inflater, R.layout.audio_content, root, attachToRoot, l);
  }

  @Deprecated
  @NonNull
  public static AudioContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object l) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return ViewDataBinding.<AudioContentBinding>inflateInternal(inflater, R.layout.audio_content, null, false, l);
  }

  public static AudioContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioContentBinding bind(@NonNull View view, @Nullable Object l) {
    // Binds an already inflated view, expected to come from audio_content, and casts the result to
    // this type.
    return (AudioContentBinding)bind(l, view, R.layout.audio_content);
  }
}
