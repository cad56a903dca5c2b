/*
 * Holds typed references to the views of the video player layout. inflate expands that layout
 * without attaching it, adds it to the parent by hand if asked, and then hands the root to bind.
 * bind looks up each required child by id and builds the immutable holder. It stops at the first
 * child that is absent and throws a NullPointerException naming that id's resource, so a layout
 * edit that drops or renames one of these ids fails at bind time rather than later. The root view
 * itself serves as both the root and videoViewContainer.
 */
package ir.pririvik.learn.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import ir.pririvik.learn.presentation.R;
import ir.pririvik.learn.presentation.player.KeypadWatermarkView;

public final class VideoPlayerActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout companionAdSlot;

  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final ConstraintLayout videoViewContainer;

  @NonNull
  public final KeypadWatermarkView watermark;

  private VideoPlayerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout companionAdSlot, @NonNull PlayerView videoView,
      @NonNull ConstraintLayout videoViewContainer, @NonNull KeypadWatermarkView watermark) {
    this.rootView = rootView;
    this.companionAdSlot = companionAdSlot;
    this.videoView = videoView;
    this.videoViewContainer = videoViewContainer;
    this.watermark = watermark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the layout's own root rather than the
    // parent; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.video_player_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names exactly the child that was
    // missing.
    int id;
    missingId: {
      id = R.id.companionAdSlot;
      LinearLayout companionAdSlot = ViewBindings.findChildViewById(rootView, id);
      if (companionAdSlot == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // No lookup is made here, because the root is the container; bind therefore needs a
      // ConstraintLayout root and throws ClassCastException for any other root type.
      ConstraintLayout videoViewContainer = (ConstraintLayout) rootView;

      id = R.id.watermark;
      KeypadWatermarkView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      return new VideoPlayerActivityBinding((ConstraintLayout) rootView, companionAdSlot, videoView,
          videoViewContainer, watermark);
    }
    // Example: if only the watermark child is absent, id still holds R.id.watermark and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
