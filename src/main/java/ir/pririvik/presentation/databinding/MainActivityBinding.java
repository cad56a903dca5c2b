/*
 * Wraps the main screen layout: the app bar and toolbar with its title, search and notification
 * icons, the fragment host, a wrapper frame, the audio player and the bottom navigation. bind
 * resolves nine children by ID and uses the root itself as container, then hands all of them to
 * the private constructor. Every looked-up view is required, so bind either returns an instance
 * with every field set or throws naming the first absent ID.
 */
package ir.pririvik.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import ir.pririvik.presentation.R;
import ir.pririvik.presentation.component.AudioPlayer;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AudioPlayer audioPlayerView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * The same object as rootView, so getRoot and container always return one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FrameLayout mainWrapper;

  /**
   * AppCompat Toolbar; a view of another class at this ID makes bind fail with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarNotifications;

  @NonNull
  public final ImageView toolbarSearch;

  @NonNull
  public final TextView toolbarTitle;

  private MainActivityBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AudioPlayer audioPlayerView, @NonNull BottomNavigationView bottomNavigationView,
      @NonNull ConstraintLayout container, @NonNull FragmentContainerView fragmentContainer,
      @NonNull FrameLayout mainWrapper, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarNotifications, @NonNull ImageView toolbarSearch,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.audioPlayerView = audioPlayerView;
    this.bottomNavigationView = bottomNavigationView;
    this.container = container;
    this.fragmentContainer = fragmentContainer;
    this.mainWrapper = mainWrapper;
    this.toolbar = toolbar;
    this.toolbarNotifications = toolbarNotifications;
    this.toolbarSearch = toolbarSearch;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent layout params, as
    // suits an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand rather than by the inflater, because an attaching inflate returns
    // the parent and bind would then search the wrong root. With attachToParent true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, and the first null breaks out with id still naming
    // that view. For example, a layout missing main_wrapper passes the first four lookups, stops
    // at main_wrapper and never checks the toolbar views.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.audioPlayerView;
      AudioPlayer audioPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerView == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // the root layout itself is the container
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.main_wrapper;
      FrameLayout mainWrapper = ViewBindings.findChildViewById(rootView, id);
      if (mainWrapper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_notifications;
      ImageView toolbarNotifications = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNotifications == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      ImageView toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new MainActivityBinding((ConstraintLayout) rootView, appBar, audioPlayerView,
          bottomNavigationView, container, fragmentContainer, mainWrapper, toolbar,
          toolbarNotifications, toolbarSearch, toolbarTitle);
    }
    // Converts the numeric ID to its resource name so the message names the view as in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
