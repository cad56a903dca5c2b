/*
 * Base activity for MainActivity that wires Hilt injection and view model creation. The
 * constructor registers a context-available listener that calls inject, which casts the component
 * from the lazily created ActivityComponentManager to the injector interface and injects this
 * activity, with the injected flag limiting it to one run. onCreate fetches the
 * SavedStateHandleHolder from the same manager and onDestroy clears it, while the default
 * ViewModel factory is wrapped by Hilt's activity factory.
 */
package ir.pririvik.presentation.main;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ir.pririvik.framework.ui.AppActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.MainActivity_GeneratedInjector;

/**
 * Base class of {@link MainActivity} that holds its component manager and injects it.
 */
public abstract class Hilt_MainActivity extends AppActivity implements GeneratedComponentManagerHolder {

  /**
   * Used only for the double-checked creation of componentManager.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Created lazily by {@link #componentManagerInternal()}.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Set on the first inject so later calls do nothing.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_MainActivity() {
    super();
    _initHiltInternal();
  }

  /**
   * Injects this activity as soon as a context is available.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
      // Only when the Application holds a component manager; otherwise the holder stays null and
      // onDestroy skips clearing it.
      if (getApplication() instanceof GeneratedComponentManager) {
        savedStateHandleHolder =
            componentManagerInternal()
                    .getSavedStateHandleHolder();
        // An invalid holder is given the activity's default ViewModel creation extras.
        if (savedStateHandleHolder.isInvalid()) {
          savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
      }
  }

  @Override
  public ActivityComponentManager componentManager() {
    return componentManagerInternal();
  }

  /**
   * Called at most once, from componentManagerInternal; being public and non-final, a subclass can
   * override it.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the delegate that Hilt's activity factory wraps.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects this activity once, through its generated component.
   */
  public void inject() {
      if (!injected) {
        injected = true;
        ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));

      }
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
      initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
        savedStateHandleHolder.clear();
    }
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final ActivityComponentManager componentManagerInternal() {
    // The volatile field lets a thread skip the lock once the manager is published; the second
    // check under the lock keeps createComponentManager to a single call.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
