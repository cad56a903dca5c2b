package ir.pririvik.learn.presentation.player;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import unnamed.VideoPlayerActivityComponent;
import unnamed.c82;
import unnamed.d82;
import unnamed.ex4;
import unnamed.f46;
import unnamed.x5;

public abstract class Hilt_VideoPlayerActivity extends AppCompatActivity implements d82 {
    private volatile x5 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;
    private ex4 savedStateHandleHolder;

    public Hilt_VideoPlayerActivity() {
        // Registered in the constructor so injection is queued before the activity receives its
        // context.
        _initHiltInternal();
    }

    public Hilt_VideoPlayerActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // ComponentActivity fires this during onCreate before super.onCreate returns, so
                // fields are injected before a subclass's code after its super call.
                inject();
            }
        });
    }

    /**
     * Runs only when the application implements c82. Otherwise savedStateHandleHolder stays null
     * and onDestroy skips it.
     */
    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof c82) {
            ex4 holder = componentManagerInternal().b();
            savedStateHandleHolder = holder;
            if (holder.c()) {
                savedStateHandleHolder.d(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final x5 componentManagerInternal() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check stops two threads from each creating a manager.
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

    public x5 createComponentManager() {
        return new x5(this);
    }

    public c82 componentManager() {
        return componentManagerInternal();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a.a(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag makes repeated calls inject only once.
        if (!injected) {
            injected = true;
            ((VideoPlayerActivityComponent) generatedComponent()).inject((VideoPlayerActivity) f46.a(this));
        }
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        // super.onCreate comes first, so injection has already run before the holder is set up.
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a();
        }
    }
}
