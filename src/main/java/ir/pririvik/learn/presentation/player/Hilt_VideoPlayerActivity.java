/*
 * Injects the activity's dependencies through a lazily built component and ties a saved-state
 * holder to the activity's lifetime. Each constructor registers a context-available listener, so
 * inject runs once a context exists. inject casts the component to VideoPlayerActivityComponent
 * and passes the activity in, guarded by a flag. componentManagerInternal creates the
 * ActivityComponentManager on first use and shares it with generatedComponent and
 * componentManager. onCreate then fetches the saved-state holder, and onDestroy clears it.
 */
package ir.pririvik.learn.presentation.player;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.VideoPlayerActivityComponent;

public abstract class Hilt_VideoPlayerActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * The volatile field and the lock together give double-checked creation: readers see a fully
     * set reference, and at most one manager is built.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_VideoPlayerActivity() {
        _initHiltInternal();
    }

    public Hilt_VideoPlayerActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered from both constructors, so injection happens whichever constructor a subclass
        // calls.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Runs only when the application implements GeneratedComponentManager. Otherwise savedStateHandleHolder stays null
     * and onDestroy skips it.
     */
    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManagerInternal().getSavedStateHandleHolder();
            savedStateHandleHolder = holder;
            // Default creation extras are supplied only when the holder reports itself invalid; a
            // valid holder keeps what it already has.
            if (holder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager componentManagerInternal() {
        // The outer check skips the lock once the manager exists. The inner check stops two
        // threads that both saw null from building two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    /**
     * Left overridable so a subclass can supply its own manager; it is called at most once, inside
     * the lock.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public GeneratedComponentManager componentManager() {
        return componentManagerInternal();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so ViewModels can be supplied from the component, with the
        // superclass factory passed along as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag makes repeat calls do nothing. It is set before the injection call, so a later
        // call is skipped even if that injection threw.
        if (!injected) {
            injected = true;
            ((VideoPlayerActivityComponent) generatedComponent()).injectVideoPlayerActivity(UnsafeCasts.<VideoPlayerActivity>unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate; because of CallSuper, an overriding subclass must call this
        // method or the holder is never set up.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards the case where the holder was never assigned, as described for
        // initSavedStateHandleHolder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
