/*
 * Abstract view holder for the video_content layout: it keeps final references to every view that
 * a concrete subclass updates, plus the included parent-preview binding. Four bindable values, the
 * content item and three listeners, sit in protected fields that the subclass reads while binding.
 * The getters return those fields, and the subclass supplies the abstract setters. Instances come
 * from the inflate overloads for R.layout.video_content or from bind on a view that is already
 * inflated.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ir.pririvik.learn.presentation.R;

import unnamed.ContentItem;

public abstract class VideoContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView VideoPreviewPlayButton;

  @NonNull
  public final ParentContentPreviewLayoutBinding parentContent;

  @NonNull
  public final ConstraintLayout storageNotFoundContainer;

  @NonNull
  public final ImageView storageNotFoundIcon;

  @NonNull
  public final TextView storageNotFoundText;

  @NonNull
  public final TextView videoContentCaption;

  @NonNull
  public final MaterialCardView videoContentCard;

  @NonNull
  public final LinearLayout videoContentContainer;

  @NonNull
  public final ImageView videoContentImage;

  @NonNull
  public final ConstraintLayout videoDetailsContainer;

  @NonNull
  public final ImageView videoDownloadButton;

  @NonNull
  public final CircularProgressIndicator videoDownloadProgress;

  @NonNull
  public final TextView videoDurationText;

  @NonNull
  public final ConstraintLayout videoProgressContainer;

  @NonNull
  public final TextView videoSizeText;

  /**
   * Listener for taps on the whole card. It is null until set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The item whose download status and model drive the card's views.
   */
  @Bindable
  protected ContentItem mContent;

  /**
   * Listener for long presses on the card.
   */
  @Bindable
  protected View.OnLongClickListener mLongClickListener;

  /**
   * Listener for the download button only, separate from the card's clickListener.
   */
  @Bindable
  protected View.OnClickListener mDownloadButtonClickListener;

  /**
   * The views arrive already resolved from the layout. Each is stored once in a final field, so
   * the fields point to the same views for the life of the binding.
   */
  public VideoContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView VideoPreviewPlayButton, ParentContentPreviewLayoutBinding parentContent,
      ConstraintLayout storageNotFoundContainer, ImageView storageNotFoundIcon,
      TextView storageNotFoundText, TextView videoContentCaption, MaterialCardView videoContentCard,
      LinearLayout videoContentContainer, ImageView videoContentImage,
      ConstraintLayout videoDetailsContainer, ImageView videoDownloadButton,
      CircularProgressIndicator videoDownloadProgress, TextView videoDurationText,
      ConstraintLayout videoProgressContainer, TextView videoSizeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.VideoPreviewPlayButton = VideoPreviewPlayButton;
    this.parentContent = parentContent;
    this.storageNotFoundContainer = storageNotFoundContainer;
    this.storageNotFoundIcon = storageNotFoundIcon;
    this.storageNotFoundText = storageNotFoundText;
    this.videoContentCaption = videoContentCaption;
    this.videoContentCard = videoContentCard;
    this.videoContentContainer = videoContentContainer;
    this.videoContentImage = videoContentImage;
    this.videoDetailsContainer = videoDetailsContainer;
    this.videoDownloadButton = videoDownloadButton;
    this.videoDownloadProgress = videoDownloadProgress;
    this.videoDurationText = videoDurationText;
    this.videoProgressContainer = videoProgressContainer;
    this.videoSizeText = videoSizeText;
  }

  /**
   * The implementation stores the value and schedules a rebind, and getClickListener returns what
   * was stored.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setContent(@Nullable ContentItem content);

  @Nullable
  public ContentItem getContent() {
    return mContent;
  }

  public abstract void setLongClickListener(@Nullable View.OnLongClickListener longClickListener);

  @Nullable
  public View.OnLongClickListener getLongClickListener() {
    return mLongClickListener;
  }

  public abstract void setDownloadButtonClickListener(@Nullable View.OnClickListener downloadButtonClickListener);

  @Nullable
  public View.OnClickListener getDownloadButtonClickListener() {
    return mDownloadButtonClickListener;
  }

  /**
   * Inflates with the default binding component. When attachToRoot is true, the new view is added
   * to root.
   */
  @NonNull
  public static VideoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoContentBinding>inflateInternal(inflater, R.layout.video_content, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent view, and attachToRoot is forced to false.
   */
  @NonNull
  public static VideoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoContentBinding>inflateInternal(inflater, R.layout.video_content, null, false, component);
  }

  /**
   * Binds a view already inflated from video_content, using the default component.
   */
  public static VideoContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to VideoContentBinding, so the view must come from the video_content
    // layout.
    return (VideoContentBinding)bind(component, view, R.layout.video_content);
  }
}
