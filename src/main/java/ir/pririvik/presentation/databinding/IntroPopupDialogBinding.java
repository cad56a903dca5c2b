/*
 * Wraps the intro popup layout: a title, text in a height-capped scroll view, an image with its
 * container and loading indicator, a counter, close, link and next controls, and the button row.
 * inflate creates the tree, bind resolves all eleven children by ID, and the private constructor
 * keeps them with the root in final public fields. bind either returns an instance with every
 * field set or throws naming the first missing view, so callers can use the fields without null
 * checks.
 */
package ir.pririvik.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ir.pririvik.presentation.R;
import ir.pririvik.presentation.introPopup.MaxHeightNestedScrollView;

public final class IntroPopupDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout introPopupButtons;

  @NonNull
  public final ImageButton introPopupClose;

  @NonNull
  public final TextView introPopupCounter;

  @NonNull
  public final ImageView introPopupImage;

  @NonNull
  public final FrameLayout introPopupImageContainer;

  @NonNull
  public final CircularProgressIndicator introPopupImageProgress;

  @NonNull
  public final MaterialButton introPopupLink;

  @NonNull
  public final MaterialButton introPopupNext;

  /**
   * Typed as the custom scroll view. A view of another class under this ID makes the assignment in
   * bind fail with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final MaxHeightNestedScrollView introPopupScroll;

  @NonNull
  public final TextView introPopupText;

  @NonNull
  public final TextView introPopupTitle;

  private IntroPopupDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout introPopupButtons, @NonNull ImageButton introPopupClose,
      @NonNull TextView introPopupCounter, @NonNull ImageView introPopupImage,
      @NonNull FrameLayout introPopupImageContainer,
      @NonNull CircularProgressIndicator introPopupImageProgress,
      @NonNull MaterialButton introPopupLink, @NonNull MaterialButton introPopupNext,
      @NonNull MaxHeightNestedScrollView introPopupScroll, @NonNull TextView introPopupText,
      @NonNull TextView introPopupTitle) {
    this.rootView = rootView;
    this.introPopupButtons = introPopupButtons;
    this.introPopupClose = introPopupClose;
    this.introPopupCounter = introPopupCounter;
    this.introPopupImage = introPopupImage;
    this.introPopupImageContainer = introPopupImageContainer;
    this.introPopupImageProgress = introPopupImageProgress;
    this.introPopupLink = introPopupLink;
    this.introPopupNext = introPopupNext;
    this.introPopupScroll = introPopupScroll;
    this.introPopupText = introPopupText;
    this.introPopupTitle = introPopupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params; the caller places the root itself, for
    // example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because attaching makes LayoutInflater return the parent instead
    // of the popup root that bind expects. When attachToParent is true the root is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.intro_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroPopupDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and each writes its ID into id before searching. The first
    // null breaks out with id still set, and the rest are skipped. For example, if
    // intro_popup_counter and intro_popup_title are both absent, the break happens at the third
    // lookup and only the counter is reported.
    missingId: {
      id = R.id.intro_popup_buttons;
      LinearLayout introPopupButtons = ViewBindings.findChildViewById(rootView, id);
      if (introPopupButtons == null) {
        break missingId;
      }

      id = R.id.intro_popup_close;
      ImageButton introPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (introPopupClose == null) {
        break missingId;
      }

      id = R.id.intro_popup_counter;
      TextView introPopupCounter = ViewBindings.findChildViewById(rootView, id);
      if (introPopupCounter == null) {
        break missingId;
      }

      id = R.id.intro_popup_image;
      ImageView introPopupImage = ViewBindings.findChildViewById(rootView, id);
      if (introPopupImage == null) {
        break missingId;
      }

      id = R.id.intro_popup_image_container;
      FrameLayout introPopupImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (introPopupImageContainer == null) {
        break missingId;
      }

      id = R.id.intro_popup_image_progress;
      CircularProgressIndicator introPopupImageProgress = ViewBindings.findChildViewById(rootView, id);
      if (introPopupImageProgress == null) {
        break missingId;
      }

      id = R.id.intro_popup_link;
      MaterialButton introPopupLink = ViewBindings.findChildViewById(rootView, id);
      if (introPopupLink == null) {
        break missingId;
      }

      id = R.id.intro_popup_next;
      MaterialButton introPopupNext = ViewBindings.findChildViewById(rootView, id);
      if (introPopupNext == null) {
        break missingId;
      }

      id = R.id.intro_popup_scroll;
      MaxHeightNestedScrollView introPopupScroll = ViewBindings.findChildViewById(rootView, id);
      if (introPopupScroll == null) {
        break missingId;
      }

      id = R.id.intro_popup_text;
      TextView introPopupText = ViewBindings.findChildViewById(rootView, id);
      if (introPopupText == null) {
        break missingId;
      }

      id = R.id.intro_popup_title;
      TextView introPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (introPopupTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new IntroPopupDialogBinding((LinearLayout) rootView, introPopupButtons, introPopupClose,
          introPopupCounter, introPopupImage, introPopupImageContainer, introPopupImageProgress,
          introPopupLink, introPopupNext, introPopupScroll, introPopupText, introPopupTitle);
    }
    // Resolves the numeric ID to its resource name for a readable message; bind never returns
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
