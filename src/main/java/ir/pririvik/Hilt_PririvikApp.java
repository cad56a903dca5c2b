/*
 * Builds the application's Dagger component on demand and injects the app into it at most once.
 * The supplier passed to ApplicationComponentManager runs only when generatedComponent() is first
 * asked for. It hands the Application itself to ApplicationContextModule, which makes the app the
 * component's context.
 */
package ir.pririvik;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.DaggerAppComponent;

/**
 * Generated-style Hilt base of {@link PririvikApp}: it builds the app's object graph, DaggerAppComponent, on first use.
 */
public abstract class Hilt_PririvikApp extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder()
                    .applicationContextModule(new ApplicationContextModule(Hilt_PririvikApp.this))
                    .build();
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(), so the fields are already filled when a
        // subclass's onCreate continues after its super call.
        hiltInternalInject();
        super.onCreate();
    }

    protected void hiltInternalInject() {
        if (!injected) {
            // The flag is set before injecting, so a repeated call does nothing.
            injected = true;
            ((PririvikApp_GeneratedInjector) generatedComponent()).injectPririvikApp(UnsafeCasts.<PririvikApp>unsafeCast(this));
        }
    }
}
