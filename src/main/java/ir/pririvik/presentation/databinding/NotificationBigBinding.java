/*
 * Gives typed access to the views of the notification_big layout, whose LinearLayout root is also
 * exposed as bigNotificationLinearLayout. The views are found either after inflating through an
 * inflate overload, which ends in bind, or by passing an inflated root to bind. bind throws on the
 * first missing child id, so a binding it returns holds every view.
 */
package ir.pririvik.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.pririvik.presentation.R;

public final class NotificationBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bigNotificationLinearLayout;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final TextView notificationMessage;

  @NonNull
  public final TextView notificationTitle;

  private NotificationBigBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bigNotificationLinearLayout, @NonNull ImageView notificationIcon,
      @NonNull ImageView notificationImage, @NonNull TextView notificationMessage,
      @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.bigNotificationLinearLayout = bigNotificationLinearLayout;
    this.notificationIcon = notificationIcon;
    this.notificationImage = notificationImage;
    this.notificationMessage = notificationMessage;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view stays unattached and its root layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand keeps root pointing at the inflated LinearLayout;
    // attaching through the inflater would return the parent.
    View root = inflater.inflate(R.layout.notification_big, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as bigNotificationLinearLayout, so it needs no id lookup. A root that is
      // not a LinearLayout throws ClassCastException here, before any child is checked.
      LinearLayout bigNotificationLinearLayout = (LinearLayout) rootView;

      // id is set before each lookup so a break leaves it naming the missing view; the first
      // missing view in this order is the one reported.
      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notification_image;
      ImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.notification_message;
      TextView notificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessage == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      return new NotificationBigBinding((LinearLayout) rootView, bigNotificationLinearLayout,
          notificationIcon, notificationImage, notificationMessage, notificationTitle);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
