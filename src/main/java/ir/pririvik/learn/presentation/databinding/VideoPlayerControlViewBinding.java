/*
 * Holds typed references to the controls of the player's control bar. It follows the same
 * inflate-then-bind path as the other bindings. bind requires nine children by id and checks them
 * in a fixed order. It throws a NullPointerException naming the first id it cannot find. The
 * LinearLayout root is stored both as the root and as videoControllerRoot, so the two fields
 * always refer to the same view.
 */
package ir.pririvik.learn.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.pririvik.learn.presentation.R;

public final class VideoPlayerControlViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exoDoubleSpeedIcon;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoFfwd;

  @NonNull
  public final ImageView exoFullscreenIcon;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  /**
   * Typed as plain View, so any kind of view carrying this id satisfies the lookup.
   */
  @NonNull
  public final View exoProgressPlaceholder;

  @NonNull
  public final ImageButton exoRew;

  @NonNull
  public final LinearLayout videoControllerRoot;

  private VideoPlayerControlViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exoDoubleSpeedIcon, @NonNull TextView exoDuration,
      @NonNull ImageButton exoFfwd, @NonNull ImageView exoFullscreenIcon,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
      @NonNull View exoProgressPlaceholder, @NonNull ImageButton exoRew,
      @NonNull LinearLayout videoControllerRoot) {
    this.rootView = rootView;
    this.exoDoubleSpeedIcon = exoDoubleSpeedIcon;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoFullscreenIcon = exoFullscreenIcon;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgressPlaceholder = exoProgressPlaceholder;
    this.exoRew = exoRew;
    this.videoControllerRoot = videoControllerRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so that the layout root itself comes back; the optional attach follows
    // as a separate step.
    View root = inflater.inflate(R.layout.video_player_control_view, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerControlViewBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the error message after a break reports the
    // right child.
    int id;
    missingId: {
      // Lookups run in declaration order, starting with exo_double_speed_icon. When several ids
      // are absent, only the first one in this order is reported.
      id = R.id.exo_double_speed_icon;
      TextView exoDoubleSpeedIcon = ViewBindings.findChildViewById(rootView, id);
      if (exoDoubleSpeedIcon == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageButton exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_fullscreen_icon;
      ImageView exoFullscreenIcon = ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreenIcon == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress_placeholder;
      // Because the local is a plain View, this lookup never fails on the view's type, only on the
      // id's absence.
      View exoProgressPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exoProgressPlaceholder == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageButton exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      // The root stands in for videoControllerRoot without a lookup. A root that is not a
      // LinearLayout throws ClassCastException instead of the missing-id error.
      LinearLayout videoControllerRoot = (LinearLayout) rootView;

      return new VideoPlayerControlViewBinding((LinearLayout) rootView, exoDoubleSpeedIcon,
          exoDuration, exoFfwd, exoFullscreenIcon, exoPause, exoPlay, exoPosition,
          exoProgressPlaceholder, exoRew, videoControllerRoot);
    }
    // Example: a layout lacking exo_rew passes the eight earlier lookups and then throws with
    // exo_rew's full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
